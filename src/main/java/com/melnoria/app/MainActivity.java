/*
 * Hosts the main tabs as fragments in one container. Each fragment is added the first time its tab
 * is chosen and is then only hidden and shown, so its state survives tab switches. Without a saved
 * login it hands off to the login screen; otherwise it builds the tabs, returns to the first tab
 * on a logout bus event and applies the position and push extras, which onNewIntent repeats for a
 * running instance.
 */
package com.melnoria.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.activity.FCActivitySupportProtocol;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.managerlibrary.router.ARouterPath;
import com.dralabex.managerlibrary.system.SystemConfigStorage;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.melnoria.app.base.FCBusinessActivity;
import com.melnoria.app.businessmodule.coursemodule.index.CourseFragment;
import com.melnoria.app.businessmodule.homemodule.index.HomeFragment;
import com.melnoria.app.businessmodule.minemodule.index.PersonalFragment;
import com.melnoria.app.modules.main.MainContract;
import com.melnoria.app.modules.main.MainPresenter;
import com.melnoria.app.modules.main.bean.MessageNumberBean;
import com.melnoria.app.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * The tab shell: Home, Material, [Course], Mine, switched by show/hide; needs a saved login.
 */
@Route(path = "/index/MainActivity")
public class MainActivity extends FCBusinessActivity<MainPresenter> implements MainContract.View, FCActivitySupportProtocol {

    /**
     * Filled by ARouter injection and replaced in onNewIntent; it holds a tab index as text.
     */
    @Autowired(name = "position")
    public String position;

    public int curPosition;

    private final List<Fragment> mFragments = new ArrayList<>();
    private final List<TextView> mTabs = new ArrayList<>();
    private TextView mHomeBadge;

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setVisibility(View.GONE);
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        // Without a saved login nothing below runs, so no tabs exist and the bus subscription is
        // never made; onDestroy relies on mTabs being empty in that case.
        if (!UserDataManager.getInstance().isSystemLogin()) {
            toLogin();
            return;
        }
        // Every log-in and start comes through here: the profile cache is filled once.
        UserDataManager.getInstance().requestCustomerInfoForceUpdate(null);
        mHomeBadge = findViewById(R.id.main_home_badge);
        addTab(R.id.main_tab_home, HomeFragment.newInstance());
        addTab(R.id.main_tab_material, (Fragment) ARouter.getInstance().build(ARouterPath.MAIN_MATERIAL_FRAGMENT).navigation());
        if (SystemConfigStorage.getInstance().getShowTrainingCourse()) {
            addTab(R.id.main_tab_course, CourseFragment.newInstance());
        }
        addTab(R.id.main_tab_mine, PersonalFragment.newInstance());

        // Registered after every tab is added, so selectTab(0) from a logout always has a first
        // tab to show.
        mPresenter.mRxManager.add(mPresenter.mRxManager.mRxBus.OnEvent(mPresenter.mRxManager.mRxBus.register("logout_success"), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                selectTab(0);
            }
        }));
        selectTab(0);
        // Runs after selectTab(0), so a valid position extra overrides the default first tab.
        handleExtras(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see this intent instead of the one that started
        // the activity.
        setIntent(intent);
        if (!UserDataManager.getInstance().isSystemLogin()) {
            toLogin();
            return;
        }
        position = intent.getStringExtra("position");
        handleExtras(intent);
    }

    private void toLogin() {
        ARouter.getInstance().build("/user/login").navigation(this);
        finish();
    }

    /**
     * A restored activity gets its fragments back from the FragmentManager by tag.
     */
    private void addTab(int tabId, Fragment fragment) {
        // The index is taken before adding, so it is the tab's place in the list: with the course
        // tab off, Mine is index 2; with it on, Mine is index 3.
        final int index = mFragments.size();
        // When the activity is recreated, the FragmentManager already holds the earlier fragments
        // under these tags, and reusing them avoids adding a second copy.
        Fragment restored = getSupportFragmentManager().findFragmentByTag("main_tab_" + index);
        mFragments.add(restored != null ? restored : fragment);
        TextView tab = findViewById(tabId);
        tab.setVisibility(View.VISIBLE);
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(index);
            }
        });
        mTabs.add(tab);
    }

    /**
     * "position" picks the tab; push extras "target"/"target_id" open their page.
     */
    private void handleExtras(Intent intent) {
        // The position must be all digits and below the tab count. With three tabs, "2" selects
        // the last one, while "3", "-1" or "abc" leave the current tab.
        if (!TextUtils.isEmpty(position) && TextUtils.isDigitsOnly(position) && Integer.parseInt(position) < mFragments.size()) {
            selectTab(Integer.parseInt(position));
        }
        String target = intent.getStringExtra("target");
        if (!TextUtils.isEmpty(target)) {
            // A push target opens its page on top of the tab shell; a missing target_id is passed
            // on as null.
            CommonUtil.goAnyWhere(this, target, intent.getStringExtra("target_id"));
        }
    }

    private void selectTab(int index) {
        curPosition = index;
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment fragment = mFragments.get(i);
            if (i == index) {
                // Added under the same tag that addTab looks up on recreation.
                if (!fragment.isAdded()) {
                    transaction.add(R.id.main_container, fragment, "main_tab_" + i);
                }
                transaction.show(fragment);
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
            mTabs.get(i).setTextColor(ContextCompat.getColor(this, i == index ? R.color.main_tab_selected : R.color.main_tab_normal));
        }
        // Commits at once so isAdded is current on the next switch. Allowing state loss keeps a
        // switch after onSaveInstanceState from throwing.
        transaction.commitNowAllowingStateLoss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isFinishing()) {
            // Skipped when toLogin has already finished the activity.
            mPresenter.getMessageNumber();
        }
    }

    @Override
    public int currentSelPosition() {
        return curPosition;
    }

    @Override
    public void showMessageNumber(MessageNumberBean msgNumberBean) {
        // A null reply counts as zero, which hides the badge; a count of 5 shows "5".
        int count = msgNumberBean != null ? msgNumberBean.getHome_page() : 0;
        mHomeBadge.setText(String.valueOf(count));
        mHomeBadge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void error(String errorMsg) {
        // The badge keeps its last count.
    }

    @Override
    protected void onDestroy() {
        // Unregisters only when tabs were built, which is exactly when requireInitUIAndData made
        // the logout subscription.
        if (mTabs.size() > 0 && mPresenter != null && mPresenter.mRxManager != null) {
            mPresenter.mRxManager.mRxBus.unregister("logout_success");
        }
        super.onDestroy();
    }
}
