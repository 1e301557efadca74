/*
 * Binds transaction record rows from TransactionRecordsBean orders: the title, the creation time,
 * and the phone and amount, each placed into a formatted string resource.
 */
package com.melnoria.app.businessmodule.homemodule.team.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.homemodule.team.beans.TransactionRecordsBean;

public class TransactionRecordsAdapter extends BaseQuickAdapter<TransactionRecordsBean.OrdersBean,BaseViewHolder> {
    public TransactionRecordsAdapter() {
        super(R.layout.item_team_transaction_records);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransactionRecordsBean.OrdersBean item) {
        // The place_an_order and order_amount strings take the phone and the amount as format
        // arguments; the title and creation time are shown as given.
        helper.setText(R.id.tv_order_type,item.getTitle())
                .setText(R.id.tv_order_account,mContext.getString(R.string.place_an_order,item.getPhone()))
                .setText(R.id.tv_order_time,item.getCreate_at())
                .setText(R.id.tv_order_amount,mContext.getString(R.string.order_amount,item.getAmount()));
    }
}
