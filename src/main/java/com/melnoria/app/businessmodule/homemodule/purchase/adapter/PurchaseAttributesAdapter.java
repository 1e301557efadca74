/*
 * Shows each commodity attribute as a titled row of selectable option tags and reports the chosen
 * option indexes for all rows to a listener. attrList holds one set of selected tag positions per
 * row. It is rebuilt in convert, updated by tag clicks and handed whole to
 * OnAttrItemClickListener. The listener fires on each tag click and again each time the last row
 * is bound, so it also sees the starting state, including single options that were preselected.
 */
package com.melnoria.app.businessmodule.homemodule.purchase.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.bean.goods.CommodityAttribute;
import com.dralabex.baselibrary.bean.goods.CommodityAttributeOption;
import com.melnoria.app.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PurchaseAttributesAdapter extends BaseQuickAdapter<CommodityAttribute, BaseViewHolder> {
    private OnAttrItemClickListener onAttrItemClickListener;
    /**
     * Index i holds the selected option positions of row i, and an empty set means nothing is
     * chosen in that row yet.
     */
    List<Set<Integer>> attrList = new ArrayList<>();

    public PurchaseAttributesAdapter() {
        super(R.layout.item_purchase_sku_attributes);
    }

    @Override
    protected void convert(final BaseViewHolder helper, CommodityAttribute item) {
        helper.setText(R.id.item_purchase_attributes_title, item.getLabel());
        final TagFlowLayout attrFlowLayout = (TagFlowLayout) helper.getView(R.id.item_purchase_attributes_flow);
        TagAdapter tagAdapter = new TagAdapter<CommodityAttributeOption>(item.getOptions()) {
            @Override
            public View getView(FlowLayout parent, int position, CommodityAttributeOption cao) {
                TextView view = (TextView) mLayoutInflater.inflate(R.layout.item_purchase_attributes_child, attrFlowLayout, false);
                view.setText(cao.getTitle());
                return view;
            }
        };
        // attrList is kept at one entry per row, and this row's entry is reset on every bind to
        // match the freshly bound tags. The set() calls below need an entry at this row's position.
        int bindPos = helper.getLayoutPosition();
        while (attrList.size() > getData().size()) {
            attrList.remove(attrList.size() - 1);
        }
        while (attrList.size() <= bindPos) {
            attrList.add(new HashSet<Integer>());
        }
        attrList.set(bindPos, new HashSet<Integer>());
        attrFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Replaces this row's entry with the layout's current selection, then passes the
                // whole list on, so the listener gets every row's choice and not only the row that
                // was clicked.
                attrList.set(helper.getAdapterPosition(), attrFlowLayout.getSelectedList());
                if (onAttrItemClickListener != null) {
                    onAttrItemClickListener.onAttrItemClick(attrList);
                }
                return false;
            }
        });
        attrFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {

            }
        });
        attrFlowLayout.setAdapter(tagAdapter);
        // An attribute with exactly one option is selected automatically. This runs after
        // setAdapter so that getSelectedList then returns {0} for the row's entry.
        if (item.getOptions().size() == 1) {
            tagAdapter.setSelectedList(0);
            attrList.set(helper.getLayoutPosition(), attrFlowLayout.getSelectedList());
        }
        // For example, with two attributes where only the second has a single option, binding the
        // last row reports [{}, {0}].
        if (helper.getLayoutPosition() + 1 == getItemCount() && this.onAttrItemClickListener != null) {
            this.onAttrItemClickListener.onAttrItemClick(attrList);
        }
    }

    public void setOnAttrItemClickListener(OnAttrItemClickListener onAttrItemClickListener) {
        this.onAttrItemClickListener = onAttrItemClickListener;
    }

    public interface OnAttrItemClickListener {
        void onAttrItemClick(List<Set<Integer>> attrList);
    }
}
