/*
 * Holds one page of income balance data: the total and available amounts, a forbid tip text, the
 * page's items and a has_more flag telling whether another page exists. Amounts are Strings kept
 * as given, and nothing here derives has_more from the list.
 */
package com.melnoria.app.businessmodule.homemodule.financial_management.bean;

import java.util.List;

public class IncomeBalanceData {
    private String amount;
    private String available_balance;
    private String forbid_tip;
    /**
     * May be null when unset. Callers adding it to an adapter should treat null as empty.
     */
    private List<IncomeBalanceItemBean> list;
    /**
     * Defaults to false, so an object whose flag was never set reads as the last page.
     */
    private boolean has_more;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAvailable_balance() {
        return available_balance;
    }

    public void setAvailable_balance(String available_balance) {
        this.available_balance = available_balance;
    }

    public String getForbid_tip() {
        return forbid_tip;
    }

    public void setForbid_tip(String forbid_tip) {
        this.forbid_tip = forbid_tip;
    }

    public List<IncomeBalanceItemBean> getList() {
        return list;
    }

    public void setList(List<IncomeBalanceItemBean> list) {
        this.list = list;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }
}
