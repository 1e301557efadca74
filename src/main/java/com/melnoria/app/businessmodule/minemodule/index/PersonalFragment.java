/*
 * Shows the user's personal page: profile, level badge, certification state, agreement rows,
 * points, unread count, cache size, app version and a list of tool shortcuts. The presenter loads
 * a PersonalBean and hands it back through showData, which fills the views and stores mobile,
 * appVersion and needsCertification for the click handlers to read later. Loads are started by
 * onResume when the host's current tab matches this page, by onHiddenChanged when the fragment is
 * shown again, and by the error-view retry. Taps all go through one onClick switch that routes,
 * opens activities, clears the cache, checks for updates or copies text.
 */
package com.melnoria.app.businessmodule.minemodule.index;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.baselib.fragment.FCBaseFragment;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.CookieNewUtil;
import com.dralabex.baselibrary.utils.DataCleanManagerUtils;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.dralabex.managerlibrary.system.SystemConfigStorage;
import com.dralabex.managerlibrary.version.VersionManager;
import com.dralabex.middlelib.router.intercept.FCBaseIntercept;
import com.melnoria.app.MainActivity;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.minemodule.address.ManageAddressActivity;
import com.melnoria.app.businessmodule.minemodule.index.adapter.CommonToolsAdapter;
import com.melnoria.app.businessmodule.minemodule.index.beans.PersonalBean;
import com.melnoria.app.businessmodule.minemodule.index.contract.PersonalContract;
import com.melnoria.app.businessmodule.minemodule.index.contract.PersonalPresenter;
import com.melnoria.app.businessmodule.minemodule.index.view.RoundImageView;
import com.melnoria.app.modules.bridge.BridgeActivity;
import com.melnoria.app.utils.CommonUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

public class PersonalFragment extends FCBaseFragment<PersonalPresenter> implements PersonalContract.View {
    public static String TAG = "PersonalFragment";

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;

    @BindView(R.id.tv_user_name)
    TextView tvUserName;

    @BindView(R.id.tv_invitation_code)
    TextView tvInvitationCode;

    @BindView(R.id.iv_head_portrait)
    RoundImageView ivHeadPortrait;

    @BindView(R.id.ll_proxy_protocol)
    LinearLayout llProxyProtocol;

    @BindView(R.id.ll_agency_agreement)
    LinearLayout llAgencyAgreement;

    @BindView(R.id.tv_notice_num)
    TextView tvNoticeNum;

    @BindView(R.id.tv_certified)
    TextView tvCertified;

    @BindView(R.id.iv_not_certified)
    ImageView ivNotCertified;

    @BindView(R.id.tv_cache)
    TextView tvCache;

    @BindView(R.id.iv_level)
    ImageView ivLevel;

    @BindView(R.id.version_code)
    TextView versionCode;

    @BindView(R.id.version_update_point)
    TextView versionUpdatePoint;

    @BindView(R.id.tv_current_points)
    TextView tvCurrentPoints;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Backs mRecyclerView with the tools list; it is created in requireInitUIAndData, so showData
     * calling setNewData needs that setup to have run first.
     */
    private CommonToolsAdapter mAdapter;

    /**
     * Phone number from the last showData, passed to the account security route; null until data
     * arrives.
     */
    private String mobile;

    /**
     * App version reported by the last showData; compared with "1.3.7" to decide the update dot
     * and whether the update row checks or only shows a toast.
     */
    private String appVersion;

    /**
     * Starts true so the authentication row navigates; showData sets it false once is_real_auth is
     * "1", and nothing here sets it back.
     */
    private boolean needsCertification = true;

    public static PersonalFragment newInstance() {
        return new PersonalFragment();
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        // The layout carries its own mToolbar, so the base class's navigation bar is hidden.
        navigationBar.setVisibility(View.GONE);
    }

    @Override
    public void onClickPageStateErrorView() {
        super.onClickPageStateErrorView();
        // Retries the load after the base class handles the error-view tap, passing true like the
        // onResume path.
        mPresenter.getData(true);
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        // Lets ImmersionBar adjust mToolbar for the status bar before the rest of the page is set
        // up.
        ImmersionBar.setTitleBar(this, mToolbar);
        // The cache size lookup can throw; on failure the label keeps its layout text and setup
        // continues.
        try {
            tvCache.setText(DataCleanManagerUtils.getTotalCacheSize(getActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Shows the locally installed version name, separate from the app_version that showData
        // later receives.
        versionCode.setText(getString(R.string.version_name, CookieNewUtil.getVersionName(getActivity())));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new CommonToolsAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Also binds the adapter to the RecyclerView, which BaseQuickAdapter uses to reach its
        // host list.
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows with an empty target do nothing; others pass their target and target_id to
                // CommonUtil.goAnyWhere.
                if (!TextUtils.isEmpty(mAdapter.getItem(position).getTarget())) {
                    CommonUtil.goAnyWhere(getActivity(), mAdapter.getItem(position).getTarget(), mAdapter.getItem(position).getTarget_id());
                }
            }
        });
    }

