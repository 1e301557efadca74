/*
 * Shows the user's saved addresses and lets them add, edit, delete or mark one as default. Each
 * time the screen resumes it asks the presenter for the list, and getAddressSuccess stores the
 * result in the presenter's list and hands it to the adapter, so row positions from click
 * callbacks index that same list. Each delete or default-change result method reloads the list, so
 * the screen redraws from fresh data instead of editing rows locally. An empty list swaps the add
 * button for an empty-state view that has its own add action.
 */
package com.melnoria.app.businessmodule.minemodule.address;

import android.content.Intent;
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
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.baselib.widget.empty.FCPageStateView;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.bean.address.AddressBean;
import com.melnoria.app.R;
import com.melnoria.app.base.ConfirmDialog;
import com.melnoria.app.base.FCBusinessActivity;
import com.melnoria.app.businessmodule.minemodule.address.adapter.ManageAddressAdapter;
import com.melnoria.app.businessmodule.minemodule.address.contract.ManageAddressContract;
import com.melnoria.app.businessmodule.minemodule.address.contract.ManageAddressPresenter;

@Route(path = "/mine/address_manager")
public class ManageAddressActivity extends FCBusinessActivity<ManageAddressPresenter> implements ManageAddressContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_add_addre)
    TextView tvAddAddress;
    ManageAddressAdapter adapter;

    private FCPageStateView emptyView;
    /**
     * 表明来自那里，值为，"" 代表直接进入管理，dealer代表经销商退货地址的选择
     */
    @Autowired(name = "form")
    String form = "";

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setTitle("地址管理");
    }

    private ConfirmDialog confirmDialog;

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_manage_address;
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        // A null or empty form keeps the title from requireSetCustomNavigationBar; only dealer
        // replaces it.
        if(!TextUtils.isEmpty(form)&&"dealer".equals(form)){
            mNavigationBar.setTitle("退货地址");
        }
        // One dialog serves every delete; each delete click replaces its listener, so confirm
        // always acts on the row clicked last.
        confirmDialog = new ConfirmDialog(mContext, "是否删除该地址？", "取消", "确定");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ManageAddressAdapter();
        recyclerView.setAdapter(adapter);
        // The empty view uses state 1 with an image and slogan, and its refresh button is
        // relabelled to open AddNewAddressActivity; it starts hidden and getAddressSuccess decides
        // when to show it.
        emptyView = new FCPageStateView(this);
        emptyView.setViewState(1, R.mipmap.flower_empty_address, "留个地址，说不定有惊喜");
        emptyView.getmStateRefreshView().setText("添加地址");
        emptyView.getmStateRefreshView().setVisibility(View.VISIBLE);
        emptyView.getmStateRefreshView().setOnClickListener(v -> {
            startActivitry(AddNewAddressActivity.class, (String[][]) null);
        });
        emptyView.setVisibility(View.GONE);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(emptyView);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_edit:
                        Intent intent = new Intent(mContext, EditAddressActivity.class);
                        // position indexes mPresenter.list, the same list given to the adapter, so
                        // it names the tapped row; changes made in EditAddressActivity show up
                        // through the reload in onResume.
                        intent.putExtra("bean", mPresenter.list.get(position));
                        startActivity(intent);
                        break;
                    case R.id.tv_delete:
                        confirmDialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                            @Override
                            public void cancel() {
                                confirmDialog.dismiss();
                            }

                            @Override
                            public void confirm() {
                                // The dialog may be confirmed after the list has reloaded and
                                // shrunk, so position is checked against the current size; out of
                                // range, nothing is deleted but the dialog still closes.
                                if (position < mPresenter.list.size()) {
                                    mPresenter.deleteAddress(mPresenter.list.get(position).getSh_id());
                                }
                                confirmDialog.dismiss();
                            }
                        });
                        confirmDialog.show();
                        break;

                    case R.id.cb_check:
                        CheckBox checkBox = (CheckBox) view;
                        // The tap may have unchecked the box, so it is forced back to checked: a
                        // click can only set the default, and the reload after the presenter
                        // answers redraws every row from sh_is_default.
                        if (!checkBox.isChecked()) {
                            checkBox.setChecked(true);
                        }
                        mPresenter.setAddressDefault(mPresenter.list.get(position).getSh_id());
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // Reloading before super.onResume also picks up addresses added or edited in the screens
        // this activity starts, once the user returns.
        mPresenter.getAddressList();
        super.onResume();
    }

    @Override
    public void getAddressSuccess(AddressBean.DataBean dataBean) {
        // Storing the list on the presenter keeps edit, delete and default clicks indexing exactly
        // the data the adapter shows; the list may be null, which the check below treats like
        // empty.
        mPresenter.list = dataBean.getSh_items();
        adapter.setNewData(dataBean.getSh_items());
        tvAddAddress.setVisibility(View.VISIBLE);
        // A non-empty list shows the add button and hides the empty view; a null or empty list
        // does the reverse, since the empty view offers its own add button.
        if (mPresenter.list != null && mPresenter.list.size() > 0) {
            emptyView.setVisibility(View.GONE);
            tvAddAddress.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            tvAddAddress.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDeleteSuccess() {
        showToast("删除地址成功");
        // Both delete outcomes reload, so after a failed delete the list still matches the server.
        mPresenter.getAddressList();
    }

    @Override
    public void showDeleteFailed() {
        showToast("删除地址失败");
        mPresenter.getAddressList();
    }

    @Override
    public void changeDefaultSuccess() {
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
        // Keeps the empty view hidden during the base error state; tapping the error view reloads
        // through onClickPageStateErrorView.
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void onClickPageStateErrorView() {
        super.onClickPageStateErrorView();
        mPresenter.getAddressList();
    }

    /**
     * ManageAddressActivity_ViewBinding wires this to tv_add_addre through a debouncing listener,
     * so the switch needs only that one case.
     */
    @OnClick(R.id.tv_add_addre)
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_addre:
                startActivitry(AddNewAddressActivity.class, (String[][]) null);
                break;
        }

    }

}
