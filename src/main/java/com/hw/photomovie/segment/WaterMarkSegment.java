/*
 * Draws a watermark that is stretched to a destination rectangle at a fixed alpha, and steps
 * through a list of bitmaps as an animation. setWaterMark stores the frames and clears the texture
 * cache. drawFrame picks a frame index from the total time and, under the object lock, builds and
 * caches that frame's texture on first use, then draws it outside the lock. setViewport replaces
 * the destination with the full viewport.
 */
package com.hw.photomovie.segment;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;

import com.hw.photomovie.opengl.BitmapTexture;
import com.hw.photomovie.opengl.GLESCanvas;
import com.hw.photomovie.util.ScaleType;

import java.util.List;

public class WaterMarkSegment extends SingleBitmapSegment implements Cloneable{

	private float mAlpha;
	private RectF mDstRect;

	private List<Bitmap> mBitmap;
	/**
	 * Holds one cached texture info per bitmap, filled on demand by drawFrame; a null entry means
	 * that frame has no texture yet.
	 */
	private BitmapInfo[] mBitmapInfos;


	/**水印出现的时间*/
	private long mStarTime;
	/**水印消失的时间*/
	private long mEndTime;
	/**播放速度*/
	private long mFrameTime;
	/**播放次数*/
	private int mGifLoopNum;

	public void setWaterMark(List<Bitmap>bitmaps,RectF rect,float alpha){
		mBitmap = bitmaps;
		mAlpha = alpha;
		mBitmapInfos = new BitmapInfo[bitmaps.size()];
		mDstRect = new RectF(rect);
		synchronized(this){
			mBitmapInfo = null;
		}
	}

	/**
	 * With this overload the watermark shows only from starTime to endTime (0 means no end),
	 * showing each frame for frameTime ms and repeating gifLoopNum times (0 means forever).
	 */
	public void setWaterMark(List<Bitmap>bitmaps,RectF rect,float alpha,long starTime,long endTime,long frameTime,int gifLoopNum){
		mStarTime=starTime;
		mEndTime=endTime;
		mFrameTime=frameTime;
		mGifLoopNum=gifLoopNum;
		mBitmap = bitmaps;
		mAlpha = alpha;
		mBitmapInfos = new BitmapInfo[bitmaps.size()];
		mDstRect = new RectF(rect);
		synchronized(this){
			mBitmapInfo = null;
		}
	}

	@Override
	public void onPrepare() {
		onDataPrepared();
	}

	@Override
	public void drawFrame(GLESCanvas canvas, float presentationTime,long totalTime) {
		synchronized(this){
			// Outside the time window nothing is drawn.
			if (mStarTime > totalTime || (mEndTime > 0 && totalTime > mEndTime)) {
				return;
			}
			int index=0;

			if (mBitmap.size()>1){
				// Frame index counts from the start time, with each frame lasting at least 30 ms.
				// For example, frameTime 100 and 450 ms after the start time give index 4.
				index= (int) ((totalTime - mStarTime)/(int) Math.max(30L,mFrameTime));

				// Handles an index past the last frame: with 3 frames and a loop count of 2, index
				// 4 wraps to 1, but index 6 means 6/3 = 2 loops are done, so it stays on frame 2.
				if (index>=mBitmapInfos.length ) {
					if (mGifLoopNum==0){
						index%=mBitmapInfos.length;
					}else if(index/mBitmapInfos.length <mGifLoopNum){
						index%=mBitmapInfos.length;
					}else{
						index=mBitmapInfos.length-1;
					}
				}

			}

			mBitmapInfo= mBitmapInfos[index];

			// The first use of a frame builds a non-opaque texture over the whole bitmap, scaled
			// with FIT_XY, and caches it.
			if (mBitmapInfo==null ){
				if (mBitmap!=null && mDstRect!=null) {

					Bitmap		mSrcBitmap = mBitmap.get(index);
					BitmapTexture bitmapTexture = new BitmapTexture(mSrcBitmap);
					bitmapTexture.setOpaque(false);
					mBitmapInfo=new BitmapInfo();

					mBitmapInfo.srcRect= new Rect(0, 0,  mSrcBitmap.getWidth(),  mSrcBitmap.getHeight());
					mBitmapInfo.srcShowRect.set(mBitmapInfo.srcRect);
					mBitmapInfo.scaleType=ScaleType.FIT_XY;
					mBitmapInfo.bitmapTexture=bitmapTexture;
					mBitmapInfos[index]=mBitmapInfo;

					if (!mDataPrepared){
						onDataPrepared();
					}
				}
			}
		}

		if (!mDataPrepared){
			return;
		}

		// Draws only once the texture is ready on this canvas; save and restore limit the alpha to
		// this draw.
		if (mBitmapInfo != null && mBitmapInfo.makeTextureAvailable(canvas)) {

			canvas.save();
			canvas.setAlpha(mAlpha);
			canvas.drawTexture(mBitmapInfo.bitmapTexture, mBitmapInfo.srcShowRect,
					mDstRect);
			canvas.restore();
		}
	}

	@Override
	public WaterMarkSegment clone() {
		WaterMarkSegment segment = new WaterMarkSegment();
		// The copy keeps the same start time, end time, frame time and loop count.
		segment.setWaterMark(mBitmap, mDstRect, mAlpha, mStarTime, mEndTime, mFrameTime, mGifLoopNum);
		return segment;
	}

	@Override
	public void setViewport(int x, int y, int width, int height) {
		super.setViewport(x, y, width, height);
		// This discards any rectangle passed to setWaterMark.
		updateRec(width,height);
	}

	public void updateRec(int width,int height){
		mDstRect=new RectF(0,0,width ,height);
	}

}
