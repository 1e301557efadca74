package com.melnoria.app.businessmodule.homemodule.purchase;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.melnoria.app.BaseFragment;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.materialmodule.preview.adapter.PicturePagerAdapter;
import com.melnoria.app.businessmodule.materialmodule.preview.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pager over a product's pictures, opened through the fragment route
 * "/purchase/LookPictureFragment" and hosted by FragmentHostActivity. Arguments: urlList, the
 * picture urls; position, the one shown first; product_name, the title. It pages like the
 * material picture preview (zoomable pages, a tap closes it) and counts "2/5" below.
 */
public class LookPictureFragment extends BaseFragment {

    @BindView(R.id.look_picture_pager)
    MyViewPager lookPicturePager;
    @BindView(R.id.look_picture_num)
    TextView lookPictureNum;

    private List<String> urlList = new ArrayList<>();

    @Override
    protected int requireGetLayoutId() {
        return R.layout.fragment_look_picture;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        if (getArguments() != null && getArguments().getString("product_name") != null) {
            navigationBar.setTitle(getArguments().getString("product_name"));
        }
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        int position = 0;
        if (getArguments() != null) {
            if (getArguments().getStringArrayList("urlList") != null) {
                urlList = getArguments().getStringArrayList("urlList");
            }
            position = getArguments().getInt("position");
        }
        PicturePagerAdapter adapter = new PicturePagerAdapter(urlList, getActivity());
        adapter.setImageHeightListener(new PicturePagerAdapter.ImageViewListener() {
            @Override
            public void onTabImageView() {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        lookPicturePager.setAdapter(adapter);
        lookPicturePager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showNum(position);
            }
        });
        // ViewPager clamps this index to 0..count-1.
        lookPicturePager.setCurrentItem(position, false);
        showNum(lookPicturePager.getCurrentItem());
    }

    /**
     * "2/5" for the second of five pictures; empty when there are none.
     */
    private void showNum(int position) {
        lookPictureNum.setText(urlList.isEmpty() ? "" : new StringBuffer().append(position + 1).append("/").append(urlList.size()).toString());
    }
}
