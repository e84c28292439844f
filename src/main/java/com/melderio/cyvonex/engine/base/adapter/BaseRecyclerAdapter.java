/*
 * Serves a list of items to a RecyclerView. Subclasses give a layout for each view type and build
 * a BaseViewHolder from the inflated view, and each bind hands the item and its position to the
 * holder's bindData. The backing list is created on the first add. The add, insert, remove,
 * replace and update methods change the list and then fire the matching notify call so rows
 * animate. Each row's click handler captures its position at bind time, so inserts and removes
 * also mark the following rows as changed to rebind them with current positions. Clicks go to the
 * registered listener and are then reported to Sensors analytics.
 */
package com.melderio.cyvonex.engine.base.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melderio.cyvonex.engine.base.viewholder.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import app.util2.CollectionUtils;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {

    public final Context context;
    public final LayoutInflater inflater;
    /**
     * Null until the first add; getItemCount treats null as empty.
     */
    public List<T> data;
    public OnItemClickListener<T> onItemClickListener;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public abstract int getItemLayoutRes(int viewType);

    public abstract BaseViewHolder<T> createViewHolder(View view, int viewType);

    @NonNull
    @Override
    public BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflate = inflater.inflate(getItemLayoutRes(viewType), parent, false);
        return createViewHolder(inflate, viewType);
    }

    ////////////////////添加数据////////////////////

    public void addItem(T item) {
        // Inserting at getItemCount() appends; the changed range is then only the new last row
        // (size minus position is 1).
        insertItem(item, getItemCount());
    }

    /**
     * A null item is ignored, and position must lie in 0..size. Example: 3 items and an insert at
     * 1 give 4 items; row 1 is notified as inserted, and rows 1..3 as changed so their bound
     * positions refresh.
     */
    public void insertItem(T item, int position) {
        if (item == null) return;
        addItemAt(item, position);
        notifyItemInserted(position);
        int rangeCount = data.size() - position;
        notifyItemRangeChanged(position, rangeCount);
    }

    public void addItems(List<T> items) {
        if (items == null || items.isEmpty()) return;
        // The start is read before appending; for example, 5 items plus 3 new ones mark rows 5..7
        // as inserted.
        int start = getItemCount();
        appendItems(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void addItemToTop(T item) {
        if (item == null) return;
        // appendItem also creates the list when it is still null.
        if (data == null || data.isEmpty()) {
            appendItem(item);
        } else {
            data.add(0, item);
        }
        notifyItemInserted(0);
        // The whole list is marked changed because every existing row moved down by one.
        notifyItemRangeChanged(0, data.size());

    }

    public void addItemsToTop(List<T> items) {
        if (items == null || items.isEmpty()) return;
        if (data == null || data.isEmpty()) {
            appendItems(items);
        } else {
            data.addAll(0, items);
        }
        notifyItemRangeInserted(0, items.size());
        notifyItemRangeChanged(0, data.size());
    }

    /**
     * Like appendItems and addItemAt, this changes only the list and fires no notify; callers must
     * do that.
     */
    public final void appendItem(T item) {
        if (data == null) {
            data = new ArrayList<>(1);
        }
        data.add(item);
    }

    public T getItem(int position) {
        // There is no range or null check, so a bad position throws from the list.
        return data.get(position);
    }

    public final void appendItems(List<T> items) {
        int size = items.size();
        if (data == null) {
            data = new ArrayList<>(size);
        }
        T t;
        for (int i = 0; i < size; i++) {
            // Items are copied one by one, so the adapter does not keep the caller's list.
            t = items.get(i);
            data.add(t);
        }
    }

    @Override
    public int getItemCount() {
        if (data == null || data.isEmpty()) {
            return 0;
        }
        return data.size();
    }

    public final void addItemAt(T item, int position) {
        if (data == null) {
            data = new ArrayList<>(1);
        }
        // The position must lie in 0..size, or List.add throws.
        data.add(position, item);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void clearItems() {
        if (data != null && !data.isEmpty()) {
            data.clear();
        }
        // This runs even when the list was already empty or null.
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        // Returns the live list, or null before the first add; edits made through it fire no
        // notify.
        return data;
    }

    ////////////////////删除数据////////////////////

    public void removeItemAt(int position) {
        // Out-of-range positions and a null list are ignored.
        if (data != null && position >= 0 && position < data.size()) {
            data.remove(position);
            notifyItemRemoved(position);
            // Example: removing row 1 of 5 leaves 4 items and marks rows 1..3 as changed (4 - 1 =
            // 3).
            notifyItemRangeChanged(position, getItemCount() - position);
        }
    }

    public void removeItem(T item) {
        // Removes only the first element equal to the item, as found by equals.
        if (data == null || data.isEmpty() || !data.contains(item)) {
            return;
        }
        removeItemAt(data.indexOf(item));
    }

    ////////////////////ItemClick////////////////////
    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public void bindClickListener(BaseViewHolder<T> holder, final int position) {
        if (onItemClickListener != null) {
            // The position is fixed when the row binds, which is why edits re-notify the later
            // rows; a listener set after binding reaches only rows bound afterwards.
            holder.itemView.setOnClickListener(v -> onItemClick(position, holder, v));
        }
    }


    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        bindClickListener(holder, position);
        holder.bindData(data.get(position), position);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position, @NonNull List<Object> payloads) {
        // The base implementation forwards to the two-argument onBindViewHolder, so the click
        // listener is bound there too; the payload list itself is never handed to the holder.
        super.onBindViewHolder(holder, position, payloads);
        holder.bindData(data.get(position), position);
    }

    @SensorsDataInstrumented
    public final void onItemClick(final int position, BaseViewHolder<T> holder, View view) {
        // The bound position can be stale, so it is checked against the current list; tracking
        // runs even when no item is delivered.
        if (data != null && position >= 0 && position < data.size())
            onItemClickListener.onItemClickListener(holder.itemView, data.get(position), position);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    public void replaceItems(List<T> items) {
        // Null or empty input leaves the current items in place, so this cannot empty the list;
        // clearItems does that.
        if (items == null || items.isEmpty()) return;
        if (data != null && !data.isEmpty()) {
            int removed = data.size();
            data.clear();
            // Example: 4 old items and 2 new ones mark rows 0..3 as removed, then rows 0..1 as
            // inserted.
            notifyItemRangeRemoved(0, removed);
        }
        addItems(items);
    }

    public void updateItem(T item, int position) {
        if (item == null) return;
        if (CollectionUtils.isEmpty(data, false)) return;
        if (position >= data.size()) return;
        if (position < 0) return;
        data.set(position, item);
        notifyItemChanged(position);
    }

    public void updateItemWithPayload(T item, int position) {
        if (item == null) return;
        if (position >= data.size()) return;
        if (position < 0) return;
        data.set(position, item);
        // The item is passed as the payload, so the three-argument onBindViewHolder receives it.
        notifyItemChanged(position, item);
    }

    /**
     * item点击事件
     */
    public interface OnItemClickListener<T> {
        /**
         * Receives the row's item view, its item and its position.
         */
        void onItemClickListener(View view, T t, int position);
    }
}
