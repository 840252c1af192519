/*
 * Binds the dialog_bottom_menu layout, whose root is a FlexboxLayout. Both inflation and direct
 * lookup end in bind, which requires an ImageView, a RecyclerView, a TextView and a plain View
 * under the root and returns them in public final fields. Nothing else is kept, so each call
 * yields an independent instance tied to the tree it was given.
 */
package com.taldetor.anjiaFood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.taldetor.anjiaFood.R;

public final class DialogBottomMenuBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final RecyclerView recyclerBottomMenu;

  @NonNull
  public final TextView tvMenuTitle;

  @NonNull
  public final View viewDivider;

  private DialogBottomMenuBinding(@NonNull FlexboxLayout rootView, @NonNull ImageView imgCancel,
      @NonNull RecyclerView recyclerBottomMenu, @NonNull TextView tvMenuTitle,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.imgCancel = imgCancel;
    this.recyclerBottomMenu = recyclerBottomMenu;
    this.tvMenuTitle = tvMenuTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so it comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true the root is added with
    // addView afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this block carries the last id tried; for example, a layout lacking only
    // view_divider passes the first three lookups and leaves id at R.id.view_divider.
    missingId: {
      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.recycler_bottom_menu;
      RecyclerView recyclerBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBottomMenu == null) {
        break missingId;
      }

      id = R.id.tv_menu_title;
      TextView tvMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root must be a FlexboxLayout or this cast throws ClassCastException.
      return new DialogBottomMenuBinding((FlexboxLayout) rootView, imgCancel, recyclerBottomMenu,
          tvMenuTitle, viewDivider);
    }
    // Converts the failing id to its resource name so the exception message names the layout entry
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
