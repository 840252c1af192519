/*
 * Inflates each ViewPager page's root view from a layout chosen per item, using the Activity given
 * at construction; creating holders, binding and caching are done by BaseViewPagerAdapter.
 */
package com.taldetor.base.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.taldetor.base.ui.viewHolder.ViewHolder;

/**
 * PS:只处理缓存，没加入复用
 */
public abstract class BaseSimpleViewPagerAdapter<T, VH extends ViewHolder> extends BaseViewPagerAdapter<T, VH> {

    protected final Activity mActivity;

    public BaseSimpleViewPagerAdapter(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * 非必要无需重载
     * 由data 加载对应的item根布局
     */
    @Override
    protected View createItemRootView(T data) {
        LayoutInflater layoutInflater = LayoutInflater.from(mActivity);
        // With a null parent, the layout parameters declared on the root in XML are not applied.
        return layoutInflater.inflate(getItemLayoutId(data), null, false);
    }

    protected abstract int getItemLayoutId(T data);

}
