/*
 * Describes one team member's trading record: profile fields, a dealer-stock flag, consumption and
 * goal figures, and a list of orders. Consumption and goals share one shape, with three fixed
 * windows (last 7 days, last 30 days, all time). Each window holds its own counts and amounts as
 * strings, so callers read a figure by choosing a window first, for example
 * getGoals().getLast_30_days().getRetail_order_amount(). Any level can be null when unset, and
 * that includes the window objects themselves. None of these classes implement Serializable.
 */
package com.melnoria.app.businessmodule.homemodule.team.beans;

import java.util.List;

public class TransactionRecordsBean {
    private String avatar;
    private String icon;
    private String name;
    private String note_name;
    private String phone;
    private String register_time;
    private String last_login_time;
    /**
     * A primitive int, so it reads 0 when never set; the shown code gives no meaning to other
     * values.
     */
    private int show_dealer_stock_btn;
    /**
     * Consumption figures per time window; null until set, so check it before reaching a window.
     */
    private ConsumesBean consumes;
    /**
     * Goal figures per time window, with the same three windows as consumes but a richer value
     * type.
     */
    private GoalsBean goals;
    /**
     * Null rather than empty until set; entries keep whatever order the list was given in.
     */
    private List<OrdersBean> orders;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNote_name() {
        return note_name;
    }

    public void setNote_name(String note_name) {
        this.note_name = note_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRegister_time() {
        return register_time;
    }

    public void setRegister_time(String register_time) {
        this.register_time = register_time;
    }

    public String getLast_login_time() {
        return last_login_time;
    }

    public void setLast_login_time(String last_login_time) {
        this.last_login_time = last_login_time;
    }

    public int getShow_dealer_stock_btn() {
        return show_dealer_stock_btn;
    }

    public void setShow_dealer_stock_btn(int show_dealer_stock_btn) {
        this.show_dealer_stock_btn = show_dealer_stock_btn;
    }

    public ConsumesBean getConsumes() {
        return consumes;
    }

    public void setConsumes(ConsumesBean consumes) {
        this.consumes = consumes;
    }

    public GoalsBean getGoals() {
        return goals;
    }

    public void setGoals(GoalsBean goals) {
        this.goals = goals;
    }

    public List<OrdersBean> getOrders() {
        return orders;
    }

    public void setOrders(List<OrdersBean> orders) {
        this.orders = orders;
    }

    /**
     * Groups one ConsumeBean per window. The three windows are independent objects, so a missing
     * window leaves only that getter returning null.
     */
    public static class ConsumesBean {
        private ConsumeBean last_7_days;
        private ConsumeBean last_30_days;
        private ConsumeBean all;

        public ConsumeBean getLast_7_days() {
            return last_7_days;
        }

        public void setLast_7_days(ConsumeBean last_7_days) {
            this.last_7_days = last_7_days;
        }

        public ConsumeBean getLast_30_days() {
            return last_30_days;
        }

        public void setLast_30_days(ConsumeBean last_30_days) {
            this.last_30_days = last_30_days;
        }

        public ConsumeBean getAll() {
            return all;
        }

        public void setAll(ConsumeBean all) {
            this.all = all;
        }
    }

    /**
     * A pair of strings holding an order count and an order amount for one window; both must be
     * parsed before any sum or comparison.
     */
    public static class ConsumeBean {
        private String c_order_num;
        private String c_order_amount;

        public String getC_order_num() {
            return c_order_num;
        }

        public void setC_order_num(String c_order_num) {
            this.c_order_num = c_order_num;
        }

        public String getC_order_amount() {
            return c_order_amount;
        }

        public void setC_order_amount(String c_order_amount) {
            this.c_order_amount = c_order_amount;
        }
    }

    /**
     * Same three-window layout as ConsumesBean, but each window holds a GoalBean, so the two types
     * cannot be swapped even though their field names match.
     */
    public static class GoalsBean {
        private GoalBean last_7_days;
        private GoalBean last_30_days;
        private GoalBean all;

        public GoalBean getLast_7_days() {
            return last_7_days;
        }

        public void setLast_7_days(GoalBean last_7_days) {
            this.last_7_days = last_7_days;
        }

        public GoalBean getLast_30_days() {
            return last_30_days;
        }

        public void setLast_30_days(GoalBean last_30_days) {
            this.last_30_days = last_30_days;
        }

        public GoalBean getAll() {
            return all;
        }

        public void setAll(GoalBean all) {
            this.all = all;
        }
    }

    /**
     * Splits one window's figures into retail and purchase-and-sale, each as a count and an
     * amount. All four are strings and null until set.
     */
    public static class GoalBean {
        private String retail_order_num;
        private String retail_order_amount;
        private String purchaseandsale_order_num;
        private String purchaseandsale_order_amount;

        public String getRetail_order_num() {
            return retail_order_num;
        }

        public void setRetail_order_num(String retail_order_num) {
            this.retail_order_num = retail_order_num;
        }

        public String getRetail_order_amount() {
            return retail_order_amount;
        }

        public void setRetail_order_amount(String retail_order_amount) {
            this.retail_order_amount = retail_order_amount;
        }

        public String getPurchaseandsale_order_num() {
            return purchaseandsale_order_num;
        }

        public void setPurchaseandsale_order_num(String purchaseandsale_order_num) {
            this.purchaseandsale_order_num = purchaseandsale_order_num;
        }

        public String getPurchaseandsale_order_amount() {
            return purchaseandsale_order_amount;
        }

        public void setPurchaseandsale_order_amount(String purchaseandsale_order_amount) {
            this.purchaseandsale_order_amount = purchaseandsale_order_amount;
        }
    }

    /**
     * One order row: a title, a phone, an amount and a creation time, all stored as unparsed text.
     */
    public static class OrdersBean {
        private String title;
        private String phone;
        private String amount;
        private String create_at;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCreate_at() {
            return create_at;
        }

        public void setCreate_at(String create_at) {
            this.create_at = create_at;
        }
    }
}
