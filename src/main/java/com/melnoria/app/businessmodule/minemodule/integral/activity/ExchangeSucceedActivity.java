/*
 * Screen shown after a successful exchange. It has two exits: one closes it and opens the exchange
 * record route, and the other closes it and starts MainActivity with "position" set to "0".
 * Nothing is loaded on init.
 */
package com.melnoria.app.businessmodule.minemodule.integral.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.activity.FCBaseActivity;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.melnoria.app.MainActivity;
import com.melnoria.app.R;

@Route(path = "/exchange/succeed")
public class ExchangeSucceedActivity extends FCBaseActivity {
    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setTitle(R.string.commodity_exchange);
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {

    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_exchange_succeed;
    }

    @OnClick({R.id.tv_exchange_record, R.id.tv_back_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_exchange_record:
                //兑换记录
                finish();

                ARouter.getInstance().build("/exchange/record").navigation();
                break;
            case R.id.tv_back_home:
                //返回首页
                finish();
                startActivitry(MainActivity.class, new String[][]{{"position", "0"}});
                break;
            default:
                break;
        }
    }
}
