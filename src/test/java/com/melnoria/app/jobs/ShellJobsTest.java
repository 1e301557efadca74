/*
 * Drives the app shell end to end under Robolectric: deep links, a tapped push, the web page's
 * script bridge, the user cache, the customer service chat, the environment screen, the not-found
 * and offline pages, crash logging, and a sweep over every ARouter route. Each test begins from
 * Screens.freshProcess, and most then go through mainAs, which stores consent, logs a dealer in on
 * StubServer, launches and waits for MainActivity. The tests check results through the screen
 * reported as opened next, the views it shows, toasts, and keys read back through SPUtils. The
 * route sweep reads ARouter's generated root and group tables and fills required extras through
 * withCallersArgs. It gathers every failing path into one list, so a single run reports all of
 * them.
 */
package com.melnoria.app.jobs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;
import com.alibaba.sdk.android.push.MessageReceiver;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.common.config.Config;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.dralabex.middlelib.router.intercept.FCBaseIntercept;
import com.dralabex.middlelib.router.nofound.FCDefaultActivity;
import com.melnoria.app.MainActivity;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.commonmodule.UserCheckCacheTestActivity;
import com.melnoria.app.businessmodule.coursemodule.training.TrainingDetailActivity;
import com.melnoria.app.businessmodule.homemodule.sale_order.SaleOrderDetailsActivity;
import com.melnoria.app.businessmodule.homemodule.team.beans.TeamListBean;
import com.melnoria.app.businessmodule.minemodule.integral.activity.ExchangeRecordActivity;
import com.melnoria.app.modules.alipush.PushPopupActivity;
import com.melnoria.app.modules.bridge.BridgeActivity;
import com.melnoria.app.testing.Screens;
import com.melnoria.app.testing.ShadowARouterClassUtils;
import com.melnoria.app.testing.StubServer;
import com.melnoria.app.testing.Toasts;
import com.melnoria.app.testing.Waits;
import com.google.gson.Gson;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.model.Information;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import wendu.dsbridge.DWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** App-shell jobs S3-S5, S8-S12 and the route table, from a started app against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {
    @Before
    public void setUp() {
        // Runs before every test, so no test depends on what an earlier one left behind in stored
        // settings or app state.
        Screens.freshProcess();
    }

    /** A dealer who consented and logged in before, at the main screen. */
    private static MainActivity mainAs(String mobile) {
        // Consent is stored under the same key ShellStartTest uses. With it set, the start shows
        // no privacy dialog, as laterStartAsksNoConsentAndOpensLoginOrMainByToken checks.
        SPUtils.getInstance().put("app_privacy_update_5.1.5", true);
        // The login happens before the launch so that the start finds a session and opens
        // MainActivity rather than QuickLoginActivity.
        StubServer.loginAs(Screens.app(), mobile);
        Screens.launch();
        // The cast throws ClassCastException if the start lands anywhere else, for example on the
        // login screen when the login did not take.
        return (MainActivity) Screens.awaitNext();
    }

    private static String text(Activity a, int id) {
        // Throws NullPointerException if the id is not in the activity's layout, and
        // ClassCastException if the view is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void s3DeepLinkOpensItsPageAndAnUnknownOneTheMainScreen() {
        mainAs("13800000001");
        // the system hands a link of the manifest's scheme and host to SchemeFilterActivity
        Screens.start(new Intent(Intent.ACTION_VIEW, Uri.parse("melnoria://app/course/training?id=2")));
        // The screen the link led to is read back as the next one opened; the link's id=2 query
        // picks the training.
        Activity course = Screens.next();
        assertTrue(course instanceof TrainingDetailActivity);
        // This waits rather than asserting at once, because the title fills in only after the page
        // has loaded its data.
        Waits.until(() -> text(course, R.id.tv_training_name).equals("朋友圈素材怎么发"));
        // the screen reads the link as its data
        Screens.start(new Intent(Intent.ACTION_VIEW, Uri.parse("melnoria://app/sale/order_detail?order_no=PO202405060001")));
        Activity detail = Screens.next();
        assertTrue(detail instanceof SaleOrderDetailsActivity);
        // The order number in the link's query selects the order whose status text is expected
        // here.
        Waits.until(() -> "待付款".equals(text(detail, R.id.order_details_status_tv)));

        // No route matches this path, so the test expects the link to fall back to the main screen
        // instead of failing.
        Screens.start(new Intent(Intent.ACTION_VIEW, Uri.parse("melnoria://app/nowhere/page")));
        assertTrue(Screens.next() instanceof MainActivity);
    }

    @Test
    public void s4TappedPushOpensItsTargetThroughTheMainScreen() {
        // Consent and login are set without a launch, so that the popup is the first activity of a
        // process that has no started app.
        SPUtils.getInstance().put("app_privacy_update_5.1.5", true);
        StubServer.loginAs(Screens.app(), "13800000001");
        // the push SDK opens the app's popup activity for a vendor-channel notification; the app is not running
        Activity popup = Screens.start(new Intent(Screens.app(), PushPopupActivity.class)
                .putExtra(MessageReceiver.EXTRA_TITLE, "积分到账").putExtra(MessageReceiver.EXTRA_SUMMARY, "您有新的积分")
                .putExtra(MessageReceiver.EXTRA_EXTRA_MAP, "{\"target\":\"integral\",\"target_id\":\"\"}"));
        // The popup finishes itself once it has passed the notification on.
        assertTrue(popup.isFinishing());
        Activity main = Screens.next();
        assertTrue(main instanceof MainActivity);
        // The target field from the JSON extra map arrives unchanged as the "target" string extra
        // on MainActivity's intent; the empty target_id needs no id for this target.
        assertEquals("integral", main.getIntent().getStringExtra("target"));
        // MainActivity in turn opens the exchange record screen for the "integral" target, the
        // same target name s5 sends through openNativePage.
        assertTrue(Screens.next() instanceof ExchangeRecordActivity);
    }

    @Test
    public void s5WebPageFromMineCallsTheAppThroughJsApi() throws Exception {
        MainActivity main = mainAs("13800000001");
        Screens.tap(main.findViewById(R.id.main_tab_mine));
        // Waits because the mine tab fills its rows from server data after the tab is shown.
        Waits.until(() -> main.findViewById(R.id.ll_proxy_protocol).isShown()); // an agent who signed
        Screens.tap(main.findViewById(R.id.ll_proxy_protocol));
        Activity page = Screens.next();
        assertTrue(page instanceof BridgeActivity);
        WebView web = page.findViewById(R.id.dwebview);
        // The bridge screen is expected to load the server's h5 page named shop_standard, built on
        // the same base URL as the API.
        assertEquals(StubServer.get().baseUrl() + "h5/page?name=shop_standard", shadowOf(web).getLastLoadedUrl());

        // Fetches the object registered under DWebView.BRIDGE_NAME and calls it directly, the way
        // the page's script would.
        DWebView.Bridge bridge = (DWebView.Bridge) shadowOf(web).getJavascriptInterface(DWebView.BRIDGE_NAME);
        // The call returns a JSON string whose "data" field holds the session token.
        JSONObject token = new JSONObject(bridge.call("getToken", "{}"));
        assertEquals(SPUtils.getInstance().getString("customer_token"), token.getString("data"));
        // In this payload the id key is "targetID", unlike the "target_id" key of the push extra
        // map in s4.
        bridge.call("openNativePage", "{\"data\":{\"target\":\"integral\",\"targetID\":\"\"}}");
        assertTrue(Screens.next() instanceof ExchangeRecordActivity);

        // an inner page: the bar offers to close the whole page
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "店铺规范");
        // A second title arrives after the first.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "规范详情");
        Screens.tap(page.findViewById(R.id.close));
        // The close control finishes the whole bridge activity rather than stepping back one page.
        assertTrue(page.isFinishing());
    }

    @Test
    public void s8UserCacheFillsFromTheServerAndIsStored() {
        mainAs("13800000001");
        // Waits until the start has fetched the profile into UserDataManager's cache.
        Waits.until(() -> UserDataManager.getInstance().getUserCacheData() != null);
        // The test expects the stored copy under customer_sp2 to be text that includes the
        // dealer's mobile.
        assertTrue(SPUtils.getInstance().getString("customer_sp2").contains("13800000001"));

        // a later start takes the name changed on the server
        StubServer.get().store.user("customer_id", "1001").put("nick_name", "周敏敏");
        // Relaunches without freshProcess, so the stored cache is still present and the newer
        // server value has to replace it.
        Screens.launch();
        Screens.awaitNext();
        Waits.until(() -> "周敏敏".equals(UserDataManager.getInstance().getDataStorage().getNickName()));
        // Opens the cache inspection screen directly by its class.
        Activity cache = Screens.start(new Intent(Screens.app(), UserCheckCacheTestActivity.class));
        List<String> shown = Screens.texts(cache.findViewById(R.id.user_list_view));
        // The list alternates a key ending in a colon with its value. The assertion message prints
        // every shown text when it fails.
        assertTrue(shown.toString(), shown.containsAll(List.of("customer_id:", "1001", "mobile:", "13800000001", "nick_name:", "周敏敏")));
    }

    @Test
    public void s9CustomerServiceChatCarriesTheDealer() {
        MainActivity main = mainAs("13800000001");
        Waits.until(() -> UserDataManager.getInstance().getUserCacheData() != null);
        RecyclerView tools = main.findViewById(R.id.home_tools_recycler);
        // Waits until the tools list has bound the customer service item, which appears only after
        // the user cache is filled.
        Waits.until(() -> Screens.withText(tools, main.getString(R.string.help_customer_service)) != null);
        View service = Screens.withText(tools, main.getString(R.string.help_customer_service));
        // Taps the row that holds the label rather than the label itself.
        Screens.tap((View) service.getParent());
        // Reads the chat information handed to the customer service SDK on the last chat start.
        Information chat = SobotApi.getLastChatInformation();
        assertNotNull(chat);
        // The chat's uid is the customer id 1001, and its name and phone come from the dealer's
        // cached profile.
        assertEquals("1001", chat.getUid());
        assertEquals("周敏", chat.getUname());
        assertEquals("13800000001", chat.getTel());
    }

    @Test
    public void s10EnvironmentScreenSwitchesAndShowsTheCache() {
        // No one is logged in yet; the screen is opened from the intent ARouter would send.
        Activity env = Screens.start(ARouterIntent("/personal/UpdateEnvironmentActivity"));
        View cacheButton = Screens.withText(env.findViewById(R.id.title_view), env.getString(R.string.view_user_cache));
        Screens.tap(cacheButton);
        // Viewing the cache without a session only shows a toast.
        assertEquals(env.getString(R.string.please_log_in_first), Toasts.last());

        StubServer.loginAs(Screens.app(), "13800000001");
        Screens.tap(cacheButton);
        // After the login, the same button opens the cache inspection screen.
        assertTrue(Screens.next() instanceof UserCheckCacheTestActivity);

        String url = StubServer.get().baseUrl();
        // The URL field is expected to show the stored base URL, here the server's.
        assertEquals(url, text(env, R.id.et_api_url)); // the saved setting is shown
        ((TextView) env.findViewById(R.id.et_user_name)).setText("xrk_test_user=tester");
        // Submitting keeps the URL and stores the test user value.
        Screens.tap(env.findViewById(R.id.tv_submit));
        assertEquals(env.getString(R.string.environment_switch_successfully), Toasts.last());
        assertEquals(url, SPUtils.getInstance().getString("base_url_key"));
        // The stored value gains a leading semicolon: "xrk_test_user=tester" is saved as
        // ";xrk_test_user=tester".
        assertEquals(";xrk_test_user=tester", SPUtils.getInstance().getString("xrk_test_user"));
        // The same prefixed value is also copied into the static Config.XRK_TEST_USER.
        assertEquals(";xrk_test_user=tester", Config.XRK_TEST_USER);
        // The switch clears the stored token.
        assertEquals("", SPUtils.getInstance().getString("customer_token")); // the restarted app starts logged out

        // Each row is the preset's label and the base URL that choosing it should store.
        String[][] presets = {{"正式", "https://api.shop.example/"}, {"灰度", "http://api-release.shop.example/"}, {"测试", "http://api-test.shop.example/"}};
        for (String[] preset : presets) { // each choice switches to the environment it names
            // Finds the label anywhere in the window, since the presets are not in one fixed
            // container.
            Screens.tap(Screens.withText(env.getWindow().getDecorView(), preset[0]));
            assertEquals(preset[1], SPUtils.getInstance().getString("base_url_key"));
        }
    }

    /** The intent ARouter sends for a path, as a screen's navigation would. */
    private static Intent ARouterIntent(String path) {
        // Robolectric records the started intent instead of running it.
        ARouter.getInstance().build(path).navigation(Screens.app());
        // getNextStartedActivity takes the intent off Robolectric's queue, so it returns null if
        // ARouter started nothing, and a second read will not see the same intent.
        return shadowOf(Screens.app()).getNextStartedActivity();
    }

    @Test
    public void s11NotFoundAndNoNetworkPages() {
        MainActivity main = mainAs("13800000001");
        // FCBaseIntercept is passed as the navigation callback for a path with no route; the test
        // expects that to open FCDefaultActivity.
        ARouter.getInstance().build("/nowhere/page").withString("from", "test").navigation(main, new FCBaseIntercept());
        Activity lost = Screens.next();
        assertTrue(lost instanceof FCDefaultActivity);
        // The lost path arrives as the "refPath" extra and is shown after a fixed label.
        assertEquals("/nowhere/page", lost.getIntent().getStringExtra("refPath"));
        assertEquals("路径:/nowhere/page", text(lost, R.id.tv_base_default_value));

        StubServer.get().offline = true; // the phone has no network
        Activity info = Screens.start(ARouterIntent("/customer/info"));
        // The retry button must exist and be shown, because the page adds its error state only
        // after the request fails.
        Waits.until(() -> info.findViewById(R.id.empty_btn) != null && info.findViewById(R.id.empty_btn).isShown());
        View error = info.findViewById(R.id.ll_base_state);
        assertTrue(Screens.texts(error).contains(info.getString(R.string.base_state_error_text)));
        // The network is restored before the retry, so the tap below gets a real reply.
        StubServer.get().offline = false;

        Screens.tap(error); // try again, with the network back
        // Success is seen once the dealer's name appears anywhere in the window.
        Waits.until(() -> Screens.texts(info.getWindow().getDecorView()).contains("周敏"));
    }

    @Test
    public void s12UncaughtExceptionIsWrittenToTheCrashLog() throws Exception {
        // The exception is left uncaught, so the app's uncaught-exception handling runs on this
        // worker thread.
        Thread thread = new Thread(() -> {
            throw new IllegalStateException("boom in a worker");
        });
        thread.start();
        // The uncaught handler runs on the dying thread before it ends, so join returns only after
        // the log is written.
        thread.join();
        // listFiles returns null when the crash directory does not exist, which the next assertion
        // catches.
        File[] logs = new File(Screens.app().getCacheDir(), "crash").listFiles();
        assertNotNull(logs);
        // Exactly one log is expected, because the fresh process starts with no earlier crash
        // files.
        assertEquals(1, logs.length);
        // The name is "crash_", then eight digits, an underscore, six digits and ".log".
        assertTrue(logs[0].getName().matches("crash_\\d{8}_\\d{6}\\.log"));
        // The bytes are decoded with the platform's default charset before the exception's class
        // and message are searched for.
        assertTrue(new String(Files.readAllBytes(logs[0].toPath())).contains("IllegalStateException: boom in a worker"));
    }

    /** The arguments the callers always give the screens that can't open without them. */
    private static Postcard withCallersArgs(Postcard p) {
        // An image URL on the server, for the screens that take picture addresses.
        String image = StubServer.get().baseUrl() + "static/avatar.png";
        // Only the listed paths get extras; every other route is returned unchanged.
        switch (p.getPath()) {
            case "/customer/phone": return p.withString("phone_number", "13800000001");
            case "/login/CodeLoginActivity": return p.withString("phone", "13800000001");
            case "/material/PictureMaterialActivity": return p.withStringArrayList("urlList", new ArrayList<>(List.of(image))).withInt("position", 0);
            // The order screen receives its product map as a JSON string of product id to
            // quantity, here one unit of P101.
            case "/order/confirm": return p.withString("buy_type", "1").withString("buy_product", "{\"P101\":1}").withString("is_lading", "0");
            case "/preview/area": return p.withString("name", "展架简介").withString("url", image);
            // The team screen's Serializable bean is parsed by Gson from a one-level count, so the
            // list has something to show.
            case "/team/member/list": return p.withSerializable("teamBean", new Gson().fromJson(
                    "{\"total\":\"1\",\"counts\":[{\"level\":\"1\",\"level_name\":\"经销商\",\"count\":\"1\"}]}", TeamListBean.class));
            default: return p;
        }
    }

    @Test
    public void everyRegisteredPathOpensItsScreen() throws Exception {
        // The main screen serves as the Context for every activity route below.
        MainActivity main = mainAs("13800000001");
        // A TreeMap keeps both tables in key order, so the failure list comes out the same on
        // every run.
        Map<String, Class<? extends IRouteGroup>> groups = new TreeMap<>();
        // The root table maps each group name to its generated group class.
        new ARouter$$Root$$app().loadInto(groups);
        for (String name : ShadowARouterClassUtils.classesIn("com.alibaba.android.arouter.routes")) {
            if (name.matches(".*\\$\\$Group\\$\\$\\w+") && !name.endsWith("$$arouter")) { // the last is ARouter's own
                // A group class the root table omits would have its routes skipped by the sweep,
                // so each one found in the package must be listed.
                assertTrue(name + " is not in the root table", groups.containsValue(Class.forName(name)));
            }
        }
        Map<String, RouteMeta> routes = new TreeMap<>();
        // Each group is created by its no-argument constructor and loads its routes into one map
        // keyed by path; a path that appears twice keeps the last group's entry.
        for (Class<? extends IRouteGroup> group : groups.values()) group.getDeclaredConstructor().newInstance().loadInto(routes);
        // A floor on the count, so an empty or partly loaded table fails here instead of passing
        // with nothing checked.
        assertTrue(routes.size() > 70);
        List<String> failed = new ArrayList<>();
        for (Map.Entry<String, RouteMeta> route : routes.entrySet()) {
            Class<?> screen = route.getValue().getDestination();
            try {
                // For a fragment route, navigation() returns a new instance instead of starting
                // anything.
                if (route.getValue().getType() == RouteType.FRAGMENT) {
                    Object fragment = withCallersArgs(ARouter.getInstance().build(route.getKey())).navigation();
                    // The instance must be both the route's destination type and a support
                    // Fragment.
                    if (!screen.isInstance(fragment) || !(fragment instanceof Fragment)) failed.add(route.getKey() + " gave " + fragment);
                    // The activity checks below do not apply to fragments.
                    continue;
                }
                withCallersArgs(ARouter.getInstance().build(route.getKey())).navigation(main);
                // ARouter's start is recorded by Robolectric, and the recorded intent is read
                // back.
                Intent sent = shadowOf(Screens.app()).getNextStartedActivity();
                // A null intent means nothing started; otherwise the intent must target the
                // route's destination class.
                if (sent == null || !screen.getName().equals(sent.getComponent().getClassName())) {
                    failed.add(route.getKey() + " sent " + sent);
                } else if (Screens.app().getPackageManager().resolveActivity(sent, 0) == null) {
                    failed.add(route.getKey() + ": " + screen.getSimpleName() + " is not in the manifest");
                } else if (!screen.isInstance(Screens.start(sent))) {
                    failed.add(route.getKey() + " did not open " + screen.getSimpleName());
                }
            } catch (Throwable e) {
                failed.add(route.getKey() + ": " + e);
            }
        }
        // The message joins every failure, one per line.
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }
}
