/*
 * Holds final references to the views of layout_vertical_split_three, arranged in three sets
 * suffixed One, Two and Three. Each set has a FrameLayout split, an image, a media3 player, a
 * slideshow frame with its image, a WebView with a progress bar and a YouTube player view. Static
 * inflate and bind factories pass the layout id to ViewDataBinding. The binding they return has
 * filled every field through the protected constructor before it is handed back. Unlike the two-
 * and six-split bindings, there is no guideline field.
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

public abstract class LayoutVerticalSplitThreeBinding extends ViewDataBinding {
  /**
   * Fields are listed alphabetically, so each Three view sits before its Two twin.
   */
  @NonNull
  public final AppCompatImageView ivOne;

  @NonNull
  public final AppCompatImageView ivSlideShowOne;

  @NonNull
  public final AppCompatImageView ivSlideShowThree;

  @NonNull
  public final AppCompatImageView ivSlideShowTwo;

  @NonNull
  public final AppCompatImageView ivThree;

  @NonNull
  public final AppCompatImageView ivTwo;

  @NonNull
  public final PlayerView playerOne;

  @NonNull
  public final PlayerView playerThree;

  @NonNull
  public final PlayerView playerTwo;

  @NonNull
  public final FrameLayout slideshowOne;

  @NonNull
  public final FrameLayout slideshowThree;

  @NonNull
  public final FrameLayout slideshowTwo;

  @NonNull
  public final FrameLayout splitOne;

  @NonNull
  public final FrameLayout splitThree;

  @NonNull
  public final FrameLayout splitTwo;

  @NonNull
  public final WebView webviewOne;

  @NonNull
  public final ProgressBar webviewProgressBarOne;

  @NonNull
  public final ProgressBar webviewProgressBarThree;

  @NonNull
  public final ProgressBar webviewProgressBarTwo;

  @NonNull
  public final WebView webviewThree;

  @NonNull
  public final WebView webviewTwo;

  @NonNull
  public final YouTubePlayerView youtubeVideoViewOne;

  @NonNull
  public final YouTubePlayerView youtubeVideoViewThree;

  @NonNull
  public final YouTubePlayerView youtubeVideoViewTwo;

  /**
   * Each of the 24 views is stored as passed, so callers must keep this parameter order. A swap of
   * two same-typed views, such as webviewThree and webviewTwo, still compiles but wires the wrong
   * pane.
   */
  protected LayoutVerticalSplitThreeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivOne, AppCompatImageView ivSlideShowOne,
      AppCompatImageView ivSlideShowThree, AppCompatImageView ivSlideShowTwo, AppCompatImageView ivThree,
      AppCompatImageView ivTwo, PlayerView playerOne, PlayerView playerThree, PlayerView playerTwo,
      FrameLayout slideshowOne, FrameLayout slideshowThree, FrameLayout slideshowTwo,
      FrameLayout splitOne, FrameLayout splitThree, FrameLayout splitTwo, WebView webviewOne,
      ProgressBar webviewProgressBarOne, ProgressBar webviewProgressBarThree,
      ProgressBar webviewProgressBarTwo, WebView webviewThree, WebView webviewTwo,
      YouTubePlayerView youtubeVideoViewOne, YouTubePlayerView youtubeVideoViewThree,
      YouTubePlayerView youtubeVideoViewTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOne = ivOne;
    this.ivSlideShowOne = ivSlideShowOne;
    this.ivSlideShowThree = ivSlideShowThree;
    this.ivSlideShowTwo = ivSlideShowTwo;
    this.ivThree = ivThree;
    this.ivTwo = ivTwo;
    this.playerOne = playerOne;
    this.playerThree = playerThree;
    this.playerTwo = playerTwo;
    this.slideshowOne = slideshowOne;
    this.slideshowThree = slideshowThree;
    this.slideshowTwo = slideshowTwo;
    this.splitOne = splitOne;
    this.splitThree = splitThree;
    this.splitTwo = splitTwo;
    this.webviewOne = webviewOne;
    this.webviewProgressBarOne = webviewProgressBarOne;
    this.webviewProgressBarThree = webviewProgressBarThree;
    this.webviewProgressBarTwo = webviewProgressBarTwo;
    this.webviewThree = webviewThree;
    this.webviewTwo = webviewTwo;
    this.youtubeVideoViewOne = youtubeVideoViewOne;
    this.youtubeVideoViewThree = youtubeVideoViewThree;
    this.youtubeVideoViewTwo = youtubeVideoViewTwo;
  }

  /**
   * Inflates with the default binding component; attachToRoot decides whether the new view is
   * added to root or root only supplies layout params.
   */
  @NonNull
  public static LayoutVerticalSplitThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form; the layout id fixed here is what selects the three-split binding.
   */
  @Deprecated
  @NonNull
  public static LayoutVerticalSplitThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutVerticalSplitThreeBinding>inflateInternal(inflater, R.layout.layout_vertical_split_three, root, attachToRoot, component);
  }

  /**
   * Inflates detached: without a parent, the root element's XML layout params are ignored, and the
   * caller adds getRoot() to a container.
   */
  @NonNull
  public static LayoutVerticalSplitThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutVerticalSplitThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutVerticalSplitThreeBinding>inflateInternal(inflater, R.layout.layout_vertical_split_three, null, false, component);
  }

  /**
   * For a view tree already inflated from layout_vertical_split_three, using the default
   * component.
   */
  public static LayoutVerticalSplitThreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binder's result to this type; the id tells the binder which layout the view is
   * expected to come from.
   */
  @Deprecated
  public static LayoutVerticalSplitThreeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutVerticalSplitThreeBinding)bind(component, view, R.layout.layout_vertical_split_three);
  }
}
