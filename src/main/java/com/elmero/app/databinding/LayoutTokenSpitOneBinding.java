/*
 * Typed access to layout_token_spit_one, whose one exposed member is the binding of its included
 * token-number panel. Overloads without a component fill in DataBindingUtil's default component
 * and forward to the deprecated ones, which pass this layout's id to
 * ViewDataBinding.inflateInternal or bind. The class is abstract, so the object returned is a
 * concrete subclass such as LayoutTokenSpitOneBindingImpl.
 */
package com.elmero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmero.app.R;

/**
 * Typed holder for R.layout.layout_token_spit_one: the token panel alone, over the whole screen.
 * The field is the included panel's binding.
 */
public abstract class LayoutTokenSpitOneBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTokenNumberBinding llTokenSplitOneTokenNumber;

  /**
   * LayoutTokenSpitOneBindingImpl calls this with a local field count of 1 and the binding it
   * mapped into slot 1. The field is final, so the panel binding stays fixed for this object's
   * life.
   */
  protected LayoutTokenSpitOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTokenNumberBinding llTokenSplitOneTokenNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTokenSplitOneTokenNumber = llTokenSplitOneTokenNumber;
  }

  @NonNull
  public static LayoutTokenSpitOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTokenSpitOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTokenSpitOneBinding>inflateInternal(inflater, R.layout.layout_token_spit_one, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTokenSpitOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTokenSpitOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root's layout_ attributes have no parent to
    // resolve against, and the caller must add the returned root view itself.
    return ViewDataBinding.<LayoutTokenSpitOneBinding>inflateInternal(inflater, R.layout.layout_token_spit_one, null, false, component);
  }

  public static LayoutTokenSpitOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTokenSpitOneBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_token_spit_one inflation, because the result is cast
    // to this type.
    return (LayoutTokenSpitOneBinding)bind(component, view, R.layout.layout_token_spit_one);
  }
}
