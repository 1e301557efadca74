/*
 * Shows recharge and withdrawal records in the same row layout as the purchase list, and adds a
 * fee line when a charge is present.
 */
package com.melnoria.app.businessmodule.homemodule.financial_management.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.utils.Utils;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.homemodule.financial_management.bean.RechargeRecordBean;

import java.math.BigDecimal;

public class RechargeRecordAdapter extends BaseQuickAdapter<RechargeRecordBean,BaseViewHolder> {
    public RechargeRecordAdapter() {
        super(R.layout.item_finanacial_purchase);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeRecordBean item) {
        // The fee line is shown only when charge is non-empty, so charge "2" gives "手续费：¥2". The
        // title uses recharge_status_text and falls back to withdraw_status_text when that is
        // null. The amount must parse as a BigDecimal, and the divider is hidden only on the last
        // row.
        helper.setText(R.id.item_finanacial_purchase_service,new StringBuffer("手续费：").append("¥").append(item.getCharge()).toString())
                .setGone(R.id.item_finanacial_purchase_service, !TextUtils.isEmpty(item.getCharge()))
                .setText(R.id.item_finanacial_purchase_title,item.getRecharge_status_text() != null ? item.getRecharge_status_text() : item.getWithdraw_status_text())
                .setText(R.id.item_finanacial_purchase_time,item.getCreate_at())
                .setText(R.id.item_finanacial_purchase_total,new StringBuffer("¥ ").append(Utils.decimalFormat(new BigDecimal(item.getAmount()))).toString())
                .setGone(R.id.item_finanacial_purchase_line,helper.getAdapterPosition() != getData().size()-1)
        ;
    }
}
