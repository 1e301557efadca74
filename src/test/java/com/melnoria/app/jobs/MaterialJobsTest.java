/*
 * Drives the Material tab and the screens it opens under Robolectric, logging a dealer in through
 * StubServer and asserting against both the UI and StubServer's store. The navigation helpers
 * build on one another: materialTab launches the app and opens the tab, square taps its fifth
 * tool, and myMaterials goes from the square to the user's own list, each waiting for its list to
 * fill. Store edits made while the app may be running are done holding the store's lock. The last
 * two tests check lower-level rules directly: an OSS upload through OssUtils with good, wrong and
 * expired tokens, and how the square and recommendation lists page.
 */
package com.melnoria.app.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.baselib.presenter.IOssCallBack;
import com.huantansheng.easyphotos.EasyPhotos;
import com.joanzapata.pdfview.PDFView;
import com.melnoria.app.MainActivity;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.materialmodule.api.MaterialHttpService;
import com.melnoria.app.businessmodule.materialmodule.bean.ImageBean;
import com.melnoria.app.businessmodule.materialmodule.bean.MaterialImageBean;
import com.melnoria.app.businessmodule.materialmodule.bean.OssTokenBean;
import com.melnoria.app.businessmodule.materialmodule.commodity_materials.activity.CommodityMaterialsActivity;
import com.melnoria.app.businessmodule.materialmodule.commodity_materials.activity.MaterialsDetailActivity;
import com.melnoria.app.businessmodule.materialmodule.index.MainMaterialFragment;
import com.melnoria.app.businessmodule.materialmodule.index.beans.MaterialRecommendBean;
import com.melnoria.app.businessmodule.materialmodule.material_classification.activity.MaterialClassificationActivity;
import com.melnoria.app.businessmodule.materialmodule.material_classification.fragment.MaterialClassificationFragment;
import com.melnoria.app.businessmodule.materialmodule.materiel.activity.ComprehensiveMaterielActivity;
import com.melnoria.app.businessmodule.materialmodule.materiel.activity.PreviewAreaActivity;
import com.melnoria.app.businessmodule.materialmodule.my_materiel.activity.MaterialDetailActivity;
import com.melnoria.app.businessmodule.materialmodule.my_materiel.activity.MyMaterialActivity;
import com.melnoria.app.businessmodule.materialmodule.my_materiel.activity.SquareMaterialActivity;
import com.melnoria.app.businessmodule.materialmodule.my_materiel.activity.UploadMaterialActivity;
import com.melnoria.app.businessmodule.materialmodule.preview.PictureMaterialActivity;
import com.melnoria.app.testing.Screens;
import com.melnoria.app.testing.StubServer;
import com.melnoria.app.testing.Toasts;
import com.melnoria.app.testing.Waits;
import com.melnoria.app.utils.OssUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.Store;

import static com.melnoria.app.testing.Screens.row;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs M1–M9 from the Material tab of a logged-in dealer, against the stand-in server; then the OSS upload and the lists' paging. */
@RunWith(RobolectricTestRunner.class)
public class MaterialJobsTest {
    private Application app;
    /**
     * StubServer's shared data, which the tests read and change directly.
     */
    private Store store;

    @Before
    public void setUp() {
        Screens.freshProcess();
        app = Screens.app();
        store = StubServer.get().store;
    }

