/*
 * Concrete binding for layout_vertical_split_five. Its public constructor has mapBindings collect
 * eighteen views into an array, using a static table from view id to slot. It then casts the slots
 * into the parent's typed fields and keeps slot 0, the root ConstraintLayout, to itself. No
 * variables or observable fields are bound, so one dirty flag is the only state: invalidateAll
 * sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings reports
 * whether it is nonzero.
 */
package com.elmero.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elmero.app.R;

public class LayoutVerticalSplitFiveBindingImpl extends LayoutVerticalSplitFiveBinding {

  /**
   * There are no included layouts, so mapBindings receives null here.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes =
      null;
  // Maps view ids to their index in the bindings array
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds
              = new android.util.SparseIntArray();
  static {
    // Slot 0 is reserved for the root, so id slots run from 1 to 17. That makes the array 18
    // entries long, the size passed to mapBindings below.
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
   * Starts at -1, with all bits set, so the binding already counts as pending before the
   * constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  @Override
  protected void executeBindings() {
    // The flag is read and cleared in one locked step, so an invalidateAll that runs concurrently
    // either lands before the read or leaves a fresh nonzero flag for the next pass.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any variable id and stores nothing.
    switch(variableId) {
      default:
        return true;
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so every change notice returns false and no rebind is
    // requested.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  public LayoutVerticalSplitFiveBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Example: the view with id R.id.webviewOne lands in bindings[7], which the private
    // constructor casts to WebView for webviewOne.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private LayoutVerticalSplitFiveBindingImpl(@NonNull  androidx.databinding.DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
    // Passes zero local fields. The casts follow the parent's parameter order rather than slot
    // order; for example, ivSlideShowTwo from slot 14 comes before ivTwo from slot 11.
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
    // Clears the plain view tag on the root layout once mapBindings has found the views.
    this.mboundView0.setTag(null);
    // Records this binding on the root view so it can later be looked up from that view.
    setRootTag(root);
    // Marks the binding dirty and schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag in use. requestRebind runs outside the lock, after the flag is
        // set.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until executeBindings resets the flag to 0.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
}
