/*
 * Holds final references to the views of the layout_vertical_split_six layout and gives static
 * factories that either inflate that layout or attach to a view tree already built from it. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id.
 * The binding they return has already filled these fields through the protected constructor. The
 * views come in a One set and a Two set, plus one guideline. Each set has a FrameLayout split, an
 * image, a media3 player, a slideshow frame with its image, a WebView with a progress bar and a
 * YouTube player view.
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

public abstract class LayoutVerticalSplitSixBinding extends ViewDataBinding {
  /**
   * The one view without a One and Two pair; it is a ConstraintLayout Guideline, not a drawn view.
   */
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
   * Stores each view exactly as passed, so callers must supply them in this parameter order. That
   * order is alphabetical by field name, not the order the views appear in the layout.
   * _localFieldCount is the number of observed fields handed to ViewDataBinding.
   */
  protected LayoutVerticalSplitSixBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * Uses the app's default binding component; with attachToRoot false, root only supplies layout
   * params for the new view.
   */
  @NonNull
  public static LayoutVerticalSplitSixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutVerticalSplitSixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutVerticalSplitSixBinding>inflateInternal(inflater, R.layout.layout_vertical_split_six, root, attachToRoot, component);
  }

  /**
   * With no parent, the root element's XML layout params are dropped, so the caller attaches
   * getRoot() itself.
   */
  @NonNull
  public static LayoutVerticalSplitSixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutVerticalSplitSixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutVerticalSplitSixBinding>inflateInternal(inflater, R.layout.layout_vertical_split_six, null, false, component);
  }

  public static LayoutVerticalSplitSixBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the binder which layout the view should come from; the result is cast to
   * this type.
   */
  @Deprecated
  public static LayoutVerticalSplitSixBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutVerticalSplitSixBinding)bind(component, view, R.layout.layout_vertical_split_six);
  }
}
