/*
 * Renders one media item, either a still image or a video, into a frame buffer by layering a
 * processed background pass, optional enter and exit animation passes and the item itself. For
 * video, the base class receives a new FileAnimateModel built from the background, interpolator,
 * scale, view size and Y values, while the caller's model, with Y reset to 0, drives a
 * BaseVideoFrameBuffer that supplies frames. For images, the bitmap is decoded in setSize and
 * uploaded to a GL texture on the first draw inside its time window. Each drawBegin feeds the
 * current source texture to BgFrameBuffer, draws the animations and then defers to the base class,
 * which binds whatever getTextureId picks. setBgFrameBuffer must be called before create, setSize
 * or drawBegin.
 */
package com.pelvera.opengllib_androidx.render.fbo;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES30;
import android.util.Log;

import com.pelvera.opengllib_androidx.model.FileAnimateModel;
import com.pelvera.opengllib_androidx.model.TransAnimateModel;
import com.pelvera.opengllib_androidx.render.animation.BaseAnimation;
import com.pelvera.opengllib_androidx.render.animation.SwingLeftInAnimation;
import com.pelvera.opengllib_androidx.render.animation.ZoomBlur1Animation;
import com.pelvera.opengllib_androidx.render.animation.ZoomBlurAnimation;
import com.pelvera.opengllib_androidx.render.animation.ZoomBlurOutAnimation;
import com.pelvera.opengllib_androidx.render.animation.ZoomCurveInAnimation;
import com.pelvera.opengllib_androidx.render.animation.ZoomFocusAnimation;
import com.pelvera.opengllib_androidx.render.bg.BgFrameBuffer;
import com.pelvera.opengllib_androidx.utils.AnimateUtils;
import com.pelvera.opengllib_androidx.utils.ShaderUtils;
import com.pelvera.opengllib_androidx.utils.ViewUtils;

import java.lang.ref.SoftReference;

public class NormalFrameBuffer extends FrameBuffer {
    private static final String TAG = "NormalFrameBuffer";
    /**
     * Non-null only for video items, and isVideo() tests this field rather than the model flag.
     */
    private BaseVideoFrameBuffer mVideoFrameBuffer;
    /**
     * Texture name for image items; index 0 holds 0 whenever no texture exists.
     */
    protected int[] textureId = new int[1];
    private BgFrameBuffer bgFrameBuffer;
    /**
     * Set only on the image path, once a texture with a positive id exists; it blocks re-upload in
     * createTexture and gates cleanup in releaseBeforeTime and animation rebuilds in setSize.
     */
    private boolean isInit;
    private BaseAnimation inAnimation, outAnimation;
    /**
     * The soft reference lets the decoded bitmap be reclaimed between setSize and the first draw;
     * createTexture reloads it from the file path when that happens.
     */
    private SoftReference<Bitmap> mBitmapSoftReference;

    public NormalFrameBuffer(Context context, FileAnimateModel fileAnimateModel) {
        // Uses the package's default vertex shader and plain FBO fragment shader.
        this(context, "default_vertex.glsl", "base_fbo_fragment.glsl", fileAnimateModel);
    }

    public NormalFrameBuffer(Context context, String vertex, String frag, FileAnimateModel fileAnimateModel) {
        // For video, only the background, interpolator, scale, view size and Y settings reach the
        // base class; the enter and exit animations are copied afterwards.
        super(context, vertex, frag,
                fileAnimateModel.isVideo() ? new FileAnimateModel(true, fileAnimateModel.getBgColor(),
                        fileAnimateModel.getBgFilePath(), fileAnimateModel.getBgType(),
                        fileAnimateModel.getInterpolator(), fileAnimateModel.getScaleType(),
                        fileAnimateModel.getViewWidth(), fileAnimateModel.getViewHeight(),
                        fileAnimateModel.getY()) : fileAnimateModel);
        // Ensures the base model carries the enter and exit animations whether or not it was
        // rebuilt for video.
        mFileModel.setInAnimate(fileAnimateModel.getInAnimate());
        mFileModel.setOutAnimate(fileAnimateModel.getOutAnimate());
        if (fileAnimateModel.isVideo()) {
            // Y is cleared on the caller's model only after its value was copied into the base
            // model, so the video buffer itself renders with no Y offset.
            fileAnimateModel.setY(0);
            mVideoFrameBuffer = new BaseVideoFrameBuffer(context, fileAnimateModel);
        }

    }


