/*
 * Fills the view fields of LayoutVerticalSplitSixBinding by walking the inflated tree once, and
 * keeps a dirty-flag word for the data binding rebind cycle. The static id table feeds
 * mapBindings, and the private constructor casts the resulting array into the parent's fields.
 * invalidateAll then schedules one executeBindings pass. The layout has no variables or observed
 * fields, so that pass only clears the flags.
 */
package com.elmero.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elmero.app.R;

public class LayoutVerticalSplitSixBindingImpl extends LayoutVerticalSplitSixBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so
        // guideLine is 1, the One views take 2 to 9 and the Two views 10 to 17.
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

    public LayoutVerticalSplitSixBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array length, the root plus 17 id slots, and it must stay above the largest
        // slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LayoutVerticalSplitSixBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: ivOne, the second view
        // argument, comes from slot 3, while splitOne comes from slot 2. Zero observed fields are
        // declared.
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
        // Slot 0 is the root ConstraintLayout. Its tag is cleared, and setRootTag ties this
        // binding to the root before the first rebind is requested.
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
        // True whenever a flag bit is set, which holds from construction until executeBindings
        // clears it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is accepted, nothing is stored and true comes back.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags in one locked step keeps an invalidateAll from another
        // thread from being cleared unseen. With no expressions, no view is changed.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
