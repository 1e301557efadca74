/*
 * A bottom-sheet dialog that hosts an AddressSelector for choosing province, then city, then
 * county. Tapping an item at level 0 or 1 asks the listener for the next level with grade "4" or
 * "5". Tapping at level 2 reports the final choice. Lists passed to setCities are cached by the
 * grade of their first item, so going back to a tab shows its list again without a new request.
 * setCities needs addressSelector, which exists only after the first show() has run onCreate.
 */
package com.melnoria.app.businessmodule.minemodule.address;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.dralabex.baselibrary.bean.address.City;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.widget.address.AddressSelector;
import com.dralabex.baselibrary.widget.address.CityInterface;
import com.dralabex.baselibrary.widget.address.OnItemClickListener;
import com.melnoria.app.R;

import java.util.ArrayList;

public class AddressSelectDialog extends Dialog  {
    AddressSelector addressSelector;
    /**
     * Last list received for each grade; each stays null until a list of that grade arrives.
     */
    private ArrayList<City> provinceList ;
    private ArrayList<City> cityList ;
    private ArrayList<City> countyList ;
    public OnSelectListener onSelectListener;

    public AddressSelectDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_address);
        addressSelector = (AddressSelector) findViewById(R.id.address);
        addressSelector.setLineColor(Color.parseColor("#212121"));
        addressSelector.setTextSelectedColor(Color.parseColor("#212121"));
        addressSelector.setListTextSelectedColor(Color.parseColor("#212121"));
        addressSelector.setGrayLineColor(Color.parseColor("#ffffff"));
        addressSelector.setTextEmptyColor(Color.parseColor("#666666"));
        addressSelector.setListTextNormalColor(Color.parseColor("#666666"));
        addressSelector.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(AddressSelector selector, CityInterface city, int position) {
                // The position is handled as the level being picked: 0 province, 1 city, 2 county.
                switch (position){
                    case 0:
                        // Grade "4" tells the caller the list it requests next is the cities of
                        // this province.
                        if (onSelectListener != null)
                            onSelectListener.onSelect("4",((City) city).getCityId(),((City) city).getName());
                        break;
                    case 1:
                        if (onSelectListener != null)
                            onSelectListener.onSelect("5",((City) city).getCityId(),((City) city).getName());
                        break;
                    case 2:
                        // Only the county level ends the selection, passing that item's id and
                        // name.
                        if (onSelectListener != null)
                            onSelectListener.onSelected(((City) city).getCityId(),((City) city).getName());
                        break;
                }
            }
        });
        addressSelector.setOnTabSelectedListener(new AddressSelector.OnTabSelectedListener() {
            @Override
            public void onTabSelected(AddressSelector selector, AddressSelector.Tab tab) {
                // Switching tabs shows the cached list for that level, which is null if it was
                // never loaded.
                switch (tab.getIndex()){
                    case 0:
                        selector.setCities(provinceList);
                        break;
                    case 1:
                        selector.setCities(cityList);
                        break;
                    case 2:
                        selector.setCities(countyList);
                        break;
                }
            }

            @Override
            public void onTabReselected(AddressSelector selector, AddressSelector.Tab tab) {

            }
        });
        ((ImageView) findViewById(R.id.iv_close)).setOnClickListener(view -> dismiss());
    }

    public void setCities(ArrayList<City> cities) {
        // The grade is read from the first item only. A null or empty list caches nothing but is
        // still passed to the selector.
        if (cities != null && cities.size() >0 && "3".equals(cities.get(0).getGrade())){
            provinceList = cities;
        }
        if (cities != null && cities.size() >0 && "4".equals(cities.get(0).getGrade())){
            cityList = cities;
        }
        if (cities != null && cities.size() >0 && "5".equals(cities.get(0).getGrade())){
            countyList = cities;
        }
        addressSelector.setCities(cities);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener{
        void onSelected(String id, String address);
        void onSelect(String positon, String id, String address);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window dialogWindow = getWindow();
        // Full screen width, pinned to the bottom, 60% of screen height (a 2000 px screen gives
        // 1200 px), with a transparent window background.
        dialogWindow.setWindowAnimations(R.style.bottomShow);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        layoutParams.width = ScreenUtils.getScreenWidth();
        layoutParams.height = (int) (ScreenUtils.getScreenHeight() * 0.6f);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setAttributes(layoutParams);
    }
}
