/*
 * Wraps the fragment_single_website layout, exposing its root FrameLayout and a WebView as final
 * fields. The static inflate methods create the tree through ViewDataBinding.inflateInternal with
 * R.layout.fragment_single_website, and the bind methods attach to a tree that was already
 * inflated. The overloads without a component parameter delegate with
 * DataBindingUtil.getDefaultComponent().
 */
package com.elmero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmero.app.R;

public abstract class FragmentSingleWebsiteBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  /**
   * The binding only holds the reference; any page loading or WebView settings are up to the
   * caller.
   */
  @NonNull
  public final WebView webview;

  /**
   * Takes the container and web view found in the inflated tree and stores them for direct access.
   */
  protected FragmentSingleWebsiteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameContainer, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.webview = webview;
  }

  @NonNull
  public static FragmentSingleWebsiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which is null unless one was registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSingleWebsiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSingleWebsiteBinding>inflateInternal(inflater, R.layout.fragment_single_website, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSingleWebsiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSingleWebsiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result has no parent and no parent layout params, because root is null here.
    return ViewDataBinding.<FragmentSingleWebsiteBinding>inflateInternal(inflater, R.layout.fragment_single_website, null, false, component);
  }

  public static FragmentSingleWebsiteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSingleWebsiteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding associated with a fragment_single_website tree; the cast fails if the
    // view came from another layout with a different binding type.
    return (FragmentSingleWebsiteBinding)bind(component, view, R.layout.fragment_single_website);
  }
}
