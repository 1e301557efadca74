/*
 * Shows one product's header (name, discounted and struck-through original price, image) above a
 * paged list of its marketing materials, and lets the user copy a material's text and download its
 * images for sharing. Presenter results arrive in showData, which fills the header only on page 1
 * and pages the list with the same page counter rules as the list screen. A share click stores
 * clickPosition, copies the text and opens a copy-writing dialog whose three buttons call
 * downloadAll with action 0, 1 or 2. downloadAll checks storage permission, downloads the clicked
 * material's image URLs, then either shows a toast or opens a share dialog that reports the share
 * and launches WeChat.
 */
package com.melnoria.app.businessmodule.materialmodule.commodity_materials.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.activity.FCBaseActivity;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.dralabex.baselibrary.utils.NetCheckUtil;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.baselibrary.widget.PermissionDialog;
import com.dralabex.uikit.edits.header.MyRefreshHead;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.materialmodule.commodity_materials.bean.MaterialsDetailBean;
import com.melnoria.app.businessmodule.materialmodule.commodity_materials.contract.MaterialsDetailContract;
import com.melnoria.app.businessmodule.materialmodule.commodity_materials.contract.MaterialsDetailPresenter;
import com.melnoria.app.businessmodule.materialmodule.dialog.DownloadDialog;
import com.melnoria.app.businessmodule.materialmodule.dialog.MaterialCopyWritingDialog;
import com.melnoria.app.businessmodule.materialmodule.dialog.MaterialShareDialog;
import com.melnoria.app.businessmodule.materialmodule.index.adapter.MaterialRecommendAdapter;
import com.melnoria.app.businessmodule.materialmodule.index.beans.MaterialRecommendBean;
import com.melnoria.app.utils.DownLoadAsyncTasks;
import com.melnoria.app.widget.HomeClassicFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：商品素材
 */
