/*
 * Renders one in or out transition of a clip into its own frame buffer, sampling a texture that is
 * handed in through setTextureId. The constructor copies the source model's sizes, path, scale
 * type and interpolator into a fresh model that holds only one of the two transitions. It also
 * sets the show window to that transition's start and length. drawBegin draws only while isCanDraw
 * accepts the time and otherwise passes the time to releaseBeforeTime. doTransform then writes an
 * eased progress value to the shader's progress uniform.
 */
package com.pelvera.opengllib_androidx.render.animation;

import android.content.Context;
import android.opengl.GLES30;

import com.pelvera.opengllib_androidx.Interpolator.AccelerateDecelerateInterpolator;
import com.pelvera.opengllib_androidx.model.FileAnimateModel;
import com.pelvera.opengllib_androidx.model.TransAnimateModel;
import com.pelvera.opengllib_androidx.render.fbo.FrameBuffer;

public abstract class BaseAnimation extends FrameBuffer {


    protected int textureId;

    /**
     * isIn picks which transition is kept, and the other stays null in the copied model, so
     * doTransform later skips it. The chosen transition must be non-null in the source model,
     * because its times are read right away.
     */
    public BaseAnimation(Context context, String vertexShader, String fragmentShader, boolean isIn, FileAnimateModel ffAnimateModel) {
        super(context, vertexShader, fragmentShader, ffAnimateModel);

        this.mFileModel = new FileAnimateModel();
        mFileModel.setTextureWidth(ffAnimateModel.getTextureWidth());
        mFileModel.setTextureHeight(ffAnimateModel.getTextureHeight());
        mFileModel.setViewWidth(ffAnimateModel.getViewWidth());
        mFileModel.setViewHeight(ffAnimateModel.getViewHeight());
        mFileModel.setFilePath(ffAnimateModel.getFilePath());
        mFileModel.setScaleType(ffAnimateModel.getScaleType());

        TransAnimateModel animate;
        if (isIn) {
            animate = ffAnimateModel.getInAnimate();
            mFileModel.setInAnimate(animate);

        } else {
            animate = ffAnimateModel.getOutAnimate();
            mFileModel.setOutAnimate(animate);
        }
        // Example: a transition from 1000 to 1500 gives a start show time of 1000 and a stay time
        // of 500.
        mFileModel.setStartShowTime(animate.getStartTime());
        mFileModel.setStayTime(animate.getEndTime()-animate.getStartTime());

        mFileModel.setInterpolator(ffAnimateModel.getInterpolator());

    }

    /**
     * Set this before drawing, because bindTexture binds this id to unit 0 as it is.
     */
    public void setTextureId(int textureId) {
        this.textureId = textureId;
    }

    /**
     * Returns false without drawing when the time is outside the window, after giving
     * releaseBeforeTime the chance to free resources held for that time.
     */
    @Override
    public boolean drawBegin(long curTime) {
        if (isCanDraw(curTime)) {
            return super.drawBegin(curTime);
        }else {
            releaseBeforeTime(curTime);
            return false;
        }
    }

    @Override
    protected void bindTexture(long curTime) {
        GLES30.glActiveTexture(GLES30.GL_TEXTURE0);
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, textureId);
        GLES30.glUniform1i(glTextureHandle, 0);

    }

    @Override
    protected void unBindTexture() {
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, 0);
    }


    /**
     * Only one transition is non-null in the copied model, so whichever exists sets the progress.
     * The out transition is tried only when the in transition is null or past its window.
     */
    @Override
    protected void doTransform(long curTime) {
        TransAnimateModel inAnimate = mFileModel.getInAnimate();
        TransAnimateModel outAnimate = mFileModel.getOutAnimate();
        if (doProgress(inAnimate, curTime)) {

        } else {
            doProgress(outAnimate, curTime);
        }
    }

    /**
     * Returns true once it has written the progress uniform. The window runs to the end time plus
     * a tenth of the transition length, and the ratio is capped at 1, so the last frames hold the
     * final state. Example: start 1000 and end 1500 give a window up to 1550; at 1250 the ratio is
     * 0.5, and at 1520 it is capped to 1. Before the start the ratio is negative and goes to the
     * interpolator unchanged.
     */
    private boolean doProgress(TransAnimateModel transAnimate, long curTime) {
        if (transAnimate == null) {
            return false;
        }
        int animateStayTime = transAnimate.getEndTime() - transAnimate.getStartTime();
        if (curTime <= transAnimate.getEndTime() + animateStayTime*0.1) {
            float v = Math.min(1.0f, (float) (curTime - transAnimate.getStartTime()) / (transAnimate.getEndTime() - transAnimate.getStartTime()));
            float progress = AccelerateDecelerateInterpolator.getInterpolation(v);

            GLES30.glUniform1f(glProgressHandle, progress);
            return true;
        } else {
            return false;
        }
    }
}
