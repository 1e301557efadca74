/*
 * Holds a date-range income response: a default start and end date, the current start and end
 * date, a total amount, and the income entries wrapped one level deep in OrdersBean. Dates and
 * amount are plain strings, and nothing here checks their format or order.
 */
package com.melnoria.app.businessmodule.homemodule.sale_order.bean;

import java.util.List;

public class DailyIncomeBean {
    private String default_start_date;
    private String default_end_date;
    /**
     * Held apart from the default pair; nothing here keeps the two pairs in step.
     */
    private String start_date;
    private String end_date;
    private String total_amount;
    private OrdersBean orders;

    public String getDefault_start_date() {
        return default_start_date;
    }

    public void setDefault_start_date(String default_start_date) {
        this.default_start_date = default_start_date;
    }

    public String getDefault_end_date() {
        return default_end_date;
    }

    public void setDefault_end_date(String default_end_date) {
        this.default_end_date = default_end_date;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public OrdersBean getOrders() {
        return orders;
    }

    public void setOrders(OrdersBean orders) {
        this.orders = orders;
    }

    /**
     * Reaching the rows takes two calls, getOrders().getList(), and either may return null if that
     * level was never set.
     */
    public static class OrdersBean {
        private List<SaleIncomeItemBean> list;

        public List<SaleIncomeItemBean> getList() {
            return list;
        }

        public void setList(List<SaleIncomeItemBean> list) {
            this.list = list;
        }
    }
}
