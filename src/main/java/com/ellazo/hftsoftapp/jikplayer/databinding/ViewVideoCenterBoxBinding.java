/*
 * Wraps the view_video_center_box layout in typed, final view fields. The layout is a FrameLayout
 * root containing a RelativeLayout and five TextViews. Both inflate overloads end in bind, which
 * takes the root itself as layoutVideoCenterBox and then finds six children by ID in a fixed
 * order, throwing on the first one that is absent. Only bind reaches the private constructor, so
 * every field of a returned instance is non-null. getRoot and layoutVideoCenterBox return the same
 * FrameLayout.
 */
package com.ellazo.hftsoftapp.jikplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.hftsoftapp.jikplayer.R;

public final class ViewVideoCenterBoxBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout layoutVideoCenterBox;
    @NonNull
    public final RelativeLayout layoutVideoFastForwardBox;
    @NonNull
    public final TextView txtVideoBrightness;
    @NonNull
    public final TextView txtVideoFastForward;
    @NonNull
    public final TextView txtVideoFastForwardAll;
    @NonNull
    public final TextView txtVideoFastForwardTarget;
    @NonNull
    public final TextView txtVideoVolume;

    /**
     * bind passes the root twice, once as rootView and once as layoutVideoCenterBox.
     */
    private ViewVideoCenterBoxBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout layoutVideoCenterBox,
            @NonNull RelativeLayout layoutVideoFastForwardBox,
            @NonNull TextView txtVideoBrightness, @NonNull TextView txtVideoFastForward,
            @NonNull TextView txtVideoFastForwardAll, @NonNull TextView txtVideoFastForwardTarget,
            @NonNull TextView txtVideoVolume) {
        this.rootView = rootView;
        this.layoutVideoCenterBox = layoutVideoCenterBox;
        this.layoutVideoFastForwardBox = layoutVideoFastForwardBox;
        this.txtVideoBrightness = txtVideoBrightness;
        this.txtVideoFastForward = txtVideoFastForward;
        this.txtVideoFastForwardAll = txtVideoFastForwardAll;
        this.txtVideoFastForwardTarget = txtVideoFastForwardTarget;
        this.txtVideoVolume = txtVideoVolume;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewVideoCenterBoxBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, no parent layout params are applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewVideoCenterBoxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the branch below decides. The parent is still supplied so
        // that the root's layout params are built.
        View root = inflater.inflate(R.layout.view_video_center_box, parent, false);
        // addView needs a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewVideoCenterBoxBinding bind(@NonNull View rootView) {
        // A missing child breaks out of the block with its ID still held in id.
        int id;
        missingId: {
            // The root is cast before any lookup. A root that is not a FrameLayout throws
            // ClassCastException instead of the missing-ID exception.
            FrameLayout layoutVideoCenterBox = (FrameLayout) rootView;

            // This is the first lookup, so a layout missing both this ID and txt_video_volume
            // reports this one.
            id = R.id.layout_video_fast_forward_box;
            RelativeLayout layoutVideoFastForwardBox = ViewBindings.findChildViewById(rootView, id);
            if (layoutVideoFastForwardBox == null) {
                break missingId;
            }

            id = R.id.txt_video_brightness;
            TextView txtVideoBrightness = ViewBindings.findChildViewById(rootView, id);
            if (txtVideoBrightness == null) {
                break missingId;
            }

            id = R.id.txt_video_fast_forward;
            TextView txtVideoFastForward = ViewBindings.findChildViewById(rootView, id);
            if (txtVideoFastForward == null) {
                break missingId;
            }

            id = R.id.txt_video_fast_forward_all;
            TextView txtVideoFastForwardAll = ViewBindings.findChildViewById(rootView, id);
            if (txtVideoFastForwardAll == null) {
                break missingId;
            }

            id = R.id.txt_video_fast_forward_target;
            TextView txtVideoFastForwardTarget = ViewBindings.findChildViewById(rootView, id);
            if (txtVideoFastForwardTarget == null) {
                break missingId;
            }

            // This is the last required child. Passing this check means every lookup has
            // succeeded.
            id = R.id.txt_video_volume;
            TextView txtVideoVolume = ViewBindings.findChildViewById(rootView, id);
            if (txtVideoVolume == null) {
                break missingId;
            }

            // The cast repeats the one made for layoutVideoCenterBox, so both fields refer to the
            // same view.
            return new ViewVideoCenterBoxBinding((FrameLayout) rootView, layoutVideoCenterBox,
                    layoutVideoFastForwardBox, txtVideoBrightness, txtVideoFastForward,
                    txtVideoFastForwardAll, txtVideoFastForwardTarget, txtVideoVolume);
        }
        // Reached only through a break, with id naming the first absent child.
        String missingId = rootView.getResources().getResourceName(id);
        // The thrown NullPointerException means callers never hold an instance with a missing
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
