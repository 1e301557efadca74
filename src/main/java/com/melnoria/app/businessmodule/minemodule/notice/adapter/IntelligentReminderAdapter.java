/*
 * Binds each intelligent reminder item into a list row built from the item_intelligent_reminder
 * layout, putting its creation time and content text into the two text views. When a listener has
 * been set, a tap on the row container is passed back to it together with that row's item, so the
 * listener must be registered before rows are bound.
 */
package com.melnoria.app.businessmodule.minemodule.notice.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.minemodule.notice.beans.IntelligentReminderBean;

public class IntelligentReminderAdapter extends BaseQuickAdapter<IntelligentReminderBean.ItemsBean, BaseViewHolder> {

    /**
     * Callback for row taps; receives the tapped view and the item bound to that row.
     */
    public interface onItemClickListener{
        void onViewClickListener(View view , IntelligentReminderBean.ItemsBean response);
    }

    private onItemClickListener listener;

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public IntelligentReminderAdapter() {
        super(R.layout.item_intelligent_reminder);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntelligentReminderBean.ItemsBean item) {
        helper.setText(R.id.tv_notice_time, item.getCreate_at())
                .setText(R.id.tv_notice_title, item.getContent());
        // With no listener set, no click handler is attached, and a recycled row view keeps any
        // handler set on it during an earlier bind.
        if(listener != null) {
            helper.getView(R.id.ll_intelligent_reminder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onViewClickListener(v, item);
                }
            });
        }
    }
}
