// Stand-in for zhou-you EasyXRecyclerView 1.0.6's state adapter (com.zhouyou.recyclerview.adapter,
// JCenter only): besides the items it can show one state view instead (empty, error or loading).
// setState picks the view; setListAll goes back to the items.
package com.zhouyou.recyclerview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class HelperStateRecyclerViewAdapter<T> extends HelperRecyclerViewAdapter<T> {

    private static final int STATE_NORMAL = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_EMPTY = 2;
    private static final int STATE_ERROR = 3;
    private int state = STATE_NORMAL;

    public HelperStateRecyclerViewAdapter(Context context, int... layoutIds) {
        super(context, layoutIds);
    }

    public HelperStateRecyclerViewAdapter(List<T> data, Context context, int... layoutIds) {
        super(data, context, layoutIds);
    }

    public abstract View getEmptyView(ViewGroup parent);

    public abstract View getErrorView(ViewGroup parent);

    public abstract View getLoadingView(ViewGroup parent);

    /** 0 shows the items; 1 loading, 2 empty, 3 error show that state's view alone. */
    public void setState(int state) {
        this.state = state;
        notifyDataSetChanged();
    }

    @Override
    public void setListAll(List<T> data) {
        state = STATE_NORMAL;
        super.setListAll(data);
    }

    @Override
    public int getItemCount() {
        return state == STATE_NORMAL ? dataCount() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Items are type 0; a state row's type is minus its state, so each state keeps its own view.
        return state == STATE_NORMAL ? 0 : -state;
    }

    @Override
    public HelperRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= 0) {
            return super.onCreateViewHolder(parent, viewType);
        }
        int rowState = -viewType;
        View view = rowState == STATE_EMPTY ? getEmptyView(parent)
                : rowState == STATE_ERROR ? getErrorView(parent)
                : rowState == STATE_LOADING ? getLoadingView(parent) : null;
        // A state with no view shows an empty row of no height.
        return new HelperRecyclerViewHolder(view != null ? view : new View(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(HelperRecyclerViewHolder holder, int position) {
        if (state == STATE_NORMAL) {
            super.onBindViewHolder(holder, position);
        }
    }
}
