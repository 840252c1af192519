/*
 * Wraps the media controller layout in typed, final view fields so callers avoid repeated lookups.
 * Both inflate overloads inflate the layout without attaching it, add it to the parent only on
 * request, and then pass it to bind. bind looks up each required child by ID in a fixed order and
 * throws on the first one that is absent. Only bind reaches the private constructor, so every
 * returned instance has all its fields filled. linerUi is not looked up: it is the root view
 * itself, so linerUi and getRoot return the same object.
 */
package com.ellazo.hftsoftapp.jikplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.hftsoftapp.jikplayer.R;

public final class MediaControllerBinding implements ViewBinding {
    /**
     * The same object as linerUi whenever the instance comes from bind.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageButton ffwd;
    @NonNull
    public final ImageButton fullscreen;
    @NonNull
    public final LinearLayout linerUi;
    @NonNull
    public final SeekBar mediacontrollerProgress;
    @NonNull
    public final ImageButton next;
    @NonNull
    public final ImageButton pause;
    @NonNull
    public final ImageButton prev;
    @NonNull
    public final ImageButton rew;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView timeCurrent;

    /**
     * bind is the only caller and null-checks each child first, which is what makes the NonNull
     * annotations hold.
     */
    private MediaControllerBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ffwd,
            @NonNull ImageButton fullscreen, @NonNull LinearLayout linerUi,
            @NonNull SeekBar mediacontrollerProgress, @NonNull ImageButton next,
            @NonNull ImageButton pause, @NonNull ImageButton prev, @NonNull ImageButton rew,
            @NonNull TextView time, @NonNull TextView timeCurrent) {
        this.rootView = rootView;
        this.ffwd = ffwd;
        this.fullscreen = fullscreen;
        this.linerUi = linerUi;
        this.mediacontrollerProgress = mediacontrollerProgress;
        this.next = next;
        this.pause = pause;
        this.prev = prev;
        this.rew = rew;
        this.time = time;
        this.timeCurrent = timeCurrent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaControllerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is not attached, so the
        // caller must add it somewhere later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MediaControllerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so attachment happens in one place below. The
        // parent is still passed so that the root's XML layout params are resolved against it.
        View root = inflater.inflate(R.layout.media_controller, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // A layout that lacks any required ID fails here, inside bind, after inflation has already
        // happened.
        return bind(root);
    }

    @NonNull
    public static MediaControllerBinding bind(@NonNull View rootView) {
        // A missing child breaks out of the block with its ID still held in id.
        int id;
        // Lookups run in this order, so only the first missing ID is reported. For example, if
        // both pause and time are absent, the message names pause.
        missingId: {
            id = R.id.ffwd;
            ImageButton ffwd = ViewBindings.findChildViewById(rootView, id);
            if (ffwd == null) {
                break missingId;
            }

            id = R.id.fullscreen;
            ImageButton fullscreen = ViewBindings.findChildViewById(rootView, id);
            if (fullscreen == null) {
                break missingId;
            }

            // The root is cast here rather than searched for. A root that is not a LinearLayout
            // throws ClassCastException before the remaining lookups run.
            LinearLayout linerUi = (LinearLayout) rootView;

            id = R.id.mediacontroller_progress;
            SeekBar mediacontrollerProgress = ViewBindings.findChildViewById(rootView, id);
            if (mediacontrollerProgress == null) {
                break missingId;
            }

            id = R.id.next;
            ImageButton next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }

            id = R.id.pause;
            ImageButton pause = ViewBindings.findChildViewById(rootView, id);
            if (pause == null) {
                break missingId;
            }

            id = R.id.prev;
            ImageButton prev = ViewBindings.findChildViewById(rootView, id);
            if (prev == null) {
                break missingId;
            }

            id = R.id.rew;
            ImageButton rew = ViewBindings.findChildViewById(rootView, id);
            if (rew == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.time_current;
            TextView timeCurrent = ViewBindings.findChildViewById(rootView, id);
            if (timeCurrent == null) {
                break missingId;
            }

            return new MediaControllerBinding((LinearLayout) rootView, ffwd, fullscreen, linerUi,
                    mediacontrollerProgress, next, pause, prev, rew, time, timeCurrent);
        }
        // This line is reached only through a break, so id still holds the missing ID.
        // getResourceName turns it into a package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers never get a partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
