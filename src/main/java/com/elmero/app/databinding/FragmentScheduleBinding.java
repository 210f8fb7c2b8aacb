/*
 * Gives typed access to the five mapped views of fragment_schedule and the static ways to obtain a
 * binding for it. The inflate overloads without a component use
 * DataBindingUtil.getDefaultComponent() and end in ViewDataBinding.inflateInternal with
 * R.layout.fragment_schedule. bind wraps a view already inflated from that layout and casts the
 * result to this type.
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
 * Typed holder for R.layout.fragment_schedule: a blurred copy of the image behind the blur
 * overlay, the sharp image on top, and the player that takes their place for videos.
 */
public abstract class FragmentScheduleBinding extends ViewDataBinding {
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatImageView ivImageBlur;

  @NonNull
  public final PlayerView videoPlayer;

  /**
   * Views arrive in alphabetical order of their field names, not in layout order, so a subclass
   * passing its bindings array must follow this order. Swapping the two AppCompatImageView
   * arguments still compiles, but it puts the sharp and blurred images in the wrong fields.
   */
  protected FragmentScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlurView blurView, FrameLayout frameContainer, AppCompatImageView ivImage,
      AppCompatImageView ivImageBlur, PlayerView videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.frameContainer = frameContainer;
    this.ivImage = ivImage;
    this.ivImageBlur = ivImageBlur;
    this.videoPlayer = videoPlayer;
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the same as the four-argument overload with the default component, which is null
    // unless DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentScheduleBinding>inflateInternal(inflater, R.layout.fragment_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentScheduleBinding>inflateInternal(inflater, R.layout.fragment_schedule, null, false, component);
  }

  /**
   * view should be the root of a fragment_schedule layout, since the lookup goes through the
   * mapper by that layout id.
   */
  public static FragmentScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentScheduleBinding)bind(component, view, R.layout.fragment_schedule);
  }
}