    @Override
    public void create() {
        // Creates the video source first, then the background pass, then this buffer's own
        // program.
        if (mFileModel.isVideo()) {
            mVideoFrameBuffer.create();
        }
        bgFrameBuffer.create();
        super.create();
    }

    private BaseAnimation createAnimateFrameBuffer(boolean isEnter) {
        TransAnimateModel animateModel = isEnter ? mFileModel.getInAnimate() : mFileModel.getOutAnimate();
        BaseAnimation baseFrameBuffer = null;
        // A missing model or an id of zero or below means no animation; ids absent from the switch
        // also return null.
        if (animateModel != null && animateModel.gettId() > 0) {
            switch (animateModel.gettId()) {

                case 50:
                    baseFrameBuffer = new ZoomBlurAnimation(mContext, isEnter, mFileModel);
                    break;

                case 51:
                case 61:
                    baseFrameBuffer = new ZoomBlurOutAnimation(mContext, isEnter, mFileModel);
                    break;

                case 64:
                    baseFrameBuffer = new ZoomFocusAnimation(mContext, isEnter, mFileModel);
                    break;
                case 62:
                    baseFrameBuffer = new ZoomBlur1Animation(mContext, isEnter, mFileModel);
                    break;
                case 58:
                    baseFrameBuffer = new ZoomCurveInAnimation(mContext, isEnter, mFileModel);
                    break;
                case 59:
                case 60:
                    baseFrameBuffer = new SwingLeftInAnimation(mContext, isEnter, mFileModel);
                    break;
                default:
                    break;
            }

        }

        return baseFrameBuffer;
    }

    @Override
    public void setSize(final int width, final int height) {
        if (mVideoFrameBuffer != null) {
            mVideoFrameBuffer.setSize(width, height);
        } else {
            // Decoding here makes the texture size known before the first draw.
            Bitmap bitmap = ViewUtils.getBitmap(mContext, mFileModel.getFilePath());
            mFileModel.setTextureWidth(bitmap.getWidth());
            mFileModel.setTextureHeight(bitmap.getHeight());
            mBitmapSoftReference = new SoftReference<Bitmap>(bitmap);
        }
        bgFrameBuffer.setSize(width, height);
        // Animation buffers are sized from the texture dimensions, so once initialised they are
        // rebuilt to match the new layout.
        if ((inAnimation != null || outAnimation != null) && isInit) {
            releaseAnimate();
            initAnimate();
        }
        super.setSize(width, height);
    }


    private void createTexture() {

        if (mFileModel.isVideo()) {
            // The video texture is created once; its size is only known afterwards, so the
            // animations are rebuilt with the video dimensions.
            if (!mVideoFrameBuffer.isCreateTexture()) {
                mVideoFrameBuffer.createTexture();
                mFileModel.setTextureWidth(mVideoFrameBuffer.getTextureWidth());
                mFileModel.setTextureHeight(mVideoFrameBuffer.getTextureHeight());
                releaseAnimate();
                initAnimate();
            }

        } else {
            if (!isInit) {
                // If the bitmap was reclaimed or setSize never ran, it is decoded again from the
                // file path.
                Bitmap bitmap = mBitmapSoftReference != null ? mBitmapSoftReference.get() : null;
                if (bitmap == null) {
                    Log.e("sss", "bitmap 为null");
                    bitmap = ViewUtils.getBitmap(mContext, mFileModel.getFilePath());
                    mBitmapSoftReference = new SoftReference<Bitmap>(bitmap);
                }

                mFileModel.setTextureWidth(bitmap.getWidth());
                mFileModel.setTextureHeight(bitmap.getHeight());
                textureId = ShaderUtils.createTexture(bitmap);
                Log.e(TAG, "createTexture textureId:" + textureId[0]);
                initAnimate();
                // A zero id leaves isInit false, so the next draw tries the upload again.
                isInit = textureId[0] > 0;
            }

        }

    }

