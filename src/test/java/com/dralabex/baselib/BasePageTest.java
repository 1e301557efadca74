/*
 * Drives FCBasePresenter's subscription helper through a real FCBaseActivity and StubServer,
 * checking which FCBaseCallBack hook each reply reaches and which toast it leaves. Calls go
 * through FCRetrofitManager's Retrofit client, so the stub's login state decides the reply.
 * Waits.until blocks until the Probe records a hook. One test runs three cases in order: logged
 * out, an unknown path, and then logged in after an error page state is shown.
 */
package com.dralabex.baselib;

import android.os.Bundle;

import com.dralabex.baselib.activity.FCBaseActivity;
import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.dralabex.baselib.widget.empty.FCPageStateView;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.managerlibrary.netsign.core.FCRetrofitManager;
import com.melnoria.app.testing.StubServer;
import com.melnoria.app.testing.Waits;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** FCBasePresenter's reply handling against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class BasePageTest {

    /**
     * Built on the app's own Retrofit client: one route the stub serves and one it does not.
     */
    interface Api {
        @GET("/v1/customer/info/get")
        Observable<CommonBaseResponse<Object>> info();

        @GET("/v1/no/such/endpoint")
        Observable<CommonBaseResponse<Object>> missing();
    }

    public static class ProbePresenter extends FCBasePresenter<IFCBaseView> {
        /**
         * Goes through toNewSubscribe so that the presenter's own code, not the test, routes the
         * reply to a hook.
         */
        void load(Observable<CommonBaseResponse<Object>> call, FCBaseCallBack<CommonBaseResponse<Object>> callBack) {
            mRxManager.add(toNewSubscribe(call, callBack));
        }
    }

    public static class Screen extends FCBaseActivity<ProbePresenter> {
        @Override
        protected int requireGetLayoutId() {
            // Only gives the activity a layout to inflate; the test needs the screen for its
            // mPresenter.
            return R.layout.layout_toast;
        }

        @Override
        protected void requireInitUIAndData(Bundle savedInstanceState) {
        }

        @Override
        protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        }
    }

    /** Records which hook a reply reached; the default hooks still show their toast. */
    static class Probe extends FCBaseCallBack<CommonBaseResponse<Object>> {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onSuccess(CommonBaseResponse<Object> obj) {
            calls.add("success " + obj.getCode());
        }

        @Override
        public void onServiceError(CommonBaseResponse<Object> obj) {
            super.onServiceError(obj);
            calls.add("service " + obj.getCode());
        }

        @Override
        public void onNetWorkError(String msg) {
            super.onNetWorkError(msg);
            calls.add("network " + msg);
        }
    }

    private Screen screen;
    private Api api;

    @Before
    public void setUp() {
        // Starts each test from a fresh StubServer state.
        StubServer.reset();
        // setup() takes the activity through create, start and resume before the presenter is
        // used.
        screen = Robolectric.buildActivity(Screen.class).setup().get();
        api = FCRetrofitManager.getInstance().getRetrofit().create(Api.class);
    }

    private List<String> run(Observable<CommonBaseResponse<Object>> call) {
        Probe probe = new Probe();
        screen.mPresenter.load(call, probe);
        // Replies arrive asynchronously, so this blocks until some hook has recorded a call.
        Waits.until(() -> !probe.calls.isEmpty());
        return probe.calls;
    }

    @Test
    public void presenterRoutesEachKindOfReply() {
        assertEquals(List.of("service 401"), run(api.info())); // logged out: the server's code and msg
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());

        assertEquals(List.of("network " + FCBasePresenter.WEB_FAILED_STR), run(api.missing())); // HTTP 404
        assertEquals(FCBasePresenter.WEB_FAILED_STR, ShadowToast.getTextOfLatestToast());

        // Shows a page state view through baseRefreshPageState(2) and keeps a reference to it, so
        // its parent can be checked after the success reply.
        FCPageStateView error = screen.baseRefreshPageState(2);
        // After login, the stub's answer to the info call changes from 401 to code 0.
        StubServer.loginAs(RuntimeEnvironment.getApplication(), "13800000001");
        assertEquals(List.of("success 0"), run(api.info()));
        assertNull(error.getParent()); // success puts the page back to normal
    }
}
