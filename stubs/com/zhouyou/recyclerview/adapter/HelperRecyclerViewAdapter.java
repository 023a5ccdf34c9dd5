// Stand-in for zhou-you EasyXRecyclerView 1.0.6's adapter (com.zhouyou.recyclerview.adapter, JCenter only):
// a RecyclerView adapter over a list; each item is the given layout, filled by HelperBindData.
package com.zhouyou.recyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class HelperRecyclerViewAdapter<T> extends RecyclerView.Adapter<HelperRecyclerViewHolder> {

    protected LayoutInflater mLInflater;
    private final List<T> mList = new ArrayList<>();
    private final int layoutId;

    public HelperRecyclerViewAdapter(Context context, int... layoutIds) {
        this(null, context, layoutIds);
    }

    public HelperRecyclerViewAdapter(List<T> data, Context context, int... layoutIds) {
        this.mLInflater = LayoutInflater.from(context);
        // This stub uses only the first layout id. The library adapter can choose among several
        // layouts per item.
        this.layoutId = layoutIds.length > 0 ? layoutIds[0] : 0;
        if (data != null) {
            mList.addAll(data);
        }
    }

    protected abstract void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, T item);

    /** Replaces the items with data (none when null). */
    public void setListAll(List<T> data) {
        mList.clear();
        if (data != null) {
            mList.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    int dataCount() {
        return mList.size();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public HelperRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HelperRecyclerViewHolder(mLInflater.inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(HelperRecyclerViewHolder holder, int position) {
        HelperBindData(holder, position, mList.get(position));
    }
}
