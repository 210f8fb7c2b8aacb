/*
 * Binds the fragment_token layout, whose five fields are not views but further binding objects:
 * LayoutTokenSpitOne, Two, Three, Four and VerticalTwo. A caller therefore reaches a view through
 * two steps, first a field here and then that binding's own field. Instances come from the static
 * inflate overloads, which build R.layout.fragment_token via ViewDataBinding.inflateInternal, or
 * from bind on an existing tree. The no-component forms supply
 * DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentTokenBinding extends ViewDataBinding {
  /**
   * Nested binding object, so it offers its own view fields and root rather than being a View
   * itself.
   */
  @NonNull
  public final LayoutTokenSpitFourBinding llTokenFour;

  @NonNull
  public final LayoutTokenSpitOneBinding llTokenOne;

  @NonNull
  public final LayoutTokenSpitThreeBinding llTokenThree;

  @NonNull
  public final LayoutTokenSpitTwoBinding llTokenTwo;

  @NonNull
  public final LayoutTokenSpitVerticalTwoBinding llTokenVerticalTwo;

  /**
   * Receives the five nested bindings in the order four, one, three, two and vertical-two, which
   * differs from their numbering; a subclass must pass them in this order.
   */
  protected FragmentTokenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTokenSpitFourBinding llTokenFour, LayoutTokenSpitOneBinding llTokenOne,
      LayoutTokenSpitThreeBinding llTokenThree, LayoutTokenSpitTwoBinding llTokenTwo,
      LayoutTokenSpitVerticalTwoBinding llTokenVerticalTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTokenFour = llTokenFour;
    this.llTokenOne = llTokenOne;
    this.llTokenThree = llTokenThree;
    this.llTokenTwo = llTokenTwo;
    this.llTokenVerticalTwo = llTokenVerticalTwo;
  }

  @NonNull
  public static FragmentTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so the nested bindings are created with the same component as
    // this one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTokenBinding>inflateInternal(inflater, R.layout.fragment_token, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned tree, nested layouts included, is detached because the parent is null.
    return ViewDataBinding.<FragmentTokenBinding>inflateInternal(inflater, R.layout.fragment_token, null, false, component);
  }

  public static FragmentTokenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTokenBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding found for a fragment_token tree, cast to this type, and its five nested
    // bindings come with it.
    return (FragmentTokenBinding)bind(component, view, R.layout.fragment_token);
  }
}
