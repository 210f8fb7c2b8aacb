/*
 * Exposes the 22 views of the fragment_airbnb layout as public final fields: cards, image views, a
 * shapeable image, linear layouts, a Guideline, a RecyclerView and many AppCompatTextViews. Static
 * inflate and bind helpers create or attach the binding. The constructor only stores references;
 * FragmentAirbnbBindingImpl resolves them from the view tree and passes them in. Overloads without
 * a component argument substitute DataBindingUtil.getDefaultComponent() before delegating to the
 * ones that take a component. Those call into ViewDataBinding with R.layout.fragment_airbnb, which
 * picks the concrete class.
 */
package com.elmero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmero.app.R;

@SuppressWarnings("unchecked")
public abstract class FragmentAirbnbBinding extends ViewDataBinding {
  @NonNull
  public final CardView clCheckIn;

  @NonNull
  public final CardView clCheckOut;

  @NonNull
  public final ConstraintLayout clWifiDetails;

  /**
   * frameContainer is the layout's root view itself: the subclass fills it from bindings slot 0,
   * where the root is stored.
   */
  @NonNull
  public final FrameLayout frameContainer;

  /**
   * A ConstraintLayout Guideline only positions other views and draws nothing itself.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final ShapeableImageView ivGuestPhoto;

  @NonNull
  public final AppCompatImageView ivQrCode;

  @NonNull
  public final AppCompatImageView ivWifiQrCode;

  @NonNull
  public final LinearLayout llQrCode;

  @NonNull
  public final LinearLayout llWifiQrCode;

  /**
   * Only the view reference is held here; setting an adapter and layout manager is up to the code
   * that uses the binding.
   */
  @NonNull
  public final RecyclerView rvWeatherForecast;

  @NonNull
  public final AppCompatTextView tvCheckInTime;

  @NonNull
  public final AppCompatTextView tvCheckOutTime;

  @NonNull
  public final AppCompatTextView tvCurrentDate;

  @NonNull
  public final AppCompatTextView tvCurrentTime;

  @NonNull
  public final AppCompatTextView tvGuestName;

  @NonNull
  public final AppCompatTextView tvQRType;

  @NonNull
  public final AppCompatTextView tvWelcome;

  @NonNull
  public final AppCompatTextView tvWelcomeMessage;

  @NonNull
  public final AppCompatTextView tvWifiName;

  @NonNull
  public final AppCompatTextView tvWifiPassword;

  /**
   * Arguments arrive in the declared order, which is alphabetical by field name. Many share the
   * type AppCompatTextView, so passing two of them in swapped positions would still compile but
   * bind the wrong views.
   */
  protected FragmentAirbnbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView clCheckIn, CardView clCheckOut, ConstraintLayout clWifiDetails,
      FrameLayout frameContainer, Guideline guideLine, AppCompatImageView ivBackground,
      ShapeableImageView ivGuestPhoto, AppCompatImageView ivQrCode,
      AppCompatImageView ivWifiQrCode, LinearLayout llQrCode, LinearLayout llWifiQrCode,
      RecyclerView rvWeatherForecast, AppCompatTextView tvCheckInTime,
      AppCompatTextView tvCheckOutTime, AppCompatTextView tvCurrentDate,
      AppCompatTextView tvCurrentTime, AppCompatTextView tvGuestName, AppCompatTextView tvQRType,
      AppCompatTextView tvWelcome, AppCompatTextView tvWelcomeMessage, AppCompatTextView tvWifiName,
      AppCompatTextView tvWifiPassword) {
    // _localFieldCount sizes ViewDataBinding's table of observed fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clCheckIn = clCheckIn;
    this.clCheckOut = clCheckOut;
    this.clWifiDetails = clWifiDetails;
    this.frameContainer = frameContainer;
    this.guideLine = guideLine;
    this.ivBackground = ivBackground;
    this.ivGuestPhoto = ivGuestPhoto;
    this.ivQrCode = ivQrCode;
    this.ivWifiQrCode = ivWifiQrCode;
    this.llQrCode = llQrCode;
    this.llWifiQrCode = llWifiQrCode;
    this.rvWeatherForecast = rvWeatherForecast;
    this.tvCheckInTime = tvCheckInTime;
    this.tvCheckOutTime = tvCheckOutTime;
    this.tvCurrentDate = tvCurrentDate;
    this.tvCurrentTime = tvCurrentTime;
    this.tvGuestName = tvGuestName;
    this.tvQRType = tvQRType;
    this.tvWelcome = tvWelcome;
    this.tvWelcomeMessage = tvWelcomeMessage;
    this.tvWifiName = tvWifiName;
    this.tvWifiPassword = tvWifiPassword;
  }

  @NonNull
  public static FragmentAirbnbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAirbnbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; the returned binding's getRoot()
    // is still the layout's FrameLayout.
    return ViewDataBinding.<FragmentAirbnbBinding>inflateInternal(inflater, R.layout.fragment_airbnb, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAirbnbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAirbnbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout_ attributes on the root FrameLayout are ignored until the view
    // is added somewhere.
    return ViewDataBinding.<FragmentAirbnbBinding>inflateInternal(inflater, R.layout.fragment_airbnb, null, false, component);
  }

  public static FragmentAirbnbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAirbnbBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root inflated from fragment_airbnb so that the binding ViewDataBinding
    // returns matches this cast.
    return (FragmentAirbnbBinding)bind(component, view, R.layout.fragment_airbnb);
  }
}
