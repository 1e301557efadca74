/*
 * Shows a read-only list of the user fields cached in UserDataManager as "key:value" rows.
 * requireInitUIAndData fills userCacheBeanList once with ten fixed entries, then gives that same
 * list to UserCheckAdapter, which renders each bean into an item_user_cache row. The list is built
 * only at setup, so changes made in UserDataManager later do not appear until the screen is opened
 * again.
 */
package com.melnoria.app.businessmodule.commonmodule;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.melnoria.app.R;
import com.melnoria.app.base.FCBusinessActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看用户信息的缓存 仅为测试用
 */
public class UserCheckCacheTestActivity extends FCBusinessActivity {

    @BindView(R.id.user_list_view)
    RecyclerView mRecyclerView;

    private UserCheckAdapter mUserCheckAdapter;
    /**
     * The same instance is handed to the adapter, so this list is the adapter's data.
     */
    private List<UserCacheBean> userCacheBeanList = new ArrayList<>();

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar fcNavigationBar) {
        fcNavigationBar.setTitle(getString(R.string.view_user_cache));
    }

    @Override
    protected void requireInitUIAndData(Bundle state) {


        // Filled before the adapter is created, so the first layout already has all rows.
        fetchUserCacheData();
        mUserCheckAdapter = new UserCheckAdapter(R.layout.item_user_cache, userCacheBeanList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mUserCheckAdapter);

    }

    private void fetchUserCacheData() {
        // Each value comes directly from a UserDataManager getter. The order of the adds is the
        // row order.
        userCacheBeanList.add(new UserCacheBean("customer_id", UserDataManager.getInstance().getCustomerId()));
        userCacheBeanList.add(new UserCacheBean("mobile", UserDataManager.getInstance().getMobile()));
        userCacheBeanList.add(new UserCacheBean("nick_name", UserDataManager.getInstance().getNickName()));
        userCacheBeanList.add(new UserCacheBean("headimgurl", UserDataManager.getInstance().getHeadImgUrl()));
        userCacheBeanList.add(new UserCacheBean("customer_role_level", UserDataManager.getInstance().getRoleLevel()));
        userCacheBeanList.add(new UserCacheBean("invite_code", UserDataManager.getInstance().getInviteCode()));
        // isAgent returns a boolean, so it is stored as the string "1" or "0" to fit the String
        // value.
        if (UserDataManager.getInstance().isAgent()) {
            userCacheBeanList.add(new UserCacheBean("is_agent", "1"));
        } else {
            userCacheBeanList.add(new UserCacheBean("is_agent", "0"));
        }
        userCacheBeanList.add(new UserCacheBean("idcard_real_name", UserDataManager.getInstance().getIdCardRealName()));
        userCacheBeanList.add(new UserCacheBean("idcard_id_number", UserDataManager.getInstance().getIdCardNo()));
        userCacheBeanList.add(new UserCacheBean("check_idcard_message", UserDataManager.getInstance().getIdCardMessage()));

    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_user_check_cache_test;
    }

    public static class UserCheckAdapter extends BaseQuickAdapter<UserCacheBean, BaseViewHolder> {

        public UserCheckAdapter(int layoutResId, @Nullable List<UserCacheBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, UserCacheBean item) {
            TextView cacheKeyTv = helper.getView(R.id.user_cache_key);
            TextView cacheValueTv = helper.getView(R.id.user_cache_value);
            cacheKeyTv.setText(item.getKey() + ":");
            cacheValueTv.setText(item.getValue());
        }
    }

    /**
     * Holds one key/value pair for a single row.
     */
    public static class UserCacheBean {

        public UserCacheBean(String key, String value) {
            this.key = key;
            this.value = value;
        }

        String key;
        String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
