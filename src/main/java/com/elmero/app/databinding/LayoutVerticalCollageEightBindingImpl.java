/*
 * Ties the layout_vertical_collage_eight view tree to a binding object: the public constructor
 * gathers the root and five id-tagged views into a six-slot array, and the private one casts each
 * slot, passes the views to the parent and marks the binding dirty. mDirtyFlags is the only
 * changing state and is accessed under this object's lock in invalidateAll, which sets it,
 * hasPendingBindings, which tests it, and executeBindings, which clears it.
 */
package com.elmero.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elmero.app.R;

/**
 * Concrete binding for layout_vertical_collage_eight: no variables, no observed fields,
 * only view references.
 */
public class LayoutVerticalCollageEightBindingImpl extends LayoutVerticalCollageEightBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the 5 ids use slots 1 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideLineOne, 1);
        sViewsWithIds.put(R.id.guideLineTwo, 2);
        sViewsWithIds.put(R.id.verticalCollageEightSplitOne, 3);
        sViewsWithIds.put(R.id.verticalCollageEightSplitTwo, 4);
        sViewsWithIds.put(R.id.verticalCollageEightSplitThree, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutVerticalCollageEightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 sizes that array: one root slot plus the five ids in sViewsWithIds, so adding an
        // id needs a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 5, verticalCollageEightSplitThree by the id table, goes in fourth, ahead of slot 4; a
     * view of the wrong type in any slot makes its cast throw ClassCastException.
     */
    private LayoutVerticalCollageEightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order (field names), not slot order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have run by now, so this replaces the all-ones start value of
        // mDirtyFlags with 0x1 and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored and true comes back for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing under the lock ends the pending state that the constructor began.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
