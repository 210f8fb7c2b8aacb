/*
 * Exposes the five views of the fragment_qr_code layout (a button, a guideline, an image, and two
 * text views) as final typed fields. Instances come from the static inflate and bind overloads.
 * The overloads with a component parameter pass R.layout.fragment_qr_code to ViewDataBinding, and
 * the shorter overloads delegate to them with DataBindingUtil.getDefaultComponent().
 */
package com.elmero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmero.app.R;

public abstract class FragmentQrCodeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGuest;

  /**
   * A ConstraintLayout Guideline draws nothing itself; it only gives other views in the layout a
   * line to constrain against.
   */
  @NonNull
  public final Guideline guide;

  @NonNull
  public final ShapeableImageView qrImage;

  @NonNull
  public final AppCompatTextView qrText;

  @NonNull
  public final AppCompatTextView tvVersion;

  /**
   * The argument order here must match the order the subclass passes views in, because two
   * parameters share the type AppCompatTextView and a swap would still compile.
   */
  protected FragmentQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGuest, Guideline guide, ShapeableImageView qrImage, AppCompatTextView qrText,
      AppCompatTextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGuest = btnGuest;
    this.guide = guide;
    this.qrImage = qrImage;
    this.qrText = qrText;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static FragmentQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component; root is still used for
    // layout params even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is also added to root, but either way the value returned
    // is the binding, not root.
    return ViewDataBinding.<FragmentQrCodeBinding>inflateInternal(inflater, R.layout.fragment_qr_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQrCodeBinding>inflateInternal(inflater, R.layout.fragment_qr_code, null, false, component);
  }

  public static FragmentQrCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQrCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated fragment_qr_code tree by layout id and casts it
    // to this type.
    return (FragmentQrCodeBinding)bind(component, view, R.layout.fragment_qr_code);
  }
}
