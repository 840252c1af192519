/*
 * Binds activity_web to typed fields: two back images, the fragment container and the nested
 * toolbar binding. inflate builds the view tree detached and can then add it to a parent, and bind
 * looks up each required child by id in a fixed order. The instance is built only if every child
 * is found. The toolbar is found as a plain View and handed to ToolbarActionbarCloseBinding.bind,
 * so its own children are checked by that class.
 */
package com.taldetor.anjiaFood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldetor.anjiaFood.R;

/**
 * Typed handle on activity_web. layoutToolbarActionbar is the binding of the included
 * toolbar_actionbar_close, and layoutContainer holds the web fragment. The root is a
 * RelativeLayout.
 */
public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final ToolbarActionbarCloseBinding layoutToolbarActionbar;

  private ActivityWebBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView ivBack, @NonNull FrameLayout layoutContainer,
      @NonNull ToolbarActionbarCloseBinding layoutToolbarActionbar) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.ivBack = ivBack;
    this.layoutContainer = layoutContainer;
    this.layoutToolbarActionbar = layoutToolbarActionbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    // Adding the root here after a detached inflate means bind receives the layout root itself.
    // Inflating with attachToRoot true would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks img_back, iv_back, layout_container and layout_toolbar_actionbar in that order. The
   * last one is bound in turn as a ToolbarActionbarCloseBinding.
   */
  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step sets id before its lookup, so when the block is left early, id still names the
    // child that was not found. For example, if iv_back is absent, id holds R.id.iv_back and the
    // exception message names it.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_container;
      FrameLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_toolbar_actionbar;
      View layoutToolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbarActionbar == null) {
        break missingId;
      }
      // If the toolbar is missing one of its own children, the nested bind throws with that
      // child's id, not with a message from this method.
      ToolbarActionbarCloseBinding binding_layoutToolbarActionbar =
          ToolbarActionbarCloseBinding.bind(layoutToolbarActionbar);

      return new ActivityWebBinding((RelativeLayout) rootView, imgBack, ivBack, layoutContainer,
          binding_layoutToolbarActionbar);
    }
    // Reached only through a break, so when any child is absent the RelativeLayout cast and the
    // constructor call above are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
