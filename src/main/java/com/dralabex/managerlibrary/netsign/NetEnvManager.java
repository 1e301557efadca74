package com.dralabex.managerlibrary.netsign;

/**
 * Base URLs of the API server. The environment screen changes them and saves them under
 * base_url_key, base_surl_key and base_rurl_key; the app restores the saved ones at start.
 */
public class NetEnvManager {

    public static String BASE_URL = "https://api.shop.example/";
    public static String BASE_SURL = "https://api.shop.example/";
    public static String BASE_R_URL = "https://api.shop.example/";
}
