/*
 * Models one points exchange as its detail view needs it: an int status with its description and
 * tip, total points, a remark and hotline, the receiver address, three button flags, labelled info
 * rows and the products. The nested types are plain holders read through getters, and products
 * reuse ExchangeConfirmBean's fields. Every object and list field stays null until set, so a
 * reader must check address, button, content_arr and products before use.
 */
package com.melnoria.app.businessmodule.minemodule.integral.beans;

import java.util.List;

/**
 * One points exchange: status, address, products, info rows and buttons (1 = shown).
 */
public class ExchangeDetailBean {

    private String id;
    /**
     * A plain int, so it reads 0 if never set.
     */
    private int status;
    private String status_desc;
    private String status_tip;
    /**
     * Kept as text like the product costs; parse it before summing or comparing.
     */
    private String total_integral;
    private String remark;
    private String service_hotline;
    private AddressBean address;
    /**
     * These flags are ints, while ExchangeRecordListBean's ButtonBean holds the same names as
     * strings, so code shared between the two views cannot compare them the same way.
     */
    private ButtonBean button;
    /**
     * Null until set, not an empty list.
     */
    private List<ContentArrBean> content_arr;
    private List<ProductsBean> products;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    public String getStatus_tip() {
        return status_tip;
    }

    public void setStatus_tip(String status_tip) {
        this.status_tip = status_tip;
    }

    public String getTotal_integral() {
        return total_integral;
    }

    public void setTotal_integral(String total_integral) {
        this.total_integral = total_integral;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getService_hotline() {
        return service_hotline;
    }

    public void setService_hotline(String service_hotline) {
        this.service_hotline = service_hotline;
    }

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public ButtonBean getButton() {
        return button;
    }

    public void setButton(ButtonBean button) {
        this.button = button;
    }

    public List<ContentArrBean> getContent_arr() {
        return content_arr;
    }

    public void setContent_arr(List<ContentArrBean> content_arr) {
        this.content_arr = content_arr;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    /**
     * Receiver name, phone and address are all text, and any of them may be null if never set.
     */
    public static class AddressBean {
        private String receiver_name;
        private String receiver_phone;
        private String receiver_address;

        public String getReceiver_name() {
            return receiver_name;
        }

        public void setReceiver_name(String receiver_name) {
            this.receiver_name = receiver_name;
        }

        public String getReceiver_phone() {
            return receiver_phone;
        }

        public void setReceiver_phone(String receiver_phone) {
            this.receiver_phone = receiver_phone;
        }

        public String getReceiver_address() {
            return receiver_address;
        }

        public void setReceiver_address(String receiver_address) {
            this.receiver_address = receiver_address;
        }
    }

    public static class ButtonBean {
        /**
         * An unset flag reads 0, which counts as hidden under the 1-means-shown rule.
         */
        private int view_express_btn;
        private int reminder_btn;
        private int confirm_received;

        public int getView_express_btn() {
            return view_express_btn;
        }

        public void setView_express_btn(int view_express_btn) {
            this.view_express_btn = view_express_btn;
        }

        public int getReminder_btn() {
            return reminder_btn;
        }

        public void setReminder_btn(int reminder_btn) {
            this.reminder_btn = reminder_btn;
        }

        public int getConfirm_received() {
            return confirm_received;
        }

        public void setConfirm_received(int confirm_received) {
            this.confirm_received = confirm_received;
        }
    }

    public static class ContentArrBean {
        private String label;
        private String text;
        /**
         * Reads false when never set.
         */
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

    /**
     * Has exactly ExchangeConfirmBean's fields; it only gives the products list its own element
     * type.
     */
    public static class ProductsBean extends ExchangeConfirmBean {
    }
}
