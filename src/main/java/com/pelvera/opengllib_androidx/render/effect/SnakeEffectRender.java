/*
 * Adds a pulsing zoom to the normal render. Before each draw, a frame counter sets a progress
 * value that scales the picture by up to 1.2 and shifts texture coordinates by up to 0.01. The
 * counter cycles through 0 to 16: progress climbs from 0 to 1 over frames 0 to 8 and is 0 for
 * frames 9 to 16.
 */
package com.pelvera.opengllib_androidx.render.effect;

import android.content.Context;
import android.opengl.GLES30;

public class SnakeEffectRender extends NormalRender {

    private static final int mMaxFrames = 8;
    private static final int mSkipFrames = 8;

    private float mProgress = 0f;
    private int mFrames = 0;

    private int textureCoordOffsetHandle;

    public SnakeEffectRender(Context context) {
        super(context, "default_vertex.glsl", "snake_effect_fragment.glsl");

    }

    @Override
    public void create() {
        super.create();
        textureCoordOffsetHandle = GLES30.glGetUniformLocation(mProgram, "uTextureCoordOffset");

    }

    @Override
    protected void beforeDraw() {
        // Example: frame 4 gives progress 0.5, a scale of 1.1 and an offset of 0.005. Frames above
        // 8 give a ratio above 1, which is reset to 0.
        mProgress = (float) mFrames / (float) mMaxFrames;
        if (mProgress > 1f) {
            mProgress = 0f;
        }

        mFrames++;
        if (mFrames > mMaxFrames + mSkipFrames) {
            mFrames = 0;
        }

        float scaleValue = 1.0f + mProgress * 0.2f;
        tools.scale(scaleValue, scaleValue, 1f);

        float textureOffset = mProgress * 0.01f;
        GLES30.glUniform1f(textureCoordOffsetHandle, textureOffset);
        super.beforeDraw();

    }
}
