// Stand-in for the Sobot customer-service chat SDK (not served by any registry): what a chat session is opened with (app key, user, order card).
package com.sobot.chat.api.model;

public class Information {
    private String appkey;
    private boolean showSatisfaction;
    private int titleImgId;
    private String uid;
    private String uname;
    private String tel;
    private OrderCardContentModel orderGoodsInfo;

    public String getAppkey() { return appkey; }
    public void setAppkey(String appkey) { this.appkey = appkey; }
    public boolean isShowSatisfaction() { return showSatisfaction; }
    public void setShowSatisfaction(boolean showSatisfaction) { this.showSatisfaction = showSatisfaction; }
    public int getTitleImgId() { return titleImgId; }
    public void setTitleImgId(int titleImgId) { this.titleImgId = titleImgId; }
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getUname() { return uname; }
    public void setUname(String uname) { this.uname = uname; }
    public String getTel() { return tel; }
    public void setTel(String tel) { this.tel = tel; }
    public OrderCardContentModel getOrderGoodsInfo() { return orderGoodsInfo; }
    public void setOrderGoodsInfo(OrderCardContentModel orderGoodsInfo) { this.orderGoodsInfo = orderGoodsInfo; }
}
