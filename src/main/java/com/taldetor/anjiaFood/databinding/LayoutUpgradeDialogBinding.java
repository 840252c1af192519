/*
 * Gives typed access to the upgrade dialog's upgrade button, close and logo images, recycler list
 * and version text. Both inflate overloads inflate the layout and pass the root to bind. bind
 * looks up the five children one by one and stops at the first absent one with a
 * NullPointerException carrying its resource name. Callers may also bind a view tree inflated
 * elsewhere, provided its root is a LinearLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldetor.anjiaFood.R;
import com.taldetor.base.ui.widget.CommonShapeButton;

public final class LayoutUpgradeDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; the five public fields are all descendants of this layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonShapeButton btnUpgrade;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvVersion;

  private LayoutUpgradeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CommonShapeButton btnUpgrade, @NonNull ImageView imgClose,
      @NonNull ImageView ivLogo, @NonNull RecyclerView recyclerView, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnUpgrade = btnUpgrade;
    this.imgClose = imgClose;
    this.ivLogo = ivLogo;
    this.recyclerView = recyclerView;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent with attach false lets it shape the root's layout params without adding it;
   * addView then attaches only when asked, which needs a non-null parent.
   */
  @NonNull
  public static LayoutUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_upgrade_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is btn_upgrade, img_close, iv_logo, recycler_view, tv_version; with btn_upgrade and
   * tv_version both absent, only btn_upgrade is reported.
   */
  @NonNull
  public static LayoutUpgradeDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btn_upgrade;
      CommonShapeButton btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new LayoutUpgradeDialogBinding((LinearLayout) rootView, btnUpgrade, imgClose, ivLogo,
          recyclerView, tvVersion);
    }
    // The name has the form package:id/entry, for example "com.taldetor.anjiaFood:id/iv_logo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
