/*
 * Describes the fragment_single_image layout: a root FrameLayout, two image views and a BlurView.
 * FragmentSingleImageBindingImpl fills these fields in through the protected constructor. The
 * static inflate overloads create a new tree via ViewDataBinding.inflateInternal, and the bind
 * overloads wrap an existing one. In both, the no-component forms insert
 * DataBindingUtil.getDefaultComponent() before delegating.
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

import com.elmero.app.R;

import eightbitlab.com.blurview.BlurView;

public abstract class FragmentSingleImageBinding extends ViewDataBinding {
  /**
   * A BlurView from the blurview library, which the layout pairs with ivImageBlur, a second image
   * view besides ivImage.
   */
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatImageView ivImageBlur;

  /**
   * FragmentSingleImageBindingImpl passes these in from its mapped bindings array, with slot 0 as
   * frameContainer, slot 1 as ivImageBlur, slot 2 as blurView and slot 3 as ivImage.
   */
  protected FragmentSingleImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlurView blurView, FrameLayout frameContainer, AppCompatImageView ivImage,
      AppCompatImageView ivImageBlur) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.frameContainer = frameContainer;
    this.ivImage = ivImage;
    this.ivImageBlur = ivImageBlur;
  }

  @NonNull
  public static FragmentSingleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers that never set one get null passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSingleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSingleImageBinding>inflateInternal(inflater, R.layout.fragment_single_image, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSingleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSingleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as parent with attachToRoot false returns a detached root, which the caller
    // places itself.
    return ViewDataBinding.<FragmentSingleImageBinding>inflateInternal(inflater, R.layout.fragment_single_image, null, false, component);
  }

  public static FragmentSingleImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSingleImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_single_image; the result is cast to this abstract
    // type.
    return (FragmentSingleImageBinding)bind(component, view, R.layout.fragment_single_image);
  }
}
