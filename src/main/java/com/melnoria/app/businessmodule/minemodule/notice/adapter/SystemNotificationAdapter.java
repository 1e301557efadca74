/*
 * Binds each system notification item into a row built from the item_system_notifucation layout,
 * showing time, title and content in separate text views. When a listener has been set, a tap on
 * the row container is forwarded to it with the tapped view and the row's item; without a
 * listener, no handler is attached during this bind.
 */
package com.melnoria.app.businessmodule.minemodule.notice.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.minemodule.notice.beans.NotificationListBean;

public class SystemNotificationAdapter extends BaseQuickAdapter<NotificationListBean.ItemsBean, BaseViewHolder> {

    public interface onItemClickListener{
        void onViewClickListener(View view , NotificationListBean.ItemsBean response);
    }

    private onItemClickListener listener;

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public SystemNotificationAdapter() {
        super(R.layout.item_system_notifucation);
    }

    @Override
    protected void convert(BaseViewHolder helper, NotificationListBean.ItemsBean item) {
        // Unlike the other notice rows, title and content are shown separately here, taken from
        // getTitle and getContent.
        helper.setText(R.id.tv_notice_time, item.getCreate_at())
                .setText(R.id.tv_notice_title, item.getTitle())
                .setText(R.id.tv_notice_content, item.getContent());

        // The check runs on every bind, so rows bound after setOnItemClickListener get the
        // handler.
        if(listener != null) {
            helper.getView(R.id.ll_system_notification).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onViewClickListener(v, item);
                }
            });
        }
    }
}
