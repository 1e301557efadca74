/*
 * Shows the current user's tutor (avatar, nickname, WeChat id and phone) loaded by
 * MyTutorPresenter, reachable through the route path "/customer/mentor". Startup, a tap on the
 * error view and a successful return from ChangeInviteActivity all call getData(true), and the
 * presenter answers through showData. Copy taps put the shown text on the clipboard. The change
 * button opens ChangeInviteActivity for a result and is visible only when change_tutor_btn is 1.
 */
package com.melnoria.app.businessmodule.minemodule.tutor.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dralabex.baselib.activity.FCBaseActivity;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.minemodule.tutor.beans.MyTutorBean;
import com.melnoria.app.businessmodule.minemodule.tutor.contract.MyTutorContract;
import com.melnoria.app.businessmodule.minemodule.tutor.contract.MyTutorPresenter;

@Route(path = "/customer/mentor")
public class MyTutorActivity extends FCBaseActivity<MyTutorPresenter> implements MyTutorContract.View {
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_wx_number)
    TextView tvWxNumber;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.iv_copy_wechat)
    ImageView ivCopyWechat;
    @BindView(R.id.iv_copy_phone)
    ImageView ivCopyPhone;
    @BindView(R.id.tv_change_tutor)
    TextView tvChangeTutor;
    @BindView(R.id.tv_change_tutor_instruction)
    TextView tvChangeTutorInstruction;

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setTitle(getString(R.string.my_tutor));
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_my_tutor;
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        mPresenter.getData(true);
    }

    @OnClick({R.id.iv_copy_phone, R.id.iv_copy_wechat,R.id.tv_change_tutor})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_copy_phone:
                // Empty text is skipped; when no phone exists the field holds the placeholder
                // instead, but showData then hides this copy icon.
                if (!TextUtils.isEmpty(tvPhone.getText().toString())) {
                    copyToClipboard(tvPhone.getText().toString());
                    showToast(getString(R.string.copy_succeed));
                }
                break;
            case R.id.iv_copy_wechat:
                if (!TextUtils.isEmpty(tvWxNumber.getText().toString())) {
                    copyToClipboard(tvWxNumber.getText().toString());
                    showToast(getString(R.string.copy_succeed));
                }
                break;
            case R.id.tv_change_tutor:
                // Started for a result so that onActivityResult can reload the tutor once a bind
                // succeeds.
                Intent intent = new Intent(this, ChangeInviteActivity.class);
                this.startActivityForResult(intent, ChangeInviteActivity.REQUEST_CODE);
                break;
        }
    }

    /**
     * 复制到剪切板
     */
    public void copyToClipboard(String s) {
        // Uses the android.content ClipboardManager, whose setText replaces the current clipboard
        // content with plain text.
        ClipboardManager clipboardManager = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setText(s);
    }

    @Override
    public void showData(MyTutorBean data) {
        // R.mipmap.ic_launcher is the fallback image passed to GlideUtil for the avatar.
        GlideUtil.displayCircleImage(getActivity(), data.getHeadimgurl(), ivAvatar, R.mipmap.ic_launcher);
        if (TextUtils.isEmpty(data.getNick_name())) {
            tvNickName.setText("无");
        } else {
            tvNickName.setText(data.getNick_name());
        }
        // Each contact field shows either its value with a visible copy icon, or the placeholder
        // with the icon gone, so a copy tap never copies the placeholder.
        if (!TextUtils.isEmpty(data.getWechat())) {
            ivCopyWechat.setVisibility(View.VISIBLE);
            tvWxNumber.setText(data.getWechat());
        }else {
            ivCopyWechat.setVisibility(View.GONE);
            tvWxNumber.setText("无");
        }
        if (!TextUtils.isEmpty(data.getMobile())) {
            ivCopyPhone.setVisibility(View.VISIBLE);
            tvPhone.setText(data.getMobile());
        } else {
            tvPhone.setText("无");
            ivCopyPhone.setVisibility(View.GONE);
        }
        // Only the value 1 shows the change button and its instruction; any other value hides
        // both.
        if (data.getChange_tutor_btn()==1){
            tvChangeTutor.setVisibility(View.VISIBLE);
            tvChangeTutorInstruction.setVisibility(View.VISIBLE);
        }else {
            tvChangeTutor.setVisibility(View.GONE);
            tvChangeTutorInstruction.setVisibility(View.GONE);
        }


    }

    @Override
    public void onClickPageStateErrorView() {
        // Reloads after the base class has handled the tap on the error view.
        super.onClickPageStateErrorView();
        mPresenter.getData(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when ChangeInviteActivity finished with BIND_SUC_CODE; backing out gives a
        // different result code and leaves the shown tutor unchanged.
        if (requestCode == ChangeInviteActivity.REQUEST_CODE && resultCode == ChangeInviteActivity.BIND_SUC_CODE) {
            mPresenter.getData(true);
        }
    }
}
