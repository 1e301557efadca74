/*
 * Shows and edits the user's profile: avatar, nickname, real name and WeChat name. On start the
 * presenter loads the profile into showData. Tapping the avatar opens a take-or-choose dialog,
 * checks permissions and runs the EasyPhotos cropper; the result is compressed with Luban off the
 * main thread and handed to the presenter to upload. onUploadSuccess then saves the new image URL
 * through updateUserInfo, the same way the nickname dialog saves nick_name, and
 * onUserInfoUpdateSuccess refreshes only the views whose keys are present. The nickName and
 * headImg fields carry the latest values between these steps.
 */
package com.melnoria.app.businessmodule.usermodule.userinfo;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.bean.personal.UploadImgBean;
import com.dralabex.baselibrary.utils.GlideEngineUtil;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.dralabex.baselibrary.widget.PermissionDialog;
import com.dralabex.middlelib.router.intercept.FCBaseIntercept;
import com.melnoria.app.R;
import com.melnoria.app.base.CashTakePhotoDialog;
import com.melnoria.app.base.FCBusinessActivity;
import com.melnoria.app.businessmodule.homemodule.team.dialog.ChangeNoteDialog;
import com.melnoria.app.businessmodule.minemodule.index.view.RoundImageView;
import com.melnoria.app.businessmodule.usermodule.userinfo.beans.UserInfoBean;
import com.melnoria.app.businessmodule.usermodule.userinfo.contract.UserInfoContract;
import com.melnoria.app.businessmodule.usermodule.userinfo.contract.UserInfoPresenter;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;

/**
 * 个人信息页
 */
@Route(path = "/customer/info")
public class UserInfoActivity extends FCBusinessActivity<UserInfoPresenter> implements UserInfoContract.View {
    public static final int REQUEST_CODE_SELECT = 0x0065;
    /**
     * Created in requireInitUIAndData. The photo dialog callbacks call isGranted on it, so they
     * rely on that setup having run before any avatar tap.
     */
    private RxPermissions rxPermissions;

    @BindView(R.id.iv_avatar)
    RoundImageView ivAvatar;

    /**
     * Built on the first avatar tap and reused afterwards, so its choose listener is attached only
     * once.
     */
    private CashTakePhotoDialog photoDialog;

