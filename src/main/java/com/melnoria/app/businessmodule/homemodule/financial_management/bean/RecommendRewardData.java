/*
 * Holds one page of recommendation rewards: an amount String, the page's items and a has_more
 * flag, each set and read directly.
 */
package com.melnoria.app.businessmodule.homemodule.financial_management.bean;

import java.util.List;

public class RecommendRewardData {
    private String amount;
    private List<RecommendRewardItemBean> list;
    /**
     * Defaults to false, so an unset flag ends paging.
     */
    private boolean has_more;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public List<RecommendRewardItemBean> getList() {
        return list;
    }

    public void setList(List<RecommendRewardItemBean> list) {
        this.list = list;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }
}
