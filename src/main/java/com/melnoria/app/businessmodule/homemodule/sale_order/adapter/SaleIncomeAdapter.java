/*
 * Binds income records into rows showing title, time, a formatted amount, the mobile value with a
 * status text, and the formatted income total.
 */
package com.melnoria.app.businessmodule.homemodule.sale_order.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.utils.Utils;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.homemodule.sale_order.bean.SaleIncomeItemBean;

import java.math.BigDecimal;

public class SaleIncomeAdapter extends BaseQuickAdapter<SaleIncomeItemBean, BaseViewHolder> {

    public SaleIncomeAdapter() {
        super(R.layout.item_sale_income);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleIncomeItemBean item) {
        Utils.setDin((TextView) helper.getView(R.id.item_sale_income_total),mContext);
        helper.setText(R.id.item_sale_income_title, item.getTitle())
                .setText(R.id.item_sale_income_time, item.getCreate_at())
                .setText(R.id.item_sale_income_money, new StringBuffer("金额:¥ ")
                        .append(Utils.decimalFormat(new BigDecimal(item.getSubtotal()))).toString())
                .setText(R.id.item_sale_income_desc, new StringBuffer(item.getMobile())
                        .append(" ").append(item.getStatus_text()))
                .setText(R.id.item_sale_income_total, new StringBuffer("¥ ")
                        .append(Utils.decimalFormat(new BigDecimal(item.getIncome()))).toString());
    }
}
