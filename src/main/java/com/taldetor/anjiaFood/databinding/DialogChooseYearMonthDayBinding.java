/*
 * Binds the dialog_choose_year_month_day layout, whose root is a FrameLayout holding three
 * MyWheelView and two TextView children. Inflation in either overload leads to bind, which finds
 * the five ids and returns them in a new instance, or throws naming the first id that was not
 * found.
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

public final class DialogChooseYearMonthDayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyWheelView mwvDay;

  @NonNull
  public final MyWheelView mwvMonth;

  @NonNull
  public final MyWheelView mwvYear;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvDialogOperation;

  private DialogChooseYearMonthDayBinding(@NonNull FrameLayout rootView,
      @NonNull MyWheelView mwvDay, @NonNull MyWheelView mwvMonth, @NonNull MyWheelView mwvYear,
      @NonNull TextView tvDialogCancel, @NonNull TextView tvDialogOperation) {
    this.rootView = rootView;
    this.mwvDay = mwvDay;
    this.mwvMonth = mwvMonth;
    this.mwvYear = mwvYear;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogOperation = tvDialogOperation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseYearMonthDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseYearMonthDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate and done by addView below, which only runs when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_choose_year_month_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseYearMonthDayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is day, month, year, then the two TextViews; because id is updated before
    // each search, a tree missing mwv_year but holding mwv_day and mwv_month leaves id at
    // R.id.mwv_year when the block is left.
    missingId: {
      id = R.id.mwv_day;
      MyWheelView mwvDay = ViewBindings.findChildViewById(rootView, id);
      if (mwvDay == null) {
        break missingId;
      }

      id = R.id.mwv_month;
      MyWheelView mwvMonth = ViewBindings.findChildViewById(rootView, id);
      if (mwvMonth == null) {
        break missingId;
      }

      id = R.id.mwv_year;
      MyWheelView mwvYear = ViewBindings.findChildViewById(rootView, id);
      if (mwvYear == null) {
        break missingId;
      }

      id = R.id.tv_dialog_cancel;
      TextView tvDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_operation;
      TextView tvDialogOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogOperation == null) {
        break missingId;
      }

      // ClassCastException results here when the root is not a FrameLayout.
      return new DialogChooseYearMonthDayBinding((FrameLayout) rootView, mwvDay, mwvMonth, mwvYear,
          tvDialogCancel, tvDialogOperation);
    }
    // The resource name replaces the raw integer id in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
