/*
 * Shows feedback categories in a vertical list with a confirm view. The list is built locally from
 * ten numbered labels and handed to SingleCheckAdapter with replaceData.
 */
package com.melnoria.app.businessmodule.minemodule.feedback.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.baselib.activity.FCBaseActivity;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.minemodule.feedback.adapter.SingleCheckAdapter;

import java.util.ArrayList;

public class FeedbackTypeActivity extends FCBaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private   SingleCheckAdapter singleCheckAdapter;
    private ArrayList<String> mList;

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar mNavigationBar) {
        mNavigationBar.setTitle(getString(R.string.select_feedback_type));
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_feedback_type;
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {

        // mList has to exist before replaceData reads it below.
        initResourceData();

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        singleCheckAdapter=new SingleCheckAdapter();
        recyclerView.setAdapter(singleCheckAdapter);
        // The adapter starts with no data from its no-argument constructor, so this call is what
        // fills it with the ten labels.
        singleCheckAdapter.replaceData (mList);
        singleCheckAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

    }

    @OnClick(R.id.tv_determine)
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_determine:
                break;
        }

    }


    /**
     * Produces ten entries, indexes 0 to 9, each made of the same fixed prefix with its index
     * appended; for example, the fourth entry ends in 3.
     */
    private void initResourceData() {
        mList = new ArrayList<>();

        for(int i=0;i<10;i++){
            mList.add("商品相关"+i);
        }

    }
}
