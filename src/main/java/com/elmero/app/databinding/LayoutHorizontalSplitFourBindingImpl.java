/*
 * Supplies the concrete binding for layout_horizontal_split_four. mapBindings collects the root
 * plus seventeen id-bearing views into an 18-slot array, and the private constructor casts each
 * slot to the parent's field types. With no observable fields, the rebind cycle is only a dirty
 * flag. The constructor sets it through invalidateAll, hasPendingBindings tests it, and
 * executeBindings clears it while leaving the views untouched.
 */
package com.elmero.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elmero.app.R;

public class LayoutHorizontalSplitFourBindingImpl extends LayoutHorizontalSplitFourBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Assigns each view id a slot in the bindings array. Slot 0 belongs to the root, so numbering
     * starts at 1, and the top slot, 17, sets the array size of 18.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts for mapBindings to resolve.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideLine, 1);
        sViewsWithIds.put(R.id.splitOne, 2);
        sViewsWithIds.put(R.id.ivOne, 3);
        sViewsWithIds.put(R.id.playerOne, 4);
        sViewsWithIds.put(R.id.slideshowOne, 5);
        sViewsWithIds.put(R.id.ivSlideShowOne, 6);
        sViewsWithIds.put(R.id.webviewOne, 7);
        sViewsWithIds.put(R.id.youtubeVideoViewOne, 8);
        sViewsWithIds.put(R.id.webviewProgressBarOne, 9);
        sViewsWithIds.put(R.id.splitTwo, 10);
        sViewsWithIds.put(R.id.ivTwo, 11);
        sViewsWithIds.put(R.id.playerTwo, 12);
        sViewsWithIds.put(R.id.slideshowTwo, 13);
        sViewsWithIds.put(R.id.ivSlideShowTwo, 14);
        sViewsWithIds.put(R.id.webviewTwo, 15);
        sViewsWithIds.put(R.id.youtubeVideoViewTwo, 16);
        sViewsWithIds.put(R.id.webviewProgressBarTwo, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutHorizontalSplitFourBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the hierarchy once. For example, the view with id splitOne goes into
        // slot 2, which the next constructor passes on as a FrameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LayoutHorizontalSplitFourBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0. Slots are read in the parent's alphabetical parameter order,
        // so webviewProgressBarTwo reads slot 17 while webviewTwo reads slot 15. Any change to the
        // id map must be matched in these indexes, or a cast fails or the wrong view is stored.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.media3.ui.PlayerView) bindings[4]
            , (androidx.media3.ui.PlayerView) bindings[12]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[10]
            , (android.webkit.WebView) bindings[7]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.ProgressBar) bindings[17]
            , (android.webkit.WebView) bindings[15]
            , (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView) bindings[8]
            , (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView) bindings[16]
            );
        // Slot 0 is the root ConstraintLayout, held privately.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping is finished.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Called only after every field is set. It leaves the flags at 0x1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the one bit used here, and it overwrites the all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means pending. For example, the flags are 0x1 after construction
            // and 0 after executeBindings runs.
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
        // The local field count is 0, so no observed field exists and the result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing happen under the same lock as invalidateAll. An invalidation that
        // arrives concurrently is either taken here or survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
