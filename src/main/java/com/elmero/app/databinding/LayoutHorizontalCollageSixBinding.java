/*
 * Typed holder for the layout_horizontal_collage_six resource, exposing two frame containers and
 * one guideline. Instances come from inflate, which creates the views from the resource, or from
 * bind, which attaches to an existing view tree. The overloads without a component forward to the
 * deprecated ones using DataBindingUtil's default component.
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

public abstract class LayoutHorizontalCollageSixBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout collageSixSplitOne;

  @NonNull
  public final FrameLayout collageSixSplitTwo;

  @NonNull
  public final Guideline guideLine;

  protected LayoutHorizontalCollageSixBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout collageSixSplitOne, FrameLayout collageSixSplitTwo,
      Guideline guideLine) {
    // The base class keeps the component, root and local field count. The three views below are
    // fixed for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.collageSixSplitOne = collageSixSplitOne;
    this.collageSixSplitTwo = collageSixSplitTwo;
    this.guideLine = guideLine;
  }

  @NonNull
  public static LayoutHorizontalCollageSixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This gives the same result as passing DataBindingUtil.getDefaultComponent() explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHorizontalCollageSixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHorizontalCollageSixBinding>inflateInternal(inflater, R.layout.layout_horizontal_collage_six, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHorizontalCollageSixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHorizontalCollageSixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root and no attachment, the returned tree is detached and has no parent layout
    // parameters. It must be added to a container before it is shown.
    return ViewDataBinding.<LayoutHorizontalCollageSixBinding>inflateInternal(inflater, R.layout.layout_horizontal_collage_six, null, false, component);
  }

  public static LayoutHorizontalCollageSixBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHorizontalCollageSixBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is only valid for a view inflated from layout_horizontal_collage_six.
    return (LayoutHorizontalCollageSixBinding)bind(component, view, R.layout.layout_horizontal_collage_six);
  }
}
