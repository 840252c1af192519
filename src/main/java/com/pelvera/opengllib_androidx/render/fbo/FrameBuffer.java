/*
 * Renders one animated media item into an offscreen framebuffer with OpenGL ES 3.0 and leaves the
 * texture drawing itself to subclasses. drawBegin creates the framebuffer texture and shader
 * program when they are missing, binds fboId[0], clears it and calls the drawBg hook. It then
 * moves the viewport by the model's x/y and runs drawTexture, which sets up the matrix, calls the
 * subclass bindTexture, draws a four-vertex strip and calls unBindTexture. drawEnd must follow to
 * unbind the texture, framebuffer and program. mPosBuffer and bCoord are shared state that the
 * scaling methods rewrite on every frame.
 */
package com.pelvera.opengllib_androidx.render.fbo;

import android.content.Context;
import android.opengl.GLES30;
import android.opengl.Matrix;
import android.util.Log;

import com.pelvera.opengllib_androidx.codec.ITimeObserver;
import com.pelvera.opengllib_androidx.model.FileAnimateModel;
import com.pelvera.opengllib_androidx.utils.ShaderUtils;
import com.pelvera.opengllib_androidx.utils.VaryTools;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Arrays;

public abstract class FrameBuffer {


    private static final String TAG = "FrameBuffer";

    protected int mWidth, mHeight;
    protected Context mContext;
    protected int mProgram = -1;
    private int glHPosition, glHCoordinate, glHMatrix;
    protected int glTextureHandle;
    protected int glBgTextureHandle;// 背景纹理
    protected int glTypeHandle;//shader类型
    protected int glAlphaHandle;//透明度
    protected int glProgressHandle;//当前进度


    private String vertex;
    private String fragment;

    /**
     * Full-screen quad in triangle-strip order (bottom-left, bottom-right, top-left, top-right);
     * the centered-fit branch of adjustImageScaling also divides these values.
     */
    protected final float[] mPosition = {
            -1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f, 1.0f,
            1.0f, 1.0f,
    };


    /**
     * Texture coordinates matched corner by corner to mPosition.
     */
    protected final float[] mTextuteCoord = {
            0.0f, 0.0f,
            1.0f, 0.0f,
            0.0f, 1.0f,
            1.0f, 1.0f,
    };

    protected FloatBuffer bCoord;
    protected FloatBuffer mPosBuffer;
    protected FileAnimateModel mFileModel;

    // Frame buffer ID.
    protected int[] fboId;

    /**
     * Texture attached to each framebuffer; drawBegin calls createFBO while the last entry is
     * still 0.
     */
    protected int[] fboTextureId;

    protected long curTime;

    protected ITimeObserver mITimeObserver;

    protected VaryTools tools;

    /**
     * textureCount sets the length of both id arrays. The buffers are direct and in native order
     * because GL reads them from native memory, and each is rewound so GL starts at the first
     * vertex.
     */
    public FrameBuffer(Context context, String vertex, String fragment, FileAnimateModel fileModel, int textureCount) {
        mContext = context;
        mFileModel = fileModel;
        this.vertex = vertex;
        this.fragment = fragment;
        fboId = new int[textureCount];
        fboTextureId = new int[textureCount];
        mPosBuffer = ByteBuffer.allocateDirect(mPosition.length * 4).order(ByteOrder.nativeOrder()).
                asFloatBuffer().put(mPosition);
        ((Buffer) mPosBuffer).position(0);
        bCoord = ByteBuffer.allocateDirect(mTextuteCoord.length * 4).order(ByteOrder.nativeOrder())
                .asFloatBuffer().put(mTextuteCoord);
        ((Buffer) bCoord).position(0);
        tools = new VaryTools();
    }

    /**
     * Uses a single framebuffer.
     */
    public FrameBuffer(Context context, String vertex, String fragment, FileAnimateModel fileModel) {
        this(context, vertex, fragment, fileModel, 1);
    }


