/*
 * Backs a RecyclerView whose rows hold IMultiType items of several view types, with click wiring
 * per type and optional drag reordering. onCreateViewHolder inflates the layout from
 * getItemLayoutId and builds the holder class given as the subclass's type argument through its
 * View constructor. onBindViewHolder first attaches the click listeners stored in mListenerMap,
 * then calls onBind. The mutators, the getters and the drag callback all share mData, and the drag
 * callback swaps its entries while the user drags. Dragging needs attachDragRecycleView to be
 * called and couldDrag to be overridden to return true.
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

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseMultiTypeSimpleRecycleViewAdapter<VH extends SimpleRecycleViewHolder> extends RecyclerView.Adapter<SimpleRecycleViewHolder> {

    /**
     * Items in display order; each mutator changes this list and then sends a notify call so the
     * RecyclerView stays in step.
     */
    private final List<IMultiType> mData = new ArrayList<>();
    /**
     * Built once with the inner drag callback; it has no effect until attachDragRecycleView binds
     * it to a RecyclerView.
     */
    private final ItemTouchHelper mItemDragHelper;
    /**
     * Gets the adapter positions where a drag started and ended; may stay null.
     */
    private IListener.Two<Integer, Integer> mOnDragEndListener;
    /**
     * Outer key is a view type, where -1 stands for every type; inner key is a view id, where 0
     * means the row root. For example, setOnItemChildClickListener(2, id, l) stores l under
     * [2][id].
     */
    protected final Map<Integer, Map<Integer, IListener.Four<VH, View, IMultiType, Integer>>> mListenerMap = new HashMap<>();

    public BaseMultiTypeSimpleRecycleViewAdapter() {
        mItemDragHelper = new ItemTouchHelper(new RecycleViewDragCallback());
    }

    @Override
    public SimpleRecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = createItemRootView(parent, viewType);
        // This reads the type arguments declared by the nearest subclass that declares them, e.g.
        // "extends BaseMultiTypeSimpleRecycleViewAdapter<MyHolder>".
        Type type = getClass().getGenericSuperclass();
        // At Object the generic superclass is null, which is not a Class, so the loop stops and
        // the plain holder is returned.
        while (type instanceof Class) {
            type = ((Class<?>)type).getGenericSuperclass();
        }
        if (!(type instanceof ParameterizedType)) {
            return new SimpleRecycleViewHolder(view);
        }
        Type[] types = ((ParameterizedType)type).getActualTypeArguments();
        if (CollectionUtil.isEmptyOrNull(types)) {
            return new SimpleRecycleViewHolder(view);
        }

        // Instantiate the view holder class given as generic argument by the subclass
        int size = types.length;
        for (int i = 0; i < size; i++) {
            type = types[i];
            // Only the first argument that is a concrete SimpleRecycleViewHolder subclass is used;
            // type variables and parameterized types are not Class instances and are skipped.
            if (type instanceof Class && SimpleRecycleViewHolder.class.isAssignableFrom((Class<?>)type)) {
                try {
                    // getConstructor finds only a public constructor taking exactly one View; any
                    // reflective failure is printed and then turned into the RuntimeException
                    // below, with no fallback.
                    return (SimpleRecycleViewHolder)((Class<?>)type).getConstructor(View.class).newInstance(view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                throw new RuntimeException("new instance fail, please check constructor");
            }
        }
        return new SimpleRecycleViewHolder(view);
    }

    protected View createItemRootView(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; parent still supplies
        // the layout params.
        return LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(viewType), parent, false);
    }

    protected abstract int getItemLayoutId(int viewType);

    @Override
    public final void onBindViewHolder(SimpleRecycleViewHolder holder, int position) {
        IMultiType data = getItem(position);
        // Listeners are set before onBind, so a click listener that onBind sets on the same view
        // replaces the stored one.
        onBindListener(getItemViewType(position), (VH)holder, data, position);
        onBind((VH)holder, data, position);
    }

    private void onBindListener(int viewType, final VH holder, final IMultiType data, final int position) {
        Map<Integer, IListener.Four<VH, View, IMultiType, Integer>> typeListeners;
        // A type's own map wins, and the -1 map is read only when the type has none; the two are
        // never merged. With maps for type 2 and -1, rows of type 2 get only the type-2 listeners.
        typeListeners = mListenerMap.get(viewType);
        if (typeListeners == null) {
            typeListeners = mListenerMap.get(-1);
        }

        if (typeListeners == null) {
            return;
        }

        for (Integer viewId : typeListeners.keySet()) {
            View view;
            // Key 0, or a null key, addresses the holder's root view.
            if (viewId == null || viewId == 0) {
                view = holder.getView();
            } else {
                view = holder.findViewById(viewId);
            }

            // A layout without this id is skipped without error.
            if (view == null) {
                continue;
            }

            final IListener.Four<VH, View, IMultiType, Integer> listener = typeListeners.get(viewId);
            // A null listener clears any click listener left over on a recycled holder. The
            // position is read when the click happens.
            view.setOnClickListener((null == listener) ? null : v -> listener.onListen(holder, v, data, holder.getAdapterPosition()));
        }
    }

    protected abstract void onBind(VH holder, IMultiType data, int position);

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public IMultiType getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside mData.
        return mData.get(position);
    }

    public void setData(Collection<IMultiType> data) {
        mData.clear();
        addData(data);
    }

    public void addData(Collection<IMultiType> data) {
        if (CollectionUtil.isNotEmpty(data)) {
            mData.addAll(data);
        }
        // Notifies even when nothing was added.
        notifyDataSetChanged();
    }

    public void addData(IMultiType data) {
        mData.add(data);
        notifyDataSetChanged();
    }

    public void addData(int position, Collection<IMultiType> data) {
        if (CollectionUtil.isEmptyOrNull(data)) {
            return;
        }
        // An empty list or an out-of-range position appends at the end with a full refresh; with
        // size 3, positions 3 and 5 both land at index 3.
        if (mData.isEmpty() || position >= mData.size() || position < 0) {
            mData.addAll(data);
            notifyDataSetChanged();
        } else {
            mData.addAll(position, data);
            // The ranged notify keeps the insert animation for a true mid-list insert.
            notifyItemRangeInserted(position, data.size());
        }
    }

    public void addData(int position, IMultiType data) {
        if (mData.isEmpty() || position >= mData.size() || position < 0) {
            mData.add(data);
            notifyDataSetChanged();
        } else {
            mData.add(position, data);
            notifyItemInserted(position);
        }
    }

    public void removeData(Collection<IMultiType> data) {
        if (CollectionUtil.isEmptyOrNull(data)) {
            return;
        }
        // removeAll drops every equal element, duplicates included.
        mData.removeAll(data);
        notifyDataSetChanged();
    }

    public void removeData(IMultiType data) {
        // indexOf and remove(Object) both act on the first equal element, so the notified index
        // matches the removed row.
        int index = mData.indexOf(data);
        if (index != -1) {
            mData.remove(data);
            notifyItemRemoved(index);
        }
    }

    /**
     * The list itself is not changed; the row holding an equal item is only redrawn, so the item
     * must already hold its new state.
     */
    public void updateData(IMultiType data) {
        int index = mData.indexOf(data);
        if (index != -1) {
            notifyItemChanged(index);
        }
    }

    public int getDataSize() {
        return mData.size();
    }

    public List<IMultiType> getData() {
        // A copy; changing it does not reach the adapter.
        return new ArrayList<>(mData);
    }

    public void setOnAllItemClickListener(IListener.Four<VH, View, IMultiType, Integer> listener) {
        setOnAllItemChildClickListener(0, listener);
    }

    public void setOnAllItemChildClickListener(int viewId, IListener.Four<VH, View, IMultiType, Integer> listener) {
        setOnItemChildClickListener(-1, viewId, listener);
    }

    public void setOnItemChildClickListener(int typeId, int viewId, IListener.Four<VH, View, IMultiType, Integer> listener) {
        // A type's entries build up across calls; the same view id replaces the earlier listener,
        // and a null listener is stored so the next bind clears that view's click listener.
        Map<Integer, IListener.Four<VH, View, IMultiType, Integer>> typeListeners = mListenerMap.get(typeId);
        if (typeListeners == null) {
            typeListeners = new HashMap<>();
        }
        typeListeners.put(viewId, listener);
        mListenerMap.put(typeId, typeListeners);
        // A full refresh re-runs onBindListener so visible rows pick up the change.
        notifyDataSetChanged();
    }

    public void attachDragRecycleView(RecyclerView recyclerView) {
        mItemDragHelper.attachToRecyclerView(recyclerView);
    }

    public void setOnDragEndListener(IListener.Two<Integer, Integer> listener) {
        mOnDragEndListener = listener;
    }

    /**
     * Adjacent swaps move the item and shift those in between by one step; from 1 to 3 on
     * [a,b,c,d] swaps 1↔2 then 2↔3, giving [a,c,d,b].
     */
    protected boolean itemMove(int fromPosition, int toPosition) {
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mData, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mData, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    protected int getItemDragFlag(VH holder) {
        // A draggable item may move in all four directions; 0 means it cannot be picked up.
        boolean couldDrag = couldDrag(getItem(holder.getAdapterPosition()));
        if (couldDrag) {
            int flag = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            return flag;
        }
        return 0;
    }

    /**
     * Defaults to false, so no row can be dragged unless a subclass overrides this.
     */
    protected boolean couldDrag(IMultiType data) {
        return false;
    }

    protected void onItemDragging(VH holder) {}
    protected void onItemDragEnd(VH holder) {}

    private class RecycleViewDragCallback extends ItemTouchHelper.Callback {
        /**
         * Adapter position recorded when a drag begins and reported, with the final position, in
         * clearView.
         */
        private int fromPosition;
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Swipe flags are 0, so swiping never starts and onSwiped has nothing to do.
            return makeMovementFlags(getItemDragFlag((VH)viewHolder), 0);
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {}

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Runs at each step of a drag, so mData is reordered while the drag is in progress,
            // not only at the drop.
            return itemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            // Only a non-idle state carries the picked-up row; the idle call has no row to read.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                fromPosition = viewHolder.getAdapterPosition();
                onItemDragging((VH)viewHolder);
            }
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // Runs once the row is released; start and end can be equal when the item did not
            // move.
            onItemDragEnd((VH)viewHolder);
            if (mOnDragEndListener != null) {
                mOnDragEndListener.onListen(fromPosition, viewHolder.getAdapterPosition());
            }
        }
    }
}
