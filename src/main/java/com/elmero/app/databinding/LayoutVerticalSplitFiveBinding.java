/*
 * Exposes the seventeen id-bearing views of the layout_vertical_split_five layout as final typed
 * fields: a guideline, plus a "One" set and a "Two" set of frame, image, slideshow frame and
 * image, media player, web view, progress bar and YouTube player view. The static inflate and bind
 * methods are how callers obtain an instance. The short overloads fill in DataBindingUtil's
 * default binding component and forward to the deprecated ones, which pass this layout's id to
 * ViewDataBinding and return the concrete binding. Each field is assigned once in the constructor
 * and never changes afterwards.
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

public abstract class LayoutVerticalSplitFiveBinding extends ViewDataBinding {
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
   * Stores each view exactly as given. The parameter order must match the argument order the
   * subclass passes, because many parameters share a type: swapping ivOne and ivTwo would still
   * compile but would hand callers the wrong view.
   */
  protected LayoutVerticalSplitFiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * Inflates the layout under an optional parent and resolves the binding component from the
   * default, so callers need not supply one. When attachToRoot is true, the new hierarchy is added
   * to root.
   */
  @NonNull
  public static LayoutVerticalSplitFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate chains end in inflateInternal, with the layout id fixed to
   * layout_vertical_split_five.
   */
  @Deprecated
  @NonNull
  public static LayoutVerticalSplitFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<LayoutVerticalSplitFiveBinding>inflateInternal(inflater, R.layout.layout_vertical_split_five, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutVerticalSplitFiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant: the view is created without a container, so the root element's layout
    // params are not resolved against any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVerticalSplitFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the caller must add getRoot() to a container itself.
    return ViewDataBinding.<LayoutVerticalSplitFiveBinding>inflateInternal(inflater, R.layout.layout_vertical_split_five, null, false, bindingComponent);
  }

  /**
   * Wraps a view that has already been inflated from this layout, using the default binding
   * component.
   */
  @NonNull
  public static LayoutVerticalSplitFiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVerticalSplitFiveBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast depends on ViewDataBinding.bind returning a binding for this layout id, so the view
    // passed in must be the root of layout_vertical_split_five.
    return (LayoutVerticalSplitFiveBinding) bind(bindingComponent, view, R.layout.layout_vertical_split_five);
  }
}
