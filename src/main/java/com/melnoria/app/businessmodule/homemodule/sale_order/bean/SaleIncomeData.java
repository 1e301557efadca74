/*
 * Holds a sales income summary: today's and total income as text, a tip string and an int flag for
 * the income statistics button, and a list of income entries.
 */
package com.melnoria.app.businessmodule.homemodule.sale_order.bean;

import java.util.List;

public class SaleIncomeData {
    private String today_income;
    private String total_income;
    private String income_statistics_btn_tip;
    /**
     * The only int field, so if never set it reads 0 rather than null; nothing here limits its
     * values.
     */
    private int income_statistics_btn;
    /**
     * Same entry type as DailyIncomeBean.OrdersBean, but one level shallower: here getList gives
     * the rows directly.
     */
    private List<SaleIncomeItemBean> list;

    public String getToday_income() {
        return today_income;
    }

    public void setToday_income(String today_income) {
        this.today_income = today_income;
    }

    public String getTotal_income() {
        return total_income;
    }

    public void setTotal_income(String total_income) {
        this.total_income = total_income;
    }

    public String getIncome_statistics_btn_tip() {
        return income_statistics_btn_tip;
    }

    public void setIncome_statistics_btn_tip(String income_statistics_btn_tip) {
        this.income_statistics_btn_tip = income_statistics_btn_tip;
    }

    public int getIncome_statistics_btn() {
        return income_statistics_btn;
    }

    public void setIncome_statistics_btn(int income_statistics_btn) {
        this.income_statistics_btn = income_statistics_btn;
    }

    public List<SaleIncomeItemBean> getList() {
        return list;
    }

    public void setList(List<SaleIncomeItemBean> list) {
        this.list = list;
    }
}
