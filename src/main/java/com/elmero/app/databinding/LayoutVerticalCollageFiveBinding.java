/*
 * Exposes the views of layout_vertical_collage_five as final fields and offers static ways to get
 * a binding: inflate builds a new tree from that layout, and bind builds one for an already
 * inflated view. Overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads that take one, and those call the ViewDataBinding helpers with the layout
 * id. A subclass fills the fields through the protected constructor.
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
 * Holds the two frame slots and the guideline of layout_vertical_collage_five.
 */
public abstract class LayoutVerticalCollageFiveBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final FrameLayout verticalCollageFiveSplitOne;

  @NonNull
  public final FrameLayout verticalCollageFiveSplitTwo;

  /**
   * Stores the views as given, with no null or type checks, so a subclass must pass them in this
   * argument order.
   */
  protected LayoutVerticalCollageFiveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideLine, FrameLayout verticalCollageFiveSplitOne,
      FrameLayout verticalCollageFiveSplitTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideLine = guideLine;
    this.verticalCollageFiveSplitOne = verticalCollageFiveSplitOne;
    this.verticalCollageFiveSplitTwo = verticalCollageFiveSplitTwo;
  }

  @NonNull
  public static LayoutVerticalCollageFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVerticalCollageFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent, the root gets layout params from it; the root is added to that parent only
    // when attachToRoot is true.
    return ViewDataBinding.<LayoutVerticalCollageFiveBinding>inflateInternal(inflater, R.layout.layout_vertical_collage_five, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutVerticalCollageFiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVerticalCollageFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is not attached and gets no layout params from one.
    return ViewDataBinding.<LayoutVerticalCollageFiveBinding>inflateInternal(inflater, R.layout.layout_vertical_collage_five, null, false, component);
  }

  public static LayoutVerticalCollageFiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVerticalCollageFiveBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast throws ClassCastException if the binding found is of another type.
    return (LayoutVerticalCollageFiveBinding)bind(component, view, R.layout.layout_vertical_collage_five);
  }
}
