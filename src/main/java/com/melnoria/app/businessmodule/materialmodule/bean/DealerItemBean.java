/*
 * One list entry parsed by Gson from image, title and redirect keys. It also implements
 * MultiItemEntity, so a multi-type list adapter picks its layout from getItemType.
 */
package com.melnoria.app.businessmodule.materialmodule.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

public class DealerItemBean implements MultiItemEntity {


        /**
         * Has no SerializedName and no listed key, stays 0 until setItemType is called, and must
         * be set before the adapter binds the item.
         */
        private int itemType;

        @SerializedName("img_url")
        public String imgUrl;
        @SerializedName("redirect_type")
        public String redirectType;
        @SerializedName("redirect_id")
        public String redirectId;
        @SerializedName("title")
        public String title;
        @SerializedName("sub_title")
        public String subTitle;

        @SerializedName("newbie_title")
        public String newbieTitle;
        @SerializedName("classic_title")
        public String classicTitle;
        @SerializedName("redirect_url")
        public String redirectUrl;

        public void setItemType(int itemType) {
                this.itemType = itemType;
        }

        /**
         * Returns the value last passed to setItemType, or 0 if it was never set.
         */
        @Override
        public int getItemType() {
                return itemType;
        }


}
