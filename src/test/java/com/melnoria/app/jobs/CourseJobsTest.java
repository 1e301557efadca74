/*
 * Drives the Course tab end to end under Robolectric. Each test resets through
 * Screens.freshProcess, then courseTab logs a dealer in through StubServer, launches the app,
 * switches to the Course tab and waits for its list to fill. c1 checks the rows and the Intent
 * that tapping one sends. c2 opens the first course, waits for its detail, starts its audio and
 * tries to share it. The data helper reads the adapter's data list, so assertions count loaded
 * entries rather than bound views.
 */
package com.melnoria.app.jobs;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.melnoria.app.MainActivity;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.coursemodule.index.CourseFragment;
import com.melnoria.app.businessmodule.coursemodule.training.TrainingDetailActivity;
import com.melnoria.app.testing.Screens;
import com.melnoria.app.testing.StubServer;
import com.melnoria.app.testing.Toasts;
import com.melnoria.app.testing.Waits;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.List;

import static com.melnoria.app.testing.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs C1–C2 from the Course tab of a logged-in dealer, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CourseJobsTest {
    private Application app;

    @Before
    public void setUp() {
        // Resets before reading the Application, so app is the instance this test runs against.
        Screens.freshProcess();
        app = Screens.app();
    }

    @Test
    public void c1_courseTabListsTheCoursesAndOpensOne() {
        RecyclerView list = courseTab();
        // Two courses come from the seeded data; row 1 is the second, whose id extra is checked as
        // "2" below.
        assertEquals(2, data(list).size());
        assertEquals("朋友圈素材怎么发", ((TextView) row(list, 1).findViewById(R.id.tv_course_name)).getText().toString());
        Screens.tap(row(list, 1));
        // getNextStartedActivity returns the queued Intent without creating the screen, so only
        // its target class and extras are checked.
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(TrainingDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("2", open.getStringExtra("id"));
    }

    @Test
    public void c2_readListenToAndShareACourse() {
        // Registers the course audio URL with ShadowMediaPlayer as 1000 ms long with no
        // preparation delay, before the screen builds its player; the shadow player needs media
        // info for a source before it can play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(StubServer.get().baseUrl() + "media/course-1.wav"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        RecyclerView list = courseTab();
        Screens.tap(row(list, 0));
        TrainingDetailActivity course = (TrainingDetailActivity) Screens.next();
        TextView lecturer = course.findViewById(R.id.tv_user_name);
        // The lecturer name is used as the sign that the course detail request has finished,
        // before the title and web body are read.
        Waits.until(() -> "陈立".equals(lecturer.getText().toString()));
        assertEquals("新人入门：认识我们的产品", ((TextView) course.findViewById(R.id.tv_training_name)).getText().toString());
        // The body goes through loadDataWithBaseURL, so the shadow's last call holds the HTML that
        // must contain the course text.
        assertTrue(shadowOf((WebView) course.findViewById(R.id.wb_content)).getLastLoadDataWithBaseURL().data.contains("从品牌故事讲起"));

        // The player is the first child of rl_player; its child at index 2 is the play/pause
        // button read below.
        ViewGroup player = (ViewGroup) ((ViewGroup) course.findViewById(R.id.rl_player)).getChildAt(0);
        Screens.tap(player);
        // Idling lets the posted start of playback and the icon change run before the icon is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        ImageView button = (ImageView) player.getChildAt(2);
        assertEquals("playing", android.R.drawable.ic_media_pause, shadowOf(button.getDrawable()).getCreatedFromResId());

        // The nav-right button opens a share dialog; choosing ll_wx there ends in the
        // please_install_wechat toast.
        Screens.tap(course.findViewById(R.id.ll_base_nav_right));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_wx));
        assertEquals("WeChat is not on this phone", app.getString(R.string.please_install_wechat), Toasts.last());
    }

    /** The app started by a dealer who consented and logged in before, on its Course tab (the seeded config shows it). */
    private RecyclerView courseTab() {
        // Stores the consent flag before launch, so the app starts as for a dealer who has already
        // consented.
        SPUtils.getInstance().put("app_privacy_update_5.1.5", true);
        StubServer.loginAs(app, "13800000001");
        Screens.launch();
        MainActivity main = (MainActivity) Screens.awaitNext();
        Screens.tap(main.findViewById(R.id.main_tab_course));
        // The tab's fragment is found by type among those the FragmentManager holds, not by tag or
        // index.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CourseFragment) {
                RecyclerView list = f.getView().findViewById(R.id.mRecyclerView);
                // The list is filled by an asynchronous request, so this waits for at least one
                // entry.
                Waits.until(() -> data(list).size() > 0);
                return list;
            }
        }
        // Reached only when no CourseFragment is attached after the tab tap.
        throw new AssertionError("no Course tab");
    }

    /**
     * BaseQuickAdapter.getData is the entry list alone, without header, footer or load-more rows.
     */
    private static List<?> data(RecyclerView list) {
        return list.getAdapter() == null ? List.of() : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData(); // no adapter until the screen's data came
    }

}
