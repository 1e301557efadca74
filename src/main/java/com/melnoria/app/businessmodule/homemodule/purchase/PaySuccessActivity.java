package com.melnoria.app.businessmodule.homemodule.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.activity.FCBaseActivity;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.melnoria.app.MainActivity;
import com.melnoria.app.R;

/**
 * Result page after a paid order (is_lading "1" pick-up, otherwise purchase) or, with msg, after
 * a submitted withdrawal, whose server message it shows. Both buttons finish it first.
 */
@Route(path = "/order/pay_success")
public class PaySuccessActivity extends FCBaseActivity {

    @Autowired(name = "msg")
    String msg;
    @Autowired(name = "is_lading")
    String isLading;

    @BindView(R.id.pay_success_title)
    TextView paySuccessTitle;
    @BindView(R.id.pay_success_order)
    TextView paySuccessOrder;

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setTitle(R.string.home_pay_result);
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        // Only a paid order has an order list to go to.
        boolean isOrder = TextUtils.isEmpty(msg);
        paySuccessTitle.setText(isOrder ? getString(R.string.home_pay_success) : msg);
        paySuccessOrder.setVisibility(isOrder ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_pay_success;
    }

    @OnClick({R.id.pay_success_order, R.id.pay_success_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_success_order:
                finish();
                // CLEAR_TOP with SINGLE_TOP reuses the order list when this page was opened from it.
                ARouter.getInstance().build("1".equals(isLading) ? "/pick_up/order_list" : "/purchase/order_list")
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .navigation();
                break;
            case R.id.pay_success_home:
                finish();
                startActivitry(MainActivity.class, new String[][]{{"position", "0"}});
                break;
            default:
                break;
        }
    }
}
