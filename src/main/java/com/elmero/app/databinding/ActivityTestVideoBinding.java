/*
 * Holds typed references to the root ConstraintLayout and the WebView of the activity_test_video
 * layout, and offers static factories that either inflate that layout or attach to a view already
 * inflated from it. The overloads without a component argument fill in DataBindingUtil's default
 * component and delegate to the overloads that take one. Those hand the layout id to
 * ViewDataBinding, which builds the concrete binding behind this abstract class.
 */
package com.elmero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmero.app.R;

@SuppressWarnings("unchecked")
public abstract class ActivityTestVideoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final WebView webView;

  /**
   * Only stores the two views already resolved by the concrete subclass; _localFieldCount tells
   * ViewDataBinding how many observable fields it must track.
   */
  protected ActivityTestVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout main, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.main = main;
    this.webView = webView;
  }

  @NonNull
  public static ActivityTestVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding ViewDataBinding creates; with attachToRoot false, root
    // only supplies layout params and the view is not added to it.
    return ViewDataBinding.<ActivityTestVideoBinding>inflateInternal(inflater, R.layout.activity_test_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout_ attributes on the layout's root element are not applied to
    // the returned view.
    return ViewDataBinding.<ActivityTestVideoBinding>inflateInternal(inflater, R.layout.activity_test_video, null, false, component);
  }

  public static ActivityTestVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_test_video layout, because the
    // layout id passed here selects the binding type.
    return (ActivityTestVideoBinding)bind(component, view, R.layout.activity_test_video);
  }
}
