/*
 * Concrete binding for layout_vertical_split_four, and line for line the same as the five-split
 * one apart from the layout. mapBindings fills an 18-slot array from the id table, the private
 * constructor casts slots 1 to 17 into the parent's fields, and slot 0 becomes the root
 * ConstraintLayout. A single long flag, guarded by the instance lock, tracks whether a binding
 * pass is due. It is set by invalidateAll, cleared by executeBindings and read by
 * hasPendingBindings, with no variables or observable fields involved.
 */
package com.elmero.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elmero.app.R;

public class LayoutVerticalSplitFourBindingImpl extends LayoutVerticalSplitFourBinding {

  /**
   * Null because the layout has no included layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes =
      null;
  // Maps view ids to their index in the bindings array
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds
              = new android.util.SparseIntArray();
  static {
    // Slots start at 1 because slot 0 goes to the root layout. Adding an id view would need a new
    // slot and a larger count than 18 in the mapBindings call.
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

  /**
   * The initial value of -1 makes hasPendingBindings return true as soon as the object exists.
   */
  private long mDirtyFlags = -1L;

  @Override
  protected void executeBindings() {
    // Takes and resets the flag while holding the lock. No view work follows, since nothing is
    // bound.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any variable id is accepted with true, and nothing is kept.
    switch(variableId) {
      default:
        return true;
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every field id, because no observables are registered and nothing calls
    // for a rebind.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  public LayoutVerticalSplitFourBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root's hierarchy and puts each view whose id is in sViewsWithIds at
    // its slot; for example, R.id.splitTwo goes to bindings[10].
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private LayoutVerticalSplitFourBindingImpl(@NonNull  androidx.databinding.DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
    // The local field count is 0. The casts follow the parent constructor's order: splitOne is
    // read from slot 2 but passed tenth, after the slideshow frames from slots 5 and 13.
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
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Removes the plain tag from the root ConstraintLayout after the views have been mapped.
    this.mboundView0.setTag(null);
    // Associates this binding with the root view for later lookup.
    setRootTag(root);
    // Sets the dirty flag and requests the first pass, so hasPendingBindings stays true until it
    // runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is set. requestRebind is called after the lock is released.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value, including the initial -1, counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
}
