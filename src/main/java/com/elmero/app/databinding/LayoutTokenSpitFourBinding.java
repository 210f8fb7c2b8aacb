/*
 * Holds typed references for a layout that pairs an included token panel with a container beside a
 * guideline. The inflate and bind overloads all reach R.layout.layout_token_spit_four through the
 * base factory methods. The protected constructor keeps the guideline, the nested token binding
 * and the container as final fields.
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
 * Typed holder for R.layout.layout_token_spit_four: the included token panel left of guideLine and
 * the zone container right of it.
 */
public abstract class LayoutTokenSpitFourBinding extends ViewDataBinding {
  /**
   * Guideline that divides the included panel from the container.
   */
  @NonNull
  public final Guideline guideLine;

  /**
   * Binding of the included token layout; the subclass takes it from slot 1 and rebinds it with
   * this binding.
   */
  @NonNull
  public final LayoutTokenNumberBinding llTokenSplitFourTokenNumber;

  /**
   * Container the subclass fills from slot 3.
   */
  @NonNull
  public final FrameLayout tokenSplitFourContainer;

  /**
   * Parameters are in alphabetical field order, matching how the subclass casts its slots.
   */
  protected LayoutTokenSpitFourBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideLine, LayoutTokenNumberBinding llTokenSplitFourTokenNumber,
      FrameLayout tokenSplitFourContainer) {
    // The subclass passes 1 here, the one observed slot used for the nested token binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.guideLine = guideLine;
    this.llTokenSplitFourTokenNumber = llTokenSplitFourTokenNumber;
    this.tokenSplitFourContainer = tokenSplitFourContainer;
  }

  @NonNull
  public static LayoutTokenSpitFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTokenSpitFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; root's layout params apply when root is given.
    return ViewDataBinding.<LayoutTokenSpitFourBinding>inflateInternal(inflater, R.layout.layout_token_spit_four, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTokenSpitFourBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the view is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTokenSpitFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTokenSpitFourBinding>inflateInternal(inflater, R.layout.layout_token_spit_four, null, false, component);
  }

  public static LayoutTokenSpitFourBinding bind(@NonNull View view) {
    // The view must be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTokenSpitFourBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding from the base bind to this type.
    return (LayoutTokenSpitFourBinding)bind(component, view, R.layout.layout_token_spit_four);
  }
}