@Route(path = "/material/material_detail")
public class MaterialsDetailActivity extends FCBaseActivity<MaterialsDetailPresenter> implements MaterialsDetailContract.View {

    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_goods_image)
    ImageView ivGoodsImage;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_discount_amount)
    TextView tvDiscountAmount;
    @BindView(R.id.tv_original_amount)
    TextView tvOriginalAmount;

    /**
     * Set from the intent by the injector; every getData request sends it, so it must be set
     * before refreshData runs.
     */
    @Autowired(name ="product_id")
    String product_id;

    private MaterialRecommendAdapter materialRecommendAdapter;
    private int page = 1;

    /**
     * The copy-writing dialog from the latest share click; downLoadPic dismisses it, so a download
     * must only start after a share click has created it.
     */
    private MaterialCopyWritingDialog mDialog;
    public DownLoadAsyncTasks myDownLoadAsyncTask;
    private RxPermissions rxPermissions;

    /**
     * Row of the latest share click; downLoadPic reads it to choose whose images to download,
     * while the material id comes from the click handler's own position.
     */
    private int clickPosition;


    @Override
    protected void requireSetCustomNavigationBar(@NonNull FCNavigationBar navigationBar) {
        navigationBar.setTitle(getString(R.string.commodity_materials_detail));
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        Utils.setDin(tvDiscountAmount,this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        materialRecommendAdapter = new MaterialRecommendAdapter();
        recyclerView.setAdapter(materialRecommendAdapter);
        materialRecommendAdapter.setOnRecyclerViewListener(new MaterialRecommendAdapter.OnRecyclerViewListener() {
            @Override
            public void onShareClickListener(View view, MaterialRecommendBean.MaterialsBean materialsBean, int position) {
                clickPosition = position;

                // The text is copied at once, before any dialog button is chosen, so it is already
                // on the clipboard when the user pastes in the share step.
                copyToClipboard(materialsBean.getContent());

                mDialog = new MaterialCopyWritingDialog(getActivity());
                mDialog.setOnSaveAlbumClickListener(new MaterialCopyWritingDialog.onSaveAlbumClickListener() {
                    @Override
                    public void onSaveAlbumClick() {
                        // The action code picks the outcome in downLoadPic's switch: 0 here, 1 for
                        // the moment button, 2 for the WeCart button.
                        downloadAll(0,materialRecommendAdapter.getItem(position).getId());
                    }
                });

                mDialog.setOnMomentClickListener(new MaterialCopyWritingDialog.onMomentClickListener() {
                    @Override
                    public void onMomentClick() {
                        downloadAll(1,materialRecommendAdapter.getItem(position).getId());
                    }
                });
                mDialog.setOnWeCartOnclickListener(new MaterialCopyWritingDialog.onWeCartClickListener() {
                    @Override
                    public void onWeCartClick() {
                        downloadAll(2,materialRecommendAdapter.getItem(position).getId());
                    }
                });
                mDialog.show();
            }

            @Override
            public void onImageItemClickListener(View view, int imagePosition, int itemPositon) {
                // Null resources are skipped, so the URL list can be shorter than the resource
                // list.
                ArrayList<String> imageLit = new ArrayList<String>();
                List<MaterialRecommendBean.MaterialsBean.ResourceBean> data = materialRecommendAdapter.getItem(itemPositon).getResource();
                for (MaterialRecommendBean.MaterialsBean.ResourceBean resourceBean : data) {
                    if (resourceBean != null) {
                        imageLit.add(resourceBean.getOriginal_url());
                    }
                }
                int curPosition = imagePosition;
                // With exactly five resources, image positions above 1 are shifted down by one for
                // the viewer. Example: imagePosition 3 becomes position 2, while the unshifted 3
                // is still sent as data_position.
                if (materialRecommendAdapter.getItem(itemPositon).getResource().size() == 5) {
                    if (imagePosition > 1) {
                        curPosition = curPosition - 1;
                    }
                }
                ARouter.getInstance().build("/material/PictureMaterialActivity").withStringArrayList("urlList", imageLit).withInt("position",curPosition).withInt("data_position",imagePosition).navigation();
                // Turns off the transition animation for the opened viewer screen.
                if (getActivity() instanceof AppCompatActivity) {
                    getActivity().overridePendingTransition(0, 0);
                }
            }
        });


        // The first load shows the loading indicator; pull gestures set up next call refreshData
        // with false.
        refreshData(true);
        setPullRefresher();
    }

    public void setPullRefresher() {
        MyRefreshHead myRefreshHead = new MyRefreshHead(MaterialsDetailActivity.this,1,"LOTTIE");
        myRefreshHead.changeBackColor(Color.parseColor("#212121"));
        myRefreshHead.changeTextColor(Color.parseColor("#FFFFFF"));
        mSmartRefreshLayout.setRefreshHeader(myRefreshHead);
        mSmartRefreshLayout.setRefreshFooter(new HomeClassicFooter(MaterialsDetailActivity.this));
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1 so showData refills the header and replaces
                // the list.
                page = 1;
                refreshData(false);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshData(false);
            }
        });
    }

    @Override
    public void showData(MaterialsDetailBean materialsDetailBean) {

        // The header reads getProduct() without a null check, so a page-1 response is expected to
        // carry a product.
        if (page == 1 && materialsDetailBean != null) {
            tvGoodsName.setText(materialsDetailBean.getProduct().getName());
            // Both prices go through the same dollar-sign format string; only the original price
            // gets the strike-through flag.
            tvDiscountAmount.setText(this.getString(R.string.text_dollar_sign, materialsDetailBean.getProduct().getPrice()));
            tvOriginalAmount.setText(this.getString(R.string.text_dollar_sign, materialsDetailBean.getProduct().getLine_price()));
            //设置中间线
            tvOriginalAmount.setPaintFlags(tvOriginalAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            GlideUtil.displayImage(mContext,materialsDetailBean.getProduct().getImage(),ivGoodsImage,R.mipmap.flower_placeholder);
            materialRecommendAdapter.replaceData(materialsDetailBean.getMaterials());
        }
        if(materialsDetailBean != null){
            List<MaterialRecommendBean.MaterialsBean> materialsBeanList = materialsDetailBean.getMaterials();
            // Called before the page counter is incremented because setData uses page == 1 to
            // choose setNewData over addData.
            setData(materialsBeanList);
            if(materialsBeanList != null && materialsBeanList.size()>0){
                ++page;
            }else{
                mSmartRefreshLayout.setNoMoreData(true);
            }
        }else{
            mSmartRefreshLayout.setNoMoreData(true);
        }
        refreshEmptyStateAndMsg();

    }

    @Override
    public void failureData() {
        // A failed request still has to close both indicators, or the refresh header or load-more
        // footer would keep spinning.
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
    }

    private void refreshEmptyStateAndMsg() {
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
    }

    private void setData(List<MaterialRecommendBean.MaterialsBean> materialsBeanList) {
        // Page 1 replaces all rows, even with null; later pages append only a non-null list.
        if(this.page == 1){
            if(materialRecommendAdapter != null){
                materialRecommendAdapter.setNewData(materialsBeanList);
            }
        }else{
            if(materialRecommendAdapter != null && materialsBeanList != null){
                materialRecommendAdapter.addData(materialsBeanList);
            }
        }
    }

    @Override
    public void onClickPageStateErrorView() {
        super.onClickPageStateErrorView();
        refreshData(true);
    }


    public void refreshData(boolean isShowLoading) {
        mPresenter.getData(isShowLoading,product_id,page);
    }


    public void downloadAll(int action, final String materialId) {

        // A new RxPermissions is made on each call and kept in the field that requestPermissions
        // reads, so requestPermissions relies on this call having run first.
        rxPermissions = new RxPermissions(getActivity());
        if (!rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Without the write permission, an explanation dialog comes first; only its confirm
            // button goes on to the system request, and cancel does nothing.
            final PermissionDialog mPermissionDialog = new PermissionDialog(getActivity(), getString(R.string.open_photo_album_permission), getString(R.string.please_allow_permission), R.mipmap.bg_permission, new PermissionDialog.PermissionClickListener() {
                @Override
                public void onConfirm() {
                    requestPermissions(action,materialId);
                }

                @Override
                public void onCancel() {
                }
            });
            mPermissionDialog.show();
        } else {
            downLoadPic(action,materialId);
        }

    }

    @SuppressLint("CheckResult")
    private void requestPermissions(final int action, final String materialId) {
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
            if (permission.granted) {
                downLoadPic(action,materialId);
            } else {
                // A denial that also has shouldShowRequestPermissionRationale false is the case
                // where Android no longer shows the request, so only then is the toast shown;
                // other denials stay silent.
                if (!permission.shouldShowRequestPermissionRationale) {
                    Toast.makeText(getActivity(), getString(R.string.unable_to_save_picture), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void downLoadPic(final int action, final String materialId) {
        final DownloadDialog progressDialog = new DownloadDialog(getActivity());
        // Any dismissal of the progress dialog, success or failure, calls downLoadDestroy on the
        // current task.
        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                downLoadDestroy();
            }
        });
        // With no network the download is never started and both dialogs are closed before the
        // toast.
        if (!NetCheckUtil.checkNet(getActivity())) {
            progressDialog.dismiss();
            mDialog.dismiss();
            showToast(getString(R.string.network_connection_not_available));
            return;
        }
        progressDialog.show();
        // Images are saved into a folder named "sunflower" under external storage, which needs the
        // write permission checked in downloadAll.
        String path = Environment.getExternalStorageDirectory()
                .getAbsolutePath()
                + File.separator
                + "sunflower";
        myDownLoadAsyncTask = new DownLoadAsyncTasks(getActivity(), null, "", path, 1, new DownLoadAsyncTasks.DownloadCallback() {

            @Override
            public void onDownloadStatus(int status) {
                // 0 means the download succeeded
                if (status == 0) {
                    progressDialog.dismiss();

                    // The switch handles only actions 0 to 2; any other value just closes the
                    // dialogs.
                    switch (action){
                        case 0:
                            showToast(getString(R.string.picture_saved_to_album));
                            break;
                        case 1:
                            onShareMaterialDialog(getString(R.string.paste_text),getString(R.string.publish_circle_friends),getString(R.string.open_wechat_circle_friends),materialId);
                            break;
                        case 2:
                            onShareMaterialDialog(getString(R.string.paste_text_elect_picture),getString(R.string.send_to_friends),getString(R.string.open_wechat_send_friends),materialId);
                            break;
                    }

                } else {
                    progressDialog.dismiss();

                    showToast(getString(R.string.download_failed_download_again));

                }
                // The copy-writing dialog closes after every result, success or failure.
                mDialog.dismiss();
            }

        });
        List<String> imagePath = new ArrayList<String>();
        // URLs come from the row at clickPosition, skipping null resources and empty URLs, and are
        // passed to execute as an array.
        List<MaterialRecommendBean.MaterialsBean.ResourceBean> resourceBeanList = materialRecommendAdapter.getData().get(clickPosition).getResource();
        for (MaterialRecommendBean.MaterialsBean.ResourceBean recommendBean : resourceBeanList) {
            if (recommendBean != null && !TextUtils.isEmpty(recommendBean.getOriginal_url())) {
                imagePath.add(recommendBean.getOriginal_url());
            }
        }
        myDownLoadAsyncTask.execute(imagePath.toArray(new String[imagePath.size()]));
    }

    private void downLoadDestroy() {
        if (null != myDownLoadAsyncTask) {
            // Passes the activity to the task's remove call when the progress dialog closes.
            myDownLoadAsyncTask.remove(getActivity());
        }
    }

    @Override
    public void updateResult(boolean success) {

    }

    /**
     * 发圈分享
     */
    private void onShareMaterialDialog(String stepTwoContent, String stepThreeContent, String openButtonContent, String materialId) {
        MaterialShareDialog materialShareDialog = new MaterialShareDialog(getActivity(), stepTwoContent, stepThreeContent, openButtonContent);
        materialShareDialog.setWeCartOnclickListener(new MaterialShareDialog.onWeCartOnclickListener() {
            @Override
            public void onWeCartOnclick() {
                // The share is reported to the presenter before WeChat is opened, so the count is
                // sent even if WeChat does not start.
                mPresenter.shareIncrease(materialId);
                materialShareDialog.dismiss();
                WXAPIFactory.createWXAPI(getActivity(),null).openWXApp();
            }
        });
        materialShareDialog.show();
    }

    private void copyToClipboard(String content) {
        ClipboardManager myClipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Uses the clipboard service's plain-text setter, which replaces whatever was on the
        // clipboard.
        myClipboard.setText(content);
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_materials_detail;
    }

}
