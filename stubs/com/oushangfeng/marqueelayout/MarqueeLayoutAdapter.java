// Stand-in for oushangfeng MarqueeLayout 1.0.8's adapter (com.oushangfeng.marqueelayout.MarqueeLayoutAdapter):
// one item view per element, inflated from the caller's layout and filled by initView.
package com.oushangfeng.marqueelayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MarqueeLayoutAdapter<T> {

    private final List<T> datas;

    public MarqueeLayoutAdapter(List<T> datas) {
        this.datas = datas == null ? new ArrayList<>() : datas;
    }

    protected abstract int getItemLayoutId();

    protected abstract void initView(View view, int position, T item);

    List<T> getDatas() {
        return datas;
    }
}
