/*
 * Drives a GLSurfaceView that plays a timeline of image and video clips with transitions, optional
 * effect renders, a background picture, watermarks, text overlays and an introduce image.
 * setRenders stores a deep copy of the model, create builds every render and framebuffer from it,
 * and setSize allocates the shared offscreen framebuffers and gives them to those objects. Each
 * drawFrame picks the transition framebuffer that is active at the elapsed time and draws its
 * texture through the current effect or normal render, then draws the overlays. The calls must
 * come in that order: create does nothing without a model, and setSize and drawFrame do nothing
 * until create has set isInit. onPause releases GL objects but keeps the model, so the next
 * surface creation can rebuild everything.
 */
package com.pelvera.opengllib_androidx.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES30;
import android.opengl.GLSurfaceView;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.pelvera.opengllib_androidx.OnPreviewListener;
import com.pelvera.opengllib_androidx.model.AnimateDataModel;
import com.pelvera.opengllib_androidx.model.FileAnimateModel;
import com.pelvera.opengllib_androidx.model.MediaInfo;
import com.pelvera.opengllib_androidx.model.RenderModel;
import com.pelvera.opengllib_androidx.model.TextModel;
import com.pelvera.opengllib_androidx.model.TransAnimateModel;
import com.pelvera.opengllib_androidx.render.bg.BgFrameBuffer;
import com.pelvera.opengllib_androidx.render.bg.GaussianBlurFrameBuffer;
import com.pelvera.opengllib_androidx.render.effect.NormalRender;
import com.pelvera.opengllib_androidx.render.effect.SnakeEffectRender;
import com.pelvera.opengllib_androidx.render.fbo.BaseGroupFrameBuffer;
import com.pelvera.opengllib_androidx.render.fbo.FrameBuffer;
import com.pelvera.opengllib_androidx.render.fbo.NormalFrameBuffer;
import com.pelvera.opengllib_androidx.render.filter.GrayFilterFrameBuffer;
import com.pelvera.opengllib_androidx.render.transformation.CircleTransformGroupFrameBuffer;
import com.pelvera.opengllib_androidx.render.transformation.NormalGroupTransformFrameBuffer;
import com.pelvera.opengllib_androidx.render.transformation.NormalTransformFrameBuffer;
import com.pelvera.opengllib_androidx.utils.MediaUtils;
import com.pelvera.opengllib_androidx.utils.ShaderUtils;
import com.pelvera.opengllib_androidx.utils.ViewUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class EGLRender implements GLSurfaceView.Renderer {

    private final static String TAG = "EGLRender";
    private final Context mContext;
    private final Gson mGson = new Gson();
    /**
     * Clip models copied from the data model in setRenders; index i here matches index i in
     * baseFrameBuffers and mTransFrameBuffers.
     */
    private final List<FileAnimateModel> showList = new ArrayList<>();
    /**
     * One transition framebuffer per clip, in clip order; drawFrame asks each of them whether it
     * draws at the current time.
     */
    private final List<FrameBuffer> mTransFrameBuffers = new ArrayList<>();
    /**
     * The subset of baseFrameBuffers whose clip is a video; seekTo and setVolume reach only these.
     */
    private final List<FrameBuffer> mVideoFrameBuffers = new ArrayList<>();
    private final List<FrameBuffer> baseFrameBuffers = new ArrayList<>();
    private final List<BaseRender> waterMaskList = new ArrayList<>();
    private final List<BaseRender> textMaskList = new ArrayList<>();
    /**
     * Effect models added by setEffectRenders; dealEffectRender attaches a render to each, and a
     * model with a null render is skipped wherever the list is used.
     */
    private final List<RenderModel> mEffectRenders = new ArrayList<>();
    /**
     * Slots 0 and 1 are shared by the base framebuffers in turn and slot 2 by every transition
     * framebuffer; the texture array holds the colour texture of each slot.
     */
    private final int[] fboIds = new int[3];
    private final int[] fboTextureIds = new int[3];
    private final int[] fboAnimateIds = new int[2];
    private final int[] fboAnimateTextureIds = new int[2];
    private BaseRender mNormalBaseRender;
    private BaseRender mBgRender;
    private IntroduceRender mIntroduceRender;
    private BgFrameBuffer mBgFrameBuffer;
    private GaussianBlurFrameBuffer mGaussianBlurFrameBuffer;
    /**
     * Playback position in the same time unit as the clip show times; it is volatile because it is
     * written from outside the GL thread by setElapsedTime, addTime and seekTo and read in
     * onDrawFrame.
     */
    private volatile long elapsedTime;
    private int totalDuration;
    /**
     * Static, so the flag is shared by every EGLRender in the process; setSeek writes it.
     */
    public volatile static boolean isSeek;
    private OnPreviewListener mOnPreviewListener;
    private AnimateDataModel mAnimateDataModel;
    /**
     * Set at the end of create and cleared first thing in release, so setSize and drawFrame skip
     * work while the GL objects are missing or half built.
     */
    private boolean isInit;
    /**
     * Set by onPause so the first frame after the surface comes back seeks the video framebuffers
     * to the saved position before drawing.
     */
    private boolean isPaused;

    public EGLRender(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onSurfaceCreated(GL10 gl10, EGLConfig eglConfig) {
        Log.e(TAG, "onSurfaceCreated: ");
        create();
    }

    @Override
    public void onSurfaceChanged(GL10 gl10, int width, int height) {
        Log.e(TAG, "onSurfaceChanged width:" + width + " height:" + height);
        setSize(width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl10) {
        if (isPaused) {
            isPaused = false;
            // Video decoders were released in onPause, so seeking restores their positions to
            // elapsedTime before the frame is drawn.
            seekTo(elapsedTime);
        }
        drawFrame(elapsedTime);
    }

    public void onResume() {
        Log.e(TAG, "onResume");
    }

    public void onPause() {
        Log.e(TAG, "onPause");
        // The flag is set before release so the next onDrawFrame knows to seek; release(false)
        // keeps the model for create to use when the surface is recreated.
        isPaused = true;
        release(false);
    }

    public synchronized void create() {
        // Without a model from setRenders nothing can be built, and isInit stays false so later
        // setSize and drawFrame calls return at once.
        if (mAnimateDataModel == null) {
            return;
        }
        Log.e(TAG, "create");
        // The plain and blurred background framebuffers are built first because
        // dealBaseFramebuffer gives one of them to each clip framebuffer.
        mBgFrameBuffer = new BgFrameBuffer(mContext, new FileAnimateModel());
        mBgFrameBuffer.create();
        mGaussianBlurFrameBuffer = new GaussianBlurFrameBuffer(mContext, new FileAnimateModel());
        mGaussianBlurFrameBuffer.create();

        mNormalBaseRender = new NormalRender(mContext);
        mNormalBaseRender.create();
        String bgImg = "";
        if (mAnimateDataModel != null) {
            bgImg = mAnimateDataModel.getBgImg();
        }
        if (!TextUtils.isEmpty(bgImg)) {
            mBgRender = new NormalRender(mContext);
            mBgRender.create();
            // The bitmap is only needed until its pixels are uploaded into the texture, so it is
            // recycled right after createTexture.
            Bitmap bitmap = ViewUtils.getBitmap(mContext, bgImg);
            mBgRender.setTextureId(ShaderUtils.createTexture(bitmap)[0]);
            bitmap.recycle();
        }

        // The introduce image is shown only when the flag equals 1, the path is set and the file
        // exists on disk.
        if (mAnimateDataModel.getAddIntroduce() == 1 && !TextUtils.isEmpty(mAnimateDataModel.getIntroducePath())) {
            File file = new File(mAnimateDataModel.getIntroducePath());
            if (file.exists()) {
                FileAnimateModel fileAnimateModel = new FileAnimateModel();
                // Times are taken from the last clip, which needs at least one clip in showList;
                // the introduce appears when that clip starts and stays for its animate time.
                FileAnimateModel lastShowAnimateModel = showList.get(showList.size() - 1);
                fileAnimateModel.setStartShowTime(lastShowAnimateModel.getStartShowTime());
                fileAnimateModel.setStayTime(lastShowAnimateModel.getAnimateTime());
                TransAnimateModel transAnimateModel = new TransAnimateModel();
                transAnimateModel.setStartTime(fileAnimateModel.getStartShowTime());
                // The in-animation ends three quarters of the way through the stay time, for
                // example start 2000 and stay 1000 give an end of 2750.
                transAnimateModel.setEndTime(fileAnimateModel.getStayTime() / 4 * 3 + fileAnimateModel.getStartShowTime());
                transAnimateModel.settId(1);
                fileAnimateModel.setInAnimate(transAnimateModel);
                mIntroduceRender = new IntroduceRender(mContext, fileAnimateModel);
                mIntroduceRender.create();
                Bitmap bitmap = ViewUtils.getBitmap(mContext, mAnimateDataModel.getIntroducePath());
                mIntroduceRender.setTextureId(ShaderUtils.createTexture(bitmap)[0]);
                bitmap.recycle();
            }
        }
        // Base framebuffers must exist before dealTransFramebuffer, which reads them by clip index
        // and pairs each with its neighbour.
        dealBaseFramebuffer();
        dealTransFramebuffer();
        dealEffectRender();
        dealWaterMask(mAnimateDataModel.getWaterList(), waterMaskList);
        if (mAnimateDataModel.getTextList() != null) {
            for (TextModel textModel : mAnimateDataModel.getTextList()) {
                // Each text model is turned into a bitmap before the watermark renders are built
                // from the same models.
                ViewUtils.textModelToBitmap(mContext, textModel);
            }
            dealWaterMask(mAnimateDataModel.getTextList(), textMaskList);
        }
        isInit = true;
    }

    /**
     * Called from onSurfaceChanged; it rebuilds every size-dependent GL object and must run after
     * create, since it does nothing while isInit is false.
     */
    public synchronized void setSize(int mWidth, int mHeight) {
        if (mAnimateDataModel == null || !isInit) {
            return;
        }
        // A zero width or height would create empty framebuffers, so such a size is ignored and
        // the old objects are kept.
        if (mWidth == 0 || mHeight == 0) {
            return;
        }
        Log.e(TAG, "setSize width:" + mWidth + " height:" + mHeight);
        // The size is also stored in ShaderUtils, where getFrameByTime reads it back to size the
        // pixel readback.
        ShaderUtils.mWidth = mWidth;
        ShaderUtils.mHeight = mHeight;


        mNormalBaseRender.setSize(mWidth, mHeight);

        if (mBgRender != null) {
            mBgRender.setSize(mWidth, mHeight);
        }

        if (mIntroduceRender != null) {
            mIntroduceRender.setSize(mWidth, mHeight);
        }

        mBgFrameBuffer.setSize(mWidth, mHeight);
        mGaussianBlurFrameBuffer.setSize(mWidth, mHeight);

        // Deleting the old framebuffers before creating new ones keeps a resize from leaking GL
        // objects; on the first call the arrays hold zeros, which GL ignores when deleting.
        releaseFBO();
        ShaderUtils.createFBOAndBind(fboIds, fboTextureIds, mWidth, mHeight);
        ShaderUtils.createFBOAndBind(fboAnimateIds, fboAnimateTextureIds, mWidth, mHeight);

        // consecutive base frame buffers alternate between FBO slots 0 and 1
        int position = 0;
        for (FrameBuffer frameBuffer : baseFrameBuffers) {
            frameBuffer.setFboTextureIds(new int[]{fboIds[position], fboAnimateIds[position]}, new int[]{fboTextureIds[position], fboAnimateTextureIds[position]});
            // XOR with 1 alternates 0, 1, 0, 1, so any two neighbouring clips, which a group
            // transition uses as current and next, never render into the same framebuffer.
            position = position ^ 1;
            frameBuffer.setSize(mWidth, mHeight);
        }

        for (RenderModel renderModel : mEffectRenders) {
            if (renderModel.getBaseRender() == null) {
                continue;
            }
            renderModel.getBaseRender().setSize(mWidth, mHeight);

        }

        for (FrameBuffer frameBuffer : mTransFrameBuffers) {
            frameBuffer.setSize(mWidth, mHeight);
            // Every transition framebuffer shares slot 2, which works because drawFrame takes only
            // one of them per frame.
            frameBuffer.setFboTextureId(fboIds[2], fboTextureIds[2]);
        }

        for (BaseRender baseRender : waterMaskList) {
            baseRender.setSize(mWidth, mHeight);
        }

        for (BaseRender textBaseRender : textMaskList) {
            textBaseRender.setSize(mWidth, mHeight);
        }

    }

    /**
     * Returns true only when the transition framebuffer chosen for this frame holds a video clip;
     * returns false with nothing drawn when there is no model, create has not run or no
     * transitions exist.
     */
    public synchronized boolean drawFrame(long elapsedTime) {
        if (mAnimateDataModel == null) {
            return false;
        }

        if (!isInit) {
            return false;
        }
        // Iterating over a copy keeps the loop unaffected if the list is cleared or refilled
        // during the frame.
        List<FrameBuffer> ts = new ArrayList<>(mTransFrameBuffers);
        if (ts.isEmpty())
            return false;
        onClear();

        BaseRender baseRender = getCurRender(elapsedTime);
        FrameBuffer curDrawTransFrame = null;
        boolean isDrawVideo = false;
        // drawBegin is called on every transition framebuffer, and when more than one returns true
        // the last of them in clip order is the one drawn.
        for (FrameBuffer frameBuffer : ts) {
            if (frameBuffer.drawBegin(elapsedTime)) {
                curDrawTransFrame = frameBuffer;
            }
        }
        if (curDrawTransFrame != null) {
            isDrawVideo = curDrawTransFrame.isVideo();
            baseRender.setTextureSize(curDrawTransFrame.getWidth(), curDrawTransFrame.getHeight());
            // The transition result is passed as a texture to the current render, which draws it
            // to the screen at the model's x and y offset.
            baseRender.setTextureId(curDrawTransFrame.getFboTextureId());
            // drawEnd is called only on the chosen framebuffer, after its texture id has been
            // read.
            curDrawTransFrame.drawEnd();
        }
        baseRender.setXy(mAnimateDataModel.getX(), mAnimateDataModel.getY());
        baseRender.drawFrame(elapsedTime);

        // The background picture, watermarks, text and introduce image are drawn after the clip,
        // in that order, so each is drawn over the ones before it.
        if (mBgRender != null) {
            mBgRender.drawFrame(elapsedTime);
        }
        for (BaseRender waterMask : waterMaskList) {
            waterMask.drawFrame(elapsedTime);
        }
        for (BaseRender textMask : textMaskList) {
            textMask.drawFrame(elapsedTime);
        }
        if (mIntroduceRender != null) {
            mIntroduceRender.drawFrame(elapsedTime);
        }
        if (mOnPreviewListener != null) {
            // Progress is capped at the total duration, and onComplete fires on every frame drawn
            // after the position has passed it, not only once.
            mOnPreviewListener.onProgressChange(Math.min(elapsedTime, getTotalDuration()));
            if (elapsedTime > getTotalDuration()) {
                mOnPreviewListener.onComplete();
            }
        }
        return isDrawVideo;
    }

    public void onClear() {
        // The clear colour set after glClear takes effect for the next frame's clear, so the first
        // frame uses the colour GL already had.
        GLES30.glClear(GLES30.GL_COLOR_BUFFER_BIT | GLES30.GL_STENCIL_BUFFER_BIT | GLES30.GL_DEPTH_BUFFER_BIT);
        GLES30.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
    }

    /**
     * Returns the first effect render whose show window contains the time, both ends included;
     * when none matches the normal render is used.
     */
    private BaseRender getCurRender(long elapsedTime) {
        for (RenderModel renderModel : mEffectRenders) {
            if (renderModel.getBaseRender() == null) {
                continue;
            }
            if (elapsedTime >= renderModel.getShowTime() && elapsedTime <= renderModel.getEndTime()) {
                return renderModel.getBaseRender();
            }
        }
        return mNormalBaseRender;
    }

    /**
     * Replaces the contents of the target list with one WaterMaskRender per model; a null model
     * list leaves the target list as it was.
     */
    private void dealWaterMask(List<TextModel> textModels, List<BaseRender> textRender) {
        if (textModels == null) {
            return;
        }
        textRender.clear();
        for (TextModel textModel : textModels) {
            BaseRender baseRender = new WaterMaskRender(mContext, textModel);
            baseRender.create();
            textRender.add(baseRender);
        }

    }


    /**
     * Same effect as setElapsedTimeIm, which only adds a log line; neither seeks the video
     * framebuffers, unlike seekTo.
     */
    public synchronized void setElapsedTime(long time) {
        this.elapsedTime = time;
    }

    public synchronized void setElapsedTimeIm(long time) {
        Log.e(TAG, "setElapsedTimeIm:" + time);
        elapsedTime = time;
    }


    public synchronized void setRenders(AnimateDataModel animateDataModel) {
        Log.e(TAG, "setRenders: " + animateDataModel);
        // A JSON round trip through Gson gives a deep copy, so later changes to the caller's
        // object do not reach the renderer.
        mAnimateDataModel = animateDataModel == null ? null : mGson.fromJson(mGson.toJson(animateDataModel), AnimateDataModel.class);
        totalDuration = 0;

        if (mAnimateDataModel == null) {
            return;
        }

        showList.clear();
        showList.addAll(mAnimateDataModel.getFileList());
        // The total duration is the stop time of the last clip, which needs a non-empty file list;
        // for example a last clip stopping at 9000 gives a total of 9000.
        totalDuration = showList.get(showList.size() - 1).getStopAnimateTime();
    }

    private void dealBaseFramebuffer() {
        baseFrameBuffers.clear();
        mVideoFrameBuffers.clear();
        for (FileAnimateModel fileAnimateModel : showList) {
            // A video clip takes its texture size from the media file; when no media info is found
            // the size stays as the model had it.
            if (fileAnimateModel.isVideo()) {
                MediaInfo mediaInfo = MediaUtils.getMediaInfo(fileAnimateModel.getFilePath());
                if (mediaInfo != null) {
                    fileAnimateModel.setTextureWidth(mediaInfo.getVideoWidth());
                    fileAnimateModel.setTextureHeight(mediaInfo.getVideoHeight());
                }
            }
            FrameBuffer baseFrameBuffer = createBaseFramebuffer(fileAnimateModel);
            // Background type 1 picks the Gaussian blur background and every other value picks the
            // plain background framebuffer.
            if (fileAnimateModel.getBgType() == 1) {
                ((NormalFrameBuffer) baseFrameBuffer).setBgFrameBuffer(mGaussianBlurFrameBuffer);
            } else {
                ((NormalFrameBuffer) baseFrameBuffer).setBgFrameBuffer(mBgFrameBuffer);
            }
            baseFrameBuffer.create();
            if (fileAnimateModel.isVideo()) {
                mVideoFrameBuffers.add(baseFrameBuffer);
            }
            baseFrameBuffers.add(baseFrameBuffer);
        }
    }

    /**
     * Builds one transition per clip at the same index; the last clip always gets a plain
     * transform, so the neighbour at i + 1 is only read while i is below size - 1.
     */
    private void dealTransFramebuffer() {
        mTransFrameBuffers.clear();
        int size = showList.size();
        for (int i = 0; i < size; i++) {
            FrameBuffer baseFrameBuffer = baseFrameBuffers.get(i);
            FrameBuffer transFrameBuffer = createTransFramebuffer(showList.get(i), i == size - 1);
            mTransFrameBuffers.add(transFrameBuffer);

            // The plain transform is checked first and gets the same framebuffer twice, while any
            // other group transition blends clip i into clip i + 1.
            if (transFrameBuffer instanceof NormalTransformFrameBuffer) {
                ((BaseGroupFrameBuffer) transFrameBuffer).setCurFrameBuffer(baseFrameBuffer, baseFrameBuffer);
            } else if (transFrameBuffer instanceof BaseGroupFrameBuffer) {
                ((BaseGroupFrameBuffer) transFrameBuffer).setCurFrameBuffer(baseFrameBuffer, baseFrameBuffers.get(i + 1));
            }
            transFrameBuffer.create();
        }
    }

    /**
     * Attaches a render to each effect model, or null when the effect id is unknown; getCurRender
     * and setSize skip models left with null.
     */
    private void dealEffectRender() {
        for (RenderModel renderModel : mEffectRenders) {
            if (renderModel == null) {
                continue;
            }
            NormalRender effectRender = createEffectRender(renderModel);
            renderModel.setBaseRender(effectRender);
            if (effectRender == null) {
                continue;
            }
            effectRender.create();
        }


    }

    /**
     * Filter id 1 selects the gray filter framebuffer and every other value the normal one.
     */
    private FrameBuffer createBaseFramebuffer(FileAnimateModel animateModel) {
        FrameBuffer frameBuffer = null;
        if (animateModel.getFilterId() != 1) {
            frameBuffer = new NormalFrameBuffer(mContext, animateModel);
        } else {
            frameBuffer = new GrayFilterFrameBuffer(mContext, animateModel);
        }
        return frameBuffer;
    }

    /**
     * Maps a clip's transform id to a transition framebuffer, mostly a group transition that loads
     * the named fragment shader; ids 25 and 48 share one shader, id 2 uses its own class, and an
     * unknown id or the last clip gets the plain transform.
     */
    private FrameBuffer createTransFramebuffer(FileAnimateModel animateModel, boolean isLast) {
        FrameBuffer frameBuffer = null;
        if (isLast) {
            frameBuffer = new NormalTransformFrameBuffer(mContext);
        } else {
            switch (animateModel.getTransformId()) {
                case 1:
                    frameBuffer = new NormalGroupTransformFrameBuffer(mContext, "transform/multi_image_wipe_up_fragment.glsl");
                    break;
                case 2:
                    frameBuffer = new CircleTransformGroupFrameBuffer(mContext);
                    break;
                case 3:
                    frameBuffer = new NormalGroupTransformFrameBuffer(mContext, "transform/page_curl_fragment.glsl");
                    break;
                case 4:
                    frameBuffer = new NormalGroupTransformFrameBuffer(mContext, "transform/crosszoom1_transform_fragment.glsl");
                    break;
                case 5:
                    frameBuffer = new NormalGroupTransformFrameBuffer(mContext, "transform/directional_wrap_transform_fragment.glsl");
                    break;
                case 6:
                    frameBuffer = new NormalGroupTransformFrameBuffer(mContext, "transform/bow_tie_v_transform_fragment.glsl");
                    break;
                case 7:
                    frameBuffer = new NormalGroupTransformFrameBuffer(mContext, "transform/bow_tie_h_transform_fragment.glsl");
                    break;
                case 8:
                    frameBuffer = new NormalGroupTransformFrameBuffer(mContext, "transform/luminance_melt_transform_fragment.glsl");
                    break;
                case 9:
                    frameBuffer = new NormalGroupTransformFrameBuffer(mContext, "transform/windows_slice_transform_fragment.glsl");
                    break;
                case 10:
                    frameBuffer = new NormalGroupTransformFrameBuffer(mContext, "transform/directional_transform_fragment.glsl");
                    break;
                case 11:
                    frameBuffer = new NormalGroupTransformFrameBuffer(mContext, "transform/linear_blur_transform_fragment.glsl");
                    break;
                case 12:
                    frameBuffer = new NormalGroupTransformFrameBuffer(mContext, "transform/water_drop_transform_fragment.glsl");
                    break;
                case 13:
                    frameBuffer = new NormalGroupTransformFrameBuffer(mContext, "transform/polka_dots_curtain_transform_fragment.glsl");
                    break;
                case 14:
                    frameBuffer = new NormalGroupTransformFrameBuffer(mContext, "transform/perlin_transform_fragment.glsl");
                    break;
                case 15:
                    frameBuffer = new NormalGroupTransformFrameBuffer(mContext, "transform/morph_transform_fragment.glsl");
                    break;
                case 16:
                    frameBuffer = new NormalGroupTransformFrameBuffer(mContext, "transform/swirl_transform_fragment.glsl");
                    break;
                case 17:
                    frameBuffer = new NormalGroupTransformFrameBuffer(mContext, "transform/colour_distance_transform_fragment.glsl");
                    break;
                case 18:
                    frameBuffer = new NormalGroupTransformFrameBuffer(mContext, "transform/crosszoom2_transform_fragment.glsl");
                    break;
                case 19:
                    frameBuffer = new NormalGroupTransformFrameBuffer(mContext, "transform/dreamy_transform_fragment.glsl");
                    break;
                case 20:
                    frameBuffer = new NormalGroupTransformFrameBuffer(mContext, "transform/grid_flip_transform_fragment.glsl");
                    break;
                case 21:
                    frameBuffer = new NormalGroupTransformFrameBuffer(mContext, "transform/mosaic_transform_fragment.glsl");
                    break;
                case 22:
                    frameBuffer = new NormalGroupTransformFrameBuffer(mContext, "transform/cross_hatch_transform_fragment.glsl");
                    break;
                case 23:
                    frameBuffer = new NormalGroupTransformFrameBuffer(mContext, "transform/zoom_in_circles_transform_fragment.glsl");
                    break;
                case 24:
                    frameBuffer = new NormalGroupTransformFrameBuffer(mContext, "transform/radial_transform_fragment.glsl");
                    break;
                case 48:
                case 25:
                    frameBuffer = new NormalGroupTransformFrameBuffer(mContext, "transform/random_noisex_transform_fragment.glsl");
                    break;
                case 26:
                    frameBuffer = new NormalGroupTransformFrameBuffer(mContext, "transform/kaleido_scope_transform_fragment.glsl");
                    break;
                case 27:
                    frameBuffer = new NormalGroupTransformFrameBuffer(mContext, "transform/window_blinds_transform_fragment.glsl");
                    break;
                case 28:
                    frameBuffer = new NormalGroupTransformFrameBuffer(mContext, "transform/doom_screen_transform_fragment.glsl");
                    break;
                case 29:
                    frameBuffer = new NormalGroupTransformFrameBuffer(mContext, "transform/ripple_transform_fragment.glsl");
                    break;
                case 30:
                    frameBuffer = new NormalGroupTransformFrameBuffer(mContext, "transform/cube_transform_fragment.glsl");
                    break;
                case 31:
                    frameBuffer = new NormalGroupTransformFrameBuffer(mContext, "transform/fade_transform_fragment.glsl");
                    break;
                case 32:
                    frameBuffer = new NormalGroupTransformFrameBuffer(mContext, "transform/door_way_transform_fragment.glsl");
                    break;
                case 33:
                    frameBuffer = new NormalGroupTransformFrameBuffer(mContext, "transform/flyeye_transform_fragment.glsl");
                    break;
                case 34:
                    frameBuffer = new NormalGroupTransformFrameBuffer(mContext, "transform/pixelize_transform_fragment.glsl");
                    break;
                case 35:
                    frameBuffer = new NormalGroupTransformFrameBuffer(mContext, "transform/polar_function_transform_fragment.glsl");
                    break;
                case 36:
                    frameBuffer = new NormalGroupTransformFrameBuffer(mContext, "transform/random_squares_transform_fragment.glsl");
                    break;
                case 37:
                    frameBuffer = new NormalGroupTransformFrameBuffer(mContext, "transform/rotate_scale_fade_transform_fragment.glsl");
                    break;
                case 38:
                    frameBuffer = new NormalGroupTransformFrameBuffer(mContext, "transform/squares_wire_transform_fragment.glsl");
                    break;
                case 39:
                    frameBuffer = new NormalGroupTransformFrameBuffer(mContext, "transform/squeeze_transform_fragment.glsl");
                    break;
                case 40:
                    frameBuffer = new NormalGroupTransformFrameBuffer(mContext, "transform/wind_transform_fragment.glsl");
                    break;
                case 41:
                    frameBuffer = new NormalGroupTransformFrameBuffer(mContext, "transform/swap_transform_fragment.glsl");
                    break;
                case 42:
                    frameBuffer = new NormalGroupTransformFrameBuffer(mContext, "transform/film_burn_transform_fragment.glsl");
                    break;
                case 43:
                    frameBuffer = new NormalGroupTransformFrameBuffer(mContext, "transform/crosszoom3_transform_fragment.glsl");
                    break;
                case 44:
                    frameBuffer = new NormalGroupTransformFrameBuffer(mContext, "transform/undulating_burn_out_transform_fragment.glsl");
                    break;
                case 45:
                    frameBuffer = new NormalGroupTransformFrameBuffer(mContext, "transform/circle_open_transform_fragment.glsl");
                    break;
                case 46:
                    frameBuffer = new NormalGroupTransformFrameBuffer(mContext, "transform/pinwheel_transform_fragment.glsl");
                    break;
                case 47:
                    frameBuffer = new NormalGroupTransformFrameBuffer(mContext, "transform/stereo_viewer_transform_fragment.glsl");
                    break;
                case 49:
                    frameBuffer = new NormalGroupTransformFrameBuffer(mContext, "transform/multi_image_wipe_down_fragment.glsl");
                    break;
                default:
                    frameBuffer = new NormalTransformFrameBuffer(mContext);
                    break;
            }
        }
        return frameBuffer;
    }


    /**
     * Only effect id 1 has a render; any other id returns null.
     */
    private NormalRender createEffectRender(RenderModel renderModel) {
        NormalRender normalRender = null;
        switch (renderModel.getEid()) {
            case 1:
                normalRender = new SnakeEffectRender(mContext);
                break;
        }
        return normalRender;
    }

    public int getTotalDuration() {
        return totalDuration;
    }


    /**
     * Appends rather than replaces, so calling it twice keeps both sets; the list is emptied only
     * by release(true), and it has to be filled before create for dealEffectRender to see it.
     */
    public void setEffectRenders(List<RenderModel> effectRenders) {
        mEffectRenders.addAll(effectRenders);
    }

    public synchronized void release() {
        release(true);
    }

    /**
     * Frees every GL object and clears the render lists; with false the model, clip list and
     * effect models are kept so create can rebuild, and with true they are dropped and the text
     * files are deleted.
     */
    public synchronized void release(boolean isNeedReleaseModel) {
        isInit = false;
        Log.e(TAG, "release");
        for (FrameBuffer frameBuffer : mTransFrameBuffers) {
            frameBuffer.release();
        }
        for (FrameBuffer frameBuffer : baseFrameBuffers) {
            frameBuffer.release();
        }
        for (BaseRender waterMask : waterMaskList) {
            // Only entries that are WaterMaskRender are released here, while text masks are
            // released whatever their type.
            if (waterMask instanceof WaterMaskRender) {
                ((WaterMaskRender) waterMask).release();
            }
        }
        for (BaseRender textMask : textMaskList) {
            textMask.release();
        }
        if (mBgFrameBuffer != null) {
            mBgFrameBuffer.release();
        }
        if (mGaussianBlurFrameBuffer != null) {
            mGaussianBlurFrameBuffer.release();
        }
        releaseFBO();
        if (mIntroduceRender != null) {
            mIntroduceRender.release();
        }
        if (mBgRender != null) {
            mBgRender.release();
        }
        if (mNormalBaseRender != null) {
            mNormalBaseRender.release();
        }

        if (isNeedReleaseModel) {
            mEffectRenders.clear();
        }
        textMaskList.clear();
        waterMaskList.clear();
        baseFrameBuffers.clear();
        mVideoFrameBuffers.clear();
        mTransFrameBuffers.clear();

        if (!isNeedReleaseModel) {
            return;
        }

        if (mAnimateDataModel != null && mAnimateDataModel.getTextList() != null) {
            for (TextModel textModel : mAnimateDataModel.getTextList()) {
                // The text bitmaps written during create are deleted along with the model, since
                // they cannot be rebuilt once the model is gone.
                File file = new File(textModel.getFilePath());
                if (file.exists()) {
                    file.delete();
                }
            }
        }
        mAnimateDataModel = null;
        showList.clear();
    }

    private void releaseFBO() {
        GLES30.glDeleteFramebuffers(fboIds.length, fboIds, 0);
        GLES30.glDeleteFramebuffers(fboAnimateIds.length, fboAnimateIds, 0);
        GLES30.glDeleteTextures(fboTextureIds.length, fboTextureIds, 0);
        GLES30.glDeleteTextures(fboAnimateTextureIds.length, fboAnimateTextureIds, 0);

        // Zeroing the ids after deletion makes a later releaseFBO, from a resize or another
        // release, pass zeros, which GL ignores.
        Arrays.fill(fboIds, 0);
        Arrays.fill(fboTextureIds, 0);
        Arrays.fill(fboAnimateIds, 0);
        Arrays.fill(fboAnimateTextureIds, 0);
    }

    /**
     * Moves the position and seeks only the video framebuffers, since image clips are drawn from
     * the time alone.
     */
    public synchronized void seekTo(long elapsedTime) {
        this.elapsedTime = elapsedTime;
        List<FrameBuffer> frameBuffers = new ArrayList<>(mVideoFrameBuffers);
        for (FrameBuffer frameBuffer : frameBuffers) {
            frameBuffer.seekTo(elapsedTime);
        }


    }

    /**
     * Moves the position forward by the given amount with no upper bound; checkComplete wraps it
     * back to 0 once it reaches the total.
     */
    public synchronized void addTime(int addTime) {
        elapsedTime += addTime;
    }

    public synchronized void setVolume(float volume) {
        List<FrameBuffer> frameBuffers = new ArrayList<>(mVideoFrameBuffers);
        for (FrameBuffer frameBuffer : frameBuffers) {
            frameBuffer.setVolume(volume);
        }
    }

    public int getCurDuration() {
        return (int) elapsedTime;
    }

    public void setSeek(boolean isSeek) {
        EGLRender.isSeek = isSeek;
    }

    public void setOnPreviewListener(OnPreviewListener mOnPreviewListener) {
        this.mOnPreviewListener = mOnPreviewListener;
    }

    /**
     * Sets the position back to 0 once it reaches the total duration, so playback starts again
     * from the beginning.
     */
    public void checkComplete() {
        if (elapsedTime >= getTotalDuration()) {
            elapsedTime = 0;
        }
    }

    /**
     * Draws one frame at the given time, reads the pixels back as a bitmap, saves it as a PNG
     * named by the current millisecond time in the disk cache directory and restores the earlier
     * position; it calls GL, so it must run where the GL context is current.
     */
    public void getFrameByTime(int currentTime) {
        long tempTime = elapsedTime;
        elapsedTime = currentTime;
        drawFrame(elapsedTime);
        Bitmap bitmap = ShaderUtils.readBufferPixelToBitmap(ShaderUtils.mWidth, ShaderUtils.mHeight);
        String path = ViewUtils.getDiskCacheDir(mContext).getAbsolutePath() + File.separator + System.currentTimeMillis() + ".png";
        try {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
            ViewUtils.saveBitmap(bitmap, path);
            if (mOnPreviewListener != null) {
                mOnPreviewListener.onFramePictureLoad(path);
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (mOnPreviewListener != null) {
                // On a save failure the listener gets an empty path rather than no call at all.
                mOnPreviewListener.onFramePictureLoad("");
            }
        }
        elapsedTime = tempTime;
    }
}
