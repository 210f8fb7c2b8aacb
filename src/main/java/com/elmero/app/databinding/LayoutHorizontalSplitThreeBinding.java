/*
 * Exposes the views of the layout_horizontal_split_three resource as typed public fields, grouped
 * into three panes named One, Two and Three. Each pane has a FrameLayout split, an image view, a
 * media3 PlayerView, a slideshow FrameLayout with its image view, a WebView with its ProgressBar
 * and a YouTubePlayerView. The class is abstract, and instances come from the static inflate and
 * bind methods. Those pass the layout id to ViewDataBinding, which creates the concrete binding
 * and feeds the found views into the protected constructor, where each is stored in a final field.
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

@SuppressWarnings("unchecked")
public abstract class LayoutHorizontalSplitThreeBinding extends ViewDataBinding {
  /**
   * Image views come in two kinds: ivOne to ivThree belong to the panes, and ivSlideShowOne to
   * ivSlideShowThree sit with the slideshow frames.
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

  /**
   * Each WebView is paired by suffix with the ProgressBar of the same name, for example webviewTwo
   * with webviewProgressBarTwo.
   */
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
   * The twenty-four views arrive sorted by field name, which mixes the panes: ivSlideShowThree
   * comes before ivSlideShowTwo. The concrete subclass must pass its mapped views in exactly this
   * order.
   */
  protected LayoutHorizontalSplitThreeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivOne, AppCompatImageView ivSlideShowOne,
      AppCompatImageView ivSlideShowThree, AppCompatImageView ivSlideShowTwo,
      AppCompatImageView ivThree, AppCompatImageView ivTwo, PlayerView playerOne,
      PlayerView playerThree, PlayerView playerTwo, FrameLayout slideshowOne,
      FrameLayout slideshowThree, FrameLayout slideshowTwo, FrameLayout splitOne,
      FrameLayout splitThree, FrameLayout splitTwo, WebView webviewOne,
      ProgressBar webviewProgressBarOne, ProgressBar webviewProgressBarThree,
      ProgressBar webviewProgressBarTwo, WebView webviewThree, WebView webviewTwo,
      YouTubePlayerView youtubeVideoViewOne, YouTubePlayerView youtubeVideoViewThree,
      YouTubePlayerView youtubeVideoViewTwo) {
    // The concrete subclass passes zero here because it observes no fields.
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
   * Inflates with the default component. With attachToRoot true the views are added to root; with
   * false, root is used only to build layout params for the inflated root.
   */
  @NonNull
  public static LayoutHorizontalSplitThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to ViewDataBinding with R.layout.layout_horizontal_split_three and the given
   * component, which may be null.
   */
  @NonNull
  @Deprecated
  public static LayoutHorizontalSplitThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHorizontalSplitThreeBinding>inflateInternal(inflater, R.layout.layout_horizontal_split_three, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent, leaving the caller to place the returned root view.
   */
  @NonNull
  public static LayoutHorizontalSplitThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Matches the one-argument overload by passing a null root and a false attach flag, but takes
   * the component from the caller.
   */
  @NonNull
  @Deprecated
  public static LayoutHorizontalSplitThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutHorizontalSplitThreeBinding>inflateInternal(inflater, R.layout.layout_horizontal_split_three, null, false, component);
  }

  /**
   * Attaches a binding to an existing view of this layout rather than inflating, using the default
   * component.
   */
  public static LayoutHorizontalSplitThreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHorizontalSplitThreeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding ViewDataBinding builds for the view, and the result is
    // cast to this type.
    return (LayoutHorizontalSplitThreeBinding)bind(component, view, R.layout.layout_horizontal_split_three);
  }
}
