/*
 * Holds typed references to the views of a four-cell token layout and creates instances through
 * static factory methods. Each inflate overload ends in inflateInternal with
 * R.layout.layout_token_number, and each bind overload ends in the base bind with that same layout
 * id. The concrete subclass picks the views out of the inflated tree and passes them to the
 * protected constructor, which stores each one in a final field. The layout can also be nested:
 * another binding holds one of these as a field and drives its invalidation and rebinding.
 */
package com.elmero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmero.app.R;

/**
 * Typed holder for R.layout.layout_token_number: four token cells, each a ConstraintLayout with a
 * title, a number and a ready line, arranged around the vGuide and hGuide guidelines.
 */
public abstract class LayoutTokenNumberBinding extends ViewDataBinding {
  /**
   * Horizontal guideline; the subclass constructor fills it from slot 2.
   */
  @NonNull
  public final Guideline hGuide;

  /**
   * Container of the fourth cell, set from slot 15.
   */
  @NonNull
  public final ConstraintLayout llTokenFour;

  @NonNull
  public final ConstraintLayout llTokenOne;

  @NonNull
  public final ConstraintLayout llTokenThree;

  @NonNull
  public final ConstraintLayout llTokenTwo;

  /**
   * The "ready" text views come from slots 6, 10, 14 and 18 for cells one to four.
   */
  @NonNull
  public final AppCompatTextView tvReadyFour;

  @NonNull
  public final AppCompatTextView tvReadyOne;

  @NonNull
  public final AppCompatTextView tvReadyThree;

  @NonNull
  public final AppCompatTextView tvReadyTwo;

  /**
   * Title text views come from slots 4, 8, 12 and 16 for cells one to four.
   */
  @NonNull
  public final AppCompatTextView tvTitleFour;

  @NonNull
  public final AppCompatTextView tvTitleOne;

  @NonNull
  public final AppCompatTextView tvTitleThree;

  @NonNull
  public final AppCompatTextView tvTitleTwo;

  /**
   * Token number text views come from slots 5, 9, 13 and 17 for cells one to four.
   */
  @NonNull
  public final AppCompatTextView tvTokenFour;

  @NonNull
  public final AppCompatTextView tvTokenOne;

  @NonNull
  public final AppCompatTextView tvTokenThree;

  @NonNull
  public final AppCompatTextView tvTokenTwo;

  /**
   * Vertical guideline, set from slot 1.
   */
  @NonNull
  public final Guideline vGuide;

  /**
   * Parameters follow the field names in alphabetical order, which is the order the subclass casts
   * its slots in.
   */
  protected LayoutTokenNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline hGuide, ConstraintLayout llTokenFour, ConstraintLayout llTokenOne,
      ConstraintLayout llTokenThree, ConstraintLayout llTokenTwo, AppCompatTextView tvReadyFour,
      AppCompatTextView tvReadyOne, AppCompatTextView tvReadyThree, AppCompatTextView tvReadyTwo,
      AppCompatTextView tvTitleFour, AppCompatTextView tvTitleOne, AppCompatTextView tvTitleThree,
      AppCompatTextView tvTitleTwo, AppCompatTextView tvTokenFour, AppCompatTextView tvTokenOne,
      AppCompatTextView tvTokenThree, AppCompatTextView tvTokenTwo, Guideline vGuide) {
    // The count passed through says how many observed-field slots the base class reserves.
    super(_bindingComponent, _root, _localFieldCount);
    this.hGuide = hGuide;
    this.llTokenFour = llTokenFour;
    this.llTokenOne = llTokenOne;
    this.llTokenThree = llTokenThree;
    this.llTokenTwo = llTokenTwo;
    this.tvReadyFour = tvReadyFour;
    this.tvReadyOne = tvReadyOne;
    this.tvReadyThree = tvReadyThree;
    this.tvReadyTwo = tvReadyTwo;
    this.tvTitleFour = tvTitleFour;
    this.tvTitleOne = tvTitleOne;
    this.tvTitleThree = tvTitleThree;
    this.tvTitleTwo = tvTitleTwo;
    this.tvTokenFour = tvTokenFour;
    this.tvTokenOne = tvTokenOne;
    this.tvTokenThree = tvTokenThree;
    this.tvTokenTwo = tvTokenTwo;
    this.vGuide = vGuide;
  }

  @NonNull
  public static LayoutTokenNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, if one was set, for the new binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTokenNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; when root is given, its layout params apply to
    // the new view, attached or not per attachToRoot.
    return ViewDataBinding.<LayoutTokenNumberBinding>inflateInternal(inflater, R.layout.layout_token_number, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTokenNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root layout attributes are not applied and the view is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTokenNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTokenNumberBinding>inflateInternal(inflater, R.layout.layout_token_number, null, false, component);
  }

  /**
   * The view must be the root of an inflated layout_token_number.
   */
  public static LayoutTokenNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTokenNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding, so the result is cast to this type.
    return (LayoutTokenNumberBinding)bind(component, view, R.layout.layout_token_number);
  }
}
