/*
 * Describes one recommendation reward entry: the person's head image and nickname, a
 * SummaryInfoBean with two title/value pairs, and two lists of ContentArrBean title/value rows.
 * content_arr and pop_detail share the same row type, so one row layout can draw both. Every field
 * is null until set.
 */
package com.melnoria.app.businessmodule.homemodule.financial_management.bean;

import java.util.List;

public class RecommendRewardItemBean {
    private String headimgurl;
    private String nick_name;
    /**
     * Null until set. The four summary fields inside it are independent of each other.
     */
    private SummaryInfoBean summary_info;
    /**
     * Rows are kept in the order set. Nothing here sorts or filters them.
     */
    private List<ContentArrBean> content_arr;
    /**
     * Same element type as content_arr but a separate list, so changing one never changes the
     * other.
     */
    private List<ContentArrBean> pop_detail;

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public SummaryInfoBean getSummary_info() {
        return summary_info;
    }

    public void setSummary_info(SummaryInfoBean summary_info) {
        this.summary_info = summary_info;
    }

    public List<ContentArrBean> getContent_arr() {
        return content_arr;
    }

    public void setContent_arr(List<ContentArrBean> content_arr) {
        this.content_arr = content_arr;
    }

    public List<ContentArrBean> getPop_detail() {
        return pop_detail;
    }

    public void setPop_detail(List<ContentArrBean> pop_detail) {
        this.pop_detail = pop_detail;
    }

    /**
     * Two label/value pairs kept as four separate Strings. A left value can exist without its
     * title, since nothing ties them together.
     */
    public static class SummaryInfoBean {
        private String left_title;
        private String left_value;
        private String right_title;
        private String right_value;

        public String getLeft_title() {
            return left_title;
        }

        public void setLeft_title(String left_title) {
            this.left_title = left_title;
        }

        public String getLeft_value() {
            return left_value;
        }

        public void setLeft_value(String left_value) {
            this.left_value = left_value;
        }

        public String getRight_title() {
            return right_title;
        }

        public void setRight_title(String right_title) {
            this.right_title = right_title;
        }

        public String getRight_value() {
            return right_value;
        }

        public void setRight_value(String right_value) {
            this.right_value = right_value;
        }
    }

    /**
     * A generic title/value row reused by both lists of the outer class.
     */
    public static class ContentArrBean {
        private String title;
        private String value;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
