/*
 * Wraps the dialog_storage_permission_required layout: a LinearLayout root with one Button and two
 * TextViews. Callers get an instance from inflate, which creates the views and passes the root to
 * bind, or they call bind directly on a view already inflated from this layout. bind resolves the
 * three children in a fixed order and stops at the first one it cannot find. Every field is final
 * and set once by the private constructor.
 */
package com.elmero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmero.app.R;

public final class DialogStoragePermissionRequiredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGrantPermission;

  @NonNull
  public final TextView tvPermissionMessage;

  @NonNull
  public final TextView tvPermissionTitle;

  private DialogStoragePermissionRequiredBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnGrantPermission, @NonNull TextView tvPermissionMessage,
      @NonNull TextView tvPermissionTitle) {
    this.rootView = rootView;
    this.btnGrantPermission = btnGrantPermission;
    this.tvPermissionMessage = tvPermissionMessage;
    this.tvPermissionTitle = tvPermissionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStoragePermissionRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStoragePermissionRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating so that the returned root is the layout's own
    // LinearLayout rather than parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_storage_permission_required, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStoragePermissionRequiredBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run button, message, title. If both the message and the title are absent, the error
    // names only the message id, because the block exits at the first failure.
    missingId: {
      id = R.id.btnGrantPermission;
      Button btnGrantPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnGrantPermission == null) {
        break missingId;
      }

      id = R.id.tvPermissionMessage;
      TextView tvPermissionMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionMessage == null) {
        break missingId;
      }

      id = R.id.tvPermissionTitle;
      TextView tvPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionTitle == null) {
        break missingId;
      }

      // Reached only when all three children were found; a rootView that is not a LinearLayout
      // would throw ClassCastException here.
      return new DialogStoragePermissionRequiredBinding((LinearLayout) rootView,
          btnGrantPermission, tvPermissionMessage, tvPermissionTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
