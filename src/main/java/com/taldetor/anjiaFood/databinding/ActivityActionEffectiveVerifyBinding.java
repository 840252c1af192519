/*
 * Binds activity_action_effective_verify to typed fields. inflate turns the layout into a view
 * tree, and bind then looks up the one required WebView and wraps it together with the root. Both
 * inflate overloads go through bind, so a layout that lacks web_view fails the same way whichever
 * entry point is used.
 */
package com.taldetor.anjiaFood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldetor.anjiaFood.R;

/**
 * Typed handle on activity_action_effective_verify: a FrameLayout root holding the WebView
 * webView.
 */
public final class ActivityActionEffectiveVerifyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView webView;

  private ActivityActionEffectiveVerifyBinding(@NonNull FrameLayout rootView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActionEffectiveVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActionEffectiveVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_action_effective_verify, parent, false);
    // The view is inflated detached and added to the parent here. That way bind always gets the
    // layout's own root, not the parent that inflate returns when attachToRoot is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only one child is required, so a single check replaces the labelled block.
   */
  @NonNull
  public static ActivityActionEffectiveVerifyBinding bind(@NonNull View rootView) {
    int id = R.id.web_view;
    WebView webView = ViewBindings.findChildViewById(rootView, id);
    // A missing web_view is reported by its full resource name, such as package:id/web_view, so
    // the message points at the layout entry rather than a bare integer.
    if (webView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the layout root is a FrameLayout; any other root type throws
    // ClassCastException here.
    return new ActivityActionEffectiveVerifyBinding((FrameLayout) rootView, webView);
  }
}
