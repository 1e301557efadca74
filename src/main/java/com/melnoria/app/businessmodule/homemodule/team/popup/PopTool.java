/*
 * Shows a string list as a dropdown popup when a layout is tapped, writes the picked entry into a
 * TextView, and reports its index to an optional listener. The constructor stores the list and
 * target text, then calls init, which builds a ChooseAdapter over that list and hands it to a
 * ChoosePopupWindow with this object as its item listener. A tap on the layout calls
 * showSpinWindow, and a pick in the popup comes back through onItemClick.
 */
package com.melnoria.app.businessmodule.homemodule.team.popup;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnoria.app.businessmodule.homemodule.team.adapter.ChooseAdapter;
import com.uuzuche.lib_zxing.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class PopTool implements ChooseAdapter.IOnItemSelectListener {

    /**
     * The initial empty list is always replaced by the constructor argument, and onItemClick
     * indexes this list with the adapter's position.
     */
    private List<String> mListType = new ArrayList<>();
    private ChooseAdapter mAdapter;
    private ChoosePopupWindow choosePopwindow;
    private TextView selectedText;
    private onConfirmClickListener onConfirmClickListener;

    /**
     * The fields must be assigned before init, because init builds the adapter from mListType.
     */
    public PopTool(LinearLayout layout, TextView textView, List<String> typeList, Context context) {
        this.mListType = typeList;
        this.selectedText = textView;
        init(context);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSpinWindow(context);
            }
        });
    }

    public void setOnConfirmClickListener(PopTool.onConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public void init(Context context) {
        mAdapter = new ChooseAdapter(context, mListType);
        mAdapter.refreshData(mListType, 0);
        choosePopwindow = new ChoosePopupWindow(context);
        choosePopwindow.setAdapter(mAdapter);
        // Registering this is what routes popup taps back into onItemClick.
        choosePopwindow.setItemListener(this);
    }

    /**
     * 显示自定义下拉列表
     */
    public void showSpinWindow(Context activity) {
        // 表示下拉框 和他上边的偏移量
        activity.getResources().getDisplayMetrics();
        choosePopwindow.setWidth(DisplayUtil.dip2px(activity, 60));
        // The dropdown anchors below selectedText, not the clicked layout. The offsets -25 and 10
        // are raw pixels, while the width is 60 dp converted to pixels.
        choosePopwindow.showAsDropDown(selectedText, -25, 10);
    }


    @Override
    public void onItemClick(int pos) {
        // A pos outside mListType throws IndexOutOfBoundsException. The text is set before the
        // listener runs, so the listener already sees the new label.
        String name = mListType.get(pos);
        selectedText.setText(name);
        if (onConfirmClickListener != null) {
            onConfirmClickListener.onConfirmClickListener(pos);
        }

    }

    /**
     * Callback that receives only the index of the picked entry, not its text.
     */
    public interface onConfirmClickListener {
        void onConfirmClickListener(int postion);
    }

}
