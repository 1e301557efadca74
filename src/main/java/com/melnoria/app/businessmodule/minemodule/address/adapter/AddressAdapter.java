/*
 * Renders each address row with name, phone, joined address and a default tag, and checks one
 * row's checkbox as the selected address. Which row is checked depends on addressId: empty selects
 * the default address, otherwise the row whose sh_id matches. Taps are reported only from the
 * rl_con container, so the checkbox is display-only.
 */
package com.melnoria.app.businessmodule.minemodule.address.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.bean.address.AddressBean;
import com.melnoria.app.R;

public class AddressAdapter extends BaseQuickAdapter<AddressBean.DataBean.ShItemsBean, BaseViewHolder> {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.cb_check)
    CheckBox cbCheck;

    public AddressAdapter() {
        super(R.layout.item_address);
    }

    /**
     * Id of the address to mark as selected; setAddressId redraws every row because the checked
     * row may move.
     */
    private String addressId = "";

    public void setAddressId(String addressId) {
        this.addressId = addressId;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean.DataBean.ShItemsBean item) {
        helper.setText(R.id.tv_name, item.getSh_full_name());
        helper.setText(R.id.tv_tel, item.getSh_mobile() + "");
        TextView tvAddrss = (TextView) helper.getView(R.id.tv_address);
        CheckBox cbCheck = (CheckBox) helper.getView(R.id.cb_check);
        TextView tvDefault = (TextView) helper.getView(R.id.tv_default);
        // Not clickable, so tapping the checkbox never toggles it on its own; selection comes only
        // from addressId and the default flag.
        cbCheck.setClickable(false);
        if ("1".equals(item.getSh_is_default())) {
            tvDefault.setVisibility(View.VISIBLE);
        } else {
            tvDefault.setVisibility(View.GONE);
        }
        // Example: with addressId empty, the row whose sh_is_default is 1 is checked; with
        // addressId 42, only the row whose sh_id is 42 is checked, whatever its default flag.
        cbCheck.setChecked((TextUtils.isEmpty(addressId) && "1".equals(item.getSh_is_default()) )||(!TextUtils.isEmpty(addressId)&& addressId.equals(item.getSh_id())));
        tvAddrss.setText(item.getSh_province() + " " + item.getSh_city() + " " + item.getSh_area() + " " + item.getSh_address());
        // Hides the gap above the first row.
        if (helper.getLayoutPosition() == 0) {
            helper.getView(R.id.v_gap).setVisibility(View.GONE);
        }
        // Row clicks come through the adapter's child-click callback for rl_con, carrying the row
        // position.
        helper.addOnClickListener(R.id.rl_con);
    }
}
