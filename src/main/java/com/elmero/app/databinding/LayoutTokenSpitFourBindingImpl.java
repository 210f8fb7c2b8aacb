package com.elmero.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elmero.app.BR;
import com.elmero.app.R;

/**
 * Concrete binding for layout_token_spit_four. The layout declares no variables or expressions; it
 * maps its views and included layouts, and forwards invalidation, rebinding and the lifecycle
 * owner to the included bindings.
 */
public class LayoutTokenSpitFourBindingImpl extends LayoutTokenSpitFourBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // Includes are direct children of the root (slot 0); names, slots and layouts are
        // parallel arrays in the order the includes appear in the layout.
        sIncludes.setIncludes(0, 
            new String[] {"layout_token_number"},
            new int[] {1},
            new int[] {R.layout.layout_token_number});
        // Maps each view id to its slot in the bindings array. Slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideLine, 2);
        sViewsWithIds.put(R.id.tokenSplitFourContainer, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutTokenSpitFourBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus one per id and include above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutTokenSpitFourBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical order, not slot order.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (com.elmero.app.databinding.LayoutTokenNumberBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            );
        setContainedBinding(this.llTokenSplitFourTokenNumber);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        llTokenSplitFourTokenNumber.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (llTokenSplitFourTokenNumber.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        llTokenSplitFourTokenNumber.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLlTokenSplitFourTokenNumber((com.elmero.app.databinding.LayoutTokenNumberBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlTokenSplitFourTokenNumber(com.elmero.app.databinding.LayoutTokenNumberBinding LlTokenSplitFourTokenNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(llTokenSplitFourTokenNumber);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llTokenSplitFourTokenNumber
        flag 1 (0x2L): null
    flag mapping end*/
}
