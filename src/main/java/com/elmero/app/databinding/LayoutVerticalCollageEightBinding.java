/*
 * Typed access to the views of layout_vertical_collage_eight: three FrameLayout slots and two
 * guidelines, all final fields set once by the constructor. The layout has no included binding, so
 * this class holds only plain views. Inflate overloads without a component add DataBindingUtil's
 * default component and forward to the deprecated ones, which call ViewDataBinding.inflateInternal
 * with this layout's id. The bind overloads wrap a view tree already inflated from the layout. The
 * class is abstract, so each returned object is a concrete subclass.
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
 * Holds three frame slots and two guidelines of layout_vertical_collage_eight.
 */
public abstract class LayoutVerticalCollageEightBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideLineOne;

  @NonNull
  public final Guideline guideLineTwo;

  @NonNull
  public final FrameLayout verticalCollageEightSplitOne;

  @NonNull
  public final FrameLayout verticalCollageEightSplitThree;

  @NonNull
  public final FrameLayout verticalCollageEightSplitTwo;

  /**
   * Parameters follow alphabetical field order, so SplitThree comes before SplitTwo. A subclass
   * has to pass its views in exactly this sequence, or a FrameLayout ends up in the wrong field
   * with no type error.
   */
  protected LayoutVerticalCollageEightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideLineOne, Guideline guideLineTwo,
      FrameLayout verticalCollageEightSplitOne, FrameLayout verticalCollageEightSplitThree,
      FrameLayout verticalCollageEightSplitTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideLineOne = guideLineOne;
    this.guideLineTwo = guideLineTwo;
    this.verticalCollageEightSplitOne = verticalCollageEightSplitOne;
    this.verticalCollageEightSplitThree = verticalCollageEightSplitThree;
    this.verticalCollageEightSplitTwo = verticalCollageEightSplitTwo;
  }

  @NonNull
  public static LayoutVerticalCollageEightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVerticalCollageEightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutVerticalCollageEightBinding>inflateInternal(inflater, R.layout.layout_vertical_collage_eight, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutVerticalCollageEightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVerticalCollageEightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root's layout_ attributes are not resolved
    // against any parent, and the caller must attach the returned view.
    return ViewDataBinding.<LayoutVerticalCollageEightBinding>inflateInternal(inflater, R.layout.layout_vertical_collage_eight, null, false, component);
  }

  public static LayoutVerticalCollageEightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVerticalCollageEightBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must be the root of a
    // layout_vertical_collage_eight inflation.
    return (LayoutVerticalCollageEightBinding)bind(component, view, R.layout.layout_vertical_collage_eight);
  }
}
