/*
 * Gives typed access to the fragment_collage layout: two FrameLayout containers plus one nested
 * binding per collage layout, twelve horizontal variants (One to Twelve) and nine vertical ones
 * (One to Eight, and Ten). Every field is final and filled once by the constructor of a concrete
 * subclass. The static inflate and bind helpers pass R.layout.fragment_collage to ViewDataBinding,
 * substituting DataBindingUtil.getDefaultComponent() when no component is given. Callers reach a
 * collage's own views through the matching nested binding's fields, not through this class
 * directly.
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

@SuppressWarnings("unchecked")
public abstract class FragmentCollageBinding extends ViewDataBinding {
  /**
   * One of the two FrameLayout fields; since both share a type, the constructor's parameter order
   * alone decides which view lands here.
   */
  @NonNull
  public final FrameLayout collageHorizontalFrameContainer;

  @NonNull
  public final FrameLayout collageVerticalFrameContainer;

  /**
   * Each ll field holds a binding for another layout, not a view: its getRoot() returns that
   * layout's root, and its own fields reach that layout's children.
   */
  @NonNull
  public final LayoutHorizontalCollageEightBinding llHorizontalCollageEight;

  @NonNull
  public final LayoutHorizontalCollageElevenBinding llHorizontalCollageEleven;

  @NonNull
  public final LayoutHorizontalCollageFiveBinding llHorizontalCollageFive;

  @NonNull
  public final LayoutHorizontalCollageFourBinding llHorizontalCollageFour;

  @NonNull
  public final LayoutHorizontalCollageNineBinding llHorizontalCollageNine;

  @NonNull
  public final LayoutHorizontalCollageOneBinding llHorizontalCollageOne;

  @NonNull
  public final LayoutHorizontalCollageSevenBinding llHorizontalCollageSeven;

  @NonNull
  public final LayoutHorizontalCollageSixBinding llHorizontalCollageSix;

  @NonNull
  public final LayoutHorizontalCollageTenBinding llHorizontalCollageTen;

  @NonNull
  public final LayoutHorizontalCollageThreeBinding llHorizontalCollageThree;

  @NonNull
  public final LayoutHorizontalCollageTwelveBinding llHorizontalCollageTwelve;

  @NonNull
  public final LayoutHorizontalCollageTwoBinding llHorizontalCollageTwo;

  /**
   * The vertical set has no Nine, Eleven or Twelve field, so code choosing a vertical binding by
   * number has nothing to pick for those three values.
   */
  @NonNull
  public final LayoutVerticalCollageEightBinding llVerticalCollageEight;

  @NonNull
  public final LayoutVerticalCollageFiveBinding llVerticalCollageFive;

  @NonNull
  public final LayoutVerticalCollageFourBinding llVerticalCollageFour;

  @NonNull
  public final LayoutVerticalCollageOneBinding llVerticalCollageOne;

  @NonNull
  public final LayoutVerticalCollageSevenBinding llVerticalCollageSeven;

  @NonNull
  public final LayoutVerticalCollageSixBinding llVerticalCollageSix;

  @NonNull
  public final LayoutVerticalCollageTenBinding llVerticalCollageTen;

  @NonNull
  public final LayoutVerticalCollageThreeBinding llVerticalCollageThree;

  @NonNull
  public final LayoutVerticalCollageTwoBinding llVerticalCollageTwo;

  /**
   * Parameters follow the field order: the two containers, then the horizontal bindings sorted by
   * name (Eight, Eleven, Five, and so on), then the vertical ones sorted the same way. Each nested
   * binding has its own type, so a mix-up among them fails to compile. The two FrameLayouts share
   * a type and would compile even if swapped.
   */
  protected FragmentCollageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout collageHorizontalFrameContainer, FrameLayout collageVerticalFrameContainer,
      LayoutHorizontalCollageEightBinding llHorizontalCollageEight,
      LayoutHorizontalCollageElevenBinding llHorizontalCollageEleven,
      LayoutHorizontalCollageFiveBinding llHorizontalCollageFive,
      LayoutHorizontalCollageFourBinding llHorizontalCollageFour,
      LayoutHorizontalCollageNineBinding llHorizontalCollageNine,
      LayoutHorizontalCollageOneBinding llHorizontalCollageOne,
      LayoutHorizontalCollageSevenBinding llHorizontalCollageSeven,
      LayoutHorizontalCollageSixBinding llHorizontalCollageSix,
      LayoutHorizontalCollageTenBinding llHorizontalCollageTen,
      LayoutHorizontalCollageThreeBinding llHorizontalCollageThree,
      LayoutHorizontalCollageTwelveBinding llHorizontalCollageTwelve,
      LayoutHorizontalCollageTwoBinding llHorizontalCollageTwo,
      LayoutVerticalCollageEightBinding llVerticalCollageEight,
      LayoutVerticalCollageFiveBinding llVerticalCollageFive,
      LayoutVerticalCollageFourBinding llVerticalCollageFour,
      LayoutVerticalCollageOneBinding llVerticalCollageOne,
      LayoutVerticalCollageSevenBinding llVerticalCollageSeven,
      LayoutVerticalCollageSixBinding llVerticalCollageSix,
      LayoutVerticalCollageTenBinding llVerticalCollageTen,
      LayoutVerticalCollageThreeBinding llVerticalCollageThree,
      LayoutVerticalCollageTwoBinding llVerticalCollageTwo) {
    // _localFieldCount sizes ViewDataBinding's table of observed fields for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.collageHorizontalFrameContainer = collageHorizontalFrameContainer;
    this.collageVerticalFrameContainer = collageVerticalFrameContainer;
    this.llHorizontalCollageEight = llHorizontalCollageEight;
    this.llHorizontalCollageEleven = llHorizontalCollageEleven;
    this.llHorizontalCollageFive = llHorizontalCollageFive;
    this.llHorizontalCollageFour = llHorizontalCollageFour;
    this.llHorizontalCollageNine = llHorizontalCollageNine;
    this.llHorizontalCollageOne = llHorizontalCollageOne;
    this.llHorizontalCollageSeven = llHorizontalCollageSeven;
    this.llHorizontalCollageSix = llHorizontalCollageSix;
    this.llHorizontalCollageTen = llHorizontalCollageTen;
    this.llHorizontalCollageThree = llHorizontalCollageThree;
    this.llHorizontalCollageTwelve = llHorizontalCollageTwelve;
    this.llHorizontalCollageTwo = llHorizontalCollageTwo;
    this.llVerticalCollageEight = llVerticalCollageEight;
    this.llVerticalCollageFive = llVerticalCollageFive;
    this.llVerticalCollageFour = llVerticalCollageFour;
    this.llVerticalCollageOne = llVerticalCollageOne;
    this.llVerticalCollageSeven = llVerticalCollageSeven;
    this.llVerticalCollageSix = llVerticalCollageSix;
    this.llVerticalCollageTen = llVerticalCollageTen;
    this.llVerticalCollageThree = llVerticalCollageThree;
    this.llVerticalCollageTwo = llVerticalCollageTwo;
  }

  @NonNull
  public static FragmentCollageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not pass one; with attachToRoot true the view
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells ViewDataBinding which concrete binding to create; the result's getRoot()
    // is the inflated layout's root even when it is attached.
    return ViewDataBinding.<FragmentCollageBinding>inflateInternal(inflater, R.layout.fragment_collage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCollageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout_ attributes on the layout's root element are not applied to
    // the returned view.
    return ViewDataBinding.<FragmentCollageBinding>inflateInternal(inflater, R.layout.fragment_collage, null, false, component);
  }

  public static FragmentCollageBinding bind(@NonNull View view) {
    // Binds an existing view tree using the default component; view should be the root inflated
    // from fragment_collage.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCollageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast matches only when view came from fragment_collage, because this layout id decides
    // the binding type ViewDataBinding returns.
    return (FragmentCollageBinding)bind(component, view, R.layout.fragment_collage);
  }
}
