/*
 * Holds the route path strings for login, personal, purchase, index, material and web screens.
 * Callers name a screen by one of these constants instead of repeating the literal.
 */
package com.dralabex.managerlibrary.router;

public class ARouterPath {
    public static final String BAN_ACCOUNT_ACTIVITY = "/login/BanAccountActivity";
    public static final String LOGIN_CODE_LOGIN = "/login/CodeLoginActivity";
    /**
     * 设置新密码
     */
    public final static String SET_NEW_PED_FRAGMENT = "/login/SetNewPwdFragment";
    /**
     * 忘记密码
     */
    public final static String FORGET_PED_FRAGMENT = "/login/ForgetPwdFragment";
    /**
     * 密码登录
     */
    public final static String PWD_LOGIN_FRAGMENT = "/login/PwdLoginFragment";
    /**
     * Each value is two slash-separated segments: a group, then a page name. Values are matched as
     * exact strings, so editing one changes the route for every caller that uses the constant.
     */
    public static final String PERSONAL_UPDATE_ENVIRONMENT = "/personal/UpdateEnvironmentActivity";
    public static final String PURCHASE_PRODUCT_DETAIL_ACTIVITY = "/purchase/PurchaseProductDetailActivity";
    /**
     * 查看图片页面
     */
    public static final String LOOK_PICTURE_FRAGMENT = "/purchase/LookPictureFragment";


    //MainActivity
    public static final String MAIN_ACTIVITY = "/index/MainActivity";
    //图库
    public static final String PICTURE_MATERIAL_ACTIVITY = "/material/PictureMaterialActivity";

    public static final String MAIN_MATERIAL_FRAGMENT = "/material/MainMaterialFragment";

    public static final String WEB_ACTIVITY = "/web/BridgeActivity";
}
