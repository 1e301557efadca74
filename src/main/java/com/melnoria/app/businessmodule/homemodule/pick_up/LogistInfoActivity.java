/*
 * Shows the logistics tracking page for one shipment. The injected order id, tracking number and
 * business type are sent to the presenter once on start, and the presenter answers through
 * getTrackDetail with an ExpressBean. That callback fills the header texts, keeps the tracking
 * number for the copy button, and builds one timeline row per tracking entry, or shows the empty
 * panel when there are none.
 */
package com.melnoria.app.businessmodule.homemodule.pick_up;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dralabex.baselib.activity.FCBaseActivity;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.homemodule.pick_up.bean.ExpressBean;
import com.melnoria.app.businessmodule.homemodule.pick_up.contract.LogistContract;
import com.melnoria.app.businessmodule.homemodule.pick_up.contract.LogistPresenter;

@Route(path = "/pick_up/logistics")
public class LogistInfoActivity extends FCBaseActivity<LogistPresenter> implements LogistContract.View {
    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setTitle("查看物流");
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_logist_info;
    }

    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.ll_list)
    LinearLayout llList;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.tv_copy)
    TextView tvCopy;

    @Autowired(name = "order_id")
    String orderId;
    @Autowired(name = "track_no")
    String trackNo;//物流单号
    @Autowired(name = "biz_type")
    String bizType;

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {

        // Relies on the three fields having been injected from the intent beforehand; a missing
        // extra is passed on as null.
        mPresenter.getTrackDetail(orderId, trackNo, bizType);
    }

    /**
     * Holds the last tracking number received so the copy button can place it on the clipboard; it
     * keeps its initial value until getTrackDetail has run.
     */
    String tracker_num = "";
    String tracker_company = "";

    @OnClick({R.id.tv_copy})
    void onClick(View v) {
        // Copies tracker_num, so a tap before any tracking detail arrives puts the initial value
        // on the clipboard.
        if (v.getId() == R.id.tv_copy) {
            //获取剪贴板管理器：
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText(null, tracker_num);
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            showToast("已复制到粘贴板");
        }
    }

    @Override
    public void getTrackDetail(ExpressBean expressBean) {
        tracker_num = expressBean.trackNo;
        tracker_company = expressBean.shipmentCompany;

        // A null or empty company shows the label alone; formatting a null with %s would otherwise
        // append the text null.
        if (TextUtils.isEmpty(expressBean.shipmentCompany)) {
            tvCompany.setText("物流公司：");
        } else {
            tvCompany.setText(String.format("%s%s", "物流公司：", expressBean.shipmentCompany));
        }
        tvState.setText(expressBean.trackStatusDesc);

        if (TextUtils.isEmpty(expressBean.trackNo)) {
            tvNo.setText("物流单号：");
        } else {
            tvNo.setText(String.format("%s%s", "物流单号：", expressBean.trackNo));
        }

        // A null or empty track list shows the empty panel instead of the list and skips row
        // building entirely.
        if (expressBean.trackList == null || expressBean.trackList.size() < 1) {
            llList.setVisibility(View.GONE);
            rlEmpty.setVisibility(View.VISIBLE);
            return;
        }
        // Rows are appended to llList in list order, so the entry at index 0 sits at the top of
        // the timeline.
        for (int i = 0; i < expressBean.trackList.size(); i++) {
            ExpressBean.TrackBean trackBean = expressBean.trackList.get(i);
            View inflate = View.inflate(mContext, R.layout.item_wuliu, null);

            View v_top = inflate.findViewById(R.id.v_top);
            View v_bottom = inflate.findViewById(R.id.v_bottom);
            View v_short_bottom = inflate.findViewById(R.id.v_short_bottom);
            View v_long_bottom = inflate.findViewById(R.id.v_long_bottom);
            ImageView iv_tag = inflate.findViewById(R.id.iv_tag);
            TextView tv_desc = inflate.findViewById(R.id.tv_desc);
            TextView tv_start_time = inflate.findViewById(R.id.tv_start_time);

            // Styling depends on position: the first row hides its upper connector and gets the
            // larger 26 dp marker, the last hides its lower connector, greys its texts and
            // switches to the short bottom line, and every other row only greys its texts. With
            // three entries, row 0 is the highlighted head, row 1 grey, row 2 grey with the short
            // end line; with a single entry only the first-row branch applies.
            if (i == 0) {
                v_top.setVisibility(View.INVISIBLE);
                iv_tag.setImageResource(R.mipmap.img1_shouhou);
                // The cast requires the marker's parent in item_wuliu to be a LinearLayout; the
                // size goes through dp2px so it scales with screen density.
                LinearLayout.LayoutParams ivParams = (LinearLayout.LayoutParams) iv_tag.getLayoutParams();
                ivParams.width = ScreenUtils.dp2px(26);
                ivParams.height = ScreenUtils.dp2px(26);
                iv_tag.setLayoutParams(ivParams);
            } else if (i == expressBean.trackList.size() - 1) {
                v_bottom.setVisibility(View.INVISIBLE);
                iv_tag.setImageResource(R.mipmap.img3_shouhou);
                v_short_bottom.setVisibility(View.VISIBLE);
                tv_desc.setTextColor(0xFF999999);
                tv_start_time.setTextColor(0xFF999999);
                v_long_bottom.setVisibility(View.INVISIBLE);
            } else {
                tv_desc.setTextColor(0xFF999999);
                tv_start_time.setTextColor(0xFF999999);
            }

            tv_desc.setText(trackBean.context);
            tv_start_time.setText(trackBean.time);


            llList.addView(inflate);

        }
    }
}
