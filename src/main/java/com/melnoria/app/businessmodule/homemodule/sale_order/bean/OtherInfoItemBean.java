/*
 * Holds one labelled row of extra order info, its label and text, plus a copyable flag that reads
 * false until set because it is a primitive boolean.
 */
package com.melnoria.app.businessmodule.homemodule.sale_order.bean;

public class OtherInfoItemBean {
    private String label;
    private String text;
    private boolean copyable;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isCopyable() {
        return copyable;
    }

    public void setCopyable(boolean copyable) {
        this.copyable = copyable;
    }
}
