package com.dralabex.common.config;

/**
 * App-wide settings and flags shared between modules.
 */
public class Config {

    /** Page size of the paged list calls. */
    public static final int PAGE_SIZE = 20;

    /** Income type sent by the income statistics calls. */
    public static final int INCOME_STATISTICS_TYPE = 1;

    /** Preference keys of the material-centre jump stored by the home page. */
    public static final String MATERIAL_TARGET = "material_target";
    public static final String MATERIAL_TARGET_ID = "material_target_id";

    /** Set when the update dialog shows; the automatic checks of this process stay quiet while it is set. */
    public static boolean update_app_show = false;

    /** Tester uid sent with login and bind calls; set on the environment screen. */
    public static String uid = "";

    /** Test-user cookie part (";" + text) set on the environment screen. */
    public static String XRK_TEST_USER = "";

    /** WeChat app id of the current payment, taken from the prepay reply. */
    public static String APP_ID = "";

    /** Push device id and token, filled when push registers. */
    public static String DEVICE_ID = "";
    public static String DEVICE_TOKEN = "";

    /** Whether the user is verified, as the home page last reported. */
    public static boolean IS_CERTIFICATION = false;

    /** Set when the web page sent the user to the notification settings; the web screen tells the page on return. */
    public static boolean task_notify = false;
}
