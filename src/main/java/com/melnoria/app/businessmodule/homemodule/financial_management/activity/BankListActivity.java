/*
 * Shows the user's bank cards, lets the user pick one, and returns the picked card to the caller
 * as the "bank_card" result extra. Cards arrive through showData. It appends a blank trailing item
 * that acts as an "add card" row, records the index of the preselected card, and reveals the
 * confirm button. Tapping that last row, or the empty-state button, opens the add-card route for a
 * result, and a successful return reloads the list. The chosen card id is kept in the adapter and
 * the matching index in position, and confirm reads both.
 */
package com.melnoria.app.businessmodule.homemodule.financial_management.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.activity.FCBaseActivity;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.homemodule.financial_management.adapter.BankListAdapter;
import com.melnoria.app.businessmodule.homemodule.financial_management.bean.BankCardBean;
import com.melnoria.app.businessmodule.homemodule.financial_management.contract.BankListContract;
import com.melnoria.app.businessmodule.homemodule.financial_management.contract.BankListPresenter;

import java.io.Serializable;
import java.util.List;

@Route(path = "/bank/list")
public class BankListActivity extends FCBaseActivity<BankListPresenter> implements BankListContract.View {
    @BindView(R.id.bank_list_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.bank_list_confirm)
    TextView bankListConfirm;
    /**
     * Only this value's emptiness matters below. TextUtils.isEmpty treats null and "" the same
     * way, so an absent extra means nothing is preselected.
     */
    @Autowired(name = "bank_card_id")
    String bankCardId = "";
    private BankListAdapter bankListAdapter;
    private View emptyView;
    /**
     * This index is what confirm returns: the tapped card, or the card marked by bank_card_id.
     */
    private int position = 0;
    /**
     * Both add-card entry points share this code so onActivityResult can recognise what they
     * return.
     */
    private static final int REQUEST_CODE = 1;

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setTitle("银行卡列表");
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        recyclerView.setPadding(0, 0, 0, ScreenUtils.dp2px(12));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 4dp above every row, the first one included.
                outRect.top = ScreenUtils.dp2px(4);
            }
        });
        bankListAdapter = new BankListAdapter();
        emptyView = View.inflate(getActivity(), R.layout.view_base_state, null);
        ImageView stateImg = emptyView.findViewById(R.id.empty_img);
        stateImg.setImageResource(R.mipmap.flower_empty_bank);
        TextView stateDesc = emptyView.findViewById(R.id.empty_desc);
        stateDesc.setText("购物怎能没有银行卡");
        TextView addBtn = emptyView.findViewById(R.id.empty_btn);
        addBtn.setText("添加银行卡");
        addBtn.setVisibility(View.VISIBLE);
        addBtn.setOnClickListener(v -> {
            ARouter.getInstance().build("/bank/add").navigation(this, REQUEST_CODE);
        });
        emptyView.setVisibility(View.VISIBLE);
        // Confirm starts hidden. showData shows it only when at least one card exists.
        bankListConfirm.setVisibility(View.GONE);
        // The adapter shows this view while it has no rows, for example after showData clears the
        // data.
        bankListAdapter.setEmptyView(emptyView);
        bankListAdapter.bindToRecyclerView(recyclerView);
        bankListAdapter.setOnItemClickListener((adapter, view, clickedPosition) -> {
            // The last row is the blank BankCardBean appended in showData, so tapping it opens
            // add-card rather than selecting. For example, with 2 cards there are 3 rows, and
            // tapping index 2 navigates.
            if (clickedPosition == bankListAdapter.getData().size() - 1) {//最后一项
                ARouter.getInstance().build("/bank/add").navigation(this, REQUEST_CODE);
            } else {//选择银行卡
                position = clickedPosition;
                // The adapter keeps the selected card's certificate id, and the tapped index goes
                // into position so confirm returns that same card.
                bankListAdapter.setBankCardId(bankListAdapter.getData().get(clickedPosition).bankcardCertId);
            }
        });
        // Preselects the passed-in card. Its index is resolved in showData once the data arrives.
        if (!TextUtils.isEmpty(bankCardId)){
            bankListAdapter.setBankCardId(bankCardId);
        }

        bankListConfirm.setOnClickListener(v -> {
            // Position defaults to 0, so it can't show whether anything was chosen. The empty
            // adapter id is the real test.
            if (TextUtils.isEmpty(bankListAdapter.getBankCardId())) {
                showToast("请选择银行卡");
            } else {
                //返回参数
                Intent intent = new Intent();
                // The cast selects the Serializable overload of putExtra.
                intent.putExtra("bank_card", (Serializable)bankListAdapter.getData().get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mPresenter.getData();
    }

    @Override
    public void showData(List<BankCardBean> data) {
        if (data != null && data.size() > 0) {
            // Keeps the index of the last matching card and leaves position unchanged if none
            // matches. For example, with cards A and B and B's id selected, position becomes 1.
            for (int i = 0; i < data.size(); i++) if (bankListAdapter.getBankCardId().equals(data.get(i).bankcardCertId)) position = i;
            // The blank row is appended after the search, so it always ends up last, where the
            // item click treats it as add-card.
            data.add(new BankCardBean());//添加末尾
            bankListAdapter.setNewData(data);
            bankListConfirm.setVisibility(View.VISIBLE);
        } else {
            // The list is cleared in place and then notified, so the empty view appears and
            // confirm is hidden again.
            bankListAdapter.getData().clear();
            bankListAdapter.notifyDataSetChanged();
            bankListConfirm.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only after a successful add. A cancelled add leaves the list as it was.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            mPresenter.getData();
        }
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_bank_list;
    }
}
