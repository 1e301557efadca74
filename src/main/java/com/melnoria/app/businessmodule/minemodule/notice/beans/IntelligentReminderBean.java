package com.melnoria.app.businessmodule.minemodule.notice.beans;

import java.util.List;

/**
 * A page of team reminders; relation_type 1 or 2 points at an order (relation_val), 3 at the ledger.
 */
public class IntelligentReminderBean {

    private List<ItemsBean> items;
    private boolean has_more;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    public static class ItemsBean {
        private String content;
        private String create_at;
        private int relation_type;
        private String relation_val;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreate_at() {
            return create_at;
        }

        public void setCreate_at(String create_at) {
            this.create_at = create_at;
        }

        public int getRelation_type() {
            return relation_type;
        }

        public void setRelation_type(int relation_type) {
            this.relation_type = relation_type;
        }

        public String getRelation_val() {
            return relation_val;
        }

        public void setRelation_val(String relation_val) {
            this.relation_val = relation_val;
        }
    }
}
