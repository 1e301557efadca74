/*
 * Shows the marketing-material home tab: a header with a banner, a grid of tool shortcuts and a
 * paged list of recommended materials loaded through the presenter. requireInitUIAndData sets up
 * the views and asks for page 1. The presenter answers through showData or failureData, which
 * share the page counter and the last RefreshLayout to finish pull-to-refresh or load-more.
 * Sharing a material copies its text, then a dialog offers save, moments or chat. Each choice
 * checks storage permission and downloads the item's images behind a progress dialog; the two
 * WeChat choices then show a step dialog that records the share and opens WeChat.
 */
package com.melnoria.app.businessmodule.materialmodule.index;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.fragment.FCBaseFragment;
import com.dralabex.baselib.utils.status.StatusBarUtil;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.dralabex.baselibrary.utils.NetCheckUtil;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.widget.PermissionDialog;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.materialmodule.dialog.DownloadDialog;
import com.melnoria.app.businessmodule.materialmodule.dialog.MaterialCopyWritingDialog;
import com.melnoria.app.businessmodule.materialmodule.dialog.MaterialShareDialog;
import com.melnoria.app.businessmodule.materialmodule.index.adapter.MaterialRecommendAdapter;
import com.melnoria.app.businessmodule.materialmodule.index.adapter.MaterialToolsAdapter;
import com.melnoria.app.businessmodule.materialmodule.index.beans.MaterialRecommendBean;
import com.melnoria.app.businessmodule.materialmodule.index.contract.MainMaterialContract;
import com.melnoria.app.businessmodule.materialmodule.index.contract.MainMaterialPresenter;
import com.melnoria.app.businessmodule.materialmodule.index.imageloader.BannerImageLoader;
import com.melnoria.app.modules.bridge.BridgeActivity;
import com.melnoria.app.utils.DownLoadAsyncTasks;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

//宣传素材顶栏主页
@Route(path = "/material/MainMaterialFragment")
public class MainMaterialFragment extends FCBaseFragment<MainMaterialPresenter> implements MainMaterialContract.View {

