/*
 * Renders each managed address row: name, phone, the province, city, area and street joined by
 * spaces, and a default tag and checkbox driven by sh_is_default. Unlike AddressAdapter it
 * reflects only the default flag, and it reports taps on the checkbox, edit and delete views as
 * child clicks that ManageAddressActivity dispatches by view id.
 */
package com.melnoria.app.businessmodule.minemodule.address.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.bean.address.AddressBean;
import com.melnoria.app.R;

public class ManageAddressAdapter extends BaseQuickAdapter<AddressBean.DataBean.ShItemsBean, BaseViewHolder> {
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    public ManageAddressAdapter() {
        super(R.layout.item_manage_address);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean.DataBean.ShItemsBean item) {
        helper.setText(R.id.tv_username, item.getSh_full_name());
        helper.setText(R.id.tv_phone, item.getSh_mobile() + "");
        TextView tvAddrss = (TextView) helper.getView(R.id.tv_address);
        TextView tvDefault = (TextView) helper.getView(R.id.tv_default);
        CheckBox cbCheck = (CheckBox) helper.getView(R.id.cb_check);
        // Both branches set the tag and the checkbox, so a recycled row never keeps the previous
        // item's state; only the string 1 counts as default.
        if ("1".equals(item.getSh_is_default())) {
            tvDefault.setVisibility(View.VISIBLE);
            cbCheck.setChecked(true);
        } else {
            tvDefault.setVisibility(View.GONE);
            cbCheck.setChecked(false);
        }
        // Example: province Zhejiang, city Hangzhou, area Xihu and street No. 1 Road display as
        // Zhejiang Hangzhou Xihu No. 1 Road.
        tvAddrss.setText(item.getSh_province() + " " + item.getSh_city() + " " + item.getSh_area() + " " + item.getSh_address());
        if (helper.getLayoutPosition() == 0) {
            helper.getView(R.id.v_gap).setVisibility(View.GONE);
        }
        // Registering these child clicks is what makes ManageAddressActivity's onItemChildClick
        // fire with the row's position and the tapped view.
        helper.addOnClickListener(R.id.cb_check);
        helper.addOnClickListener(R.id.tv_edit);
        helper.addOnClickListener(R.id.tv_delete);
    }
}
