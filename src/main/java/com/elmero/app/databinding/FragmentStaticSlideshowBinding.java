/*
 * Holds the views of the fragment_static_slideshow layout: a root FrameLayout, a BlurView and two
 * image views, with the same names and types as FragmentSlideShowBinding. The two classes share no
 * common type below ViewDataBinding, so a variable of one cannot hold the other, and code that
 * handles both must handle them separately. The inflate overloads build
 * R.layout.fragment_static_slideshow, and the bind overloads wrap an existing tree of it. The
 * shorter overloads supply DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentStaticSlideshowBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Blur view for this layout; its name pairs it with slideShowPhotoBlur, which is kept apart from
   * slideShowPhoto.
   */
  @NonNull
  public final BlurView slideShowBlurView;

  @NonNull
  public final AppCompatImageView slideShowPhoto;

  @NonNull
  public final AppCompatImageView slideShowPhotoBlur;

  /**
   * The two AppCompatImageView parameters are told apart only by position, so callers must pass
   * the sharp photo before the blurred one.
   */
  protected FragmentStaticSlideshowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameContainer, BlurView slideShowBlurView,
      AppCompatImageView slideShowPhoto, AppCompatImageView slideShowPhotoBlur) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.slideShowBlurView = slideShowBlurView;
    this.slideShowPhoto = slideShowPhoto;
    this.slideShowPhotoBlur = slideShowPhotoBlur;
  }

  @NonNull
  public static FragmentStaticSlideshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, leaving root and attachToRoot to decide where the view
    // is placed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStaticSlideshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStaticSlideshowBinding>inflateInternal(inflater, R.layout.fragment_static_slideshow, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStaticSlideshowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStaticSlideshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and the caller adds it to a container.
    return ViewDataBinding.<FragmentStaticSlideshowBinding>inflateInternal(inflater, R.layout.fragment_static_slideshow, null, false, component);
  }

  public static FragmentStaticSlideshowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStaticSlideshowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding found for the view; it must come from fragment_static_slideshow and not
    // from fragment_slide_show.
    return (FragmentStaticSlideshowBinding)bind(component, view, R.layout.fragment_static_slideshow);
  }
}
