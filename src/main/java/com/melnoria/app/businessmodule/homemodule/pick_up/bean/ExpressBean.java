/*
 * Holds one shipment's tracking result as Gson builds it from JSON, with each field filled from
 * the snake_case key in its SerializedName annotation. The checkpoint history arrives as TrackBean
 * entries and the shipped item as a ProductBean. LogistPresenter passes a parsed instance straight
 * to its view.
 */
package com.melnoria.app.businessmodule.homemodule.pick_up.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExpressBean {
    @SerializedName("track_status")
    public String trackStatus;
    @SerializedName("track_status_desc")
    public String trackStatusDesc;
    @SerializedName("latest_track_data")
    public String latestTrackData;
    @SerializedName("track_list")
    public List<TrackBean> trackList;
    @SerializedName("product")
    public ProductBean product;
    @SerializedName("carrier_code")
    public String carrierCode;
    @SerializedName("track_no")
    public String trackNo;
    @SerializedName("shipment_company")
    public String shipmentCompany;
    @SerializedName("id")
    public String id;

    public class TrackBean {
        @SerializedName("time")
        public String time;
        @SerializedName("context")
        public String context;
    }

    public class ProductBean {
        @SerializedName("qty_ordered")
        public String qtyOrdered;
        @SerializedName("image")
        public String image;
        @SerializedName("price")
        public String price;
        @SerializedName("name")
        public String name;
        @SerializedName("alias_name")
        public String aliasName;
    }
}
