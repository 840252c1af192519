/*
 * Blends two child frame buffers into one output for a transition. Each frame it draws the current
 * child, then draws the next child at the next child's start time once the transition is near. It
 * then runs its own shader over both children's textures, bound to units 0 and 1, with a progress
 * value. setCurFrameBuffer must be called before the drawing, seek, video and release methods, all
 * of which use the children directly.
 */
package com.pelvera.opengllib_androidx.render.fbo;

import android.content.Context;
import android.opengl.GLES30;

import com.pelvera.opengllib_androidx.model.FileAnimateModel;
import com.pelvera.opengllib_androidx.render.EGLRender;

public abstract class BaseGroupFrameBuffer extends FrameBuffer {


    private int nextTextureHandle;
    private int progressHandle;


    private FrameBuffer mCurFrameBuffer;
    private FrameBuffer mNextFrameBuffer;


    public BaseGroupFrameBuffer(Context context, String vShaderSource, String fShaderSource) {
        // Starts with an empty model, whose texture size setSize fills in.
        super(context, vShaderSource, fShaderSource, new FileAnimateModel());
    }

    public void setCurFrameBuffer(FrameBuffer curFrameBuffer, FrameBuffer mNextFrameBuffer) {
        this.mCurFrameBuffer = curFrameBuffer;
        this.mNextFrameBuffer = mNextFrameBuffer;
    }


    @Override
    public void create() {
        super.create();

        nextTextureHandle = GLES30.glGetUniformLocation(mProgram, "vTexture1");

        progressHandle = GLES30.glGetUniformLocation(mProgram, "progress");

    }

    /**
     * The output size is copied into the model as the texture size before the base class uses it.
     */
    @Override
    public void setSize(int width, int height) {
        mFileModel.setTextureWidth(width);
        mFileModel.setTextureHeight(height);
        super.setSize(width, height);
    }


    @Override
    protected void bindTexture(long curTime) {


        // 0:左图 1：右图
        GLES30.glActiveTexture(GLES30.GL_TEXTURE0);
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, mCurFrameBuffer.getFboTextureId());
        GLES30.glUniform1i(glTextureHandle, 0);

        GLES30.glActiveTexture(GLES30.GL_TEXTURE1);
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, mNextFrameBuffer.getFboTextureId());
        GLES30.glUniform1i(nextTextureHandle, 1);

    }


    @Override
    public boolean drawBegin(long curTime) {

        // If the current child is outside its time window, nothing is drawn and the child may
        // release resources.
        if (!mCurFrameBuffer.isCanDraw(curTime)) {
            mCurFrameBuffer.releaseBeforeTime(curTime);
            return false;
        }
        mCurFrameBuffer.drawBegin(curTime);
        mCurFrameBuffer.drawEnd();


        // The current child plays sound only before its transition starts and only when not
        // seeking; from the transition on it is muted.
        mCurFrameBuffer.setVolume(curTime < mCurFrameBuffer.getStartAnimateTime() && !EGLRender.isSeek ? 1 : 0);

        // The next child is drawn at its own start show time rather than at curTime. A video child
        // is drawn 200 ms early, so with a transition starting at 5000 it is drawn from 4800.
        if (mNextFrameBuffer.isVideo()) {
            //视频提前 200ms 开始绘制下一段
            if (curTime >= mCurFrameBuffer.getStartAnimateTime() - 200) {
                mNextFrameBuffer.drawBegin(mNextFrameBuffer.getStartShowTime());
                mNextFrameBuffer.drawEnd();
            }
        } else {
            if (curTime >= mCurFrameBuffer.getStartAnimateTime()) {
                mNextFrameBuffer.drawBegin(mNextFrameBuffer.getStartShowTime());
                mNextFrameBuffer.drawEnd();
            }
        }

        return super.drawBegin(curTime);

    }



    @Override
    protected void drawTexture(long curTime) {


        // Example: a transition starting at 5000 and lasting 1000 gives 0.5 at 5500. Values before
        // the start are clamped to 0, and the value is not capped above 1.
        float progress = 1.0f * (curTime - mCurFrameBuffer.getStartAnimateTime()) / (mCurFrameBuffer.getAnimateTime());
        progress = progress < 0 ? 0 : progress;

        GLES30.glUniform1f(progressHandle, progress);

        super.drawTexture(curTime);


    }

    @Override
    protected void unBindTexture() {
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, 0);
    }


    /**
     * Releasing the group also releases both children.
     */
    @Override
    public void release() {
        super.release();
        mCurFrameBuffer.release();
        mNextFrameBuffer.release();
    }

    @Override
    public void seekTo(long seekTime) {
        //只用关注一个就好了
        mCurFrameBuffer.seekTo(seekTime);
    }

    @Override
    public boolean isVideo() {
        //只用关注一个就好了
        return mCurFrameBuffer.isVideo();
    }

    public FrameBuffer getNextFrameBuffer() {
        return mNextFrameBuffer;
    }
}
