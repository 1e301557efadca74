/*
 * Shows a full-width dialog at the bottom of the screen for paying a freight price with Alipay or
 * WeChat, using the same layout as the order payment dialog. onCreate inflates the layout, binds
 * the views, shows the given price, and reveals the row for each ConfirmPaymentsBean whose payment
 * id is "1" or "2". It also wires the two checkboxes so that checking one unchecks the other. The
 * pay button passes the chosen id to the OnPayListener, so setOnPayListener must be called before
 * the user can tap it. onStart sets the window's position, width and background each time the
 * dialog is shown.
 */
package com.melnoria.app.businessmodule.commonmodule.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.Utils;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.ConfirmPaymentsBean;

import java.util.List;

/**
 * Describe:选择支付方式
 */
public class PickUpPaymentDialog extends Dialog {

    /**
     * Created in onCreate; it stays null until the dialog is first shown.
     */
    private ViewHolder holder;
    private OnPayListener onPayListener;
    /**
     * Starts true, so with an empty list a checked Alipay box passes the pay check; a non-empty
     * list enables Alipay only by an entry with id "1". WeChat is enabled only by an entry with id "2".
     */
    private boolean zhbUse = true;
    private boolean wxUse = false;
    private Context context;
    /**
     * Must be non-null, because onCreate calls size() on it before checking anything else.
     */
    List<ConfirmPaymentsBean> dataBean;
    /**
     * Shown unchanged as the amount to pay.
     */
    private String mFreightPrice;

    public PickUpPaymentDialog(@NonNull Context context, List<ConfirmPaymentsBean> dataBean, String freightPrice) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.dataBean = dataBean;
        this.mFreightPrice = freightPrice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_method);
        // The decor view holds the content set just above, so setContentView has to come first or
        // the required view lookups throw.
        holder = new ViewHolder(getWindow().getDecorView());
        Utils.setDin(holder.tvPriceUnit, context);
        holder.tvPriceSum.setText(mFreightPrice);
        // Alipay starts selected; the pay check below still rejects it if no entry enables it.
        holder.checkBoxZfb.setChecked(true);
        // An empty list skips this block, so zhbUse stays true, wxUse stays false and both rows
        // keep their layout visibility.
        if (dataBean.size() > 0) {
            zhbUse = false;
            List<ConfirmPaymentsBean> sh_payment_module = dataBean;
            for (ConfirmPaymentsBean bean : sh_payment_module){
                // Calling equals on the literal keeps a null payment id from throwing.
                if ("1".equals(bean.getPaymentId())){
                    zhbUse = true;
                    holder.rlAlipay.setVisibility(View.VISIBLE);
                }
                if ("2".equals(bean.getPaymentId())){
                    wxUse = true;
                    holder.wxPay.setVisibility(View.VISIBLE);
                }
            }
            // The size counts entries, not distinct ids. For example, a list with ids "1" and "2"
            // shows both rows, sets both flags and shows the divider.
            if (sh_payment_module.size() == 2){
                holder.viewPayLine.setVisibility(View.VISIBLE);
                // A CheckBox holds a single change listener, so the pair set after this block
                // replaces these two.
                holder.checkBoxZfb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked){
                            holder.checkBoxWx.setChecked(false);
                        }
                    }
                });

                holder.checkBoxWx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked){
                            holder.checkBoxZfb.setChecked(false);
                        }
                    }
                });
            }else if (sh_payment_module.size() == 1){
                // A single entry hides the divider; a list of three or more entries leaves it as
                // the layout defines it.
                holder.viewPayLine.setVisibility(View.GONE);
            }
        }

        // Checking one box unchecks the other, but unchecking does nothing, so both boxes can end
        // up clear.
        holder.checkBoxZfb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    holder.checkBoxWx.setChecked(false);
                }
            }
        });

        holder.checkBoxWx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    holder.checkBoxZfb.setChecked(false);
                }
            }
        });
        holder.tvPayNow.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // && binds tighter than ||, so a box counts only if its flag is set. With only id
                // "2", the pre-checked Alipay box fails this test and the toast shows until the
                // user checks WeChat, which unchecks Alipay and leads to wxPrePay("2").
                if (zhbUse && holder.checkBoxZfb.isChecked() || wxUse && holder.checkBoxWx.isChecked()){
                    if (holder.checkBoxZfb.isChecked()){
                        // The ids passed here are the same ones the entry loop tests for.
                        onPayListener.zfbPrePay("1");
                    }else if (holder.checkBoxWx.isChecked()){
                        onPayListener.wxPrePay("2");
                    }
                }else {
                    showToast("请选择一种付款方式");
                }
            }
        });
        holder.rlBack.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // Going back dismisses the dialog without notifying the listener.
                dismiss();
            }
        });
    }

    public void setOnPayListener(OnPayListener onPayListener) {
        this.onPayListener = onPayListener;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        // Runs each time the dialog starts; bottom gravity, screen width and a transparent
        // background together lay the dialog out as a full-width bottom panel.
        window.setWindowAnimations(R.style.bottomShow);
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        params.width = ScreenUtils.getScreenWidth();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // params is the window's attribute object edited in place, and setAttributes applies the
        // new width.
        window.setAttributes(params);
    }

    public void showToast(String str){
        Toast.makeText(context,str,Toast.LENGTH_SHORT).show();
    }

    /**
     * zfbPrePay receives "1" and wxPrePay receives "2" from the pay button.
     */
    public interface OnPayListener{
        void zfbPrePay(String payId);
        void wxPrePay(String payId);
    }

    /**
     * Its fields are filled by the bind call in the constructor, so every id must exist in
     * dialog_pay_method.
     */
    static class ViewHolder {
        @BindView(R.id.rl_back)RelativeLayout rlBack;
        @BindView(R.id.checkBox_zfb)CheckBox checkBoxZfb;
        @BindView(R.id.checkBox_wx)CheckBox checkBoxWx;
        @BindView(R.id.tv_price_unit)TextView tvPriceUnit;
        @BindView(R.id.tv_price_sum)TextView tvPriceSum;
        @BindView(R.id.tv_pay_now)TextView tvPayNow;
        @BindView(R.id.rl_alipay)RelativeLayout rlAlipay;
        @BindView(R.id.rl_wxpay)RelativeLayout wxPay;
        @BindView(R.id.view_pay_line)View viewPayLine;//两种方式时显示

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
