/*
 * Gives typed access to the transparent toolbar layout, whose Toolbar root holds a title text.
 * inflate builds the tree and passes the root to bind. bind uses the root itself as
 * toolbarActionbar and looks up only the title, throwing a NullPointerException with its resource
 * name if it is absent.
 */
package com.taldetor.anjiaFood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldetor.anjiaFood.R;

public final class ToolbarActionbarTransparentBinding implements ViewBinding {
  /**
   * Returned by getRoot and the same Toolbar as toolbarActionbar.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbarActionbar;

  @NonNull
  public final TextView toolbarTitle;

  private ToolbarActionbarTransparentBinding(@NonNull Toolbar rootView,
      @NonNull Toolbar toolbarActionbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbarActionbar = toolbarActionbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarActionbarTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarActionbarTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_actionbar_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarActionbarTransparentBinding bind(@NonNull View rootView) {
    // Cast before the lookup, so a non-Toolbar root throws ClassCastException before the title is
    // checked.
    Toolbar toolbarActionbar = (Toolbar) rootView;

    // With a single lookup, a direct check replaces the labeled block the other bindings use.
    int id = R.id.toolbar_title;
    TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
    if (toolbarTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ToolbarActionbarTransparentBinding((Toolbar) rootView, toolbarActionbar, toolbarTitle);
  }
}
