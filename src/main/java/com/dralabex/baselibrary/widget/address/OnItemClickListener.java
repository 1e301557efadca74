package com.dralabex.baselibrary.widget.address;

public interface OnItemClickListener {
    /**
     * @param tabIndex the level the item was picked on: 0 province, 1 city, 2 district
     */
    void itemClick(AddressSelector selector, CityInterface city, int tabIndex);
}
