/*
 * Renders through the circle-transform fragment shader and passes it the output's width-to-height
 * ratio as a uniform on every frame, just before the base class draws.
 */
package com.pelvera.opengllib_androidx.render.transformation;

import android.content.Context;
import android.opengl.GLES30;

import com.pelvera.opengllib_androidx.render.fbo.BaseGroupFrameBuffer;

public class CircleTransformGroupFrameBuffer extends BaseGroupFrameBuffer {
    private int ratioHandle;

    public CircleTransformGroupFrameBuffer(Context context) {
        super(context, "default_vertex.glsl", "transform/circle_transform_fragment.glsl");
    }

    @Override
    public void create() {
        super.create();
        ratioHandle = GLES30.glGetUniformLocation(mProgram,"ratio");
    }


    @Override
    protected void drawTexture(long presentationTimeUs) {
        // Multiplying by 1f forces float division, so a 1920×1080 target gives about 1.78 instead
        // of the integer 1. The uniform is written before super.drawTexture runs.
        GLES30.glUniform1f(ratioHandle, (1f * getWidth() / getHeight()));
        super.drawTexture(presentationTimeUs);
    }
}
