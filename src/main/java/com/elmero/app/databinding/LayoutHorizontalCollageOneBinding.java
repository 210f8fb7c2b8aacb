/*
 * Typed holder for the layout_horizontal_collage_one resource, which exposes a single frame
 * container. inflate creates the view tree and returns the holder, and bind wraps an existing
 * tree. The overloads without a component argument supply DataBindingUtil's default one and
 * forward to the deprecated overloads that take it.
 */
package com.elmero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmero.app.R;

public abstract class LayoutHorizontalCollageOneBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout collageOneSplitOne;

  protected LayoutHorizontalCollageOneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout collageOneSplitOne) {
    // _localFieldCount goes to the base class, which tracks that many observable variables. The
    // container reference is set once and stays final.
    super(_bindingComponent, _root, _localFieldCount);
    this.collageOneSplitOne = collageOneSplitOne;
  }

  @NonNull
  public static LayoutHorizontalCollageOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHorizontalCollageOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree becomes a child of root. When it is false, root
    // only supplies layout parameters for the tree.
    return ViewDataBinding.<LayoutHorizontalCollageOneBinding>inflateInternal(inflater, R.layout.layout_horizontal_collage_one, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHorizontalCollageOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHorizontalCollageOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutHorizontalCollageOneBinding>inflateInternal(inflater, R.layout.layout_horizontal_collage_one, null, false, component);
  }

  public static LayoutHorizontalCollageOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHorizontalCollageOneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from layout_horizontal_collage_one.
    return (LayoutHorizontalCollageOneBinding)bind(component, view, R.layout.layout_horizontal_collage_one);
  }
}
