/*
 * Gives typed access to the exit-style toolbar layout: a FrameLayout root holding a close image, a
 * Toolbar and a title text. inflate builds the tree and passes the root to bind. bind uses the
 * root as flBar and resolves the other three by id, throwing a NullPointerException with the first
 * absent id's name.
 */
package com.taldetor.anjiaFood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldetor.anjiaFood.R;

public final class ToolbarActionbarExitBinding implements ViewBinding {
  /**
   * Returned by getRoot and the same FrameLayout as flBar.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flBar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final Toolbar toolbarActionbar;

  @NonNull
  public final TextView toolbarTitle;

  private ToolbarActionbarExitBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flBar,
      @NonNull ImageView ivClose, @NonNull Toolbar toolbarActionbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.flBar = flBar;
    this.ivClose = ivClose;
    this.toolbarActionbar = toolbarActionbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarActionbarExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarActionbarExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_actionbar_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarActionbarExitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root is cast to FrameLayout before any lookup, so a wrong root type fails with
      // ClassCastException ahead of any missing-view error.
      FrameLayout flBar = (FrameLayout) rootView;

      // Lookups run iv_close, toolbar_actionbar, toolbar_title; with iv_close and toolbar_title
      // absent, iv_close is reported.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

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

      return new ToolbarActionbarExitBinding((FrameLayout) rootView, flBar, ivClose,
          toolbarActionbar, toolbarTitle);
    }
    // For example "Missing required view with ID: com.taldetor.anjiaFood:id/iv_close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
