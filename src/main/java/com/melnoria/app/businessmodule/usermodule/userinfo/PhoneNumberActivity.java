/*
 * Shows the phone number passed in as "phone_number", split into groups of 3, 4 and 4. A tap on
 * the change button opens the update-mobile route.
 */
package com.melnoria.app.businessmodule.usermodule.userinfo;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.Utils;
import com.melnoria.app.R;
import com.melnoria.app.base.FCBusinessActivity;

@Route(path = "/customer/phone")
public class PhoneNumberActivity extends FCBusinessActivity {
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @Autowired(name = "phone_number")
    String phoneNumber;
    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar fcNavigationBar) {
        fcNavigationBar.setTitle("手机号");
        fcNavigationBar.setLineHidden(true);
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        Utils.setDin(tvPhoneNumber, this);
        // Requires a non-null number of at least 11 characters; a shorter one makes substring
        // throw StringIndexOutOfBoundsException. For example, 12345678901 shows as "123 4567
        // 8901", and any characters past the eleventh are dropped.
        tvPhoneNumber.setText(
                new StringBuffer(phoneNumber.substring(0, 3))
                        .append(" ").append(phoneNumber.substring(3, 7))
                        .append(" ").append(phoneNumber.substring(7, 11))
                        .toString()
        );
    }

    @OnClick(R.id.tv_change_mobile)
    void onChangeMobile() {
        ARouter.getInstance().build("/customer/update_mobile").navigation();
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_phone_number;
    }
}
