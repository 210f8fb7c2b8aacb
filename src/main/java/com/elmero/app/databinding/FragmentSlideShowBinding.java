/*
 * Gives typed access to the fragment_slide_show layout: a root FrameLayout, a BlurView and two
 * image views. The static inflate overloads build that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing inflated tree. The
 * no-component variants insert DataBindingUtil.getDefaultComponent() and forward.
 * FragmentStaticSlideshowBinding declares the same field names and types, but it is a separate
 * class for a separate layout id.
 */
package com.elmero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmero.app.R;

import eightbitlab.com.blurview.BlurView;

public abstract class FragmentSlideShowBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  /**
   * BlurView from the blurview library; its name pairs it with slideShowPhotoBlur, the second
   * image view, rather than with slideShowPhoto.
   */
  @NonNull
  public final BlurView slideShowBlurView;

  @NonNull
  public final AppCompatImageView slideShowPhoto;

  @NonNull
  public final AppCompatImageView slideShowPhotoBlur;

  /**
   * Parameter order matters because slideShowPhoto and slideShowPhotoBlur share the type
   * AppCompatImageView, so passing them in the wrong order would still compile.
   */
  protected FragmentSlideShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, BlurView slideShowBlurView, AppCompatImageView slideShowPhoto,
      AppCompatImageView slideShowPhotoBlur) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.slideShowBlurView = slideShowBlurView;
    this.slideShowPhoto = slideShowPhoto;
    this.slideShowPhotoBlur = slideShowPhotoBlur;
  }

  @NonNull
  public static FragmentSlideShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, null unless registered through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSlideShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSlideShowBinding>inflateInternal(inflater, R.layout.fragment_slide_show, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSlideShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSlideShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the caller receives a detached root without parent layout params.
    return ViewDataBinding.<FragmentSlideShowBinding>inflateInternal(inflater, R.layout.fragment_slide_show, null, false, component);
  }

  public static FragmentSlideShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSlideShowBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for a tree inflated from fragment_slide_show; a tree from
    // fragment_static_slideshow has the same field names but yields a different binding type.
    return (FragmentSlideShowBinding)bind(component, view, R.layout.fragment_slide_show);
  }
}
