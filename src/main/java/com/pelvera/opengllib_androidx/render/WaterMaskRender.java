/*
 * Draws one image or animated GIF overlay described by a TextModel within a show window. drawFrame
 * returns early when the model is hidden, and frees its textures when the time falls outside the
 * window, which is open-ended when stay time is 0. Otherwise createTexture picks the texture for
 * that time, uploading it lazily, and the base class draws it. Bitmaps are decoded in create, but
 * textures are made only on first use, one slot per GIF frame. Still images get a viewport at the
 * model's position, scaled from a 750-unit width, at the bitmap's pixel size; entry and exit
 * animations run through AnimateUtils.
 */
package com.pelvera.opengllib_androidx.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES30;
import android.util.Log;

import com.pelvera.opengllib_androidx.model.TextModel;
import com.pelvera.opengllib_androidx.utils.AnimateUtils;
import com.pelvera.opengllib_androidx.utils.ShaderUtils;
import com.pelvera.opengllib_androidx.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WaterMaskRender extends BaseRender {
    private static final String TAG = "WaterMaskRender";
    /**
     * For a GIF, one texture name per frame, 0 until uploaded; a still image keeps its texture in
     * textureId instead.
     */
    private int[] ids;

    /**
     * Decoded bitmaps in frame order, index-aligned with ids.
     */
    private List<Bitmap> mBitmapSoftReference;
    /**
     * Show window bounds, compared directly with the time passed to drawFrame; endShowTime 0 means
     * no end.
     */
    public float startShowTime;
    public float endShowTime;

    private TextModel mFileAnimateModel;

    public WaterMaskRender(Context context, TextModel fileAnimateModel) {
        super(context, "default_vertex.glsl", "water_mask_fragment.glsl");
        this.mFileAnimateModel = fileAnimateModel;
        startShowTime = fileAnimateModel.getStartShowTime();
        if (this.mFileAnimateModel.getStayTime() == 0) {
            endShowTime = 0;
        } else {
            endShowTime = this.mFileAnimateModel.getStartShowTime() + this.mFileAnimateModel.getStayTime();
        }
    }

    @Override
    public void create() {
        super.create();
        createBitmap();
    }

    private void createBitmap() {
        List<Bitmap> bitmaps = new ArrayList<>();
        // Type 5 loads every frame path of a GIF; any other type loads the single file path.
        if (mFileAnimateModel.getType() == 5) {//gif
            for (String path : mFileAnimateModel.getFilePathList()) {
                Bitmap bitmap = ViewUtils.getBitmap(mContext, path, false);
                bitmaps.add(bitmap);
            }
        } else {
            Bitmap bitmap = ViewUtils.getBitmap(mContext, mFileAnimateModel.getFilePath(), false);
            bitmaps.add(bitmap);
        }
        ids = new int[bitmaps.size()];
        // The first bitmap's size is stored on the model for setViewport; an empty GIF path list
        // makes get(0) throw.
        mFileAnimateModel.setBitmapWidth(bitmaps.get(0).getWidth());
        mFileAnimateModel.setBitmapHeight(bitmaps.get(0).getHeight());
        mBitmapSoftReference = bitmaps;
    }


    @Override
    public void setSize(int width, int height) {
        super.setSize(width, height);
    }

    @Override
    protected void setViewport() {
        if (mFileAnimateModel.getType() == 5) {//gif
            // A GIF fills the viewport at the origin, at texture size if set, otherwise canvas
            // size.
            GLES30.glViewport(0, 0, getWidth(), getHeight());
        } else {
            // Example: x = 375, y = 100 on a 1080-wide canvas puts the origin at 540,144; both
            // offsets scale by width.
            GLES30.glViewport(((int) (mFileAnimateModel.getX() / 750f * mWidth)), ((int) (mFileAnimateModel.getY() / 750f * mWidth)), mFileAnimateModel.getBitmapWidth(), mFileAnimateModel.getBitmapHeight());
        }
    }

    private void createTexture(long time) {
        if (mFileAnimateModel.getType() == 5) {//gif
            // Frame time has a floor of 30 ms. Example with 100 ms and 10 frames: 2350 ms after
            // the start show time gives index 23. With loop count 0 that becomes 3. With loop count
            // 2, yy=2 holds the last frame (9). With loop count 3 it becomes 3.
            int index = (int) ((time - startShowTime) / Math.max(30, mFileAnimateModel.getGifFrameTime()));
            if (index >= mBitmapSoftReference.size()) {
                if (mFileAnimateModel.getGifLoopNum() == 0) {//无限次数
                    index = index % mBitmapSoftReference.size();
                } else {
                    int yy = index / mBitmapSoftReference.size();
                    if (yy < mFileAnimateModel.getGifLoopNum()) {
                        index = index % mBitmapSoftReference.size();
                    } else {
                        index = mBitmapSoftReference.size() - 1;
                    }
                }
            }
            // Uploaded on first use; a null bitmap is decoded again from the matching path.
            if (ids[index] <= 0) {
                Bitmap bitmap = mBitmapSoftReference.get(index);
                if (bitmap == null) {
                    bitmap = ViewUtils.getBitmap(mContext, mFileAnimateModel.getFilePathList().get(index));
                }
                int[] textures = ShaderUtils.createTexture(bitmap);
                Log.e(TAG, "createTexture textureId:" + textures[0]);
                ids[index] = textures[0];
            }
            setTextureId(ids[index]);
        } else {
            // A still image is uploaded once and reused until release resets textureId to 0.
            if (textureId <= 0) {
                Bitmap bitmap = mBitmapSoftReference.get(0);
                if (bitmap == null) {
                    bitmap = ViewUtils.getBitmap(mContext, mFileAnimateModel.getFilePath());
                }
                int[] textures = ShaderUtils.createTexture(bitmap);
                Log.e(TAG, "createTexture textureId:" + textures[0]);
                setTextureId(textures[0]);
            }
        }

    }

    @Override
    public void drawFrame(long time) {
        // Any value other than 1 skips drawing without freeing textures.
        if (mFileAnimateModel.getShow() != 1) {//1表示显示
            return;
        }
        if (endShowTime == 0) {
            if (time < startShowTime) {
                // Outside the window the textures are freed; ids and textureId are zeroed, so the
                // next visible frame uploads again.
                release();
                return;
            }
        } else {
            if (time < startShowTime || time > endShowTime) {
                release();
                return;
            }
        }
        createTexture(time);
        super.drawFrame(time);
    }

    @Override
    protected void doTransform(long time) {
        // When the in-animation call returns false, the out-animation is applied instead.
        if (!AnimateUtils.doTransform(time, glAlphaHandle, mFileAnimateModel.getInAnimate(), tools)) {
            AnimateUtils.doTransform(time, glAlphaHandle, mFileAnimateModel.getOutAnimate(), tools);
        }
    }

    @Override
    protected void calculateMatrix() {
        // A fixed ±1 projection with no aspect correction, so the quad fills the viewport, which
        // already has the bitmap's pixel size.
        tools.ortho(-1.0f, 1.0f, -1.0f, 1.0f, 1, 100);
        // 模型视图矩阵
        tools.setCamera(0, 0, 50f, 0f, 0f, 0f, 0f, 1.0f, 0.0f); // 相机初始位置
    }

    private void releaseTextures() {
        if (ids != null) {
            // Deletes all slots at once (GL ignores the zero ones), then zeroes them so
            // createTexture uploads again on the next visible frame.
            GLES30.glDeleteTextures(ids.length, ids, 0);
            Arrays.fill(ids, 0);
        }
    }

    @Override
    public void release() {
        // GIF textures go first; the base class then deletes textureId and the shader program.
        releaseTextures();
        super.release();
    }
}
