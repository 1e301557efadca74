/*
 * Holds one month's income response, which MonthlyIncomeFragment reads: start_month and end_month
 * bound its month picker, default_month fills an empty month label, total_amount goes to the price
 * view, and income_list goes to the grid adapter.
 */
package com.melnoria.app.businessmodule.homemodule.sale_order.bean;

import java.util.List;

public class MonthlyIncomeBean {
    private String default_month;
    /**
     * The fragment opens the picker only when both bounds are non-empty.
     */
    private String start_month;
    private String end_month;
    private String total_amount;
    /**
     * Handed to the adapter as is, together with the shown month's day count, e.g. 31 for a
     * January.
     */
    private List<String> income_list;

    public String getDefault_month() {
        return default_month;
    }

    public void setDefault_month(String default_month) {
        this.default_month = default_month;
    }

    public String getStart_month() {
        return start_month;
    }

    public void setStart_month(String start_month) {
        this.start_month = start_month;
    }

    public String getEnd_month() {
        return end_month;
    }

    public void setEnd_month(String end_month) {
        this.end_month = end_month;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public List<String> getIncome_list() {
        return income_list;
    }

    public void setIncome_list(List<String> income_list) {
        this.income_list = income_list;
    }
}
