/*
 * Holds one snapshot of home-screen account data in thirty private fields, each read and written
 * only through its own getter and setter. No setter checks or converts anything: it stores exactly
 * what it is given, null included, and the matching getter hands back that same value. A field
 * that is never set keeps the Java default. Strings, the tool list and the material-center object
 * then read as null, the ints as 0, the income as 0.0, and both booleans as false.
 */
package com.melnoria.app.businessmodule.homemodule.index.bean;

import java.util.ArrayList;

public class HomeData {

    private String customer_id;
    private String mobile;
    private String nick_name;
    private String no_medal_notice;
    private String headimgurl;
    /**
     * The role level is a bare int with no range check; an unset value reads as 0, and callers
     * cannot tell that apart from a real level 0.
     */
    private int customer_role_level;
    private String invite_code;
    private String upgrade_agent_image;
    private String upgrade_dealer_image;
    private String performance_accumulative_image;
    /**
     * Read through isIs_certification, a getter name that repeats the field's is_ prefix; renaming
     * either the field or the getter breaks callers that use the current name.
     */
    private boolean is_certification;
    /**
     * The income is a double, so decimal amounts such as 0.1 are held only approximately; round or
     * format the value before showing it instead of printing the raw number.
     */
    private double today_sale_income;
    /**
     * Both counts are plain ints with no lower bound, so a negative value passed to a setter is
     * returned unchanged.
     */
    private int wait_deal_sale_order_num;
    private int notice_num;
    /**
     * The status is free text; this class gives its values no meaning and does not restrict them.
     */
    private String status;
    private String upgrade_agent_jump_url;
    private String upgrade_dealer_jump_url;
    private String invite_url;
    private String quit_msg;
    private String member_icon;
    private String member_background;
    private String shop_criterion;
    private String invite_qr_code;
    private String gold_card_upgrade_zone_image;
    private String gold_card_upgrade_zone_jump_url;
    private String black_card_upgrade_zone_image;
    private String black_card_upgrade_zone_jump_url;
    /**
     * The nested object is stored by reference, so edits made to it through any holder are visible
     * through this getter.
     */
    private MaterialCenterBean material_center_jump;
    /**
     * An unset flag reads as false, the same as an explicit false.
     */
    private boolean show_cart;
    /**
     * Starts as null, not as an empty list, until setCommon_tools is called.
     */
    private ArrayList<CommonToolsBean> common_tools;

    public MaterialCenterBean getMaterial_center_jump() {
        return material_center_jump;
    }

    public void setMaterial_center_jump(MaterialCenterBean material_center_jump) {
        this.material_center_jump = material_center_jump;
    }

    public boolean isShow_cart() {
        return show_cart;
    }

    public void setShow_cart(boolean show_cart) {
        this.show_cart = show_cart;
    }

    public String getGold_card_upgrade_zone_image() {
        return gold_card_upgrade_zone_image;
    }

    public void setGold_card_upgrade_zone_image(String gold_card_upgrade_zone_image) {
        this.gold_card_upgrade_zone_image = gold_card_upgrade_zone_image;
    }

    public String getGold_card_upgrade_zone_jump_url() {
        return gold_card_upgrade_zone_jump_url;
    }

    public void setGold_card_upgrade_zone_jump_url(String gold_card_upgrade_zone_jump_url) {
        this.gold_card_upgrade_zone_jump_url = gold_card_upgrade_zone_jump_url;
    }

    public String getBlack_card_upgrade_zone_image() {
        return black_card_upgrade_zone_image;
    }

    public void setBlack_card_upgrade_zone_image(String black_card_upgrade_zone_image) {
        this.black_card_upgrade_zone_image = black_card_upgrade_zone_image;
    }

    public String getBlack_card_upgrade_zone_jump_url() {
        return black_card_upgrade_zone_jump_url;
    }

    public void setBlack_card_upgrade_zone_jump_url(String black_card_upgrade_zone_jump_url) {
        this.black_card_upgrade_zone_jump_url = black_card_upgrade_zone_jump_url;
    }

