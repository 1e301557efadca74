/*
 * Shows one points-exchange order. On init it asks the presenter to load the order for orderNo,
 * and the presenter answers through showExchangeData. That method fills the header texts, address,
 * action-button visibility and status icon, then rebuilds the content and product rows from
 * scratch. The buttons and the two contact rows all go through onViewClicked. Confirming receipt
 * calls presenter.receivingOrder, whose outcome comes back in showResult, and a success there
 * reloads the order. mBean keeps the last order shown, and the click handlers read its id and
 * hotline.
 */
package com.melnoria.app.businessmodule.minemodule.integral.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.activity.FCBaseActivity;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.dralabex.baselibrary.utils.IntentUtil;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.managerlibrary.sobot.SobotManager;
import com.melnoria.app.R;
import com.melnoria.app.base.ConfirmDialog;
import com.melnoria.app.businessmodule.commonmodule.dialog.ComDialog;
import com.melnoria.app.businessmodule.minemodule.integral.beans.ExchangeDetailBean;
import com.melnoria.app.businessmodule.minemodule.integral.contract.ExchangeDetailContract;
import com.melnoria.app.businessmodule.minemodule.integral.contract.ExchangeDetailPresenter;
import com.melnoria.app.utils.CommonUtil;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.enumtype.SobotChatTitleDisplayMode;
import com.sobot.chat.api.model.Information;

import java.util.List;

