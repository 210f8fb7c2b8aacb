/*
 * Gives typed access to the seventeen id-bearing views of layout_vertical_split_four: one
 * guideline and two matching sets, suffixed One and Two, each made of a frame, an image view, a
 * slideshow frame with its image, a media3 player, a web view, its progress bar and a YouTube
 * player view. Instances come only from the static inflate and bind methods. The non-deprecated
 * overloads substitute the default binding component and delegate to the deprecated ones, which
 * hand R.layout.layout_vertical_split_four to ViewDataBinding. All fields are final and set once
 * by the constructor.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.elmero.app.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public abstract class LayoutVerticalSplitFourBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideLine;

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
   * Copies each argument into its field with no checks. Because most parameters repeat a type, the
   * order here has to match the argument order the subclass passes; a swap is not caught at
   * compile time.
   */
  protected LayoutVerticalSplitFourBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideLine, AppCompatImageView ivOne, AppCompatImageView ivSlideShowOne,
      AppCompatImageView ivSlideShowTwo, AppCompatImageView ivTwo, PlayerView playerOne,
      PlayerView playerTwo, FrameLayout slideshowOne, FrameLayout slideshowTwo,
      FrameLayout splitOne, FrameLayout splitTwo, WebView webviewOne,
      ProgressBar webviewProgressBarOne, ProgressBar webviewProgressBarTwo, WebView webviewTwo,
      YouTubePlayerView youtubeVideoViewOne, YouTubePlayerView youtubeVideoViewTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideLine = guideLine;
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
   * Uses the default binding component. A non-null root supplies layout params, and attachToRoot
   * decides whether the inflated tree is added to it.
   */
  @NonNull
  public static LayoutVerticalSplitFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutVerticalSplitFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflation always goes through inflateInternal with layout_vertical_split_four, whichever
    // overload the caller picks.
    return ViewDataBinding.<LayoutVerticalSplitFourBinding>inflateInternal(inflater, R.layout.layout_vertical_split_four, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutVerticalSplitFourBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout params are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVerticalSplitFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The null parent and false flag leave the result detached; the caller adds getRoot() to a
    // parent itself.
    return ViewDataBinding.<LayoutVerticalSplitFourBinding>inflateInternal(inflater, R.layout.layout_vertical_split_four, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutVerticalSplitFourBinding bind(@NonNull View view) {
    // Binds to an existing view with the default component. The view has to be the root of
    // layout_vertical_split_four.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVerticalSplitFourBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The result is cast to this type, which holds only when the view was inflated from
    // layout_vertical_split_four.
    return (LayoutVerticalSplitFourBinding) bind(bindingComponent, view, R.layout.layout_vertical_split_four);
  }
}
