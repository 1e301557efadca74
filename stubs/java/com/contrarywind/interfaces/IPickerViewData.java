// Stand-in for the Android-PickerView library (not served by any registry): an item that tells the text a picker wheel shows for it.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