@Route(path = "/exchange/detail")
public class ExchangeDetailActivity extends FCBaseActivity<ExchangeDetailPresenter>
        implements ExchangeDetailContract.View {
    @BindView(R.id.status_iv)
    ImageView statusIv;
    @BindView(R.id.status_tv)
    TextView statusTv;
    @BindView(R.id.explain_tv)
    TextView explainTv;
    @BindView(R.id.nick_tv)
    TextView nickTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.item_view_logistics)
    TextView itemViewLogistics;
    @BindView(R.id.item_remind_shipment)
    TextView itemRemindShipment;
    @BindView(R.id.item_confirm_receipt)
    TextView itemConfirmReceipt;
    @BindView(R.id.container_product)
    LinearLayout containerProduct;
    @BindView(R.id.note_tv)
    TextView noteTv;
    @BindView(R.id.integral_tv)
    TextView integralTv;
    /**
     * Set by the router's inject from the "order_no" extra. requireInitUIAndData and showResult
     * pass it straight to the presenter.
     */
    @Autowired(name = "order_no")
    String orderNo;
    @BindView(R.id.container_content)
    LinearLayout containerContent;
    /**
     * Last non-null order given to showExchangeData. It is null until a load arrives, and the
     * logistics, confirm and hotline handlers read from it.
     */
    private ExchangeDetailBean mBean;

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setTitle(R.string.exchange_detail);
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        // The loaded order arrives later through showExchangeData, not as a return value.
        mPresenter.loadExchangeData(true, orderNo);
        // Utils.setDin is applied to both views that show the total points, so they match.
        Utils.setDin(tvIntegral, this);
        Utils.setDin(integralTv, this);
    }

    @Override
    public void showExchangeData(ExchangeDetailBean bean) {
        // A null bean leaves every view and mBean as they were.
        if (bean != null) {
            mBean = bean;
            statusTv.setText(bean.getStatus_desc());
            explainTv.setText(bean.getStatus_tip());
            tvIntegral.setText(bean.getTotal_integral());
            integralTv.setText(bean.getTotal_integral());
            // TextUtils.isEmpty is true for both null and "", so either case shows the fixed
            // fallback remark text.
            if (TextUtils.isEmpty(bean.getRemark())) {
                noteTv.setText("无备注");
            } else {
                noteTv.setText(bean.getRemark());
            }
            // Without an address object the receiver name, address and phone views keep their
            // earlier text.
            if (bean.getAddress() != null) {
                nickTv.setText(bean.getAddress().getReceiver_name());
                addressTv.setText(bean.getAddress().getReceiver_address());
                phoneTv.setText(bean.getAddress().getReceiver_phone());
            }
            // Each button shows only when its flag is exactly 1. Any other value, such as 0 or 2,
            // sets GONE so it takes no space. A null button object leaves all three as they were.
            if (bean.getButton() != null) {
                itemViewLogistics.setVisibility(bean.getButton().getView_express_btn() == 1 ? View.VISIBLE : View.GONE);
                itemRemindShipment.setVisibility(bean.getButton().getReminder_btn() == 1 ? View.VISIBLE : View.GONE);
                itemConfirmReceipt.setVisibility(bean.getButton().getConfirm_received() == 1 ? View.VISIBLE : View.GONE);
            }
            // Statuses 1, 2 and 3 each pick an icon. Any other status keeps the previous image.
            if (bean.getStatus() == 1) {
                statusIv.setImageResource(R.mipmap.icon_to_be_delivered);
            } else if (bean.getStatus() == 2) {
                statusIv.setImageResource(R.mipmap.icon_pending_receipt);
            } else if (bean.getStatus() == 3) {
                statusIv.setImageResource(R.mipmap.icon_completed);
            }
            List<ExchangeDetailBean.ContentArrBean> contentArr = bean.getContent_arr();
            // Clearing first keeps a reload from showResult from adding the rows a second time. A
            // null list leaves the container empty.
            containerContent.removeAllViews();
            if (contentArr != null) {
                for (ExchangeDetailBean.ContentArrBean contentArrBean : contentArr) {
                    View itemContentView = buildContentRow(contentArrBean);
                    containerContent.addView(itemContentView);
                }
            }

            List<ExchangeDetailBean.ProductsBean> products = bean.getProducts();
            // Cleared for the same reason as the content rows; one inflated row is added per
            // product, in list order.
            containerProduct.removeAllViews();
            if (products != null) {
                for (ExchangeDetailBean.ProductsBean product : products) {
                    View itemProductView = buildProductRow(product);
                    containerProduct.addView(itemProductView);
                }
            }
        }
    }

    @Override
    public void showResult(boolean result, String msg) {
        // The message is shown for success and failure alike. Only a success reloads the order,
        // which refreshes the status and button visibility.
        showToast(msg);
        if (result)
            mPresenter.loadExchangeData(true, orderNo);
    }

    /**
     * Inflates one product row with no parent and fills image, name, count, spec and points. The
     * spec joins every property alias, each followed by a space; for example, aliases "Red" and
     * "L" give "Red L ".
     */
    private View buildProductRow(ExchangeDetailBean.ProductsBean product) {
        View itemProductView = LayoutInflater.from(this).inflate(R.layout.item_exchange_product, null);
        ImageView ivImage = itemProductView.findViewById(R.id.iv_image);
        TextView tvCommodityName = itemProductView.findViewById(R.id.tv_commodity_name);
        TextView tvSpecification = itemProductView.findViewById(R.id.tv_specification);
        TextView tvNum = itemProductView.findViewById(R.id.tv_num);
        String propertyStrs = "";
        if (product.getProperty() != null && product.getProperty().size() > 0) {
            for (int i = 0; i < product.getProperty().size(); i++) {
                ExchangeDetailBean.ProductsBean.PropertyBean propertyBean = product.getProperty().get(i);
                propertyStrs = propertyStrs + propertyBean.getAlias_name() + " ";
            }
        }
        TextView tvIntegral = itemProductView.findViewById(R.id.tv_integral);
        // The image is requested only when the URL is non-null, with flower_placeholder passed as
        // the placeholder.
        if (product.getImage() != null)
            GlideUtil.displayImage(this, product.getImage(), ivImage, R.mipmap.flower_placeholder);
        tvCommodityName.setText(product.getName());
        // The count is formatted through the number_of_items string resource with product.getNum()
        // as its argument.
        tvNum.setText(getString(R.string.number_of_items, product.getNum()));
        tvSpecification.setText(propertyStrs);
        tvIntegral.setText(product.getIntegral());
        return itemProductView;
    }

    /**
     * Builds one label/text row. A copyable row gets a copy icon at the right of its text, and a
     * click anywhere on the row copies that text.
     */
    private View buildContentRow(ExchangeDetailBean.ContentArrBean contentArrBean) {
        View itemContentView = LayoutInflater.from(this).inflate(R.layout.integral_order_content_item, null);
        TextView labelTv = itemContentView.findViewById(R.id.label_tv);
        TextView textTv = itemContentView.findViewById(R.id.text_tv);
        String label = contentArrBean.getLabel();
        String text = contentArrBean.getText();
        boolean copyable = contentArrBean.isCopyable();
        labelTv.setText(label);
        textTv.setText(text);
        if (copyable) {
            textTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.flower_copy, 0);
            // The lambda captures this row's own text, so each row copies its own value and not
            // the last one built.
            itemContentView.setOnClickListener((v -> CommonUtil.copy(this, text)));
        }
        return itemContentView;
    }

    /**
     * Handles the five views hooked up by the view binding. The logistics and confirm cases use
     * mBean.getId(), so they depend on an order having been shown.
     */
    @OnClick({R.id.item_view_logistics, R.id.item_remind_shipment, R.id.item_confirm_receipt, R.id.ll_customer_service, R.id.ll_consumer_hotline})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_view_logistics:
                // Opens the logistics route for this order, passing its id and a biz_type of "1".
                ARouter.getInstance().
                        build("/pick_up/logistics")
                        .withString("order_id", mBean.getId())
                        .withString("biz_type", "1")
                        .navigation();
                break;
            case R.id.item_remind_shipment:
                showToast(getString(R.string.remind_delivery_succeed));
                break;
            case R.id.item_confirm_receipt:
                // Asks for confirmation before acting. The dialog is dismissed for any button, and
                // receivingOrder is called only when it reports type 1. The result returns through
                // showResult.
                ComDialog comDialog = new ComDialog(getActivity(),
                        getString(R.string.tip_order_has_arrived),
                        "",
                        getString(R.string.determine));
                comDialog.show();
                comDialog.setOnBtnClickListener((dialog, type) -> {
                    dialog.dismiss();
                    if (type == 1) {
                        mPresenter.receivingOrder(mBean.getId());
                    }
                });
                break;
            case R.id.ll_consumer_hotline:
                // When no order is loaded or its hotline is empty, a toast points to online
                // service instead of showing the call dialog.
                if (mBean != null && !TextUtils.isEmpty(mBean.getService_hotline())) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(mContext, "是否拨打电话", null, mBean.getService_hotline()
                            , "取消", "确定", "#FF6809");
                    confirmDialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                        @Override
                        public void cancel() {
                            confirmDialog.dismiss();
                        }

                        @Override
                        public void confirm() {
                            // Passes the hotline to the phone app, then closes the dialog.
                            IntentUtil.toPhoneApp(mContext, mBean.getService_hotline());
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.show();
                } else {
                    showToast("请使用在线客服咨询！");
                }
                break;
            case R.id.ll_customer_service:
                // Sets the chat title mode and flow type "0" before starting the online chat with
                // the base info from SobotManager.
                Information information = SobotManager.getBaseInfo();
                SobotApi.setChatTitleDisplayMode(this, SobotChatTitleDisplayMode.Default, "");
                SobotApi.setFlowType(this, "0");
                SobotApi.startSobotChat(this, information);
                break;
        }
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_exchange_detail;
    }
}
