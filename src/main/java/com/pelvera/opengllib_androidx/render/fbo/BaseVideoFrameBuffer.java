/*
 * Draws a video clip into its frame buffer by decoding into a SurfaceTexture backed by a GL
 * texture. createTexture makes the texture, surface and decoder, and when the decoder accepts the
 * source it builds a rotation and scale matrix and starts decoding. isInit records that success
 * and gates playing, seeking, volume, the size getters and frame updates. Each drawBegin asks the
 * decoder for the clip-relative time, and bindTexture latches the newest frame before binding it.
 * releaseBeforeTime frees only the decoder after the clip's animation ends, release also frees the
 * surface and texture, and a later seekTo inside the window rebuilds the decoder.
 */
package com.pelvera.opengllib_androidx.render.fbo;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES30;
import android.opengl.Matrix;
import android.util.Log;
import android.view.Surface;

import com.pelvera.opengllib_androidx.codec.DecodeHelper;
import com.pelvera.opengllib_androidx.model.FileAnimateModel;
import com.pelvera.opengllib_androidx.utils.ShaderUtils;

public class BaseVideoFrameBuffer extends FrameBuffer {
    private static final String TAG = "BaseVideoFrameBuffer";

    private final DecodeHelper mDecodeHelper = new DecodeHelper();
    private SurfaceTexture mSurfaceTexture;
    private Surface mSurface;
    private final int[] textureId = new int[1];

    /**
     * 变换矩阵，用于视频旋转 
     */
    private final float[] transformMatrix = new float[16];

    private boolean isInit = false;


    public BaseVideoFrameBuffer(Context context, FileAnimateModel mFileModel) {
        super(context, "default_vertex.glsl", "default_video_fragment.glsl", mFileModel);
        // Forces the Y offset on the caller's model to 0.
        mFileModel.setY(0);

    }

    @Override
    public void setSize(int width, int height) {
        super.setSize(width, height);
    }

    /**
     * Returns early until the decoder is set up, because rotation and size come from it. For 90 or
     * 270 degrees both axes are scaled by aspect ratios. Example: a 1920 by 1080 size rotated 90
     * gives scaleX (1920/1080)² ≈ 3.16 and scaleY 0.5625. Unrotated, 1920 by 1080 gives scaleX ≈
     * 1.78 and scaleY 1.
     */
    private void refreshTransformMatrix() {

        if (!isInit) {
            return;
        }
        Matrix.setIdentityM(transformMatrix, 0);
        float videoRotation = mDecodeHelper.getVideoRotation();

        Matrix.rotateM(transformMatrix, 0, videoRotation, 0, 0, 1);
        Log.e(TAG, "refreshTransformMatrix videoRotation:" + videoRotation);
        Log.e(TAG, "refreshTransformMatrix textureWidth:" + getTextureWidth());
        Log.e(TAG, "refreshTransformMatrix textureHeight:" + getTextureHeight());

        float scaleX = 1.0f;
        float scaleY = 1.0f;
        if (videoRotation == 270 || videoRotation == 90) {
            if (getTextureWidth() > getTextureHeight()) {
                scaleX = getTextureWidth() / (1.0f * getTextureHeight());
                scaleY = getTextureHeight() / (1.0f * getTextureWidth());
                scaleX = scaleX * scaleX;
            } else {
                scaleX = getTextureHeight() / (1.0f * getTextureWidth());
                scaleY = getTextureWidth() / (1.0f * getTextureHeight());
                scaleY = scaleY * scaleY;
            }

        } else {
            if (getTextureWidth() > getTextureHeight()) {
                scaleX = getTextureWidth() / (1.0f * getTextureHeight());
            } else {
                scaleX = getTextureWidth() / (1.0f * getTextureHeight());
            }
        }

        Log.e(TAG, "refreshTransformMatrix scaleX:" + scaleX + " scaleY:" + scaleY);
        // The scale comes after the rotate here, so in the combined matrix it is applied to
        // coordinates first.
        Matrix.scaleM(transformMatrix, 0, scaleX, scaleY, 1);

    }


    /**
     * Creates a GL texture, so it needs the GL context to be current. A texture id of 0 means
     * creation failed; isInit then stays false, so a later call retries. The texture and surface
     * are kept when only the decoder has been released, and just the data source is set again.
     */
    public void createTexture() {
        if (!isInit) {
            if (textureId[0] == 0) {
                textureId[0] = ShaderUtils.createVideoTexture();
                if (textureId[0] == 0) {
                    isInit = false;
                    return;
                }
                Log.e(TAG, "createTexture " + this + " textureId:" + textureId[0]);
                mSurfaceTexture = new SurfaceTexture(textureId[0]);
                mSurface = new Surface(mSurfaceTexture);
            }
            long start = System.currentTimeMillis();
            // setDatasource reports whether the decoder accepted the model's file, and only then
            // are the matrix built and decoding started.
            isInit = mDecodeHelper.setDatasource(mFileModel, mSurface, false);
            Log.e(TAG, "createTexture setDatasource use time:" + (System.currentTimeMillis() - start));
            if (isInit) {
                refreshTransformMatrix();
                mDecodeHelper.start();
            }
        }
    }


