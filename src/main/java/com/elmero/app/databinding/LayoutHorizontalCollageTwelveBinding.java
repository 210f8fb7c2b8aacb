/*
 * Typed holder for the views of the layout_horizontal_collage_twelve resource: three frame
 * containers and two guidelines. inflate creates the tree from that resource, and bind wraps a
 * tree inflated earlier. The overloads without a component argument forward to the deprecated
 * ones, passing DataBindingUtil.getDefaultComponent(), so all creation goes through
 * inflateInternal or the base bind.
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

public abstract class LayoutHorizontalCollageTwelveBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout collageTwelveSplitOne;

  @NonNull
  public final FrameLayout collageTwelveSplitThree;

  @NonNull
  public final FrameLayout collageTwelveSplitTwo;

  @NonNull
  public final Guideline guideLineOne;

  @NonNull
  public final Guideline guideLineTwo;

  protected LayoutHorizontalCollageTwelveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout collageTwelveSplitOne,
      FrameLayout collageTwelveSplitThree, FrameLayout collageTwelveSplitTwo, Guideline guideLineOne,
      Guideline guideLineTwo) {
    // The containers are passed in the order One, Three, Two. They share a type, so mixing up the
    // order would silently assign the wrong container to a field.
    super(_bindingComponent, _root, _localFieldCount);
    this.collageTwelveSplitOne = collageTwelveSplitOne;
    this.collageTwelveSplitThree = collageTwelveSplitThree;
    this.collageTwelveSplitTwo = collageTwelveSplitTwo;
    this.guideLineOne = guideLineOne;
    this.guideLineTwo = guideLineTwo;
  }

  @NonNull
  public static LayoutHorizontalCollageTwelveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This forwards with the default component, giving the same result as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHorizontalCollageTwelveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the tree is attached under root. If it is false, root serves only to
    // build layout parameters.
    return ViewDataBinding.<LayoutHorizontalCollageTwelveBinding>inflateInternal(inflater, R.layout.layout_horizontal_collage_twelve, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHorizontalCollageTwelveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHorizontalCollageTwelveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutHorizontalCollageTwelveBinding>inflateInternal(inflater, R.layout.layout_horizontal_collage_twelve, null, false, component);
  }

  public static LayoutHorizontalCollageTwelveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHorizontalCollageTwelveBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This casts to this type, which is valid only when view was inflated from
    // layout_horizontal_collage_twelve.
    return (LayoutHorizontalCollageTwelveBinding)bind(component, view, R.layout.layout_horizontal_collage_twelve);
  }
}
