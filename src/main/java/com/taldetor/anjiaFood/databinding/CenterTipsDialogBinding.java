/*
 * Wraps the center_tips_dialog layout: each inflate method builds the view tree and passes it to
 * bind, which finds seven child views by id and stores them, with the root, in final fields of a
 * new instance. bind can also be called alone on a tree that already exists, as long as its root
 * is a LinearLayout. An instance only holds references; it keeps no other state and changes
 * nothing in the views.
 */
package com.taldetor.anjiaFood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldetor.anjiaFood.R;

public final class CenterTipsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogContens;

  @NonNull
  public final TextView dialogContens2;

  @NonNull
  public final TextView dialogNegative;

  @NonNull
  public final TextView dialogPositive;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final LinearLayout linearContent;

  @NonNull
  public final View viewCenterLine;

  private CenterTipsDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogContens,
      @NonNull TextView dialogContens2, @NonNull TextView dialogNegative,
      @NonNull TextView dialogPositive, @NonNull TextView dialogTitle,
      @NonNull LinearLayout linearContent, @NonNull View viewCenterLine) {
    this.rootView = rootView;
    this.dialogContens = dialogContens;
    this.dialogContens2 = dialogContens2;
    this.dialogNegative = dialogNegative;
    this.dialogPositive = dialogPositive;
    this.dialogTitle = dialogTitle;
    this.linearContent = linearContent;
    this.viewCenterLine = viewCenterLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is left unattached and gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, since attaching is done by the next lines;
    // passing true for attachToParent with a null parent ends in a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.center_tips_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterTipsDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup stores its id before searching, so a break leaves id naming the missing view;
    // lookups run in a fixed order, so if dialog_contens and dialog_title are both absent, only
    // dialog_contens is reported.
    missingId: {
      id = R.id.dialog_contens;
      TextView dialogContens = ViewBindings.findChildViewById(rootView, id);
      if (dialogContens == null) {
        break missingId;
      }

      id = R.id.dialog_contens2;
      TextView dialogContens2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogContens2 == null) {
        break missingId;
      }

      id = R.id.dialog_negative;
      TextView dialogNegative = ViewBindings.findChildViewById(rootView, id);
      if (dialogNegative == null) {
        break missingId;
      }

      id = R.id.dialog_positive;
      TextView dialogPositive = ViewBindings.findChildViewById(rootView, id);
      if (dialogPositive == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.linear_content;
      LinearLayout linearContent = ViewBindings.findChildViewById(rootView, id);
      if (linearContent == null) {
        break missingId;
      }

      id = R.id.view_center_line;
      View viewCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterLine == null) {
        break missingId;
      }

      // Throws ClassCastException when the root of the bound tree is not a LinearLayout.
      return new CenterTipsDialogBinding((LinearLayout) rootView, dialogContens, dialogContens2,
          dialogNegative, dialogPositive, dialogTitle, linearContent, viewCenterLine);
    }
    // getResourceName returns the package:type/entry form, so the message ends with the full name
    // of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
