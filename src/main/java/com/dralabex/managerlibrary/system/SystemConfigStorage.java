/*
 * Holds the system configuration fetched from the server in one shared instance. getSystemConfig
 * sends the request through SystemConfigRequest. On success, saveOrUpdateConfig copies the
 * version, start info, licenses, flags and URLs into fields, and only then is the caller's
 * onSuccess() called. Licenses and the bottom-tab config are also written to preferences as JSON,
 * so getLicenses and getMainBottomTab still work before any fetch in a new process. Every other
 * getter returns null or false until a fetch succeeds.
 */
package com.dralabex.managerlibrary.system;

import android.text.TextUtils;

import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.commonbean.config.SystemConfigBean;
import com.dralabex.commonbean.config.SystemStartBean;
import com.dralabex.commonbean.config.SystemTabBean;
import com.dralabex.commonbean.config.SystemVersionBean;
import com.dralabex.managerlibrary.system.callback.SystemConfigCallBack;
import com.dralabex.managerlibrary.system.request.SystemConfigRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 系统数据存储
 */

public class SystemConfigStorage {
    /**
     * Preference keys under which licenses and the bottom-tab config are stored as JSON strings.
     */
    private static final String QUALIFICATIONS_CERTIFICATE_KEY = "qualifications_certificate";
    private static final String MAIN_BOTTOM_TAB = "main_bottom_tab";

    public static SystemConfigStorage instance;//用来存储数据用的

    /**
     * Starts true and changes only through setFirstRequest; nothing in this class reads it.
     */
    private boolean isFirstRequest = true;

    private SystemVersionBean version;
    private SystemStartBean appStartInfo;
    private List<String> licenses;

    public boolean isFirstRequest() {
        return isFirstRequest;
    }

    public void setFirstRequest(boolean firstRequest) {
        isFirstRequest = firstRequest;
    }

    public static SystemConfigStorage getInstance() {
        // Creation happens under the class lock, so concurrent first calls share one instance.
        synchronized (SystemConfigStorage.class) {
            if (instance == null) {
                instance = new SystemConfigStorage();
            }
        }
        return instance;
    }

    private SystemConfigStorage() {

    }

    /**
     * Built eagerly here; getConfigRequest recreates it only if it is null.
     */
    private SystemConfigRequest mConfigRequest = new SystemConfigRequest();

    private SystemConfigRequest getConfigRequest() {
        if (mConfigRequest == null) {
            mConfigRequest = new SystemConfigRequest();
        }
        return mConfigRequest;
    }

    public SystemVersionBean getVersion() {
        return version;
    }

    public SystemStartBean getAppStartInfo() {
        return appStartInfo;
    }

    public List<String> getLicenses() {
        // A non-empty in-memory list wins. A null or empty list falls through to the copy in
        // preferences.
        if (licenses != null && licenses.size() > 0){
            return licenses;
        }
        String qualifications_certificate = SPUtils.getInstance().getString(QUALIFICATIONS_CERTIFICATE_KEY);
        // The length check skips short stored strings, such as "null" (what Gson writes for a null
        // list, 4 characters) or "[]" (2 characters). In those cases licenses is left as it was.
        if (!TextUtils.isEmpty(qualifications_certificate) && qualifications_certificate.length() > 7){
            licenses = new Gson().fromJson(qualifications_certificate, new TypeToken<List<String>>(){}.getType());
        }
        // Can still return null or an empty list when neither memory nor preferences has entries.
        return licenses;
    }
    /**
     * Never cached in memory: every call re-reads preferences and parses the JSON. Returns null
     * when the stored string is empty or 7 characters or shorter.
     */
    public SystemTabBean getMainBottomTab() {
        String main_bottom_tab = SPUtils.getInstance().getString(MAIN_BOTTOM_TAB);
        if (!TextUtils.isEmpty(main_bottom_tab) && main_bottom_tab.length() > 7 ){
         return  new  Gson().fromJson(main_bottom_tab,SystemTabBean.class) ;
        }
       return null;
    }

