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
 * Holds the three stacked frame slots of layout_vertical_collage_three.
 */
public abstract class LayoutVerticalCollageThreeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout verticalCollageThreeSplitOne;

  @NonNull
  public final FrameLayout verticalCollageThreeSplitThree;

  @NonNull
  public final FrameLayout verticalCollageThreeSplitTwo;

  protected LayoutVerticalCollageThreeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout verticalCollageThreeSplitOne,
      FrameLayout verticalCollageThreeSplitThree, FrameLayout verticalCollageThreeSplitTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.verticalCollageThreeSplitOne = verticalCollageThreeSplitOne;
    this.verticalCollageThreeSplitThree = verticalCollageThreeSplitThree;
    this.verticalCollageThreeSplitTwo = verticalCollageThreeSplitTwo;
  }

  @NonNull
  public static LayoutVerticalCollageThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVerticalCollageThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutVerticalCollageThreeBinding>inflateInternal(inflater, R.layout.layout_vertical_collage_three, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutVerticalCollageThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVerticalCollageThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutVerticalCollageThreeBinding>inflateInternal(inflater, R.layout.layout_vertical_collage_three, null, false, component);
  }

  public static LayoutVerticalCollageThreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVerticalCollageThreeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutVerticalCollageThreeBinding)bind(component, view, R.layout.layout_vertical_collage_three);
  }
}
