/*
 * Binds the dialog_choose_date_time layout, whose root is a FrameLayout, to nine typed fields.
 * Both inflate overloads end in bind, and bind can also be used directly on an existing tree. bind
 * searches for the nine ids one after another and builds an instance only when every one is found;
 * otherwise it throws, naming the first id it could not find. The constructor is private, so
 * instances come only from these static methods.
 */
package com.taldetor.anjiaFood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldetor.anjiaFood.R;

public final class DialogChooseDateTimeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDateNew;

  @NonNull
  public final ImageView ivDateOld;

  @NonNull
  public final ImageView ivDialogClose;

  /**
   * Typed as LinearLayout, so the view with id ll_week in the layout must be a LinearLayout or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llWeek;

  @NonNull
  public final RecyclerView rvDate;

  @NonNull
  public final TextView tvChooseDate;

  @NonNull
  public final TextView tvChooseTime;

  @NonNull
  public final TextView tvDialogOperation;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogChooseDateTimeBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDateNew,
      @NonNull ImageView ivDateOld, @NonNull ImageView ivDialogClose, @NonNull LinearLayout llWeek,
      @NonNull RecyclerView rvDate, @NonNull TextView tvChooseDate, @NonNull TextView tvChooseTime,
      @NonNull TextView tvDialogOperation, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.ivDateNew = ivDateNew;
    this.ivDateOld = ivDateOld;
    this.ivDialogClose = ivDialogClose;
    this.llWeek = llWeek;
    this.rvDate = rvDate;
    this.tvChooseDate = tvChooseDate;
    this.tvChooseTime = tvChooseTime;
    this.tvDialogOperation = tvDialogOperation;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root is returned free-standing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the root take layout parameters from
    // the parent without being added; addView below attaches it only on request.
    View root = inflater.inflate(R.layout.dialog_choose_date_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseDateTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is set before its lookup, so at the break id holds the one that failed; with nine
    // checks in this order, a tree missing rv_date and tv_dialog_title reports rv_date.
    missingId: {
      id = R.id.iv_date_new;
      ImageView ivDateNew = ViewBindings.findChildViewById(rootView, id);
      if (ivDateNew == null) {
        break missingId;
      }

      id = R.id.iv_date_old;
      ImageView ivDateOld = ViewBindings.findChildViewById(rootView, id);
      if (ivDateOld == null) {
        break missingId;
      }

      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.ll_week;
      LinearLayout llWeek = ViewBindings.findChildViewById(rootView, id);
      if (llWeek == null) {
        break missingId;
      }

      id = R.id.rv_date;
      RecyclerView rvDate = ViewBindings.findChildViewById(rootView, id);
      if (rvDate == null) {
        break missingId;
      }

      id = R.id.tv_choose_date;
      TextView tvChooseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseDate == null) {
        break missingId;
      }

      id = R.id.tv_choose_time;
      TextView tvChooseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseTime == null) {
        break missingId;
      }

      id = R.id.tv_dialog_operation;
      TextView tvDialogOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogOperation == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Casting to FrameLayout means a layout whose root is another type fails here with
      // ClassCastException.
      return new DialogChooseDateTimeBinding((FrameLayout) rootView, ivDateNew, ivDateOld,
          ivDialogClose, llWeek, rvDate, tvChooseDate, tvChooseTime, tvDialogOperation,
          tvDialogTitle);
    }
    // Reached only by a break; the resource name makes the error point at the missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
