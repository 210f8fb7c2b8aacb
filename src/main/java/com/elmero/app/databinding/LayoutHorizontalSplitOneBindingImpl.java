/*
 * Links one pane of media views in a horizontal layout to typed fields in the parent binding. The
 * pane has a container, image, slideshow image, player, slideshow frame, web view, progress bar
 * and YouTube player. mapBindings places each view at its table slot in a 9-slot array, and the
 * private constructor casts the slots in the parent's field order. For example, ivOne from slot 2
 * is passed first and splitOne from slot 1 fifth. A dirty flag under the instance lock is set by
 * invalidateAll and cleared by executeBindings.
 */
package com.elmero.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elmero.app.R;

/**
 * Concrete binding for layout_horizontal_split_one: no variables, no observed fields,
 * only view references.
 */
public class LayoutHorizontalSplitOneBindingImpl extends LayoutHorizontalSplitOneBinding  {

    /**
     * Null because nothing is included.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Static id-to-slot table shared by every instance.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the 8 ids use slots 1 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        // splitOne takes slot 1, and its seven media views follow in slots 2 to 8.
        sViewsWithIds.put(R.id.splitOne, 1);
        sViewsWithIds.put(R.id.ivOne, 2);
        sViewsWithIds.put(R.id.playerOne, 3);
        sViewsWithIds.put(R.id.slideshowOne, 4);
        sViewsWithIds.put(R.id.ivSlideShowOne, 5);
        sViewsWithIds.put(R.id.webviewOne, 6);
        sViewsWithIds.put(R.id.youtubeVideoViewOne, 7);
        sViewsWithIds.put(R.id.webviewProgressBarOne, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutHorizontalSplitOneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 = root slot plus eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutHorizontalSplitOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order (field names), not slot order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.media3.ui.PlayerView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (android.webkit.WebView) bindings[6]
            , (android.widget.ProgressBar) bindings[8]
            , (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView) bindings[7]
            );
        // The cast needs a ConstraintLayout root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the root view resolve back to this binding.
        setRootTag(root);
        // Marks everything dirty at the end of construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag used; it replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings via the base class.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True until executeBindings runs after the last invalidateAll.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores the value and reports any variable as set.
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
            // Read and reset under the lock; nothing is applied to views afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