    public static String TAG = "MainMaterialFragment";

    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.tv_popular_recommendation)
    TextView tvPopularRecommendation;
    @BindView(R.id.material_titlebar)
    FrameLayout materialTitleBar;
    @BindView(R.id.material_bg)
    ImageView materialBg;
    @BindView(R.id.material_recommend_recycler)
    RecyclerView materialRecommendRecycler;
    @BindView(R.id.material_tool_recycler)
    RecyclerView materialToolRecycler;
    @BindView(R.id.material_scroll)
    NestedScrollView materialScroll;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.material_head_layout)
    LinearLayout materialHeadLayout;

    /**
     * Kept so downLoadDestroy can release the running download when the progress dialog closes.
     */
    public DownLoadAsyncTasks myDownLoadAsyncTask;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Values compared with a tool item's target in the grid click handler.
     */
    private String MODULE = "module";
    private String PRODUCTS = "products";
    private String INTRODUCTION = "introduction";
    private String SQUARE_MATERIAL = "square_material";

    private MaterialToolsAdapter materialToolsAdapter;
    private MaterialRecommendAdapter materialRecommendAdapter;
    private RefreshLayout mRefreshLayout;
    private MaterialCopyWritingDialog mDialog;
    private RxPermissions rxPermissions;

    /**
     * Adapter index of the last item whose share button was tapped; downLoadPic reads it to choose
     * which images to download.
     */
    private int clickPosition;
    /**
     * Next page to request, starting at 1; reset to 1 on pull-to-refresh and advanced only in
     * showData when the server reports more data.
     */
    private int page = 1;
    /**
     * Banner data last shown; the banner click handler reads targets from it by position. It is
     * not cleared when a later response has no banner items.
     */
    private MaterialRecommendBean.BannerBean mBannerBean;

    @Override
    public void updateResult(boolean isSuccess) {
    }

    public static MainMaterialFragment newInstance() {
        return new MainMaterialFragment();
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.fragment_main_material;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        // The base navigation bar is hidden because this layout draws its own title bar.
        navigationBar.setVisibility(View.GONE);
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        //状态栏
        StatusBarUtil.StatusBarLightMode(getActivity());
        // The title bar is padded by the status bar height so its content sits below the status
        // bar. The background image grows by the same amount, and the header's top margin is that
        // height plus 55dp, keeping the header below the title bar.
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        materialTitleBar.setPadding(0, statusBarHeight, 0, 0);

        materialBg.getLayoutParams().height = ScreenUtils.dp2px(155f) + statusBarHeight;
        LinearLayout.LayoutParams headLayoutParams = (LinearLayout.LayoutParams) materialHeadLayout.getLayoutParams();
        headLayoutParams.setMargins(0, statusBarHeight + ScreenUtils.dp2px(55f), 0, 0);

        //素材工具
        materialToolRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        materialToolsAdapter = new MaterialToolsAdapter();
        materialToolsAdapter.bindToRecyclerView(materialToolRecycler);
        // Dispatches on the item's target string; a target matching none of the four values does
        // nothing. Only the module case passes extra data, the item's title and target_id.
        materialToolsAdapter.setOnItemClickListener((adapter, view, position) -> {
            String target = materialToolsAdapter.getItem(position).getTarget();

            if (PRODUCTS.equals(target)) {
                ARouter.getInstance().build("/material/product/list").navigation();
            } else if (INTRODUCTION.equals(target)) {
                ARouter.getInstance().build("/material/materiel_list").navigation();
            } else if (MODULE.equals(target)) {
                ARouter.getInstance().build("/material/category")
                        .withString("type_name", materialToolsAdapter.getItem(position).getTitle())
                        .withString("module_id", materialToolsAdapter.getItem(position).getTarget_id())
                        .navigation();
            } else if (SQUARE_MATERIAL.equals(target)) {
                ARouter.getInstance().build("/square/material").navigation();
            }

        });
        //推荐项
        materialRecommendRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        materialRecommendAdapter = new MaterialRecommendAdapter();
        materialRecommendRecycler.setAdapter(materialRecommendAdapter);
        materialRecommendAdapter.setOnRecyclerViewListener(new MaterialRecommendAdapter.OnRecyclerViewListener() {
            @Override
            public void onShareClickListener(View view, MaterialRecommendBean.MaterialsBean item, final int position) {
                // The text is copied first so the user can paste it after the images are saved. A
                // new copy-writing dialog is built for each tap. Its three buttons call
                // downloadAll with type 0, 1 or 2, and downLoadPic's callback uses that type to
                // pick the follow-up step.
                copyToClipboard(item.getContent());
                clickPosition = position;
                mDialog = new MaterialCopyWritingDialog(getActivity());
                mDialog.setOnSaveAlbumClickListener(new MaterialCopyWritingDialog.onSaveAlbumClickListener() {
                    @Override
                    public void onSaveAlbumClick() {
                        // The item is read from the adapter again when the button is pressed,
                        // using the position captured at the share tap.
                        downloadAll(0, materialRecommendAdapter.getItem(position).getId());
                    }
                });
                mDialog.setOnMomentClickListener(new MaterialCopyWritingDialog.onMomentClickListener() {
                    @Override
                    public void onMomentClick() {
                        downloadAll(1, materialRecommendAdapter.getItem(position).getId());
                    }
                });
                mDialog.setOnWeCartOnclickListener(new MaterialCopyWritingDialog.onWeCartClickListener() {
                    @Override
                    public void onWeCartClick() {
                        downloadAll(2, materialRecommendAdapter.getItem(position).getId());
                    }
                });
                mDialog.show();
            }

            @Override
            public void onImageItemClickListener(View view, int childPosition, int position) {

                // Null resources are skipped, so urlList can be shorter than the resource list.
                ArrayList<String> urlList = new ArrayList<>();
                List<MaterialRecommendBean.MaterialsBean.ResourceBean> resourceBeans = materialRecommendAdapter.getItem(position).getResource();

                for (MaterialRecommendBean.MaterialsBean.ResourceBean imagedata : resourceBeans) {
                    if (imagedata != null) {
                        urlList.add(imagedata.getOriginal_url());
                    }
                }

                // With exactly five resources, a child index above 1 is shifted down by one: index
                // 3 becomes 2, while index 1 stays 1. data_position always carries the unshifted
                // index.
                ARouter.getInstance().build("/material/PictureMaterialActivity")
                        .withStringArrayList("urlList", urlList)
                        .withInt("position", materialRecommendAdapter.getItem(position).getResource().size() == 5 && childPosition > 1 ? childPosition - 1 : childPosition)
                        .withInt("data_position", childPosition)
                        .navigation();

                // Passing 0 for both animations turns off the transition for the activity just
                // opened.
                if (getActivity() instanceof AppCompatActivity) {
                    getActivity().overridePendingTransition(0, 0);
                }
            }
        });
        //轮播图
        setOnBannerListener();

        materialScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Title bar opacity follows the scroll. Up to 7px it stays transparent, from 155dp
                // on it is opaque white, and in between alpha is scrollY / bannerHeight * 255. If
                // bannerHeight is 465px and scrollY is 232, fraction is about 0.499 and alpha is
                // 127.
                int bannerHeight = ScreenUtils.dp2px(155f);
                float fraction = 0;
                if (scrollY <= 7) {
                    fraction = 0;
                } else if (scrollY >= bannerHeight) {
                    fraction = 1;
                } else {
                    fraction = scrollY * 1f / bannerHeight;
                }

                int alpha = (int) (fraction * 255);
                materialTitleBar.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
            }


        });
        // The first load passes true for isShowLoading. mRefreshLayout is still null here, so this
        // result finishes no refresh animation.
        refreshData(true);
        setPullRefresher();
    }

    public void setPullRefresher() {
        //设置 Header 为 MaterialHeader
        mSmartRefreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        //设置 Footer 为 ClassicsFooter
        mSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        //刷新监听事件 需重写下拉刷新方法和上拉更多的方法
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Stored so showData and failureData can end this refresh once the presenter
                // answers.
                mRefreshLayout = refreshlayout;
                //重置为第一页
                page = 1;
                // Passes false for isShowLoading, unlike the first load.
                refreshData(false);


            }
        });

        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                mRefreshLayout = refreshlayout;
                // Load-more keeps page as showData left it, so it requests the next page.
                refreshData(false);
            }
        });

    }


    @Override
    public void onStart() {
        super.onStart();
        // Banner auto-play runs only while the fragment is started; onStop pauses it.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    public void showData(MaterialRecommendBean data) {
        // Page 1 replaces the list, the tools and the banner, and turns load-more back on. Later
        // pages append materials. A null response on page 1 leaves the views as they were.
        if (page == 1) {
            mSmartRefreshLayout.setEnableLoadMore(true);
            if (data != null) {
                tvPopularRecommendation.setText(getString(R.string.popular_recommendation));
                GlideUtil.displayImage(getActivity(), data.getBg_image(), materialBg, R.mipmap.flower_material_title_bg);
                materialRecommendAdapter.replaceData(data.getMaterials());
                materialToolsAdapter.setNewData(data.getDiamonds());
                refreshBannerView(data.getBanner());

            }
            if (mRefreshLayout != null) {
                mRefreshLayout.finishRefresh();
            }
        } else {
            materialRecommendAdapter.addData(data.getMaterials());
            if (mRefreshLayout != null) {
                mRefreshLayout.finishLoadMore();
            }
        }
        // page advances only when has_more is true; otherwise load-more is disabled until the next
        // page-1 result turns it back on. For example, page 1 with has_more true sets page to 2,
        // so the next load-more asks for page 2.
        if (data != null && data.isHas_more()) {
            page++;
        } else {
            mSmartRefreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void failureData() {
        // A failure on the first load has no RefreshLayout to finish, so nothing happens.
        // Otherwise the animation matching the current page is ended and page stays unchanged, so
        // a retry asks for the same page again.
        if (mRefreshLayout == null) {
            return;
        }
        if (page == 1) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    public void refreshData(boolean isShowLoading) {
        // Results arrive later through showData or failureData.
        mPresenter.getData(isShowLoading, page);
    }

    private void refreshBannerView(MaterialRecommendBean.BannerBean bannerList) {
        // The banner is shown only when it has at least one item; otherwise it is hidden.
        if (bannerList.getList() != null && bannerList.getList().size() > 0) {
            banner.setVisibility(View.VISIBLE);
            mBannerBean = bannerList;
            List<String> images = new ArrayList<>();
            for (MaterialRecommendBean.BannerBean.ListBean model : bannerList.getList()) {
                images.add(model.getImage());
            }
            // The banner has no indicator and switches every 5000 ms with the default transition.
            // Its loader is sized to the full screen width and a height of 115dp.
            banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
            banner.setImageLoader(new BannerImageLoader(ScreenUtils.getScreenWidth(), ScreenUtils.dp2px(115f), ScreenUtils.dp2px(1f)));
            banner.setImages(images);
            banner.setBannerAnimation(Transformer.Default);
            banner.isAutoPlay(true);
            banner.setDelayTime(5000);
            banner.setIndicatorGravity(BannerConfig.CENTER);
            banner.start();
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    private void setOnBannerListener() {
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Clicks are ignored for the member_center target. A product target opens the
                // product detail with its target_id. Any other target is passed as url to
                // BridgeActivity.
                if (mBannerBean != null && mBannerBean.getList().size() > 0) {
                    if (!mBannerBean.getList().get(position).getTarget().equals("member_center")) {
                        if (mBannerBean.getList().get(position).getTarget().equals("product")) {
                            //跳转到商城商品详情。
                            ARouter.getInstance()
                                    .build("/purchase/PurchaseProductDetailActivity")
                                    .withString("product_id", mBannerBean.getList().get(position).getTarget_id()).navigation();
                        } else {
                            startActivitryWithBundle(BridgeActivity.class, new String[][]{{"url", mBannerBean.getList().get(position).getTarget()}});
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onClickPageStateErrorView() {
        super.onClickPageStateErrorView();
        // Retrying from the error page reloads the current page with the loading state shown.
        mPresenter.getData(true, page);
    }

    /**
     * Type 0 only saves the images; types 1 and 2 save them and then show the moments or chat
     * share steps. Without storage write permission, an explanation dialog appears first.
     * Confirming it requests the permission, and cancelling does nothing.
     */
    public void downloadAll(int type,String material_id) {
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        rxPermissions = new RxPermissions(getActivity());
        if (!rxPermissions.isGranted(permission)) {
            PermissionDialog dialog = new PermissionDialog(getActivity(), getString(R.string.open_photo_album_permission), getString(R.string.please_allow_permission), R.mipmap.bg_permission, new PermissionDialog.PermissionClickListener() {
                @Override
                public void onConfirm() {
                    requestPermissions(type,material_id);
                }

                @Override
                public void onCancel() {
                }
            });
            dialog.show();
        } else {
            downLoadPic(type,material_id);
        }
    }

    private void requestPermissions(int type,String material_id) {
        // A grant starts the download. A permanent denial, where no rationale should be shown,
        // gets a toast. Any other denial does nothing.
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted) {
                        downLoadPic(type,material_id);
                    } else if (!permission.shouldShowRequestPermissionRationale) {
                        Toast.makeText(getActivity(), getString(R.string.unable_to_save_picture), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void downLoadPic(int type,String material_id) {
        DownloadDialog progressDialog = new DownloadDialog(getActivity());
        // Closing the progress dialog, whether from the callback or by the user, releases the
        // download task.
        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                downLoadDestroy();
            }
        });
        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                downLoadDestroy();
            }
        });
        // Without a network connection, both dialogs close and only a toast is shown.
        if (!NetCheckUtil.checkNet(getActivity())) {
            progressDialog.dismiss();
            mDialog.dismiss();
            showToast(getString(R.string.network_connection_not_available));
        } else {
            progressDialog.show();
            // Images go to a sunflower folder at the root of external storage.
            String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "sunflower";

            myDownLoadAsyncTask = new DownLoadAsyncTasks(getActivity(), null, "", savePath, 1, new DownLoadAsyncTasks.DownloadCallback() {
                @Override
                public void onDownloadStatus(int status) {
                    // Status 0 counts as success; any other status shows the retry toast. The
                    // copy-writing dialog closes in both cases.
                    if (status == 0) {
                        progressDialog.dismiss();
                        switch (type) {
                            case 0:
                                showToast(getString(R.string.picture_saved_to_album));
                                break;
                            case 1:
                                onShareMaterialDialog(getString(R.string.paste_text), getString(R.string.publish_circle_friends), getString(R.string.open_wechat_circle_friends),material_id);
                                break;
                            case 2:
                                onShareMaterialDialog(getString(R.string.paste_text_elect_picture), getString(R.string.send_to_friends), getString(R.string.open_wechat_send_friends),material_id);
                                break;
                        }
                    } else {
                        progressDialog.dismiss();
                        showToast(getString(R.string.download_failed_download_again));
                    }
                    mDialog.dismiss();
                }
            });
            //执行异步操作
            List<String> list = new ArrayList<>();
            // Images come from the item at clickPosition, not from material_id, which only feeds
            // the share count. Null resources and empty URLs are skipped.
            for (MaterialRecommendBean.MaterialsBean.ResourceBean imagedata : materialRecommendAdapter.getData().get(clickPosition).getResource()) {
                if (imagedata != null && !TextUtils.isEmpty(imagedata.getOriginal_url())) {
                    list.add(imagedata.getOriginal_url());
                }
            }
            myDownLoadAsyncTask.execute(list.toArray(new String[list.size()]));
        }
    }

    private void downLoadDestroy() {
        // Nothing is released when no download has started.
        if (myDownLoadAsyncTask != null) {
            myDownLoadAsyncTask.remove(getActivity());
        }
    }

    private void onShareMaterialDialog(String stepTwoContent, String stepThreeContent, String openButtonContent,String material_id) {
        // The three strings fill step two, step three and the open button. Tapping the button
        // reports the share to the presenter, closes the dialog and opens WeChat.
        MaterialShareDialog materialShareDialog = new MaterialShareDialog(getActivity(), stepTwoContent, stepThreeContent, openButtonContent);
        materialShareDialog.setWeCartOnclickListener(new MaterialShareDialog.onWeCartOnclickListener() {
            @Override
            public void onWeCartOnclick() {
                mPresenter.shareIncrease(material_id);
                materialShareDialog.dismiss();
                WXAPIFactory.createWXAPI(getActivity(), null).openWXApp();
            }
        });
        materialShareDialog.show();
    }

    /**
     * Replaces the system clipboard's current text with the given string.
     */
    private void copyToClipboard(String copy) {
        // Gets a handle to the clipboard service.
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);

        // Put the text on the clipboard.
        clipboard.setText(copy);
    }


    //页面重新显示时恢复状态栏样式
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatusBarUtil.StatusBarLightMode(getActivity());
        }
    }
}
