/*
 * Binds the dialog_choose_time layout. bind collects three MyWheelView instances and four
 * TextViews found under a FrameLayout root and returns them in a new instance, and the inflate
 * overloads build the tree first and then call bind. All fields are final and set once in the
 * private constructor, so a binding always reflects the tree it was made from.
 */
package com.taldetor.anjiaFood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldetor.anjiaFood.R;
import com.taldetor.anjiaFood.ui.common.widget.MyWheelView;

public final class DialogChooseTimeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as MyWheelView, so the view with id mwv_hour must be that widget or one of its
   * subclasses; any other type fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final MyWheelView mwvHour;

  @NonNull
  public final MyWheelView mwvMinute;

  @NonNull
  public final MyWheelView mwvSeconds;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvDialogClear;

  @NonNull
  public final TextView tvDialogOperation;

  @NonNull
  public final TextView tvTitle;

  private DialogChooseTimeBinding(@NonNull FrameLayout rootView, @NonNull MyWheelView mwvHour,
      @NonNull MyWheelView mwvMinute, @NonNull MyWheelView mwvSeconds,
      @NonNull TextView tvDialogCancel, @NonNull TextView tvDialogClear,
      @NonNull TextView tvDialogOperation, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.mwvHour = mwvHour;
    this.mwvMinute = mwvMinute;
    this.mwvSeconds = mwvSeconds;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogClear = tvDialogClear;
    this.tvDialogOperation = tvDialogOperation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the root can be added separately below; a null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_choose_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order and each one records its id first; the first missing view
    // stops the search, so if mwv_minute is absent the later ids are never checked.
    missingId: {
      id = R.id.mwv_hour;
      MyWheelView mwvHour = ViewBindings.findChildViewById(rootView, id);
      if (mwvHour == null) {
        break missingId;
      }

      id = R.id.mwv_minute;
      MyWheelView mwvMinute = ViewBindings.findChildViewById(rootView, id);
      if (mwvMinute == null) {
        break missingId;
      }

      id = R.id.mwv_seconds;
      MyWheelView mwvSeconds = ViewBindings.findChildViewById(rootView, id);
      if (mwvSeconds == null) {
        break missingId;
      }

      id = R.id.tv_dialog_cancel;
      TextView tvDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_clear;
      TextView tvDialogClear = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogClear == null) {
        break missingId;
      }

      id = R.id.tv_dialog_operation;
      TextView tvDialogOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogOperation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the tree is not a FrameLayout.
      return new DialogChooseTimeBinding((FrameLayout) rootView, mwvHour, mwvMinute, mwvSeconds,
          tvDialogCancel, tvDialogClear, tvDialogOperation, tvTitle);
    }
    // Turns the recorded id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
