/*
 * Provides typed access to the fragment_single_youtube layout, which holds a root FrameLayout, a
 * ProgressBar and a YouTubePlayerView from the imported player library. Callers obtain an instance
 * from a static inflate overload, which builds the tree from R.layout.fragment_single_youtube, or
 * from bind, which wraps an existing tree. The shorter overloads add
 * DataBindingUtil.getDefaultComponent() and forward to the component-taking ones.
 */
package com.elmero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmero.app.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public abstract class FragmentSingleYoutubeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Plain ProgressBar in the layout; the binding does not change its visibility itself.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * The player view type comes from the imported library, so any lifecycle wiring or video loading
   * has to be done by the code that holds this binding.
   */
  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  /**
   * Stores the three views passed by the concrete subclass after it has located them in the tree.
   */
  protected FragmentSingleYoutubeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameContainer, ProgressBar progressBar,
      YouTubePlayerView youtubePlayerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.progressBar = progressBar;
    this.youtubePlayerView = youtubePlayerView;
  }

  @NonNull
  public static FragmentSingleYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so passing a custom component requires the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSingleYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSingleYoutubeBinding>inflateInternal(inflater, R.layout.fragment_single_youtube, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSingleYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSingleYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: with a null parent and attachToRoot false, the caller adds the root view
    // to its own container.
    return ViewDataBinding.<FragmentSingleYoutubeBinding>inflateInternal(inflater, R.layout.fragment_single_youtube, null, false, component);
  }

  public static FragmentSingleYoutubeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSingleYoutubeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for a fragment_single_youtube tree; the view must come from that
    // layout.
    return (FragmentSingleYoutubeBinding)bind(component, view, R.layout.fragment_single_youtube);
  }
}
