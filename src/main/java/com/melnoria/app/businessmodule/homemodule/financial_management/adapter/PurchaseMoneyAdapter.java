/*
 * Renders income and balance entries as rows with a title, a time and a signed amount. Entries
 * with biz_type "1" or "5" are treated as incoming.
 */
package com.melnoria.app.businessmodule.homemodule.financial_management.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.utils.Utils;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.homemodule.financial_management.bean.IncomeBalanceItemBean;

import java.math.BigDecimal;

public class PurchaseMoneyAdapter extends BaseQuickAdapter<IncomeBalanceItemBean, BaseViewHolder> {
    public PurchaseMoneyAdapter() {
        super(R.layout.item_finanacial_purchase);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeBalanceItemBean item) {
        // The title falls back to type when bill_title is null. biz_type "1" or "5" gives "+ ¥ "
        // in #E76234, and any other value gives "- ¥ " in #333333, so "5" with amount "20" starts
        // with "+ ¥ ". The amount must be a numeric string, because new BigDecimal throws on null
        // or other text. The divider stays visible on every row except the last.
        helper.setText(R.id.item_finanacial_purchase_title, item.getBill_title() == null ? item.getType() : item.getBill_title())
                .setText(R.id.item_finanacial_purchase_time, item.getCreate_at())
                .setText(R.id.item_finanacial_purchase_total, new StringBuffer("1".equals(item.getBiz_type()) || "5".equals(item.getBiz_type()) ? "+" : "-").append(" ¥ ").append(Utils.decimalFormat(new BigDecimal(item.getAmount()))).toString())
                .setTextColor(R.id.item_finanacial_purchase_total, Color.parseColor("1".equals(item.getBiz_type()) || "5".equals(item.getBiz_type()) ? "#E76234" : "#333333"))

                .setGone(R.id.item_finanacial_purchase_line, helper.getAdapterPosition() != getData().size() - 1)

        ;
        // Applied to the total view on every bind, after its text and color are set.
        Utils.setDin((TextView) helper.getView(R.id.item_finanacial_purchase_total), mContext);
    }
}
