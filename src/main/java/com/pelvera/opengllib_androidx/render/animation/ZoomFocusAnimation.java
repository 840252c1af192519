/*
 * Pairs the default vertex shader with a cross-zoom focus fragment shader, and leaves all timing
 * and texture binding to BaseAnimation.
 */
package com.pelvera.opengllib_androidx.render.animation;

import android.content.Context;

import com.pelvera.opengllib_androidx.model.FileAnimateModel;

public class ZoomFocusAnimation extends BaseAnimation {
    public ZoomFocusAnimation(Context context, boolean isIn, FileAnimateModel ffAnimateModel) {
        super(context, "default_vertex.glsl", "animation/crosszoom1_transform_fragment_focus.glsl", isIn, ffAnimateModel);
    }

}
