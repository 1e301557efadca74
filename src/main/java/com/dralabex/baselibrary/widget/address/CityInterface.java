package com.dralabex.baselibrary.widget.address;

/**
 * An item the AddressSelector lists; it shows the name.
 */
public interface CityInterface {
    String getName();
}
