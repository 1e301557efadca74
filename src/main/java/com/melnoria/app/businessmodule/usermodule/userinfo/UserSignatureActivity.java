/*
 * Edits the user's signature. The starting text comes from the content extra, a counter shows the
 * current length out of 20, and submit sends the trimmed text as introduce through the presenter.
 * Only on success does updateUserResult return the saved text to the caller and close the page.
 */
package com.melnoria.app.businessmodule.usermodule.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.melnoria.app.R;
import com.melnoria.app.base.FCBusinessActivity;
import com.melnoria.app.businessmodule.usermodule.userinfo.contract.UpdateUserContract;
import com.melnoria.app.businessmodule.usermodule.userinfo.contract.UpdateUserPresenter;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/user/signature")
public class UserSignatureActivity extends FCBusinessActivity<UpdateUserPresenter> implements UpdateUserContract.View {

    @BindView(R.id.user_signature_back)
    FrameLayout userSignatureBack;
    @BindView(R.id.user_signature_submit)
    TextView userSignatureSubmit;
    @BindView(R.id.user_signature_edit)
    EditText userSignatureEdit;
    @BindView(R.id.user_signature_num)
    TextView userSignatureNum;

    @Autowired(name = "content")
    String content;

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar mFCNavigationBar) {
        // The layout supplies its own back and submit views, so the shared navigation bar is
        // hidden.
        mFCNavigationBar.setVisibility(View.GONE);
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_user_signature;
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        // The watcher is attached before setText(content) below, so the counter already shows the
        // starting length; for example, 7 characters of content give 7/20.
        userSignatureEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the untrimmed text. The 20 is only displayed; nothing in this class stops
                // longer input.
                userSignatureNum.setText(userSignatureEdit.getText().toString().length() + "/20");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        userSignatureEdit.setText(content);
    }

    @OnClick({R.id.user_signature_back, R.id.user_signature_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_signature_back:
                finish();
                break;
            case R.id.user_signature_submit:
                // Submit stays disabled from here until updateUserResult, so repeated taps cannot
                // send duplicate requests. The too-short branch re-enables it at once.
                userSignatureSubmit.setEnabled(false);
                // Checked after trimming: "  a " trims to "a", which has length 1 and is rejected.
                if (userSignatureEdit.getText().toString().trim().length() < 2) {
                    userSignatureSubmit.setEnabled(true);
                    showToast("个人签名至少2个字哦");
                    return;
                }

                Map<String, String> map = new HashMap<>();
                map.put("introduce", userSignatureEdit.getText().toString().trim());
                mPresenter.updateUserInfo(map);
                break;
        }
    }

    @Override
    public void updateUserResult(boolean success, String msg) {
        // Re-enabled on both outcomes so that a failed save can be retried.
        userSignatureSubmit.setEnabled(true);
        showToast(msg);
        if (success) {
            Intent intent = new Intent();
            // The caller receives the same trimmed text that was sent, under the introduce key,
            // with RESULT_OK.
            intent.putExtra("introduce", userSignatureEdit.getText().toString().trim());
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }
}
