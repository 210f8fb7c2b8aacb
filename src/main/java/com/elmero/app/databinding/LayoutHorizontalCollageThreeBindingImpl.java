/*
 * Links the views of a horizontal three-pane collage layout to typed fields in the parent binding.
 * Each pane has image, player, slideshow, web view, progress bar and YouTube player views. The
 * public constructor has mapBindings walk the inflated tree into an 11-slot array using the static
 * id table. The private constructor then casts those slots into the parent's fields. One dirty
 * flag, guarded by the instance lock, records a pending rebind: invalidateAll sets it and
 * executeBindings clears it.
 */
package com.elmero.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elmero.app.R;

/**
 * Concrete binding for layout_horizontal_collage_three: no variables, no observed fields,
 * only view references.
 */
public class LayoutHorizontalCollageThreeBindingImpl extends LayoutHorizontalCollageThreeBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * One static table for every instance; mapBindings reads it to decide which found view goes
     * into which array slot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the 10 ids use slots 1 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.collageThreeSplitOne, 1);
        sViewsWithIds.put(R.id.collageThreeSplitTwo, 2);
        sViewsWithIds.put(R.id.collageThreeSplitThree, 3);
        sViewsWithIds.put(R.id.ivThree, 4);
        sViewsWithIds.put(R.id.playerThree, 5);
        sViewsWithIds.put(R.id.slideshowThree, 6);
        sViewsWithIds.put(R.id.ivSlideShowThree, 7);
        sViewsWithIds.put(R.id.webviewThree, 8);
        sViewsWithIds.put(R.id.youtubeVideoViewThree, 9);
        sViewsWithIds.put(R.id.webviewProgressBarThree, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutHorizontalCollageThreeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array length: slot 0 for the root plus the ten ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutHorizontalCollageThreeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order (field names), not slot order.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.media3.ui.PlayerView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[10]
            , (android.webkit.WebView) bindings[8]
            , (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView) bindings[9]
            );
        // Slot 0 always holds the root view; this cast needs the layout's root to be a
        // LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later lookup from that view returns it.
        setRootTag(root);
        // Runs last, after every field is assigned, so the new binding starts with a rebind
        // already scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until the next executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and ignores the value, yet still reports it as set.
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
            // The flags are read and cleared in one locked step, so an invalidateAll on another
            // thread sets them again rather than being wiped; no view is written afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
