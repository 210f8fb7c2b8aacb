/*
 * Typed holder for the views of the layout_horizontal_collage_ten resource: four frame containers
 * and two guidelines. inflate creates the views from that resource and returns the holder, while
 * bind wraps views that already exist. Every overload without a component argument forwards with
 * DataBindingUtil.getDefaultComponent(), so the deprecated component-taking overloads do the
 * actual work.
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

public abstract class LayoutHorizontalCollageTenBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout collageTenSplitFour;

  @NonNull
  public final FrameLayout collageTenSplitOne;

  @NonNull
  public final FrameLayout collageTenSplitThree;

  @NonNull
  public final FrameLayout collageTenSplitTwo;

  @NonNull
  public final Guideline guideLineOne;

  @NonNull
  public final Guideline guideLineTwo;

  protected LayoutHorizontalCollageTenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout collageTenSplitFour, FrameLayout collageTenSplitOne,
      FrameLayout collageTenSplitThree, FrameLayout collageTenSplitTwo, Guideline guideLineOne,
      Guideline guideLineTwo) {
    // The four containers arrive in the order Four, One, Three, Two. They share one type, so a
    // caller passing them positionally must keep that order, or each field points at a different
    // container than its name suggests.
    super(_bindingComponent, _root, _localFieldCount);
    this.collageTenSplitFour = collageTenSplitFour;
    this.collageTenSplitOne = collageTenSplitOne;
    this.collageTenSplitThree = collageTenSplitThree;
    this.collageTenSplitTwo = collageTenSplitTwo;
    this.guideLineOne = guideLineOne;
    this.guideLineTwo = guideLineTwo;
  }

  @NonNull
  public static LayoutHorizontalCollageTenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates with the default component, so the result matches the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHorizontalCollageTenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHorizontalCollageTenBinding>inflateInternal(inflater, R.layout.layout_horizontal_collage_ten, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHorizontalCollageTenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHorizontalCollageTenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attachToRoot return a parentless tree. Its top-level layout parameters
    // stay unresolved until the caller adds it somewhere.
    return ViewDataBinding.<LayoutHorizontalCollageTenBinding>inflateInternal(inflater, R.layout.layout_horizontal_collage_ten, null, false, component);
  }

  public static LayoutHorizontalCollageTenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHorizontalCollageTenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This casts the generic result, which is correct only when view was inflated from
    // layout_horizontal_collage_ten.
    return (LayoutHorizontalCollageTenBinding)bind(component, view, R.layout.layout_horizontal_collage_ten);
  }
}
