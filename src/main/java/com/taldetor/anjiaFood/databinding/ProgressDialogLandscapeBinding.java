/*
 * Gives typed access to the landscape progress dialog: a refresh image, a progress container, a
 * save progress bar and a message text. inflate builds the tree and passes the root to bind. bind
 * finds the three children by id and uses the root itself as the progress container. It throws a
 * NullPointerException naming the first absent id.
 */
package com.taldetor.anjiaFood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldetor.anjiaFood.R;

public final class ProgressDialogLandscapeBinding implements ViewBinding {
  /**
   * Returned by getRoot and the same object as linearProgress.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgRefresh;

  @NonNull
  public final LinearLayout linearProgress;

  @NonNull
  public final ProgressBar progressSave;

  @NonNull
  public final TextView txtMessage;

  private ProgressDialogLandscapeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgRefresh, @NonNull LinearLayout linearProgress,
      @NonNull ProgressBar progressSave, @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.imgRefresh = imgRefresh;
    this.linearProgress = linearProgress;
    this.progressSave = progressSave;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDialogLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDialogLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progress_dialog_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressDialogLandscapeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.img_refresh;
      ImageView imgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imgRefresh == null) {
        break missingId;
      }

      // The root doubles as linearProgress, so no lookup or null check applies, and linearProgress
      // and getRoot() return the same object. The cast runs after img_refresh is found, so a
      // non-LinearLayout root throws ClassCastException here before progress_save or txt_message
      // are checked.
      LinearLayout linearProgress = (LinearLayout) rootView;

      id = R.id.progress_save;
      ProgressBar progressSave = ViewBindings.findChildViewById(rootView, id);
      if (progressSave == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // rootView and linearProgress receive the same view.
      return new ProgressDialogLandscapeBinding((LinearLayout) rootView, imgRefresh,
          linearProgress, progressSave, txtMessage);
    }
    // An absent progress_save gives "Missing required view with ID:
    // com.taldetor.anjiaFood:id/progress_save".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
