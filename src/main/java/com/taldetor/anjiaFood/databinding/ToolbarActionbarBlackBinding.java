/*
 * Gives typed access to the black toolbar layout, whose root is a Toolbar holding a title, a date
 * row with a date text, and a page number text. inflate builds the tree and hands the root to
 * bind. bind looks up four children and uses the root itself as toolbarActionbar. It throws a
 * NullPointerException naming the first absent id.
 */
package com.taldetor.anjiaFood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldetor.anjiaFood.R;

public final class ToolbarActionbarBlackBinding implements ViewBinding {
  /**
   * Returned by getRoot and the same Toolbar instance as toolbarActionbar.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final LinearLayout linDate;

  @NonNull
  public final Toolbar toolbarActionbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPageNum;

  private ToolbarActionbarBlackBinding(@NonNull Toolbar rootView, @NonNull LinearLayout linDate,
      @NonNull Toolbar toolbarActionbar, @NonNull TextView toolbarTitle, @NonNull TextView tvDate,
      @NonNull TextView tvPageNum) {
    this.rootView = rootView;
    this.linDate = linDate;
    this.toolbarActionbar = toolbarActionbar;
    this.toolbarTitle = toolbarTitle;
    this.tvDate = tvDate;
    this.tvPageNum = tvPageNum;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarActionbarBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarActionbarBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_actionbar_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarActionbarBlackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Checks lin_date, toolbar_title, tv_date, tv_page_num; with toolbar_title and tv_page_num
    // missing, the message names toolbar_title.
    missingId: {
      id = R.id.lin_date;
      LinearLayout linDate = ViewBindings.findChildViewById(rootView, id);
      if (linDate == null) {
        break missingId;
      }

      // The root itself becomes toolbarActionbar with no lookup, so it cannot be reported missing;
      // this cast runs only after lin_date is found, and a non-Toolbar root fails here with
      // ClassCastException.
      Toolbar toolbarActionbar = (Toolbar) rootView;

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_page_num;
      TextView tvPageNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNum == null) {
        break missingId;
      }

      return new ToolbarActionbarBlackBinding((Toolbar) rootView, linDate, toolbarActionbar,
          toolbarTitle, tvDate, tvPageNum);
    }
    // For example "Missing required view with ID: com.taldetor.anjiaFood:id/tv_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
