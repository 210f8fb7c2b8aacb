/*
 * Typed holder for the views of the layout_horizontal_collage_nine resource: three frame
 * containers and two guidelines. Callers get an instance from inflate, which creates the views
 * from that resource, or from bind, which wraps views already inflated from it. Every overload
 * without a component argument forwards to one that takes it, passing
 * DataBindingUtil.getDefaultComponent().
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

public abstract class LayoutHorizontalCollageNineBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout collageNineSplitOne;

  @NonNull
  public final FrameLayout collageNineSplitThree;

  @NonNull
  public final FrameLayout collageNineSplitTwo;

  @NonNull
  public final Guideline guideLineOne;

  @NonNull
  public final Guideline guideLineTwo;

  protected LayoutHorizontalCollageNineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout collageNineSplitOne, FrameLayout collageNineSplitThree,
      FrameLayout collageNineSplitTwo, Guideline guideLineOne, Guideline guideLineTwo) {
    // The parameter order puts SplitThree before SplitTwo. A caller passing views by position must
    // follow that order, or the two fields end up holding each other's containers.
    super(_bindingComponent, _root, _localFieldCount);
    this.collageNineSplitOne = collageNineSplitOne;
    this.collageNineSplitThree = collageNineSplitThree;
    this.collageNineSplitTwo = collageNineSplitTwo;
    this.guideLineOne = guideLineOne;
    this.guideLineTwo = guideLineTwo;
  }

  @NonNull
  public static LayoutHorizontalCollageNineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This gives the same result as the deprecated four-argument form with the default component,
    // so callers need not handle component objects.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHorizontalCollageNineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHorizontalCollageNineBinding>inflateInternal(inflater, R.layout.layout_horizontal_collage_nine, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHorizontalCollageNineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHorizontalCollageNineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attachToRoot is false, so the returned root view has no parent. The caller
    // must add getRoot() to a container itself.
    return ViewDataBinding.<LayoutHorizontalCollageNineBinding>inflateInternal(inflater, R.layout.layout_horizontal_collage_nine, null, false, component);
  }

  public static LayoutHorizontalCollageNineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHorizontalCollageNineBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This casts the generic ViewDataBinding result to this type, which relies on view having been
    // inflated from layout_horizontal_collage_nine.
    return (LayoutHorizontalCollageNineBinding)bind(component, view, R.layout.layout_horizontal_collage_nine);
  }
}
