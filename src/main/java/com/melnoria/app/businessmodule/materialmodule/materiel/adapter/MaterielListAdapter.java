/*
 * Binds each IntroductionsBean to a row of item_comprehensive_materiel_list that shows only its
 * title. The activity handles clicks and reads title and url through getItem.
 */
package com.melnoria.app.businessmodule.materialmodule.materiel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.materialmodule.materiel.beans.MaterielListBean;

public class MaterielListAdapter extends BaseQuickAdapter<MaterielListBean.IntroductionsBean, BaseViewHolder> {
    public MaterielListAdapter() {
        super(R.layout.item_comprehensive_materiel_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterielListBean.IntroductionsBean item) {
        helper.setText(R.id.tv_materiel_name, item.getTitle());
    }
}
