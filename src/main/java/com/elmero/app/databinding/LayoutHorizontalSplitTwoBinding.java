/*
 * Exposes the views of the layout_horizontal_split_two resource as typed public fields for two
 * panes, One and Two. Each pane has a FrameLayout split, an image view, a media3 PlayerView, a
 * slideshow FrameLayout with its image view, a WebView with a ProgressBar and a YouTubePlayerView.
 * It has the same views as the six-split binding but no Guideline. The static inflate and bind
 * methods give the layout id to ViewDataBinding, which builds the concrete binding and passes the
 * found views into the protected constructor.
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
public abstract class LayoutHorizontalSplitTwoBinding extends ViewDataBinding {
  /**
   * Each field is a final reference fixed at construction and annotated non-null, so it keeps
   * pointing at the same view for the binding's lifetime.
   */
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
   * The sixteen views must be supplied in alphabetical field order, for example ivSlideShowTwo
   * before ivTwo. A concrete subclass has to cast its mapped views into these positions in exactly
   * that order.
   */
  protected LayoutHorizontalSplitTwoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivOne, AppCompatImageView ivSlideShowOne,
      AppCompatImageView ivSlideShowTwo, AppCompatImageView ivTwo, PlayerView playerOne,
      PlayerView playerTwo, FrameLayout slideshowOne, FrameLayout slideshowTwo,
      FrameLayout splitOne, FrameLayout splitTwo, WebView webviewOne,
      ProgressBar webviewProgressBarOne, ProgressBar webviewProgressBarTwo, WebView webviewTwo,
      YouTubePlayerView youtubeVideoViewOne, YouTubePlayerView youtubeVideoViewTwo) {
    // The local field count sets how many observable fields the superclass can watch for changes.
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
   * Inflates with the default component. If attachToRoot is true the views join root; otherwise
   * root only shapes the layout params of the new root view.
   */
  @NonNull
  public static LayoutHorizontalSplitTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes R.layout.layout_horizontal_split_two and the caller's component to ViewDataBinding,
   * which performs the inflation and returns the binding.
   */
  @NonNull
  @Deprecated
  public static LayoutHorizontalSplitTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHorizontalSplitTwoBinding>inflateInternal(inflater, R.layout.layout_horizontal_split_two, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent container, so placing the returned root view is left to the caller.
   */
  @NonNull
  public static LayoutHorizontalSplitTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Gives the same detached result as the one-argument overload through a null root and a false
   * attach flag, but with the chosen component.
   */
  @NonNull
  @Deprecated
  public static LayoutHorizontalSplitTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutHorizontalSplitTwoBinding>inflateInternal(inflater, R.layout.layout_horizontal_split_two, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout instead of creating a new one, using the default
   * component.
   */
  public static LayoutHorizontalSplitTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHorizontalSplitTwoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for the view, and the result is
    // cast to this type.
    return (LayoutHorizontalSplitTwoBinding)bind(component, view, R.layout.layout_horizontal_split_two);
  }
}
