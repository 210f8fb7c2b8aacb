/*
 * Concrete binding for a four-cell token layout. The public constructor has mapBindings collect
 * the root and eighteen id'd views into a 19-slot array, and the private constructor casts them
 * into the parent's fields. A dirty flag guarded by the instance lock records whether a rebind is
 * pending. When the layout is included in the split-four layout, that outer binding calls
 * invalidateAll and hasPendingBindings here, and rebinds this binding from its own
 * executeBindings.
 */
package com.elmero.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elmero.app.R;

/**
 * Concrete binding for layout_token_number. The layout declares no variables or expressions, so it
 * only maps views and executeBindings writes nothing to them.
 */
public class LayoutTokenNumberBindingImpl extends LayoutTokenNumberBinding  {

    /**
     * Null: nothing is included inside this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        // The two guidelines take slots 1 and 2; each cell then takes four slots: container,
        // title, token, ready.
        sViewsWithIds.put(R.id.vGuide, 1);
        sViewsWithIds.put(R.id.hGuide, 2);
        // Cell one fills slots 3 to 6. Each later cell starts 4 slots on, so cell four's container
        // is at 3 + 3 × 4 = 15.
        sViewsWithIds.put(R.id.llTokenOne, 3);
        sViewsWithIds.put(R.id.tvTitleOne, 4);
        sViewsWithIds.put(R.id.tvTokenOne, 5);
        sViewsWithIds.put(R.id.tvReadyOne, 6);
        sViewsWithIds.put(R.id.llTokenTwo, 7);
        sViewsWithIds.put(R.id.tvTitleTwo, 8);
        sViewsWithIds.put(R.id.tvTokenTwo, 9);
        sViewsWithIds.put(R.id.tvReadyTwo, 10);
        sViewsWithIds.put(R.id.llTokenThree, 11);
        sViewsWithIds.put(R.id.tvTitleThree, 12);
        sViewsWithIds.put(R.id.tvTokenThree, 13);
        sViewsWithIds.put(R.id.tvReadyThree, 14);
        sViewsWithIds.put(R.id.llTokenFour, 15);
        sViewsWithIds.put(R.id.tvTitleFour, 16);
        sViewsWithIds.put(R.id.tvTokenFour, 17);
        sViewsWithIds.put(R.id.tvReadyFour, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutTokenNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root plus one per id and include above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Trace of the argument order: hGuide is the first parameter and gets slot 2, while vGuide is
     * last and gets slot 1.
     */
    private LayoutTokenNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical order, not slot order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            );
        // The cast needs the root to be a ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be found from that view.
        setRootTag(root);
        // Starts dirty, so a first rebind is scheduled during construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag is used; it replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the base class.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The outer split-four binding also polls this to decide whether it has pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as set, and the value is not stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was given 0 observed-field slots, so no field id maps to anything and
        // every call reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clears the flag under the lock; no view is updated.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
