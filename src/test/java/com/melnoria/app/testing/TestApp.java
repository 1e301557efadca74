package com.melnoria.app.testing;

import android.os.Looper;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnoria.app.App;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedMessageQueue;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;

import butterknife.internal.DebounceReset;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * The real App, started after a reset of the libraries' static state (Robolectric reuses one class
 * loader for many tests, and ARouter would otherwise skip its init and keep the first test's context),
 * with the environment setting pointed at the stand-in API server, as the environment screen would.
 */
public class TestApp extends App {
    /** Rx tasks running now, on any scheduler. */
    private static final AtomicInteger RX_RUNNING = new AtomicInteger();

    @Override
    public void onCreate() {
        endEarlierTestsWork();
        LogisticsCenter.suspend();
        try {
            ARouter.getInstance().destroy();
        } catch (InitException notInitializedYet) {
            // first test in this sandbox
        }
        DebounceReset.reset();
        newDefaultEventBus();
        StubServer.useIn(this);
        super.onCreate();
    }

    /**
     * A test may end while its server calls are under way; their answers would reach the next test's
     * main looper (and a late call the next test's fresh server data). A new process has none of that:
     * the calls are let finish, then what they posted for the main thread is dropped.
     */
    private static void endEarlierTestsWork() {
        if (RxJavaPlugins.getScheduleHandler() == null) {
            RxJavaPlugins.setScheduleHandler(task -> () -> {
                RX_RUNNING.incrementAndGet();
                try {
                    task.run();
                } finally {
                    RX_RUNNING.decrementAndGet();
                }
            });
        }
        long end = System.currentTimeMillis() + 5000;
        while (RX_RUNNING.get() > 0 && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        ((ShadowPausedMessageQueue) Shadow.extract(Looper.getMainLooper().getQueue())).reset();
    }

    /** The screens of earlier tests stay registered on the default EventBus; a new process starts with an empty one. */
    private static void newDefaultEventBus() {
        try {
            Field f = EventBus.class.getDeclaredField("defaultInstance");
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
