/*
 * Shows a paged, pull-to-refresh list of shared materials and runs a share flow for each item.
 * Paging works the same way as the personal list. Tapping share copies the item's text to the
 * clipboard, records its position and opens a dialog whose three choices call downloadAll with tag
 * 0, 1 or 2. downloadAll checks the storage permission, asking through an explanatory dialog and
 * RxPermissions when needed. downLoadPic then saves the original images of the item at
 * clickPosition; on success it either reports the save or opens a share dialog that counts the
 * share and launches WeChat. onDestroy cancels a download that is still running.
 */
package com.melnoria.app.businessmodule.materialmodule.my_materiel.activity;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.activity.FCBaseActivity;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.NetCheckUtil;
import com.dralabex.baselibrary.widget.PermissionDialog;
import com.dralabex.uikit.edits.header.MyRefreshHead;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.materialmodule.bean.MaterialUrlListBean;
import com.melnoria.app.businessmodule.materialmodule.bean.SquareMaterialBean;
import com.melnoria.app.businessmodule.materialmodule.dialog.DownloadDialog;
import com.melnoria.app.businessmodule.materialmodule.dialog.MaterialCopyWritingDialog;
import com.melnoria.app.businessmodule.materialmodule.dialog.MaterialShareDialog;
import com.melnoria.app.businessmodule.materialmodule.my_materiel.adapter.SquareMaterialAdapter;
import com.melnoria.app.businessmodule.materialmodule.my_materiel.contract.SquareMaterialContract;
import com.melnoria.app.businessmodule.materialmodule.my_materiel.contract.SquareMaterialPresenter;
import com.melnoria.app.utils.CommonUtil;
import com.melnoria.app.utils.DownLoadAsyncTasks;
import com.melnoria.app.widget.HomeClassicFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 广场素材列表
 */
