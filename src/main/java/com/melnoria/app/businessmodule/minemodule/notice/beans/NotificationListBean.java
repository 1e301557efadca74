/*
 * Models a page of the official-notice list: the items, and whether more pages follow. Each item
 * has an id, title, content and creation time, all as text.
 */
package com.melnoria.app.businessmodule.minemodule.notice.beans;

import java.util.List;

/**
 * A page of official notices.
 */
public class NotificationListBean {

    /**
     * Null until set, not an empty list.
     */
    private List<ItemsBean> items;
    /**
     * Reads false when never set.
     */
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
        /**
         * Ids are text, not numbers.
         */
        private String id;
        private String title;
        private String content;
        /**
         * The creation time stays as unparsed text.
         */
        private String create_at;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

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
    }
}
