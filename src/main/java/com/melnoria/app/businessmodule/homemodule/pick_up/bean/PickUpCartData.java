/*
 * Wraps the pick-up cart response; its items list is what PickUpCartPresenter hands to the view.
 */
package com.melnoria.app.businessmodule.homemodule.pick_up.bean;

import java.util.List;

public class PickUpCartData {

    private List<PickUpCartItemBean> items;

    public List<PickUpCartItemBean> getItems() {
        return items;
    }

    public void setItems(List<PickUpCartItemBean> items) {
        this.items = items;
    }
}
