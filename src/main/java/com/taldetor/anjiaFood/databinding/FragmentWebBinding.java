/*
 * Binds fragment_web to a typed holder for its one CustomWebView, which both inflate overloads
 * reach through bind. The lookup uses the id web_webview and throws with that id's resource name
 * when the view is absent, so callers get either a complete binding or an exception.
 */
package com.taldetor.anjiaFood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldetor.anjiaFood.R;
import com.taldetor.anjiaFood.ui.common.widget.CustomWebView;

/**
 * Typed handle on fragment_web: a FrameLayout root holding the CustomWebView webWebview.
 */
public final class FragmentWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomWebView webWebview;

  private FragmentWebBinding(@NonNull FrameLayout rootView, @NonNull CustomWebView webWebview) {
    this.rootView = rootView;
    this.webWebview = webWebview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_web, parent, false);
    // The root is inflated detached and then added, so bind works on the inflated FrameLayout and
    // never on the caller's parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only one child is required, so a single check replaces the labelled block.
   */
  @NonNull
  public static FragmentWebBinding bind(@NonNull View rootView) {
    int id = R.id.web_webview;
    // The generic lookup is cast to CustomWebView at this assignment, so a view of another type
    // under web_webview would throw ClassCastException here.
    CustomWebView webWebview = ViewBindings.findChildViewById(rootView, id);
    if (webWebview == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The layout root must be a FrameLayout for this cast to succeed.
    return new FragmentWebBinding((FrameLayout) rootView, webWebview);
  }
}
