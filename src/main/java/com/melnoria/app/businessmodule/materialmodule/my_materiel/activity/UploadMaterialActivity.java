/*
 * Screen for writing a material's text and picking up to nine images, which it uploads and then
 * submits through the presenter. The mode is chosen by id. With no id it restores and saves a
 * local draft under the material_content and material_image preference keys. With an id it fills
 * itself from the passed MaterialDetailBean. The adapter's list holds the image grid: real URLs,
 * followed by one empty-URL placeholder tile while there are fewer than nine, and every change
 * builds a new list and hands it to setNewData. Back and the bar's click both run the same exit
 * check, which may show the save dialog.
 */
package com.melnoria.app.businessmodule.materialmodule.my_materiel.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dralabex.baselib.activity.FCBaseActivity;
import com.dralabex.baselib.presenter.IOssCallBack;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselib.widget.navgation.IFCNavigationListener;
import com.dralabex.middlelib.eventbus.EventBusManager;
import com.melnoria.app.R;
import com.melnoria.app.base.ConfirmDialog;
import com.melnoria.app.businessmodule.materialmodule.bean.ImageBean;
import com.melnoria.app.businessmodule.materialmodule.bean.MaterialDetailBean;
import com.melnoria.app.businessmodule.materialmodule.bean.MaterialImageBean;
import com.melnoria.app.businessmodule.materialmodule.bean.OssTokenBean;
import com.melnoria.app.businessmodule.materialmodule.my_materiel.adapter.ImageAdapter;
import com.melnoria.app.businessmodule.materialmodule.my_materiel.contract.UploadMaterialContract;
import com.melnoria.app.businessmodule.materialmodule.my_materiel.contract.UploadMaterialPresenter;
import com.melnoria.app.utils.CommonUtil;
import com.melnoria.app.utils.GlideEngine;
import com.melnoria.app.utils.OssUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Opened through the router path /upload/materiel, with data and id as extras.
 */
@Route(path = "/upload/materiel")
public class UploadMaterialActivity extends FCBaseActivity<UploadMaterialPresenter> implements UploadMaterialContract.View {

    @Autowired(name = "data")
    MaterialDetailBean mBean;

    @Autowired(name = "id")
    String id;

