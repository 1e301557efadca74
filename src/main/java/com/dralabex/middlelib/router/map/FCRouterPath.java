/*
 * Central table of ARouter path strings, used both in @Route annotations and when building a
 * navigation. ARouter takes the first path segment as the route group and loads a group's routes
 * together, so constants sharing a first segment such as /user or /message belong to one group.
 * Every value must start with a slash and have at least two segments. The values are compile-time
 * constants, so they are copied into each class that reads them, and a changed value takes effect
 * there only after that class is recompiled. NONE_PATH is the target of FCBaseIntercept.onLost and
 * the route of FCDefaultActivity.
 */
package com.dralabex.middlelib.router.map;

/**
 * 路由地址
 */
public class FCRouterPath {


    //------------------不常见界面，路由路径-----------------------
    //未找到页面
    public static final String NONE_PATH = "/notFound/index";

    //用户
    public static final String USER_LOGIN_PATH = "/user/login";
    /**
     * In the /user group with USER_LOGIN_PATH, so the routes for this page and the login page load
     * together.
     */
    public static final String USER_SIGNATURE = "/user/signature";
    /**
     * Paths are matched as exact strings, so the upper-case N in the last segment must be kept by
     * any caller that writes this path out instead of using the constant.
     */
    public static final String USER_MODIFY_NICK_NAME = "/user/modify_nickName";

    //资金管理首页
    public static final String CASH_INDEX = "/cash/index";
    //资金记录
    public static final String CASH_RECORD = "/cash/record";



    //银行卡列表
    public static final String BANK_LIST = "/bank/list";
    //新增银行卡
    public static final String BACK_ADD = "/bank/add";



    //资金
    public static final String FINANACIAL_MANAGENMENT = "/finanacial/managenment";
    /**
     * This and the next two share the /finanacial group with FINANACIAL_MANAGENMENT, and a route
     * resolves only if its annotation uses the identical first segment.
     */
    public static final String FINANACIAL_PURCHASE_RECHARGE = "/finanacial/purchase_recharge";
    /**
     * Its distinct last segment keeps this route apart from the purchase-recharge route in the
     * same group.
     */
    public static final String FINANACIAL_RECHARGE_RECORD = "/finanacial/recharge_record";
    /**
     * The last segment here is detail, singular, and only that exact string reaches the route.
     */
    public static final String FINANACIAL_DETAILS = "/finanacial/detail";

    //成就相关页面 id
    public static final String ACHIEVEMENT_DETAIL = "/achievement/detail";
    /**
     * In the /achievement group, shared with ACHIEVEMENT_DETAIL declared just above.
     */
    public static final String ACHIEVEMENT_INDEX = "/achievement/index";

    //下级列表
    public static final String MY_TEAM_LIST = "/team/team_list";
    //团队成员列表
    public static final String TEAM_MEMBER_LIST = "/team/member/list";
    //团队成员详情
    public static final String TEAM_MEMBER_DETAIL = "/team/member/detail";
    //我的素材 id
    public static final String MY_MATERIAL = "/my/material";
    //广场素材 id
    public static final String SQUARE_MATERIAL = "/square/material";
    //素材单品列表 此页面为商品素材列表和素材单品列表 现在已合并 id
    public static final String COMMODITY_MATERIALS_LIST = "/material/product/list";
    //素材详情 id
    public static final String COMMODITY_MATERIALS_DETAIL = "/material/material_detail";
    //素材单品详情 id (很奇怪 素材和素材单品 合在一起了 木有分清)
    public static final String MATERIAL_DETAIL = "/material/detail";
    //素材分类 id
    public static final String MATERIAL_CATEGORY = "/material/category";
    //素材列表汇总
    public static final String COMPREHENSIVE_MATERIEL_LIST = "/material/materiel_list";
    //素材预览三园地 id
    public static final String PREVIEW_AREA = "/preview/area";
    // 微商城购买
    public static final String PURCHASE_LIST = "/purchase/list";
    //选择订单购货地址
    public static final String PURCHASE_CART = "/purchase/cart";
    //微商城订单列表
    public static final String PURCHASE_ORDER_LIST = "/purchase/order_list";
    //账户与安全 id
    public static final String ACCOUNT_SECURITY = "/account/security";
    //搜索购买订单 id
    public static final String SEARCH_PURCHASE_ORDER_LIST = "/search/purchase/order_list";
    //订单提交 id
    public static final String ORDER_CONFIRM = "/order/confirm";
    //订单支付成功 id
    public static final String ORDER_PAY_SUCCESS = "/order/pay_success";
    //手机号列表页 id(我的售货列表中打电话给客户选择号码)
    public static final String CUSTOMER_PHONE_NUMBER = "/customer/phone";



    //订单提货
    public static final String PICK_UP_ORDER = "/pick_up/order_list";
    //物流证明
    public static final String PICK_UP_LOGISTICS = "/pick_up/logistics";
    //提货管理购物车 id
    public static final String PICK_UP_CART = "/pick_up/cart";
    //搜索提货订单  id
    public static final String SEARCH_SEARCH_UP_ORDER = "/search/pick_up/list";
    //团队下级提货库存 id
    public static final String TEAM_SUBORDINATE_STOCK = "/team/warehouse/inventory";
    //团队下级提货记录
    public static final String PURCHASE_RECORD = "/team/purchase/record";




    //搜索成员详情 id
    public static final String SEARCH_TEAM_MEMBER_DETAIL = "/search/team/member";
    //课程培训 id
    public static final String COURSE_TRAINING = "/course/training";
    //业绩统计 id
    public static final String INCOME_STATISTICS = "/income/statistics";
    //兑换记录
    public static final String EXCHANGE_RECORD = "/exchange/record";
    //积分兑换详情
    public static final String EXCHANGE_DETAIL = "/exchange/detail";
    //积分兑换
    public static final String EXCHANGE_SUCCEED = "/exchange/succeed";
    //确认兑换
    public static final String EXCHANGE_CONFIRM = "/exchange/confirm";

    //我的业绩
    public static final String SALE_INCOME = "/sale/income";
    //我的销售页面 id
    public static final String SALE_ORDER_LIST = "/sale/order_list";
    //销售订单详情
    public static final String SALE_ORDER_DETAILS = "/sale/order_detail";
    //我的售货搜索页面 id
    public static final String SEARCH_SALE_ORDER_LIST = "/search/sale/order_list";
    //实名认证
    public static final String SETTING_AUTH_PATH = "/setting/real_name_auth";

    //消息中心
    public static final String MESSAGE_CENTER = "/dealer/message/index";
    //提现进度消息列表页面 id
    public static final String MESSAGE_INCOME_LIST = "/message/income/list";
    //官方公告消息列表页面 id
    public static final String MESSAGE_NOTICE_LIST = "/message/notice/list";
    //团队提醒消息列表页面 id
    public static final String MESSAGE_REMIND_LIST = "/message/remind/list";
    // 客户资料信息页面 id
    public static final String CUSTOMER_INFO = "/customer/info";
    // 我的导师
    public static final String CUSTOMER_MENTOR = "/customer/mentor";
    //公告操作页面消息详情
    public static final String MARKET_MESSAGE_DETAIL = "/message/notice/detail";
    //管理收货地址
    public static final String MINE_ADDRESS_PATH = "/mine/address_manager";

}
