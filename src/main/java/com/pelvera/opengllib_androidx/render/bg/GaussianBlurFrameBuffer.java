/*
 * Blurs the background image in two passes that ping-pong between two frame buffers. The first
 * pass samples the source texture with a horizontal texel step, and the second samples the first
 * pass's output with a vertical step. The pass index decides both which buffer bindTexture reads
 * and the vertical uniform, so isFirst and index must change in the order drawBegin sets them. The
 * result ends up in the second buffer, which getFboTextureId returns.
 */
package com.pelvera.opengllib_androidx.render.bg;

import android.content.Context;
import android.opengl.GLES30;

import com.pelvera.opengllib_androidx.model.FileAnimateModel;

public class GaussianBlurFrameBuffer extends BgFrameBuffer {


    private boolean isFirst = true;
    private int texelWidthOffsetHandle;
    private int texelHeightOffsetHandle;
    private int verticalHandle;
    private int percentHandle;
    private int index;


    public GaussianBlurFrameBuffer(Context context, FileAnimateModel mFileModel) {
        // Passes fill type 2 to the base class, where BgFrameBuffer's default is 1.
        super(context, "gaussian_blur_vertex.glsl", "gaussian_blur_fragment.glsl",mFileModel,2);
    }


    @Override
    public void create() {
        super.create();
        texelWidthOffsetHandle = GLES30.glGetUniformLocation(mProgram, "texelWidth");
        texelHeightOffsetHandle = GLES30.glGetUniformLocation(mProgram, "texelHeight");
        verticalHandle = GLES30.glGetUniformLocation(mProgram, "vertical");
        percentHandle = GLES30.glGetUniformLocation(mProgram, "uPercent");
    }

    @Override
    public boolean drawBegin(long curTime) {
        // Resetting isFirst and index every frame makes each frame start again from the source
        // image into buffer 0.
        isFirst = true;
        //先手动清除 fbo
        index = 0;
        // Clears buffer 0 before the loop, which clears each target again after binding it.
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, fboId[index]);
        onClear();
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, 0);
        GLES30.glUseProgram(mProgram);
        GLES30.glViewport(0, 0, getWidth(), getHeight());

        float[] color = new float[]{0f, 0f, 0f, 0f};
        int total = 2;//循环的次数
        for (int i = 0; i < total; i++) {
            GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, fboId[index]);
            // The index flips after the bind, so it names the other buffer. Pass one writes buffer
            // 0 with index 1, and pass two writes buffer 1 and reads buffer 0 with index 0.
            index = index == 0 ? 1 : 0;
            onClear();
            bindTexture(curTime);
            float texelWidthOffset = 0.f;
            float texelHeightOffset = 0.f;
            // The first pass uses the calculateMatrix setup and a one-pixel horizontal step, for
            // example 1/1080 for a 1080-wide buffer. The second pass uses dealBgJustImageScaling
            // and a step of 1/height.
            if (isFirst) {
                calculateMatrix();
                isFirst = false;
                texelWidthOffset = 1.0f / getWidth();
            } else {
                dealBgJustImageScaling();
                texelHeightOffset = 1.0f / getHeight();
            }
            begin();

            // The color uniform stays transparent black in both passes, whatever the background
            // type.
            GLES30.glUniform4fv(glColor, 1, color, 0);
            GLES30.glUniform1f(texelWidthOffsetHandle, texelWidthOffset);
            GLES30.glUniform1f(texelHeightOffsetHandle, texelHeightOffset);
            // vertical receives the flipped index, which is 1 on the first pass and 0 on the
            // second.
            GLES30.glUniform1i(verticalHandle, index);
            GLES30.glUniform1f(percentHandle, 2.0f);
            GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);
            tools.popMatrix();
            end();
            unBindTexture();
            GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, 0);

        }
        return true;
    }

    @Override
    protected void bindTexture(long curTime) {
        GLES30.glActiveTexture(GLES30.GL_TEXTURE0);
        // Reads the source image on the first pass and the other ping-pong buffer's texture on the
        // second.
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, isFirst ? textureId : fboTextureId[index]);
        GLES30.glUniform1i(glTextureHandle, 0);
    }

    /**
     * Returns the second buffer, which is the one the final pass writes.
     */
    @Override
    public int getFboTextureId() {
        return fboTextureId[1];
    }


}
