// Stand-in for the Sobot customer-service chat SDK (not served by any registry): what a chat session is opened with (app key, user, order card); only the user is kept, the rest is for the vendor's chat screen, which does not exist here.
package com.sobot.chat.api.model;

public class Information {
    private String uid;
    private String uname;
    private String tel;

    public void setAppkey(String appkey) { }
    public void setShowSatisfaction(boolean showSatisfaction) { }
    public void setTitleImgId(int titleImgId) { }
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getUname() { return uname; }
    public void setUname(String uname) { this.uname = uname; }
    public String getTel() { return tel; }
    public void setTel(String tel) { this.tel = tel; }
    public void setOrderGoodsInfo(OrderCardContentModel orderGoodsInfo) { }
}
