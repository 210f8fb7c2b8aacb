package com.elmero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmero.app.R;

/**
 * Holds the two stacked frame slots of layout_vertical_collage_two.
 */
public abstract class LayoutVerticalCollageTwoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout verticalCollageTwoSplitOne;

  @NonNull
  public final FrameLayout verticalCollageTwoSplitTwo;

  protected LayoutVerticalCollageTwoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout verticalCollageTwoSplitOne,
      FrameLayout verticalCollageTwoSplitTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.verticalCollageTwoSplitOne = verticalCollageTwoSplitOne;
    this.verticalCollageTwoSplitTwo = verticalCollageTwoSplitTwo;
  }

  @NonNull
  public static LayoutVerticalCollageTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVerticalCollageTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutVerticalCollageTwoBinding>inflateInternal(inflater, R.layout.layout_vertical_collage_two, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutVerticalCollageTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVerticalCollageTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutVerticalCollageTwoBinding>inflateInternal(inflater, R.layout.layout_vertical_collage_two, null, false, component);
  }

  public static LayoutVerticalCollageTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVerticalCollageTwoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutVerticalCollageTwoBinding)bind(component, view, R.layout.layout_vertical_collage_two);
  }
}
