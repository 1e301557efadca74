/*
 * Holds the summary for the message center, one count and one description for each of the three
 * categories: income, notice and remind. It is the data passed to
 * MessageCenterContract.View.showData. The int counts default to 0 and the descriptions to null
 * until the setters are called.
 */
package com.melnoria.app.businessmodule.minemodule.notice.beans;

public class MessageCenterListBean {

    /**
     * Income category: count paired with its description text.
     */
    private int income_num;
    private String income_desc;

    /**
     * Notice category: count paired with its description text.
     */
    private int notice_num;
    private String notice_desc;

    /**
     * Remind category: count paired with its description text.
     */
    private int remind_num;
    private String remind_desc;

    public int getIncome_num() {
        return income_num;
    }

    public void setIncome_num(int income_num) {
        this.income_num = income_num;
    }

    public String getIncome_desc() {
        return income_desc;
    }

    public void setIncome_desc(String income_desc) {
        this.income_desc = income_desc;
    }

    public int getNotice_num() {
        return notice_num;
    }

    public void setNotice_num(int notice_num) {
        this.notice_num = notice_num;
    }

    public String getNotice_desc() {
        return notice_desc;
    }

    public void setNotice_desc(String notice_desc) {
        this.notice_desc = notice_desc;
    }

    public int getRemind_num() {
        return remind_num;
    }

    public void setRemind_num(int remind_num) {
        this.remind_num = remind_num;
    }

    public String getRemind_desc() {
        return remind_desc;
    }

    public void setRemind_desc(String remind_desc) {
        this.remind_desc = remind_desc;
    }
}
