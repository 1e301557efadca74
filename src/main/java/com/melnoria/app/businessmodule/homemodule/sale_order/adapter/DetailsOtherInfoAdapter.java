/*
 * Binds label and text pairs into detail rows and shows a copy button only on rows marked
 * copyable. Tapping the button puts that row's text on the clipboard and shows a toast.
 */
package com.melnoria.app.businessmodule.homemodule.sale_order.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.homemodule.sale_order.bean.OtherInfoItemBean;

public class DetailsOtherInfoAdapter extends BaseQuickAdapter<OtherInfoItemBean, BaseViewHolder> {
    public DetailsOtherInfoAdapter() {
        super(R.layout.item_detail_other_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OtherInfoItemBean item) {
        // setGone shows the copy view when isCopyable is true and hides it otherwise.
        helper.setText(R.id.item_detail_other_info_title, item.getLabel())
                .setText(R.id.item_detail_other_info_content, item.getText())
                .setGone(R.id.item_detail_other_info_copy, item.isCopyable());
        // The listener is set again on every bind and captures the final item, so a reused row
        // copies its current text, not a previous row's.
        helper.getView(R.id.item_detail_other_info_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText(null, item.getText()));
                ToastUtil.showToast("复制成功");
            }
        });
    }
}
