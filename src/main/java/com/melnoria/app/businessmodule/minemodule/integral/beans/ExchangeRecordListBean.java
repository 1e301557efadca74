/*
 * Models one page of the points-exchange record list: the rows, plus has_more, which tells whether
 * another page follows. Each row carries an id, order number, creation time, status description,
 * product count, total points, its button flags and its products. Every scalar value is text, and
 * products reuse ExchangeConfirmBean just as in the detail bean.
 */
package com.melnoria.app.businessmodule.minemodule.integral.beans;

import java.util.List;

/**
 * A page of points exchanges; the button flags are "1" when shown.
 */
public class ExchangeRecordListBean {

    /**
     * Null until set rather than empty, so check it before iterating.
     */
    private List<ListBean> list;
    /**
     * Reads false when never set, which means no further page.
     */
    private boolean has_more;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    public static class ListBean {
        private String id;
        private String order_no;
        /**
         * The creation time stays as text and is not parsed.
         */
        private String create_at;
        private String status_desc;
        /**
         * The product count is text, not an int, so parse it before use.
         */
        private String product_num;
        private String total_integral;
        private ButtonBean button;
        private List<ProductsBean> products;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getCreate_at() {
            return create_at;
        }

        public void setCreate_at(String create_at) {
            this.create_at = create_at;
        }

        public String getStatus_desc() {
            return status_desc;
        }

        public void setStatus_desc(String status_desc) {
            this.status_desc = status_desc;
        }

        public String getProduct_num() {
            return product_num;
        }

        public void setProduct_num(String product_num) {
            this.product_num = product_num;
        }

        public String getTotal_integral() {
            return total_integral;
        }

        public void setTotal_integral(String total_integral) {
            this.total_integral = total_integral;
        }

        public ButtonBean getButton() {
            return button;
        }

        public void setButton(ButtonBean button) {
            this.button = button;
        }

        public List<ProductsBean> getProducts() {
            return products;
        }

        public void setProducts(List<ProductsBean> products) {
            this.products = products;
        }

        /**
         * Unlike ExchangeDetailBean.ButtonBean, these flags are strings. Comparing with
         * "1".equals(flag) lets a null flag count as hidden instead of throwing.
         */
        public static class ButtonBean {
            private String view_express_btn;
            private String reminder_btn;
            private String confirm_received;

            public String getView_express_btn() {
                return view_express_btn;
            }

            public void setView_express_btn(String view_express_btn) {
                this.view_express_btn = view_express_btn;
            }

            public String getReminder_btn() {
                return reminder_btn;
            }

            public void setReminder_btn(String reminder_btn) {
                this.reminder_btn = reminder_btn;
            }

            public String getConfirm_received() {
                return confirm_received;
            }

            public void setConfirm_received(String confirm_received) {
                this.confirm_received = confirm_received;
            }
        }

        /**
         * Same fields as ExchangeConfirmBean; a separate nested type only for the products list.
         */
        public static class ProductsBean extends ExchangeConfirmBean {
        }
    }
}
