/*
 * Covers the full-screen picture viewer and the PDF preview, with StubServer reset before each
 * test so stored files and state don't carry over. The picture test opens three stub-server URLs
 * at index 1 and pages with setCurrentItem, checking the "n/total" title. Once the page's image
 * has loaded, it double-taps and reads the image matrix scale through 2x, 3x and back to fit. The
 * PDF test serves a tiny file, waits until the PDFView has a local file, and checks that the file
 * sits in the cache dir with the same bytes. It then taps the share button and inspects the SEND
 * intent inside the chooser.
 */
package com.melnoria.app.businessmodule.materialmodule;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.melnoria.app.R;
import com.melnoria.app.businessmodule.materialmodule.materiel.activity.PreviewAreaActivity;
import com.melnoria.app.businessmodule.materialmodule.preview.PictureMaterialActivity;
import com.melnoria.app.businessmodule.materialmodule.preview.photoView.PhotoView;
import com.melnoria.app.businessmodule.materialmodule.preview.view.MyViewPager;
import com.melnoria.app.testing.StubServer;
import com.melnoria.app.testing.Waits;
import com.joanzapata.pdfview.PDFView;
import com.melnoria.app.testing.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Full-screen pictures (route /material/PictureMaterialActivity) and the PDF preview (route /preview/area). */
@RunWith(RobolectricTestRunner.class)
public class PicturePreviewTest {

    @Before
    public void setUp() {
        StubServer.reset();
    }

    @Test
    public void pagesThroughTheGivenPicturesAndZoomsOnDoubleTap() {
        String base = StubServer.get().baseUrl() + "static/";
        ArrayList<String> urls = new ArrayList<>(Arrays.asList(base + "avatar.png", base + "license.png", base + "id_card_example.png"));
        // position 1 is the second URL; the title counts from one, so it reads "2/3".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureMaterialActivity.class)
                .putStringArrayListExtra("urlList", urls).putExtra("position", 1).putExtra("data_position", 1);
        PictureMaterialActivity a = Robolectric.buildActivity(PictureMaterialActivity.class, intent).setup().get();
        MyViewPager pager = a.findViewById(R.id.viewPager);
        TextView title = a.findViewById(R.id.tvTitle);

        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", title.getText().toString());
        // With smoothScroll off the page changes at once, so the title is updated before the next
        // line reads it.
        pager.setCurrentItem(2, false);
        assertEquals("3/3", title.getText().toString());
        pager.setCurrentItem(0, false);
        assertEquals("1/3", title.getText().toString());

        // The image loads asynchronously from the stub server; reading the matrix before a
        // drawable is set would give no fit scale.
        Waits.until(() -> page(pager).getDrawable() != null);
        PhotoView photo = page(pager);
        // The scale at rest is the fit-to-view scale the zoom steps are measured against.
        float fit = scale(photo);
        for (float zoom : new float[]{2f, 3f, 1f}) {
            doubleTap(pager);
            // Each double tap goes to the next step, here fit×2, fit×3, then back to fit, within
            // 1% of fit.
            assertEquals(fit * zoom, scale(photo), fit * 0.01f);
        }
    }

    @Test
    public void pdfIsKeptInTheCacheAndShared() throws Exception {
        // putFile returns the URL that serves these bytes with a PDF content type.
        String url = StubServer.get().store.putFile("pdf", "application/pdf", "%PDF-1.4\n%%EOF\n".getBytes(StandardCharsets.US_ASCII));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewAreaActivity.class)
                .putExtra("url", url).putExtra("name", "../产品手册.pdf");
        PreviewAreaActivity a = Robolectric.buildActivity(PreviewAreaActivity.class, intent).setup().get();
        PDFView pdf = a.findViewById(R.id.pdfView);

        Waits.until(() -> pdf.getFile() != null);
        File file = pdf.getFile();
        // Canonical paths resolve any "..", and the trailing separator keeps a sibling dir whose
        // name merely starts with the cache dir's from passing.
        assertTrue(file.getCanonicalPath().startsWith(a.getCacheDir().getCanonicalPath() + File.separator));
        assertEquals("%PDF-1.4\n%%EOF\n", new String(java.nio.file.Files.readAllBytes(file.toPath()), StandardCharsets.US_ASCII));

        Screens.tap(a.findViewById(R.id.ll_base_nav_right));
        // The screen starts a chooser; the actual SEND intent is wrapped in its EXTRA_INTENT.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The file is shared through a content URI, not a file URI.
        assertEquals("content", ((android.net.Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        assertEquals("the title is the route's name", "../产品手册.pdf", ((TextView) a.findViewById(R.id.tv_base_nav_title)).getText().toString());
    }

    /** The page the pager shows now. */
    private static PhotoView page(MyViewPager pager) {
        // The pager lays its pages side by side, so the page on screen is the child whose left
        // edge equals the scroll offset; for example, with 480 px pages and scrollX 0, that is the
        // child at left 0.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() == pager.getScrollX()) return (PhotoView) child;
        }
        throw new AssertionError("no page at " + pager.getScrollX());
    }

    private static float scale(PhotoView photo) {
        float[] values = new float[9];
        // Copying the image matrix keeps getValues from reading the view's own matrix; MSCALE_X is
        // its horizontal scale.
        new Matrix(photo.getImageMatrix()).getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Two taps at the pager's centre, as a finger would, then the zoom animation to its end. */
    private static void doubleTap(MyViewPager pager) {
        float x = pager.getWidth() / 2f, y = pager.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP};
        long downTime = t;
        for (int i = 0; i < actions.length; i++) {
            // Events are 60 ms apart (down 0, up 60, down 120, up 180), well inside the platform's
            // double-tap timeout.
            long at = t + i * 60;
            // Each UP reuses the downTime of the DOWN before it, as a real gesture does.
            if (actions[i] == MotionEvent.ACTION_DOWN) downTime = at;
            MotionEvent e = MotionEvent.obtain(downTime, at, actions[i], x, y, 0);
            pager.dispatchTouchEvent(e);
            e.recycle();
        }
        // Moving the main looper's clock on 600 ms lets the gesture timers fire and the zoom
        // animation finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }
}
