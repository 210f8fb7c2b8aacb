/*
 * Holds final references to the views of layout_vertical_split_two, in a One set and a Two set.
 * Each set has a FrameLayout split, an image, a media3 player, a slideshow frame with its image, a
 * WebView with a progress bar and a YouTube player view. The static inflate and bind factories
 * route through ViewDataBinding with that layout id. They return a binding whose fields the
 * protected constructor has already filled. It matches the six-split binding minus the guideline
 * field.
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

public abstract class LayoutVerticalSplitTwoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivOne;

  @NonNull
  public final AppCompatImageView ivSlideShowOne;

  @NonNull
  public final AppCompatImageView ivSlideShowTwo;

  @NonNull
  public final AppCompatImageView ivTwo;

  @NonNull
  public final PlayerView playerOne;

  @NonNull
  public final PlayerView playerTwo;

  @NonNull
  public final FrameLayout slideshowOne;

  @NonNull
  public final FrameLayout slideshowTwo;

  @NonNull
  public final FrameLayout splitOne;

  @NonNull
  public final FrameLayout splitTwo;

  @NonNull
  public final WebView webviewOne;

  @NonNull
  public final ProgressBar webviewProgressBarOne;

  @NonNull
  public final ProgressBar webviewProgressBarTwo;

  @NonNull
  public final WebView webviewTwo;

  @NonNull
  public final YouTubePlayerView youtubeVideoViewOne;

  @NonNull
  public final YouTubePlayerView youtubeVideoViewTwo;

  /**
   * Stores every view as passed. The parameter order is alphabetical by field name, so a subclass
   * must pass ivSlideShowTwo third and ivTwo fourth, not in pane order.
   */
  protected LayoutVerticalSplitTwoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivOne, AppCompatImageView ivSlideShowOne,
      AppCompatImageView ivSlideShowTwo, AppCompatImageView ivTwo, PlayerView playerOne,
      PlayerView playerTwo, FrameLayout slideshowOne, FrameLayout slideshowTwo,
      FrameLayout splitOne, FrameLayout splitTwo, WebView webviewOne,
      ProgressBar webviewProgressBarOne, ProgressBar webviewProgressBarTwo, WebView webviewTwo,
      YouTubePlayerView youtubeVideoViewOne, YouTubePlayerView youtubeVideoViewTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOne = ivOne;
    this.ivSlideShowOne = ivSlideShowOne;
    this.ivSlideShowTwo = ivSlideShowTwo;
    this.ivTwo = ivTwo;
    this.playerOne = playerOne;
    this.playerTwo = playerTwo;
    this.slideshowOne = slideshowOne;
    this.slideshowTwo = slideshowTwo;
    this.splitOne = splitOne;
    this.splitTwo = splitTwo;
    this.webviewOne = webviewOne;
    this.webviewProgressBarOne = webviewProgressBarOne;
    this.webviewProgressBarTwo = webviewProgressBarTwo;
    this.webviewTwo = webviewTwo;
    this.youtubeVideoViewOne = youtubeVideoViewOne;
    this.youtubeVideoViewTwo = youtubeVideoViewTwo;
  }

  /**
   * Default-component form; with attachToRoot false, root only lends layout params to the inflated
   * view.
   */
  @NonNull
  public static LayoutVerticalSplitTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes layout_vertical_split_two, with the given component and attach choice, straight to
   * inflateInternal.
   */
  @Deprecated
  @NonNull
  public static LayoutVerticalSplitTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutVerticalSplitTwoBinding>inflateInternal(inflater, R.layout.layout_vertical_split_two, root, attachToRoot, component);
  }

  /**
   * Detached inflate: lacking a parent, the root element's XML layout params are ignored until the
   * caller adds getRoot() to a container.
   */
  @NonNull
  public static LayoutVerticalSplitTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutVerticalSplitTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutVerticalSplitTwoBinding>inflateInternal(inflater, R.layout.layout_vertical_split_two, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout, using the default component.
   */
  public static LayoutVerticalSplitTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binder's result; the view should be the root of a layout_vertical_split_two tree,
   * since the id tells the binder what to expect.
   */
  @Deprecated
  public static LayoutVerticalSplitTwoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutVerticalSplitTwoBinding)bind(component, view, R.layout.layout_vertical_split_two);
  }
}
