/*
 * Builds the concrete binding for fragment_single_image by mapping the inflated views into a
 * four-slot array and passing them up to FragmentSingleImageBinding. It tracks pending work in the
 * single field mDirtyFlags, guarded by synchronized(this). invalidateAll marks a rebind,
 * hasPendingBindings reports it, and executeBindings clears it. No variables or observable fields
 * are bound.
 */
package com.elmero.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elmero.app.R;

public class FragmentSingleImageBindingImpl extends FragmentSingleImageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; frameContainer is not
        // listed here, and the constructor reads it from slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivImageBlur, 1);
        sViewsWithIds.put(R.id.blurView, 2);
        sViewsWithIds.put(R.id.ivImage, 3);
    }

    public FragmentSingleImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 4 slots, one for the root plus the three ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSingleImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts assume each slot holds the view type registered for its id, for example slot 2
        // holds the BlurView; the 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (eightbitlab.com.blurview.BlurView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // Clears the root container's tag after its views have been mapped, before setRootTag
        // records this binding on root.
        this.frameContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Collapses the initial all-ones value to the single bit 0x1, which is enough to
                // make hasPendingBindings true until executeBindings runs.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reads and zeroes the flags under the same lock as invalidateAll, so a concurrent
            // invalidate is not lost between the read and the reset.
            mDirtyFlags = 0;
        }
    }
    // all bits set until the first rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
