/*
 * Declares the view fields of a collage layout and the static factories that build its binding.
 * Each overload without a component fetches DataBindingUtil.getDefaultComponent() and forwards to
 * its deprecated twin. That twin hands R.layout.layout_horizontal_collage_five to ViewDataBinding
 * to inflate or wrap the views. The protected constructor sets the final fields once, from views a
 * concrete subclass has already found.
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
 * Holds the two frame slots and the guideline of layout_horizontal_collage_five.
 */
public abstract class LayoutHorizontalCollageFiveBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout collageFiveSplitOne;

  @NonNull
  public final FrameLayout collageFiveSplitTwo;

  @NonNull
  public final Guideline guideLine;

  /**
   * The two frames come before the guideline. A subclass must pass the frames in this order,
   * because swapping them would still compile.
   */
  protected LayoutHorizontalCollageFiveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout collageFiveSplitOne, FrameLayout collageFiveSplitTwo,
      Guideline guideLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collageFiveSplitOne = collageFiveSplitOne;
    this.collageFiveSplitTwo = collageFiveSplitTwo;
    this.guideLine = guideLine;
  }

  @NonNull
  public static LayoutHorizontalCollageFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHorizontalCollageFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with root as parent, attaching it only when attachToRoot
    // is true, and returns the binding made for it.
    return ViewDataBinding.<LayoutHorizontalCollageFiveBinding>inflateInternal(inflater, R.layout.layout_horizontal_collage_five, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHorizontalCollageFiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHorizontalCollageFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the views come back unattached.
    return ViewDataBinding.<LayoutHorizontalCollageFiveBinding>inflateInternal(inflater, R.layout.layout_horizontal_collage_five, null, false, component);
  }

  public static LayoutHorizontalCollageFiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHorizontalCollageFiveBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Has ViewDataBinding build the binding for view under this layout id, then narrows it to this
    // type.
    return (LayoutHorizontalCollageFiveBinding)bind(component, view, R.layout.layout_horizontal_collage_five);
  }
}
