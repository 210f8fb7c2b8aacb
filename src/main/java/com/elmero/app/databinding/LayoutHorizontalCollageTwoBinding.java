/*
 * Wraps the two FrameLayout panes of the layout_horizontal_collage_two layout as typed fields. Its
 * static factories either inflate that layout or attach to a view that is already inflated. Every
 * factory passes the same layout id to ViewDataBinding, which supplies the concrete binding
 * object.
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

public abstract class LayoutHorizontalCollageTwoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout collageTwoSplitOne;

  @NonNull
  public final FrameLayout collageTwoSplitTwo;

  /**
   * The concrete subclass hands both panes in already looked up and cast, and this constructor
   * only stores them. _localFieldCount goes unchanged to the ViewDataBinding base class.
   */
  protected LayoutHorizontalCollageTwoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout collageTwoSplitOne, FrameLayout collageTwoSplitTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collageTwoSplitOne = collageTwoSplitOne;
    this.collageTwoSplitTwo = collageTwoSplitTwo;
  }

  @NonNull
  public static LayoutHorizontalCollageTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHorizontalCollageTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHorizontalCollageTwoBinding>inflateInternal(inflater, R.layout.layout_horizontal_collage_two, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHorizontalCollageTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHorizontalCollageTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attach set to false means no parent layout parameters are
    // applied, so the caller must add the returned root view to a container itself.
    return ViewDataBinding.<LayoutHorizontalCollageTwoBinding>inflateInternal(inflater, R.layout.layout_horizontal_collage_two, null, false, component);
  }

  public static LayoutHorizontalCollageTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHorizontalCollageTwoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a hierarchy inflated from this layout. The base bind call
    // resolves the binding by layout id, and the result is cast back to this type.
    return (LayoutHorizontalCollageTwoBinding)bind(component, view, R.layout.layout_horizontal_collage_two);
  }
}