    @BindView(R.id.et_material_content)
    EditText etMaterialContent;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.achievement_bar)
    FCNavigationBar achievementBar;

    private ImageAdapter mImageAdapter;
    /**
     * Upper bound on the text length, kept by the watcher set up in onInputBoxMonitoring.
     */
    private int inputMaxNum = 1000;
    private IOssCallBack callBack;
    /**
     * Last storage token received; the success callback prefixes its domain to each uploaded path.
     */
    private OssTokenBean mData;
    /**
     * Stays true until showOssTokenData receives a token. While true, each pick asks the presenter
     * for a token first; after that, picks upload straight away with mData.
     */
    private boolean needOssToken = true;


    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navBar) {
        // The base bar is hidden and the layout's achievementBar is used instead. It is drawn
        // under a transparent status bar, with top padding of the status-bar height so the title
        // sits below it.
        navBar.setVisibility(View.GONE);


        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .init();

        achievementBar.setTitle(getString(R.string.upload_material));
        achievementBar.getmRootView().setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0);
        achievementBar.getmRootView().setBackgroundResource(R.color.transparent);
        achievementBar.setLineHidden(true);
        achievementBar.setGzgNavigationListener(new IFCNavigationListener() {
            @Override
            public void onNavigationClickListen(int clickType) {
                // Only click type 0 runs the exit check; other types do nothing. The screen closes
                // at once only when it has no text and no images and, for new material, no saved
                // draft either. Any other case asks about saving.
                if (clickType == 0) {
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<String>>() {
                    }.getType();
                    List<String> list = gson.fromJson(SPUtils.getInstance().getString("material_image"), type);
                    // getImageList leaves out the placeholder, so a size of 0 means no real image.
                    if ((TextUtils.isEmpty(etMaterialContent.getText().toString())) && getImageList().size() <= 0) {
                        if (!TextUtils.isEmpty(id)) {
                            showConfirmDialog();
                        } else {
                            if (TextUtils.isEmpty(SPUtils.getInstance().getString("material_content"))
                                    && (TextUtils.isEmpty(SPUtils.getInstance().getString("material_image")) || list.size() <= 0)) {
                                finish();
                            } else {
                                showConfirmDialog();
                            }
                        }
                    } else {
                        showConfirmDialog();
                    }
                }
            }
        });
    }

    private void showConfirmDialog() {
        // Confirm stores the text and image URLs of new material under the keys the new-material
        // path restores from; an edit leaves that draft alone. Cancel leaves without touching it.
        ConfirmDialog confirmDialog = new ConfirmDialog(mContext, "是否保存此次编辑？", "取消", "允许");
        confirmDialog.setCancelable(false);
        confirmDialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
            @Override
            public void confirm() {
                if (TextUtils.isEmpty(id)) {
                    SPUtils.getInstance().put("material_content", etMaterialContent.getText().toString());
                    SPUtils.getInstance().put("material_image", new Gson().toJson(getImageList()));
                }
                finish();
            }

            @Override
            public void cancel() {
                finish();
            }
        });
        confirmDialog.show();
    }

    @Override
    protected void onNavigationLeftClick() {
        super.onNavigationLeftClick();
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_upload_material;
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        onInputBoxMonitoring();
        setUpdateImageAdapter();
        // No id means new material, so the saved draft is restored. With an id, the bean's content
        // and the original URLs of its images are shown instead.
        if (TextUtils.isEmpty(id)) {
            etMaterialContent.setText(SPUtils.getInstance().getString("material_content"));
            if (!TextUtils.isEmpty(SPUtils.getInstance().getString("material_image"))) {
                Gson gson = new Gson();
                Type type = new TypeToken<List<String>>() {
                }.getType();
                List<String> list = gson.fromJson(SPUtils.getInstance().getString("material_image"), type);
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        // Each call reads the adapter's current data, so every setNewData must
                        // take effect before the next pass. Starting from [""], URLs a and b give
                        // [a, ""] and then [a, b, ""].
                        mImageAdapter.setNewData(addImageSucceed(list.get(i)));
                    }
                }
            }
        } else {
            if (mBean != null) {
                etMaterialContent.setText(mBean.getContent());
                if (mBean.getMaterial_url_list().size() > 0) {
                    for (int i = 0; i < mBean.getMaterial_url_list().size(); i++) {
                        mImageAdapter.setNewData(addImageSucceed(mBean.getMaterial_url_list().get(i).getOriginal_url()));
                    }
                }
            }
        }

        // progress and failure do nothing, so a failed upload leaves the grid as it was.
        callBack = new IOssCallBack() {
            @Override
            public void progress(int progre) {
            }

            @Override
            public void success(String url) {
                // Posts the grid update to the UI thread wherever the callback runs. Uploads start
                // only after showOssTokenData has set mData, so the prefix is that token's domain.
                new Thread() {
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mImageAdapter.setNewData(addImageSucceed(mData.getDomain() + url));
                            }
                        });
                    }
                }.start();

            }

            @Override
            public void failure() {

            }
        };

    }

    private void onInputBoxMonitoring() {
        etMaterialContent.addTextChangedListener(new TextWatcher() {
            private CharSequence currentText;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                currentText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = etMaterialContent.getSelectionStart();
                selectionEnd = etMaterialContent.getSelectionEnd();
                // When the text passes inputMaxNum, the range from one before the selection start
                // up to the selection end is removed. With a collapsed cursor after typing, that
                // is the character just typed.
                if (currentText.length() > inputMaxNum) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tepmSelection = selectionEnd;
                    etMaterialContent.setText(s);
                    etMaterialContent.setSelection(tepmSelection);
                }
            }
        });
    }

    private void setUpdateImageAdapter() {
        // Three columns, with 12 pixels on every side of each tile.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = 12;
                outRect.left = 12;
                outRect.top = 12;
                outRect.bottom = 12;
            }
        };
        mRecyclerView.addItemDecoration(itemDecoration);

        // The grid starts with only the placeholder tile.
        mImageAdapter = new ImageAdapter(Arrays.asList(new MaterialImageBean("")), new ImageAdapter.OnPictureEditingListener() {
            // The picker's limit is 10 minus the item count, and that count includes the
            // placeholder. With two images the list holds three items, so seven more may be
            // picked, for nine in all.
            @Override
            public void onAddImage() {
                //添加图片
                EasyPhotos.createAlbum(UploadMaterialActivity.this, true, GlideEngine.getInstance())
                        .setCount(10 - mImageAdapter.getData().size())
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginalImage) {
                                // The first pick sends the converted list to the presenter with
                                // its token request, and that list comes back in showOssTokenData
                                // for upload.
                                if (needOssToken) {
                                    mPresenter.getOssToken(true, 1, addImage(photos));
                                } else {
                                    OssUtils.getInstance(UploadMaterialActivity.this).multiUploadPicByPath(UploadMaterialActivity.this, addImage(photos), mData);
                                }
                            }
                        });
            }

            @Override
            public void onDelImage(MaterialImageBean bean) {
                mImageAdapter.setNewData(delImage(bean));
            }

        });
        mRecyclerView.setAdapter(mImageAdapter);
    }

    /**
     * 删除图片
     */
    public List<MaterialImageBean> delImage(MaterialImageBean bean) {
        // Removes the bean from the adapter's own list, then rebuilds it with the real URLs and
        // one placeholder at the end. Deleting one of nine images leaves eight plus the
        // placeholder, so the add tile comes back.
        List<MaterialImageBean> list = mImageAdapter.getData();
        list.remove(bean);
        List<MaterialImageBean> newImageList = new ArrayList<>();
        for (MaterialImageBean materialImageBean : list) {
            if (!TextUtils.isEmpty(materialImageBean.getUrl())) {
                newImageList.add(materialImageBean);
            }
        }
        newImageList.add(new MaterialImageBean(""));
        return newImageList;
    }

    /**
     * 添加图片，最多9张，未满时末尾保留添加占位项
     */
    public List<MaterialImageBean> addImageSucceed(String path) {
        List<MaterialImageBean> list = mImageAdapter.getData();
        List<MaterialImageBean> newImageList = new ArrayList<>();
        for (MaterialImageBean materialImageBean : list) {
            if (!TextUtils.isEmpty(materialImageBean.getUrl())) {
                newImageList.add(materialImageBean);
            }
        }

        // With nine real images already, the new path is dropped. The placeholder is added only
        // while there are fewer than nine: with eight images, the path becomes the ninth and no
        // tile follows, so the grid is full.
        if (newImageList.size() < 9) {
            newImageList.add(new MaterialImageBean(path));
        }

        if (newImageList.size() < 9) {
            newImageList.add(new MaterialImageBean(""));
        }

        return newImageList;
    }

    /**
     * 将选中的照片转换为待上传列表，最多9张
     */
    public List<ImageBean> addImage(ArrayList<Photo> photos) {
        List<ImageBean> list = new ArrayList<>();
        for (Photo photo : photos) {
            // Photos past the ninth are dropped. Each bean carries callBack, so every successful
            // upload adds one tile.
            if (list.size() < 9) {
                list.add(new ImageBean(photo.path, photo.name, callBack));
            }
        }
        return list;
    }

    @OnClick(R.id.tv_submit_review)
    public void onViewClicked(View view) {
        // isClickAllowed rejects repeated taps, so the upload is not sent twice.
        if (view.getId() == R.id.tv_submit_review && CommonUtil.isClickAllowed()) {
            // Text is checked first, then at least one image. Only then are the text, the image
            // URLs as a JSON array and id as received sent to the presenter.
            if (TextUtils.isEmpty(etMaterialContent.getText().toString())) {
                showToast("文字内容不能为空");
            } else if (getImageList().size() <= 0) {
                showToast("请选择需要上传的素材图片");
            } else {
                mPresenter.uploadMaterial(etMaterialContent.getText().toString(), new Gson().toJson(getImageList()), id);
            }
        }
    }

    private List<String> getImageList() {
        List<MaterialImageBean> list = mImageAdapter.getData();
        List<String> imgList = new ArrayList<>();
        // This relies on the grid's shape. Size 9 or more with a non-empty last item means full
        // with no placeholder.
        // Otherwise the last item is the tile and is skipped: [a, b, ""] gives [a, b], and a lone
        // tile gives an empty list.
        if (list.size() >= 9 && !TextUtils.isEmpty(list.get(list.size() - 1).url)) {
            for (int i = 0; i < list.size(); i++) {
                imgList.add(list.get(i).url);
            }
        } else {
            for (int i = 0; i < list.size() - 1; i++) {
                imgList.add(list.get(i).url);
            }
        }
        return imgList;
    }

    @Override
    public void showOssTokenData(OssTokenBean returnData, List<ImageBean> imageBeans) {
        // On a null token nothing is uploaded, and needOssToken stays true so the next pick asks
        // again.
        if (returnData != null) {
            needOssToken = false;
            mData = returnData;
            OssUtils.getInstance(UploadMaterialActivity.this).multiUploadPicByPath(UploadMaterialActivity.this, imageBeans, returnData);
        }
    }

    @Override
    public void showFailMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void showUploadSucceed(String msg) {
        // An empty message does nothing, and the draft is kept.
        if (!TextUtils.isEmpty(msg)) {
            // A new material's draft is cleared so the next new-material screen starts empty.
            if (TextUtils.isEmpty(id)) {
                SPUtils.getInstance().put("material_content", "");
                SPUtils.getInstance().put("material_image", "");
            }
            // Confirm posts uploadSucceed on the event bus and closes the screen. Cancel runs
            // nothing here, so the screen stays open.
            ConfirmDialog confirmDialog = new ConfirmDialog(mContext, msg, "取消", "确定", 1);
            confirmDialog.setCancelable(false);
            confirmDialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                @Override
                public void confirm() {
                    EventBusManager.post("uploadSucceed");
                    finish();
                }

                @Override
                public void cancel() {

                }
            });
            confirmDialog.show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Runs the same exit check as the navigation bar's click.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            Gson gson = new Gson();
            Type type = new TypeToken<List<String>>() {
            }.getType();
            List<String> list = gson.fromJson(SPUtils.getInstance().getString("material_image"), type);

            if (TextUtils.isEmpty(etMaterialContent.getText().toString()) && getImageList().size() <= 0) {

                if (!TextUtils.isEmpty(id)) {
                    showConfirmDialog();
                } else {
                    if (TextUtils.isEmpty(SPUtils.getInstance().getString("material_content"))
                            && (TextUtils.isEmpty(SPUtils.getInstance().getString("material_image")) || list.size() <= 0)) {
                        finish();
                    } else {
                        showConfirmDialog();
                    }



                }
            } else {
                showConfirmDialog();
            }
            // Returning false without calling super skips the default back handling. The screen
            // then closes only through finish, either directly in the check or from the dialog.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
