/*
 * Gives typed access to the transparent web layout: inflate builds the tree, then bind looks up
 * three required children in a fixed order and wraps the included toolbar in its own
 * ToolbarActionbarCloseBinding. The root is then cast to RelativeLayout and all views are handed
 * to the private constructor. The first child that is not found stops the lookups, and its
 * resource name is put into a NullPointerException.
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
 * Typed handle on activity_web_full_transparent. layoutToolbarActionbar is the binding of the
 * included toolbar_actionbar_close, and frameContainer holds the web fragment. The root is a
 * RelativeLayout.
 */
public final class ActivityWebFullTransparentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ToolbarActionbarCloseBinding layoutToolbarActionbar;

  private ActivityWebFullTransparentBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull ImageView imgBack,
      @NonNull ToolbarActionbarCloseBinding layoutToolbarActionbar) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.imgBack = imgBack;
    this.layoutToolbarActionbar = layoutToolbarActionbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebFullTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebFullTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching it gives the root the parent's layout params;
    // a null parent with attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_web_full_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks frame_container, img_back and layout_toolbar_actionbar in that order. The last one is
   * bound in turn as a ToolbarActionbarCloseBinding.
   */
  @NonNull
  public static ActivityWebFullTransparentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // An id on an include tag replaces the id of the included layout's root, so this lookup
      // returns that root view, which is then bound as the toolbar.
      id = R.id.layout_toolbar_actionbar;
      View layoutToolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbarActionbar == null) {
        break missingId;
      }
      ToolbarActionbarCloseBinding binding_layoutToolbarActionbar =
          ToolbarActionbarCloseBinding.bind(layoutToolbarActionbar);

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityWebFullTransparentBinding((RelativeLayout) rootView, frameContainer,
          imgBack, binding_layoutToolbarActionbar);
    }
    // id still holds the lookup that failed; if img_back is missing, frame_container was found, id
    // is R.id.img_back, and getResourceName gives its full package:id/img_back form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
