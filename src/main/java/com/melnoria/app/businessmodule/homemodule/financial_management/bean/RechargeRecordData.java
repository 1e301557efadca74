/*
 * Holds one page of recharge records: totals of waiting and successful recharges as Strings, the
 * page's list and a has_more flag. The totals are set separately from the list and are not
 * computed from it.
 */
package com.melnoria.app.businessmodule.homemodule.financial_management.bean;

import java.util.List;

public class RechargeRecordData {
    private String wait_total;
    private String success_total;
    private List<RechargeRecordBean> list;
    /**
     * A primitive boolean, so it reads false until set and is never null.
     */
    private boolean has_more;

    public String getWait_total() {
        return wait_total;
    }

    public void setWait_total(String wait_total) {
        this.wait_total = wait_total;
    }

    public String getSuccess_total() {
        return success_total;
    }

    public void setSuccess_total(String success_total) {
        this.success_total = success_total;
    }

    public List<RechargeRecordBean> getList() {
        return list;
    }

    public void setList(List<RechargeRecordBean> list) {
        this.list = list;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }
}