@Route(path = "/square/material")
public class SquareMaterialActivity extends FCBaseActivity<SquareMaterialPresenter> implements SquareMaterialContract.View {

    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Next page to request. The response is appended unless this is 1, and the value moves on only
     * after a non-empty page.
     */
    private int page = 1;
    private SquareMaterialAdapter mAdapter;
    /**
     * Kept so onDestroy can cancel a download still in progress.
     */
    public DownLoadAsyncTasks myDownLoadAsyncTask;
    /**
     * Copy-text dialog from the latest share tap. The download callback and the no-network path
     * both dismiss it.
     */
    private MaterialCopyWritingDialog mDialog;
    /**
     * Set on each share tap and read by downLoadPic to pick whose images to download, so it must
     * be assigned before downloadAll runs.
     */
    private int clickPosition;
    private View emptyView;

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_square_material;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setTitle(getString(R.string.square_material))
                .setRightBtnText(getString(R.string.my_material));
    }

    /**
     * The right navigation button carries the personal-list label and opens that list.
     */
    @Override
    protected void onNavigationRightClick() {
        super.onNavigationRightClick();
        ARouter.getInstance()
                .build("/my/material")
                .navigation();
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        MyRefreshHead header = new MyRefreshHead(SquareMaterialActivity.this, 1, "LOTTIE");
        header.changeBackColor(Color.parseColor("#212121"));
        header.changeTextColor(Color.parseColor("#FFFFFF"));
        mSmartRefreshLayout.setRefreshHeader(header);
        mSmartRefreshLayout.setRefreshFooter(new HomeClassicFooter(this));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new SquareMaterialAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // Reuses the shared empty-state layout with this screen's image and text, and keeps it
        // hidden until the first response.
        emptyView = View.inflate(getActivity(), R.layout.view_base_state, null);
        ImageView ivEmpty = emptyView.findViewById(R.id.empty_img);
        ivEmpty.setImageResource(R.mipmap.icon_no_material);
        TextView tvEmpty = emptyView.findViewById(R.id.empty_desc);
        tvEmpty.setText("当前暂无任何素材");
        emptyView.setVisibility(View.GONE);
        mAdapter.setEmptyView(emptyView);
        initListener();
    }

    private void initListener() {
        // The first load uses the full-page loading state; later loads rely on the refresh header
        // or footer.
        requestData(true);
        mAdapter.setOnRecyclerViewListener(new SquareMaterialAdapter.OnRecyclerViewListener() {
            @Override
            public void onShareClickListener(View view, SquareMaterialBean.MaterialsBean materialsBean, int position) {
                // The text is copied as soon as share is tapped, before any dialog option is
                // chosen.
                clickPosition = position;
                //复制文案
                copyToClipboard(materialsBean.getContent());
                //显示对话框
                mDialog = new MaterialCopyWritingDialog(getActivity());
                mDialog.setOnSaveAlbumClickListener(new MaterialCopyWritingDialog.onSaveAlbumClickListener() {
                    @Override
                    public void onSaveAlbumClick() {
                        // Tag 0 only saves the images. Tags 1 and 2 open the share dialog
                        // afterwards with the moments or friend wording, and the id passed here is
                        // what later gets its share count raised.
                        downloadAll(0, mAdapter.getItem(position).getId());
                    }
                });
                mDialog.setOnMomentClickListener(new MaterialCopyWritingDialog.onMomentClickListener() {
                    @Override
                    public void onMomentClick() {
                        downloadAll(1, mAdapter.getItem(position).getId());
                    }
                });
                mDialog.setOnWeCartOnclickListener(new MaterialCopyWritingDialog.onWeCartClickListener() {
                    @Override
                    public void onWeCartClick() {
                        downloadAll(2, mAdapter.getItem(position).getId());
                    }
                });
                mDialog.show();
            }

            @Override
            public void onImageItemClickListener(View view, int imgPosition, int position) {
                // Collects original URLs for the viewer and skips null entries. The start position
                // is shifted only for items with exactly five resources: an imgPosition above 1 is
                // reduced by one, so 3 becomes 2 while 0 and 1 stay. With any other count the
                // index passes unchanged, and the raw index always goes as data_position.
                List<String> urlList = new ArrayList<>();
                for (MaterialUrlListBean urlBean : mAdapter.getItem(position).getResource()) {
                    if (urlBean != null) {
                        urlList.add(urlBean.getOriginal_url());
                    }
                }
                //查看大图
                ARouter.getInstance()
                        .build("/material/PictureMaterialActivity")
                        .withStringArrayList("urlList", (ArrayList<String>) urlList)
                        .withInt("position", mAdapter.getItem(position).getResource().size() == 5 ?  imgPosition > 1 ? imgPosition - 1 : imgPosition :imgPosition)
                        .withInt("data_position", imgPosition).navigation();
                // Passing zero for both animations opens the viewer without a transition.
                if (getActivity()instanceof AppCompatActivity){
                    getActivity().overridePendingTransition(0,0);
                }
            }
        });
        setLoadMoreAndRefresh();
    }

    /**
     * 上下拉加载更多
     */
    private void setLoadMoreAndRefresh() {
        // Pull-down restarts at page 1; pull-up requests the page after the last one received.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> requestData(false));
    }

    /**
     * 刷新数据
     */
    public void refresh() {
        // Back to the first page. resetNoMoreData lets load-more work again after an empty page
        // ended it.
        page = 1;
        mSmartRefreshLayout.resetNoMoreData();
        requestData(false);
    }

    /**
     * 添加适配器Data
     *
     * @param data 后台请求数据
     */
    private void setData(List<SquareMaterialBean.MaterialsBean> data) {
        // page still holds the number of the request being answered, because the increment happens
        // after this call.
        if (page == 1) {
            if (mAdapter != null) {
                mAdapter.setNewData(data);
            }
        } else {
            // A null list on a later page leaves the current items untouched.
            if (mAdapter != null && data != null) {
                mAdapter.addData(data);
            }
        }
    }

    /**
     * 请求后台数据
     */
    private void requestData(boolean isShowPageLoading) {
        mPresenter.squareMaterialData(isShowPageLoading, page);
    }

    /**
     * Created in downloadAll and reused by requestPermissions, so a permission request only works
     * after downloadAll has run.
     */
    private RxPermissions rxPermissions;

    public void downloadAll(int tag, String materialId) {
        rxPermissions = new RxPermissions(getActivity());
        // If permission is already granted the download starts at once. Otherwise an explanatory
        // dialog comes first, and the system request follows only its confirm button; cancel drops
        // the action.
        if (!rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            new PermissionDialog(getActivity(), getString(R.string.open_photo_album_permission), getString(R.string.please_allow_permission), R.mipmap.bg_permission, new PermissionDialog.PermissionClickListener() {
                @Override
                public void onConfirm() {
                    requestPermissions(tag, materialId);
                }


                @Override
                public void onCancel() {
                }
            }).show();
        } else {
            downLoadPic(tag, materialId);
        }
    }

    private void requestPermissions(int tag, String materialId) {
        // requestEach emits one result for the permission. If granted, the download starts. A
        // denial marked never-ask-again shows a toast. A plain denial does nothing, so the next
        // attempt asks again.
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted) {
                        downLoadPic(tag, materialId);
                    } else if (!permission.shouldShowRequestPermissionRationale) {
                        Toast.makeText(getActivity(), getString(R.string.unable_to_save_picture), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void downLoadPic(int tag, String materialId) {
        //显示下载进度条
        DownloadDialog progressDialog = new DownloadDialog(getActivity());
        // Without a network connection, both dialogs close, a toast is shown and no task is
        // created.
        if (NetCheckUtil.checkNet(getActivity())) {
            progressDialog.show();
            // Files are written to a folder directly under the external storage root.
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "sunflower";
            myDownLoadAsyncTask = new DownLoadAsyncTasks(getActivity(), null, "", path
                    , 1, new DownLoadAsyncTasks.DownloadCallback() {
                @Override
                public void onDownloadStatus(int result) {
                    // A result of 0 is treated as success and tag picks the follow-up. Any other
                    // value closes the progress dialog and asks for another try.
                    if (result == 0) {
                        progressDialog.dismiss();
                        switch (tag) {
                            case 0:
                                showToast(getString(R.string.picture_saved_to_album));
                                break;
                            case 1:
                                onShareMaterialDialog(getString(R.string.paste_text),
                                        getString(R.string.publish_circle_friends),
                                        getString(R.string.open_wechat_circle_friends),
                                        materialId);
                                break;
                            case 2:
                                onShareMaterialDialog(getString(R.string.paste_text_elect_picture),
                                        getString(R.string.send_to_friends),
                                        getString(R.string.open_wechat_send_friends),
                                        materialId);
                                break;
                        }
                    } else {
                        progressDialog.dismiss();
                        showToast(getString(R.string.download_failed_download_again));
                    }
                    // The copy-text dialog closes after either outcome.
                    mDialog.dismiss();
                }
            });
            // Gathers the non-empty original URLs of the item at clickPosition, skipping null
            // beans, and passes them to the task as its arguments.
            List<String> list = new ArrayList<>();
            for (MaterialUrlListBean bean : mAdapter.getData().get(clickPosition).getResource()) {
                if (bean != null && !TextUtils.isEmpty(bean.getOriginal_url())) {
                    list.add(bean.getOriginal_url());
                }
            }
            myDownLoadAsyncTask.execute(list.toArray(new String[list.size()]));
        } else {
            progressDialog.dismiss();
            mDialog.dismiss();
            showToast(getString(R.string.network_connection_not_available));
        }
    }

    /**
     * 取消下载
     */
    private void downLoadDestroy() {
        // The task is removed from the activity first, then cancelled with interruption of its
        // running background thread.
        if (myDownLoadAsyncTask != null) {
            myDownLoadAsyncTask.remove(getActivity());
            myDownLoadAsyncTask.cancel(true);
        }
    }

    @OnClick(R.id.iv_upload_material)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_upload_material) {
            // isClickAllowed guards against opening the upload page twice from rapid taps.
            if (CommonUtil.isClickAllowed()) {
                ARouter.getInstance()
                        .build("/upload/materiel")
                        .navigation();
            }
        }
    }

    /**
     * 素材分享页面
     */
    private void onShareMaterialDialog(String stepTwoContent, String stepThreeContent, String openButtonContent, String materialId) {
        MaterialShareDialog materialShareDialog = new MaterialShareDialog(getActivity(), stepTwoContent, stepThreeContent, openButtonContent);
        materialShareDialog.setWeCartOnclickListener(new MaterialShareDialog.onWeCartOnclickListener() {
            @Override
            public void onWeCartOnclick() {
                //分享后增加分享数量
                mPresenter.shareIncrease(materialId);
                // The count is raised as soon as the open button is pressed, not after anything is
                // posted. The dialog then closes and WeChat is opened through its SDK, created
                // with a null app id.
                materialShareDialog.dismiss();
                IWXAPI iwxapi = WXAPIFactory.createWXAPI(getActivity(), null);
                iwxapi.openWXApp();
            }
        });
        materialShareDialog.show();
    }


    private void copyToClipboard(String content) {
        ClipboardManager clip = (ClipboardManager)getActivity().getSystemService(
                Context.CLIPBOARD_SERVICE);
        // Overwrites whatever the clipboard held with the item's text.
        clip.setText(content);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any download still running when the screen is destroyed.
        downLoadDestroy();
    }

    @Override
    public void showSquareMaterialData(SquareMaterialBean data) {
        //刷新列表是否有数据
        if (data != null) {
            // Trace: 8 items on page 1 replace the list and page becomes 2. 8 more are appended
            // and page becomes 3. An empty or null answer keeps page at 3 and switches the footer
            // to no more data.
            List<SquareMaterialBean.MaterialsBean> materialList = data.getMaterials();
            setData(materialList);
            if (materialList != null && materialList.size() > 0) {
                ++page;
            } else {
                mSmartRefreshLayout.setNoMoreData(true);
            }
        } else {
            mSmartRefreshLayout.setNoMoreData(true);
        }
        refreshEmptyStateAndMsg();
    }

    @Override
    public void showFailMsg(String msg) {
        // Failures only stop both indicators and show no message. page stays the same, so the next
        // pull retries that page.
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void updateResult(boolean isSucceed) {

    }

    /**
     * 加载更多和刷新状态
     */
    private void refreshEmptyStateAndMsg() {
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
        // The empty view appears only when the adapter holds no items after a response.
        if (mAdapter != null && mAdapter.getData().size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }
}
