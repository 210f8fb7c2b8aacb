/*
 * Typed holder for the views of the layout_horizontal_collage_seven resource: three frame
 * containers and two guidelines, all final after construction. The inflate overloads create a
 * fresh view tree from that resource, and the bind overloads wrap an already inflated one. The
 * variants that lack a component argument fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated variants.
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

public abstract class LayoutHorizontalCollageSevenBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout collageSevenSplitOne;

  @NonNull
  public final FrameLayout collageSevenSplitThree;

  @NonNull
  public final FrameLayout collageSevenSplitTwo;

  @NonNull
  public final Guideline guideLineOne;

  @NonNull
  public final Guideline guideLineTwo;

  protected LayoutHorizontalCollageSevenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout collageSevenSplitOne, FrameLayout collageSevenSplitThree,
      FrameLayout collageSevenSplitTwo, Guideline guideLineOne, Guideline guideLineTwo) {
    // The arguments run One, Three, Two, not in numeric order. Because all three are FrameLayouts,
    // the compiler cannot catch a swapped pair, so callers must match this order exactly.
    super(_bindingComponent, _root, _localFieldCount);
    this.collageSevenSplitOne = collageSevenSplitOne;
    this.collageSevenSplitThree = collageSevenSplitThree;
    this.collageSevenSplitTwo = collageSevenSplitTwo;
    this.guideLineOne = guideLineOne;
    this.guideLineTwo = guideLineTwo;
  }

  @NonNull
  public static LayoutHorizontalCollageSevenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This forwards to the component-taking form with the default component, which keeps both
    // paths on the same inflation code.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHorizontalCollageSevenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the new tree is attached under root. Otherwise root, when not null,
    // is used only to build layout parameters.
    return ViewDataBinding.<LayoutHorizontalCollageSevenBinding>inflateInternal(inflater, R.layout.layout_horizontal_collage_seven, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHorizontalCollageSevenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHorizontalCollageSevenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutHorizontalCollageSevenBinding>inflateInternal(inflater, R.layout.layout_horizontal_collage_seven, null, false, component);
  }

  public static LayoutHorizontalCollageSevenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHorizontalCollageSevenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This returns the binding for view, cast on the assumption that view was inflated from
    // layout_horizontal_collage_seven.
    return (LayoutHorizontalCollageSevenBinding)bind(component, view, R.layout.layout_horizontal_collage_seven);
  }
}