    @Override
    public boolean drawBegin(long curTime) {


        if (isInit) {
            // The decoder works in clip time: at curTime 7000, a clip shown from 5000 plays
            // position 2000.
            mDecodeHelper.play(curTime - getStartShowTime());
        }
        return super.drawBegin(curTime);
    }

    /**
     * Pushes the tools matrix and fits the image to the buffer. It then sets an orthographic box 2
     * units wide whose height follows the buffer's aspect ratio, so a 1080 by 1920 buffer gives
     * top and bottom at about ±1.78.
     */
    @Override
    protected void calculateMatrix() {
        tools.pushMatrix();
        adjustImageScaling(getWidth(), getHeight());

        tools.ortho(-1.0f, 1.0f, -(getHeight() * 1.0f / getWidth()), getHeight() * 1.0f / getWidth(), 1, 100);

        //相机位于z轴正半轴，y轴朝上
        tools.setCamera(0, 0, 50, 0f, 0f, 0f, 0f, 1.0f, 0f);


    }


    /**
     * Returns the same array that refreshTransformMatrix rewrites in place.
     */
    @Override
    public float[] getTransformMatrix() {
        return transformMatrix;
    }


    @Override
    protected void bindTexture(long curTime) {
        // Latches the most recently decoded frame into the texture before binding it, and does
        // nothing until decoding is set up.
        updateTexImage();


        //绑定视频帧纹理
        GLES30.glActiveTexture(GLES30.GL_TEXTURE0);
        GLES30.glBindTexture(36198, textureId[0]);
        GLES30.glUniform1i(glTextureHandle, 0);

    }

    public void updateTexImage() {
        if (!isInit) return;
        mSurfaceTexture.updateTexImage();
    }


    @Override
    public void drawEnd() {
        super.drawEnd();
    }

    @Override
    protected void unBindTexture() {
        GLES30.glBindTexture(36198, 0);
    }

    @Override
    public void seekTo(long seekTime) {
        Log.e(TAG, this + " seekTo: " + seekTime);
        // Seeks outside the clip's window are ignored. Inside it, a released decoder is rebuilt
        // first, and the target is converted to clip time as in drawBegin.
        if (!isCanDraw(seekTime)) {
            return;
        }
        if (!isInit) {
            createTexture();
        }

        if (isInit) {
            mDecodeHelper.seekTo(seekTime - getStartShowTime());
        }
    }


    /**
     * Clears isInit first so the gated methods stop using the decoder; the texture and surface are
     * kept.
     */
    private void releaseDecodeHelper() {
        isInit = false;
        Log.e(TAG, "release " + this + " textureId:" + textureId[0]);
        mDecodeHelper.release();

    }

    @Override
    public void releaseBeforeTime(long curDuration) {
        super.releaseBeforeTime(curDuration);
        // Frees the decoder only once the time is past the end of the clip's animation.
        if (curDuration > getStopAnimateTime() && isInit) {
            Log.e(TAG, "releaseBeforeTime " + this + " time " + curDuration);
            releaseDecodeHelper();
        }
    }

    /**
     * Releases the base, then the decoder, the surface texture and surface, and finally the GL
     * texture. The id is zeroed so that createTexture makes a new texture.
     */
    @Override
    public void release() {
        super.release();
        releaseDecodeHelper();

        if (mSurfaceTexture != null)
            mSurfaceTexture.release();
        mSurfaceTexture = null;
        if (mSurface != null)
            mSurface.release();
        mSurface = null;

        if (textureId[0] != 0) {
            GLES30.glDeleteTextures(1, textureId, 0);
        }

        textureId[0] = 0;
    }

    public boolean isCreateTexture() {
        return isInit;
    }

    /**
     * Returns the decoder's progress once set up, and 0 otherwise.
     */
    public long getCurDuration() {
        return isInit ? mDecodeHelper.getProgress() : 0;
    }

    @Override
    public void setVolume(float volume) {
        if (isInit) {
            mDecodeHelper.setVolume(volume);
        }
    }

    /**
     * Prefers the decoder's nonzero width once set up and otherwise falls back to the model's; the
     * height getter works the same way. refreshTransformMatrix reads both getters.
     */
    @Override
    public int getTextureWidth() {

        if (isInit) {
            if (mDecodeHelper.getVideoWidth() != 0) {
                return mDecodeHelper.getVideoWidth();
            }
        }

        return super.getTextureWidth();
    }

    @Override
    public int getTextureHeight() {
        if (isInit) {
            if (mDecodeHelper.getVideoHeight() != 0) {
                return mDecodeHelper.getVideoHeight();
            }
        }

        return super.getTextureHeight();
    }


    @Override
    public String toString() {
        return "BaseVideoFrameBuffer{" +
                "textureId=" + textureId[0] +
                ",startShowTime=" + getStartShowTime() +
                ",stopAnimateTime=" + getStopAnimateTime() +
                '}';
    }

    @Override
    public boolean isVideo() {
        return true;
    }

}
