package com.melnoria.app.businessmodule.minemodule.notice.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.activity.FCBaseActivity;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.middlelib.eventbus.EventBusManager;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.minemodule.notice.beans.MessageCenterListBean;
import com.melnoria.app.businessmodule.minemodule.notice.contract.MessageCenterContract;
import com.melnoria.app.businessmodule.minemodule.notice.contract.MessageCenterPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description: 消息中心页面
 */
@Route(path = "/dealer/message/index")
public class MessageCenterActivity extends FCBaseActivity<MessageCenterPresenter> implements MessageCenterContract.View {
    @BindView(R.id.tv_income_message)
    TextView tvIncomeMessage;
    @BindView(R.id.tv_market_message)
    TextView tvMarketMessage;
    @BindView(R.id.tv_intelligence_message)
    TextView tvIntelligenceMessage;
    @BindView(R.id.tv_income_num)
    TextView tvIncomeNum;
    @BindView(R.id.tv_market_num)
    TextView tvMarketNum;
    @BindView(R.id.tv_intelligence_num)
    TextView tvIntelligenceNum;

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar fcNavigationBar) {
        fcNavigationBar.setTitle(getString(R.string.message_center));
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        mPresenter.getData(true);
        // The subscriber is registered here and unregistered in onDestroy, so the two calls always
        // come as a pair.
        EventBusManager.register(this);
    }

    @Override
    public void showData(MessageCenterListBean bean) {
        tvIncomeMessage.setText(bean.getIncome_desc());
        tvMarketMessage.setText(bean.getNotice_desc());
        tvIntelligenceMessage.setText(bean.getRemind_desc());
        // A count of zero or less hides the badge; any count above 99 is shown as "99+", e.g. 150
        // shows "99+".
        if (bean.getIncome_num() > 0) {
            tvIncomeNum.setVisibility(View.VISIBLE);
            if (bean.getIncome_num() > 99) {
                tvIncomeNum.setText("99+");
            } else {
                tvIncomeNum.setText(String.valueOf(bean.getIncome_num()));
            }
        }else{
            tvIncomeNum.setVisibility(View.GONE);
        }
        if (bean.getNotice_num() > 0) {
            tvMarketNum.setVisibility(View.VISIBLE);
            if (bean.getNotice_num() > 99) {
                tvMarketNum.setText("99+");
            } else {
                tvMarketNum.setText(String.valueOf(bean.getNotice_num()));
            }
        }else{
            tvMarketNum.setVisibility(View.GONE);
        }
        if (bean.getRemind_num() > 0) {
            tvIntelligenceNum.setVisibility(View.VISIBLE);
            if (bean.getRemind_num() > 99) {
                tvIntelligenceNum.setText("99+");
            } else {
                tvIntelligenceNum.setText(String.valueOf(bean.getRemind_num()));
            }
        }else{
            tvIntelligenceNum.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClickPageStateErrorView() {
        super.onClickPageStateErrorView();
        mPresenter.getData(true);
    }

    @OnClick({R.id.ll_income_message, R.id.ll_market_message, R.id.ll_intelligent_message})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_income_message:
                //收益消息
                ARouter.getInstance().build("/message/income/list").withBoolean("isRefresh", tvIncomeNum.getVisibility() == View.GONE ? true : false).navigation();
                break;
            case R.id.ll_market_message:
                //市场消息
                ARouter.getInstance().build("/message/notice/list").withBoolean("isRefresh", tvMarketNum.getVisibility() == View.GONE ? true : false).navigation();
                break;
            case R.id.ll_intelligent_message:
                //智能提醒
                ARouter.getInstance().build("/message/remind/list").withBoolean("isRefresh", tvIntelligenceNum.getVisibility() == View.GONE ? true : false).navigation();
                break;
        }
    }

    @Override
    protected boolean useEventBus() {
        return super.useEventBus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lookSucceed(String value) {
        // Every String event reaches this method; only look_succeed triggers a reload.
        if (value.equals("look_succeed")) {
            // Reloads the counts without the blocking loading indicator when a list screen reports
            // that its messages were read.
            mPresenter.getData(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusManager.unRegister(this);
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_message_center;
    }
}
