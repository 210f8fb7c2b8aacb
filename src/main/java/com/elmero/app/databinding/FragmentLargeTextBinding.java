/*
 * Holds typed references to the three views of the fragment_large_text layout and offers static
 * factories that inflate that layout or attach to an existing tree of it. Each inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.fragment_large_text, and each bind
 * overload ends in ViewDataBinding.bind with the same layout id. The overloads without a component
 * argument fill it in from DataBindingUtil.getDefaultComponent().
 */
package com.elmero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmero.app.R;

public abstract class FragmentLargeTextBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatTextView tvLargeText;

  /**
   * Receives views already found in the inflated tree; the constructor is protected, so a concrete
   * subclass must supply them, and the final fields keep them fixed afterwards.
   */
  protected FragmentLargeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, AppCompatImageView ivBackground,
      AppCompatTextView tvLargeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.ivBackground = ivBackground;
    this.tvLargeText = tvLargeText;
  }

  @NonNull
  public static FragmentLargeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default component, which is null unless
    // DataBindingUtil.setDefaultComponent was called earlier.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLargeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLargeTextBinding>inflateInternal(inflater, R.layout.fragment_large_text, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLargeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLargeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root comes back detached and without
    // parent layout params, and the caller must add it to a container.
    return ViewDataBinding.<FragmentLargeTextBinding>inflateInternal(inflater, R.layout.fragment_large_text, null, false, component);
  }

  public static FragmentLargeTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLargeTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that was already inflated from fragment_large_text; the cast relies on
    // ViewDataBinding.bind returning a binding for that layout id.
    return (FragmentLargeTextBinding)bind(component, view, R.layout.fragment_large_text);
  }
}
