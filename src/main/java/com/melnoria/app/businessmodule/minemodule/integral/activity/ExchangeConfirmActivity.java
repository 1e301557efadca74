/*
 * Shows a product's exchange details and submits an integral exchange for it. On start the
 * presenter loads details for product_id into showExchangeData, which keeps them in mBean; the
 * address picker returns a chosen address through onActivityResult into addressID. Confirming
 * needs both addressID and mBean, then sends address, note, integral and product_id to the
 * presenter. Success closes screens and routes to the succeed page, while a load failure toasts
 * and finishes.
 */
package com.melnoria.app.businessmodule.minemodule.integral.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.activity.FCBaseActivity;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.bean.address.AddressBean;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.melnoria.app.App;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.minemodule.address.ChangeAddressActivity;
import com.melnoria.app.businessmodule.minemodule.integral.beans.ExchangeConfirmBean;
import com.melnoria.app.businessmodule.minemodule.integral.contract.ExchangeConfirmContract;
import com.melnoria.app.businessmodule.minemodule.integral.contract.ExchangeConfirmPresenter;

import java.util.List;

@Route(path = "/exchange/confirm")
public class ExchangeConfirmActivity extends FCBaseActivity<ExchangeConfirmPresenter> implements ExchangeConfirmContract.View {

    @BindView(R.id.tv_total_integral)
    TextView tvTotalIntegral;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_commodity_name)
    TextView tvCommodityName;
    @BindView(R.id.tv_sku)
    TextView tvSku;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_commodity_num)
    TextView tvCommodityNum;
    @BindView(R.id.null_address_layout)
    RelativeLayout nullAddressLayout;
    @BindView(R.id.address_layout)
    RelativeLayout addressLayout;
    @BindView(R.id.address_user_name)
    TextView addressUserName;
    @BindView(R.id.address_tel)
    TextView addressTel;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.tv_num)
    TextView tvNum;
    /**
     * 限制字数
     */
    private int num = 70;

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar bar) {
        bar.setTitle(R.string.commodity_exchange);
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_exchange_confirm;
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        // product_id must already be set when this runs, since it is the only key passed to the
        // presenter for loading.
        mPresenter.showExchangeData(product_id);
        onInputBoxMonitoring();
    }

    @Override
    public void showExchangeData(ExchangeConfirmBean result) {
        // A null result leaves the views and mBean untouched, so the mBean check keeps confirming
        // blocked.
        if (result != null) {
            this.mBean = result;
            GlideUtil.displayImage(this, result.getImage(), ivImage, R.mipmap.flower_placeholder);
            List<ExchangeConfirmBean.PropertyBean> properties = result.getProperty();
            // Each property's alias name is appended with a space, e.g. "Red" and "L" give "Red L
            // " with a trailing space; no properties give an empty string.
            String mSku = "";
            if (properties != null && result.getProperty().size() > 0) {
                for (int i = 0; i < result.getProperty().size(); i++) {
                    mSku = mSku + result.getProperty().get(i).getAlias_name() + " ";
                }
            }

            // The same integral value fills both the total and the item line, and
            // mBean.getIntegral is later sent with the exchange.
            tvTotalIntegral.setText(result.getIntegral());
            tvIntegral.setText(result.getIntegral());
            tvCommodityName.setText(result.getName());
            tvSku.setText(mSku);
            tvCommodityNum.setText(getString(R.string.number_of_items, result.getNum()));
        }

    }

    @Override
    public void showFails(String message) {
        // A failed load ends the screen after the toast, since there is nothing to confirm.
        showToast(message);
        finish();
    }

    @Override
    public void confirmExchangeSucceed(String message) {
        // App.exitActivity runs first and this activity finishes before /exchange/succeed is
        // opened by route; the message argument is not used here.
        App.getInstance().exitActivity();
        finish();
        ARouter.getInstance().build("/exchange/succeed").navigation();
    }

    /*输入框监听*/
    private void onInputBoxMonitoring() {
        // After each change the note's length is written to tvNum; once the text exceeds num (70)
        // characters, the character before the cursor is deleted and the cursor restored.
        etNote.addTextChangedListener(new TextWatcher() {
            private CharSequence wordNum;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                wordNum = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                tvNum.setText(getString(R.string.word_limit, String.valueOf(s.length())));
                selectionStart = etNote.getSelectionStart();
                selectionEnd = etNote.getSelectionEnd();
                // Example: typing a 71st character at the end puts the cursor at 71, so range 70
                // to 71 is deleted, leaving 70 characters.
                if (wordNum.length() > num) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    etNote.setText(s);
                    etNote.setSelection(tempSelection);
                }
            }
        });
    }

    @Override
    public void confirmExchangeFails(String message) {
        showToast(message);
    }


    /*商品兑换*/
    private String addressID;
    @Autowired(name = "product_id")
    String product_id;
    private ExchangeConfirmBean mBean;

    @OnClick({R.id.tv_confirm_exchange, R.id.select_address_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm_exchange:
                // An address must be chosen first; the toast asks the user to select a delivery
                // address.
                if (TextUtils.isEmpty(addressID)) {
                    showToast("请选择收货地址");
                    return;
                }
                if (mBean == null) {
                    return;
                }
                // The note is sent as typed, possibly empty, with the loaded integral and the
                // routed product_id.
                mPresenter.confirmExchange(addressID, etNote.getText().toString(), mBean.getIntegral(), product_id);

                break;
            case R.id.select_address_view:
                startActivitryForResult(ChangeAddressActivity.class, (String[][]) null);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //resultCode 结果码  data返回的数据
        if (resultCode == 103) {
            AddressBean.DataBean.ShItemsBean default_address = (AddressBean.DataBean.ShItemsBean) data.getSerializableExtra("default_address");
            if (default_address != null) {
                // Storing the id unlocks confirming, and the address card replaces the
                // empty-address placeholder.
                addressID = default_address.getSh_id();
                nullAddressLayout.setVisibility(View.GONE);
                addressLayout.setVisibility(View.VISIBLE);
                addressUserName.setText(default_address.getSh_full_name());
                addressTel.setText(default_address.getSh_mobile());
                address.setText(default_address.getSh_province() + " " + default_address.getSh_city() + " " + default_address.getSh_address());
            }
        }

    }
}
