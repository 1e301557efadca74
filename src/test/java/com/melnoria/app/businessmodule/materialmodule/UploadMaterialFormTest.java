/*
 * Opens the upload form under Robolectric, either empty or with an "id" and a MaterialDetailBean
 * to edit. The tests check the refusal toasts on submit, the picture grid's count, the upload
 * spinner, the draft kept between openings, and the text length cap. submit waits past the
 * screen's one-second tap guard and compares toast counts, so it can tell a refusal from a submit
 * that went ahead. leaveSaving presses back and confirms the save dialog, and the draft test
 * relies on what that saves.
 */
package com.melnoria.app.businessmodule.materialmodule;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melnoria.app.R;
import com.melnoria.app.businessmodule.materialmodule.bean.MaterialDetailBean;
import com.melnoria.app.businessmodule.materialmodule.bean.MaterialUrlListBean;
import com.melnoria.app.businessmodule.materialmodule.my_materiel.activity.UploadMaterialActivity;
import com.melnoria.app.testing.StubServer;
import com.melnoria.app.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The upload form (route /upload/materiel): what it refuses, what it lets through, the 9-picture and 1000-character caps, the draft. */
@RunWith(RobolectricTestRunner.class)
public class UploadMaterialFormTest {

    private static UploadMaterialActivity open(Intent intent) {
        return Robolectric.buildActivity(UploadMaterialActivity.class, intent).setup().get();
    }

    private static Intent route() {
        return new Intent(RuntimeEnvironment.getApplication(), UploadMaterialActivity.class);
    }

    /**
     * Taps "submit for review" a second after the last tap (the screen drops taps closer than 1 s of
     * wall-clock time) and returns the toast the tap raised, or null when it raised none.
     */
    private static String submit(UploadMaterialActivity a) throws InterruptedException {
        // The tap guard uses wall-clock time, which Robolectric's looper clock does not move, so a
        // real sleep just over 1000 ms is needed.
        Thread.sleep(1001);
        // Runs anything queued on the main looper so that earlier toasts are counted before the
        // tap.
        shadowOf(Looper.getMainLooper()).idle();
        int before = ShadowToast.shownToastCount();
        Screens.tap(a.findViewById(R.id.tv_submit_review));
        if (ShadowToast.shownToastCount() == before) return null;
        // The toast uses its own layout, so the message is read from its tv_toast view.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    private static boolean uploading(UploadMaterialActivity a) {
        View spinner = a.findViewById(R.id.v_base_pb);
        // A missing spinner counts as not uploading; isShown also needs all its parents visible.
        return spinner != null && spinner.isShown();
    }

    @Test
    public void noTextOrNoPictureIsRefused() throws Exception {
        UploadMaterialActivity a = open(route());
        // Text is checked before pictures: an empty form is refused for its text.
        assertEquals("文字内容不能为空", submit(a));
        ((EditText) a.findViewById(R.id.et_material_content)).setText("春季新品到店");
        assertEquals("请选择需要上传的素材图片", submit(a));
        assertFalse(uploading(a));
    }

    @Test
    public void filledFormIsSentWithAtMostNinePictures() throws Exception {
        MaterialDetailBean bean = new MaterialDetailBean();
        bean.setContent("春季新品到店");
        List<MaterialUrlListBean> pictures = new ArrayList<>();
        // Ten pictures with distinct query strings, one over the cap.
        for (int i = 0; i < 10; i++) {
            MaterialUrlListBean p = new MaterialUrlListBean();
            p.setOriginal_url(StubServer.get().baseUrl() + "static/avatar.png?n=" + i);
            pictures.add(p);
        }
        bean.setMaterial_url_list(pictures);
        UploadMaterialActivity a = open(route().putExtra("id", "7").putExtra("data", bean));

        assertEquals("春季新品到店", ((EditText) a.findViewById(R.id.et_material_content)).getText().toString());
        RecyclerView grid = a.findViewById(R.id.mRecyclerView);
        // Only nine of the ten are shown, and a full grid has no add tile, so the count is 9.
        assertEquals("nine pictures and no add tile", 9, grid.getAdapter().getItemCount());

        assertNull("no refusal", submit(a));
        // Nothing was refused, so the upload began and its spinner is up.
        assertTrue(uploading(a));
    }

    @Test
    public void backSavesTheNewMaterialDraftAndAnEditLeavesIt() {
        UploadMaterialActivity draft = open(route());
        ((EditText) draft.findViewById(R.id.et_material_content)).setText("未写完的草稿");
        // The back key on a new material saves its text as the draft.
        leaveSaving(draft);
        MaterialDetailBean bean = new MaterialDetailBean();
        bean.setContent("春季新品到店");
        bean.setMaterial_url_list(new ArrayList<>());
        // The edit screen, started with an id, is left with a save too; the next line shows that
        // this does not replace the new-material draft.
        leaveSaving(open(route().putExtra("id", "7").putExtra("data", bean)));
        assertEquals("未写完的草稿", ((EditText) open(route()).findViewById(R.id.et_material_content)).getText().toString());
    }

    /** The back key, then "允许" on the save question. */
    private static void leaveSaving(UploadMaterialActivity a) {
        // onKeyDown is called directly; the idle lets the save dialog appear before it is looked
        // up.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertTrue(a.isFinishing());
    }

    @Test
    public void textStopsAtOneThousandCharacters() {
        EditText text = open(route()).findViewById(R.id.et_material_content);
        StringBuilder full = new StringBuilder();
        for (int i = 0; i < 1000; i++) full.append('字');
        // Exactly 1000 characters, the cap.
        text.setText(full);
        // The cursor is put at the end, where the next typed character goes.
        text.setSelection(1000);
        text.getText().insert(1000, "多"); // one more typed at the end
        // The 1001st character is dropped and the text stays as it was.
        assertEquals(full.toString(), text.getText().toString());
    }
}
