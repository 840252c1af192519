/*
 * Makes a ViewPager seem to loop by padding the page list with a copy of the last item in front
 * and a copy of the first item at the back. The helper registers itself as the pager's listener:
 * onPageScrolled notes when the pager sits on a copy, and onPageScrollStateChanged jumps without
 * animation to the matching real page once scrolling stops. attachAdapter must run first, and does
 * nothing for lists of fewer than two items.
 */
package com.taldetor.base.util;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.taldetor.base.ui.adapter.BasePagerAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class InfiniteViewPagerHelper implements ViewPager.OnPageChangeListener {

    private final ViewPager mViewPager;

    private final Gson mGson = new Gson();

    /**
     * Adapter positions of the first and last real pages: 1 and the list size with copies, or 0
     * and size - 1 after the fallback; mRealLength stays 0 until a list is attached.
     */
    private int mRealFirstIndex;
    private int mRealLastIndex;
    private int mRealLength;

    private int currentPosition;
    private boolean needRestPosition;

    private IListener.Two<Integer, Integer> mChangeListener;

    public InfiniteViewPagerHelper(ViewPager viewPager) {
        mViewPager = viewPager;

        mViewPager.addOnPageChangeListener(this);
    }

    public <T> void attachAdapter(BasePagerAdapter<T> adapter, List<T> datas) {
        if (!CollectionUtil.isEmptyOrNull(datas) && datas.size() > 1) {

            mRealLength = datas.size();

            try {
                // 页面排列为：[最后一页副本, 真实页..., 第一页副本]
                mRealFirstIndex = 1;
                mRealLastIndex = mRealLength;
                List<T> tempDatas = new ArrayList<>(datas);

                T firstValue = tempDatas.get(0);
                T beforeFirst;
                if (firstValue instanceof Fragment) {
                    // A Fragment is copied as a new instance of its class sharing the same
                    // arguments; other items go through a Gson round trip, and any failure in
                    // either path falls back to the unpadded list.
                    beforeFirst = (T) firstValue.getClass().newInstance();
                    ((Fragment) beforeFirst).setArguments(((Fragment) firstValue).getArguments());
                } else {
                    String beforeFirstJson = mGson.toJson(firstValue);
                    beforeFirst = mGson.fromJson(beforeFirstJson, (Type) firstValue.getClass());
                }

                T lastValue = tempDatas.get(mRealLength - 1);
                T afterLast;
                if (lastValue instanceof Fragment) {
                    afterLast = (T) lastValue.getClass().newInstance();
                    ((Fragment) afterLast).setArguments(((Fragment) lastValue).getArguments());
                } else {
                    String lastJson = mGson.toJson(lastValue);
                    afterLast = mGson.fromJson(lastJson, (Type) lastValue.getClass());
                }

                // For A, B, C the adapter gets [C', A, B, C, A'], so the real pages sit at 1 to 3.
                tempDatas.add(0, afterLast);
                tempDatas.add(beforeFirst);

                adapter.setData(tempDatas);
            } catch (Exception e) {
                e.printStackTrace();

                mRealLength = datas.size();
                mRealFirstIndex = 0;
                mRealLastIndex = mRealLength - 1;
                adapter.setData(datas);
            }

            mViewPager.setOffscreenPageLimit(adapter.getCount());
            mViewPager.setAdapter(adapter);
        }
    }

    public void setCurrentItem(int index, boolean smoothScroll) {
        if (mRealLength <= 0) return;
        mViewPager.setCurrentItem(index + mRealFirstIndex, smoothScroll);
    }

    public void nextPage() {
        mViewPager.setCurrentItem(currentPosition + 1, true);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Landing on A' at 4 (greater than 3) schedules a jump to 1; landing on C' at 0 schedules
        // a jump to 3.
        if (position > mRealLastIndex) {
            currentPosition = mRealFirstIndex; // 越过末尾，回到第一个真实页
            needRestPosition = true;
        } else if (position < mRealFirstIndex) {
            currentPosition = mRealLastIndex; // 越过开头，回到最后一个真实页
            needRestPosition = true;
        } else {
            currentPosition = position;
            needRestPosition = false;
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // State 0 is ViewPager.SCROLL_STATE_IDLE, so the jump runs only after the swipe onto the
        // copy has finished. After wrapping to A the listener receives 1 and 0.
        if (state == 0) {
            if (needRestPosition) {
                needRestPosition = false;
                mViewPager.setCurrentItem(currentPosition, false);
            }

            if (mChangeListener != null) {
                mChangeListener.onListen(mViewPager.getCurrentItem(), currentPosition - mRealFirstIndex);
            }
        }
    }

    public void setChangeListener(IListener.Two<Integer, Integer> changeListener) {
        mChangeListener = changeListener;
    }
}
