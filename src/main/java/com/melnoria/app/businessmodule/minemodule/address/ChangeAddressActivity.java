/*
 * Shows the user's shipping addresses in a list and lets them pick one, which is returned to the
 * caller with result code 103. The presenter reloads the list on every onResume. getAddressSuccess
 * stores the list in mPresenter.list and in the adapter, so a tapped row's position indexes that
 * list. An empty list swaps the bottom add button for an empty-state view that has its own add
 * button. The navigation bar's right button opens the address manager route, and the
 * default-address callbacks and the error-view retry all reload the list.
 */
package com.melnoria.app.businessmodule.minemodule.address;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.baselib.widget.empty.FCPageStateView;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.bean.address.AddressBean;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.middlelib.router.intercept.FCBaseIntercept;
import com.melnoria.app.R;
import com.melnoria.app.base.FCBusinessActivity;
import com.melnoria.app.businessmodule.minemodule.address.adapter.AddressAdapter;
import com.melnoria.app.businessmodule.minemodule.address.contract.ChangeAddressContract;
import com.melnoria.app.businessmodule.minemodule.address.contract.ChangeAddressPresenter;

public class ChangeAddressActivity extends FCBusinessActivity<ChangeAddressPresenter> implements ChangeAddressContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_add_addre)
    TextView tvAddAddress;
    private AddressAdapter addressAdapter;
    private FCPageStateView emptyView;
    /**
     * Caller-supplied "position" extra, -1 when absent; it is sent back unchanged with the chosen
     * address.
     */
    private int mPosition;
    /**
     * Id handed to the adapter once a non-empty list arrives. The "" default means none, and a
     * null from an absent extra is treated the same by TextUtils.isEmpty.
     */
    @Autowired(name = "address_id")
    String addressId="";

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setTitle("收货地址").setRightBtnText("管理").setRightBtnTextSize(13).setRightBtnTextColor(Color.parseColor("#666666"));
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        mPosition = getIntent().getIntExtra("position",-1);
        addressAdapter = new AddressAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(addressAdapter);
        addressAdapter.bindToRecyclerView(recyclerView);

        // The empty-state view is built once and starts hidden; getAddressSuccess and
        // baseShowError only toggle its visibility.
        emptyView = new FCPageStateView(ChangeAddressActivity.this);
        emptyView.setViewState(1,R.mipmap.flower_empty_address,"留个地址，说不定有惊喜");
        emptyView.getmStateRefreshView().setText("添加地址");
        emptyView.getmStateRefreshView().setVisibility(View.VISIBLE);
        // Its button opens the same new-address screen as tvAddAddress, and onResume reloads the
        // list on return.
        emptyView.getmStateRefreshView().setOnClickListener(v -> {
            startActivitry(AddNewAddressActivity.class, null);
        });
        emptyView.setVisibility(View.GONE);
        addressAdapter.setEmptyView(emptyView);
        addressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.rl_con){
                    // mPresenter.list is the same list given to the adapter in getAddressSuccess,
                    // so position indexes the tapped row's bean.
                    AddressBean.DataBean.ShItemsBean shItemsBean = mPresenter.list.get(position);
                    CheckBox cb_check = (CheckBox) view.findViewById(R.id.cb_check);
                    // Ticks the row's checkbox before the activity closes and leaves an already
                    // ticked box alone.
                    if (!cb_check.isChecked()){
                        cb_check.setChecked(true);
                    }
                    Intent intent = new Intent();
                    intent.putExtra("default_address",shItemsBean);
                    intent.putExtra("position",mPosition);
                    // Result code 103 carries the chosen ShItemsBean under "default_address" plus
                    // the echoed position, and finish hands it back to the starting activity.
                    setResult(103, intent);
                    finish();
                }
            }
        });
    }


    @Override
    protected void onResume() {
        // Runs on the first start and on every return to the foreground, so addresses added or
        // changed in screens opened from here show up without a manual refresh.
        mPresenter.getAddressList();
        super.onResume();
    }

    @Override
    protected void onNavigationRightClick() {
        super.onNavigationRightClick();
        ARouter.getInstance().build("/mine/address_manager").navigation(this, new FCBaseIntercept());
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_change_address;
    }

    @OnClick({R.id.tv_add_addre})
    void onClick(View view) {
        if (view.getId() == R.id.tv_add_addre) {
            startActivitry(AddNewAddressActivity.class, null);
        }
    }

    @Override
    public void getAddressSuccess(AddressBean.DataBean dataBean) {
        // Presenter and adapter share one list reference. For example, 3 items make both show and
        // index the same 3 beans, while a null or zero-length list takes the empty branch below.
        mPresenter.list = dataBean.getSh_items();
        addressAdapter.setNewData(dataBean.getSh_items());
        if (mPresenter.list!=null && mPresenter.list.size()>0){
            emptyView.setVisibility(View.GONE);
            tvAddAddress.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(addressId)){
                addressAdapter.setAddressId(addressId);
            }
        }else {
            tvAddAddress.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void changeDefaultSuccess() {
        showToast("设置默认地址成功");
        // Both outcomes reload, so the list reflects the server's current default either way.
        mPresenter.getAddressList();
    }

    @Override
    public void changeDefaultfailed() {
        showToast("设置默认地址失败");
        mPresenter.getAddressList();
    }

    @Override
    public void baseShowError() {
        super.baseShowError();
        // Keeps the empty-state view hidden so it does not cover the base error view;
        // onClickPageStateErrorView then retries the load.
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public FCPageStateView baseRefreshPageState(int stateType) {
        FCPageStateView pageStateView =  super.baseRefreshPageState(stateType);
        // Each page-state refresh offsets the view 80 dp from the bottom, converted to pixels for
        // the screen density.
        baseRefreshPageStateBottomOffset(ScreenUtils.dp2px(80));
        return pageStateView;
    }

    @Override
    public void onClickPageStateErrorView() {
        super.onClickPageStateErrorView();
        mPresenter.getAddressList();
    }
}
