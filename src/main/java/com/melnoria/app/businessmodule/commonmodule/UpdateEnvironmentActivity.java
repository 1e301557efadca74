/*
 * Lets a tester point the app at one of four preset backends or at custom base addresses, and also
 * set a uid and invite code or open an H5 link or product detail page. onCreate fills the three
 * address fields and the user-name field with debug defaults, then replaces each one with any
 * non-empty value saved in SPUtils, so the screen shows the last applied custom settings. Every
 * environment switch writes the three NetEnvManager base URLs and Config.XRK_TEST_USER, saves them
 * under the same keys onCreate reads, and clears login info. After 1.5 seconds it finishes all
 * activities and exits the process. The uid, H5 and detail actions change nothing through SPUtils
 * and do not exit.
 */
package com.melnoria.app.businessmodule.commonmodule;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.utils.activity.UtilActivity;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.common.config.Config;
import com.dralabex.managerlibrary.netsign.NetEnvManager;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.melnoria.app.BaseActivity;
import com.melnoria.app.R;
import com.melnoria.app.utils.CommonUtil;
import com.melnoria.app.widget.TitlebarView;

/**
 * @类说明 切换环境
 */

@Route(path = "/personal/UpdateEnvironmentActivity")
public class UpdateEnvironmentActivity extends BaseActivity {

    @BindView(R.id.title_view)
    TitlebarView title_view;

    /**
     * Clicking each of these layouts applies one fixed preset through update_environment, as does
     * debug_layout, which has no field.
     */
    @BindView(R.id.publish_layout)
    View publish_layout;
    @BindView(R.id.release_layout)
    View release_layout;
    @BindView(R.id.dev_layout)
    View dev_layout;
    /**
     * etApiUrl, etSApiUrl and etRApiUrl hold the three base URLs that updateCustomEnvironment
     * applies; all three must be non-blank.
     */
    @BindView(R.id.et_api_url)
    EditText etApiUrl;

