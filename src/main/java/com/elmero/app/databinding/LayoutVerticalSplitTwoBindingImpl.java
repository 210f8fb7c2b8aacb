/*
 * Binds a two-pane layout: a static table maps each view id to a slot index, mapBindings fills a
 * 17-slot view array from the root, and the private constructor hands the typed views to the
 * superclass. No layout variables exist, so setVariable, onFieldChange and executeBindings do no
 * view work. The only shared state is the dirty-flag word, guarded by synchronizing on this;
 * invalidateAll sets it and executeBindings clears it.
 */
package com.elmero.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elmero.app.R;

public class LayoutVerticalSplitTwoBindingImpl extends LayoutVerticalSplitTwoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left for the root ConstraintLayout and ids take slots 1 to 16, so the first
        // pane's eight views fill slots 1 to 8 and the second pane's fill 9 to 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.splitOne, 1);
        sViewsWithIds.put(R.id.ivOne, 2);
        sViewsWithIds.put(R.id.playerOne, 3);
        sViewsWithIds.put(R.id.slideshowOne, 4);
        sViewsWithIds.put(R.id.ivSlideShowOne, 5);
        sViewsWithIds.put(R.id.webviewOne, 6);
        sViewsWithIds.put(R.id.youtubeVideoViewOne, 7);
        sViewsWithIds.put(R.id.webviewProgressBarOne, 8);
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

    public LayoutVerticalSplitTwoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 17 is the root slot plus the 16 mapped ids; a new id added to the table
        // would need this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LayoutVerticalSplitTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. Views are passed in the superclass's
        // parameter order, not slot order; for example, slot 2 (ivOne) is passed first.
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
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // After mapping, the root's tag is cleared and setRootTag then ties this binding to the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marking the flags dirty here makes the first binding pass run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 exists, per the flag mapping below.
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
        // Returns true for any id and stores nothing, because the layout declares no variables.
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
        // Reading and clearing the flags in one locked step means an invalidateAll that races with
        // this pass sets them again for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
