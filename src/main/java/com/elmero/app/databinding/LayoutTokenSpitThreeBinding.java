/*
 * Typed access to layout_token_spit_three: a guideline, a FrameLayout container and the binding of
 * the included token-number panel, each a final field set once by the constructor. Overloads
 * without a component add DataBindingUtil's default component and delegate to the deprecated ones,
 * which hand this layout's id to ViewDataBinding.inflateInternal or bind.
 * LayoutTokenSpitThreeBindingImpl builds the object from the slots it maps: container 1, guideline
 * 2, panel 3.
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
 * Typed holder for R.layout.layout_token_spit_three: the zone container left of guideLine and the
 * included token panel right of it.
 */
public abstract class LayoutTokenSpitThreeBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final LayoutTokenNumberBinding llTokenSplitThreeTokenNumber;

  /**
   * LayoutTokenSpitThreeBindingImpl fills this from slot 1, which it maps from
   * R.id.tokenSplitThreeContainer.
   */
  @NonNull
  public final FrameLayout tokenSplitThreeContainer;

  /**
   * Parameters follow alphabetical field order, so the Impl passes slots 2, 3 and then 1. Changing
   * this order means changing the Impl's argument list and casts with it.
   */
  protected LayoutTokenSpitThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideLine, LayoutTokenNumberBinding llTokenSplitThreeTokenNumber,
      FrameLayout tokenSplitThreeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideLine = guideLine;
    this.llTokenSplitThreeTokenNumber = llTokenSplitThreeTokenNumber;
    this.tokenSplitThreeContainer = tokenSplitThreeContainer;
  }

  @NonNull
  public static LayoutTokenSpitThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTokenSpitThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTokenSpitThreeBinding>inflateInternal(inflater, R.layout.layout_token_spit_three, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTokenSpitThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTokenSpitThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller places the returned root view.
    return ViewDataBinding.<LayoutTokenSpitThreeBinding>inflateInternal(inflater, R.layout.layout_token_spit_three, null, false, component);
  }

  public static LayoutTokenSpitThreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTokenSpitThreeBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must be the root inflated from
    // layout_token_spit_three.
    return (LayoutTokenSpitThreeBinding)bind(component, view, R.layout.layout_token_spit_three);
  }
}
