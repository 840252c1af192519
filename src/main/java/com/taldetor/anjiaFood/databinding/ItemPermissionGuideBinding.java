/*
 * Gives typed access to one permission guide row: inflate builds the row without attaching it
 * unless asked, then bind finds the icon, description and title and wraps them with the root. The
 * lookups run in a fixed order and the first one that fails ends them, so the NullPointerException
 * names exactly one missing view. The row's views are then set through the public fields.
 */
package com.taldetor.anjiaFood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldetor.anjiaFood.R;

/**
 * Typed handle on item_permission_guide, one row of the permission guide list: the permission
 * icon with its title and description. The root is a LinearLayout.
 */
public final class ItemPermissionGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconPermission;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private ItemPermissionGuideBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconPermission, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iconPermission = iconPermission;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPermissionGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPermissionGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false gives the row layout params from that parent
    // while leaving it unattached, which is what a list adapter needs before it adds the row
    // itself.
    View root = inflater.inflate(R.layout.item_permission_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks iconPermission, tvDesc and tvTitle in that order.
   */
  @NonNull
  public static ItemPermissionGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iconPermission;
      ImageView iconPermission = ViewBindings.findChildViewById(rootView, id);
      if (iconPermission == null) {
        break missingId;
      }

      // If tvDesc is missing, iconPermission was already found, id becomes R.id.tvDesc, the block
      // is left, and tvTitle is never searched; the message names tvDesc.
      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemPermissionGuideBinding((LinearLayout) rootView, iconPermission, tvDesc,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
