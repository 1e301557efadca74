package com.melnoria.app.testing;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralabex.baselib.utils.activity.UtilActivity;
import com.dralabex.baselib.utils.notify.RxBus;
import com.dralabex.common.config.Config;
import com.dralabex.managerlibrary.system.SystemConfigStorage;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.dralabex.managerlibrary.version.VersionManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Starts screens as Android would (the launcher, then each activity the app asks for) and reads what they show. */
public final class Screens {
    private Screens() {
    }

    /**
     * A new process: Robolectric keeps the app's singletons between tests, a phone would not.
     * Back to the seed data on the server, nothing logged in.
     */
    public static void freshProcess() {
        StubServer.reset();
        StubServer.get().offline = false;
        SystemConfigStorage.instance = null;
        VersionManager.instance = null;
        Config.update_app_show = false;
        UtilActivity.getActivities().clear();
        newRxBus(); // the screens of earlier tests stay subscribed to the old one
        UserDataManager.getInstance().clearLoginInfo();
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // drop starts of an earlier test
        }
    }

    private static void newRxBus() {
        try {
            Field f = RxBus.class.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The manifest's MAIN/LAUNCHER activity, started as the home screen does. */
    public static Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        List<ResolveInfo> found = app().getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) throw new AssertionError("no launcher activity in the manifest");
        main.setClassName(app(), found.get(0).activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return start(main);
    }

    /** Starts the activity of this intent (explicit, or resolved through the manifest). */
    public static Activity start(Intent intent) {
        String name = intent.getComponent() != null ? intent.getComponent().getClassName() : null;
        if (name == null) {
            ResolveInfo info = app().getPackageManager().resolveActivity(intent, 0);
            if (info == null) throw new AssertionError("nothing handles " + intent);
            name = info.activityInfo.name;
        }
        try {
            Class<? extends Activity> cls = Class.forName(name).asSubclass(Activity.class);
            Activity a = Robolectric.buildActivity(cls, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next activity the app asked for, now started; fails when it asked for none. */
    public static Activity next() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app()).getNextStartedActivity();
        if (intent == null) throw new AssertionError("the app started no activity");
        return start(intent);
    }

    /** Waits (server calls included) until the app asks for an activity, then starts it. */
    public static Activity awaitNext() {
        Intent[] seen = new Intent[1];
        Waits.until(() -> (seen[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return start(seen[0]);
    }

    /**
     * A finger's tap: the view must be shown with a size; it is scrolled into sight as a user would, and the touch
     * goes to its window at the centre of what is seen of it, so whatever lies on top there takes it. Then the frame after it
     * (ButterKnife lets the next click through only then).
     */
    public static void tap(View v) {
        if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0) throw new AssertionError("can't see " + v);
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect seen = new Rect();
        View window = v.getRootView();
        for (int i = 0; i < 5 && !v.getGlobalVisibleRect(seen); i++) swipeUp(window); // a header that scrolls away, say
        if (!v.getGlobalVisibleRect(seen)) throw new AssertionError(v + " is off the screen");
        float x = seen.exactCenterX(), y = seen.exactCenterY();
        long t = SystemClock.uptimeMillis();
        boolean taken = window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        if (!taken) throw new AssertionError("nothing takes a tap on " + v);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Keys pressed on a keyboard into a field (digits, '.' and small letters); the field keeps what its input type lets in. */
    public static void typeKeys(TextView field, String keys) {
        field.requestFocus();
        for (char c : keys.toCharArray()) {
            int code = Character.isDigit(c) ? KeyEvent.KEYCODE_0 + c - '0' : c == '.' ? KeyEvent.KEYCODE_PERIOD : KeyEvent.KEYCODE_A + c - 'a';
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger drawn up the middle of the window by half its height. */
    private static void swipeUp(View window) {
        float x = window.getWidth() / 2f, from = window.getHeight() * 0.75f, step = window.getHeight() / 20f;
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) window.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, from - step * i, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, from - step * 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at this position of a list as the screen lays it out, scrolled into sight. */
    public static View row(View list, int position) {
        RecyclerView rows = (RecyclerView) list;
        shadowOf(Looper.getMainLooper()).idle();
        rows.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position + " shown");
        return holder.itemView;
    }

    /** The shown view under root whose text is this, or null. */
    public static TextView withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts shown under root, in drawing order (hidden views left out). */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
            else if (((TextView) v).getHint() != null && ((TextView) v).getHint().length() > 0) out.add("[" + ((TextView) v).getHint() + "]");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