    @BindView(R.id.et_sapi_url)
    EditText etSApiUrl;
    @BindView(R.id.et_rapi_url)
    EditText etRApiUrl;
    /**
     * Shows the test-user name without the ';' separator, which is added on save and stripped on
     * load.
     */
    @BindView(R.id.et_user_name)
    EditText etUserName;
    /**
     * et_uid and et_invite_code feed only the tv_submit_uid action.
     */
    @BindView(R.id.et_uid)
    EditText et_uid;
    @BindView(R.id.et_invite_code)
    EditText et_invite_code;
    @BindView(R.id.et_h5_url)
    EditText et_h5_url;
    @BindView(R.id.et_detail_id)
    EditText et_detail_id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_environment);
        // Must run before any field access below, because the view fields stay null until bind
        // assigns them.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        //默认测试地址
        etApiUrl.setText("http://api-debug.shop.example/");
        etSApiUrl.setText("http://api-debug.shop.example/");
        etRApiUrl.setText("http://api-debug.shop.example/");
        etUserName.setText("xrk_test_user=");

        // A saved value replaces the default; a missing or empty one leaves the debug default in
        // place.
        String base_url = SPUtils.getInstance().getString("base_url_key");
        if (!TextUtils.isEmpty(base_url)) {
            etApiUrl.setText(base_url);
        }

        String base_surl = SPUtils.getInstance().getString("base_surl_key");
        if (!TextUtils.isEmpty(base_surl)) {
            etSApiUrl.setText(base_surl);
        }

        String base_rurl = SPUtils.getInstance().getString("base_rurl_key");
        if (!TextUtils.isEmpty(base_rurl)) {
            etRApiUrl.setText(base_rurl);
        }

        String xrk_test_user = SPUtils.getInstance().getString("xrk_test_user");
        if (!TextUtils.isEmpty(xrk_test_user)) {
            // Values are saved as ';' plus the name, so substring(1) drops the separator: ";abc"
            // shows as "abc". A preset switch saves an empty string, which isEmpty skips, so
            // substring never runs on an empty value.
            etUserName.setText(xrk_test_user.substring(1));
        }

        title_view.setRightText(getString(R.string.view_user_cache));
        title_view.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                // The cache screen opens only for a logged-in user; otherwise a toast asks the
                // user to log in.
                if (UserDataManager.getInstance().isSystemLogin()) {
                    startActivitry(UserCheckCacheTestActivity.class, (String[][]) null);
                } else {
                    ToastUtil.showToast(getString(R.string.please_log_in_first));
                }
            }
        });
    }

    /**
     * One handler serves all eight clickable ids and dispatches on the view id.
     */
    @OnClick({R.id.publish_layout, R.id.release_layout, R.id.dev_layout, R.id.tv_submit, R.id.debug_layout, R.id.tv_submit_uid, R.id.tv_submit_h5, R.id.tv_submit_details})
    void onClick(View view) {
        switch (view.getId()) {
            // 切换正式环境
            case R.id.publish_layout:
                update_environment("https://api.shop.example/", "https://api.shop.example/", "https://api.shop.example/");
                break;
            // 切换灰度环境
            case R.id.release_layout:
                update_environment("http://api-release.shop.example/", "http://api-release.shop.example/", "http://api-release.shop.example/");
                break;
            // 切换测试环境
            case R.id.dev_layout:
                update_environment("http://api-test.shop.example/", "http://api-test.shop.example/", "http://api-test.shop.example/");
                break;
            // 切换debug环境
            case R.id.debug_layout:
                update_environment("http://api-debug.shop.example/",
                        "http://api-debug.shop.example/",
                        "http://api-debug.shop.example/");
                break;
            // 更新自定义环境
            case R.id.tv_submit:
                updateCustomEnvironment();

                break;
            case R.id.tv_submit_uid:
                // Blank input becomes an empty string. These values are applied in memory and the
                // screen closes, with no SPUtils write and no exit.
                Config.uid = TextUtils.isEmpty(et_uid.getText().toString().trim()) ? "" :
                        et_uid.getText().toString().trim();
                UserDataManager.getInstance().updateInviteCode(TextUtils.isEmpty(et_invite_code.getText().toString().trim()) ? "" :
                        et_invite_code.getText().toString().trim());
                finish();
                break;
            case R.id.tv_submit_h5:
                // Passes the trimmed text as the target with an empty second argument; the details
                // case instead passes the fixed type "product" with the entered id.
                CommonUtil.goAnyWhere(mContext, et_h5_url.getText().toString().trim(), "");
                break;
            case R.id.tv_submit_details:
                CommonUtil.goAnyWhere(mContext, "product", et_detail_id.getText().toString().trim());
                break;
        }
    }

    /**
     * @说明 更新自定义环境
     */
    private void updateCustomEnvironment() {
        String base_url = etApiUrl.getText().toString().trim();
        String base_surl = etSApiUrl.getText().toString().trim();
        String base_rurl = etRApiUrl.getText().toString().trim();

        // Applies only when all three trimmed addresses are non-empty. The user name may be blank,
        // which saves a value of just ";".
        if (!TextUtils.isEmpty(base_url) && !TextUtils.isEmpty(base_surl) && !TextUtils.isEmpty(base_rurl)) {
            NetEnvManager.BASE_URL = etApiUrl.getText().toString().trim();
            NetEnvManager.BASE_SURL = etSApiUrl.getText().toString().trim();
            NetEnvManager.BASE_R_URL = etRApiUrl.getText().toString().trim();
            Config.XRK_TEST_USER = ";" + etUserName.getText().toString().trim();

            // Saved under the same keys that onCreate reads back, so reopening this screen shows
            // these values.
            SPUtils.getInstance().put("base_url_key", NetEnvManager.BASE_URL);
            SPUtils.getInstance().put("base_surl_key", NetEnvManager.BASE_SURL);
            SPUtils.getInstance().put("base_rurl_key", NetEnvManager.BASE_R_URL);
            SPUtils.getInstance().put("xrk_test_user", Config.XRK_TEST_USER);

            // Every switch clears the saved login.
            UserDataManager.getInstance().clearLoginInfo();
            showToast(getString(R.string.environment_switch_successfully));
            // The 1500 ms delay lets the toast show before finishAll closes the tracked activities
            // and System.exit(0) ends the process.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    UtilActivity.finishAll();
                    System.exit(0);
                }
            }, 1500);
        } else {
            showToast(getString(R.string.please_configure_environment));
        }
    }


    /**
     * @说明 正式环境 、灰度环境 、测试环境
     */
    private void update_environment(String url, String sUrl, String rUrl) {

        NetEnvManager.BASE_URL = url;
        NetEnvManager.BASE_SURL = sUrl;
        NetEnvManager.BASE_R_URL = rUrl;
        // Presets reset the test user to an empty string, so on the next visit onCreate ignores
        // the saved value and the field keeps its default.
        Config.XRK_TEST_USER = "";

        SPUtils.getInstance().put("base_url_key", url);
        SPUtils.getInstance().put("base_surl_key", sUrl);
        SPUtils.getInstance().put("base_rurl_key", rUrl);
        SPUtils.getInstance().put("xrk_test_user", Config.XRK_TEST_USER);
        UserDataManager.getInstance().clearLoginInfo();
        showToast(getString(R.string.environment_switch_successfully));


        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                UtilActivity.finishAll();
                System.exit(0);
            }
        }, 1500);


    }

    @Override
    protected void onPause() {
        super.onPause();

    }
}
