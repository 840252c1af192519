/*
 * Plays a frame-stepped OpenGL animation with an optional background music track, wrapping an
 * EGLRender renderer and a MediaPlayer. Because the view renders only when dirty, a main-thread
 * timer advances the renderer's clock by one frame step and requests a redraw on each tick.
 * resetData must run before play, since it clears isPrepared and rebuilds the renderer on the GL
 * thread, and only the later onPrepared sets isPrepared again. Renderer callbacks arrive through
 * OnPreviewListener and are reposted to the main looper before reaching the outer listener.
 */
package com.pelvera.opengllib_androidx;

import android.content.Context;
import android.content.res.TypedArray;
import android.media.MediaPlayer;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.pelvera.opengllib_androidx.model.AnimateDataModel;
import com.pelvera.opengllib_androidx.render.EGLRender;

public class MovieGlSurfaceView extends GLSurfaceView implements OnPreviewListener {

    private final EGLRender render;
    private MediaPlayer mMediaPlayer;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnPreviewListener mOnPreviewListener;

    private AnimateDataModel mAnimateDataModel;
    /**
     * Frames per second, which can be overridden by the mglsv_frameRate XML attribute.
     */
    private int mFrameRate = 50;
    /**
     * Milliseconds per tick, from integer division: 50 fps gives 20 ms and 30 fps gives 33 ms; a
     * rate of 0 throws ArithmeticException.
     */
    private int mFrameTime = 1000 / mFrameRate;
    /**
     * Bound to the looper of the constructing thread, unlike mHandler, which is always bound to
     * the main looper.
     */
    private final Handler mUIHandler = new Handler();

    private boolean isPrepared;
    private boolean isPlaying;

    public int getFrameRate() {
        return mFrameRate;
    }

    /**
     * Pausing stops any running timer; play() restarts it, and each tick then uses the new step.
     */
    public void setFrameRate(int frameRate) {
        this.mFrameRate = frameRate;
        this.mFrameTime = 1000 / frameRate;

        pause();
        invalidate();
    }

    public MovieGlSurfaceView(Context context) {
        this(context, null);
    }

    public MovieGlSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setEGLContextClientVersion(3);

        render = new EGLRender(context);
        render.setOnPreviewListener(this);
        setRenderer(render);

        // Nothing is drawn until requestRender is called, so animation speed depends entirely on
        // the timer.
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MovieGlSurfaceView);
            setFrameRate(typedArray.getInt(R.styleable.MovieGlSurfaceView_mglsv_frameRate, mFrameRate));
            typedArray.recycle();
        }
    }

    private void startAnimate() {

        // Removing the runnable first ensures repeated starts never leave two timer chains
        // running.
        mUIHandler.removeCallbacks(runnable);
        mUIHandler.postDelayed(runnable, mFrameTime);
    }

    /**
     * Reschedules itself after every tick, so it keeps running until pause removes it.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            refresh();
            mUIHandler.postDelayed(this, mFrameTime);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        render.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        render.onPause();
    }

    public void pause() {
        if (isPlaying) {
            isPlaying = false;
            mUIHandler.removeCallbacks(runnable);
            render.setVolume(0f);
            pauseBgMusic();
        }
    }

    public void pauseBgMusic() {
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.pause();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void play() {
        // Refused until the renderer is prepared and a model is set; a second call while playing
        // does nothing.
        if (isPrepared && mAnimateDataModel != null) {
            if (isPlaying) {
                return;
            }
            isPlaying = true;

            render.checkComplete();
            render.setVolume(1f);
            startAnimate();
            playBgMusic();
        }
    }

    public void playBgMusic() {
        // Music starts only when the model names a background source.
        if (isPrepared && mAnimateDataModel != null && !TextUtils.isEmpty(mAnimateDataModel.getBg())) {
            //播放背景音乐
            if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
                try {
                    mMediaPlayer.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Advances the renderer clock by one step before redrawing; for example, 50 ticks at 20 ms add
     * 1000 ms.
     */
    private void refresh() {
        render.addTime(mFrameTime);
        requestRender();
    }

    public int getTotalDuration() {
        return render.getTotalDuration();
    }

    public void seekTo(int time) {
        // Runs on the GL thread; the music seek is handed back to the main thread.
        queueEvent(() -> {
                render.seekTo(time);
                requestRender();
                mHandler.post(() -> seekToBgMusic(time));
            }
        );
    }

    public void seekToBgMusic(int time) {
        if (isPrepared && mAnimateDataModel != null && !TextUtils.isEmpty(mAnimateDataModel.getBg())) {
            //背景音乐跳转
            if (mMediaPlayer != null) {
                try {
                    mMediaPlayer.seekTo(time);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void setOnPreviewListener(OnPreviewListener onPreviewListener) {
        this.mOnPreviewListener = onPreviewListener;
    }

    public void setIsSeek(boolean isSeek) {
        render.setSeek(isSeek);
    }

    @Override
    public void onPrepared() {
        // Reposted so isPrepared is written, and the listener called, on the main thread.
        mHandler.post(() -> {
            isPrepared = true;
            if (mOnPreviewListener != null) {
                mOnPreviewListener.onPrepared();
            }
        });
    }

    @Override
    public void onProgressChange(long time) {
        mHandler.post(() -> {
            if (mOnPreviewListener != null) {
                mOnPreviewListener.onProgressChange(time);
            }
        });
    }

    @Override
    public void onComplete() {
        mHandler.post(() -> {
            if (mOnPreviewListener != null) {
                mOnPreviewListener.onComplete();
            }
        });
    }

    @Override
    public void onFramePictureLoad(String path) {
        mHandler.post(() -> {
            if (mOnPreviewListener != null) {
                mOnPreviewListener.onFramePictureLoad(path);
            }
        });
    }

    public boolean isPrepared() {
        return isPrepared;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void resetData(AnimateDataModel animateDataModel) {
        // Cleared first so that play() is refused until the rebuild below has finished.
        isPrepared = false;
        pause();

        this.mAnimateDataModel = animateDataModel;

        // The outer post defers to the main queue, then the rebuild runs on the GL thread in
        // order: release, reset the clock to 0, set the model, create, and size.
        post(() -> queueEvent(() -> {
            render.release();
            render.setElapsedTimeIm(0L);
            render.setRenders(animateDataModel);

            render.create();
            render.setSize(getWidth(), getHeight());
            // The music player is built back on the main thread, after the GL resources exist.
            mHandler.post(() -> setBgMusic(animateDataModel.getBg()));
            onPrepared();
        }));
    }

    public void setBgMusic(String data) {
        releaseBgMusic();
        if (TextUtils.isEmpty(data)) return;
        try {
            // MediaPlayer.create returns an already-prepared player, or null if it fails.
            mMediaPlayer = MediaPlayer.create(getContext(), Uri.parse(data));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getFrameByTime(int time) {
        queueEvent(() -> render.getFrameByTime(time));
    }

    public void release() {
        pause();
        render.release();
        releaseBgMusic();
    }

    public void releaseBgMusic() {
        if (mMediaPlayer != null) {
            try {
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.stop();
                }
                mMediaPlayer.reset();
                mMediaPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Cleared even if release threw, so later calls never reach the released player.
        mMediaPlayer = null;
    }
}
