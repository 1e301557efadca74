/*
 * Lets the user record a bank-transfer top-up by showing the receiving account, taking or picking
 * a transfer screenshot, uploading it and submitting an amount with that image. On start the
 * presenter is asked for account details, which come back through showRechargeData. A tap on the
 * add button or preview opens a photo dialog that routes to the camera or album, with a permission
 * check first. Both paths end in the shared callback, which compresses the first photo off the
 * main thread and hands it to the presenter. The presenter answers in uploadImage, which stores
 * imageUrl; submit needs that URL and a non-empty amount before calling rechargeApply, whose
 * answer arrives in applyResult.
 */
package com.melnoria.app.businessmodule.homemodule.financial_management.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dralabex.baselib.activity.FCBaseActivity;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselib.widget.navgation.IFCNavigationListener;
import com.dralabex.baselibrary.utils.GlideEngineUtil;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.dralabex.baselibrary.widget.PermissionDialog;
import com.melnoria.app.R;
import com.melnoria.app.base.CashTakePhotoDialog;
import com.melnoria.app.businessmodule.commonmodule.bean.UploadImageBean;
import com.melnoria.app.businessmodule.homemodule.financial_management.bean.PurchaseRechargeData;
import com.melnoria.app.businessmodule.homemodule.financial_management.contract.PurchaseRechargeContract;
import com.melnoria.app.businessmodule.homemodule.financial_management.contract.PurchaseRechargePresenter;
import com.gyf.immersionbar.ImmersionBar;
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
import java.util.List;

import top.zibin.luban.Luban;

@Route(path = "/finanacial/purchase_recharge")
public class PurchaseRechargeActivity extends FCBaseActivity<PurchaseRechargePresenter> implements PurchaseRechargeContract.View {
    /**
     * Navigation bar that sits inside this layout, used in place of the base class bar that
     * requireSetCustomNavigationBar hides.
     */
    @BindView(R.id.purchase_recharge_bar)
    FCNavigationBar rechargeBar;
    @BindView(R.id.purchase_recharge_card_img)
    ImageView rechargeCardImg;
    @BindView(R.id.purchase_recharge_card_company)
    TextView rechargeCardCompany;
    @BindView(R.id.purchase_recharge_card_no)
    TextView rechargeCardNo;
    @BindView(R.id.purchase_recharge_desc)
    TextView rechargeDesc;
    @BindView(R.id.purchase_recharge_edit)
    EditText rechargeEdit;
    @BindView(R.id.purchase_recharge_img)
    ImageView rechargeImg;

