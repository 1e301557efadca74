/*
 * Gson model for a dealer home response, with nested static classes that mirror the JSON objects.
 * Each SerializedName maps a snake_case key onto a camelCase public field. Keys missing from the
 * JSON leave their fields null, so readers must null-check every nested object and list.
 * DealerItemBean is reused for both the notice list and each tool group's items.
 */
package com.melnoria.app.businessmodule.materialmodule.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Fields are public and have no setters, so Gson writes them directly and callers read them
 * directly.
 */
public class DealerBean {

        @SerializedName("shop_info")
        public ShopInfoBean shopInfo;
        @SerializedName("order_sum_info")
        public OrderSumInfoBean orderSumInfo;
        /**
         * Holds the same item type as ToolsAdvBean.items, so one item layout can serve both lists.
         */
        @SerializedName("notice_adv")
        public List<DealerItemBean> noticeAdv;
        @SerializedName("tools_adv")
        public List<ToolsAdvBean> toolsAdv;
        @SerializedName("top_text")
        public String topText;
        /**
         * Every field here is a String, including auto_order_num.
         */
        @SerializedName("auto_order_info")
        public AutoOrderInfoBean autoOrderInfo;
        @SerializedName("invite_info")
        public InviteInfoBean inviteInfo;

        public static class ShopInfoBean {
            @SerializedName("logo")
            public String logo;
            @SerializedName("name")
            public String name;
        }

        public static class OrderSumInfoBean {
            /**
             * Sums are Strings, so a JSON number such as 12 arrives as "12" and must be parsed
             * before any arithmetic.
             */
            @SerializedName("paying_order_sum")
            public String payingOrderSum;
            @SerializedName("paid_order_sum")
            public String paidOrderSum;
            @SerializedName("shipping_order_sum")
            public String shippingOrderSum;
            @SerializedName("after_sale_order_sum")
            public String afterSaleOrderSum;
        }

        public static class AutoOrderInfoBean {
            @SerializedName("left_title")
            public String leftTitle;
            @SerializedName("left_sub_title")
            public String leftSubTitle;
            @SerializedName("right_title")
            public String rightTitle;
            @SerializedName("auto_order_num")
            public String autoOrderNum;
        }

        /**
         * Groups two independent blocks, and either one can be null when its key is absent.
         */
        public static class InviteInfoBean {
            @SerializedName("invite_agent")
            public InviteAgentBean inviteAgent;
            @SerializedName("share_shop")
            public ShareShopBean shareShop;

            public static class InviteAgentBean {
                @SerializedName("img_url")
                public String imgUrl;
                @SerializedName("redirect_url")
                public String redirectUrl;
            }

            /**
             * img_url and the nested share_info block are separate keys, so one can be present
             * without the other.
             */
            public static class ShareShopBean {
                @SerializedName("img_url")
                public String imgUrl;
                @SerializedName("share_info")
                public ShareInfoBean shareInfo;

                /**
                 * All eight share values, including jump_type, are kept as raw Strings and are not
                 * checked.
                 */
                public static class ShareInfoBean {
                    @SerializedName("share_title")
                    public String shareTitle;
                    @SerializedName("share_desc")
                    public String shareDesc;
                    @SerializedName("share_url")
                    public String shareUrl;
                    @SerializedName("share_img")
                    public String shareImg;
                    @SerializedName("jump_type")
                    public String jumpType;
                    @SerializedName("path")
                    public String path;
                    @SerializedName("shop_logo")
                    public String shopLogo;
                    @SerializedName("share_qrcode")
                    public String shareQrCode;
                }
            }
        }

        /**
         * A titled group whose entries are parsed as DealerItemBean.
         */
        public static class ToolsAdvBean {

            @SerializedName("title")
            public String title;
            @SerializedName("sub_title")
            public String subTitle;
            /**
             * Null when the items key is missing, not an empty list.
             */
            @SerializedName("items")
            public List<DealerItemBean> items;
        }

}
