/*
 * Gives typed access to the close-style toolbar layout: a FrameLayout root wrapping a Toolbar, a
 * title text and a close text. inflate builds the tree and passes the root to bind. bind takes the
 * root as layoutToolbarActionbar and looks up the other three by id. It throws a
 * NullPointerException naming the first absent id.
 */
package com.taldetor.anjiaFood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldetor.anjiaFood.R;

public final class ToolbarActionbarCloseBinding implements ViewBinding {
  /**
   * Returned by getRoot and the same FrameLayout as layoutToolbarActionbar.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutToolbarActionbar;

  @NonNull
  public final Toolbar toolbarActionbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvClose;

  private ToolbarActionbarCloseBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutToolbarActionbar, @NonNull Toolbar toolbarActionbar,
      @NonNull TextView toolbarTitle, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.layoutToolbarActionbar = layoutToolbarActionbar;
    this.toolbarActionbar = toolbarActionbar;
    this.toolbarTitle = toolbarTitle;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarActionbarCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarActionbarCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_actionbar_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarActionbarCloseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root doubles as layoutToolbarActionbar and is cast before any lookup, so a
      // non-FrameLayout root throws ClassCastException even when children are also missing.
      FrameLayout layoutToolbarActionbar = (FrameLayout) rootView;

      // Unlike the black toolbar, here the Toolbar is a child looked up by id, not the root.
      id = R.id.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // rootView and layoutToolbarActionbar receive the same view.
      return new ToolbarActionbarCloseBinding((FrameLayout) rootView, layoutToolbarActionbar,
          toolbarActionbar, toolbarTitle, tvClose);
    }
    // For example "Missing required view with ID: com.taldetor.anjiaFood:id/tv_close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
