/*
 * Advances a ViewPager by one page at a fixed interval using Handler messages on the main looper,
 * and pauses while the pager is being dragged or is settling. Each handled message moves to the
 * next page and posts the next message, so a single chain runs until stop removes it.
 */
package com.taldetor.base.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.viewpager.widget.ViewPager;

public class AutoScrollViewPagerHelper implements Handler.Callback, ViewPager.OnPageChangeListener {

    private final ViewPager mViewPager;

    private final int mInterval;

    private final Handler mHandler = new Handler(Looper.getMainLooper(), this);

    private boolean isRunning;

    public AutoScrollViewPagerHelper(ViewPager viewPager, int interval) {
        mViewPager = viewPager;
        mViewPager.addOnPageChangeListener(this);
        this.mInterval = interval;
    }

    @Override
    public boolean handleMessage(Message msg) {
        mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
        mHandler.sendEmptyMessageDelayed(0, mInterval);
        return true;
    }

    public void start() {
        // Guard keeps a second start from launching a parallel chain that would double the rate.
        if (isRunning) {
            return;
        }
        isRunning = true;
        mHandler.sendEmptyMessageDelayed(0, mInterval);
    }

    public void stop() {
        isRunning = false;
        mHandler.removeCallbacksAndMessages(null);
    }

    public boolean isRunning() {
        return isRunning;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Any drag or settling, including the animated move made by handleMessage, removes the
        // pending message. Returning to idle posts a fresh one, so with an interval of 3000 the
        // next advance comes 3000 ms after the page settles.
        if (state != ViewPager.SCROLL_STATE_IDLE) {
            stop();
        } else {
            start();
        }
    }

}