    private void initAnimate() {

        // 初始化动画
        inAnimation = createAnimateFrameBuffer(true);
        outAnimation = createAnimateFrameBuffer(false);
        if (inAnimation != null) {
            inAnimation.create();
            inAnimation.setSize(mFileModel.getTextureWidth(), mFileModel.getTextureHeight());
        }
        if (outAnimation != null) {
            outAnimation.create();
            outAnimation.setSize(mFileModel.getTextureWidth(), mFileModel.getTextureHeight());
        }
    }

    @Override
    public boolean drawBegin(long currentTime) {
        if (mFileModel.isVideo()) {
            // Outside the video's show window, resources past their stop time are freed and
            // nothing is drawn.
            if (!mVideoFrameBuffer.isCanDraw(currentTime)) {
                releaseBeforeTime(currentTime);
                return false;
            }
            createTexture();

            // Renders the current video frame into the video buffer's FBO, which then serves as
            // the background source.
            mVideoFrameBuffer.drawBegin(currentTime);
            mVideoFrameBuffer.drawEnd();
            bgFrameBuffer.
                    setTextureId(mVideoFrameBuffer.getFboTextureId(), mVideoFrameBuffer.getTextureWidth(), mVideoFrameBuffer.getTextureHeight(), mFileModel.getBgColor(), mFileModel.getBgType());

        } else {
            if (!isCanDraw(currentTime)) {
                releaseBeforeTime(currentTime);
                return false;
            }
            createTexture();
            bgFrameBuffer.setTextureId(textureId[0], getTextureWidth(), getTextureHeight(), mFileModel.getBgColor(), mFileModel.getBgType());
        }

        // 绘制背景
        bgFrameBuffer.drawBegin(currentTime);
        bgFrameBuffer.drawEnd();
        drawAnimation(currentTime);
        return super.drawBegin(currentTime);
    }

    @Override
    public void releaseBeforeTime(long time) {

        if (mVideoFrameBuffer != null) {
            mVideoFrameBuffer.releaseBeforeTime(time);
        }

        // Frees the image texture and animations once the time passes the stop animate time; the
        // video buffer handles its own release above.
        if (time > getStopAnimateTime() && isInit) {
            releaseTexture();
            releaseAnimate();
        }

    }

    private void drawAnimation(long currentTime) {
        if (inAnimation != null) {
            // Both animations sample the same source texture and each renders only when its own
            // drawBegin accepts the time.
            inAnimation.setTextureId(mFileModel.isVideo() ? mVideoFrameBuffer.getFboTextureId() : textureId[0]);
            if (inAnimation.drawBegin(currentTime)) {
                inAnimation.drawEnd();
            }
        }

        if (outAnimation != null) {
            outAnimation.setTextureId(mFileModel.isVideo() ? mVideoFrameBuffer.getFboTextureId() : textureId[0]);
            if (outAnimation.drawBegin(currentTime)) {
                outAnimation.drawEnd();
            }

        }

    }

