/*
 * Shows a swipeable full-screen preview of picture URLs, with an "index/total" title, and lets the
 * user save the current picture or every picture. The route injector fills the launch fields and
 * the view binding fills the view fields before requireInitUIAndData runs initOnlyOnce, which
 * builds the pager from urlList. Either save action first checks write-storage permission, showing
 * an explanation dialog and then requesting it if needed. It then checks the network and starts a
 * download task into a folder on external storage. The task references are kept so that onDestroy,
 * and closing the batch dialog, can call remove on them.
 */
package com.melnoria.app.businessmodule.materialmodule.preview;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.NetCheckUtil;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.widget.PermissionDialog;
import com.melnoria.app.R;
import com.melnoria.app.base.FCBusinessActivity;
import com.melnoria.app.base.ProgressLoginDialog;
import com.melnoria.app.businessmodule.materialmodule.dialog.DownloadDialog;
import com.melnoria.app.businessmodule.materialmodule.preview.adapter.PicturePagerAdapter;
import com.melnoria.app.businessmodule.materialmodule.preview.view.MyViewPager;
import com.melnoria.app.utils.DownLoadAsyncTask;
import com.melnoria.app.utils.DownLoadAsyncTasks;
import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

@Route(path = "/material/PictureMaterialActivity")
public class PictureMaterialActivity extends FCBusinessActivity {
    /**
     * position is the zero-based page to open on; the title adds one for display.
     */
    @Autowired(name = "position")
    int position;
    @Autowired(name = "point_x")
    int pointX;
    @Autowired(name = "point_y")
    int pointY;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.viewPager)
    MyViewPager mViewPager;
    /**
     * urlList must be supplied, because the adapter, the title and both downloads read it without
     * a null check.
     */
    @Autowired(name = "urlList")
    ArrayList<String> urlList;
    @Autowired(name = "product_id")
    String product_id;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @Autowired(name = "data_position")
    int data_position;
    @Autowired(name = "material_id")
    String material_id;
    @BindView(R.id.root)
    View root;
    /**
     * Both task references are kept only so onDestroy and downLoadDestroy can call remove on them.
     */
    private DownLoadAsyncTasks myDownLoadAsyncTasks;
    private DownLoadAsyncTask myDownLoadAsyncTask;
    private RxPermissions rxPermissions;

    public static PictureMaterialActivity newInstance() {
        return new PictureMaterialActivity();
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        // The base navigation bar is hidden because this screen lays out its own header, rlHead.
        navigationBar.setVisibility(View.GONE);
    }

    @Override
    protected void requireInitUIAndData(Bundle saveInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        initOnlyOnce();
    }

    protected void initOnlyOnce() {
        // The header is padded by the status bar height and grown by the same amount, so its 44dp
        // of content sits below the status bar. For example, a 24px status bar gives a top padding
        // of 24 and a height of dp2px(44) + 24.
        rlHead.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0);
        rlHead.getLayoutParams().height = ScreenUtils.dp2px(44f) + ImmersionBar.getStatusBarHeight(this);
        RelativeLayout.LayoutParams viewPagerParams = (RelativeLayout.LayoutParams) mViewPager.getLayoutParams();
        viewPagerParams.bottomMargin = ScreenUtils.dp2px(92);
        mViewPager.setLayoutParams(viewPagerParams);
        rxPermissions = new RxPermissions(Objects.requireNonNull(getActivity()));
        progressDialog = new ProgressLoginDialog(Objects.requireNonNull(getActivity()));
        // Pressing back while this dialog is shown closes the whole activity. Returning false
        // still lets the dialog handle the key as well.
        progressDialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                Objects.requireNonNull(getActivity()).finish();
            }
            return false;
        });
        PicturePagerAdapter adapter = new PicturePagerAdapter(urlList, this);
        // Tapping an image closes the preview.
        adapter.setImageHeightListener(new PicturePagerAdapter.ImageViewListener() {
            @Override
            public void onTabImageView() {
                Objects.requireNonNull(getActivity()).finish();
            }
        });
        mViewPager.setAdapter(adapter);
        // Keeps two pages on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(2);
        // The listener is added after setCurrentItem, so it does not fire for the starting page.
        // That is why the title is set by hand at the end of this method.
        mViewPager.setCurrentItem(position);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // The index is zero-based, so page 2 of 5 URLs reads "3/5".
                tvTitle.setText((i + 1) + "/" + urlList.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        tvTitle.setText(position + 1 + "/" + urlList.size());
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_picture_material;
    }

    @OnClick({R.id.rl_back, R.id.iv_download, R.id.tv_download_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                Objects.requireNonNull(getActivity()).finish();
                break;
            case R.id.iv_download:
                // When the permission is missing, the dialog's action starts the request, and the
                // download only runs once permission is granted.
                if (!rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    new PermissionDialog(getActivity(), "开启相册权限",
                            "保存图片需要获取保存到相册权限，请在下一个页面点击“允许”", R.mipmap.bg_permission, this::requestPermissions).show();
                } else {
                    downLoadPic();
                }
                break;
            case R.id.tv_download_all:
                if (!rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    new PermissionDialog(getActivity(), "开启相册权限",
                            "保存图片需要获取保存到相册权限，请在下一个页面点击“允许”", R.mipmap.bg_permission, this::requestPermissionsPicAll).show();
                } else {
                    downLoadPicAll();
                }
                break;
        }
    }

    private void requestPermissions() {
        // A grant starts the download. A denial where the rationale flag is false shows a toast,
        // while any other denial is silent.
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
            if (permission.granted) {
                downLoadPic();
            } else if (!permission.shouldShowRequestPermissionRationale) {
                Toast.makeText(mContext, "保存文件权限申请失败,无法保存图片",
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void requestPermissionsPicAll() {
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
            if (permission.granted) {
                downLoadPicAll();
            } else if (!permission.shouldShowRequestPermissionRationale) {
                Toast.makeText(mContext, "保存文件权限申请失败,无法保存图片",
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void downLoadPic() {
        if (NetCheckUtil.checkNet(getActivity())) {
            String directoryPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "sunflower";
            // The URL is chosen by the pager's current index, so it matches the page on screen.
            // The completion callback does nothing.
            myDownLoadAsyncTask = new DownLoadAsyncTask(mContext, progressDialog, urlList.get(mViewPager.getCurrentItem()),
                    directoryPath, 0, value -> {
            });
            myDownLoadAsyncTask.execute(500);
        } else {
            showToast("网络连接不可用，请检查当前网络");
        }
    }

    private void downLoadPicAll() {
        // This local dialog shadows the progressDialog field, so the batch path never uses the
        // ProgressLoginDialog.
        DownloadDialog progressDialog = new DownloadDialog(getActivity());
        // Any dismissal, whether from the status callback or from the user, calls remove on the
        // batch task.
        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                downLoadDestroy();
            }
        });
        if (NetCheckUtil.checkNet(getActivity())) {
            progressDialog.show();
            String directoryPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "sunflower";
            myDownLoadAsyncTasks = new DownLoadAsyncTasks(getActivity(), null, "", directoryPath,
                    1, new DownLoadAsyncTasks.DownloadCallback() {

                @Override
                public void onDownloadStatus(int downloadStatus) {
                    // A status of 0 counts as success, and any other value counts as failure. Both
                    // branches dismiss the dialog, which also runs downLoadDestroy.
                    if (downloadStatus == 0) {
                        showToast(getString(R.string.picture_saved_to_album));
                        progressDialog.dismiss();
                    } else {
                        progressDialog.dismiss();
                        showToast(getString(R.string.download_failed_download_again));
                    }
                }
            });
            // The whole list is passed as a String array, so every picture is handled by this one
            // task.
            myDownLoadAsyncTasks.execute(urlList.toArray(new String[urlList.size()]));
        } else {
            // With no network, no task is created, and only the toast is shown.
            progressDialog.dismiss();
            showToast(getString(R.string.network_connection_not_available));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null checks cover a screen that is closed before any download was started.
        if (myDownLoadAsyncTask != null) {
            myDownLoadAsyncTask.remove(Objects.requireNonNull(getActivity()));
        }
        if (myDownLoadAsyncTasks != null) {
            myDownLoadAsyncTasks.remove(getActivity());
        }
    }

    //下载弹窗关闭 释放任务
    private void downLoadDestroy() {
        if (myDownLoadAsyncTasks != null) {
            myDownLoadAsyncTasks.remove(getActivity());
        }
    }

    /**
     * This dialog is created in initOnlyOnce and is used by the single-picture download and by the
     * back-key handler.
     */
    private ProgressLoginDialog progressDialog;
}
