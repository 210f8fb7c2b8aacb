/*
 * Builds the six-split binding by locating the root ConstraintLayout and seventeen identified
 * views in one pass over the view tree and handing them to the parent constructor. The layout
 * binds no variables and observes no fields, so its rebind cycle only tracks a dirty flag.
 * Construction sets the flag, requestRebind schedules executeBindings, and executeBindings clears
 * it, after which hasPendingBindings reports false.
 */
package com.elmero.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elmero.app.R;

public class LayoutHorizontalSplitSixBindingImpl extends LayoutHorizontalSplitSixBinding {

    /**
     * With no included layouts, mapBindings resolves only the plain ids below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so ids
     * start at 1, and 17 ids need an array of 18.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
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

    public LayoutHorizontalSplitSixBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 18-entry array by walking the tree under root. For example, the
        // view with R.id.ivOne lands in bindings[3] because sViewsWithIds maps it to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LayoutHorizontalSplitSixBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must agree with sViewsWithIds and with the parent's alphabetical parameter
        // order: guideLine is bindings[1], ivOne bindings[3], and ivSlideShowOne bindings[6]. A
        // mismatch puts the wrong view in a field or fails the cast.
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
        // Slot 0 holds the root view itself, which has no entry in sViewsWithIds.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that was on the root view when the tree was mapped.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Starts the first rebind by replacing the all-ones starting value of mDirtyFlags with
        // 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it here; the flag set above keeps
        // hasPendingBindings true until that pass runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that guards the writes, so a flag set on another thread is
        // seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so a field change here never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the flags under the lock. No values are applied to the views, so the
        // pass only ends the pending state.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
