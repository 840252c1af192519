/*
 * Gives typed access to the big-photo layout: inflate builds the view tree without attaching it
 * unless asked, then bind looks up the one required child and wraps it with the root. A missing
 * child ends in a NullPointerException that names the resource, so a layout change shows up when
 * the screen is inflated.
 */
package com.taldetor.anjiaFood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.taldetor.anjiaFood.R;

/**
 * Typed handle on activity_look_big_photo: a LinearLayout root with the black toolbar included
 * (it has no id of its own here, so no field) and the ViewPager pagerHousePhoto.
 */
public final class ActivityLookBigPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager pagerHousePhoto;

  private ActivityLookBigPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager pagerHousePhoto) {
    this.rootView = rootView;
    this.pagerHousePhoto = pagerHousePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLookBigPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLookBigPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the root gets the parent's layout params without
    // being added; attachToParent true with a null parent makes addView below throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_look_big_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLookBigPhotoBinding bind(@NonNull View rootView) {
    int id = R.id.pager_house_photo;
    ViewPager pagerHousePhoto = ViewBindings.findChildViewById(rootView, id);
    if (pagerHousePhoto == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout root to be a LinearLayout; any other root type throws
    // ClassCastException here.
    return new ActivityLookBigPhotoBinding((LinearLayout) rootView, pagerHousePhoto);
  }
}
