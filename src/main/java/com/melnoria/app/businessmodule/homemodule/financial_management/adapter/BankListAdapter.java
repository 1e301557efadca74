/*
 * Binds bank cards into rows of item_bank_list, and draws the last row as an "add new bank card"
 * entry instead of a card. The selected card is tracked by its bankcard_cert_id in bankCardId.
 * Calling setBankCardId redraws every row so the check mark moves to the card whose id matches.
 */
package com.melnoria.app.businessmodule.homemodule.financial_management.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.homemodule.financial_management.bean.BankCardBean;

public class BankListAdapter extends BaseQuickAdapter<BankCardBean,BaseViewHolder> {

    /**银行卡子id*/
    private String bankCardId = "";

    public BankListAdapter() {
        super(R.layout.item_bank_list);
    }

    public String getBankCardId() {
        return bankCardId;
    }

    public void setBankCardId(String bankCardId) {
        this.bankCardId = bankCardId;
        // A full refresh is needed because the old and the new selected rows can be anywhere in
        // the list.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardBean item) {
        ImageView bank = helper.getView(R.id.item_bank_logo);
        TextView bankName = helper.getView(R.id.item_bank_name);
        ImageView bankChecked = helper.getView(R.id.item_bank_selected);
        TextView bankId = helper.getView(R.id.item_bank_no);

        // The last data row shows the add entry whatever its item holds, so callers must append
        // one extra item. With three cards plus that item, position 3 shows the add entry.
        if (helper.getAdapterPosition() == getData().size()-1){
            //最后一个添加银行卡

            bank.setImageResource(R.mipmap.flower_add_bank);
            bankName.setText("添加新的银行卡");
            bankId.setVisibility(View.GONE);
            bankChecked.setImageResource(R.mipmap.flower_arrow_right_black);
        }else {
            //普通银行卡


            ViewTransformUtil.glideImageView(mContext,item.cardBg,bank,R.mipmap.flower_placeholder);
            bankName.setText(item.bankShort);
            bankId.setText(item.card);
            bankId.setVisibility(View.VISIBLE);
            // An unselected card gets a transparent resource, which leaves the check mark area
            // blank.
            bankChecked.setImageResource(bankCardId.equals(item.bankcardCertId) ? R.mipmap.flower_radio_oval_selected: R.color.transparent);
        }
    }
}
