/*
 * Turns a list of strings into text rows for an AdapterView and colours them by one selected
 * index. refreshData swaps both the list and the index, setSelectIndex only the index, and each
 * then calls notifyDataSetChanged so the widget redraws every row.
 */
package com.melnoria.app.businessmodule.homemodule.team.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melnoria.app.R;

import java.util.List;

/**
 * Rows of the filter dropdown (ChoosePopupWindow). The selected row is drawn dark, the others
 * grey.
 */
public class ChooseAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mList;
    /**
     * Starts at 0, so the first row shows as selected until told otherwise; an index outside the
     * list, such as -1, highlights no row.
     */
    private int mSelectIndex;

    public ChooseAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void refreshData(List<String> list, int selectIndex) {
        // Keeps the caller's list reference, so later edits to that list show up on the next
        // redraw.
        this.mList = list;
        this.mSelectIndex = selectIndex;
        notifyDataSetChanged();
    }

    public void setSelectIndex(int selectIndex) {
        this.mSelectIndex = selectIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        // A recycled row comes back as is; both its text and colour are set again below, so it
        // never keeps an old selection colour.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_choose, parent, false);
        }
        textView = convertView.findViewById(R.id.item_choose_name);
        textView.setText(mList.get(position));
        // Example: with mSelectIndex 2, row 2 gets #212121 and rows 0, 1 and 3 get #999999.
        textView.setTextColor(Color.parseColor(position == mSelectIndex ? "#212121" : "#999999"));
        return convertView;
    }

    public interface IOnItemSelectListener {
        void onItemClick(int pos);
    }
}
