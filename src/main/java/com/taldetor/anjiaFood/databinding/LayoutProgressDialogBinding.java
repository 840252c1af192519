/*
 * Gives typed access to the progress dialog layout: a button row with cancel and confirm texts, a
 * download progress bar, a content text and two plain views. inflate builds the tree from the
 * layout resource and hands the root to bind. bind resolves seven children in a fixed order and
 * returns a binding holding them all, or throws a NullPointerException naming the first absent id.
 * All fields are final and set once in the private constructor.
 */
package com.taldetor.anjiaFood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldetor.anjiaFood.R;

public final class LayoutProgressDialogBinding implements ViewBinding {
  /**
   * The LinearLayout root returned by getRoot; all seven child fields live inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearBtn;

  @NonNull
  public final ProgressBar progressDownload;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  /**
   * Typed as plain View, so any widget under view_h is accepted, and callers must cast to use
   * widget-specific methods.
   */
  @NonNull
  public final View viewH;

  /**
   * Like viewH, held as a plain View with no widget-specific type check.
   */
  @NonNull
  public final View viewW;

  private LayoutProgressDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearBtn, @NonNull ProgressBar progressDownload,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvContent,
      @NonNull View viewH, @NonNull View viewW) {
    this.rootView = rootView;
    this.linearBtn = linearBtn;
    this.progressDownload = progressDownload;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.viewH = viewH;
    this.viewW = viewW;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the parent only lends layout params; addView below does
    // the attaching, which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run linear_btn, progress_download, tv_cancel, tv_confirm, tv_content, view_h, view_w;
   * if tv_confirm and view_w are both missing, the exception names tv_confirm.
   */
  @NonNull
  public static LayoutProgressDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.linear_btn;
      LinearLayout linearBtn = ViewBindings.findChildViewById(rootView, id);
      if (linearBtn == null) {
        break missingId;
      }

      id = R.id.progress_download;
      ProgressBar progressDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressDownload == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.view_h;
      View viewH = ViewBindings.findChildViewById(rootView, id);
      if (viewH == null) {
        break missingId;
      }

      id = R.id.view_w;
      View viewW = ViewBindings.findChildViewById(rootView, id);
      if (viewW == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all seven lookups succeed, so a wrong
      // root type shows up as ClassCastException rather than the missing-view error.
      return new LayoutProgressDialogBinding((LinearLayout) rootView, linearBtn, progressDownload,
          tvCancel, tvConfirm, tvContent, viewH, viewW);
    }
    // If only tv_cancel is absent this reads "Missing required view with ID:
    // com.taldetor.anjiaFood:id/tv_cancel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
