/*
 * Links two identical panes of media views in a horizontal split layout to typed fields in the
 * parent binding. Each pane has a container, image, player, slideshow, slideshow image, web view,
 * YouTube player and progress bar. The first pane fills slots 1 to 8 and the second slots 9 to 16
 * in the same per-view order, so a view in pane two sits 8 slots after its match in pane one.
 * mapBindings fills a 17-slot array, and the private constructor casts the slots in the parent's
 * field order. A dirty flag under the instance lock tracks a pending rebind.
 */
package com.elmero.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elmero.app.R;

/**
 * Concrete binding for layout_horizontal_split_two: no variables, no observed fields,
 * only view references.
 */
public class LayoutHorizontalSplitTwoBindingImpl extends LayoutHorizontalSplitTwoBinding  {

    /**
     * Null: no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Static table, shared across instances, that mapBindings uses to place views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the 16 ids use slots 1 to 16.
        sViewsWithIds = new android.util.SparseIntArray();
        // Pane one: splitOne at slot 1 through webviewProgressBarOne at slot 8.
        sViewsWithIds.put(R.id.splitOne, 1);
        sViewsWithIds.put(R.id.ivOne, 2);
        sViewsWithIds.put(R.id.playerOne, 3);
        sViewsWithIds.put(R.id.slideshowOne, 4);
        sViewsWithIds.put(R.id.ivSlideShowOne, 5);
        sViewsWithIds.put(R.id.webviewOne, 6);
        sViewsWithIds.put(R.id.youtubeVideoViewOne, 7);
        sViewsWithIds.put(R.id.webviewProgressBarOne, 8);
        // Pane two repeats the same order: splitTwo at 9 through webviewProgressBarTwo at 16.
        sViewsWithIds.put(R.id.splitTwo, 9);
        sViewsWithIds.put(R.id.ivTwo, 10);
        sViewsWithIds.put(R.id.playerTwo, 11);
        sViewsWithIds.put(R.id.slideshowTwo, 12);
        sViewsWithIds.put(R.id.ivSlideShowTwo, 13);
        sViewsWithIds.put(R.id.webviewTwo, 14);
        sViewsWithIds.put(R.id.youtubeVideoViewTwo, 15);
        sViewsWithIds.put(R.id.webviewProgressBarTwo, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutHorizontalSplitTwoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root plus sixteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LayoutHorizontalSplitTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order (field names), not slot order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.media3.ui.PlayerView) bindings[3]
            , (androidx.media3.ui.PlayerView) bindings[11]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[9]
            , (android.webkit.WebView) bindings[6]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.ProgressBar) bindings[16]
            , (android.webkit.WebView) bindings[14]
            , (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView) bindings[7]
            , (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView) bindings[15]
            );
        // The cast needs a ConstraintLayout root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from it.
        setRootTag(root);
        // Called after all fields are set, so the first rebind sees a fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the one flag in use.
                mDirtyFlags = 0x1L;
        }
        // Hands scheduling of executeBindings to the base class.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the lock that executeBindings uses to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id; the value is dropped.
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
            dirtyFlags = mDirtyFlags;
            // Only resets the flag; the layout's views are left as they are.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
