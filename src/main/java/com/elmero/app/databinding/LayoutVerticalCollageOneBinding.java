/*
 * Exposes the single FrameLayout of layout_vertical_collage_one as a final field, with no
 * guideline, and offers static inflate and bind entry points. Each overload without a component
 * argument passes DataBindingUtil.getDefaultComponent() to its deprecated twin, which calls the
 * ViewDataBinding helpers with this layout id.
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

/**
 * Holds the single frame slot of layout_vertical_collage_one.
 */
public abstract class LayoutVerticalCollageOneBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout verticalCollageOneSplitOne;

  /**
   * The one frame is stored as given, without checks; a subclass passes it after the field count.
   */
  protected LayoutVerticalCollageOneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout verticalCollageOneSplitOne) {
    super(_bindingComponent, _root, _localFieldCount);
    this.verticalCollageOneSplitOne = verticalCollageOneSplitOne;
  }

  @NonNull
  public static LayoutVerticalCollageOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVerticalCollageOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null parent supplies layout params; the root joins that parent only when attachToRoot
    // is true.
    return ViewDataBinding.<LayoutVerticalCollageOneBinding>inflateInternal(inflater, R.layout.layout_vertical_collage_one, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutVerticalCollageOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVerticalCollageOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root is left unattached and without parent layout params.
    return ViewDataBinding.<LayoutVerticalCollageOneBinding>inflateInternal(inflater, R.layout.layout_vertical_collage_one, null, false, component);
  }

  public static LayoutVerticalCollageOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVerticalCollageOneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast fails with ClassCastException for a binding of another type.
    return (LayoutVerticalCollageOneBinding)bind(component, view, R.layout.layout_vertical_collage_one);
  }
}
