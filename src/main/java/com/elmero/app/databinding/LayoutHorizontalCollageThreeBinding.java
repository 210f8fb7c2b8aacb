/*
 * Typed holder for the views of the layout_horizontal_collage_three resource. Besides three frame
 * containers, it exposes several views whose names end in Three: two image views, a slideshow
 * FrameLayout, a media3 PlayerView, a WebView with a ProgressBar, and a YouTubePlayerView. All of
 * them exist together after inflation, and this class does not choose which one is shown. inflate
 * builds the tree from the resource and bind wraps an existing one, and the component-free
 * overloads forward using DataBindingUtil's default component.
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

public abstract class LayoutHorizontalCollageThreeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout collageThreeSplitOne;

  @NonNull
  public final FrameLayout collageThreeSplitThree;

  @NonNull
  public final FrameLayout collageThreeSplitTwo;

  @NonNull
  public final AppCompatImageView ivSlideShowThree;

  @NonNull
  public final AppCompatImageView ivThree;

  @NonNull
  public final PlayerView playerThree;

  @NonNull
  public final FrameLayout slideshowThree;

  @NonNull
  public final ProgressBar webviewProgressBarThree;

  /**
   * The WebView and the ProgressBar are separate fields that this class does not connect. Any
   * progress display has to be driven by code that holds both.
   */
  @NonNull
  public final WebView webviewThree;

  @NonNull
  public final YouTubePlayerView youtubeVideoViewThree;

  protected LayoutHorizontalCollageThreeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout collageThreeSplitOne, FrameLayout collageThreeSplitThree,
      FrameLayout collageThreeSplitTwo, AppCompatImageView ivSlideShowThree,
      AppCompatImageView ivThree, PlayerView playerThree, FrameLayout slideshowThree,
      ProgressBar webviewProgressBarThree, WebView webviewThree,
      YouTubePlayerView youtubeVideoViewThree) {
    // Four of the arguments are FrameLayouts and two are AppCompatImageViews, so the compiler
    // cannot catch a swapped pair. Callers must keep this exact order for each field to get its
    // intended view.
    super(_bindingComponent, _root, _localFieldCount);
    this.collageThreeSplitOne = collageThreeSplitOne;
    this.collageThreeSplitThree = collageThreeSplitThree;
    this.collageThreeSplitTwo = collageThreeSplitTwo;
    this.ivSlideShowThree = ivSlideShowThree;
    this.ivThree = ivThree;
    this.playerThree = playerThree;
    this.slideshowThree = slideshowThree;
    this.webviewProgressBarThree = webviewProgressBarThree;
    this.webviewThree = webviewThree;
    this.youtubeVideoViewThree = youtubeVideoViewThree;
  }

  @NonNull
  public static LayoutHorizontalCollageThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHorizontalCollageThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters, and a null root leaves them unresolved.
    return ViewDataBinding.<LayoutHorizontalCollageThreeBinding>inflateInternal(inflater, R.layout.layout_horizontal_collage_three, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHorizontalCollageThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHorizontalCollageThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attachToRoot is false, so the result has no parent. The caller adds
    // getRoot() to a container itself.
    return ViewDataBinding.<LayoutHorizontalCollageThreeBinding>inflateInternal(inflater, R.layout.layout_horizontal_collage_three, null, false, component);
  }

  public static LayoutHorizontalCollageThreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHorizontalCollageThreeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from layout_horizontal_collage_three.
    return (LayoutHorizontalCollageThreeBinding)bind(component, view, R.layout.layout_horizontal_collage_three);
  }
}
