/*
 * Adapts a List of T to a RecyclerView, creating the VH subtype named in the generic arguments
 * while subclasses supply layouts and binding. onCreateViewHolder inflates the layout for the view
 * type and builds the holder reflectively; onBindViewHolder attaches registered click listeners,
 * then calls onBind. Mutators change the backing list and send either a full refresh or a targeted
 * insert, remove, move or change notification. An ItemTouchHelper built in the constructor allows
 * drag reordering once attachDragRecycleView is called and couldDrag returns true for an item;
 * moves reorder the list and a listener hears the start and end positions.
 */
package com.taldetor.base.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.taldetor.base.ui.viewHolder.SimpleRecycleViewHolder;
import com.taldetor.base.util.CollectionUtil;
import com.taldetor.base.util.IListener;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消除传统RecycleView适配器的代码量，封装了一些冗余的功能(使用范型加入了非空判断)。</p>
 * 1、封装了集合操作，去除冗余代码(增删数据后直接刷新，避免重复操作) <br/>
 * 2、单一viewType时，使用{@link #getItemLayoutId(int)} ，多类型时重写{@link #getItemViewType(int)} 和 {@link #getItemLayoutId(int)} <br/>
 * 3、使用时，继承 {@link SimpleRecycleViewHolder} 作为范型传入，（也可使用 加入非空判断） <br/>
 * 4、重写{@link #onBind(SimpleRecycleViewHolder, Object, int)} 进行绑定数据<br/>
 * 5、如需封装带有数据的通用操作 ，可以自定一个 BaseA extends BaseSimpleRecycleViewAdapter 封装一些通用操作<br/>
 * <br/>
 **/
public abstract class BaseSimpleRecycleViewAdapter<T, VH extends SimpleRecycleViewHolder> extends RecyclerView.Adapter<SimpleRecycleViewHolder> {

    private final List<T> mData = new ArrayList<>();
    private final ItemTouchHelper mItemDragHelper;
    /**
     * Listeners keyed by view id only, not by view type; id 0 means the item's root view.
     */
    private final Map<Integer, IListener.Four<VH, View, T, Integer>> mListenerMap = new HashMap<>();

    public BaseSimpleRecycleViewAdapter() {
        super();
        // The helper exists from construction but has no effect until attachDragRecycleView hands
        // it a RecyclerView.
        mItemDragHelper = new ItemTouchHelper(new RecycleViewDragCallback());
    }

    /**
     * 非必要无需重载
     * <p>
     * 由viewType 加载对应的item根布局
     *
     * @param parent   RecyclerView
     * @param viewType The type of the view to be inflated.
     */
    protected View createItemRootView(ViewGroup parent, int viewType) {
        // Uses the parent's context, so the adapter needs no Context of its own.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return layoutInflater.inflate(getItemLayoutId(viewType), parent, false);
    }

    @Override
    public SimpleRecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = createItemRootView(parent, viewType);
        // Returns the first SimpleRecycleViewHolder subtype among the type arguments of the nearest
        // parameterized superclass, built through its public (View) constructor. Failure becomes a
        // RuntimeException.
        Type superClass = getClass().getGenericSuperclass();
        while (superClass instanceof Class) {
            superClass = ((Class<?>) superClass).getGenericSuperclass();
        }
        // No parameterized supertype was found, so a plain SimpleRecycleViewHolder is used.
        if (superClass == null) {
            return new SimpleRecycleViewHolder(itemView);
        }
        Type[] typeArr = ((ParameterizedType) superClass).getActualTypeArguments();
        if (CollectionUtil.isEmptyOrNull(typeArr)) {
            return new SimpleRecycleViewHolder(itemView);
        }
        for (Type clazz : typeArr) {
            if (clazz instanceof Class && SimpleRecycleViewHolder.class.isAssignableFrom((Class<?>) clazz)) {
                try {
                    Constructor<?> constructor = ((Class) clazz).getConstructor(View.class);
                    return (SimpleRecycleViewHolder) constructor.newInstance(itemView);
                } catch (Exception e) {
                    e.printStackTrace();
                    throw new RuntimeException("new instance fail, please check constructor");
                }
            }
        }
        return new SimpleRecycleViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(SimpleRecycleViewHolder holder, int position) {
        T data = getItem(position);
        // Listeners are attached before onBind, so a click listener that onBind sets on the same
        // view replaces the registered one; the method is final, so this order holds for every
        // subclass.
        onBindListener((VH) holder, data, position);
        onBind((VH) holder, data, position);
    }

    /**
     * 绑定控件对应的点击监听
     */
    private void onBindListener(final VH holder, final T data, final int position) {
        // Every registered id is tried on every item; ids not found in this item's layout are
        // skipped.
        for (Integer viewId : mListenerMap.keySet()) {
            View view;
            if (viewId == null || viewId == 0) {
                view = holder.getView();
            } else {
                view = holder.findViewById(viewId);
            }
            if (view == null) {continue;}
            IListener.Four<VH, View, T, Integer> listener = mListenerMap.get(viewId);
            // A null listener clears the click listener, since a recycled holder may still carry
            // one from an earlier binding. Data is that of the last bind; the position is read
            // when the click happens.
            view.setOnClickListener(listener == null ? null : clickedView -> listener.onListen(holder, clickedView, data, holder.getAdapterPosition()));
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    // got ---------- getter ----------

    public T getItem(int position) {
        return mData.get(position);
    }

    // end ---------- getter ----------

    // got ---------- 集合操作 ----------

    public void setData(Collection<T> data) {
        mData.clear();
        addData(data);
    }

    public void addData(Collection<T> data) {
        if (CollectionUtil.isNotEmpty(data)) {
            mData.addAll(data);
        }
        // Notifies even when nothing was added, so setData(null) clears the list and refreshes.
        notifyDataSetChanged();
    }

    public void addData(T data) {
        mData.add(data);
        notifyDataSetChanged();
    }

    public void addData(int index, Collection<T> data) {
        if (CollectionUtil.isEmptyOrNull(data)) {return;}
        // An empty list or out-of-range index appends with a full refresh; otherwise, e.g. 3 items
        // inserted at index 2 of 4 occupy 2 to 4 and notifyItemRangeInserted(2, 3) animates just
        // that range.
        if (mData.isEmpty() || index >= mData.size() || index < 0) {
            mData.addAll(data);
            notifyDataSetChanged();
        } else {
            mData.addAll(index, data);
            notifyItemRangeInserted(index, data.size());
        }
    }

    public void addData(int index, T data) {
        // Same rule as the collection overload: appending uses a full refresh, an in-range insert
        // notifies only that position.
        if (mData.isEmpty() || index >= mData.size() || index < 0) {
            mData.add(data);
            notifyDataSetChanged();
        } else {
            mData.add(index, data);
            notifyItemInserted(index);
        }
    }

    public void removeData(Collection<T> data) {
        if (CollectionUtil.isEmptyOrNull(data)) {return;}
        // Removes every element equal to one in data and refreshes everything, since the removed
        // positions are not tracked.
        mData.removeAll(data);
        notifyDataSetChanged();
    }

    public void removeData(T data) {
        // The index is taken before removal so notifyItemRemoved gets the position the element
        // had; only the first equal element is removed.
        int index = mData.indexOf(data);
        if (index != -1) {
            mData.remove(data);
            notifyItemRemoved(index);
        }
    }

    public void updateData(T data) {
        // Only the first equal element is redrawn; the list is unchanged, so this shows changes
        // already made to the item itself.
        int index = mData.indexOf(data);
        if (index != -1) {
            notifyItemChanged(index);
        }
    }

    // end ---------- 集合操作 ----------

    public int getDataSize() {
        return mData.size();
    }

    public List<T> getData() {
        // Returns a copy; changing it does not affect the adapter.
        return new ArrayList<>(mData);
    }

    /**
     * 单个控件的OnItemClick监听 <br/>
     * 不会与 {@link #setOnItemChildClickListener} 冲突，即使ID一致
     * <p>
     * 注意：一般根据点击数据对于数据，如果点击中换了集合，废了safe功效，有可能出错
     * 写在onBind里的OnClick更不合适
     * 即使这样也需要，可以对{@link SimpleRecycleViewHolder#getView()}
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
     * 即使这样也需要，可以对{@link SimpleRecycleViewHolder#getView()}
     * 设置其唯一Tag 用来区分不同Item
     */
    public void setOnItemChildClickListener(int viewId, IListener.Four<VH, View, T, Integer> listener) {
        mListenerMap.put(viewId, listener);
        // A full refresh lets already-bound items pick up the new or cleared listener.
        notifyDataSetChanged();
    }

    // got ---------- DragRecycleView ----------

    public void attachDragRecycleView(RecyclerView recyclerView) {
        mItemDragHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * Receives the position where a drag started and the position where it ended.
     */
    private IListener.Two<Integer, Integer> mOnDragEndListener;

    public void setOnDragEndListener(IListener.Two<Integer, Integer> listener) {
        mOnDragEndListener = listener;
    }

    protected boolean itemMove(int from, int to){
        // Adjacent swaps shift the item one slot at a time: from 1 to 4 swaps (1,2), (2,3), (3,4),
        // so the item lands at 4 and the items formerly at 2 to 4 move up one, matching what
        // notifyItemMoved(1, 4) animates.
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(mData, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(mData, i, i - 1);
            }
        }
        notifyItemMoved(from, to);
        // Returning true tells ItemTouchHelper the move was accepted, so dragging continues from
        // the new position.
        return true;
    }

    /**
     * 给出被操作item可拖拽的方向
     *
     * @param holder 被操作的ViewHolder
     * @return 拖拽flags，0 为不允许， UP/DOWN/LEFT/RIGHT 为允许对应方向拖拽
     */
    protected int getItemDragFlag(VH holder) {
        // couldDrag returns false by default, so no item can be dragged until a subclass overrides
        // it.
        if(!couldDrag(getItem(holder.getAdapterPosition()))){return 0;}
        return ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
    }

    protected boolean couldDrag(T data){
        return false;
    }

    /**
     * 被拖动结束的时候的回调
     */
    protected void onItemDragEnd(VH holder){

    }

    /**
     * 拖动的时候的回调
     */
    protected void onItemDragging(VH holder){
        
    }

    private class RecycleViewDragCallback extends ItemTouchHelper.Callback {
        private int fromPosition;
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Swipe flags are 0, so only dragging is enabled and swiping is off.
            return makeMovementFlags(getItemDragFlag((VH) viewHolder), 0);
        }

        @Override
        public boolean onMove(RecyclerView recycleView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // A drag can call this many times; each call moves the item from its current position
            // to the target's current position.
            return itemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            //未开启侧滑，不做处理
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            // Only the start of a drag or other non-idle action is handled here; the end is
            // handled in clearView.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                // Remembered so clearView can report where the whole drag began, not just the last
                // step.
                fromPosition = viewHolder.getAdapterPosition();
                onItemDragging((VH) viewHolder);
            }
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            onItemDragEnd((VH) viewHolder);
            if(mOnDragEndListener != null) {
                // E.g. dragging an item from position 1 to 4 through several onMove steps reports
                // (1, 4) once.
                mOnDragEndListener.onListen(fromPosition, viewHolder.getAdapterPosition());
            }
        }
    }

    // end ---------- DragRecycleView ----------


    protected abstract int getItemLayoutId(int viewType);

    protected abstract void onBind(VH holder, T data, int position);

}
