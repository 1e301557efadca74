package com.melnoria.app.testing;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.Map;

import stubserver.ApiServer;
import stubserver.Store;
import stubserver.WeChatRoutes;

/**
 * The test side of the stand-in API server (stubs/server): one server per JVM, reached by the app
 * only through its own environment preferences, plus the login, SMS outbox and WeChat consent that
 * a test plays the part of.
 */
public final class StubServer {
    /** The preference file of SPUtils. */
    private static final String SP_FILE = "fc_sp";
    private static ApiServer server;

    private StubServer() {
    }

    public static synchronized ApiServer get() {
        if (server == null) {
            try {
                server = ApiServer.start();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return server;
    }

    /** Forgets every change, session and SMS: back to the seed data. */
    public static void reset() {
        get().store.reset();
    }

    /** Stores the server's address as the environment screen does (and as WeChat's API host); App.onCreate reads it back. */
    public static void useIn(Context context) {
        String url = get().baseUrl();
        prefs(context).edit().putString("base_url_key", url).putString("base_surl_key", url)
                .putString("base_rurl_key", url).putString("base_wxurl_key", url).commit();
    }

    /** Signs the seeded user with this mobile in on the server and stores id and token as a login does. */
    public static String loginAs(Context context, String mobile) {
        Store store = get().store;
        synchronized (store) {
            Map<String, Object> user = store.user("mobile", mobile);
            if (user == null) throw new IllegalArgumentException("no user with mobile " + mobile);
            String id = Store.str(user, "customer_id");
            prefs(context).edit().putString("customer_id", id).putString("customer_token", store.login(user)).commit();
            return id;
        }
    }

    /** The latest code the SMS gateway sent to this mobile, or null. */
    public static String smsCode(String mobile) {
        List<Map<String, Object>> outbox = smsOutbox();
        for (int i = outbox.size() - 1; i >= 0; i--) {
            if (mobile.equals(outbox.get(i).get("mobile"))) return (String) outbox.get(i).get("code");
        }
        return null;
    }

    /** Every SMS sent: mobile, type, code, content, time, used. */
    public static List<Map<String, Object>> smsOutbox() {
        return get().store.outbox();
    }

    /** The code the WeChat app would hand WXEntryActivity after the user of this seeded account agrees. */
    public static String weChatCode(String openid) {
        return WeChatRoutes.authCode(get().store, openid);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(SP_FILE, Context.MODE_PRIVATE);
    }
}
