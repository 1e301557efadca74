/*
 * Shows a two-column grid menu of finance pages. A tap opens FinanacialDetailsActivity through the
 * "/finanacial/detail" route with the matching page_type. Two name/icon pairs always appear, and
 * two more are added when level is above 5. initResourceData builds names and icons as parallel
 * lists and must run before the adapter is created, since the adapter takes the icon list in its
 * constructor.
 */
package com.melnoria.app.businessmodule.homemodule.financial_management.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.activity.FCBaseActivity;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.homemodule.financial_management.adapter.FinanacialManagementAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/finanacial/managenment")
public class FinanacialManagementActivity extends FCBaseActivity {

    /**
     * For example, level 6 gives four entries, while level 5 or a missing extra (0) gives two.
     */
    @Autowired(name = "level")
    int level;


    @BindView(R.id.finanacial_management_recycler)
    RecyclerView recyclerView;

    /**
     * Entry i of names belongs with entry i of icons, since both lists grow under the same level
     * test in the same order.
     */
    private List<String> names;
    private List<Integer> icons;
    private FinanacialManagementAdapter managementAdapter;


    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_finanacial_management;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setTitle("财务管理");
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {

        initResourceData();


        // Icons go in through the constructor and names later through setNewData, so both lists
        // must already be filled here.
        managementAdapter = new FinanacialManagementAdapter(icons);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each cell gets a 12dp left and top offset; right and bottom stay at zero.
                outRect.left = ScreenUtils.dp2px(12);
                outRect.top = ScreenUtils.dp2px(12);
            }
        });

        // Matched on the shown name rather than the position, so each entry opens its own page id.
        // A name with no branch does nothing.
        managementAdapter.setOnItemClickListener(((adapter, view, position) -> {
            String name = managementAdapter.getData().get(position);
            if ("收入余额".equals(name)) {
                ARouter.getInstance().build("/finanacial/detail").withInt("page_type", FinanacialDetailsActivity.INCOME_BALANCE_FRAGMENT).navigation();
            } else if ("推荐奖励".equals(name)) {
                ARouter.getInstance().build("/finanacial/detail").withInt("page_type", FinanacialDetailsActivity.RECOMMEND_REWARD_FRAGMENT).navigation();
            } else if ("采购款".equals(name)) {
                ARouter.getInstance().build("/finanacial/detail").withInt("page_type", FinanacialDetailsActivity.PURCHASE_MONEY_FRAGMENT).navigation();
            } else if ("保证金".equals(name)) {
                ARouter.getInstance().build("/finanacial/detail").withInt("page_type", FinanacialDetailsActivity.DEPOSIT_FRAGMENT).navigation();
            }
        }));

        // The adapter is attached to the recycler first, then given the names to show.
        managementAdapter.bindToRecyclerView(recyclerView);
        managementAdapter.setNewData(names);


    }

    private void initResourceData() {
        names = new ArrayList<>();
        names.add("收入余额");
        names.add("推荐奖励");

        // Only level 6 and above adds the purchase and deposit entries.
        if (level > 5) {
            names.add("采购款");
            names.add("保证金");
        }

        icons = new ArrayList<>();
        icons.add(R.mipmap.flower_finanacial_income);
        icons.add(R.mipmap.flower_finanacial_reward);

        if (level > 5) {
            icons.add(R.mipmap.flower_finanacial_purchase);
            icons.add(R.mipmap.flower_finanacial_deposit);
        }


    }
}