    /**
     * Latest known nickname and avatar URL. showData sets them, and onUserInfoUpdateSuccess
     * replaces them. nickName also prefills the rename dialog.
     */
    private String nickName;
    private String headImg;

    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.tv_wx_name)
    TextView tvWxName;

    /**
     * showData hides this arrow once a real name exists. This matches the click case, which opens
     * real-name auth only while the name label is empty.
     */
    @BindView(R.id.iv_name_right)
    ImageView ivNameRight;

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar mFCNavigationBar) {
        mFCNavigationBar.setTitle(getString(R.string.personal_information));
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        // Must exist before any click handler runs, because take_photo and select_photo query it
        // for granted permissions.
        rxPermissions = new RxPermissions(this);

        // Starts the profile load, whose result arrives in showData; onClickPageStateErrorView
        // repeats this same call.
        mPresenter.getData(true);
    }

    /**
     * Requests camera and storage together. RxPermissions emits one Boolean that is true only when
     * both are granted, and only then is the camera opened with free-style crop. Denying either
     * permission shows a toast and does nothing else.
     */
    private void requestPermissions() {
        rxPermissions
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean granted) throws Exception {
                        if (granted) {
                            EasyPhotos.createCamera(UserInfoActivity.this)
                                    .isCrop(true)
                                    .setFreeStyleCropEnabled(true)
                                    .enableSingleCheckedBack(true)
                                    .start(callback);
                        } else {
                            Toast.makeText(UserInfoActivity.this, "文件权限或照相机权限申请失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Shared by the camera and album flows. Each selection result goes to uploadImg; only the
     * paths are used, and the Photo list and isOriginal flag are ignored.
     */
    private SelectCallback callback = new SelectCallback() {
        @Override
        public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
            //压缩
            uploadImg(paths);
        }
    };

    /**
     * Wraps each path in a File but compresses and uploads only the first one; an empty list does
     * nothing. Luban compression runs on the io scheduler and the presenter call is made back on
     * the main thread. A compression error reaches the second Consumer and shows a toast, so the
     * presenter is not called for that selection.
     */
    private void uploadImg(ArrayList<String> paths) {
        List<File> files = new ArrayList<>();
        for (String path : paths) {
            files.add(new File(path));
        }
        if (files.size() > 0) {
            Observable.just(files.get(0))
                    .map(new Function<File, File>() {
                        @Override
                        public File apply(@NonNull File file) throws Exception {
                            return Luban.with(UserInfoActivity.this).load(file).get();
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<File>() {
                        @Override
                        public void accept(@NonNull File file) throws Exception {
                            mPresenter.uploadImage(file, "customer");
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            showToast("图片处理失败");
                        }
                    });
        }
    }

    /**
     * Both avatar ids share one branch. The WeChat row is bound to this handler as well.
     */
    @OnClick({R.id.ll_authentication, R.id.iv_change_nickname, R.id.iv_avatar, R.id.view_avatar, R.id.ll_related_wechat})
    void onClick(View view) {
        switch (view.getId()) {

            case R.id.view_avatar:
            case R.id.iv_avatar:
                if (null == photoDialog) {
                    photoDialog = new CashTakePhotoDialog(mContext);

                    photoDialog.setOnChooseListerner(new CashTakePhotoDialog.OnChooseListerner() {
                        @Override
                        public void take_photo() {
                            photoDialog.dismiss();
                            // The camera needs both permissions. If either is missing, a
                            // PermissionDialog explains why and its action calls
                            // requestPermissions; otherwise the camera opens at once.
                            boolean camera = rxPermissions.isGranted(Manifest.permission.CAMERA);
                            boolean storageGranted = rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);

                            boolean permissionsGranted = camera && storageGranted;
                            if (!permissionsGranted) {
                                PermissionDialog dialog =
                                        new PermissionDialog(UserInfoActivity.this, "开启摄像头、相册权限", "拍摄头像需要相机、相册权限，请在下一个页面点击“允许”", R.mipmap.bg_permission,
                                                () -> requestPermissions());

                                dialog.show();
                            } else {
                                EasyPhotos.createCamera(UserInfoActivity.this)
                                        .isCrop(true)
                                        .setFreeStyleCropEnabled(true)
                                        .enableSingleCheckedBack(true)
                                        .start(callback);
                            }

                        }

                        @Override
                        public void select_photo() {
                            photoDialog.dismiss();
                            // The album path checks only storage. When storage is missing, the
                            // explanation dialog's action opens the album picker directly instead
                            // of going through requestPermissions.
                            boolean storageGranted = rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);

                            if (!storageGranted) {
                                PermissionDialog dialog =
                                        new PermissionDialog(UserInfoActivity.this, "开启相册权限", "上传头像需要从相册上传权限，请在下一个页面点击“允许”", R.mipmap.bg_permission,
                                                () -> EasyPhotos.createAlbum(UserInfoActivity.this, false, GlideEngineUtil.getInstance()).isCrop(true)
                                                        .setFreeStyleCropEnabled(true)
                                                        .enableSingleCheckedBack(true)
                                                        .start(callback));

                                dialog.show();
                            } else {
                                EasyPhotos.createAlbum(UserInfoActivity.this, false, GlideEngineUtil.getInstance()).isCrop(true)
                                        .setFreeStyleCropEnabled(true)
                                        .enableSingleCheckedBack(true)
                                        .start(callback);
                            }

                        }

                        @Override
                        public void cancel() {
                            photoDialog.dismiss();
                        }
                    });
                }

                // Shown on every tap, whether the dialog was just built or reused.
                photoDialog.show();

                break;

            case R.id.iv_change_nickname:
                // A new dialog is made on each tap, so the confirm listener below closes over this
                // particular instance.
                final ChangeNoteDialog changeNoteDialog = new ChangeNoteDialog(this, R.style.mall_Dialog);
                changeNoteDialog.setTypeData(getString(R.string.change_nickname), getString(R.string.input_change_nickname_hint));
                changeNoteDialog.setOnConfirmClickListener(new ChangeNoteDialog.onConfirmClickListener() {
                    @Override
                    public void onConfirmClickListener(String inputText) {
                        // Empty input keeps the dialog open and shows a toast. Non-empty input
                        // sends only nick_name. The label is refreshed in onUserInfoUpdateSuccess,
                        // not here.
                        if (!TextUtils.isEmpty(inputText)) {

                            Map<String, String> params = new HashMap<>();
                            params.put("nick_name", inputText);

                            mPresenter.updateUserInfo(params);

                            changeNoteDialog.dismiss();
                        } else {
                            showToast("昵称不能为空");
                        }
                    }
                });
                changeNoteDialog.show();

                if (nickName != null) {
                    // The prefill is limited to the first 10 characters, and it is applied after
                    // show(). For example, a 14-character nickname appears as its first 10
                    // characters, so confirming without edits would send the shortened name.
                    changeNoteDialog.setEditText(nickName.length() > 10 ? nickName.substring(0, 10) : nickName);
                }

                break;

            case R.id.ll_authentication:

                // The label text is the only sign of verification used here; showData fills it
                // from idcard_real_name. While it is empty, the tap routes to real-name auth with
                // source 1 through FCBaseIntercept. Once it is filled, the tap does nothing.
                String realName = tvRealName.getText().toString();

                if (TextUtils.isEmpty(realName)) {
                    ARouter.getInstance().build("/setting/real_name_auth")
                            .withInt("source", 1)
                            .navigation(getActivity(), new FCBaseIntercept());
                }

                break;

            case R.id.ll_related_wechat:
                break;
        }
    }

    @Override
    public void onUploadSuccess(UploadImgBean.DataBean data) {
        // Saves the uploaded image's URL through the same updateUserInfo call used for the
        // nickname, under the headimgurl key that onUserInfoUpdateSuccess looks for.
        Map<String, String> params = new HashMap<>();
        params.put("headimgurl", data.getSh_image_url());
        mPresenter.updateUserInfo(params);
    }

    @Override
    public void onUserInfoUpdateSuccess(Map<String, String> params) {

        // Reads back the same two keys that onClick and onUploadSuccess put in their request maps.
        // Each key is applied only when non-empty, so a nickname update leaves the avatar alone
        // and an avatar update leaves the nickname text alone.
        String nick_name = params.get("nick_name");
        String headimgurl = params.get("headimgurl");

        if (!TextUtils.isEmpty(nick_name)) {
            nickName = nick_name;

            tvNickName.setText(nickName);
        }

        if (!TextUtils.isEmpty(headimgurl)) {
            headImg = headimgurl;

            GlideUtil.displayCircleImage(getActivity(), headImg, ivAvatar, R.mipmap.ic_launcher);
        }
    }

    @Override
    public void showData(UserInfoBean userInfoBean) {
        // Avatar and nickname are applied even when empty. WeChat name and real name overwrite the
        // layout's text only when non-empty.
        headImg = userInfoBean.getHeadimgurl();
        nickName = userInfoBean.getNick_name();

        GlideUtil.displayCircleImage(getActivity(), headImg, ivAvatar, R.mipmap.ic_launcher);
        tvNickName.setText(nickName);

        if (!TextUtils.isEmpty(userInfoBean.getWechat())) {
            tvWxName.setText(userInfoBean.getWechat());
        }

        if (!TextUtils.isEmpty(userInfoBean.getIdcard_real_name())) {
            tvRealName.setText(userInfoBean.getIdcard_real_name());
            // INVISIBLE rather than GONE keeps the arrow's space, so the rest of the row does not
            // shift.
            ivNameRight.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClickPageStateErrorView() {
        // Retries the same initial load after the base class has handled the error view.
        super.onClickPageStateErrorView();
        mPresenter.getData(true);
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_user_info;
    }
}
