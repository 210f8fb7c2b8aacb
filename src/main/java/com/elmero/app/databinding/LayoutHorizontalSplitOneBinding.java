/*
 * Gives typed access to the views of the layout_horizontal_split_one layout. Unlike the two-pane
 * split bindings, it holds a single set of One views: split frame, image view, media3 player,
 * slideshow frame with image, WebView with ProgressBar, and YouTube player view. There is no
 * guideline. The protected constructor stores views that a subclass has already found and cast,
 * and every static factory reaches ViewDataBinding with this one layout id.
 */
package com.elmero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.elmero.app.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public abstract class LayoutHorizontalSplitOneBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivOne;

  @NonNull
  public final AppCompatImageView ivSlideShowOne;

  @NonNull
  public final PlayerView playerOne;

  @NonNull
  public final FrameLayout slideshowOne;

  @NonNull
  public final FrameLayout splitOne;

  @NonNull
  public final WebView webviewOne;

  @NonNull
  public final ProgressBar webviewProgressBarOne;

  @NonNull
  public final YouTubePlayerView youtubeVideoViewOne;

  /**
   * Parameters are in alphabetical field order. ivOne and ivSlideShowOne are both
   * AppCompatImageView, so swapping them would compile but store each view in the other's field.
   */
  protected LayoutHorizontalSplitOneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivOne, AppCompatImageView ivSlideShowOne,
      PlayerView playerOne, FrameLayout slideshowOne, FrameLayout splitOne, WebView webviewOne,
      ProgressBar webviewProgressBarOne, YouTubePlayerView youtubeVideoViewOne) {
    // The base is initialised before the final view fields are assigned, once each.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOne = ivOne;
    this.ivSlideShowOne = ivSlideShowOne;
    this.playerOne = playerOne;
    this.slideshowOne = slideshowOne;
    this.splitOne = splitOne;
    this.webviewOne = webviewOne;
    this.webviewProgressBarOne = webviewProgressBarOne;
    this.youtubeVideoViewOne = youtubeVideoViewOne;
  }

  @NonNull
  public static LayoutHorizontalSplitOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHorizontalSplitOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated views are added to root. With it false, root only
    // supplies layout parameters for the new root.
    return ViewDataBinding.<LayoutHorizontalSplitOneBinding>inflateInternal(inflater, R.layout.layout_horizontal_split_one, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHorizontalSplitOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHorizontalSplitOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so placing the returned root view is the
    // caller's job.
    return ViewDataBinding.<LayoutHorizontalSplitOneBinding>inflateInternal(inflater, R.layout.layout_horizontal_split_one, null, false, component);
  }

  public static LayoutHorizontalSplitOneBinding bind(@NonNull View view) {
    // Uses the default component, then the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHorizontalSplitOneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a layout_horizontal_split_one hierarchy. The base bind picks
    // the binding by that layout id, and the result is cast back to this type.
    return (LayoutHorizontalSplitOneBinding)bind(component, view, R.layout.layout_horizontal_split_one);
  }
}