    public String getInvite_qr_code() {
        return invite_qr_code;
    }

    public void setInvite_qr_code(String invite_qr_code) {
        this.invite_qr_code = invite_qr_code;
    }

    public String getShop_criterion() {
        return shop_criterion;
    }

    public void setShop_criterion(String shop_criterion) {
        this.shop_criterion = shop_criterion;
    }

    public String getInvite_url() {
        return invite_url;
    }

    public void setInvite_url(String invite_url) {
        this.invite_url = invite_url;
    }

    public String getMember_background() {
        return member_background;
    }

    public void setMember_background(String member_background) {
        this.member_background = member_background;
    }

    public String getMember_icon() {
        return member_icon;
    }

    public void setMember_icon(String member_icon) {
        this.member_icon = member_icon;
    }

    public String getQuit_msg() {
        return quit_msg;
    }

    public void setQuit_msg(String quit_msg) {
        this.quit_msg = quit_msg;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getNo_medal_notice() {
        return no_medal_notice;
    }

    public void setNo_medal_notice(String no_medal_notice) {
        this.no_medal_notice = no_medal_notice;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public int getCustomer_role_level() {
        return customer_role_level;
    }

    public void setCustomer_role_level(int customer_role_level) {
        this.customer_role_level = customer_role_level;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getUpgrade_agent_image() {
        return upgrade_agent_image;
    }

    public void setUpgrade_agent_image(String upgrade_agent_image) {
        this.upgrade_agent_image = upgrade_agent_image;
    }

    public String getUpgrade_dealer_image() {
        return upgrade_dealer_image;
    }

    public void setUpgrade_dealer_image(String upgrade_dealer_image) {
        this.upgrade_dealer_image = upgrade_dealer_image;
    }

    public String getPerformance_accumulative_image() {
        return performance_accumulative_image;
    }

    public void setPerformance_accumulative_image(String performance_accumulative_image) {
        this.performance_accumulative_image = performance_accumulative_image;
    }

    /**
     * Returns the stored primitive as is; an unset field gives false, the same as an explicit
     * false.
     */
    public boolean isIs_certification() {
        return is_certification;
    }

    public void setIs_certification(boolean is_certification) {
        this.is_certification = is_certification;
    }

    /**
     * Returns the stored double unrounded; two values that should be equal may differ in their
     * last bits, so compare them with a tolerance.
     */
    public double getToday_sale_income() {
        return today_sale_income;
    }

    public void setToday_sale_income(double today_sale_income) {
        this.today_sale_income = today_sale_income;
    }

    public int getWait_deal_sale_order_num() {
        return wait_deal_sale_order_num;
    }

    public void setWait_deal_sale_order_num(int wait_deal_sale_order_num) {
        this.wait_deal_sale_order_num = wait_deal_sale_order_num;
    }

    public int getNotice_num() {
        return notice_num;
    }

    public void setNotice_num(int notice_num) {
        this.notice_num = notice_num;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUpgrade_agent_jump_url() {
        return upgrade_agent_jump_url;
    }

    public void setUpgrade_agent_jump_url(String upgrade_agent_jump_url) {
        this.upgrade_agent_jump_url = upgrade_agent_jump_url;
    }

    public String getUpgrade_dealer_jump_url() {
        return upgrade_dealer_jump_url;
    }

    public void setUpgrade_dealer_jump_url(String upgrade_dealer_jump_url) {
        this.upgrade_dealer_jump_url = upgrade_dealer_jump_url;
    }

    /**
     * Returns the stored ArrayList itself, not a copy, so adding or removing entries through the
     * result changes this HomeData for every other code that holds it.
     */
    public ArrayList<CommonToolsBean> getCommon_tools() {
        return common_tools;
    }

    /**
     * Keeps the caller's list instance, so later changes the caller makes to that list show up
     * here; passing null makes getCommon_tools return null, and code that iterates must check for
     * it.
     */
    public void setCommon_tools(ArrayList<CommonToolsBean> common_tools) {
        this.common_tools = common_tools;
    }


}
