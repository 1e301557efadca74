/*
 * Walks the launcher through consent, log-in, password log-in and the main screen's tabs, as the
 * AppStart test. Screens starts each activity and taps its views, settle pumps the main looper so
 * server answers can land, and show prints each screen's texts and saves its picture. The shot
 * counter numbers the pictures in the order show is called.
 */
package com.melnoria.app.testing;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.melnoria.app.MainActivity;
import com.melnoria.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (mvn -B -q test -Pstart): the real App and the launcher against the stand-in
 * server, as a new user goes: the consent, the log-in screen, the password log-in as a seeded dealer
 * (-Dstart.mobile, -Dstart.password), then the main screen and each of its tabs. Each screen's texts
 * are printed and its picture written to target/screens/NN-name.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class AppStart {
    /**
     * Read once per instance, with target/screens as the default; show creates the folder when it
     * first writes to it.
     */
    private final File dir = new File(System.getProperty("start.screens", "target/screens"));
    /**
     * show increments this before formatting, so the first picture is 01 and the count runs 01
     * consent, 02 login, 03 password-login, 04 home.
     */
    private int shot;

    @Test
    public void start() throws IOException {
        String mobile = System.getProperty("start.mobile", "13800000000");
        String password = System.getProperty("start.password", "root1234");
        System.out.println("stand-in API server: " + StubServer.get().baseUrl() + " (the app's environment setting points at it)");

        // launch runs setup and idles the looper, so the consent dialog has to be open by the time
        // it returns for getLatestDialog to find it.
        Activity splash = Screens.launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        show("consent", splash, consent);
        // Ticks the box first, then taps the agreement text; only after that is a log-in screen
        // expected.
        Screens.tap(consent.findViewById(R.id.iv_check));
        Screens.tap(consent.findViewById(R.id.tv_agreement));

        // awaitNext polls for up to 5 s, because the next start may come only after background
        // work; settle then lets this screen's own calls draw.
        Activity login = Screens.awaitNext();
        settle();
        show("login", login, null);
        // tap idles the looper afterwards, so a start requested on the main thread is already
        // recorded and next() can fail at once when there is none.
        Screens.tap(login.findViewById(R.id.ll_login_by_pwd));

        Activity pwdLogin = Screens.next();
        ((TextView) pwdLogin.findViewById(R.id.et_phone)).setText(mobile);
        ((TextView) pwdLogin.findViewById(R.id.et_pwd)).setText(password);
        // The fields are filled and the box ticked before the picture, so the picture shows the
        // form as it is submitted.
        Screens.tap(pwdLogin.findViewById(R.id.iv_check_btn));
        show("password-login", pwdLogin, null);
        Screens.tap(pwdLogin.findViewById(R.id.tv_login));

        Activity main = Screens.awaitNext();
        // Any other screen counts as a failed log-in: its picture is saved, and the latest toast,
        // where a log-in error would appear, goes into the message (null when no toast was shown).
        if (!(main instanceof MainActivity)) {
            show("after-login", main, null);
            throw new AssertionError("log-in as " + mobile + " did not reach the main screen: " + Toasts.last());
        }
        settle();
        show("home", main, null);
        // Each one-element array holds a tab id; tabs that are not visible are skipped, because
        // tap throws on a hidden view. The name drops "main_tab_", so main_tab_course becomes
        // "course".
        for (int[] tab : new int[][]{{R.id.main_tab_material}, {R.id.main_tab_course}, {R.id.main_tab_mine}}) {
            View view = main.findViewById(tab[0]);
            if (view.getVisibility() != View.VISIBLE) continue;
            Screens.tap(view);
            settle();
            show(main.getResources().getResourceEntryName(tab[0]).substring("main_tab_".length()), main, null);
        }
    }

    /** Lets the screen's server calls come back and draw. */
    private static void settle() {
        // Runs for 1.5 s of wall time, idling the paused main looper every 20 ms, so answers
        // posted from Rx io threads get run and drawn. An interrupt restores the flag and returns
        // early.
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Prints the texts of the screen (the dialog's when one is up) and writes its picture. */
    private void show(String name, Activity activity, Dialog dialog) throws IOException {
        // Idles first, so pending posts and layout are applied before the texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        // %02d pads to two digits: the third call writes 03-password-login.png.
        String file = String.format("%02d-%s.png", ++shot, name);
        View screen = activity.getWindow().getDecorView();
        System.out.println();
        System.out.println("== " + file + "  " + activity.getClass().getSimpleName() + (dialog != null ? " + " + dialog.getClass().getSimpleName() : ""));
        // A dialog has its own window outside the activity's decor view, so its texts are read
        // from that window.
        for (String text : Screens.texts(dialog != null ? dialog.getWindow().getDecorView() : screen)) {
            System.out.println("   " + text.replace('\n', ' '));
        }
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (dialog != null) {
            View box = dialog.getWindow().getDecorView();
            // Alpha 128 of 255 dims the activity to about half. The dialog is then drawn centred:
            // on a 720 px wide screen (360dp at xhdpi), a 600 px box is shifted 60 px right.
            canvas.drawColor(Color.argb(128, 0, 0, 0));
            canvas.translate((screen.getWidth() - box.getWidth()) / 2f, (screen.getHeight() - box.getHeight()) / 2f);
            box.draw(canvas);
        }
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, file))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
