/*
 * Exposes the guideline and two FrameLayouts of layout_vertical_collage_six as final fields,
 * together with static inflate and bind entry points. inflate creates the tree from that layout,
 * and bind builds a binding for a view that is already inflated. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to a deprecated overload, which calls the
 * ViewDataBinding helpers with the layout id.
 */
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
 * Holds the two frame slots and the guideline of layout_vertical_collage_six.
 */
public abstract class LayoutVerticalCollageSixBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final FrameLayout verticalCollageSixSplitOne;

  @NonNull
  public final FrameLayout verticalCollageSixSplitTwo;

  /**
   * Takes the views in field order (guideLine, split one, split two) and stores them without
   * checks.
   */
  protected LayoutVerticalCollageSixBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideLine, FrameLayout verticalCollageSixSplitOne,
      FrameLayout verticalCollageSixSplitTwo) {
    // The base class tracks _localFieldCount observable fields; the subclass in this package
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.guideLine = guideLine;
    this.verticalCollageSixSplitOne = verticalCollageSixSplitOne;
    this.verticalCollageSixSplitTwo = verticalCollageSixSplitTwo;
  }

  @NonNull
  public static LayoutVerticalCollageSixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVerticalCollageSixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root lends layout params without the view being added to it.
    return ViewDataBinding.<LayoutVerticalCollageSixBinding>inflateInternal(inflater, R.layout.layout_vertical_collage_six, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutVerticalCollageSixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVerticalCollageSixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the root has no parent layout params.
    return ViewDataBinding.<LayoutVerticalCollageSixBinding>inflateInternal(inflater, R.layout.layout_vertical_collage_six, null, false, component);
  }

  public static LayoutVerticalCollageSixBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVerticalCollageSixBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result; a binding of another type throws ClassCastException.
    return (LayoutVerticalCollageSixBinding)bind(component, view, R.layout.layout_vertical_collage_six);
  }
}
