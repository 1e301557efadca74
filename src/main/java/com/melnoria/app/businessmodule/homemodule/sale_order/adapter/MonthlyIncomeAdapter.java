/*
 * Feeds a RecyclerView of numbered day cells from a list of amount strings, in the same way as the
 * yearly cells but by day. refreshData sets the number of cells, the amounts and a month value.
 * Each bind shows an amount or, past the list's end, a greyed cell. It highlights today's day only
 * when the given month equals Helper.getCurrentMonth().
 */
package com.melnoria.app.businessmodule.homemodule.sale_order.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralabex.baselibrary.utils.Utils;
import com.melnoria.app.R;
import com.melnoria.app.utils.Helper;

import java.util.List;

/**
 * 每月收益
 */
public class MonthlyIncomeAdapter extends RecyclerView.Adapter<MonthlyIncomeAdapter.ViewHolder> {

    private Activity activity;
    private int maxDay;
    private List<String> list;
    private String mCurrentTime;

    public MonthlyIncomeAdapter(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_monthly_income, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Kept out of recycling because the styles below are only ever set, never cleared, and
        // would otherwise carry over to other days.
        holder.setIsRecyclable(false);
        Utils.setDin(holder.tvMoney,activity);
        // maxDay can exceed the list: 31 cells with 12 amounts leaves days 13 to 31 greyed with
        // the line shown.
        if (position < list.size()){
            String s = list.get(position);
            holder.tvMoney.setText(activity.getString(R.string.text_dollar_sign, s));
            if (!TextUtils.isEmpty(mCurrentTime)){
                String currentMonth = Helper.getCurrentMonth();
                if (currentMonth.equals(mCurrentTime)) {
                    // A current day of 5 matches position 4, the fifth cell.
                    Integer currentDay = Integer.valueOf(Helper.getCurrentDay());
                    if (currentDay == position+1) {
                        holder.mMonthLayout.setBackground(activity.getResources().getDrawable(R.drawable.shape_dea034_round_3));
                        holder.tvMonth.setBackground(activity.getResources().getDrawable(R.drawable.bg_month_dot));
                        holder.tvMonth.setTextColor(Color.parseColor("#BA9966"));
                    }
                }
            }
        } else {
            holder.tvMonth.setTextColor(Color.parseColor("#CCCCCC"));
            holder.tvLine.setVisibility(View.VISIBLE);
            holder.mMonthLayout.setBackground(activity.getResources().getDrawable(R.drawable.shape_cccccc_round_3));
        }
        // The day label is the zero-padded position plus one: position 8 gives 09.
        holder.tvMonth.setText(String.format("%02d", position+1));
    }

    @Override
    public int getItemCount() {
        return maxDay;
    }

    /**
     * maxDay is 0 before the first call, so no cell binds against a null list; an empty
     * currentMonth disables the highlight.
     */
    public void refreshData(int maxDay, List<String> list,String currentMonth){
        this.maxDay = maxDay;
        this.list = list;
        this.mCurrentTime = currentMonth;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout mMonthLayout;
        private TextView tvMonth, tvMoney, tvLine;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvMonth = itemView.findViewById(R.id.tv_month);
            tvMoney = itemView.findViewById(R.id.tv_money);
            mMonthLayout = itemView.findViewById(R.id.mMonthLayout);
            tvLine = itemView.findViewById(R.id.tv_line);
        }
    }
}
