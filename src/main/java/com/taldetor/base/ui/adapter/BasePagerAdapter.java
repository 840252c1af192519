/*
 * Feeds a ViewPager a list of page items plus an optional list of titles. isViewFromObject expects
 * instantiateItem, written by subclasses, to return the page view itself. Titles live apart from
 * mData and are matched only by index, so each mutator updates the two lists separately and then
 * notifies. Because getItemPosition returns POSITION_NONE, each notify rebuilds every page.
 */
package com.taldetor.base.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;

import com.taldetor.base.util.CollectionUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BasePagerAdapter<T> extends PagerAdapter {

    /**
     * Protected so subclasses can read page items when they build pages.
     */
    protected final List<T> mData = new ArrayList<>();
    /**
     * Titles by index; this list can be shorter than mData, since the single-item methods skip
     * empty titles.
     */
    private final List<CharSequence> mTitles = new ArrayList<>();

    @Override
    public CharSequence getPageTitle(int position) {
        if (CollectionUtil.isEmptyOrNull(mTitles)) {
            return super.getPageTitle(position);
        }

        // null is passed as the fallback for a position that has no title.
        return CollectionUtil.get(mTitles, position, null);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    public void setData(Collection<T> data) {
        setData(data, null);
    }

    public void setData(Collection<T> data, Collection<CharSequence> titles) {
        mData.clear();
        mTitles.clear();
        if (CollectionUtil.isNotEmpty(data)) {
            mData.addAll(data);
        }

        if (CollectionUtil.isNotEmpty(titles)) {
            mTitles.addAll(titles);
        }
        notifyDataSetChanged();
    }

    public void addData(Collection<T> data) {
        addData(data, null);
    }

    public void addData(Collection<T> data, Collection<CharSequence> titles) {
        if (CollectionUtil.isNotEmpty(data)) {
            mData.addAll(data);
        }

        if (CollectionUtil.isNotEmpty(titles)) {
            mTitles.addAll(titles);
        }

        // Skips the notify only when there are still no pages after the add.
        if (CollectionUtil.isEmptyOrNull(mData)) {
            return;
        }
        notifyDataSetChanged();
    }

    public void addData(T data) {
        addData(data, null);
    }

    public void addData(T data, CharSequence title) {
        if (null != data) {
            mData.add(data);
        }

        // An empty title is dropped, so later titles shift one index against their pages.
        if (!TextUtils.isEmpty(title)) {
            mTitles.add(title);
        }

        if (CollectionUtil.isEmptyOrNull(mData)) {
            return;
        }
        notifyDataSetChanged();
    }

    public void addData(int position, T data) {
        addData(position, data, null);
    }

    public void addData(int position, T data, CharSequence title) {
        if (null != data) {
            // The position must lie within 0..size, or List.add throws.
            mData.add(position, data);
        }

        if (!TextUtils.isEmpty(title)) {
            // The title index is clamped to the title count; with 2 titles and position 5 the
            // title goes to index 2.
            mTitles.add(Math.min(position, mTitles.size()), title);
        }

        if (CollectionUtil.isEmptyOrNull(mData)) {
            return;
        }
        notifyDataSetChanged();
    }

    public void removeData(Collection<T> data) {
        removeData(data, null);
    }

    public void removeData(Collection<T> data, Collection<CharSequence> titles) {
        if (CollectionUtil.isNotEmpty(data)) {
            mData.removeAll(data);
        }

        if (CollectionUtil.isNotEmpty(titles)) {
            mTitles.removeAll(titles);
        }

        notifyDataSetChanged();
    }

    public void removeData(T data) {
        removeData(data, null);
    }

    public void removeData(T data, CharSequence title) {
        mData.remove(data);
        // Page and title are each removed by equality, not by a shared index.
        mTitles.remove(title);
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return new ArrayList<>(mData);
    }

    public List<CharSequence> getTitles() {
        return new ArrayList<>(mTitles);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is its own view.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and recreate every page on notifyDataSetChanged.
        return POSITION_NONE;
    }
}