    public void create() {
        // The program is compiled only when missing. Later calls only refresh the uniform and
        // attribute locations.
        if (mProgram < 0) {
            mProgram = ShaderUtils.createProgram(mContext.getResources(), vertex, fragment);
        }

        glHPosition = GLES30.glGetAttribLocation(mProgram, "vPosition");
        glHCoordinate = GLES30.glGetAttribLocation(mProgram, "vCoordinate");
        glTextureHandle = GLES30.glGetUniformLocation(mProgram, "vTexture");


        glBgTextureHandle = GLES30.glGetUniformLocation(mProgram, "bgTexture");


        glTypeHandle = GLES30.glGetUniformLocation(mProgram, "type");
        glHMatrix = GLES30.glGetUniformLocation(mProgram, "vMatrix");
        glAlphaHandle = GLES30.glGetUniformLocation(mProgram, "alpha");
        glProgressHandle = GLES30.glGetUniformLocation(mProgram, "progress");


        GLES30.glEnable(GLES30.GL_TEXTURE_2D);
        // 开启透明度
        GLES30.glEnable(GLES30.GL_BLEND);
        // Standard alpha blending: result = source * alpha + destination * (1 - alpha).
        GLES30.glBlendFunc(GLES30.GL_SRC_ALPHA, GLES30.GL_ONE_MINUS_SRC_ALPHA);
    }

    /**
     * mWidth and mHeight count only when the model gives no positive view size; see getWidth and
     * getHeight.
     */
    public void setSize(int width, int height) {
        GLES30.glViewport(0, 0, width, height);
        mWidth = width;
        mHeight = height;
    }


    public int getTextureId(long time) {
        return 0;
    }

    /**
     * glClear uses the clear color already in effect, and the transparent black set here applies
     * from the next clear on.
     */
    public void onClear() {
        GLES30.glClear(GLES30.GL_COLOR_BUFFER_BIT | GLES30.GL_DEPTH_BUFFER_BIT);
        GLES30.glClearColor(0.0f, 0.0f, 0.0f, 0f);
    }

    /**
     * Always returns true; the lazy checks here make create and createFBO happen on the first draw
     * and again after release.
     */
    public boolean drawBegin(long time) {
        curTime = time;
        if (fboTextureId[fboTextureId.length - 1] == 0) {
            createFBO();
        }
        if (mProgram < 0) {
            create();
        }
        //绑定到FBO
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, fboId[0]);
        onClear();
        GLES30.glUseProgram(mProgram);
        // The background is drawn at full size from the origin; the model's offset is applied only
        // to the main texture afterwards.
        GLES30.glViewport(0, 0, getWidth(), getHeight());

        drawBg();
        //切换视图大小
        GLES30.glViewport((int) mFileModel.getX(), (int) mFileModel.getY(), getWidth(), getHeight());


        drawTexture(time);

