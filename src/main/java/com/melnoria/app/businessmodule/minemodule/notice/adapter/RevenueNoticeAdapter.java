/*
 * Binds each revenue notice item into a row built from the item_revenue_notice layout, filling
 * time, title and a button label chosen from the item's relation type. When a listener has been
 * set, tapping the row container hands the view and its item to that listener; rows bound before
 * the listener is set get no handler.
 */
package com.melnoria.app.businessmodule.minemodule.notice.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.minemodule.notice.beans.RevenueNoticeListBean;

public class RevenueNoticeAdapter extends BaseQuickAdapter<RevenueNoticeListBean.ItemsBean, BaseViewHolder> {

    public interface onItemClickListener{
        void onViewClickListener(View view , RevenueNoticeListBean.ItemsBean response);
    }

    private onItemClickListener listener;

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public RevenueNoticeAdapter() {
        super(R.layout.item_revenue_notice);
    }

    @Override
    protected void convert(BaseViewHolder helper, RevenueNoticeListBean.ItemsBean item) {
        // The label depends only on relation_type: a value of 3 shows view_detail, and any other
        // value, for example 1 or 5, shows view_order.
        helper.setText(R.id.tv_notice_time, item.getCreate_at())
                .setText(R.id.tv_notice_btn, item.getRelation_type() == 3 ? R.string.view_detail : R.string.view_order)
                .setText(R.id.tv_notice_title, item.getContent());
        // Skipped while no listener is set, so those rows stay without a tap handler from this
        // bind.
        if(listener != null) {
            helper.getView(R.id.ll_revenue_notice).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onViewClickListener(v, item);
                }
            });
        }
    }
}
