/*
 * Runs ID verification in steps. pickSide opens a one-photo album for side 0 or 1, shows the
 * photo, hides that side's hint and asks the presenter to OCR the file. The presenter answers
 * through OnNewOcrResult or OnNewOcrResultFail, which mark the side and prefill the name and
 * number. submit sends only when both sides are marked and both fields are filled, and its reply
 * lands in onIDOcrSuccess or OnIDOcrFail. mOcrSide and mRecognised carry the state between these
 * steps.
 */
package com.melnoria.app.businessmodule.settingmodule.auth;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dralabex.baselib.activity.FCBaseActivity;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.bean.personal.UploadImgBean;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.settingmodule.auth.bean.OcrBean;
import com.melnoria.app.businessmodule.settingmodule.auth.contract.UploadIDsContract;
import com.melnoria.app.businessmodule.settingmodule.auth.contract.UploadIDsPresenter;
import com.melnoria.app.utils.GlideEngine;

import java.io.File;
import java.util.ArrayList;

/**
 * 实名认证: the user photographs or picks both sides of the ID card, each side is read by the
 * server's OCR, the recognised name and number can be corrected, then they are submitted.
 */
@Route(path = "/setting/real_name_auth")
public class UploadIDsActivity extends FCBaseActivity<UploadIDsPresenter> implements UploadIDsContract.View {
    /**
     * Index 0 gives "front" and 1 gives "back"; side numbers in this class index both this array
     * and mRecognised.
     */
    private static final String[] SIDES = {"front", "back"};

    /* Filled by UploadIDsActivity_ViewBinding. */
    TextView card_id;
    EditText name;
    ImageView id_img0;
    ImageView id_img1;
    TextView next;
    View view_img0_text;
    View view_img1_text;

    /** Which side the running OCR reads, and which sides were read. */
    private int mOcrSide;
    /**
     * A side's entry stays false until an OCR success for it; both entries must be true before
     * submit sends.
     */
    private final boolean[] mRecognised = new boolean[2];

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_upload_ids;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setTitle(R.string.appl_real_name_auth);
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_img0_layout:
                pickSide(0);
                break;
            case R.id.id_img1_layout:
                pickSide(1);
                break;
            case R.id.next:
                submit();
                break;
            default:
                break;
        }
    }

    private void pickSide(final int side) {
        EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                .setCount(1)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                        // Nothing changes if the album returns no path.
                        if (paths == null || paths.isEmpty()) {
                            return;
                        }
                        String path = paths.get(0);
                        // Cleared first, so a new photo for a side needs a fresh OCR success
                        // before submit accepts it, even if the old photo had been read.
                        mRecognised[side] = false;
                        ViewTransformUtil.glideImageView(UploadIDsActivity.this, path, side == 0 ? id_img0 : id_img1, R.mipmap.flower_placeholder);
                        (side == 0 ? view_img0_text : view_img1_text).setVisibility(View.GONE);
                        // Only one side is tracked: the next OCR reply, success or not, is taken
                        // as being for the side picked last.
                        mOcrSide = side;
                        mPresenter.new_ocr(new File(path), SIDES[side]);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void submit() {
        // Example: front read and back failed gives true and false, so the toast shows and nothing
        // is sent.
        if (!mRecognised[0] || !mRecognised[1]) {
            showToast(getString(R.string.appl_upload_both_sides));
            return;
        }
        // Trimmed, so a field holding only spaces counts as empty.
        String realName = name.getText().toString().trim();
        String number = card_id.getText().toString().trim();
        if (TextUtils.isEmpty(realName) || TextUtils.isEmpty(number)) {
            showToast(getString(R.string.appl_fill_name_and_id));
            return;
        }
        // Shown only after both checks pass; the two submit callbacks below hide it.
        baseShowCommitLoading("");
        mPresenter.ocr_info_send(realName, number);
    }

    @Override
    public void OnNewOcrResult(OcrBean ocr) {
        // The side is marked before the null check, so an empty reply still counts as read.
        mRecognised[mOcrSide] = true;
        if (ocr == null) {
            return;
        }
        // Only non-empty values overwrite the fields, so a reply lacking one keeps what the user
        // typed or an earlier reply filled in.
        if (!TextUtils.isEmpty(ocr.realName)) {
            name.setText(ocr.realName);
        }
        if (!TextUtils.isEmpty(ocr.identityCardNumber)) {
            card_id.setText(ocr.identityCardNumber);
        }
    }

    @Override
    public void OnNewOcrResultFail(String message) {
        // The side stays unmarked, so submit stays blocked until that side is picked again and
        // read.
        showToast(TextUtils.isEmpty(message) ? getString(R.string.appl_ocr_failed) : message);
    }

    @Override
    public void onIDOcrSuccess() {
        baseHiddenCommitLoading();
        showToast(getString(R.string.appl_auth_submitted));
        // Returns RESULT_OK to whatever started this screen for a result, then closes it.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void OnIDOcrFail(String code, String msg) {
        // Hides the loading first so the screen can be used again for another try.
        baseHiddenCommitLoading();
        showToast(msg);
    }

    /**
     * Part of the contract; this screen's presenter reports the OCR replies instead.
     */
    @Override
    public void onUploadSuccess(UploadImgBean.DataBean dataBean) {
    }
}
