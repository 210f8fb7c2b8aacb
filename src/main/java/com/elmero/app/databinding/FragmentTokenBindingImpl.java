/*
 * Binds the token screen, whose root frame holds five included layouts and no other views mapped
 * by id. Construction maps the root and the includes into six slots, makes this binding the
 * container of each include, and then marks everything dirty. Invalidation, pending checks, the
 * lifecycle owner and rebinding all fan out from this binding to the five children. A child that
 * reports a whole change sets its own bit in mDirtyFlags through onFieldChange, and every read or
 * write of those flags happens under the instance lock.
 */
package com.elmero.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elmero.app.BR;
import com.elmero.app.R;

/**
 * Concrete binding for fragment_token. The layout declares no variables or expressions; it maps
 * its views and included layouts, and forwards invalidation, rebinding and the lifecycle owner to
 * the included bindings.
 */
public class FragmentTokenBindingImpl extends FragmentTokenBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // Includes are direct children of the root (slot 0); names, slots and layouts are
        // parallel arrays in the order the includes appear in the layout.
        sIncludes.setIncludes(0, 
            new String[] {"layout_token_spit_one", "layout_token_spit_two", "layout_token_spit_three", "layout_token_spit_four", "layout_token_spit_vertical_two"},
            new int[] {1, 2, 3, 4, 5},
            new int[] {R.layout.layout_token_spit_one, R.layout.layout_token_spit_two, R.layout.layout_token_spit_three, R.layout.layout_token_spit_four, R.layout.layout_token_spit_vertical_two});
        // No view is looked up by id here; only the root and the five includes fill slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentTokenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus one per id and include above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 5 gives each include one observed slot, numbered in the same
     * alphabetical order as the arguments: 0 four, 1 one, 2 three, 3 two, 4 vertical two.
     * onFieldChange and the flag bits rely on that order.
     */
    private FragmentTokenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical order, not slot order.
        super(bindingComponent, root, 5
            , (com.elmero.app.databinding.LayoutTokenSpitFourBinding) bindings[4]
            , (com.elmero.app.databinding.LayoutTokenSpitOneBinding) bindings[1]
            , (com.elmero.app.databinding.LayoutTokenSpitThreeBinding) bindings[3]
            , (com.elmero.app.databinding.LayoutTokenSpitTwoBinding) bindings[2]
            , (com.elmero.app.databinding.LayoutTokenSpitVerticalTwoBinding) bindings[5]
            );
        // Making this binding the container of each include means a rebind the include requests is
        // forwarded to this binding, which then runs it from executeBindings.
        setContainedBinding(this.llTokenFour);
        setContainedBinding(this.llTokenOne);
        setContainedBinding(this.llTokenThree);
        setContainedBinding(this.llTokenTwo);
        setContainedBinding(this.llTokenVerticalTwo);
        // The base class has no field for the root frame, so it is kept here; clearing its tag
        // removes the marker that mapBindings used to find it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so the binding can be looked up later from the view.
        setRootTag(root);
        // Construction ends dirty, so the first rebind also runs the bindings of every include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 stands for no field; it only marks this binding as needing a rebind,
                // and it replaces any child bits that were set.
                mDirtyFlags = 0x20L;
        }
        // Each include is invalidated too, so a full rebind reaches the views inside the includes
        // as well as this binding.
        llTokenOne.invalidateAll();
        llTokenTwo.invalidateAll();
        llTokenThree.invalidateAll();
        llTokenFour.invalidateAll();
        llTokenVerticalTwo.invalidateAll();
        // Asks for a rebind only after every flag is set, so the pass that follows sees all of
        // them.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked first, under the lock. The includes are then
            // asked in turn, and the first one with pending work returns true. Example: after
            // executeBindings clears every flag here, a change pending only in llTokenTwo still
            // gives true at the second check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (llTokenOne.hasPendingBindings()) {
            return true;
        }
        if (llTokenTwo.hasPendingBindings()) {
            return true;
        }
        if (llTokenThree.hasPendingBindings()) {
            return true;
        }
        if (llTokenFour.hasPendingBindings()) {
            return true;
        }
        if (llTokenVerticalTwo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and the result is true for any
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the same owner to every include ties their lifecycle-aware observers to this
        // screen's owner.
        super.setLifecycleOwner(lifecycleOwner);
        llTokenOne.setLifecycleOwner(lifecycleOwner);
        llTokenTwo.setLifecycleOwner(lifecycleOwner);
        llTokenThree.setLifecycleOwner(lifecycleOwner);
        llTokenFour.setLifecycleOwner(lifecycleOwner);
        llTokenVerticalTwo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observed slot from the constructor order, so 0 means llTokenFour and
        // 3 means llTokenTwo; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLlTokenFour((com.elmero.app.databinding.LayoutTokenSpitFourBinding) object, fieldId);
            case 1 :
                return onChangeLlTokenOne((com.elmero.app.databinding.LayoutTokenSpitOneBinding) object, fieldId);
            case 2 :
                return onChangeLlTokenThree((com.elmero.app.databinding.LayoutTokenSpitThreeBinding) object, fieldId);
            case 3 :
                return onChangeLlTokenTwo((com.elmero.app.databinding.LayoutTokenSpitTwoBinding) object, fieldId);
            case 4 :
                return onChangeLlTokenVerticalTwo((com.elmero.app.databinding.LayoutTokenSpitVerticalTwoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlTokenFour(com.elmero.app.databinding.LayoutTokenSpitFourBinding LlTokenFour, int fieldId) {
        // Only a whole-binding change counts, and any specific field id returns false without
        // dirtying anything. Example: llTokenFour reporting BR._all turns flags 0x0 into 0x1 and
        // returns true.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlTokenOne(com.elmero.app.databinding.LayoutTokenSpitOneBinding LlTokenOne, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlTokenThree(com.elmero.app.databinding.LayoutTokenSpitThreeBinding LlTokenThree, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlTokenTwo(com.elmero.app.databinding.LayoutTokenSpitTwoBinding LlTokenTwo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlTokenVerticalTwo(com.elmero.app.databinding.LayoutTokenSpitVerticalTwoBinding LlTokenVerticalTwo, int fieldId) {
        // The vertical include owns the highest field bit, 0x10, just below the 0x20 that
        // invalidateAll uses.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each include runs its own pending bindings right away, in the order one, two, three,
        // four, vertical two.
        executeBindingsOn(llTokenOne);
        executeBindingsOn(llTokenTwo);
        executeBindingsOn(llTokenThree);
        executeBindingsOn(llTokenFour);
        executeBindingsOn(llTokenVerticalTwo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llTokenFour
        flag 1 (0x2L): llTokenOne
        flag 2 (0x4L): llTokenThree
        flag 3 (0x8L): llTokenTwo
        flag 4 (0x10L): llTokenVerticalTwo
        flag 5 (0x20L): null
    flag mapping end*/
}
