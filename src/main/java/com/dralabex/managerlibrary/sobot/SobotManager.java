/*
 * Wraps the Sobot customer-service SDK. initSobot sets the SDK host and registers the app key and
 * the platform-union code and secret. getBaseInfo builds an Information object, filled with the
 * current user's cached details when a cached user exists. setOrderCardInfo adds a single-item
 * order card to an Information it is given. The class keeps no fields besides its constants; every
 * other effect lands in the SDK or in the Information objects passed around.
 */
package com.dralabex.managerlibrary.sobot;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.baselibrary.utils.TimeUtil;
import com.dralabex.managerlibrary.R;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.apiUtils.SobotBaseUrl;
import com.sobot.chat.api.model.Information;
import com.sobot.chat.api.model.OrderCardContentModel;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * description: 初始化智齿sdk
 */
public class SobotManager {

    /**
     * The app key goes both into SDK initialisation and into every Information from getBaseInfo,
     * so both uses always carry the same value.
     */
    private static final String SOBOT_APP_KEY = "YOUR_SOBOT_APP_KEY";
    private static final String PLATFORM_UNION_CODE = "YOUR_PLATFORM_UNION_CODE";    //接入方标识码
    private static final String PLATFORM_SECRET_KEY = "YOUR_PLATFORM_SECRET_KEY";

    /**
     * 智齿sdk初始化
     */
    public static void initSobot(Context context, ContentResolver contentResolver) {
        // The Android ID read from system settings is passed to initSobotSDK alongside the app
        // key.
        String androidId = Settings.System.getString(contentResolver, Settings.System.ANDROID_ID);
        // The host is set before either init call, so both initialisation steps run with this
        // server already chosen.
        SobotBaseUrl.setHost("https://www.soboten.com");
        //初始化SDK
        SobotApi.initSobotSDK(context, SobotManager.SOBOT_APP_KEY, androidId);
        //初始化平台对接
        SobotApi.initPlatformUnion(context, PLATFORM_UNION_CODE, PLATFORM_SECRET_KEY);
    }

    /**
     * 基础信息
     */
    public static Information getBaseInfo() {
        Information information = new Information();
        information.setAppkey(SOBOT_APP_KEY);
        information.setShowSatisfaction(true);//是否开启评价
        information.setTitleImgId(R.drawable.sobot_title_bkg);//标题
        // User fields are filled only when a cached user exists. Otherwise the Information carries
        // just the app key, the rating flag and the title image, with no uid, name or phone.
        if (UserDataManager.getInstance().getUserCacheData() != null) {
            // The uid prefers the manager's customer id. It falls back to the value stored under
            // "customer_id" in preferences when that id is null or empty.
            information.setUid(TextUtils.isEmpty(UserDataManager.getInstance().getCustomerId()) ? SPUtils.getInstance().getString("customer_id") : UserDataManager.getInstance().getCustomerId());//用户标识
            // getNickName and getMobile may each start a background profile refresh when the
            // cached mobile or ID-card status is missing. The values read here are whatever is
            // cached right now.
            information.setUname(UserDataManager.getInstance().getNickName());
            information.setTel(UserDataManager.getInstance().getMobile());//手机号
        }
        return information;
    }

    /**
     * 设置订单卡片消息
     *
     * @param orderCode   订订单号
     * @param orderStatus 订单状态
     * @param totalFee    支付金额
     * @param goodsCount  商品总数量
     * @param createTime  创建时间
     * @param goodsName   商品名字
     * @param goodsPicUrl 商品图片
     */
    public static void setOrderCardInfo(Information information, String orderCode, String orderStatus, int totalFee, String goodsCount, String createTime, String goodsName, String goodsPicUrl) {

        // The card always carries exactly one goods entry, built from the name and picture URL.
        List<OrderCardContentModel.Goods> list = new ArrayList<OrderCardContentModel.Goods>();
        OrderCardContentModel.Goods goods = new OrderCardContentModel.Goods(goodsName, goodsPicUrl);
        list.add(goods);
        OrderCardContentModel model = new OrderCardContentModel();
        model.setOrderCode(orderCode);
        model.setOrderStatus(get_sobot_order_status(orderStatus));
        model.setTotalFee(totalFee);
        model.setGoodsCount(goodsCount);

        try {
            // createTime is parsed to a long and stored as its decimal string. On a parse failure
            // the stack trace is printed and the card continues without a create time.
            model.setCreateTime("" + TimeUtil.strToLong(createTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        model.setAutoSend(true);
        model.setGoods(list);
        //订单的卡片消息
        information.setOrderGoodsInfo(model);
        // A new SobotHyperlinkListener is registered with the SDK on every call, not only once.
        SobotApi.setHyperlinkListener(new SobotHyperlinkListener());
    }

    /**
     * 将订单状态转换为智齿订单卡片状态
     */
    private static int get_sobot_order_status(String order_status) {
        if ("1".equals(order_status)) {
            return 1;
        } else if ("2".equals(order_status)) {
            return 2;
        } else if ("3".equals(order_status)) {
            return 4;
        } else {
            return 3;
        }
    }

}
