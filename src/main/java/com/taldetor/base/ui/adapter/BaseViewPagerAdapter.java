/*
 * Adapts a list of T to a ViewPager by building one view per item up front rather than on demand.
 * notifyDataSetChanged, which subclasses cannot override, discards all views, creates a holder
 * reflectively for each item in mData, binds it and attaches click listeners, and only then
 * notifies the pager. instantiateItem and destroyItem just add and remove these prebuilt views, so
 * pages exist only after notifyDataSetChanged has run for the current data.
 */
package com.taldetor.base.ui.adapter;

import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import com.taldetor.base.ui.viewHolder.ViewHolder;
import com.taldetor.base.util.CollectionUtil;
import com.taldetor.base.util.IListener;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消除传统ViewPager适配器的代码量，封装了一些冗余的功能(使用范型加入了非空判断)。</p>\n
 * 1、封装了集合操作，去除冗余代码(增删数据后直接刷新，避免重复操作) \n
 * 2、使用时，继承 {@link ViewHolder} 作为范型传入，（也可使用 加入非空判断） \n
 * 3、重写{@link #onBind(ViewHolder, Object, int)} 进行绑定数据\n
 * 4、如需封装带有数据的通用操作 ，可以自定一个 BaseA extends BaseViewPagerAdapter 封装一些通用操作\n
 */
public abstract class BaseViewPagerAdapter<T, VH extends ViewHolder> extends BasePagerAdapter<T> {

    /**
     * One data and holder pair per item, in the order of mData, rebuilt from scratch on every
     * notifyDataSetChanged.
     */
    protected final List<Pair<T, ViewHolder>> mViews = new ArrayList<>();
    private final Map<Integer, IListener.Four<VH, View, T, Integer>> mListenerMap = new HashMap<>();

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is returned as the page key, so destroyItem can cast it back and remove it.
        View view = mViews.get(position).second.getView();
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public final void notifyDataSetChanged() {
        // Every refresh inflates and binds every page again, so its cost grows with the item
        // count, and holders from before the refresh are dropped.
        mViews.clear();
        for (int i = 0; i < mData.size(); i++) {
            T data = mData.get(i);
            ViewHolder holder = onCreateViewHolder(data);
            mViews.add(new Pair<T, ViewHolder>(data,holder));
            // Here onBind runs before the listeners are attached, so a registered listener
            // replaces any click listener onBind set on the same view.
            onBind((VH) holder, data, i);
            onBindListener((VH) holder, data, i);
        }
        super.notifyDataSetChanged();
    }

    /**
     * 由范型参数定位ViewHolder的构造函数
     */
    private ViewHolder onCreateViewHolder(T data) {
        View itemView = createItemRootView(data);
        Type superClass = getClass().getGenericSuperclass();
        while (superClass instanceof Class) {superClass = ((Class<?>) superClass).getGenericSuperclass();}
        // Besides reaching the top of the chain, this also falls back when the nearest non-Class
        // supertype is not parameterized.
        if (!(superClass instanceof ParameterizedType)) {return new ViewHolder(itemView);}
        Type[] typeArr = ((ParameterizedType) superClass).getActualTypeArguments();
        if (!CollectionUtil.isNotEmpty(typeArr)) {return new ViewHolder(itemView);}
        // Returns on the first ViewHolder subtype among the type arguments; it needs a public
        // constructor taking a View, or a RuntimeException is thrown.
        for (Type clazz : typeArr) {
            //取第一个ViewHolder类型的范型参数
            if (clazz instanceof Class && ViewHolder.class.isAssignableFrom((Class<?>) clazz)) {
                try {
                    Constructor<?> constructor = ((Class) clazz).getConstructor(View.class);
                    return (ViewHolder) constructor.newInstance(itemView);
                } catch (Exception e) {
                    e.printStackTrace();
                    throw new RuntimeException("new instance fail, please check constructor");
                }
            }
        }
        return new ViewHolder(itemView);
    }

    /**
     * 绑定控件对应的点击监听
     */
    private void onBindListener(final VH holder, final T data, final int position) {
        for (Integer viewId : mListenerMap.keySet()) {
            View view;
            if (viewId == null || viewId == 0) {
                view = holder.getView();
            } else {
                view = holder.findViewById(viewId);
            }
            if (view == null) {continue;}
            IListener.Four<VH, View, T, Integer> listener = mListenerMap.get(viewId);
            // The position is fixed when the pages are built; each refresh rebuilds them, so it
            // matches the data as of the last refresh.
            view.setOnClickListener(listener == null ? null : clickedView -> listener.onListen(holder, clickedView, data, position));
        }
    }

    /**
     * 单个控件的OnItemClick监听 <br/>
     * 不会与 {@link #setOnItemChildClickListener} 冲突，即使ID一致
     * <p>
     * 注意：一般根据点击数据对于数据，如果点击中换了集合，废了safe功效，有可能出错
     * 写在onBind里的OnClick更不合适
     * 即使这样也需要，可以对{@link ViewHolder#getView()}
     * 设置其唯一Tag 用来区分不同Item
     */
    public void setOnItemClickListener(IListener.Four<VH, View, T, Integer> listener) {
        setOnItemChildClickListener(0, listener);
    }

    /**
     * 指定控件的OnItemClick监听 <br/>
     * 不会与 {@link #setOnItemClickListener} 冲突，即使ID一致
     * <p>
     * 注意：一般根据点击数据对于数据，如果点击中换了集合，有可能出错
     * 写在onBind里的OnClick更不合适
     * 即使这样也需要，可以对{@link ViewHolder#getView()}
     * 设置其唯一Tag 用来区分不同Item
     */
    public void setOnItemChildClickListener(int viewId, IListener.Four<VH, View, T, Integer> listener) {
        mListenerMap.put(viewId, listener);
        // Rebuilds every page so the listener reaches views that already exist.
        notifyDataSetChanged();
    }

    public VH getViewHolder(T data){
        // Matches by identity, not equals, so an equal but different object gives null; with
        // duplicates the first page wins.
        List<Pair<T,ViewHolder>> filter = CollectionUtil.filter(mViews, tViewHolderPair -> data == tViewHolderPair.first);
        if(filter.isEmpty()){return null;}
        return (VH) filter.get(0).second;
    }

    /**
     * 非必要无需重载
     * 由data 加载对应的item根布局
     */
    protected abstract View createItemRootView(T data);

    protected abstract void onBind(VH holder, T data, int position);

}
