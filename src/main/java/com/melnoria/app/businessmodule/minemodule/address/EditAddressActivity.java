/*
 * Edits one saved shipping address passed in as the "bean" extra. requireInitUIAndData fills the
 * form from that bean and seeds areaId from it, and the default checkbox writes "1" or "0"
 * straight back into the bean. The area can come from AddressSelectDialog, where each pick asks
 * the presenter for the next region list, which getAddressList turns into City items. It can also
 * come from the presenter's text recognition, which fills the area and contact fields. Save
 * validates the form and sends the update; success finishes the activity, and presenter failures
 * appear as toasts.
 */
package com.melnoria.app.businessmodule.minemodule.address;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.bean.address.AddressBean;
import com.dralabex.baselibrary.bean.address.AddressListBean;
import com.dralabex.baselibrary.bean.address.City;
import com.dralabex.baselibrary.bean.address.IdentificationAddressBean;
import com.dralabex.baselibrary.bean.address.UpdateAddressBean;
import com.dralabex.baselibrary.utils.StringsUtils;
import com.dralabex.baselibrary.utils.UtilCollection;
import com.melnoria.app.R;
import com.melnoria.app.base.FCBusinessActivity;
import com.melnoria.app.businessmodule.minemodule.address.contract.EditAddressContract;
import com.melnoria.app.businessmodule.minemodule.address.contract.EditAddressPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;

