/*
 * Draws the background layer into its frame buffer, as either a solid color or an image texture
 * chosen by the model's background type. setTextureId stores the texture and writes its size,
 * color and type into the model, and create looks up the color uniform once the base program
 * exists. drawBegin clears the buffer, sets the program and viewport, uploads the color and draws.
 * Types 0 and 2 send the model's color and skip binding the image, while any other type sends
 * transparent black and binds the image.
 */
package com.pelvera.opengllib_androidx.render.bg;

import android.content.Context;
import android.opengl.GLES30;

import com.pelvera.opengllib_androidx.model.FileAnimateModel;
import com.pelvera.opengllib_androidx.render.fbo.FrameBuffer;
import com.pelvera.opengllib_androidx.utils.VaryTools;

//背景画面
public class BgFrameBuffer extends FrameBuffer {


    protected int glColor;
    protected int textureId;


    public BgFrameBuffer(Context context, FileAnimateModel mFileModel) {
        this(context, "default_vertex.glsl", "bg_fragment.glsl", mFileModel);
    }

    public BgFrameBuffer(Context context, String vertexSource, String fragmentSource, FileAnimateModel mFileModel) {
        this(context, vertexSource, fragmentSource, mFileModel, 1);
    }

    /**
     * Forces scale type 1 on the given model after the base constructor runs, so the caller's
     * scale type is overridden. The shorter constructors pass fill type 1.
     */
    public BgFrameBuffer(Context context, String vertexSource, String fragmentSource, FileAnimateModel mFileModel, int fillScreenType) {
        super(context, vertexSource, fragmentSource, mFileModel, fillScreenType);
        mFileModel.setScaleType(1);
    }

    /**
     * Writes into the model that drawBegin and bindTexture read, so the new type and color take
     * effect on the next draw.
     */
    public void setTextureId(int textureId, int textureWidth, int textureHeight, Integer bgColor, int bgType) {
        this.textureId = textureId;
        mFileModel.setTextureHeight(textureHeight);
        mFileModel.setTextureWidth(textureWidth);
        mFileModel.setBgColor(bgColor);
        mFileModel.setBgType(bgType);
    }

    @Override
    public void create() {
        super.create();
        // Has to run after super.create so that mProgram already exists.
        glColor = GLES30.glGetUniformLocation(mProgram, "vColor");

    }

    @Override
    public boolean drawBegin(long curTime) {

        // The frame buffer is bound before onClear, so the clear hits this layer's target.
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, fboId[0]);
        onClear();

        GLES30.glUseProgram(mProgram);
        //viewport 可能被其他的 FrameBuffer 改变，这里要重新设置为当前 FrameBuffer 的尺寸
        GLES30.glViewport(0, 0, getWidth(), getHeight());

        // Transparent black is used for image types; for types 0 and 2 it is replaced by the
        // model's converted color.
        float[] color = new float[]{0f, 0f, 0f, 0f};

        switch (mFileModel.getBgType()) {
            case 0:
            case 2:
                //（0:颜色背景  2：颜色<-图片）
                color = VaryTools.getColor(mFileModel.getBgColor());
                break;
        }


        GLES30.glUniform4fv(glColor, 1, color, 0);
        drawTexture(curTime);
        return true;
    }

    @Override
    protected void bindTexture(long curTime) {
        GLES30.glActiveTexture(GLES30.GL_TEXTURE0);
        if (mFileModel.getBgType() != 2 && mFileModel.getBgType() != 0) {
            GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, textureId);
        } else {
            //渲染颜色无需用到图片
        }
        // The sampler points at unit 0 even for color backgrounds, where this method binds
        // nothing.
        GLES30.glUniform1i(glTextureHandle, 0);


    }

    @Override
    protected void unBindTexture() {
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, 0);
    }


}
