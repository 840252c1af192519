/*
 * Wraps the inflated welcome layout, whose root view must be a RelativeLayout, and hands that view
 * back as the binding root. Both inflate overloads end in bind, which null-checks the view and
 * casts it before building the binding.
 */
package com.taldetor.anjiaFood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taldetor.anjiaFood.R;

/**
 * 欢迎页面
 */
public final class WelcomeActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private WelcomeActivityBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand afterwards, so
    // attachToParent=true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.welcome_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root view of any other type fails here with a ClassCastException.
    return new WelcomeActivityBinding((RelativeLayout) rootView);
  }
}
