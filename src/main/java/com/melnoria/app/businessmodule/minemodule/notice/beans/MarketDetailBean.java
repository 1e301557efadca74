/*
 * Holds a single official notice's title, creation time and content, all as text and null until
 * set.
 */
package com.melnoria.app.businessmodule.minemodule.notice.beans;

/**
 * One official notice; content is HTML.
 */
public class MarketDetailBean {

    private String title;
    /**
     * The creation time is kept as text and not parsed into a date.
     */
    private String create_at;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
