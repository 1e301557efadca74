/*
 * Lets the user edit and submit a nickname. The field starts with the stored name, and input
 * filters block a single space, listed punctuation and anything past 15 characters. The right
 * navigation button checks the trimmed length and sends it through mPresenter.updateUserInfo.
 * updateUserResult shows the message and, on success, returns RESULRCODE and closes the screen.
 */
package com.melnoria.app.businessmodule.usermodule.userinfo;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dralabex.baselib.utils.notify.RxBus;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.melnoria.app.R;
import com.melnoria.app.base.FCBusinessActivity;
import com.melnoria.app.businessmodule.usermodule.userinfo.contract.UpdateUserContract;
import com.melnoria.app.businessmodule.usermodule.userinfo.contract.UpdateUserPresenter;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

@Route(path = "/user/modify_nickName")
public class UpdateNameActivity extends FCBusinessActivity<UpdateUserPresenter> implements UpdateUserContract.View {

    /**
     * Sent to the caller through setResult only after a successful update.
     */
    public static final int RESULRCODE = 1111;
    @BindView(R.id.et_nick_name)
    EditText etNickName;
    RxBus rxBus;

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar fcNavigationBar) {
        fcNavigationBar.setTitle("个人信息")
                .setRightBtnText("提交");
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        if (TextUtils.isEmpty(UserDataManager.getInstance().getNickName())) {
            etNickName.setText("");
        } else {
            etNickName.setText(UserDataManager.getInstance().getNickName());
            // The text is set before the filters are attached, so a stored name longer than 15
            // characters is shown in full, but the cursor is capped at 15: a 20-character name
            // puts it at position 15, not at the end.
            etNickName.setSelection(UserDataManager.getInstance().getNickName().length() > 15 ? 15 : UserDataManager.getInstance().getNickName().length());
        }
        // Filters run in order: a lone space, then punctuation, then a cap of 15 characters on the
        // whole field.
        etNickName.setFilters(new InputFilter[]{new MyInputFilter(), new MyInputFilter2(), new InputFilter.LengthFilter(15)});
        rxBus = RxBus.$();
    }

    class MyInputFilter2 implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                   int dstart, int dend) {
            Pattern patern = Pattern
                    .compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“'。，、？]");
            // If the inserted text has any character from the set, the whole insert is dropped by
            // returning an empty string. Returning null keeps the input unchanged.
            if (patern.matcher(source.toString()).find()) {
                return "";
            }
            return null;
        }
    }


    class MyInputFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Only an insert equal to " " is dropped; a pasted string that contains spaces does
            // not equal it and passes.
            if (source.equals(" ")) { // 用户的空格输入我们要过滤
                return ""; // 返回empty就好了
            }

            return null;
        }
    }

    @Override
    protected void onNavigationRightClick() {
        super.onNavigationRightClick();
        String strNickName = etNickName.getText().toString().trim();
        // The trimmed name must be 2 to 15 characters long: "  a " trims to "a", length 1, and
        // shows the too-short toast.
        if (strNickName.length() >= 2) {
            if (strNickName.length() > 15) {
                showToast("昵称不能多于15个字符");
            } else {
                Map<String, String> map = new HashMap<>();
                map.put("nick_name", strNickName);
                mPresenter.updateUserInfo(map);
            }
        } else {
            showToast("昵称不能少于两个字符");
        }
    }

    @Override
    public void updateUserResult(boolean isSuccess, String msg) {
        showToast(msg);
        if (isSuccess) {
            setResult(RESULRCODE);
            finish();
        }
    }

    @Override
    protected void onPause() {
        // Hides the keyboard while the window is still active, before super.onPause runs.
        hideSoftInput(etNickName);
        super.onPause();
    }


    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_update_username;
    }
}
