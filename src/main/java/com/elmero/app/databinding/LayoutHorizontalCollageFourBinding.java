/*
 * Typed holder for the views of the layout_horizontal_collage_four resource: two frame containers
 * and a guideline. The inflate overloads build a new view tree from that resource, while bind
 * wraps a tree that already exists. Each shorter overload forwards to a component-taking one,
 * passing DataBindingUtil's default component.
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

public abstract class LayoutHorizontalCollageFourBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout collageFourSplitOne;

  @NonNull
  public final FrameLayout collageFourSplitTwo;

  @NonNull
  public final Guideline guideLine;

  protected LayoutHorizontalCollageFourBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout collageFourSplitOne, FrameLayout collageFourSplitTwo,
      Guideline guideLine) {
    // The base class receives the binding component and the root here. The three view references
    // are stored once and, being final, cannot be swapped later.
    super(_bindingComponent, _root, _localFieldCount);
    this.collageFourSplitOne = collageFourSplitOne;
    this.collageFourSplitTwo = collageFourSplitTwo;
    this.guideLine = guideLine;
  }

  @NonNull
  public static LayoutHorizontalCollageFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHorizontalCollageFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters, and a null root leaves them unresolved.
    return ViewDataBinding.<LayoutHorizontalCollageFourBinding>inflateInternal(inflater, R.layout.layout_horizontal_collage_four, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHorizontalCollageFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHorizontalCollageFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutHorizontalCollageFourBinding>inflateInternal(inflater, R.layout.layout_horizontal_collage_four, null, false, component);
  }

  public static LayoutHorizontalCollageFourBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHorizontalCollageFourBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view came from layout_horizontal_collage_four, because a view from another
    // layout does not produce this type.
    return (LayoutHorizontalCollageFourBinding)bind(component, view, R.layout.layout_horizontal_collage_four);
  }
}
