/*
 * Holds typed references to the eight id-bearing views of layout_vertical_split_one: a frame, an
 * image view, a slideshow frame and its image, a media3 player, a web view with its progress bar,
 * and a YouTube player view. There is only a "One" set and no guideline. Callers get instances
 * through the static inflate and bind methods. The plain overloads supply the default binding
 * component, and the deprecated ones pass R.layout.layout_vertical_split_one to ViewDataBinding
 * and cast the result back. Each field is final and assigned once in the constructor.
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

public abstract class LayoutVerticalSplitOneBinding extends ViewDataBinding {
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
   * Assigns the eight views unchanged. Three parameters share FrameLayout or AppCompatImageView
   * types, so the order must match what the subclass passes.
   */
  protected LayoutVerticalSplitOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivOne, AppCompatImageView ivSlideShowOne, PlayerView playerOne,
      FrameLayout slideshowOne, FrameLayout splitOne, WebView webviewOne,
      ProgressBar webviewProgressBarOne, YouTubePlayerView youtubeVideoViewOne) {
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

  /**
   * Resolves the default binding component. A given root provides layout params and receives the
   * tree only when attachToRoot is true.
   */
  @NonNull
  public static LayoutVerticalSplitOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutVerticalSplitOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Both inflate chains end in inflateInternal, with the layout id fixed to
    // layout_vertical_split_one.
    return ViewDataBinding.<LayoutVerticalSplitOneBinding>inflateInternal(inflater, R.layout.layout_vertical_split_one, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutVerticalSplitOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless overload: no container is involved, so the root element's layout params are not
    // resolved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVerticalSplitOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The returned root is detached; the caller attaches getRoot() where it is needed.
    return ViewDataBinding.<LayoutVerticalSplitOneBinding>inflateInternal(inflater, R.layout.layout_vertical_split_one, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutVerticalSplitOneBinding bind(@NonNull View view) {
    // Wraps a view that must already be the root of layout_vertical_split_one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVerticalSplitOneBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes ViewDataBinding.bind produced a binding for layout_vertical_split_one.
    return (LayoutVerticalSplitOneBinding) bind(bindingComponent, view, R.layout.layout_vertical_split_one);
  }
}
