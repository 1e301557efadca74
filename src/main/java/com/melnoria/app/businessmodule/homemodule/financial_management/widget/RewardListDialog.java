/*
 * Bottom-sheet dialog that lists the title and value of each entry it is given. The constructor
 * stores the entries, onCreate inflates one row per entry into the container, and onStart anchors
 * the window to the bottom at full screen width. Tapping outside the dialog or the close view
 * dismisses it.
 */
package com.melnoria.app.businessmodule.homemodule.financial_management.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.Utils;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.homemodule.financial_management.bean.RecommendRewardItemBean;

import java.util.List;

public class RewardListDialog extends Dialog {
    /**
     * Rows to render. onCreate calls size() on this list, so it must be non-null by then.
     */
    private List<RecommendRewardItemBean.ContentArrBean> list;
    private Context mContext;

    public RewardListDialog(@NonNull Context context, List<RecommendRewardItemBean.ContentArrBean> list) {
        super(context, R.style.MyDialog);
        this.list = list;
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_reward_list);
        findViewById(R.id.dialog_reward_close).setOnClickListener(v -> dismiss());

        LinearLayout layout = findViewById(R.id.dialog_reward_layout);
        // Empties the container before rows are added, so only the inflated entries appear.
        layout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            RecommendRewardItemBean.ContentArrBean contentArrBean = list.get(i);
            View itemView = View.inflate(mContext, R.layout.item_reward_dialog, null);
            ((TextView) itemView.findViewById(R.id.item_reward_title)).setText(contentArrBean.getTitle());
            TextView valueTv = itemView.findViewById(R.id.item_reward_value);
            valueTv.setText(contentArrBean.getValue());
            // Only the final row's value view goes through Utils.setDin. With three entries, only
            // index 2 is passed to it.
            if (i == list.size() - 1) {
                Utils.setDin(valueTv, mContext);
            }
            layout.addView(itemView);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        Window dialogWindow = getWindow();
        // Window settings are applied on each start, with bottomShow as the animation style.
        dialogWindow.setWindowAnimations(R.style.bottomShow);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();


        dialogWindow.setGravity(Gravity.BOTTOM);
        // Full screen width combined with bottom gravity makes the dialog span the bottom edge.
        // The transparent window background lets the layout's own background show instead of the
        // dialog default.
        p.width = ScreenUtils.getScreenWidth();

        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setAttributes(p);
    }
}