    /**
     * Created in requireInitUIAndData and used by the photo dialog both to check permissions and
     * to request them.
     */
    private RxPermissions rxPermissions;
    /**
     * Built on the first tap of the add button or preview and reused on later taps, so its
     * listener is set only once.
     */
    private CashTakePhotoDialog photoDialog;
    /**
     * Stays null until an upload succeeds, and each later successful upload replaces it; submit
     * refuses to send while it is empty.
     */
    private String imageUrl;

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar mFCNavigationBar) {
        // The base bar is hidden and the status bar made transparent with light icons, so the
        // layout draws from the top edge under it.
        mFCNavigationBar.setVisibility(View.GONE);

        ImmersionBar.with(this).statusBarDarkFont(false).fitsSystemWindows(false).transparentStatusBar().init();
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        // fitsSystemWindows(false) lets content start at the very top, so this height is used
        // twice: as top padding for the in-layout bar and in the card image's top margin.
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        rechargeBar.setTitle("充值");
        rechargeBar.setRightBtnText("充值记录");
        rechargeBar.setRightBtnTextColor(Color.parseColor("#FFFFFF"));
        rechargeBar.setTitleColor(R.color.white);
        rechargeBar.setLeftImageBtn(R.mipmap.back_white);
        rechargeBar.getmRootView()
                .setPadding(0, statusBarHeight, 0, 0);
        rechargeBar.getmRootView()
                .setBackgroundResource(R.color.transparent);
        rechargeBar.setLineHidden(true);
        // Position 0 is the left back button, which closes the screen, and position 1 is the right
        // text button, which opens the recharge record list.
        rechargeBar.setGzgNavigationListener(new IFCNavigationListener() {
            @Override
            public void onNavigationClickListen(int position) {
                if (position == 0) {
                    finish();
                } else if (position == 1) {
                    ARouter.getInstance()
                            .build("/finanacial/recharge_record")
                            .navigation();
                }
            }
        });
        // The card image's top margin is set to the status bar height plus 62dp in pixels, so it
        // lands below the padded bar whatever the device's status bar height is.
        ConstraintLayout.LayoutParams rechargeParams = (ConstraintLayout.LayoutParams) rechargeCardImg.getLayoutParams();
        rechargeParams.topMargin = statusBarHeight + ScreenUtils.dp2px(62);

        rxPermissions = new RxPermissions(this);
        // The presenter replies through showRechargeData, which fills the account name, number and
        // minimum amount.
        mPresenter.purchaseRechargeBase();
    }


    /**
     * Shared by both camera and album starts, so every chosen or taken photo goes through the same
     * compress-and-upload path.
     */
    private SelectCallback callback = new SelectCallback() {
        @Override
        public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
            uploadImg(photos);
        }
    };


    /**
     * Requests camera and storage together; the single boolean is true only when all requested
     * permissions are granted, and then the camera opens right away.
     */
    @SuppressLint("CheckResult")
    private void requestPermissions() {
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean granted) throws Exception {
                        if (granted) {
                            EasyPhotos.createCamera(PurchaseRechargeActivity.this)
                                    .start(callback);
                        } else {
                            Toast.makeText(PurchaseRechargeActivity.this, "文件权限或照相机权限申请失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Turns the returned photos into files but compresses and uploads only the first; an empty
     * result does nothing.
     */
    private void uploadImg(ArrayList<Photo> photos) {
        List<File> fileList = new ArrayList<>();
        for (Photo photo : photos) {
            fileList.add(new File(photo.path));
        }
        if (fileList.size() > 0) {
            //使用Luban压缩
            Observable.just(fileList.get(0))
                    .map(new Function<File, File>() {
                        @Override
                        public File apply(@NonNull File file) throws Exception {
                            return Luban.with(PurchaseRechargeActivity.this)
                                    .load(file).get();
                        }
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<File>() {
                        @Override
                        public void accept(@NonNull File compressedFile) throws Exception {
                            mPresenter.uploadImage(compressedFile);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            showToast("图片处理失败");
                        }
                    });
        }
    }

    @Override
    public void showRechargeData(PurchaseRechargeData data) {
        // Each line adds a fixed label to a server value, and the description embeds
        // getNormal_amount as the minimum transfer in its sentence.
        rechargeCardCompany.setText(new StringBuffer().append("户名：").append(data.getCompany()).toString());
        rechargeCardNo.setText(new StringBuffer().append("账号：").append(data.getBank_card()).toString());
        rechargeDesc.setText(new StringBuffer().append("往以上账户充值不低于").append(data.getNormal_amount()).append("的任意款项，提交充值\n截图作为记录审核，充值到账时间以银行到账时间为准；").toString());
    }

    @Override
    public void applyResult(boolean success, String errMsg) {
        // Only the success case acts: it toasts, returns RESULT_OK to the caller and closes the
        // screen.
        if (success) {
            showToast("提交审核成功");
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void uploadImage(boolean success, UploadImageBean uploadImageBean) {
        if (success) {
            // The server URL is kept for the later submit and also shown in the preview,
            // centre-cropped, with a placeholder while loading.
            imageUrl = uploadImageBean.getSh_image_url();
            ViewTransformUtil.glideImageView(this,
                    imageUrl,
                    rechargeImg,
                    new CenterCrop(),
                    R.mipmap.flower_placeholder);
        }
    }

    @OnClick({R.id.purchase_recharge_add,
            R.id.purchase_recharge_img,
            R.id.purchase_recharge_submit})
    void onClick(View view) {
        // The add button and the preview image fall through to the same case, so tapping an
        // existing screenshot replaces it.
        switch (view.getId()) {
            case R.id.purchase_recharge_add:
            case R.id.purchase_recharge_img:
                if (photoDialog == null) {
                    photoDialog = new CashTakePhotoDialog(mContext);
                    photoDialog.setOnChooseListerner(new CashTakePhotoDialog.OnChooseListerner() {
                        @Override
                        public void cancel() {
                            photoDialog.dismiss();
                        }

                        @Override
                        public void take_photo() {
                            photoDialog.dismiss();
                            // Taking a photo needs camera and storage; if either is missing an
                            // explanation dialog appears first, and its confirm action runs
                            // requestPermissions.
                            boolean hasCameraAndStorage = rxPermissions.isGranted(Manifest.permission.CAMERA) && rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            if (!hasCameraAndStorage) {
                                PermissionDialog dialog = new PermissionDialog(PurchaseRechargeActivity.this, "开启摄像头、相册权限", "拍摄头像需要相机、相册权限，请在下一个页面点击“允许”", R.mipmap.bg_permission, () -> {
                                    requestPermissions();
                                });
                                dialog.show();
                            } else {
                                EasyPhotos.createCamera(PurchaseRechargeActivity.this)
                                        .start(callback);
                            }
                        }

                        @Override
                        public void select_photo() {
                            photoDialog.dismiss();
                            // Picking from the album needs storage only; when it is missing, the
                            // explanation dialog's confirm action opens the album directly.
                            boolean hasStoragePermission = rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            if (!hasStoragePermission) {
                                PermissionDialog dialog = new PermissionDialog(PurchaseRechargeActivity.this, "开启相册权限", "上传头像需要从相册上传权限，请在下一个页面点击“允许”", R.mipmap.bg_permission, () -> {
                                    EasyPhotos.createAlbum(PurchaseRechargeActivity.this, false, GlideEngineUtil.getInstance())
                                            .start(callback);
                                });
                                dialog.show();
                            } else {
                                EasyPhotos.createAlbum(PurchaseRechargeActivity.this, false, GlideEngineUtil.getInstance())
                                        .start(callback);
                            }
                        }
                    });

                }
                photoDialog.show();
                break;
            case R.id.purchase_recharge_submit:
                // Checks run in order, amount first and then screenshot, and each failure shows a
                // toast and returns without calling the presenter.
                String rechargePrice = rechargeEdit.getText()
                        .toString();
                if (TextUtils.isEmpty(rechargePrice)) {
                    showToast("请输入转账金额");
                    return;
                }
                if (TextUtils.isEmpty(imageUrl)) {
                    showToast("请上传转账截图");
                    return;
                }
                // The amount is sent as the raw text from the field, not parsed; the presenter
                // answers through applyResult.
                mPresenter.rechargeApply(imageUrl, rechargePrice, "0");
                break;
            default:
        }

    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_purchase_recharge;
    }


}