    /**
     * This flag, and the URLs and flags below it, are set only by saveOrUpdateConfig and are not
     * persisted. They are false or null in a new process until a fetch succeeds.
     */
    private boolean isOpenSlipPageCode;

    public boolean isOpenSlipPageCode() {
        return isOpenSlipPageCode;
    }

    private boolean isOpenWechatQuickLogin;

    public boolean isOpenWechatQuickLogin() {
        return isOpenWechatQuickLogin;
    }

    private String shopStandardUrl;

    public String getShopStandardUrl() {
        return shopStandardUrl;
    }

    private String dealerAgentUrl;

    public String getDealerAgentUrl() {
        return dealerAgentUrl;
    }

    private String serviceRuleUrl;

    public String getServiceRuleUrl() {
        return serviceRuleUrl;
    }

    private boolean isPurchasingZone;
    private boolean show_training_course;

    private String privacyRuleUrl;

    public String getPrivacyRuleUrl() {
        return privacyRuleUrl;
    }

    private String ocrExampleUrl;

    public String getOcrExampleUrl() {
        return ocrExampleUrl;
    }

    private String aboutUrl;

    public String getAboutUrl() {
        return aboutUrl;
    }

    private String helpCenterUrl;

    public String getHelpCenterUrl() {
        return helpCenterUrl;
    }

    private String downLoadUrl;

    public String getDownLoadUrl() {
        return downLoadUrl;
    }

    /**
     * 获取培训课程显示状态
     */
    public boolean getShowTrainingCourse() {
        return show_training_course;
    }

    /**
     * 获取采购专区显示状态
     */
    public boolean getShowPurchasingZone() {
        return isPurchasingZone;
    }

    public void getSystemConfig(SystemConfigCallBack configCallBack) {
        // The wrapper's no-argument onSuccess is empty. Only the bean-carrying success path saves
        // the config and notifies the caller.
        getConfigRequest().requestSystemConfig(new SystemConfigCallBack() {
            @Override
            public void onSuccess(SystemConfigBean configBean) {
                // Storage is updated before the caller is told, so getters called inside the
                // caller's onSuccess already see the new values.
                SystemConfigStorage.getInstance().saveOrUpdateConfig(configBean);
                if (configCallBack != null) {
                    configCallBack.onSuccess();
                }
            }

            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailed(String s) {
                // A failure leaves every stored value untouched and only passes the message on.
                if (configCallBack != null) {
                    configCallBack.onFailed(s);
                }
            }
        });
    }

    private void saveOrUpdateConfig(SystemConfigBean configBean) {
        // A response with null data changes nothing and still counts as success to the caller.
        if (configBean.getData() != null) {
            version = configBean.getData().getVersion();
            appStartInfo = configBean.getData().getApp_start_info();
            licenses = configBean.getData().getLicenses();
            SPUtils.getInstance().put(QUALIFICATIONS_CERTIFICATE_KEY,new Gson().toJson(configBean.getData().getLicenses()));
            // The bottom tab is kept only in preferences, not in a field. A null tab is written as
            // "null", which getMainBottomTab later ignores.
            SPUtils.getInstance().put(MAIN_BOTTOM_TAB,new Gson().toJson(configBean.getData().getIndex_footer_tab()));
            isOpenSlipPageCode = configBean.getData().isIs_open_slippage_code();
            isOpenWechatQuickLogin = configBean.getData().isIs_open_wechat_quick_login();
            shopStandardUrl = configBean.getData().getShop_standard_url();
            dealerAgentUrl = configBean.getData().getDealer_agent_url();
            serviceRuleUrl = configBean.getData().getService_rule_url();
            privacyRuleUrl = configBean.getData().getPrivacy_rule_url();
            ocrExampleUrl = configBean.getData().getOcr_example_url();
            aboutUrl = configBean.getData().getAbout_url();
            helpCenterUrl = configBean.getData().getHelp_center_url();
            downLoadUrl = configBean.getData().getDown_load_url();
            show_training_course = configBean.getData().isShow_training_course();
            isPurchasingZone = configBean.getData().isShow_purchasing_zone();

        }
    }


}
