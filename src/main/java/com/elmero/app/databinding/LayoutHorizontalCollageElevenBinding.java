/*
 * Declares the view fields of a collage layout and the static factories that build its binding.
 * Each overload without a component fetches DataBindingUtil.getDefaultComponent() and forwards to
 * its deprecated twin. That twin hands R.layout.layout_horizontal_collage_eleven to
 * ViewDataBinding to inflate or wrap the views. The protected constructor sets the final fields
 * once, from views a concrete subclass has already found.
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
 * Holds three frame slots and two guidelines of layout_horizontal_collage_eleven.
 */
public abstract class LayoutHorizontalCollageElevenBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout collageElevenSplitOne;

  @NonNull
  public final FrameLayout collageElevenSplitThree;

  @NonNull
  public final FrameLayout collageElevenSplitTwo;

  @NonNull
  public final Guideline guideLineOne;

  @NonNull
  public final Guideline guideLineTwo;

  /**
   * Views arrive in field-name order, so the SplitThree frame comes before SplitTwo. A subclass
   * must pass them in exactly this order, since swapped frames of the same type would still
   * compile.
   */
  protected LayoutHorizontalCollageElevenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout collageElevenSplitOne, FrameLayout collageElevenSplitThree,
      FrameLayout collageElevenSplitTwo, Guideline guideLineOne, Guideline guideLineTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collageElevenSplitOne = collageElevenSplitOne;
    this.collageElevenSplitThree = collageElevenSplitThree;
    this.collageElevenSplitTwo = collageElevenSplitTwo;
    this.guideLineOne = guideLineOne;
    this.guideLineTwo = guideLineTwo;
  }

  @NonNull
  public static LayoutHorizontalCollageElevenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHorizontalCollageElevenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with root as parent, attaching it only when attachToRoot
    // is true, and returns the binding made for it.
    return ViewDataBinding.<LayoutHorizontalCollageElevenBinding>inflateInternal(inflater, R.layout.layout_horizontal_collage_eleven, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHorizontalCollageElevenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHorizontalCollageElevenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the views come back unattached.
    return ViewDataBinding.<LayoutHorizontalCollageElevenBinding>inflateInternal(inflater, R.layout.layout_horizontal_collage_eleven, null, false, component);
  }

  public static LayoutHorizontalCollageElevenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHorizontalCollageElevenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Has ViewDataBinding build the binding for view under this layout id, then narrows it to this
    // type.
    return (LayoutHorizontalCollageElevenBinding)bind(component, view, R.layout.layout_horizontal_collage_eleven);
  }
}
