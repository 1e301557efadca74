// Stand-in for the Sobot customer-service chat SDK (not served by any registry): an order card sent into the chat; with no chat screen here, nothing of it is kept.
package com.sobot.chat.api.model;

import java.util.List;

public class OrderCardContentModel {
    public void setOrderCode(String orderCode) { }
    public void setOrderStatus(int orderStatus) { }
    public void setTotalFee(int totalFee) { }
    public void setGoodsCount(String goodsCount) { }
    public void setCreateTime(String createTime) { }
    public void setAutoSend(boolean autoSend) { }
    public void setGoods(List<Goods> goods) { }

    public static class Goods {
        public Goods(String name, String pictureUrl) {
        }
    }
}
