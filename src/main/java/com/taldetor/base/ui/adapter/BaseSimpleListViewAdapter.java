/*
 * Adapts a List of T to a ListView: subclasses supply a layout per view type and bind each item,
 * while this class builds the holder reflectively, caches it on the row view and attaches click
 * listeners. getView inflates a row only when no recycled view is passed in, creates a ViewHolder
 * from the generic type arguments and stores it as the view's tag, which later calls read back.
 * Each bind first attaches the listeners registered for the row's view type, then calls onBind.
 * Every data mutator changes the backing list and calls notifyDataSetChanged, so the ListView
 * redraws without a separate refresh.
 */
package com.taldetor.base.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.taldetor.base.ui.viewHolder.ViewHolder;
import com.taldetor.base.util.CollectionUtil;
import com.taldetor.base.util.IListener;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消除传统ListView适配器的代码量，封装了一些冗余的功能(使用范型加入了非空判断)。</p>\n
 * 1、封装了集合操作，去除冗余代码(增删数据后直接刷新，避免重复操作) <br/>
 * 2、单一viewType时，使用{@link #getItemLayoutId(int)} ，多类型时重写                {@link #getItemViewType(int)} 和 {@link #getItemLayoutId(int)} <br/>
 * 3、使用时，继承 {@link ViewHolder} 作为范型传入，（也可使用 加入非空判断） <br/>
 * 4、重写{@link #onBind(ViewHolder, Object, int)} 进行绑定数据<br/>
 * 5、如需封装带有数据的通用操作 ，可以自定一个 BaseA extends BaseSimpleListViewAdapter 封装一些通用操作<br/>
 */
public abstract class BaseSimpleListViewAdapter<T, VH extends ViewHolder> extends BaseAdapter {

    private final List<T> mData = new ArrayList<>();
    private final LayoutInflater mLayoutInflater;
    /**
     * Listeners keyed first by view type, then by view id; id 0 stands for the row's root view.
     */
    private final Map<Integer, Map<Integer, IListener.Four<VH, View, T, Integer>>> mListenerMap = new HashMap<>();

    public BaseSimpleListViewAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids change when items are inserted or removed before
        // it.
        return i;
    }


    /**
     * 非必要无需重载
     * <p>
     * 由viewType 加载对应的item根布局
     *
     * @param viewType The type of the view to be inflated.
     */
    protected View createItemRootView(ViewGroup parent, int viewType) {
        return mLayoutInflater.inflate(getItemLayoutId(viewType), parent, false);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            int type = getItemViewType(position);
            convertView = createItemRootView(parent, type);

            // Walks up the superclass chain until a parameterized supertype is found, so a
            // concrete subclass of a generic subclass still resolves VH.
            Type superClass = getClass().getGenericSuperclass();
            while (superClass instanceof Class) {
                superClass = ((Class<?>) superClass).getGenericSuperclass();
            }
            if (superClass == null) {
                holder = new ViewHolder(convertView);
            }
            Type[] typeArr = superClass == null ? new Type[0] : ((ParameterizedType) superClass).getActualTypeArguments();
            if (CollectionUtil.isEmptyOrNull(typeArr)) {
                holder = new ViewHolder(convertView);
            }
            // There is no break, so if several type arguments are ViewHolder subtypes the last one
            // wins; its class needs a public constructor taking one View, or getView throws a
            // RuntimeException.
            for (Type clazz : typeArr) {
                if (clazz instanceof Class && ViewHolder.class.isAssignableFrom((Class<?>) clazz)) {
                    try {
                        Constructor<?> constructor = ((Class) clazz).getConstructor(View.class);
                        holder = (ViewHolder) constructor.newInstance(convertView);
                    } catch (Exception e) {
                        e.printStackTrace();
                        throw new RuntimeException("new instance fail, please check constructor");
                    }
                }
            }
            if (holder == null) {
                holder = new ViewHolder(convertView);
            }
            // Keeping the holder as the tag lets a recycled convertView reuse it instead of
            // repeating the reflection.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        onBindViewHolder(holder, position);
        return convertView;
    }

    private void onBindViewHolder(ViewHolder holder, int position) {
        T data = getItem(position);
        int type = getItemViewType(position);
        // Listeners are attached before onBind, so a click listener that onBind sets on the same
        // view replaces the registered one.
        onBindListener(type, (VH) holder, data, position);
        onBind((VH) holder, data, position);
    }

    /**
     * 获取类型对应的监听<br/>
     * 非必要无需重载
     */
    protected void onBindListener(final int type, final VH holder, final T data, final int position) {
        // Only listeners registered under this row's view type apply; the two-argument setters
        // register under type 0, which getItemViewType returns unless overridden.
        Map<Integer, IListener.Four<VH, View, T, Integer>> map = mListenerMap.get(type);
        if (map == null) {return;}
        for (Integer viewId : map.keySet()) {
            View view;
            if (viewId == null || viewId == 0) {
                view = holder.getView();
            } else {
                view = holder.findViewById(viewId);
            }
            if (view == null) {continue;}
            view.setOnClickListener(clickedView -> {
                // The listener is looked up at click time, so replacing it under the same id takes
                // effect without rebinding; data and position are those of this row's last bind.
                IListener.Four<VH, View, T, Integer> listener = map.get(viewId);
                if (listener == null) {return;}
                listener.onListen(holder, clickedView, data, position);
            });
        }
    }

    // got ---------- 集合操作 ----------

    public void setData(Collection<T> data) {
        mData.clear();
        // addData notifies even for a null or empty collection, so setData(null) empties the list
        // and refreshes.
        addData(data);
    }

    public void addData(Collection<T> data) {
        if (CollectionUtil.isNotEmpty(data)) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(T data) {
        mData.add(data);
        notifyDataSetChanged();
    }

    public void addData(int index, Collection<T> data) {
        if (CollectionUtil.isEmptyOrNull(data)) {return;}
        // An empty list or an out-of-range index means append: with 3 items, index 3, 7 or -1 all
        // add at the end.
        if (mData.isEmpty() || index >= mData.size() || index < 0) {
            mData.addAll(data);
        } else {
            mData.addAll(index, data);
        }
        notifyDataSetChanged();
    }

    public void addData(int index, T data) {
        if (mData.isEmpty() || index >= mData.size() || index < 0) {
            mData.add(data);
        } else {
            mData.add(index, data);
        }
        notifyDataSetChanged();
    }

    public void removeData(Collection<T> data) {
        if (CollectionUtil.isEmptyOrNull(data)) {return;}
        // removeAll drops every element equal to one in data, not just the first occurrence.
        mData.removeAll(data);
        notifyDataSetChanged();
    }

    public void removeData(T data) {
        if (mData.indexOf(data) != -1) {
            // Removes only the first element equal to data, and refreshes only when one was found.
            mData.remove(data);
            notifyDataSetChanged();
        }
    }

    public void updateData(T data) {
        // The list itself is not changed, so this only shows changes already made to the item, and
        // only if an equal element is present.
        if (mData.indexOf(data) != -1) {
            notifyDataSetChanged();
        }
    }

    // end ---------- 集合操作 ----------


    // got ---------- getter ----------

    public int getDataSize() {
        return mData.size();
    }

    public List<T> getData() {
        // Returns a copy, so changes to it do not reach the adapter.
        return new ArrayList<T>(mData);
    }

    // end ---------- getter ----------

    /**
     * 单个控件的OnItemClick监听 <br/>
     * 不会与 {@link #setOnItemChildClickListener} 冲突，即使ID一致
     * <p>
     * 注意：一般根据点击数据对应数据，如果点击前后数据发生变化且该方法执行，数据有可能出错
     * 方案： 使用{@link #addData(Object)},{@link #addData(int, Object)} 代替 集合的{@link List#add(int, Object)} 等操作
     * 写在onBind里的OnClick更不合适
     */
    public void setOnItemClickListener(IListener.Four<VH, View, T, Integer> listener) {
        setOnItemChildClickListener(0, listener);
    }

    /**
     * 指定控件的OnItemClick监听 <br/>
     * 不会与 {@link #setOnItemClickListener} 冲突，即使ID一致
     * <p>
     * 注意：一般根据点击数据对于数据，如果点击中换了集合，会有可能出错
     * 写在onBind里的OnClick更不合适
     * 即使这样也需要，可以对{@link ViewHolder#getView()}
     * 设置其唯一Tag 用来区分不同Item
     */
    public void setOnItemChildClickListener(int childId, IListener.Four<VH, View, T, Integer> listener) {
        setOnItemChildClickListener(0, childId, listener);
    }

    /**
     * 指定类型指定控件的OnItemClick监听 <br/>
     * 不会与 {@link #setOnItemClickListener} 冲突，即使ID一致
     * <p>
     * 注意：一般根据点击数据对于数据，如果点击中换了集合，会有可能出错
     * 写在onBind里的OnClick更不合适
     * 即使这样也需要，可以对{@link ViewHolder#getView()}
     * 设置其唯一Tag 用来区分不同Item
     */
    public void setOnItemChildClickListener(int type, int childId, IListener.Four<VH, View, T, Integer> listener) {
        Map<Integer, IListener.Four<VH, View, T, Integer>> map = mListenerMap.get(type);
        if (map == null) {
            // A new inner map is created on the first registration for a type; a later call with
            // the same type and id replaces the earlier listener.
            map = new HashMap<>();
        }
        map.put(childId, listener);
        mListenerMap.put(type, map);
        // Refreshing rebinds the visible rows so the new listener reaches them.
        notifyDataSetChanged();
    }

    protected abstract int getItemLayoutId(int viewType);

    protected abstract void onBind(VH holder, T data, int position);
}
