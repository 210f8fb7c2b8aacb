/*
 * Exposes the two guidelines and three FrameLayouts of layout_vertical_collage_seven as final
 * fields and provides static inflate and bind entry points. Fields and constructor parameters run
 * in name order, so SplitThree comes before SplitTwo, and a subclass must pass its views in that
 * order. Overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads, which call the ViewDataBinding helpers with the layout id.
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
 * Holds three frame slots and two guidelines of layout_vertical_collage_seven.
 */
public abstract class LayoutVerticalCollageSevenBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideLineOne;

  @NonNull
  public final Guideline guideLineTwo;

  @NonNull
  public final FrameLayout verticalCollageSevenSplitOne;

  @NonNull
  public final FrameLayout verticalCollageSevenSplitThree;

  @NonNull
  public final FrameLayout verticalCollageSevenSplitTwo;

  /**
   * Views are assigned by parameter position alone, so SplitTwo's view passed in the SplitThree
   * position would be stored under verticalCollageSevenSplitThree without any check.
   */
  protected LayoutVerticalCollageSevenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideLineOne, Guideline guideLineTwo,
      FrameLayout verticalCollageSevenSplitOne, FrameLayout verticalCollageSevenSplitThree,
      FrameLayout verticalCollageSevenSplitTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideLineOne = guideLineOne;
    this.guideLineTwo = guideLineTwo;
    this.verticalCollageSevenSplitOne = verticalCollageSevenSplitOne;
    this.verticalCollageSevenSplitThree = verticalCollageSevenSplitThree;
    this.verticalCollageSevenSplitTwo = verticalCollageSevenSplitTwo;
  }

  @NonNull
  public static LayoutVerticalCollageSevenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVerticalCollageSevenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new root is added to root; a non-null root supplies layout
    // params either way.
    return ViewDataBinding.<LayoutVerticalCollageSevenBinding>inflateInternal(inflater, R.layout.layout_vertical_collage_seven, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutVerticalCollageSevenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVerticalCollageSevenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the inflated root has no parent layout params.
    return ViewDataBinding.<LayoutVerticalCollageSevenBinding>inflateInternal(inflater, R.layout.layout_vertical_collage_seven, null, false, component);
  }

  public static LayoutVerticalCollageSevenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVerticalCollageSevenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Throws ClassCastException if the binding for the view is not of this type.
    return (LayoutVerticalCollageSevenBinding)bind(component, view, R.layout.layout_vertical_collage_seven);
  }
}
