/*
 * Lists warehouse inventory items. Each item inherits every field and accessor of
 * PickUpCartItemBean and adds custody_qty as a string, so an item can be passed wherever a
 * PickUpCartItemBean is expected.
 */
package com.melnoria.app.businessmodule.homemodule.team.beans;

import com.melnoria.app.businessmodule.homemodule.pick_up.bean.PickUpCartItemBean;

import java.util.List;

public class WarehouseInventoryListBean {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean extends PickUpCartItemBean {
        private String custody_qty;

        public String getCustody_qty() {
            return custody_qty;
        }

        public void setCustody_qty(String custody_qty) {
            this.custody_qty = custody_qty;
        }
    }
}
