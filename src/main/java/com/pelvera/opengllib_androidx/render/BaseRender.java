/*
 * Draws one textured quad with OpenGL ES 3.0 for subclasses that supply the texture and a
 * time-based transform. The constructor packs a fixed triangle-strip quad and its texture
 * coordinates into native-order buffers, and create compiles the shader pair and looks up its
 * attribute and uniform handles. drawFrame runs a fixed sequence: program, viewport, projection
 * and camera, subclass transform, matrix and attributes, texture bind, draw, cleanup. The matrix
 * state lives in a VaryTools stack that is pushed and popped around each frame, so transforms
 * never carry into the next frame. A texture size, once set, replaces the canvas size for the
 * viewport and aspect-ratio math.
 */
package com.pelvera.opengllib_androidx.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.opengl.GLES30;

import com.pelvera.opengllib_androidx.utils.ShaderUtils;
import com.pelvera.opengllib_androidx.utils.VaryTools;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public abstract class BaseRender {
    /**
     * Order top-left, bottom-left, top-right, bottom-right forms two triangles as a strip. Each
     * vertex pairs with the texture coordinate at the same index, with t = 0 on the top edge.
     */
    private final float[] mPosition = {
            -1f, 1f,
            -1f, -1f,
            1f, 1f,
            1f, -1f,
    };  //纹理显示顶点

    private final float[] mTextuteCoord = {
            0f, 0f,
            0f, 1f,
            1f, 0f,
            1f, 1f,
    };  //纹理坐标顶点

    private FloatBuffer mPosBuffer;
    private FloatBuffer bCoord;
    protected Context mContext;

    /**
     * Shader names handed to ShaderUtils.createProgram with the context's resources.
     */
    private String vertex, fragment;

    private int glHPosition;
    private int glHCoordinate;
    private int glHMatrix;

    protected int glAlphaHandle;//透明度

    protected int glTextureHandle;
    protected int mProgram;     // 自定义渲染程序引用

    protected int mWidth, mHeight;
    private int textureWidth;
    private int textureHeight;
    /**
     * Offset in a design space 750 units wide; setViewport uses it only when a texture size is set
     * and differs from the canvas.
     */
    private float x, y;
    /**
     * 0 means no texture; release deletes only positive ids and resets the field to 0.
     */
    protected int textureId;

    public BaseRender(Context context, String vertex, String fragment) {
        mContext = context;
        this.vertex = vertex;
        this.fragment = fragment;
        mPosBuffer = ByteBuffer.allocateDirect(mPosition.length * 4)//每个浮点数：4字节
                .order(ByteOrder.nativeOrder())         //硬件设备组织顶点字节顺序
                .asFloatBuffer()                        //将字节缓冲区的视图强制转换为浮点型缓冲区
                .put(mPosition);                     //将坐标数列添加到缓冲区
        mPosBuffer.position(0);                 //缓冲区读取位置记录复位为0
        //分配存储纹理坐标数据的本地内存空间
        bCoord = ByteBuffer.allocateDirect(mTextuteCoord.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer()
                .put(mTextuteCoord);
        bCoord.position(0);

        tools = new VaryTools();
    }

    // 变换矩阵工具
    protected VaryTools tools;

    // 在该方法中设置变换
    protected abstract void doTransform(long time);

    // 获取纹理变换矩阵，如果没有变换，则返回 null
    protected float[] getTransformMatrix() {
        return null;
    }

    /**
     * 创建程序
     */
    public void create() {
        // Needs a current GL context on the calling thread. The attribute and uniform names must
        // match the shaders, or the lookups return -1.
        mProgram = ShaderUtils.createProgram(mContext.getResources(), vertex, fragment);

        glHPosition = GLES30.glGetAttribLocation(mProgram, "vPosition");
        glHCoordinate = GLES30.glGetAttribLocation(mProgram, "vCoordinate");
        glTextureHandle = GLES30.glGetUniformLocation(mProgram, "vTexture");
        glHMatrix = GLES30.glGetUniformLocation(mProgram, "vMatrix");

        glAlphaHandle = GLES30.glGetUniformLocation(mProgram, "alpha");

        // Blending with source alpha lets transparent texels show what was drawn earlier in the
        // frame.
        GLES30.glEnable(GLES30.GL_TEXTURE_2D);//启用2D纹理
        //允许混合
        GLES30.glEnable(GLES30.GL_BLEND);
        //再调用glBlendFunc(GLenum sfactor, GLenum dfactor)就可以得到混合过的颜色了。
        GLES30.glBlendFunc(GLES30.GL_SRC_ALPHA, GLES30.GL_ONE_MINUS_SRC_ALPHA);
    }

    /**
     * 设置显示窗口
     *
     * @param width  int 画布宽度
     * @param height int 画布高度
     */
    public void setSize(int width, int height) {
        this.mWidth = width;
        this.mHeight = height;
    }

    /**
     * 绘制画面
     */
    public void drawFrame(long time) {
        GLES30.glUseProgram(mProgram);
        setViewport();

        // The push here and the pop at the end keep this frame's projection, camera and transforms
        // from leaking into the next draw.
        tools.pushMatrix();
        calculateMatrix();
        // Runs after the base projection and camera are set, so subclass transforms compose on top
        // of them.
        doTransform(time);
        beforeDraw();
        drawTexture();
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);
        afterDraw();
        tools.popMatrix();
    }

    public void setTextureId(int id) {
        this.textureId = id;
    }

    /** 设置窗口 */
    protected void setViewport() {
        // Both offsets scale by canvas width: x = 375 on a 1080-wide canvas gives 540. With no
        // texture size, or one equal to the canvas, the origin stays at 0,0.
        int x = textureWidth > 0 && textureWidth != mWidth ? Math.round(this.x / 750f * mWidth) : 0;
        int y = textureHeight > 0 && textureHeight != mHeight ? Math.round(this.y / 750f * mWidth) : 0;
        GLES30.glViewport(x, y, getWidth(), getHeight());
    }

    /**
     * 在绘制图形前设置矩阵和顶点属性
     */
    protected void beforeDraw() {
        // getTransformMatrix may return null; tools.getFinalMatrix receives it as is.
        GLES30.glUniformMatrix4fv(glHMatrix, 1, false, tools.getFinalMatrix(getTransformMatrix()), 0);
        GLES30.glVertexAttribPointer(glHCoordinate, 2, GLES30.GL_FLOAT, false, 0, bCoord);      //为句柄指定顶点数据
        GLES30.glEnableVertexAttribArray(glHCoordinate);        //使能顶点属性

        GLES30.glVertexAttribPointer(glHPosition, 2, GLES30.GL_FLOAT, false, 0, mPosBuffer);      //为句柄指定顶点数据
        GLES30.glEnableVertexAttribArray(glHPosition);        //使能顶点属性
    }

    protected void drawTexture() {
        GLES30.glActiveTexture(GLES30.GL_TEXTURE0);             //激活纹理单元0
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, textureId);    //绑定纹理
        // The sampler is pointed at texture unit 0, the unit drawTexture just bound.
        GLES30.glUniform1i(glTextureHandle, 0);        //采样器使用纹理单元0
    }

    /** 在绘制图形后完成的操作 */
    private void afterDraw() {
        GLES30.glDisableVertexAttribArray(glHCoordinate);       //禁用顶点属性
        GLES30.glDisableVertexAttribArray(glHPosition);       //禁用顶点属性
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, 0);
        GLES30.glUseProgram(0);
    }

    /** 提取图片数据 */
    protected Bitmap readBufferPixelToBitmap(int width, int height) {
        final ByteBuffer buffer = ByteBuffer.allocateDirect(width * height * 4);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        GLES30.glReadPixels(0, 0, width, height, GLES30.GL_RGBA, GLES30.GL_UNSIGNED_BYTE, buffer);
        buffer.rewind();
        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(buffer);
        final Matrix flip = new Matrix();
        flip.preScale(1f, -1f);
        final Bitmap upright = Bitmap.createBitmap(bitmap, 0, 0, width, height, flip, false);
        bitmap.recycle();
        return upright;
    }

    /** 计算最终画面矩阵 */
    protected void calculateMatrix() {
        // Keeps the texture's aspect ratio inside the viewport. Example: a 1080x1920 viewport
        // (ratio 0.5625) with a 1920x1080 texture (ratio 1.778) widens the y range to ±3.16, so
        // the quad spans the full width and about 32% of the height.
        float textureWidth = this.textureWidth > 0 ? this.textureWidth : getWidth();
        float textureHeight = this.textureHeight > 0 ? this.textureHeight : getHeight();
        float screenRatio = getWidth() / (float) getHeight();
        float textureRatio = textureWidth / textureHeight;
        if (textureRatio > screenRatio) {
            tools.ortho(-1.0f, 1.0f, -textureRatio / screenRatio, textureRatio / screenRatio, 1, 100);
        } else {
            tools.ortho(-screenRatio / textureRatio, screenRatio / textureRatio, -1.0f, 1.0f, 1, 100);
        }
        // 模型视图矩阵
        tools.setCamera(0, 0, 50f, 0f, 0f, 0f, 0f, 1.0f, 0.0f); // 相机初始位置
    }

    public void setTextureSize(int width, int height) {
        this.textureWidth = width;
        this.textureHeight = height;
    }

    public int getWidth() {
        // A positive texture size wins over the canvas size.
        return textureWidth > 0 ? textureWidth : mWidth;
    }

    public int getHeight() {
        return textureHeight > 0 ? textureHeight : mHeight;
    }

    public void setXy(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void release() {
        // The texture is deleted only when its id is positive; the program is deleted on every
        // call.
        if (textureId > 0) {
            GLES30.glDeleteTextures(1, new int[]{textureId}, 0);
            textureId = 0;
        }

        GLES30.glDeleteProgram(mProgram);
    }
}
