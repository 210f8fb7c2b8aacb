/*
 * Typed access to layout_token_spit_two: a guideline, a FrameLayout container and the binding of
 * the included token-number panel, each stored once in a final field. Inflate overloads without a
 * component supply DataBindingUtil's default component and forward to the deprecated ones, which
 * call ViewDataBinding.inflateInternal with this layout's id. The bind overloads wrap an existing
 * view tree the same way. LayoutTokenSpitTwoBindingImpl creates the object from its mapped slots 1
 * to 3.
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
 * Typed holder for R.layout.layout_token_spit_two: the zone container left of guideLine and the
 * included token panel right of it.
 */
public abstract class LayoutTokenSpitTwoBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideLine;

  /**
   * Slot 3 in LayoutTokenSpitTwoBindingImpl, which also registers it as a contained binding so
   * that invalidation and rebinding reach the panel.
   */
  @NonNull
  public final LayoutTokenNumberBinding llTokenSplitTwoTokenNumber;

  @NonNull
  public final FrameLayout tokenSplitTwoContainer;

  /**
   * Arguments arrive in alphabetical field order, guideLine, panel, container, which the Impl
   * matches by passing slots 2, 3, 1.
   */
  protected LayoutTokenSpitTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideLine, LayoutTokenNumberBinding llTokenSplitTwoTokenNumber,
      FrameLayout tokenSplitTwoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideLine = guideLine;
    this.llTokenSplitTwoTokenNumber = llTokenSplitTwoTokenNumber;
    this.tokenSplitTwoContainer = tokenSplitTwoContainer;
  }

  @NonNull
  public static LayoutTokenSpitTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTokenSpitTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTokenSpitTwoBinding>inflateInternal(inflater, R.layout.layout_token_spit_two, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTokenSpitTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTokenSpitTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view is returned unattached, and the
    // caller must add it.
    return ViewDataBinding.<LayoutTokenSpitTwoBinding>inflateInternal(inflater, R.layout.layout_token_spit_two, null, false, component);
  }

  public static LayoutTokenSpitTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTokenSpitTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result to this type, so the view must be the root of a layout_token_spit_two
    // inflation.
    return (LayoutTokenSpitTwoBinding)bind(component, view, R.layout.layout_token_spit_two);
  }
}