    @Override
    protected void drawBg() {
        // Draws the background FBO result with type uniform 2, then unbinds so the item pass
        // starts clean.
        dealBgJustImageScaling();
        GLES30.glActiveTexture(GLES30.GL_TEXTURE0);
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, bgFrameBuffer.getFboTextureId());
        GLES30.glUniform1i(glBgTextureHandle, 0);
        begin();
        GLES30.glUniform1i(glTypeHandle, 2);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);
        tools.popMatrix();
        end();
        unBindTexture();
    }

    @Override
    protected void bindTexture(long currentTime) {
        GLES30.glActiveTexture(GLES30.GL_TEXTURE0);
        // Binds the texture that getTextureId selects for this time.
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, getTextureId(currentTime));
        GLES30.glUniform1i(glTextureHandle, 0);
    }

    @Override
    protected void unBindTexture() {
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, 0);
    }

    @Override
    public void drawEnd() {
        super.drawEnd();
    }

    @Override
    public int getStartShowTime() {
        // For video, the timing getters all come from the video buffer, so the show and animation
        // windows follow the video model.
        if (mVideoFrameBuffer != null) {
            return mVideoFrameBuffer.getStartShowTime();
        }
        return super.getStartShowTime();
    }

    @Override
    public int getStopAnimateTime() {
        if (mVideoFrameBuffer != null) {
            return mVideoFrameBuffer.getStopAnimateTime();
        }
        return super.getStopAnimateTime();
    }

    @Override
    public int getStartAnimateTime() {
        if (mVideoFrameBuffer != null) {
            return mVideoFrameBuffer.getStartAnimateTime();
        }
        return super.getStartAnimateTime();
    }

    @Override
    public float getAnimateTime() {
        if (mVideoFrameBuffer != null) {
            return mVideoFrameBuffer.getAnimateTime();
        }
        return super.getAnimateTime();
    }

    @Override
    public int getTextureWidth() {
        // Video dimensions come from the decoded stream, not from the base model.
        if (mFileModel.isVideo()) {
            return mVideoFrameBuffer.getTextureWidth();
        }
        return super.getTextureWidth();
    }

    @Override
    public int getTextureHeight() {
        if (mFileModel.isVideo()) {
            return mVideoFrameBuffer.getTextureHeight();
        }
        return super.getTextureHeight();
    }

    @SuppressWarnings("all")
    private void releaseAnimate() {

        // Fields are nulled so later checks treat the animations as absent until initAnimate runs
        // again.
        if (inAnimation != null) {
            inAnimation.release();
        }
        inAnimation = null;

        if (outAnimation != null) {
            outAnimation.release();
        }
        outAnimation = null;
    }

    private void releaseTexture() {
        isInit = false;
        Log.e(TAG, "releaseTexture textureId:" + textureId[0]);
        // GL ignores a zero name, so repeating this after an earlier release does not affect any
        // texture.
        GLES30.glDeleteTextures(1, textureId, 0);
        textureId[0] = 0;
        if (mBitmapSoftReference != null) {
            mBitmapSoftReference.clear();
        }
        mBitmapSoftReference = null;
    }

    @Override
    public void release() {
        // The base program, video source, image texture, animations and background pass are
        // released in turn.
        super.release();
        if (mFileModel.isVideo()) {
            mVideoFrameBuffer.release();
        }

        releaseTexture();
        releaseAnimate();
        bgFrameBuffer.release();
    }


    @Override
    public void seekTo(long currentTime) {
        if (mVideoFrameBuffer != null) {
            mVideoFrameBuffer.seekTo(currentTime);
        }
    }

    @Override
    public boolean isVideo() {
        return mVideoFrameBuffer != null;
    }

    @Override
    public void setVolume(float volume) {
        if (mVideoFrameBuffer != null) {
            mVideoFrameBuffer.setVolume(volume);
        }

    }


    @Override
    public int getTextureId(long currentTime) {
        // Priority order: enter animation output, then exit animation output, then the video FBO,
        // then the image texture; for example, at a time where neither animation can draw, an
        // image item returns textureId[0].
        if (inAnimation != null && inAnimation.isCanDraw(currentTime)) {
            return inAnimation.getFboTextureId();
        }

        if (outAnimation != null && outAnimation.isCanDraw(currentTime)) {
            return outAnimation.getFboTextureId();
        }
        if (mFileModel.isVideo()) {
            return mVideoFrameBuffer.getFboTextureId();
        }
        return textureId[0];
    }

    @Override
    protected void doTransform(long currentTime) {

        // Rotates about the z axis only when a non-zero angle is set.
        if (mFileModel.getAngle() != 0f) {
            tools.rotate(mFileModel.getAngle(), 0, 0, 1);
        }

        // The exit transform is tried only when the enter transform returns false; for video, the
        // animations are read from the model held by the video buffer.
        if (!AnimateUtils.doTransform(currentTime, glProgressHandle, (mVideoFrameBuffer != null ? mVideoFrameBuffer.mFileModel : mFileModel).getInAnimate(), tools)) {
            AnimateUtils.doTransform(currentTime, glProgressHandle, (mVideoFrameBuffer != null ? mVideoFrameBuffer.mFileModel : mFileModel).getOutAnimate(), tools);
        }
    }

    /**
     * create, setSize and drawBegin use this without a null check, so it must be set first.
     */
    public void setBgFrameBuffer(BgFrameBuffer bgFrameBuffer) {
        this.bgFrameBuffer = bgFrameBuffer;
    }
}
