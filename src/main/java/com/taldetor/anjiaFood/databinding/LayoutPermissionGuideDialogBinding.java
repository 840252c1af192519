/*
 * Gives typed access to the permission guide dialog's open button, close image, linear container
 * and recycler list. Both inflate overloads inflate the layout and pass its root to bind. bind
 * resolves each child by id and then either builds the binding or throws a NullPointerException
 * naming the first id it could not find. bind also works on a view tree inflated elsewhere, as
 * long as its root is a RelativeLayout.
 */
package com.taldetor.anjiaFood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldetor.anjiaFood.R;
import com.taldetor.base.ui.widget.CommonShapeButton;

public final class LayoutPermissionGuideDialogBinding implements ViewBinding {
  /**
   * Top of the hierarchy and returned by getRoot; every other field is a descendant of it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonShapeButton btnOpenPermission;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final RecyclerView recyPermissions;

  private LayoutPermissionGuideDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonShapeButton btnOpenPermission, @NonNull ImageView imgClose,
      @NonNull LinearLayout linear, @NonNull RecyclerView recyPermissions) {
    this.rootView = rootView;
    this.btnOpenPermission = btnOpenPermission;
    this.imgClose = imgClose;
    this.linear = linear;
    this.recyPermissions = recyPermissions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent, so the root gets no container-derived layout params and stays
   * detached.
   */
  @NonNull
  public static LayoutPermissionGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent reaches the inflater with attach set to false, so it only supplies layout params;
   * attaching happens afterwards through addView, so a true attachToParent needs a non-null
   * parent.
   */
  @NonNull
  public static LayoutPermissionGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_permission_guide_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btn_open_permission, img_close, linear, recy_permissions in that order, so with both
   * img_close and recy_permissions absent the error names img_close.
   */
  @NonNull
  public static LayoutPermissionGuideDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btn_open_permission;
      CommonShapeButton btnOpenPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenPermission == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.recy_permissions;
      RecyclerView recyPermissions = ViewBindings.findChildViewById(rootView, id);
      if (recyPermissions == null) {
        break missingId;
      }

      // The root is cast only after all four children are found; a root of another type throws
      // ClassCastException here.
      return new LayoutPermissionGuideDialogBinding((RelativeLayout) rootView, btnOpenPermission,
          imgClose, linear, recyPermissions);
    }
    // For an absent close image this reads "Missing required view with ID:
    // com.taldetor.anjiaFood:id/img_close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
