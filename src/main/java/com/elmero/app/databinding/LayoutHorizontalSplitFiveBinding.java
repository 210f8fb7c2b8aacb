/*
 * Gives typed access to the views of the layout_horizontal_split_five layout. There is one
 * guideline, plus two parallel sets of views suffixed One and Two: a split frame, an image view, a
 * media3 PlayerView, a slideshow frame with its own image view, a WebView with a ProgressBar, and
 * a YouTubePlayerView. The protected constructor only stores references that the concrete subclass
 * has already found and cast. Every static inflate and bind factory resolves through
 * ViewDataBinding with this single layout id.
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

public abstract class LayoutHorizontalSplitFiveBinding extends ViewDataBinding {
  /**
   * The only view here without a One/Two counterpart. The shown code stores it and does nothing
   * else with it.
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
   * Parameters follow the alphabetical order of the field names, not the order of view ids in the
   * subclass. Many of them share a type, for example four AppCompatImageViews and two WebViews.
   * Swapping two same-typed arguments would still compile but wire the wrong views to the fields.
   */
  protected LayoutHorizontalSplitFiveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideLine, AppCompatImageView ivOne,
      AppCompatImageView ivSlideShowOne, AppCompatImageView ivSlideShowTwo, AppCompatImageView ivTwo,
      PlayerView playerOne, PlayerView playerTwo, FrameLayout slideshowOne,
      FrameLayout slideshowTwo, FrameLayout splitOne, FrameLayout splitTwo, WebView webviewOne,
      ProgressBar webviewProgressBarOne, ProgressBar webviewProgressBarTwo, WebView webviewTwo,
      YouTubePlayerView youtubeVideoViewOne, YouTubePlayerView youtubeVideoViewTwo) {
    // The base class is set up before any field assignment. Each final view field below is then
    // assigned exactly once.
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

  @NonNull
  public static LayoutHorizontalSplitFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHorizontalSplitFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated hierarchy is added to root during inflation. When it
    // is false, root only supplies layout parameters for the new root view.
    return ViewDataBinding.<LayoutHorizontalSplitFiveBinding>inflateInternal(inflater, R.layout.layout_horizontal_split_five, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHorizontalSplitFiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHorizontalSplitFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller owns placing the returned root view.
    return ViewDataBinding.<LayoutHorizontalSplitFiveBinding>inflateInternal(inflater, R.layout.layout_horizontal_split_five, null, false, component);
  }

  public static LayoutHorizontalSplitFiveBinding bind(@NonNull View view) {
    // Uses the default component, then goes through the two-argument bind below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHorizontalSplitFiveBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from layout_horizontal_split_five. The base lookup
    // picks the binding class by that layout id.
    return (LayoutHorizontalSplitFiveBinding)bind(component, view, R.layout.layout_horizontal_split_five);
  }
}
