/*
 * Wraps the view_extend_ijkvideo layout in typed, final view fields. The root is a RelativeLayout
 * holding an ImageButton, two ImageViews, a FrameLayout, a LinearLayout, three TextViews and an
 * IjkVideoView. Both inflate overloads inflate the layout without attaching it, add it to the
 * parent only when asked, and then pass it to bind. bind resolves all nine children by ID in a
 * fixed order and throws on the first absent one. Only bind calls the private constructor, so no
 * returned instance has an empty field. None of the fields is the root itself; each one comes from
 * a child lookup.
 */
package com.ellazo.hftsoftapp.jikplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.hftsoftapp.jikplayer.R;
import com.ellazo.hftsoftapp.jikplayer.media.IjkVideoView;

public final class ViewExtendIjkvideoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageButton ibtnClose;
    @NonNull
    public final ImageView imgLoadProgress;
    @NonNull
    public final FrameLayout layoutThumbnail;
    @NonNull
    public final LinearLayout progressVideoLoad;
    @NonNull
    public final TextView tvLocation;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNarratorName;
    @NonNull
    public final ImageView videoThumbnail;
    @NonNull
    public final IjkVideoView viewVideo;

    /**
     * Reached only from bind, after every argument has passed its null check.
     */
    private ViewExtendIjkvideoBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton ibtnClose, @NonNull ImageView imgLoadProgress,
            @NonNull FrameLayout layoutThumbnail, @NonNull LinearLayout progressVideoLoad,
            @NonNull TextView tvLocation, @NonNull TextView tvName,
            @NonNull TextView tvNarratorName, @NonNull ImageView videoThumbnail,
            @NonNull IjkVideoView viewVideo) {
        this.rootView = rootView;
        this.ibtnClose = ibtnClose;
        this.imgLoadProgress = imgLoadProgress;
        this.layoutThumbnail = layoutThumbnail;
        this.progressVideoLoad = progressVideoLoad;
        this.tvLocation = tvLocation;
        this.tvName = tvName;
        this.tvNarratorName = tvNarratorName;
        this.videoThumbnail = videoThumbnail;
        this.viewVideo = viewVideo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewExtendIjkvideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root keeps no parent-derived layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewExtendIjkvideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to the branch below. The parent is still given so that the root's XML
        // layout params are applied.
        View root = inflater.inflate(R.layout.view_extend_ijkvideo, parent, false);
        // Passing attachToParent as true with a null parent throws NullPointerException from
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewExtendIjkvideoBinding bind(@NonNull View rootView) {
        // A missing child breaks out of the block with its ID still held in id.
        int id;
        missingId: {
            // The order matters only for the error message. If ibtn_close and view_video are both
            // missing, the thrown message names ibtn_close.
            id = R.id.ibtn_close;
            ImageButton ibtnClose = ViewBindings.findChildViewById(rootView, id);
            if (ibtnClose == null) {
                break missingId;
            }

            id = R.id.img_load_progress;
            ImageView imgLoadProgress = ViewBindings.findChildViewById(rootView, id);
            if (imgLoadProgress == null) {
                break missingId;
            }

            id = R.id.layout_thumbnail;
            FrameLayout layoutThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (layoutThumbnail == null) {
                break missingId;
            }

            id = R.id.progress_video_load;
            LinearLayout progressVideoLoad = ViewBindings.findChildViewById(rootView, id);
            if (progressVideoLoad == null) {
                break missingId;
            }

            id = R.id.tv_location;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_narrator_name;
            TextView tvNarratorName = ViewBindings.findChildViewById(rootView, id);
            if (tvNarratorName == null) {
                break missingId;
            }

            id = R.id.video_thumbnail;
            ImageView videoThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (videoThumbnail == null) {
                break missingId;
            }

            id = R.id.view_video;
            // The view with this ID must be an IjkVideoView or a subclass. The generic lookup is
            // cast at this assignment, so a mismatch throws ClassCastException instead of the
            // missing-ID exception.
            IjkVideoView viewVideo = ViewBindings.findChildViewById(rootView, id);
            if (viewVideo == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after every lookup has succeeded. Another
            // root type therefore fails with ClassCastException at this point.
            return new ViewExtendIjkvideoBinding((RelativeLayout) rootView, ibtnClose,
                    imgLoadProgress, layoutThumbnail, progressVideoLoad, tvLocation, tvName,
                    tvNarratorName, videoThumbnail, viewVideo);
        }
        // Reached only through a break, so id names the first child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name, which shows which layout entry is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