    @Override
    public void onResume() {
        // Logs the page event on every resume, before deciding whether to reload.
        MobclickAgent.onEvent(getContext(), "page_customer_index");
        MainActivity mainActivity = (MainActivity) getActivity();
        // The tab index of this page depends on the training-course flag: with the flag false a
        // reload happens only at curPosition 2, with it true only at 3; a null host skips the
        // reload.
        if (!SystemConfigStorage.getInstance().getShowTrainingCourse()) {
            if (null != mainActivity && mainActivity.curPosition == 2) {
                requestCustomerOrderIndex();
            }
        } else {
            if (null != mainActivity && mainActivity.curPosition == 3) {
                requestCustomerOrderIndex();
            }
        }
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Reloads each time the fragment is shown again, passing false where the resume and
            // retry paths pass true.
            mPresenter.getData(false);
        }
    }

    private void requestCustomerOrderIndex() {
        mPresenter.getData(true);
    }

    /**
     * One handler serves all eleven ids listed; each case maps a tap on that view to a single
     * action.
     */
    @OnClick({R.id.ll_personal_information, R.id.ll_account_security, R.id.ll_authentication,
            R.id.ll_shipping_address, R.id.ll_clean_cache, R.id.ll_version_update, R.id.mine_message,
            R.id.ll_my_tutor, R.id.ll_proxy_protocol, R.id.ll_agency_agreement,R.id.tv_invitation_code})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_personal_information:
                ARouter.getInstance().build("/customer/info").navigation();
                break;
            case R.id.ll_account_security:
                ARouter.getInstance().build("/account/security").withString("mobile", mobile).navigation();
                break;
            case R.id.ll_authentication:
                // Navigates only while needsCertification is still true, so after a certified
                // showData the tap does nothing; the route uses FCBaseIntercept as its callback
                // and passes source 1.
                if (needsCertification) {
                    ARouter.getInstance().build("/setting/real_name_auth").withInt("source", 1).navigation(getActivity(), new FCBaseIntercept());
                }

                break;
            case R.id.ll_shipping_address:
                startActivity(new Intent(getActivity(), ManageAddressActivity.class));
                break;
            case R.id.ll_clean_cache:
                // Clears, toasts, then re-reads the size so the label reflects the cleared cache;
                // a failed re-read leaves the old text.
                DataCleanManagerUtils.clearAllCache(getActivity());
                showToast(getString(R.string.cache_succeed));
                try {
                    tvCache.setText(DataCleanManagerUtils.getTotalCacheSize(getActivity()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_version_update:
                // Runs the update check, after clearing the stored "update_app_time" value, only
                // when appVersion is set and differs from "1.3.7"; a null appVersion before
                // showData, or "1.3.7", gets the up-to-date toast instead.
                if (!TextUtils.isEmpty(appVersion) && !"1.3.7".equals(appVersion)) {
                    SPUtils.getInstance().put("update_app_time", "");
                    VersionManager.getInstance().setActivity(getActivity()).checkVersionUpdate(false, true);
                } else {
                    showToast("当前已是最新版本");
                }
                break;
            case R.id.mine_message:
                ARouter.getInstance().build("/dealer/message/index").navigation();
                break;
            case R.id.ll_my_tutor:
                ARouter.getInstance().build("/customer/mentor").navigation();
                break;
            case R.id.ll_proxy_protocol:
                // Opens BridgeActivity with the configured URL and a title; the row is only
                // visible after showData saw is_sign_agent "1".
                startActivitryWithBundle(BridgeActivity.class,
                        new String[][]{{"url", SystemConfigStorage.getInstance().getShopStandardUrl()}, {"title", getString(R.string.proxy_protocol)}}
                );
                break;
            case R.id.ll_agency_agreement:
                startActivitryWithBundle(BridgeActivity.class,
                        new String[][]{{"url", SystemConfigStorage.getInstance().getDealerAgentUrl()}, {"title", getString(R.string.agency_agreement)}}
                );
                break;
            case R.id.tv_invitation_code:
                // Copies the label's full text, which is the R.string.invitation_code format
                // applied to the code, not the bare code.
                if (!TextUtils.isEmpty(tvInvitationCode.getText().toString())){
                    copyToClipboard(tvInvitationCode.getText().toString());
                }
                break;

        }
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.fragment_personal;
    }

    @Override
    public void showData(PersonalBean bean) {
        mobile = bean.getMobile();
        tvUserName.setText(bean.getNick_name());
        appVersion = bean.getApp_version();
        // Any reported version other than "1.3.7", including null, shows the update dot.
        if (!"1.3.7".equals(appVersion)) {
            versionUpdatePoint.setVisibility(View.VISIBLE);
        } else {
            versionUpdatePoint.setVisibility(View.GONE);
        }
        tvInvitationCode.setText(getString(R.string.invitation_code, bean.getInvite_code()));
        GlideUtil.displayCircleImage(getActivity(), bean.getHeadimgurl(), ivHeadPortrait, R.mipmap.ic_launcher);
        // Levels 1 to 8 each pick one badge; any other level leaves ivLevel showing whatever it
        // had before.
        switch (bean.getLevel()) {
            case 1:
                ivLevel.setImageDrawable(getResources().getDrawable(R.mipmap.flower_ordinary_users_bg));
                break;
            case 2:
                ivLevel.setImageDrawable(getResources().getDrawable(R.mipmap.flower_vip_card_bg));
                break;
            case 3:
                ivLevel.setImageDrawable(getResources().getDrawable(R.mipmap.flower_silver_card_bg));
                break;
            case 4:
                ivLevel.setImageDrawable(getResources().getDrawable(R.mipmap.flower_golden_card_bg));
                break;
            case 5:
                ivLevel.setImageDrawable(getResources().getDrawable(R.mipmap.flower_diamond_card_bg));
                break;
            case 6:
                ivLevel.setImageDrawable(getResources().getDrawable(R.mipmap.flower_distributor_card_bg));
                break;
            case 7:
                ivLevel.setImageDrawable(getResources().getDrawable(R.mipmap.flower_service_provider));
                break;
            case 8:
                ivLevel.setImageDrawable(getResources().getDrawable(R.mipmap.flower_partner));
                break;
        }

        //是否认证：0未认证，1已认证
        if (bean.getIs_real_auth().equals("1")) {
            // Certification is applied one way: a later load with another value does not restore
            // the uncertified views or needsCertification.
            tvCertified.setVisibility(View.VISIBLE);
            ivNotCertified.setVisibility(View.INVISIBLE);
            needsCertification = false;
        }
        // Each agreement row is only ever made visible here; a later load with a value other than
        // "1" leaves it as it was.
        if(bean.getIs_sign_agent().equals("1")){
            llProxyProtocol.setVisibility(View.VISIBLE);
        }
        if(bean.getIs_sign_dealer().equals("1")){
            llAgencyAgreement.setVisibility(View.VISIBLE);
        }

        // Null or empty points hide the label instead of showing blank text.
        if (!TextUtils.isEmpty(bean.getCurrent_points())) {
            tvCurrentPoints.setVisibility(View.VISIBLE);
            tvCurrentPoints.setText(bean.getCurrent_points());
        } else {
            tvCurrentPoints.setVisibility(View.GONE);
        }

        //未读消息个数
        if (bean.getMessage_num() > 99) {
            // Counts over 99 collapse to a fixed label: 150 shows "99+", 5 shows "5", and zero or
            // a negative count hides the badge.
            tvNoticeNum.setVisibility(View.VISIBLE);
            tvNoticeNum.setText("99+");
        } else if (bean.getMessage_num() > 0) {
            tvNoticeNum.setVisibility(View.VISIBLE);
            tvNoticeNum.setText(String.valueOf(bean.getMessage_num()));
        } else {
            tvNoticeNum.setVisibility(View.GONE);
        }
        // Replaces the tool list with the bean's list on every load.
        mAdapter.setNewData(bean.getCommon_tools());
    }

    /**
     * 复制到粘贴板
     */
    private void copyToClipboard(String text) {
        // Uses the host activity's clipboard service; the new text replaces whatever was on the
        // clipboard before the toast confirms it.
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(text);
        showToast(getString(R.string.copy_succeed));
    }
}
