/*
 * Reuses the purchase order's fields by inheritance, so what these getters return is whatever the
 * parent class's fields hold. The inherited values can only be read through this class, while the
 * buyer values can be both read and written.
 */
package com.melnoria.app.businessmodule.homemodule.sale_order.bean;

import com.melnoria.app.businessmodule.commonmodule.bean.ProductBean;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.PurchaseOrderItemBean;

import java.util.List;

/**
 * The order of a sale or pick-up list entry: the purchase list's order plus the buyer fields,
 * with accessors for what the lists read.
 */
public class OrderBean extends PurchaseOrderItemBean.OrderBean {
    /**
     * These four fields are the only state this class adds; each is null until set.
     */
    private String mobile;
    private String buyer_customer_id;
    private String buyer_name;
    private String buyer_headimage;

    /**
     * The inherited fields get no setters here, so only code that fills the parent's fields can
     * change them.
     */
    public String getId() {
        return id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getCreate_at() {
        return create_at;
    }

    public String getStatus_label() {
        return status_label;
    }

    public String getProduct_num() {
        return product_num;
    }

    public String getSubtotal() {
        return subtotal;
    }

    /**
     * Returns the inherited list itself, so a caller editing it changes this order too.
     */
    public List<ProductBean> getProducts() {
        return products;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBuyer_customer_id() {
        return buyer_customer_id;
    }

    public void setBuyer_customer_id(String buyer_customer_id) {
        this.buyer_customer_id = buyer_customer_id;
    }

    public String getBuyer_name() {
        return buyer_name;
    }

    public void setBuyer_name(String buyer_name) {
        this.buyer_name = buyer_name;
    }

    public String getBuyer_headimage() {
        return buyer_headimage;
    }

    public void setBuyer_headimage(String buyer_headimage) {
        this.buyer_headimage = buyer_headimage;
    }
}
