// Stand-in for the zhy flowlayout library (not served by any registry): gives a TagFlowLayout its tag views and the tags to show selected.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;
    private final Set<Integer> mCheckedPosList = new HashSet<Integer>();
    private TagFlowLayout mLayout;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas == null ? new ArrayList<T>() : datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Shows these tags selected (also when the layout already shows the adapter). */
    public void setSelectedList(int... poses) {
        mCheckedPosList.clear();
        for (int pos : poses) mCheckedPosList.add(pos);
        if (mLayout != null) mLayout.onAdapterChanged();
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    Set<Integer> getPreCheckedList() {
        return mCheckedPosList;
    }

    void attach(TagFlowLayout layout) {
        mLayout = layout;
    }
}
