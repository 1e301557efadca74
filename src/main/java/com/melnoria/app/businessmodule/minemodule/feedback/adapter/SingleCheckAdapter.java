/*
 * Adapter for the feedback type list that places each string in the row's CheckedTextView from the
 * item_single_list layout; it keeps no checked state of its own.
 */
package com.melnoria.app.businessmodule.minemodule.feedback.adapter;

import android.widget.CheckedTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnoria.app.R;

public class SingleCheckAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SingleCheckAdapter() {
        super(R.layout.item_single_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        CheckedTextView mCheckedTextView = (CheckedTextView) helper.getView(R.id.mCheckedTextView);
        mCheckedTextView.setText(item);
    }
}