    @Test
    public void m1_materialTabShowsBannerToolsAndRecommendations() {
        MainMaterialFragment tab = materialTab();
        View root = tab.getView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.banner).getVisibility());
        assertEquals(List.of("商品素材", "展架简介", "节日营销", "新人必读", "素材广场"), titles(root.findViewById(R.id.material_tool_recycler)));
        RecyclerView cards = root.findViewById(R.id.material_recommend_recycler);
        assertEquals("the recommended ones, newest first", 3, data(cards).size());
        assertEquals("三八女神节，送她一盒舒缓修护面膜。", text(row(cards, 0), R.id.tv_material_content));
        // number_of_shares is a format string; filled with "8" it must equal the first card's
        // share text.
        assertEquals(app.getString(R.string.number_of_shares, "8"), text(row(cards, 0), R.id.tv_share_number));
        // the first page was all there is: pulling up starts no load that nothing ends
        SmartRefreshLayout refresh = root.findViewById(R.id.mSmartRefreshLayout);
        pullUp(refresh, root.findViewById(R.id.material_scroll));
        // A load in progress would show its loading text in the footer; its absence means the pull
        // started no load.
        assertTrue(!Screens.texts(refresh).contains("正在加载…"));
    }

    @Test
    public void m2_productMaterialsAndOneProductsMaterials() {
        // Tool positions follow the titles checked in m1: 0 is the product materials.
        Screens.tap(row(materialTab().getView().findViewById(R.id.material_tool_recycler), 0));
        CommodityMaterialsActivity products = opened(CommodityMaterialsActivity.class);
        RecyclerView list = products.findViewById(R.id.recyclerView);
        Waits.until(() -> data(list).size() == 2);
        assertEquals("玫瑰精华液", text(row(list, 0), R.id.tv_goods_name));
        Screens.tap(row(list, 0));
        MaterialsDetailActivity detail = opened(MaterialsDetailActivity.class);
        RecyclerView materials = detail.findViewById(R.id.recyclerView);
        Waits.until(() -> data(materials).size() == 2);
        assertEquals("玫瑰精华液", text(detail.getWindow().getDecorView(), R.id.tv_goods_name));
        assertEquals("过年回家不素颜，玫瑰精华液陪你美美过大年。", text(row(materials, 0), R.id.tv_material_content));
    }

    @Test
    public void m3_materialsByCategoryWithinAModule() {
        Screens.tap(row(materialTab().getView().findViewById(R.id.material_tool_recycler), 2));
        MaterialClassificationActivity module = opened(MaterialClassificationActivity.class);
        // Tool 2's module header loads asynchronously, so waiting on its name also covers the
        // description checked next.
        Waits.until(() -> "节日营销".equals(text(module.getWindow().getDecorView(), R.id.tv_classification_name)));
        assertEquals("节日海报与文案，保存后一键发圈", text(module.getWindow().getDecorView(), R.id.tv_classification_content));
        // fragment returns the first attached MaterialClassificationFragment, here the page of the
        // first sub-category.
        MaterialClassificationFragment spring = fragment(module, MaterialClassificationFragment.class);
        RecyclerView chips = spring.getView().findViewById(R.id.tab_recyclerView), list = spring.getView().findViewById(R.id.material_recyclerView);
        // The chips and the materials load separately, so both sizes are waited for.
        Waits.until(() -> data(list).size() == 2 && data(chips).size() == 2);
        assertEquals("posters of the first sub-category", "103", ((MaterialRecommendBean.MaterialsBean) data(list).get(0)).getId());
        // Tapping the second chip reloads the same list with that sub-category's one material.
        Screens.tap(row(chips, 1));
        Waits.until(() -> data(list).size() == 1);
        assertEquals("过年回家不素颜，玫瑰精华液陪你美美过大年。", text(row(list, 0), R.id.tv_material_content));
    }

    @Test
    public void m4_introductionPdfIsDownloadedAndAFailedDownloadIsToldToTheUser() throws Exception {
        // Tool 1 lists the introduction documents.
        Screens.tap(row(materialTab().getView().findViewById(R.id.material_tool_recycler), 1));
        ComprehensiveMaterielActivity list = opened(ComprehensiveMaterielActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        Waits.until(() -> data(rows).size() == 2);
        assertEquals("A型展架简介", text(row(rows, 0), R.id.tv_materiel_name));

        Screens.tap(row(rows, 0));
        PreviewAreaActivity preview = opened(PreviewAreaActivity.class);
        PDFView pdf = preview.findViewById(R.id.pdfView);
        // The PDFView gets its file only after the download completes.
        Waits.until(() -> pdf.getFile() != null);
        // The bytes are read as ASCII and checked for the PDF header, a page count of 2 and the
        // end marker, so a whole file was stored.
        String pdfText = new String(Files.readAllBytes(pdf.getFile().toPath()), "US-ASCII");
        assertTrue(pdfText.startsWith("%PDF-1.4") && pdfText.contains("/Count 2") && pdfText.endsWith("%%EOF\n"));

        synchronized (store) {
            // The removal happens under the store's lock while the list is still shown, so the
            // next tap asks for a document the server no longer has.
            store.list("introductions").remove(1); // withdrawn on the server after the list was shown
        }
        Screens.tap(row(rows, 1));
        PreviewAreaActivity failed = opened(PreviewAreaActivity.class);
        Waits.until(() -> "下载失败".equals(Toasts.last()));
        // After a failed download the viewer is left without a file.
        assertNull(((PDFView) failed.findViewById(R.id.pdfView)).getFile());
    }

    @Test
    public void m5_squareShowsThePublishedMaterialsOfAllUsers() {
        SquareMaterialActivity square = square();
        RecyclerView list = square.findViewById(R.id.mRecyclerView);
        assertEquals(2, data(list).size());
        assertEquals("周敏", text(row(list, 0), R.id.tv_material_nickname));
        assertEquals("我家门店的新春陈列，大家可以参考～", text(row(list, 1), R.id.tv_material_content));
    }

    @Test
    public void m6_myMaterialsAndOneMaterialsDetail() {
        MyMaterialActivity mine = myMaterials();
        RecyclerView list = mine.findViewById(R.id.mRecyclerView);
        // The nav-right text shows the user's points through the integral format string.
        assertEquals(app.getString(R.string.integral, "10"), ((TextView) mine.findViewById(R.id.tv_base_nav_right)).getText().toString());
        assertEquals("审核未通过", text(row(list, 0), R.id.tv_status));
        assertEquals("已发布", text(row(list, 1), R.id.tv_status));

        // Row 0 is the rejected material; its detail lists two audit entries and offers the change
        // button.
        Screens.tap(row(list, 0));
        MaterialDetailActivity detail = opened(MaterialDetailActivity.class);
        Waits.until(() -> "面膜开箱".equals(text(detail.getWindow().getDecorView(), R.id.tv_material_content)));
        assertEquals("审核未通过", ((TextView) detail.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("the audit history", 2, ((LinearLayout) detail.findViewById(R.id.ll_list)).getChildCount());
        assertEquals("a rejected material can be changed", View.VISIBLE, detail.findViewById(R.id.tv_chang).getVisibility());
        // MyMaterialActivity stays under the detail screen, so its list can be tapped again.
        Screens.tap(row(list, 1));
        MaterialDetailActivity published = opened(MaterialDetailActivity.class);
        Waits.until(() -> "已发布".equals(((TextView) published.findViewById(R.id.tv_status)).getText().toString()));
        assertEquals("a published one is not", View.GONE, published.findViewById(R.id.tv_chang).getVisibility());
    }

    @Test
    public void m7_uploadANewMaterialThenChangeTheRejectedOne() throws Exception {
        MyMaterialActivity mine = myMaterials();
        Screens.tap(mine.findViewById(R.id.tv_upload_material));
        UploadMaterialActivity upload = opened(UploadMaterialActivity.class);
        ((EditText) upload.findViewById(R.id.et_material_content)).setText("新品到店，欢迎试用");
        // Two files with different contents, so each uploaded object can be matched to its pick.
        File a = new File(app.getCacheDir(), "a.jpg"), b = new File(app.getCacheDir(), "b.jpg");
        Files.write(a.toPath(), "first photo".getBytes("UTF-8"));
        Files.write(b.toPath(), "second photo".getBytes("UTF-8"));
        EasyPhotos.setNextPick(a, b); // what the user picks in the album
        RecyclerView grid = upload.findViewById(R.id.mRecyclerView);
        // Before any pick the grid holds only the add tile; after two picks it holds the two
        // pictures plus that tile, hence 3.
        Screens.tap(row(grid, 0).findViewById(R.id.showAdd));
        Waits.until(() -> data(grid).size() == 3);
        List<String> urls = new ArrayList<>();
        for (Object tile : data(grid).subList(0, 2)) urls.add(((MaterialImageBean) tile).getUrl());
        // Each picture tile already carries its uploaded url before submit.
        for (String url : urls) assertTrue(url, url.startsWith(StubServer.get().baseUrl() + "oss/material/"));
        slowTap(upload.findViewById(R.id.tv_submit_review));
        Dialog done = dialogSaying("提交成功，请等待审核", null);
        // The new material is read as the first row of the square list.
        Map<String, Object> added = store.list("square").get(0);
        assertEquals(List.of("1001", "1", "新品到店，欢迎试用"), List.of(added.get("customer_id"), added.get("status"), added.get("content")));
        // The stored pictures are the tiles' urls in grid order.
        assertEquals(urls, added.get("pictures"));
        assertEquals("the picked files, in the order their uploads finished", Set.of("first photo", "second photo"),
                Set.of(new String(fetch(urls.get(0)), "UTF-8"), new String(fetch(urls.get(1)), "UTF-8")));
        // Confirming returns to my materials, which reloads to 3 entries with the new one first.
        Screens.tap(done.findViewById(R.id.tv_confirm));
        RecyclerView list = mine.findViewById(R.id.mRecyclerView);
        Waits.until(() -> data(list).size() == 3);
        assertEquals("新品到店，欢迎试用", text(row(list, 0), R.id.tv_commodity_name));

        // change the rejected one: drop a picture, reword, submit again
        Screens.tap(row(list, 1));
        MaterialDetailActivity detail = opened(MaterialDetailActivity.class);
        Waits.until(() -> "面膜开箱".equals(text(detail.getWindow().getDecorView(), R.id.tv_material_content)));
        slowTap(detail.findViewById(R.id.tv_chang));
        UploadMaterialActivity edit = opened(UploadMaterialActivity.class);
        RecyclerView pictures = edit.findViewById(R.id.mRecyclerView);
        // The 3 tiles are the rejected material's two pictures and the add tile; deleting tile 0
        // leaves one picture, the 1 the store records below.
        assertEquals(3, data(pictures).size());
        Screens.tap(row(pictures, 0).findViewById(R.id.del));
        ((EditText) edit.findViewById(R.id.et_material_content)).setText("面膜开箱（高清图）");
        slowTap(edit.findViewById(R.id.tv_submit_review));
        // Passing the earlier dialog makes the wait skip the first success dialog, which
        // ShadowDialog may still report as latest.
        dialogSaying("提交成功，请等待审核", done);
        Map<String, Object> changed = store.find(store.list("square"), "id", "203");
        assertEquals(List.of("1", "面膜开箱（高清图）", 1), List.of(changed.get("status"), changed.get("content"), ((List<?>) changed.get("pictures")).size()));
    }

    @Test
    public void m8_picturesFullScreenAreSavedToTheAlbum() {
        // Storage permission is granted up front so saving goes straight to writing files.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView list = square().findViewById(R.id.mRecyclerView);
        // Taps the second picture of the square's second entry; the title 2/2 shows the viewer
        // opened on that picture of two.
        Screens.tap(row(row(list, 1).findViewById(R.id.material_picture_recycler), 1));
        PictureMaterialActivity pictures = opened(PictureMaterialActivity.class);
        assertEquals("2/2", ((TextView) pictures.findViewById(R.id.tvTitle)).getText().toString());
        Screens.tap(pictures.findViewById(R.id.tv_download_all));
        Waits.until(() -> app.getString(R.string.picture_saved_to_album).equals(Toasts.last()));
        // Both pictures of the entry are written to the album folder.
        assertEquals(2, album().length);
    }

    @Test
    public void m9_copySaveAndShareAMaterial() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView cards = materialTab().getView().findViewById(R.id.material_recommend_recycler);
        // The share button puts the material's text on the clipboard and shows an options dialog.
        Screens.tap(row(cards, 0).findViewById(R.id.tv_share));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("三八女神节，送她一盒舒缓修护面膜。", clipboard.getText().toString());
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_save_album));
        Waits.until(() -> app.getString(R.string.picture_saved_to_album).equals(Toasts.last()));
        // Saving writes one file to the album folder.
        assertEquals(1, album().length);

        Screens.tap(row(cards, 0).findViewById(R.id.tv_share));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_moment));
        // The moments option leads to a second, step-by-step dialog; waiting for ll_open_wechat
        // waits for it.
        Waits.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.ll_open_wechat) != null);
        Dialog share = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.paste_text), ((TextView) share.findViewById(R.id.tv_step_two)).getText().toString());
        Screens.tap(share.findViewById(R.id.ll_open_wechat));
        // Tapping open reports the share, so material 104's share_num goes from the 8 shown in m1
        // to 9.
        Waits.until(() -> "9".equals(shares("104")));
        assertNull("WeChat is not installed, so nothing opens", shadowOf(app).getNextStartedActivity());
    }

    // ---- the rules these rest on

    @Test
    public void ossUploadReportsProgressThenThePathAndFailsOnABadOrExpiredToken() throws Exception {
        // Logs in without launching the app, since this test calls the HTTP service and OssUtils
        // directly.
        StubServer.loginAs(app, "13800000001");
        OssTokenBean token = MaterialHttpService.getInstance().getOssToken(1).blockingFirst().getData();
        // 100,000 bytes of the repeating pattern 0 to 255, the cast keeping the low 8 bits; large
        // enough that the upload reports several progress steps.
        byte[] bytes = new byte[100_000];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) i;
        File file = new File(app.getCacheDir(), "big.jpg");
        Files.write(file.toPath(), bytes);

        Upload ok = upload(file, token);
        // More than two strictly rising progress values, ending at exactly 100.
        assertTrue(ok.progress.size() > 2);
        for (int i = 1; i < ok.progress.size(); i++) assertTrue(ok.progress.get(i) > ok.progress.get(i - 1));
        assertEquals(100, (int) ok.progress.get(ok.progress.size() - 1));
        assertTrue(ok.path.startsWith("/material/"));
        // Fetching the returned path from the server's oss area gives back the same bytes.
        assertArrayEquals(bytes, fetch(StubServer.get().baseUrl() + "oss" + ok.path));

        // A wrong secret makes the upload fail, which reaches the callback as failure.
        token.setAccess_key_secret("not-the-secret");
        assertEquals("failure", upload(file, token).path);
        // A fresh token is then expired by setting its store row's expires one millisecond in the
        // past, under the store lock.
        OssTokenBean fresh = MaterialHttpService.getInstance().getOssToken(1).blockingFirst().getData();
        synchronized (store) {
            store.find(store.list("oss_tokens"), "access_key_id", fresh.getAccess_key_id()).put("expires", System.currentTimeMillis() - 1);
        }
        assertEquals("failure", upload(file, fresh).path);
    }

    @Test
    public void listsPageUntilTheServerRunsOut() {
        // 23 added square entries plus the 2 seeded make 25: a page of 20, then one of 5.
        synchronized (store) {
            for (int i = 0; i < 23; i++) {
                store.list("square").add(Store.row("id", "9" + i, "customer_id", "1000", "status", "3", "create_at", "2023-01-01 00:" + (10 + i),
                        "share_num", 0L, "content", "旧素材" + i, "pictures", new ArrayList<>(), "audit_history", new ArrayList<>()));
            }
            // 25 added recommended materials plus the 3 seeded make 28.
            for (int i = 0; i < 25; i++) {
                store.list("materials").add(Store.row("id", "8" + i, "product_id", "P200", "category_id", "C2", "recommend", true,
                        "create_at", "2023-01-01", "share_num", 0L, "content", "推荐" + i, "pictures", new ArrayList<>()));
            }
        }
        // the square: pages of page_size until an empty page ends it
        SquareMaterialActivity square = square();
        RecyclerView list = square.findViewById(R.id.mRecyclerView);
        SmartRefreshLayout refresh = square.findViewById(R.id.mSmartRefreshLayout);
        // The first page holds page_size entries, 20.
        assertEquals(20, data(list).size());
        pullUp(refresh, list);
        Waits.until(() -> data(list).size() == 25);
        // The second pull gets an empty page, which ends the list with the no-more footer and adds
        // nothing.
        pullUp(refresh, list);
        Waits.until(() -> Screens.texts(refresh).contains(app.getString(R.string.appl_footer_no_more)));
        assertEquals(25, data(list).size());

        // the material centre: the next page only while the server says has_more
        MainMaterialFragment tab = materialTab();
        RecyclerView cards = tab.getView().findViewById(R.id.material_recommend_recycler);
        assertEquals(20, data(cards).size());
        pullUp(tab.getView().findViewById(R.id.mSmartRefreshLayout), tab.getView().findViewById(R.id.material_scroll));
        // The second page brings the remaining 8, making 28.
        Waits.until(() -> data(cards).size() == 28);
    }

    // ---- helpers

    /** The app started by a dealer who consented and logged in before, on its Material tab. */
    private MainMaterialFragment materialTab() {
        // Stores the consent flag before launch, so the app starts as for a dealer who has already
        // consented.
        SPUtils.getInstance().put("app_privacy_update_5.1.5", true);
        StubServer.loginAs(app, "13800000001");
        Screens.launch();
        MainActivity main = (MainActivity) Screens.awaitNext();
        Screens.tap(main.findViewById(R.id.main_tab_material));
        MainMaterialFragment tab = fragment(main, MainMaterialFragment.class);
        Waits.until(() -> data(tab.getView().findViewById(R.id.material_recommend_recycler)).size() > 0);
        return tab;
    }

    private SquareMaterialActivity square() {
        // Tool 4 is the square.
        Screens.tap(row(materialTab().getView().findViewById(R.id.material_tool_recycler), 4));
        SquareMaterialActivity square = opened(SquareMaterialActivity.class);
        Waits.until(() -> data(square.findViewById(R.id.mRecyclerView)).size() > 0);
        return square;
    }

    private MyMaterialActivity myMaterials() {
        // The square's nav-right button opens the user's own materials.
        Screens.tap(square().findViewById(R.id.ll_base_nav_right));
        MyMaterialActivity mine = opened(MyMaterialActivity.class);
        Waits.until(() -> data(mine.findViewById(R.id.mRecyclerView)).size() > 0);
        return mine;
    }

    /** The screen the last tap started, created as Android would create it. */
    private static <T extends Activity> T opened(Class<T> type) {
        return type.cast(Screens.next());
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Returns the first attached fragment of the type; with none attached the AssertionError
        // fails the test.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static List<?> data(View list) {
        RecyclerView.Adapter<?> a = ((RecyclerView) list).getAdapter();
        return a == null ? List.of() : ((BaseQuickAdapter<?, ?>) a).getData(); // no adapter until the screen's data came
    }

    private static List<String> titles(RecyclerView tools) {
        List<String> out = new ArrayList<>();
        // Reads each tool's label from its bound row, for as many rows as the adapter has entries.
        for (int i = 0; i < data(tools).size(); i++) out.add(text(row(tools, i), R.id.item_home_name));
        return out;
    }


    /** The text of a TextView, or of the text inside an ExpandableTextView. */
    private static String text(View root, int id) {
        View v = root.findViewById(id);
        // A view that is not a TextView is cast to ViewGroup and its child 0 is read.
        return ((TextView) (v instanceof TextView ? v : ((android.view.ViewGroup) v).getChildAt(0))).getText().toString();
    }

    /** A finger drags the list's end up past the footer and lets go. */
    private static void pullUp(SmartRefreshLayout layout, View content) {
        // Scrolls the content to its end first, so the drag pulls up the footer; any other view is
        // scrolled down by 100,000 px.
        if (content instanceof RecyclerView) ((RecyclerView) content).scrollToPosition(((RecyclerView) content).getAdapter().getItemCount() - 1);
        else content.scrollBy(0, 100_000);
        // Idling lets the scroll settle before the gesture starts.
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        // Y moves from 900 to 300: a 600 px upward drag in a small step and then two large ones,
        // held at 300 for the release.
        float[] ys = {900, 880, 600, 300, 300};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            // obtain takes down time, event time, action, x, y and meta state; the events are 20
            // ms apart from one down time, and each is recycled after dispatch.
            MotionEvent e = MotionEvent.obtain(t, t + i * 20, actions[i], 200, ys[i], 0);
            layout.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** A tap a second after the last one: CommonUtil.isClickAllowed drops quicker taps, by the wall clock. */
    private static void slowTap(View v) {
        // Idles first so work from earlier taps runs, then sleeps in real time, which idling the
        // looper would not advance.
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        Screens.tap(v);
    }

    /** Waits for a dialog showing this title, other than an earlier one. */
    private static Dialog dialogSaying(String text, Dialog earlier) {
        Waits.until(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // The dialog must differ from earlier, be showing and have a tv_title with this text;
            // earlier is null when any dialog qualifies.
            return d != null && d != earlier && d.isShowing() && d.findViewById(R.id.tv_title) != null && text.equals(text(d.getWindow().getDecorView(), R.id.tv_title));
        });
        return ShadowDialog.getLatestDialog();
    }

    private static File[] album() {
        // listFiles returns null while the album folder does not exist, turned into an empty
        // array.
        File[] files = new File(Environment.getExternalStorageDirectory(), "sunflower").listFiles();
        return files == null ? new File[0] : files;
    }

    private String shares(String materialId) {
        // Reads under the store's lock, so the read does not overlap a change made by the server.
        synchronized (store) {
            return Store.str(store.find(store.list("materials"), "id", materialId), "share_num");
        }
    }

    private static byte[] fetch(String url) throws Exception {
        // Opens a plain URL connection and reads the whole body.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** One upload through OssUtils, as the upload screen starts it; path is "failure" when it failed. */
    private Upload upload(File file, OssTokenBean token) {
        // path stays null until success or failure sets it, which the wait below polls.
        Upload u = new Upload();
        IOssCallBack callBack = new IOssCallBack() {
            @Override
            public void progress(int value) {
                u.progress.add(value);
            }

            @Override
            public void success(String filePath) {
                u.path = filePath;
            }

            @Override
            public void failure() {
                u.path = "failure";
            }
        };
        List<ImageBean> images = new ArrayList<>();
        images.add(new ImageBean(file.getPath(), file.getName(), callBack));
        // The result comes back through the callback, so it is awaited rather than returned.
        OssUtils.getInstance(app).multiUploadPicByPath(app, images, token);
        Waits.until(() -> u.path != null);
        return u;
    }

    private static class Upload {
        /**
         * A CopyOnWriteArrayList and a volatile field let callbacks made on another thread be seen
         * by the polling test thread.
         */
        final List<Integer> progress = new CopyOnWriteArrayList<>();
        volatile String path;
    }
}
