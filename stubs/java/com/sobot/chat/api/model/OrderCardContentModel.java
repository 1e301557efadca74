// Stand-in for the Sobot customer-service chat SDK (not served by any registry): an order card sent into the chat.
package com.sobot.chat.api.model;

import java.util.List;

public class OrderCardContentModel {
    private String orderCode;
    private int orderStatus;
    private int totalFee;
    private String goodsCount;
    private String createTime;
    private boolean autoSend;
    private List<Goods> goods;

    public String getOrderCode() { return orderCode; }
    public void setOrderCode(String orderCode) { this.orderCode = orderCode; }
    public int getOrderStatus() { return orderStatus; }
    public void setOrderStatus(int orderStatus) { this.orderStatus = orderStatus; }
    public int getTotalFee() { return totalFee; }
    public void setTotalFee(int totalFee) { this.totalFee = totalFee; }
    public String getGoodsCount() { return goodsCount; }
    public void setGoodsCount(String goodsCount) { this.goodsCount = goodsCount; }
    public String getCreateTime() { return createTime; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }
    public boolean isAutoSend() { return autoSend; }
    public void setAutoSend(boolean autoSend) { this.autoSend = autoSend; }
    public List<Goods> getGoods() { return goods; }
    public void setGoods(List<Goods> goods) { this.goods = goods; }

    public static class Goods {
        private final String name;
        private final String pictureUrl;

        public Goods(String name, String pictureUrl) {
            this.name = name;
            this.pictureUrl = pictureUrl;
        }

        public String getName() { return name; }
        public String getPictureUrl() { return pictureUrl; }
    }
}
