/*
 * Shows one top-level material category as a horizontal strip of sub-category tabs above a paged,
 * pull-to-refresh list of materials, and lets the user copy a material's text and save or share
 * its images. Setup reads the index, category and module id from the arguments, wires both
 * adapters and listeners, then asks the presenter for page 1. The presenter answers through
 * showData or failureData, which advance the page, rebuild the tabs and stop the refresh layout's
 * spinners. Tapping share records clickPosition and opens a copy dialog whose three buttons call
 * downloadAll with type 0, 1 or 2. downLoadPic reads the images at clickPosition and its callback
 * dismisses the dialog held in mDialog, so a share tap must come before any download.
 */
package com.melnoria.app.businessmodule.materialmodule.material_classification.fragment;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.baselib.fragment.FCBaseFragment;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.NetCheckUtil;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.widget.PermissionDialog;
import com.dralabex.uikit.edits.header.MyRefreshHead;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.materialmodule.dialog.DownloadDialog;
import com.melnoria.app.businessmodule.materialmodule.dialog.MaterialCopyWritingDialog;
import com.melnoria.app.businessmodule.materialmodule.dialog.MaterialShareDialog;
import com.melnoria.app.businessmodule.materialmodule.index.adapter.MaterialRecommendAdapter;
import com.melnoria.app.businessmodule.materialmodule.index.beans.MaterialRecommendBean;
import com.melnoria.app.businessmodule.materialmodule.material_classification.adapter.MaterialCategoryAdapter;
import com.melnoria.app.businessmodule.materialmodule.material_classification.beans.ClassificationListBean;
import com.melnoria.app.businessmodule.materialmodule.material_classification.contract.MaterialClassificationContract;
import com.melnoria.app.businessmodule.materialmodule.material_classification.contract.MaterialClassificationPresenter;
import com.melnoria.app.utils.DownLoadAsyncTasks;
import com.melnoria.app.widget.HomeClassicFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MaterialClassificationFragment extends FCBaseFragment<MaterialClassificationPresenter> implements MaterialClassificationContract.View {
    @BindView(R.id.tab_recyclerView)
    RecyclerView tabRecyclerView;
    @BindView(R.id.material_recyclerView)
    RecyclerView materialRecyclerView;
    private MaterialCopyWritingDialog mDialog;
    /**
     * Top-level category passed in through newInstance; its first child's id, or its own id when
     * it has no children, seeds categoryId before the first request.
     */
    private ClassificationListBean.CategoriesBean categoryBean;//当前一级type的信息
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Index of the selected tab; showData reads the child at this position to restore categoryId
     * after each response.
     */
    private int mPosition = 0;
    /**
     * Position of this fragment's category within the server's category list, used by showData to
     * pick that category's children.
     */
    private int index;
    private View emptyView;

    private String moduleId;
    /**
     * Next page to request; it is reset to 1 on a tab change and on refresh, and incremented in
     * showData only when a non-empty list arrives, so setData replaces the list for page 1 and
     * appends otherwise.
     */
    private int page = 1;

    private MaterialCategoryAdapter categoryAdapter;
    private MaterialRecommendAdapter recommendAdapter;
    private String categoryId;
    private RxPermissions rxPermissions;
    /**
     * Adapter position of the item whose share button was last tapped; downLoadPic reads its
     * images from this position.
     */
    private int clickPosition;
    public DownLoadAsyncTasks myDownLoadAsyncTask;

    /**
     * requireInitUIAndData reads these same keys back, so the fragment must be created through
     * this factory for its arguments to exist.
     */
    public static MaterialClassificationFragment newInstance(int index, ClassificationListBean.CategoriesBean info, String moduleId) {
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putSerializable("category", info);
        args.putString("module_id", moduleId);
        MaterialClassificationFragment fragment = new MaterialClassificationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar customNavigationBar) {
        customNavigationBar.setVisibility(View.GONE);
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        categoryBean = (ClassificationListBean.CategoriesBean) getArguments().getSerializable("category");
        moduleId = getArguments().getString("module_id");
        index = getArguments().getInt("index");
        tabRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Adds 12dp to the right of every tab so the tabs are spaced apart.
        tabRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = ScreenUtils.dp2px(12);
            }
        });
        categoryAdapter = new MaterialCategoryAdapter();
        tabRecyclerView.setAdapter(categoryAdapter);
        categoryAdapter.bindToRecyclerView(tabRecyclerView);

        // Example: a category with children [a, b] requests a's materials first, while a category
        // with no children requests by its own id.
        if (categoryBean != null) {
            if (categoryBean.getChildren() != null && categoryBean.getChildren().size() > 0) {
                categoryId = categoryBean.getChildren().get(0).getId();
            } else {
                categoryId = categoryBean.getId();
            }
        }

        MyRefreshHead refreshHead = new MyRefreshHead(getContext(), 1, "LOTTIE");
        refreshHead.changeBackColor(Color.parseColor("#212121"));
        refreshHead.changeTextColor(Color.parseColor("#FFFFFF"));
        mSmartRefreshLayout.setRefreshHeader(refreshHead);
        mSmartRefreshLayout.setRefreshFooter(new HomeClassicFooter(getContext()));

        materialRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recommendAdapter = new MaterialRecommendAdapter();
        materialRecyclerView.setAdapter(recommendAdapter);
        recommendAdapter.bindToRecyclerView(materialRecyclerView);

        // The empty-state view starts hidden so it does not appear before the first response;
        // refreshEmptyStateAndMsg shows it when the adapter holds no items.
        emptyView = View.inflate(getActivity(), R.layout.view_base_state, null);
        ImageView empty_img = (ImageView) emptyView.findViewById(R.id.empty_img);
        empty_img.setImageResource(R.mipmap.flower_empty_order);
        TextView empty_desc = (TextView) emptyView.findViewById(R.id.empty_desc);
        empty_desc.setText("暂无素材");
        emptyView.setVisibility(View.GONE);
        recommendAdapter.setEmptyView(emptyView);
        initListener();

    }

    private void initListener() {
        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
                // The scroll runs before the duplicate check, so tapping the current tab still
                // brings it into view.
                tabRecyclerView.getLayoutManager().smoothScrollToPosition(tabRecyclerView, null, position);
                // Tapping the already-selected tab issues no request.
                if (categoryId.equals(categoryAdapter.getData().get(position).getId())) {
                    return;
                }
                categoryId = categoryAdapter.getData().get(position).getId();
                categoryAdapter.setSelectCategory(categoryId);
                mPosition = position;
                // Switching tab restarts paging and clears any no-more-data flag left by an
                // earlier empty page, so load-more works again for the new sub-category.
                page = 1;
                mSmartRefreshLayout.resetNoMoreData();
                requestData(true);
            }
        });
        requestData(true);
        recommendAdapter.setOnRecyclerViewListener(new MaterialRecommendAdapter.OnRecyclerViewListener() {
            @Override
            public void onShareClickListener(View view, MaterialRecommendBean.MaterialsBean bean, int adapterPosition) {
                clickPosition = adapterPosition;
                // The text is copied as soon as share is tapped, before any dialog button is
                // chosen.
                copyToClipboard(bean.getContent());
                mDialog = new MaterialCopyWritingDialog(getActivity());
                mDialog.setOnSaveAlbumClickListener(new MaterialCopyWritingDialog.onSaveAlbumClickListener() {
                    @Override
                    public void onSaveAlbumClick() {
                        // Type 0 only saves the images; types 1 and 2 save them and then open the
                        // share guide for moments or for friends, as handled in downLoadPic's
                        // callback.
                        downloadAll(0, recommendAdapter.getItem(adapterPosition).getId());
                    }
                });
                mDialog.setOnMomentClickListener(new MaterialCopyWritingDialog.onMomentClickListener() {
                    @Override
                    public void onMomentClick() {
                        downloadAll(1, recommendAdapter.getItem(adapterPosition).getId());
                    }
                });
                mDialog.setOnWeCartOnclickListener(new MaterialCopyWritingDialog.onWeCartClickListener() {
                    @Override
                    public void onWeCartClick() {
                        downloadAll(2, recommendAdapter.getItem(adapterPosition).getId());
                    }
                });
                mDialog.show();
            }

            @Override
            public void onImageItemClickListener(View view, int position, int adapterPosition) {
                ArrayList<String> list = new ArrayList<>();
                for (MaterialRecommendBean.MaterialsBean.ResourceBean bean : recommendAdapter.getItem(adapterPosition).getResource()) {
                    if (bean != null)
                        list.add(bean.getOriginal_url());
                }
                // When an item has exactly five resources, positions above 1 are shifted down by
                // one for the viewer's position, e.g. 3 becomes 2 and 1 stays 1, while
                // data_position always carries the raw position.
                ARouter.getInstance().build("/material/PictureMaterialActivity").withStringArrayList("urlList", list).withInt("position", recommendAdapter.getItem(adapterPosition).getResource().size() == 5 ? position > 1 ? position - 1 : position : position).withInt("data_position", position).navigation();
                // Opens the viewer without a transition animation.
                if (getActivity() instanceof AppCompatActivity) {
                    getActivity().overridePendingTransition(0, 0);
                }
            }
        });
        setLoadMoreAndRefresh();
    }

    private void setLoadMoreAndRefresh() {
        // Pull-to-refresh resets to page 1 and requests it; load-more requests whatever page is
        // current.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> requestData(false));
    }

    public void refresh() {
        page = 1;
        mSmartRefreshLayout.resetNoMoreData();
        requestData(false);
    }

    /**
     * isShow is forwarded to the presenter; the first load and tab changes pass true, while
     * refresh and load-more pass false.
     */
    private void requestData(boolean isShow) {
        mPresenter.getData(isShow, page, categoryId, moduleId);
    }

    @Override
    public void showData(ClassificationListBean info) {
        // The response also carries the category tree; the tabs are rebuilt from the children of
        // the category at index, and categoryId is reselected from mPosition so the highlighted
        // tab matches the one requested.
        if (info != null) {
            if (info.getCategories().size() > 0 && info.getCategories().get(index).getChildren() != null && info.getCategories().get(index).getChildren().size() > 0) {
                categoryId = info.getCategories().get(index).getChildren().get(mPosition).getId();
                categoryAdapter.replaceData(info.getCategories().get(index).getChildren());
                categoryAdapter.setSelectCategory(categoryId);
            } else if (info.getCategories().size() > 0) {
                categoryId = info.getCategories().get(index).getId();
            }
        }
        if (info != null) {
            List<MaterialRecommendBean.MaterialsBean> list = info.getMaterials();
            // setData runs before page is incremented, so it still sees page 1 for a first page
            // and replaces the list rather than appending.
            setData(list);
            // An empty or missing list marks the end so load-more stops; e.g. if page 3 returns
            // nothing, page stays at 3.
            if (list != null && list.size() > 0) {
                page++;
            } else {
                mSmartRefreshLayout.setNoMoreData(true);
            }
        } else {
            mSmartRefreshLayout.setNoMoreData(true);
        }
        refreshEmptyStateAndMsg();
    }

    /**
     * Page 1 replaces the data even with a null list, clearing the adapter; later pages append
     * only non-null lists.
     */
    private void setData(List<MaterialRecommendBean.MaterialsBean> list) {
        if (page == 1) {
            if (recommendAdapter != null) {
                recommendAdapter.setNewData(list);
            }
        } else {
            if (recommendAdapter != null && list != null) {
                recommendAdapter.addData(list);
            }
        }
    }

    /**
     * Both finish calls run, whichever of refresh or load-more started the request, then the empty
     * view is toggled by the adapter's total item count.
     */
    private void refreshEmptyStateAndMsg() {
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
        if (recommendAdapter != null && recommendAdapter.getData().size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateResult(boolean result) {

    }

    @Override
    public void failureData() {
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
    }

    /**
     * descire : 下载图片保存到本地
     */
    public void downloadAll(int type, String materialId) {
        // Checks the storage write permission first; when it is missing, an explanation dialog is
        // shown and only its confirm button leads to the system request, while cancel does
        // nothing.
        rxPermissions = new RxPermissions(getActivity());
        if (!rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            new PermissionDialog(getActivity(), getString(R.string.open_photo_album_permission), getString(R.string.please_allow_permission), R.mipmap.bg_permission, new PermissionDialog.PermissionClickListener() {
                @Override
                public void onConfirm() {
                    requestPermissions(type, materialId);
                }

                @Override
                public void onCancel() {

                }
            }).show();
        } else {
            downLoadPic(type, materialId);
        }
    }

    private void requestPermissions(int type, String materialId) {
        // requestEach emits a result for the permission; granted proceeds to the download, a
        // denial that may still be asked again stays silent, and any other denial shows a toast.
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
            if (permission.granted) {
                downLoadPic(type, materialId);
            } else if (permission.shouldShowRequestPermissionRationale) {
            } else {
                Toast.makeText(getActivity(), getString(R.string.unable_to_save_picture), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void downLoadPic(int type, String materialId) {
        // The dialog is created even when offline so the else branch can dismiss it the same way.
        final DownloadDialog progressDialog = new DownloadDialog(getActivity());
        if (NetCheckUtil.checkNet(getActivity())) {
            progressDialog.show();
            // Images are saved under a fixed folder at the root of external storage.
            String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "sunflower";
            myDownLoadAsyncTask = new DownLoadAsyncTasks(getActivity(), null, "", savePath, 1, new DownLoadAsyncTasks.DownloadCallback() {
                @Override
                public void onDownloadStatus(int status) {
                    // Status 0 is treated as success and anything else as a failed download; in
                    // both cases the copy dialog opened by the share tap is dismissed afterwards.
                    if (status == 0) {
                        progressDialog.dismiss();
                        switch (type) {
                            case 0:
                                showToast(getString(R.string.picture_saved_to_album));
                                break;
                            case 1:
                                onShareMaterialDialog(getString(R.string.paste_text), getString(R.string.publish_circle_friends), getString(R.string.open_wechat_circle_friends), materialId);
                                break;
                            case 2:
                                onShareMaterialDialog(getString(R.string.paste_text_elect_picture), getString(R.string.send_to_friends), getString(R.string.open_wechat_send_friends), materialId);
                                break;
                        }
                    } else {
                        progressDialog.dismiss();
                        showToast(getString(R.string.download_failed_download_again));
                    }
                    mDialog.dismiss();
                }
            });
            List<String> urlList = new ArrayList<>();
            // Images come from the item at clickPosition, not from materialId; null entries and
            // empty URLs are skipped, and the remaining URLs are passed to the task as its
            // arguments.
            for (MaterialRecommendBean.MaterialsBean.ResourceBean bean : recommendAdapter.getData().get(clickPosition).getResource()) {
                if (bean != null && !TextUtils.isEmpty(bean.getOriginal_url()))
                    urlList.add(bean.getOriginal_url());
            }
            myDownLoadAsyncTask.execute(urlList.toArray(new String[urlList.size()]));
        } else {
            progressDialog.dismiss();
            mDialog.dismiss();
            showToast(getString(R.string.network_connection_not_available));
        }
    }

    /**
     * Called from onDestroy to detach any running download task from the activity and cancel it.
     */
    private void downLoadDestroy() {
        if (myDownLoadAsyncTask != null) {
            myDownLoadAsyncTask.remove(getActivity());
            myDownLoadAsyncTask.cancel(true);
        }
    }

    /**
     * The three strings fill the guide dialog's step texts and button label; pressing its button
     * reports the share for materialId to the presenter, closes the dialog and then launches the
     * chat app through its SDK.
     */
    private void onShareMaterialDialog(String stepTwoContent, String stepThreeContent, String openButtonContent, String materialId) {
        MaterialShareDialog materialShareDialog = new MaterialShareDialog(getActivity(), stepTwoContent, stepThreeContent, openButtonContent);
        materialShareDialog.setWeCartOnclickListener(new MaterialShareDialog.onWeCartOnclickListener() {
            @Override
            public void onWeCartOnclick() {
                mPresenter.shareIncrease(materialId);
                materialShareDialog.dismiss();
                IWXAPI wxapi = WXAPIFactory.createWXAPI(getActivity(), null);
                wxapi.openWXApp();
            }
        });
        materialShareDialog.show();
    }

    /**
     * Uses the setText method of android.content.ClipboardManager, which puts the content on the
     * clipboard as plain text.
     */
    private void copyToClipboard(String content) {
        ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setText(content);
    }

    @Override
    public void onDestroy() {
        // The download task is stopped before the superclass teardown runs.
        downLoadDestroy();
        super.onDestroy();
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.fragment_material_classification;
    }
}
