/*
 * Fragment for the deposit refund page. On creation it asks DepositPresenter for the data.
 * showData fills the host FinanacialDetailsActivity's total and description, chooses between the
 * bank picker and the fixed bank card row, and sets up the apply button. Picking a card opens
 * another screen for a result and stores the returned card id. Applying then goes through a
 * confirmation dialog to the presenter, and applyResult closes that dialog and reloads the data on
 * success.
 */
package com.melnoria.app.businessmodule.homemodule.financial_management.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.fragment.FCBaseFragment;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.commonmodule.dialog.ComDialog;
import com.melnoria.app.businessmodule.homemodule.financial_management.activity.FinanacialDetailsActivity;
import com.melnoria.app.businessmodule.homemodule.financial_management.bean.BankCardBean;
import com.melnoria.app.businessmodule.homemodule.financial_management.bean.DepositData;
import com.melnoria.app.businessmodule.homemodule.financial_management.contract.DepositContract;
import com.melnoria.app.businessmodule.homemodule.financial_management.contract.DepositPresenter;

/**
 * 功能描述：保证金
 */
public class DepositFragment extends FCBaseFragment<DepositPresenter> implements DepositContract.View {

    /**
     * Ties the bank picker launch in onClick to the result check in onActivityResult.
     */
    private static final int REQUEST_CODE = 2;
    @BindView(R.id.deposit_bank_select_layout)
    ConstraintLayout depositBankSelectLayout;
    @BindView(R.id.deposit_bank_select_name)
    TextView depositBankSelectName;
    @BindView(R.id.deposit_bank_select_logo)
    ImageView depositBankSelectLogo;
    @BindView(R.id.deposit_bank_layout)
    ConstraintLayout depositBankLayout;
    @BindView(R.id.deposit_bank_no)
    TextView depositBankNo;
    @BindView(R.id.deposit_bank_name)
    TextView depositBankName;
    @BindView(R.id.deposit_desc)
    TextView depositDesc;
    @BindView(R.id.deposit_apply)
    TextView depositApply;

    private DepositData depositData;
    /**
     * Stays empty until the picker returns a card. The apply tap is refused while it is empty.
     */
    private String bankCardId = "";
    /**
     * Created again on each apply tap that passes the card check, and dismissed later in
     * applyResult.
     */
    private ComDialog applyDialog;

    public static DepositFragment newInstance() {
        return new DepositFragment();
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar customNavigationBar) {
        customNavigationBar.setVisibility(View.GONE);
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.fragment_deposit;
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        mPresenter.getData(true);
    }

    @Override
    public void showData(DepositData depositData) {
        // Stored here but not read anywhere in this class.
        this.depositData = depositData;

        // The total and description are pushed only when the host is FinanacialDetailsActivity, so
        // the fragment can also live in another activity without a cast error.
        if (getActivity() instanceof FinanacialDetailsActivity) {
            ((FinanacialDetailsActivity) getActivity()).setTotal(depositData.getDeposit_amount());
            ((FinanacialDetailsActivity) getActivity()).setDesc(depositData.getTop_text());
        }

        // A non-empty bank_card from the server shows the fixed card row and hides the picker, and
        // otherwise the picker is shown.
        if (!TextUtils.isEmpty(depositData.getBank_card())) {
            depositBankName.setText(depositData.getBank_name());
            depositBankNo.setText(depositData.getBank_card());

            depositBankSelectLayout.setVisibility(View.GONE);
            depositBankLayout.setVisibility(View.VISIBLE);
        } else {
            depositBankSelectLayout.setVisibility(View.VISIBLE);
            depositBankLayout.setVisibility(View.GONE);
        }

        // Only a deposit status of exactly "0" enables the button and gives it the dark
        // background. For example, "1" or null leaves it disabled with the grey shape.
        depositApply.setEnabled("0".equals(depositData.getDeposit_status()));
        depositApply.setText(depositData.getFooter_text());
        depositApply.setBackgroundResource("0".equals(depositData.getDeposit_status()) ? R.drawable.shape_radius_20_212121 : R.drawable.shape_round_20_cccccc);
    }

    @Override
    public void failureData() {
        // Any load failure closes the whole host activity.
        getActivity().finish();
    }

    @Override
    public void onClickPageStateErrorView() {
        super.onClickPageStateErrorView();
        mPresenter.getData(true);
    }

    @Override
    public void applyResult(boolean isSuccess, String msg) {
        // applyResult is reached only through mPresenter.apply, which is called only from this
        // dialog's listener, so applyDialog is already set here.
        applyDialog.dismiss();
        showToast(msg);
        if (isSuccess) {
            //申请成功 刷新数据
            mPresenter.getData(false);
        }
    }

    @OnClick({R.id.deposit_bank_select_layout, R.id.deposit_bank_layout, R.id.deposit_apply})
    void onClick(android.view.View view) {
        switch (view.getId()) {
            case R.id.deposit_bank_select_layout:
                // The current card id is passed so the list screen knows the present selection.
                Postcard postcard = ARouter.getInstance()
                        .build("/bank/list")
                        .withString("bank_card_id",bankCardId);
                // completion resolves the route's destination class, so a plain Intent can be
                // built and the result is sent back to this fragment's onActivityResult.
                LogisticsCenter.completion(postcard);
                Intent intent = new Intent(getContext(), postcard.getDestination());
                intent.putExtras(postcard.getExtras());
                getActivity().startActivityFromFragment(this, intent, REQUEST_CODE);
                break;
            case R.id.deposit_apply:
                if (TextUtils.isEmpty(bankCardId)) {
                    showToast("请选择银行卡");
                    return;
                }

                applyDialog = new ComDialog(getActivity(), "确认退保证金？", "保证金退还后，此后账户将失去经销 商权益，且无法再次开通。", "确认");
                applyDialog.show();
                // Button 0 only closes the dialog. Button 1 sends the apply request and leaves the
                // dialog open until applyResult closes it.
                applyDialog.setOnBtnClickListener((dialog, which) -> {
                    if (which == 0) {
                        dialog.dismiss();
                    } else if (which == 1) {
                        mPresenter.apply(bankCardId);
                    }
                });
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for REQUEST_CODE is handled, and it reads a BankCardBean stored under
        // "bank_card".
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            BankCardBean bankCardBean = (BankCardBean) data.getSerializableExtra("bank_card");
            depositBankSelectName.setText(bankCardBean.bankShort);
            ViewTransformUtil.glideImageView(getActivity(), bankCardBean.cardBg, depositBankSelectLogo, R.mipmap.flower_placeholder);
            // Storing the id is what lets a later apply tap get past the empty-card check.
            bankCardId = bankCardBean.bankcardCertId;
        }
    }
}
