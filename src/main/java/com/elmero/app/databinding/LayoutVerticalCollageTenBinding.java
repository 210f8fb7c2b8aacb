package com.elmero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmero.app.R;

/**
 * Holds four frame slots and two guidelines of layout_vertical_collage_ten.
 */
public abstract class LayoutVerticalCollageTenBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideLineOne;

  @NonNull
  public final Guideline guideLineTwo;

  @NonNull
  public final FrameLayout verticalCollageTenSplitFour;

  @NonNull
  public final FrameLayout verticalCollageTenSplitOne;

  @NonNull
  public final FrameLayout verticalCollageTenSplitThree;

  @NonNull
  public final FrameLayout verticalCollageTenSplitTwo;

  protected LayoutVerticalCollageTenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideLineOne, Guideline guideLineTwo,
      FrameLayout verticalCollageTenSplitFour, FrameLayout verticalCollageTenSplitOne,
      FrameLayout verticalCollageTenSplitThree, FrameLayout verticalCollageTenSplitTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideLineOne = guideLineOne;
    this.guideLineTwo = guideLineTwo;
    this.verticalCollageTenSplitFour = verticalCollageTenSplitFour;
    this.verticalCollageTenSplitOne = verticalCollageTenSplitOne;
    this.verticalCollageTenSplitThree = verticalCollageTenSplitThree;
    this.verticalCollageTenSplitTwo = verticalCollageTenSplitTwo;
  }

  @NonNull
  public static LayoutVerticalCollageTenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVerticalCollageTenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutVerticalCollageTenBinding>inflateInternal(inflater, R.layout.layout_vertical_collage_ten, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutVerticalCollageTenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVerticalCollageTenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutVerticalCollageTenBinding>inflateInternal(inflater, R.layout.layout_vertical_collage_ten, null, false, component);
  }

  public static LayoutVerticalCollageTenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVerticalCollageTenBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutVerticalCollageTenBinding)bind(component, view, R.layout.layout_vertical_collage_ten);
  }
}
