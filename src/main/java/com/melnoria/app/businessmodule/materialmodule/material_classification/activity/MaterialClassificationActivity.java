/*
 * Shows one material category: a header with icon, title and description, and below it a tab strip
 * with one fragment page per subcategory. The route extras typeName and moduleId are injected
 * before setup. typeName titles the navigation bar, and moduleId goes both into the presenter
 * request and into each page fragment. requireInitUIAndData asks the presenter for page 1, and the
 * presenter answers through showData, which fills the header and builds the pager, or through
 * failureData.
 */
package com.melnoria.app.businessmodule.materialmodule.material_classification.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dralabex.baselib.activity.FCBaseActivity;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.materialmodule.material_classification.beans.ClassificationListBean;
import com.melnoria.app.businessmodule.materialmodule.material_classification.contract.MaterialClassificationContract;
import com.melnoria.app.businessmodule.materialmodule.material_classification.contract.MaterialClassificationPresenter;
import com.melnoria.app.businessmodule.materialmodule.material_classification.fragment.MaterialClassificationFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/material/category")
public class MaterialClassificationActivity extends FCBaseActivity<MaterialClassificationPresenter> implements MaterialClassificationContract.View {

    @BindView(R.id.iv_classification_image)
    ImageView ivClassificationImage;
    @BindView(R.id.tv_classification_name)
    TextView tvClassificationName;
    @BindView(R.id.tv_classification_content)
    TextView tvClassificationContent;
    @BindView(R.id.material_tabLayout)
    SlidingTabLayout materialTabLayout;
    @BindView(R.id.material_viewpager)
    ViewPager materialViewPage;
    @BindView(R.id.emptyView)
    View emptyView;
    @Autowired(name = "type_name")
    String typeName;
    @Autowired(name = "module_id")
    String moduleId;

    private MyPagerAdapter mAdapter;
    /**
     * Page fragments, indexed in step with mListTab; MyPagerAdapter reads its count and pages from
     * this list, so the list must be created in requireInitUIAndData before any showData call.
     */
    private ArrayList<Fragment> mFragments;
    private List<ClassificationListBean.CategoriesBean> tabs;
    private ArrayList<String> mListTab;  //tab tablayout的名称

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setTitle(typeName);
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_material_classification;
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        mFragments = new ArrayList<>();
        refreshData(1);
    }

    @Override
    public void showData(ClassificationListBean bean) {
        if (bean != null) {
            GlideUtil.displayImage(mContext, bean.getIcon(), ivClassificationImage, R.mipmap.flower_placeholder);
            tvClassificationName.setText(bean.getTitle());
            tvClassificationContent.setText(bean.getDescription());
        }
        // An empty category list shows emptyView instead of tabs, and a null bean does the same;
        // the header above is filled only when bean is non-null.
        if (bean != null && bean.getCategories().size() > 0) {
            emptyView.setVisibility(View.GONE);
            mListTab = new ArrayList<>();
            tabs = bean.getCategories();
            // The adapter is set before the loop fills mFragments and mListTab, and setViewPager
            // is then given the titles and fragments; for example, three categories give three
            // tabs at positions 0 to 2.
            mAdapter = new MyPagerAdapter(getSupportFragmentManager());
            materialViewPage.setAdapter(mAdapter);
            for (int i = 0; i < tabs.size(); i++) {
                mListTab.add(tabs.get(i).getTitle());
                // Each fragment is built from its index, its category bean and the moduleId from
                // the route.
                mFragments.add(MaterialClassificationFragment.newInstance(i, tabs.get(i), moduleId));
            }
            materialTabLayout.setViewPager(materialViewPage, mListTab.toArray(new String[0]), this, mFragments);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateResult(boolean isSuccess) {

    }

    @Override
    public void failureData() {

    }

    /**
     * Requests the given page with the loader shown, an empty category id and the routed moduleId.
     */
    public void refreshData(int page) {
        mPresenter.getData(true, page, "", moduleId);
    }

    /**
     * Serves pages straight from mFragments and titles from mListTab, so both lists must hold the
     * same number of entries.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mListTab.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
