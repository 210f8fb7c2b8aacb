/*
 * Exposes the guideline and two FrameLayouts of layout_vertical_collage_four as final fields,
 * along with static inflate and bind entry points. inflate creates a new view tree from that
 * layout, and bind builds a binding for a view that is already inflated. Each overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() to a deprecated overload, which
 * calls the ViewDataBinding helpers with the layout id.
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
 * Holds the two frame slots and the guideline of layout_vertical_collage_four.
 */
public abstract class LayoutVerticalCollageFourBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final FrameLayout verticalCollageFourSplitOne;

  @NonNull
  public final FrameLayout verticalCollageFourSplitTwo;

  protected LayoutVerticalCollageFourBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideLine, FrameLayout verticalCollageFourSplitOne,
      FrameLayout verticalCollageFourSplitTwo) {
    // _localFieldCount sets how many observable fields the base class tracks; the subclass shown
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.guideLine = guideLine;
    this.verticalCollageFourSplitOne = verticalCollageFourSplitOne;
    this.verticalCollageFourSplitTwo = verticalCollageFourSplitTwo;
  }

  @NonNull
  public static LayoutVerticalCollageFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVerticalCollageFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new root is added to root; when false, root is used only for
    // layout params.
    return ViewDataBinding.<LayoutVerticalCollageFourBinding>inflateInternal(inflater, R.layout.layout_vertical_collage_four, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutVerticalCollageFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVerticalCollageFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root stands alone, without layout
    // params from a parent.
    return ViewDataBinding.<LayoutVerticalCollageFourBinding>inflateInternal(inflater, R.layout.layout_vertical_collage_four, null, false, component);
  }

  public static LayoutVerticalCollageFourBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVerticalCollageFourBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts whatever ViewDataBinding.bind returns for this layout id; a binding of another type
    // makes the cast throw.
    return (LayoutVerticalCollageFourBinding)bind(component, view, R.layout.layout_vertical_collage_four);
  }
}
