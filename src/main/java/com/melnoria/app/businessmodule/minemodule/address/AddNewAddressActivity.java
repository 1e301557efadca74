/*
 * Form for creating a shipping address from name, phone, detail text and a region. The user can
 * also type free text and have the presenter parse it into those fields. The region is picked in
 * three steps through AddressSelectDialog. mPositon holds the grade of the pending list request,
 * so each reply to getAddressList is tagged and cached under the right tab. Save checks the fields
 * and calls presenter.addNewAddress, which reports back through addAddressSuccess or
 * addAddressFailed. When the intent extra isGiving is "1", the default-address row is hidden and
 * the new address is returned to the caller with result code 120.
 */
package com.melnoria.app.businessmodule.minemodule.address;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.bean.address.AddResultBean;
import com.dralabex.baselibrary.bean.address.AddressBean;
import com.dralabex.baselibrary.bean.address.AddressListBean;
import com.dralabex.baselibrary.bean.address.City;
import com.dralabex.baselibrary.bean.address.IdentificationAddressBean;
import com.dralabex.baselibrary.utils.StringsUtils;
import com.dralabex.baselibrary.utils.UtilCollection;
import com.melnoria.app.R;
import com.melnoria.app.base.FCBusinessActivity;
import com.melnoria.app.businessmodule.minemodule.address.contract.AddNewAddressContract;
import com.melnoria.app.businessmodule.minemodule.address.contract.AddNewAddressPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class AddNewAddressActivity extends FCBusinessActivity<AddNewAddressPresenter> implements AddNewAddressContract.View {

    /**
     * True only when the launching intent carries isGiving equal to "1"; any other value, or no
     * extra, leaves normal add mode.
     */
    private boolean isGiving = false;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_shr)
    TextView tvShr;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.tag_default)
    TextView tagDefault;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_choose_area)
    LinearLayout llChooseArea;
    private AddressSelectDialog dialog;
    @BindView(R.id.cb_check)
    CheckBox cb_check;

    @BindView(R.id.et_text_content)
    EditText etTextContent;

    //新增是否默认地址
    private String default_address = "0";

    RxPermissions rxPermissions;

    @BindView(R.id.address_default_view)
    RelativeLayout defaultView;
    @BindView(R.id.zsq_address_commit)
    TextView zsq_address_commit;

    /**
     * Grade of the region list being fetched. "3" is the top level, which
     * AddressSelectDialog.setCities caches as provinceList.
     */
    private String mPositon = "3";


    /**
     * Region names per level, filled by onSelect while the user drills down or by
     * identificationAddressSucceed. They are shown in tvArea and copied into the result in giving
     * mode.
     */
    String provinceName;
    String cityName;
    String countyName;
    /**
     * Code of the final, county-level choice, not the city; save refuses to proceed while it is
     * empty.
     */
    String cityId;

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_add_new_address;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar customNavigationBar) {
        customNavigationBar.setTitle(getString(R.string.edit_address));
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        String isGive = getIntent().getStringExtra("isGiving");
        if (isGive != null && isGive.length() > 0) {
            if (isGive.equals("1")) {
                isGiving = true;
            }
        }
        // Giving mode swaps the save button for the commit button and hides the default toggle, so
        // default_address stays "0".
        if (isGiving) {
            mNavigationBar.setTitle(getString(R.string.add_recipient_address));
            defaultView.setVisibility(View.GONE);
            zsq_address_commit.setVisibility(View.VISIBLE);
            tvSave.setVisibility(View.GONE);
        } else {
            mNavigationBar.setTitle(getString(R.string.add_new_address));
            defaultView.setVisibility(View.VISIBLE);
            zsq_address_commit.setVisibility(View.GONE);
        }
        etName.setHintTextColor(Color.parseColor("#999FAA"));
        etPhone.setHintTextColor(Color.parseColor("#999FAA"));
        etAddressDetail.setHintTextColor(Color.parseColor("#999FAA"));
        rxPermissions = new RxPermissions(this);
        // The checkbox is kept as the string flag "1" or "0" that addNewAddress sends.
        cb_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    default_address = "1";
                } else {
                    default_address = "0";
                }
            }
        });
    }


    /**
     * Both the save and commit buttons run the same validation and request; the two area views
     * both open the picker.
     */
    @OnClick({R.id.tv_identify, R.id.tv_save, R.id.tv_area, R.id.ll_choose_area, R.id.zsq_address_commit, R.id.tv_empty})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_area:
                openAreaDialog();
                break;
            case R.id.ll_choose_area:
                openAreaDialog();
                break;
            case R.id.tv_save:
            case R.id.zsq_address_commit:
                // The checks run in a fixed order: detail empty, detail format, region chosen,
                // name, phone. The first failure shows a toast and returns before any request or
                // loading indicator.
                String detail = etAddressDetail.getText().toString().trim();
                String name = etName.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(detail)) {
                    showToast(getString(R.string.address_cannot_be_empty));
                    return;
                }
                if (!UtilCollection.isAddress(detail)){
                    showToast(getString(R.string.address_format_error));
                    return;
                }
                if (TextUtils.isEmpty(cityId)) {
                    showToast(getString(R.string.please_select_area));
                    return;
                }
                if (TextUtils.isEmpty(name)) {
                    showToast(getString(R.string.please_fill_consignee));
                    return;
                }
                if (!StringsUtils.isPhoneNum(phone)) {
                    showToast(getString(R.string.wrong_format_phone_number));
                    return;
                }
                // The loading indicator is hidden again in addAddressSuccess or addAddressFailed.
                baseShowCommitLoading(getString(R.string.being_loading));
                // All spaces are stripped from the detail only in the request, e.g. "Room 3 B" is
                // sent as "Room3B".
                mPresenter.addNewAddress(cityId, detail.replace(" ", ""), default_address, name, phone);
                break;
            // The raw, untrimmed text is sent for parsing; the parsed fields arrive in
            // identificationAddressSucceed.
            case R.id.tv_identify:
                if (TextUtils.isEmpty(etTextContent.getText().toString())) {
                    showToast(getString(R.string.please_enter_identification_content));
                    return;
                }
                mPresenter.identificationAddress(etTextContent.getText().toString());
                break;
            case R.id.tv_empty:
                etTextContent.setText("");
                break;
            default:
                break;
        }
    }


    /**
     * Each opening builds a new dialog, so region lists cached by an earlier dialog are not
     * reused.
     */
    private void openAreaDialog() {
        dialog = new AddressSelectDialog(mContext);
        dialog.setOnSelectListener(new AddressSelectDialog.OnSelectListener() {
            @Override
            public void onSelected(String code, String region) {
                // The final level gives the county code, and it becomes cityId. The label joins
                // whatever province and city names are currently held.
                cityId = code;
                countyName = region;
                tvArea.setText(provinceName + " " + cityName + " " + countyName);
                tvArea.setTextColor(Color.parseColor("#141922"));
                dialog.dismiss();
            }

            @Override
            public void onSelect(String positon, String id, String region) {
                // The grade of the next list is stored before it is requested. getAddressList can
                // then tag the reply so the dialog files it under the right tab. Example: picking
                // a province gives "4", so its cities are cached as cityList.
                mPositon = positon;
                // mPositon is set before the request so the reply in getAddressList gets the new
                // grade.
                mPresenter.getRegionList(id);
                if ("4".equals(positon)) {
                    provinceName = region;
                } else if ("5".equals(positon)) {
                    cityName = region;
                }
            }
        });

        // show() must come first, because the dialog creates its selector in onCreate, and
        // setCities in the reply needs it. The grade is then reset to "3" and the root list "0" is
        // requested, so the reply is cached as the province list.
        dialog.show();
        mPositon = "3";
        mPresenter.getRegionList("0");
    }

    @Override
    protected void onPause() {
        // The keyboard is hidden before the activity pauses.
        hideSoftInput(etPhone);
        super.onPause();
    }

    /**
     * Wraps each returned item as a City tagged with the current mPositon, so the dialog files the
     * whole list by that grade. For example, after a city is picked mPositon is "5" and the list
     * becomes the county list. It relies on openAreaDialog having created dialog.
     */
    @Override
    public void getAddressList(AddressListBean.DataBean bean) {
        ArrayList<City> list = new ArrayList<>();
        for (AddressListBean.DataBean.ShItemsBean item : bean.getSh_items()) {
            City city = new City();
            city.setGrade(mPositon);
            city.setId(item.getSh_id());
            city.setName(item.getSh_name());
            list.add(city);
        }
        dialog.setCities(list);
    }

    @Override
    public void addAddressSuccess(AddResultBean.DataBean bean) {
        baseHiddenCommitLoading();
        // In giving mode the new address is rebuilt from the form and the id returned by the
        // server, then handed back to the caller.
        if (isGiving) {
            showToast(getString(R.string.submit_succeed));
            Observable.just("s").delay(2, TimeUnit.SECONDS).subscribe(s -> finish());
            String detail = etAddressDetail.getText().toString().trim();
            String name = etName.getText().toString().trim();
            String phone = etPhone.getText().toString().trim();
            AddressBean.DataBean.ShItemsBean item = new AddressBean.DataBean.ShItemsBean();
            item.setSh_id(bean.getSh_address_id());
            item.setSh_mobile(phone);
            item.setSh_full_name(name);
            item.setSh_address(detail);
            item.setSh_city_id(cityId);
            // A level name that was never set is left off the returned item rather than stored as
            // null.
            if (provinceName != null) item.setSh_province(provinceName);
            if (cityName != null) item.setSh_city(cityName);
            if (countyName != null) item.setSh_area(countyName);
            Intent intent = new Intent();
            intent.putExtra("default_address", item);
            // The caller reads result code 120 together with the "default_address" extra.
            setResult(120, intent);
            finish();
        } else {
            showToast(getString(R.string.add_address_succeed));
            Observable.just("s").delay(2, TimeUnit.SECONDS).subscribe(s -> finish());
            finish();
        }
    }

    @Override
    public void addAddressFailed(String msg) {
        baseHiddenCommitLoading();
        showToast(msg);
    }

    /**
     * The parsed region always overwrites cityId and all three names, even when a value is empty.
     * The name, phone and detail fields are only replaced when the parse returned a non-empty
     * value, so user input is kept otherwise.
     */
    @Override
    public void identificationAddressSucceed(IdentificationAddressBean.DataBean bean) {
        cityId = bean.getCounty_code();
        provinceName = bean.getProvince();
        cityName = bean.getCity();
        countyName = bean.getCounty();
        tvArea.setText(provinceName + " " + cityName + " " + countyName);
        // The area label is drawn in the dark colour once at least one region name was parsed.
        if (!TextUtils.isEmpty(bean.getProvince()) || !TextUtils.isEmpty(bean.getCity()) || !TextUtils.isEmpty(bean.getCounty())) {
            tvArea.setTextColor(Color.parseColor("#141922"));
        }
        if (!TextUtils.isEmpty(bean.getPerson())) {
            etName.setText(bean.getPerson());
        }
        if (!TextUtils.isEmpty(bean.getMobile())) {
            etPhone.setText(bean.getMobile());
        }
        if (!TextUtils.isEmpty(bean.getDetail())) {
            etAddressDetail.setText(bean.getDetail());
        }
    }

    @Override
    public void identificationAddressFailed(String msg) {
        baseHiddenCommitLoading();
        showToast(msg);
    }
}
