/*
 * Typed holder for a collage layout with three frame slots split by two guidelines, plus static
 * factories that inflate the layout or wrap an existing view. Overloads without a component
 * forward to the deprecated ones, passing DataBindingUtil's default component.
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
 * Holds three frame slots and two guidelines of layout_horizontal_collage_eight.
 */
public abstract class LayoutHorizontalCollageEightBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout collageEightSplitOne;

  @NonNull
  public final FrameLayout collageEightSplitThree;

  @NonNull
  public final FrameLayout collageEightSplitTwo;

  /**
   * The guidelines are held as well, so their positions are reachable through the binding in the
   * same way as the frames.
   */
  @NonNull
  public final Guideline guideLineOne;

  @NonNull
  public final Guideline guideLineTwo;

  /**
   * Views arrive in the alphabetical order of the field names, so split three comes before split
   * two. A subclass that passed views in slot order would put the wrong view in those two fields.
   */
  protected LayoutHorizontalCollageEightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout collageEightSplitOne, FrameLayout collageEightSplitThree,
      FrameLayout collageEightSplitTwo, Guideline guideLineOne, Guideline guideLineTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collageEightSplitOne = collageEightSplitOne;
    this.collageEightSplitThree = collageEightSplitThree;
    this.collageEightSplitTwo = collageEightSplitTwo;
    this.guideLineOne = guideLineOne;
    this.guideLineTwo = guideLineTwo;
  }

  @NonNull
  public static LayoutHorizontalCollageEightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHorizontalCollageEightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates against the given parent; with attachToRoot false, the parent only supplies layout
    // parameters.
    return ViewDataBinding.<LayoutHorizontalCollageEightBinding>inflateInternal(inflater, R.layout.layout_horizontal_collage_eight, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHorizontalCollageEightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHorizontalCollageEightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the frames and guidelines are inflated detached and take no layout
    // parameters from a container.
    return ViewDataBinding.<LayoutHorizontalCollageEightBinding>inflateInternal(inflater, R.layout.layout_horizontal_collage_eight, null, false, component);
  }

  public static LayoutHorizontalCollageEightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHorizontalCollageEightBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout, because bind looks up the
    // binding class by this layout id.
    return (LayoutHorizontalCollageEightBinding)bind(component, view, R.layout.layout_horizontal_collage_eight);
  }
}
