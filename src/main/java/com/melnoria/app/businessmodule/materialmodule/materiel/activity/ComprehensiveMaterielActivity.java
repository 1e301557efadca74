/*
 * Shows the list of comprehensive materials and opens a preview for the tapped one. On setup the
 * activity asks its presenter for data, and the presenter answers through showData, which fills
 * the list adapter. Tapping a row routes to "/preview/area" with that row's title and url as
 * extras. When the error page is tapped, the same load runs again.
 */
package com.melnoria.app.businessmodule.materialmodule.materiel.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.baselib.activity.FCBaseActivity;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.materialmodule.materiel.adapter.MaterielListAdapter;
import com.melnoria.app.businessmodule.materialmodule.materiel.beans.MaterielListBean;
import com.melnoria.app.businessmodule.materialmodule.materiel.contract.ComprehensiveMaterielContract;
import com.melnoria.app.businessmodule.materialmodule.materiel.contract.ComprehensiveMaterielPresenter;

/**
 * 综合物料
 */
@Route(path = "/material/materiel_list")
public class ComprehensiveMaterielActivity extends FCBaseActivity<ComprehensiveMaterielPresenter> implements
        ComprehensiveMaterielContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private MaterielListAdapter materielListAdapter;

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar
                .setTitle(getString(R.string.comprehensive_materiel));
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_comprehensive_materiel;
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        // Passing true makes the presenter show the full-page loader and, on failure, switch the
        // page to the network error state.
        mPresenter.getData(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        materielListAdapter = new MaterielListAdapter();
        recyclerView.setAdapter(materielListAdapter);
        materielListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both extras come from the item at the tapped position, and PreviewAreaActivity's
                // injector reads them back into its url and name fields.
                ARouter.getInstance().build("/preview/area")
                        .withString("name", materielListAdapter.getItem(position).getTitle())
                        .withString("url", materielListAdapter.getItem(position).getUrl()).navigation();
            }
        });

    }

    @Override
    public void onClickPageStateErrorView() {
        super.onClickPageStateErrorView();
        // The retry uses true as well, so the loading and error page states behave as they did on
        // the first load.
        mPresenter.getData(true);
    }

    @Override
    public void showData(MaterielListBean bean) {
        // replaceData swaps in the whole introductions list, so a retry replaces rows rather than
        // adding to them.
        materielListAdapter.replaceData(bean.getIntroductions());
    }

}
