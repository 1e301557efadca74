/*
 * Holds a yearly income response: a default year, the first and last selectable years, a total
 * amount and a list of income values, all as strings with no format checks here.
 */
package com.melnoria.app.businessmodule.homemodule.sale_order.bean;

import java.util.List;

public class AnnualIncomeBean {
    private String default_year;
    /**
     * start_year and end_year have the same shape as MonthlyIncomeBean's start_month and
     * end_month: a range held as two strings.
     */
    private String start_year;
    private String end_year;
    private String total_amount;
    /**
     * Returned as stored; null if it was never set.
     */
    private List<String> income_list;

    public String getDefault_year() {
        return default_year;
    }

    public void setDefault_year(String default_year) {
        this.default_year = default_year;
    }

    public String getStart_year() {
        return start_year;
    }

    public void setStart_year(String start_year) {
        this.start_year = start_year;
    }

    public String getEnd_year() {
        return end_year;
    }

    public void setEnd_year(String end_year) {
        this.end_year = end_year;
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