        return true;
    }

    protected void drawBg() {

    }


    public void drawEnd() {
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, 0);
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, 0);
        GLES30.glUseProgram(0);
    }


    /**
     * Identity by default; begin combines this matrix with the projection and camera held in
     * tools.
     */
    protected float[] getTransformMatrix() {
        float[] mMVPMatrix = new float[16];
        Matrix.setIdentityM(mMVPMatrix, 0);
        return mMVPMatrix;
    }


    /**
     * Uploads the combined matrix and rewinds both buffers, because the scaling methods leave them
     * positioned after the data they wrote.
     */
    protected void begin() {
        float[] finalMatrix = tools.getFinalMatrix(getTransformMatrix());
        GLES30.glUniformMatrix4fv(glHMatrix, 1, false, finalMatrix, 0);
        ((Buffer) bCoord).position(0);
        GLES30.glVertexAttribPointer(glHCoordinate, 2, GLES30.GL_FLOAT, false, 0, bCoord);
        GLES30.glEnableVertexAttribArray(glHCoordinate);
        ((Buffer) mPosBuffer).position(0);
        GLES30.glVertexAttribPointer(glHPosition, 2, GLES30.GL_FLOAT, false, 0, mPosBuffer);
        GLES30.glEnableVertexAttribArray(glHPosition);

    }

    protected void doTransform(long time) {
    }

    protected void end() {
        GLES30.glDisableVertexAttribArray(glHCoordinate);
        GLES30.glDisableVertexAttribArray(glHPosition);
    }

    protected abstract void bindTexture(long time);

    protected abstract void unBindTexture();

    /**
     * calculateMatrix pushes a matrix onto tools and popMatrix pops it after the draw, so these
     * two calls must stay paired; type 1 is the value given to the shader for the main texture.
     */
    protected void drawTexture(long time) {
        calculateMatrix();
        bindTexture(time);
        drawOther();
        doTransform(time);
        begin();
        GLES30.glUniform1i(glTypeHandle, 1);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);
        tools.popMatrix();
        end();
        unBindTexture();

    }

    protected void drawOther() {
        GLES30.glUniform1f(glAlphaHandle, 1f);
    }

    public boolean isVideo() {
        return false;
    }

    /**
     * The y range of the ortho is ±height/width, so one unit in x and one unit in y cover the same
     * number of pixels; for 1080x1920 y runs over ±1.778.
     */
    protected void calculateMatrix() {
        tools.pushMatrix();
        // The texture width and height are passed as viewRatio and imageRatio.
        adjustImageScaling(getTextureWidth(), getTextureHeight());
        tools.ortho(-1, 1, -(float) getHeight() / getWidth(), (float) getHeight() / getWidth(), 1f, 100f);
        tools.setCamera(0f, 0f, 50f, 0f, 0f, 0f, 0f, 1f, 0f);
    }


    /**
     * Scales the texture to cover the output (scale type 1, which crops the texture coordinates)
     * or to fit inside it (otherwise, which shrinks the quad). Example: output 1080x1920 and
     * texture 1920x1080 give sTwo = max(0.5625, 1.778) = 1.778, widthF = 3413 and heightF = 1920,
     * so adjustWidth is about 3.16 and adjustHeight is 1.0.
     */
    protected void adjustImageScaling(float viewRatio, float imageRatio) {
        float outputWidth = getWidth();
        float outputHeight = getHeight();
        float sTwo = Math.max(outputWidth / viewRatio, outputHeight / imageRatio);
        //计算出视频实际大小，可能大于View大小，需要裁切
        int widthF = Math.round(viewRatio * sTwo);
        int heightF = Math.round(imageRatio * sTwo);

        // 获取需要裁切的比例
        float adjustWidth = widthF / outputWidth;
        float adjustHeight = heightF / outputHeight;

        float[] cube = new float[]{
                -1.0f, -1.0f,
                1.0f, -1.0f,
                -1.0f, 1.0f,
                1.0f, 1.0f,
        };

        float[] textureCord = {
                0.0f, 0.0f,
                1.0f, 0.0f,
                0.0f, 1.0f,
                1.0f, 1.0f,
        };
        int scaleType = mFileModel.getScaleType();

        if (scaleType == 1) {
            // With the example numbers, distHorizontal is about 0.342, so u runs from 0.342 to
            // 0.658 and only the center third of the width is sampled; distVertical is 0.
            float distHorizontal = (1 - 1 / adjustWidth) / 2;
            float distVertical = (1 - 1 / adjustHeight) / 2;
            textureCord = new float[]{
                    addDistance(textureCord[0], distHorizontal), addDistance(textureCord[1], distVertical),
                    addDistance(textureCord[2], distHorizontal), addDistance(textureCord[3], distVertical),
                    addDistance(textureCord[4], distHorizontal), addDistance(textureCord[5], distVertical),
                    addDistance(textureCord[6], distHorizontal), addDistance(textureCord[7], distVertical),
            };
        } else {
            // 居中等比缩小
            cube = new float[]{
                    mPosition[0] / adjustHeight, mPosition[1] / adjustWidth,
                    mPosition[2] / adjustHeight, mPosition[3] / adjustWidth,
                    mPosition[4] / adjustHeight, mPosition[5] / adjustWidth,
                    mPosition[6] / adjustHeight, mPosition[7] / adjustWidth
            };
        }
        float aspectRatio = (float) getHeight() / getWidth();
        // Moves y into the ortho space set up in calculateMatrix. In the fit example, y = ±1 /
        // 3.16 * 1.778 ≈ ±0.5625, which is 607 of the 1920 pixels, so the image keeps its 16:9
        // ratio.
        cube[1] = cube[1] * aspectRatio;
        cube[3] = cube[3] * aspectRatio;
        cube[5] = cube[5] * aspectRatio;
        cube[7] = cube[7] * aspectRatio;
        ((Buffer) mPosBuffer).clear();
        ((Buffer) mPosBuffer.put(cube)).position(0);
        ((Buffer) bCoord).clear();
        ((Buffer) bCoord.put(textureCord)).position(0);
    }

    /**
     * Restores the full quad and a square ±1 projection for the background; it pushes a matrix, so
     * the caller must pop it.
     */
    protected void dealBgJustImageScaling() {
        tools.pushMatrix();
        ((Buffer) mPosBuffer).clear();
        ((Buffer) mPosBuffer.put(mPosition)).position(0);
        ((Buffer) bCoord).clear();
        ((Buffer) bCoord.put(mTextuteCoord)).position(0);
        tools.ortho(-1, 1, -1, 1, 1f, 100f);
        tools.setCamera(0f, 0f, 50f, 0f, 0f, 0f, 0f, 1f, 0f);
    }


    /**
     * Moves edge 0 to distance and edge 1 to 1 - distance, which insets both edges by the same
     * amount; any other input is also mapped to 1 - distance.
     */
    private float addDistance(float coordinate, float distance) {
        return coordinate == 0.0f ? distance : 1 - distance;
    }

    /**
     * The framebuffer textures take the size from getWidth and getHeight at the moment of
     * creation.
     */
    protected void createFBO() {
        // Creates the frame buffer.
        // Binds the texture with frame buffer.
        ShaderUtils.createFBOAndBind(fboId, fboTextureId, getWidth(), getHeight());
        Log.e(TAG, "createFBO fboId:" + fboId[0]);
        Log.e(TAG, "createFBO fboTextureId:" + fboTextureId[0]);
    }

    public int getFboTextureId() {
        return fboTextureId[0];
    }

    /**
     * Both bounds are inclusive.
     */
    public boolean isCanDraw(long time) {
        return time <= getStopAnimateTime() && time >= getStartShowTime();
    }

    public void seekTo(long position) {

    }

    public void setVolume(float volume) {

    }

    public int getStartShowTime() {
        return mFileModel.getStartShowTime();
    }

    public int getStopAnimateTime() {
        return mFileModel.getStopAnimateTime();
    }

    public int getStartAnimateTime() {
        return mFileModel.getStartAnimateTime();
    }

    public int getTextureWidth() {
        return mFileModel.getTextureWidth();
    }

    public int getTextureHeight() {
        return mFileModel.getTextureHeight();
    }

    public float getAnimateTime() {
        return mFileModel.getAnimateTime();
    }

    /**
     * Zeroes the ids and resets mProgram to -1, so the next drawBegin creates the program and
     * framebuffers again.
     */
    public void release() {
        Log.e(TAG, "release fboId:" + fboId[0]);
        Log.e(TAG, "release fboTextureId:" + fboTextureId[0]);
        GLES30.glDeleteProgram(mProgram);
        mProgram = -1;
        //删除Frame Buffer
        GLES30.glDeleteFramebuffers(fboId.length, fboId, 0);
        Arrays.fill(fboId, 0);
        //删除纹理
        GLES30.glDeleteTextures(fboTextureId.length, fboTextureId, 0);
        Arrays.fill(fboTextureId, 0);
    }

    public void releaseBeforeTime(long time) {
    }


    /**
     * Overrides only the first slot; release will later delete these externally supplied objects.
     */
    public void setFboTextureId(int id, int textureId) {
        fboId[0] = id;
        fboTextureId[0] = textureId;
    }

    /**
     * Keeps the given arrays by reference, and their lengths decide the drawBegin check and how
     * many objects release deletes.
     */
    public void setFboTextureIds(int[] fboIds, int[] textureIds) {
        fboId = fboIds;
        fboTextureId = textureIds;
    }


    /**
     * A positive view size in the model takes priority over the size passed to setSize.
     */
    public int getWidth() {
        return mFileModel.getViewWidth() > 0 ? mFileModel.getViewWidth() : mWidth;
    }

    public int getHeight() {
        return mFileModel.getViewHeight() > 0 ? mFileModel.getViewHeight() : mHeight;
    }
}
