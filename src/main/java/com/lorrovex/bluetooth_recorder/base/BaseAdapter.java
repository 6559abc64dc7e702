/*
 * A generic RecyclerView adapter base that owns the item list and gives subclasses helpers for
 * inflating rows and spanning full width. It also routes item clicks and long clicks to listeners.
 * The list methods change mList only and never call notify methods, so callers must notify the
 * adapter themselves. Click routing reads the ViewHolder from the item view's tag, so subclasses
 * must set the holder as that tag for clicks to reach the listeners.
 */
package com.lorrovex.bluetooth_recorder.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder, E> extends RecyclerView.Adapter<VH> {
    protected final Context mContext;
    protected List<E> mList;

    public BaseAdapter(Context context) {
        this(context, null);
    }

    public BaseAdapter(Context context, List<E> data) {
        mContext = context;
        // A null list becomes an empty ArrayList so getItemCount and the add methods work from the
        // start; a list passed in is used directly, not copied.
        mList = data == null ? new ArrayList<E>() : data;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public List<E> getList() {
        return mList;
    }

    public boolean isEmpty() {
        return mList.isEmpty();
    }

    public void addAll(List<E> data) {
        if (data == null) return;
        mList.addAll(data);
    }

    public void add(E bean) {
        mList.add(bean);
    }

    public void add(E bean, int index) {
        mList.add(index, bean);
    }

    /**
     * Replaces the list reference, so later changes to the caller's list show up in the adapter.
     */
    public void setList(List<E> list) {
        this.mList = list;
    }

    /**
     * Out-of-range indexes return null instead of throwing: with 3 items, remove(3) and remove(-1)
     * both return null.
     */
    public E remove(int index) {
        if (index < 0 || index >= getItemCount()) {
            return null;
        }
        return mList.remove(index);
    }

    /**
     * Removes only the first element equal to info, if there is one.
     */
    public void remove(E info) {
        mList.remove(info);
    }

    public E get(int index) {
        return mList.get(index);
    }

    public void set(E bean, int index) {
        mList.set(index, bean);
    }

    public void clear() {
        mList.clear();
    }

    /**
     * Does nothing unless the item sits in a StaggeredGridLayoutManager. Reassigning the params
     * makes the item span every column, e.g. for headers.
     */
    protected final void setSpan(View itemView) {
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        if (layoutParams == null) return;
        if (!(layoutParams instanceof StaggeredGridLayoutManager.LayoutParams)) return;
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
        params.setFullSpan(true);
        itemView.setLayoutParams(params);
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; parent is still used to
     * build the right layout params.
     */
    protected final View inflate(int layout, ViewGroup parent) {
        return LayoutInflater.from(mContext).inflate(layout, parent, false);
    }

    protected final void registerClick(View itemView) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Relies on the subclass having stored the holder as the item view's tag; without
                // it the click is dropped.
                VH holder = (VH) view.getTag();
                if (holder == null) return;
                int position = holder.getLayoutPosition();
                // Skips clicks whose layout position is unknown or out of range, e.g. while the
                // list is being laid out again after a change.
                if (position < 0 || position >= getItemCount()) return;
                if (mOnItemClickListener == null) return;
                mOnItemClickListener.onItemClick(holder, view, holder.getLayoutPosition());
            }
        });
    }

    protected final void registerLongClick(View itemView) {
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                VH holder = (VH) view.getTag();
                if (holder == null) return false;
                int position = holder.getLayoutPosition();
                if (position < 0 || position >= getItemCount()) return false;
                if (mOnItemLongClickListener == null) return false;
                // The listener's result tells Android whether the long click was consumed; it is
                // false whenever no holder, position or listener is available.
                return mOnItemLongClickListener.onItemLongClick(holder, view, holder.getLayoutPosition());
            }
        });
    }

    public interface OnItemClickListener<VH extends RecyclerView.ViewHolder> {
        void onItemClick(VH holder, View view, int position);
    }

    public interface OnItemLongClickListener<VH extends RecyclerView.ViewHolder> {
        boolean onItemLongClick(VH holder, View view, int position);
    }

    private OnItemClickListener<VH> mOnItemClickListener;

    public final void setOnItemClickListener(OnItemClickListener<VH> listener) {
        this.mOnItemClickListener = listener;
    }

    public OnItemClickListener<VH> getmOnItemClickListener() {
        return mOnItemClickListener;
    }

    private OnItemLongClickListener<VH> mOnItemLongClickListener;

    public final void setOnItemLongClickListener(OnItemLongClickListener<VH> listener) {
        this.mOnItemLongClickListener = listener;
    }
}
