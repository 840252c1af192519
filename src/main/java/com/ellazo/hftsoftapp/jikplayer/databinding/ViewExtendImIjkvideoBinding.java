/*
 * Wraps the view_extend_im_ijkvideo layout in typed, final view fields. It binds the same close
 * button, load-progress, thumbnail and IjkVideoView children as the extended player binding, but
 * has one extra ImageView, ivPlay, and no TextViews. Inflation always goes through bind, which
 * checks seven children by ID in a fixed order and throws on the first missing one. The private
 * constructor is reached only after all of those checks pass, so every field of a returned
 * instance is set.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.hftsoftapp.jikplayer.R;
import com.ellazo.hftsoftapp.jikplayer.media.IjkVideoView;

public final class ViewExtendImIjkvideoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageButton ibtnClose;
    @NonNull
    public final ImageView imgLoadProgress;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final FrameLayout layoutThumbnail;
    @NonNull
    public final LinearLayout progressVideoLoad;
    @NonNull
    public final ImageView videoThumbnail;
    @NonNull
    public final IjkVideoView viewVideo;

    /**
     * Called only by bind, once each child has been found.
     */
    private ViewExtendImIjkvideoBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton ibtnClose, @NonNull ImageView imgLoadProgress,
            @NonNull ImageView ivPlay, @NonNull FrameLayout layoutThumbnail,
            @NonNull LinearLayout progressVideoLoad, @NonNull ImageView videoThumbnail,
            @NonNull IjkVideoView viewVideo) {
        this.rootView = rootView;
        this.ibtnClose = ibtnClose;
        this.imgLoadProgress = imgLoadProgress;
        this.ivPlay = ivPlay;
        this.layoutThumbnail = layoutThumbnail;
        this.progressVideoLoad = progressVideoLoad;
        this.videoThumbnail = videoThumbnail;
        this.viewVideo = viewVideo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewExtendImIjkvideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached, with no layout params derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewExtendImIjkvideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is deferred to the branch below. The parent is passed so that the root's XML
        // layout params resolve against it.
        View root = inflater.inflate(R.layout.view_extend_im_ijkvideo, parent, false);
        // A null parent with attachToParent set to true throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewExtendImIjkvideoBinding bind(@NonNull View rootView) {
        // A missing child breaks out of the block with its ID still held in id.
        int id;
        missingId: {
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

            // iv_play is the only ID that this layout needs and the view_extend_ijkvideo binding
            // does not. A layout missing it fails here, even if every later ID exists.
            id = R.id.iv_play;
            ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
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

            id = R.id.video_thumbnail;
            ImageView videoThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (videoThumbnail == null) {
                break missingId;
            }

            id = R.id.view_video;
            // A view with this ID that is not an IjkVideoView throws ClassCastException at this
            // assignment.
            IjkVideoView viewVideo = ViewBindings.findChildViewById(rootView, id);
            if (viewVideo == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast fails once all the lookups have
            // passed.
            return new ViewExtendImIjkvideoBinding((RelativeLayout) rootView, ibtnClose,
                    imgLoadProgress, ivPlay, layoutThumbnail, progressVideoLoad, videoThumbnail,
                    viewVideo);
        }
        // id holds the first missing ID, because only a break leads here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