public class EditAddressActivity extends FCBusinessActivity<EditAddressPresenter> implements EditAddressContract.View {
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_shr)
    TextView tvShr;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tag_tel)
    TextView tagTel;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tag_area)
    TextView tagArea;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.tag_default)
    TextView tagDefault;
    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    @BindView(R.id.et_text_content)
    EditText etTextContent;
    @BindView(R.id.ll_choose_area)
    LinearLayout llChooseArea;
    /**
     * A new dialog is made by each openAreaDialog call, and getAddressList writes into the most
     * recent one, so region lists must not arrive before the first call.
     */
    private AddressSelectDialog dialog;
    /**
     * Grade stamped on every City built from the next region-list response. It is "3" each time
     * the picker opens, until onSelect reports a grade.
     */
    private String mPositon = "3";
    /**
     * Region id sent on save. It starts as the bean's area id and is replaced by a dialog's final
     * pick or by a recognised county code.
     */
    private String areaId;
    private AddressBean.DataBean.ShItemsBean itemsBean;
    RxPermissions rxPermissions;
    /**
     * Save re-reads address, consigneeName and consigneePhone from the text fields before
     * validating, so the values seeded at start are overwritten then.
     */
    String address;
    String consigneeName;
    String consigneePhone;
    /**
     * Name parts joined into tvArea. They are set only by dialog picks or by recognition, and stay
     * null until one of those runs.
     */
    String provinceName;
    String cityName;
    String countyName;

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setTitle(getString(R.string.edit_address));
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        // This same bean is later changed by the checkbox and supplies the id and default flag on
        // save.
        itemsBean = (AddressBean.DataBean.ShItemsBean) getIntent().getSerializableExtra("bean");
        etName.setText(itemsBean.getSh_full_name());
        etAddressDetail.setText(itemsBean.getSh_address());
        etPhone.setText(itemsBean.getSh_mobile());

        tvArea.setText(itemsBean.getSh_province() + " " + itemsBean.getSh_city() + " " + itemsBean.getSh_area());
        tvArea.setTextColor(Color.parseColor("#141922"));
        rxPermissions = new RxPermissions(this);
        // The listener is attached before the initial setChecked below, so if that call changes
        // the box's state, the flag is rewritten as "1" or "0".
        cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    itemsBean.setSh_is_default("1");
                } else {
                    itemsBean.setSh_is_default("0");
                }
            }
        });
        areaId = itemsBean.getSh_area_id();
        address = itemsBean.getSh_address();
        consigneeName = itemsBean.getSh_full_name();
        consigneePhone = itemsBean.getSh_mobile();
        if ("1".equals(itemsBean.getSh_is_default())) {
            cbCheck.setChecked(true);
        } else {
            cbCheck.setChecked(false);

        }
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_add_new_address;
    }


    @Override
    protected void onPause() {
        hideSoftInput(etPhone);
        super.onPause();
    }

    @OnClick({R.id.tv_save, R.id.tv_area, R.id.ll_choose_area, R.id.tv_empty, R.id.tv_identify})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                // Checks run in this order: address present, address format, area chosen, name
                // present, phone format. The first failure shows its toast and stops the save.
                address = etAddressDetail.getText().toString().trim();
                consigneeName = etName.getText().toString().trim();
                consigneePhone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(address)) {
                    showToast(getString(R.string.address_cannot_be_empty));
                    return;
                }
                if (!UtilCollection.isAddress(address)){
                    showToast(getString(R.string.address_format_error));
                    return;
                }
                if (TextUtils.isEmpty(areaId)) {
                    showToast(getString(R.string.please_select_area));
                    return;
                }
                if (TextUtils.isEmpty(consigneeName)) {
                    showToast(getString(R.string.please_fill_consignee));
                    return;
                }
                if (!StringsUtils.isPhoneNum(consigneePhone)) {
                    showToast(getString(R.string.wrong_format_phone_number));
                    return;
                }
                // Spaces are stripped from the address only for the request. The default flag is
                // whatever the checkbox last wrote into the bean.
                mPresenter.updateAddress(itemsBean.getSh_id(), areaId, address.replace(" ", ""), itemsBean.getSh_is_default(), consigneeName, consigneePhone);
                break;
            case R.id.ll_choose_area:
                openAreaDialog();
                break;
            case R.id.tv_area:
                openAreaDialog();
                break;
            case R.id.tv_empty:
                etTextContent.setText("");
                break;
            case R.id.tv_identify:
                if (TextUtils.isEmpty(etTextContent.getText().toString())) {
                    showToast(getString(R.string.please_enter_identification_content));
                    return;
                }
                mPresenter.identificationAddress(etTextContent.getText().toString());
                break;
        }
    }

    /**
     * Each call requests the top-level list with parent id "0". onSelect stores the picked grade
     * so the next response stamps its cities with it, then requests that item's children. A grade
     * of "4" records the name as province and "5" as city. onSelected takes the final id and name,
     * shows the three names and closes the dialog.
     */
    private void openAreaDialog() {
        dialog = new AddressSelectDialog(mContext);
        dialog.setOnSelectListener(new AddressSelectDialog.OnSelectListener() {
            @Override
            public void onSelect(String gread, String id, String name) {
                mPositon = gread;
                mPresenter.getRegionList(id);
                if ("4".equals(gread)) {
                    provinceName = name;
                } else if ("5".equals(gread)) {
                    cityName = name;
                }
            }

            @Override
            public void onSelected(String areaId, String areaName) {
                EditAddressActivity.this.areaId = areaId;
                countyName = areaName;
                tvArea.setText(provinceName + " " + cityName + " " + countyName);
                dialog.dismiss();
            }
        });
        dialog.show();
        // Resetting after show makes the root list's cities carry "3" even if an earlier dialog
        // left another grade in mPositon.
        mPositon = "3";
        mPresenter.getRegionList("0");
    }


    @Override
    public void addAddressFailed(String msg) {
        showToast(msg);
    }

    @Override
    public void audateAddressSuccess(UpdateAddressBean.DataBean data) {
        finish();
    }

    @Override
    public void getAddressList(AddressListBean.DataBean data) {
        // Each region item becomes a City with the grade current when the response arrives; for
        // example, after a grade "4" pick every child item gets grade "4".
        ArrayList<City> cities = new ArrayList<>();
        for (AddressListBean.DataBean.ShItemsBean items : data.getSh_items()) {
            City city = new City();
            city.setGrade(mPositon);
            city.setId(items.getSh_id());
            city.setName(items.getSh_name());
            cities.add(city);
        }
        dialog.setCities(cities);
    }

    /**
     * 地址识别接口返回
     *
     * @param data
     */
    @Override
    public void identificationAddressSucceed(IdentificationAddressBean.DataBean data) {
        // Recognition overwrites the area id and all three names even with empty values, while the
        // name, phone and detail fields change only for non-empty values.
        areaId = data.getCounty_code();
        provinceName = data.getProvince();
        cityName = data.getCity();
        countyName = data.getCounty();
        tvArea.setText(provinceName + " " + cityName + " " + countyName);
        // The dark text colour is applied once any one of the three parts is present.
        if (!TextUtils.isEmpty(data.getProvince()) || !TextUtils.isEmpty(data.getCity()) || !TextUtils.isEmpty(data.getCounty())) {
            tvArea.setTextColor(Color.parseColor("#141922"));
        }
        if (!TextUtils.isEmpty(data.getPerson())) {
            etName.setText(data.getPerson());
        }
        if (!TextUtils.isEmpty(data.getMobile())) {
            etPhone.setText(data.getMobile());
        }
        if (!TextUtils.isEmpty(data.getDetail())) {
            etAddressDetail.setText(data.getDetail());
        }
    }

    /**
     * 地址识别接口报错
     *
     * @param errorMsg
     */
    @Override
    public void identificationAddressFailed(String errorMsg) {
        // This failure path hides the commit loading indicator before showing the message.
        baseHiddenCommitLoading();
        showToast(errorMsg);
    }
}
