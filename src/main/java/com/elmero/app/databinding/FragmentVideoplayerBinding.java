/*
 * Typed view holder for the video player screen, with static factories that either inflate that
 * layout or wrap a view already inflated from it and return the concrete binding. Each factory
 * without a component argument passes DataBindingUtil's default component to its deprecated
 * overload.
 */
package com.elmero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.elmero.app.R;

import eightbitlab.com.blurview.BlurView;

/**
 * Typed holder for R.layout.fragment_videoplayer: the player over a blurred thumbnail of the
 * video.
 */
public abstract class FragmentVideoplayerBinding extends ViewDataBinding {
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final AppCompatImageView ivVideo;

  @NonNull
  public final PlayerView playerView;

  /**
   * Fields are assigned once, in the alphabetical order of their names, and the concrete subclass
   * must pass views from its slot array in that same order. The local field count tells the base
   * class how many observable fields to track.
   */
  protected FragmentVideoplayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlurView blurView, FrameLayout frameContainer, AppCompatImageView ivVideo,
      PlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.frameContainer = frameContainer;
    this.ivVideo = ivVideo;
    this.playerView = playerView;
  }

  @NonNull
  public static FragmentVideoplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoplayerBinding>inflateInternal(inflater, R.layout.fragment_videoplayer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoplayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is not attached and gets no layout parameters from
    // a container.
    return ViewDataBinding.<FragmentVideoplayerBinding>inflateInternal(inflater, R.layout.fragment_videoplayer, null, false, component);
  }

  public static FragmentVideoplayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoplayerBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (FragmentVideoplayerBinding)bind(component, view, R.layout.fragment_videoplayer);
  }
}
