/*
 * Binds each AchievementDetailItemBean to one item_achievement_record row, and BaseQuickAdapter
 * calls convert for each bound position. The title and creation time are shown as given, the
 * subtotal is formatted as a price, and the subtitle joins the mobile and the status text.
 */
package com.melnoria.app.businessmodule.homemodule.achievement.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.utils.Utils;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.homemodule.achievement.bean.AchievementDetailItemBean;

import java.math.BigDecimal;

public class AchievementRecordAdapter extends BaseQuickAdapter<AchievementDetailItemBean, BaseViewHolder> {

    public AchievementRecordAdapter() {
        super(R.layout.item_achievement_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, AchievementDetailItemBean item) {
        // The subtotal string must parse as a decimal, or the BigDecimal constructor throws, and a
        // null mobile makes the StringBuffer constructor throw. The mobile and status text are
        // joined with no separator, so "138" and "done" show as "138done".
        helper.setText(R.id.item_achievement_record_title, item.getTitle())
                .setText(R.id.item_achievement_record_time, item.getCreate_at())
                .setText(R.id.item_achievement_record_total, new StringBuffer("订单金额:¥ ")
                        .append(Utils.decimalFormat(new BigDecimal(item.getSubtotal()))).toString())
                .setText(R.id.item_achievement_record_subtitle, new StringBuffer(item.getMobile())
                        .append(item.getStatus_text())
                        .toString());
    }
}
