/*
 * Shows a dropdown list in a wrap-content popup and turns a row tap into a selection. The order
 * matters: the adapter marks the tapped row first, then the window closes, and only then is the
 * listener told the position. The caller must give it an adapter through setAdapter before the
 * list has rows, and can set the listener at any time.
 */
package com.melnoria.app.businessmodule.homemodule.team.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.melnoria.app.R;
import com.melnoria.app.businessmodule.homemodule.team.adapter.ChooseAdapter;

/**
 * Dropdown list for PopTool. A tap marks the row, closes the window and reports the position.
 */
public class ChoosePopupWindow extends PopupWindow {

    private ListView mListView;
    private ChooseAdapter mAdapter;
    private ChooseAdapter.IOnItemSelectListener mItemSelectListener;

    public ChoosePopupWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_choose, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets a tap outside the window, or the Back key, close
        // the popup. The transparent drawable keeps the inflated layout as the only visible frame.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mListView = view.findViewById(R.id.choose_list);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Skipped when no adapter has been set, so the window still closes and still
                // reports the tap.
                if (mAdapter != null) {
                    mAdapter.setSelectIndex(position);
                }
                // Dismissal comes before the callback, so the listener runs with the window
                // already closed and can open another popup safely.
                dismiss();
                if (mItemSelectListener != null) {
                    mItemSelectListener.onItemClick(position);
                }
            }
        });
    }

    /**
     * Replaces any earlier adapter in both the field and the ListView, keeping selection marking
     * in step with what is shown.
     */
    public void setAdapter(ChooseAdapter adapter) {
        this.mAdapter = adapter;
        mListView.setAdapter(adapter);
    }

    public void setItemListener(ChooseAdapter.IOnItemSelectListener listener) {
        this.mItemSelectListener = listener;
    }
}
