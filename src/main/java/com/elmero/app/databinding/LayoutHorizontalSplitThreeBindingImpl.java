/*
 * Builds the three-split binding from a single walk of the view tree, which finds the root
 * ConstraintLayout and twenty-four identified views and passes them to the parent constructor.
 * Because the layout has no variables or observed fields, the binding only keeps a dirty flag. The
 * constructor sets it through invalidateAll, requestRebind schedules executeBindings, and
 * executeBindings resets it to zero so hasPendingBindings turns false.
 */
package com.elmero.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elmero.app.R;

public class LayoutHorizontalSplitThreeBindingImpl extends LayoutHorizontalSplitThreeBinding {

    /**
     * There are no included layouts, so only the id table below drives the mapping.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its index in the bindings array, grouped by pane: 1 to 8 for One, 9 to 16
     * for Two and 17 to 24 for Three. Index 0 is the root, so 24 ids need 25 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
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
        sViewsWithIds.put(R.id.splitThree, 17);
        sViewsWithIds.put(R.id.ivThree, 18);
        sViewsWithIds.put(R.id.playerThree, 19);
        sViewsWithIds.put(R.id.slideshowThree, 20);
        sViewsWithIds.put(R.id.ivSlideShowThree, 21);
        sViewsWithIds.put(R.id.webviewThree, 22);
        sViewsWithIds.put(R.id.youtubeVideoViewThree, 23);
        sViewsWithIds.put(R.id.webviewProgressBarThree, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutHorizontalSplitThreeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 25 passed to mapBindings must be one more than the highest index in sViewsWithIds.
        // If it is smaller, the index 24 used for webviewProgressBarThree falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private LayoutHorizontalSplitThreeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes follow the parent's alphabetical parameters, not the pane order.
        // ivSlideShowThree is bindings[21] but comes before ivSlideShowTwo at bindings[13],
        // because the parent sorts Three before Two.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.media3.ui.PlayerView) bindings[3]
            , (androidx.media3.ui.PlayerView) bindings[19]
            , (androidx.media3.ui.PlayerView) bindings[11]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[9]
            , (android.webkit.WebView) bindings[6]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.ProgressBar) bindings[24]
            , (android.widget.ProgressBar) bindings[16]
            , (android.webkit.WebView) bindings[22]
            , (android.webkit.WebView) bindings[14]
            , (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView) bindings[7]
            , (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView) bindings[23]
            , (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView) bindings[15]
            );
        // Index 0 is the root view, which has no entry in sViewsWithIds.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag the root view carried when mapping ran.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view afterwards.
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x1 and asks for the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs later rather than inline, and the flag set above keeps hasPendingBindings true
        // until executeBindings clears it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as the writers, so a flag set on another thread is visible here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps nothing and reports true for any variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero registered fields, no observable change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Resets the flags atomically with reading them. Nothing is written to the views, so the
        // pass only marks the binding as up to date.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
