/*
 * Fills the 24 view fields of LayoutVerticalSplitThreeBinding from one walk of the inflated tree,
 * and tracks rebinds with a single dirty-flag word. sViewsWithIds gives mapBindings a slot for
 * each id, and the private constructor casts those slots into the parent's parameters.
 * invalidateAll then schedules the first executeBindings. No variables or observed fields are
 * declared, so rebinding only resets the flags.
 */
package com.elmero.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elmero.app.R;

public class LayoutVerticalSplitThreeBindingImpl extends LayoutVerticalSplitThreeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is kept for the root. The One views take 1 to 8, the Two views 9 to 16 and the
        // Three views 17 to 24, with the split first in each set.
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

    public LayoutVerticalSplitThreeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the array length, the root plus 24 id slots; adding a view id means raising it
        // past the new largest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private LayoutVerticalSplitThreeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's alphabetical parameter order, so slot 21 (ivSlideShowThree) is
        // the third argument and slot 13 (ivSlideShowTwo) the fourth. Zero observed fields are
        // declared.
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
        // The root ConstraintLayout from slot 0 has its tag cleared. setRootTag then links this
        // binding to the root, and invalidateAll asks for the first pass.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Reads the flags under the same lock that invalidateAll and executeBindings use.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
