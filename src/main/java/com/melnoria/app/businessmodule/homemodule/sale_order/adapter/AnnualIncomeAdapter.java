/*
 * Feeds a RecyclerView of numbered month cells from a list of amount strings. refreshData sets the
 * cell count, the amounts and a year. Each bind then shows an amount with a dollar-sign format, or
 * greys out a cell past the end of the list. It highlights the cell for today's month only when
 * the given year equals the current year. Cells are labelled by their position, so cell 0 reads
 * 01.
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
 * 年度收益
 */
public class AnnualIncomeAdapter extends RecyclerView.Adapter<AnnualIncomeAdapter.ViewHolder> {

    private Activity activity;
    private int monthCount;
    private List<String> list;
    private String mCurrentYear;

    public AnnualIncomeAdapter(Activity activity) {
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
        // Holders stay out of the recycle pool because the highlight and grey styles set below are
        // never reset, so a reused cell would keep them at another position.
        holder.setIsRecyclable(false);
        Utils.setDin(holder.tvMoney,activity);
        // The row count comes from monthCount, not from the list. Slots past the end of the list are
        // drawn greyed with the line shown and no amount.
        if (position < list.size()){
            String s = list.get(position);
            holder.tvMoney.setText(activity.getString(R.string.text_dollar_sign, s));
            if (!TextUtils.isEmpty(mCurrentYear)){
                // The highlight needs a year passed to refreshData and that year matching today's;
                // a past year shows no highlight.
                String currentYear = Helper.getCurrentYear();
                if (currentYear.equals(mCurrentYear)) {
                    // Integer.valueOf parses the month string, so a current month of 3 highlights
                    // position 2, the third cell.
                    Integer currentMonth = Integer.valueOf(Helper.getMonth());
                    if (currentMonth == position+1) {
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
        // The two-digit label comes from the position: position 0 gives 01, position 11 gives 12.
        holder.tvMonth.setText(String.format("%02d", position+1));
    }

    @Override
    public int getItemCount() {
        return monthCount;
    }

    /**
     * monthCount is 0 until this runs, so no row binds while list is still null.
     */
    public void refreshData(int monthCount, List<String> list,String year){
        this.monthCount = monthCount;
        this.list = list;
        // The year is kept as given; an empty or null year turns the current-month highlight off.
        this.mCurrentYear = year;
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
