/*
 * Shows one product's detail page and lets the user add a chosen specification to the cart, or
 * redeem the product with points. Setup picks the purchase or the points-exchange layout from
 * params, then asks the presenter for the product. The presenter answers through the View
 * callbacks: showData fills the page, showSpecificationData builds the SKU dialog, and
 * successAddCart or the failure methods end a request. One lazily built progress dialog spans each
 * request and is dismissed by whichever callback finishes it. The SKU dialog is also built once
 * and reused, and an OrderSubmitEvent closes it.
 */
package com.melnoria.app.businessmodule.homemodule.purchase;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JzvdStd;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.activity.FCBaseActivity;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.bean.goods.ProductSpecificationData;
import com.dralabex.baselibrary.bean.goods.SimpleProductDetailData;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.dralabex.middlelib.eventbus.event.OrderSubmitEvent;
import com.melnoria.app.App;
import com.melnoria.app.R;
import com.melnoria.app.base.FragmentHostActivity;
import com.melnoria.app.base.ProgressLoginDialog;
import com.melnoria.app.businessmodule.commonmodule.adapter.GoodsImageAdapter;
import com.melnoria.app.businessmodule.homemodule.purchase.contract.PurchaseProductDetailContract;
import com.melnoria.app.businessmodule.homemodule.purchase.contract.PurchaseProductDetailPresenter;
import com.melnoria.app.businessmodule.homemodule.purchase.widget.PurchaseSkuDialog;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品详情
 */

@Route(path = "/purchase/PurchaseProductDetailActivity")
public class PurchaseProductDetailActivity extends FCBaseActivity<PurchaseProductDetailPresenter> implements PurchaseProductDetailContract.View {

    /**
     * The views below are assigned by PurchaseProductDetailActivity_ViewBinding from the layout
     * returned by requireGetLayoutId. They are package-private so that class can set them, and
     * unbind resets them to null.
     */
    @BindView(R.id.purchase_product_detail_root)
    View purchaseProductDetailRoot;
    @BindView(R.id.purchase_product_detail_banner)
    ViewPager purchaseProductDetailBanner;
    @BindView(R.id.purchase_product_detail_video)
    JzvdStd purchaseProductDetailVideo;
    @BindView(R.id.purchase_product_detail_banner_num)
    TextView purchaseProductDetailBannerNum;
    @BindView(R.id.purchase_product_detail_banner_layout)
    FrameLayout purchaseProductDetailBannerLayout;
    @BindView(R.id.purchase_product_detail_price)
    TextView purchaseProductDetailPrice;
    @BindView(R.id.purchase_product_detail_price_unit)
    TextView purchaseProductDetailPriceUnit;
    @BindView(R.id.purchase_product_detail_price_line)
    TextView purchaseProductDetailPriceLine;
    @BindView(R.id.purchase_product_detail_title)
    TextView purchaseProductDetailTitle;
    @BindView(R.id.purchase_product_detail_store_line)
    View purchaseProductDetailStoreLine;
    @BindView(R.id.purchase_product_detail_store_layout)
    View purchaseProductDetailStoreLayout;
    @BindView(R.id.purchase_product_detail_store_logo)
    ImageView purchaseProductDetailStoreLogo;
    @BindView(R.id.purchase_product_detail_store_name)
    TextView purchaseProductDetailStoreName;
    @BindView(R.id.purchase_product_detail_webView)
    WebView purchaseProductDetailWebView;
    @BindView(R.id.purchase_product_detail_scroll)
    NestedScrollView purchaseProductDetailScroll;
    @BindView(R.id.purchase_product_detail_confirm)
    TextView purchaseProductDetailConfirm;
    @BindView(R.id.purchase_bottom_num)
    TextView purchaseBottomNum;
    @BindView(R.id.view_purchase_bottom)
    View viewPurchaseBottom;
    @BindView(R.id.exchange_layout)
    FrameLayout exchangeLayout;
    @BindView(R.id.purchase_product_detail_bottom)
    FrameLayout purchaseProductBottom;
    @BindView(R.id.ll_purchase_price)
    LinearLayout llPurchasePrice;
    @BindView(R.id.ll_integral_price)
    LinearLayout llIntegralPrice;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_daily_price)
    TextView tvDailyPrice;
    @BindView(R.id.tv_market_price)
    TextView tvMarketPrice;
    @BindView(R.id.tv_redeem_now)
    TextView tvRedeemNow;
    /**
     * Created on the first showProgress call, then reused for every later request.
     */
    private ProgressLoginDialog progressDialog;
    /**
     * The Autowired fields are filled from Intent extras under the quoted names, and each is null
     * when its extra is absent. productId feeds both the detail request and the specification
     * request.
     */
    @Autowired(name = "product_id")
    String productId;
    /**
     * The value "use_integral" switches the page to points exchange. It is checked here and in
     * showData, and it is also sent to the presenter.
     */
    @Autowired(name = "params")
    String params;
    @Autowired(name = "groupType")
    String groupType;
    /**
     * Only passed on to getData, together with productId and params.
     */
    @Autowired(name = "gradeType")
    String gradeType;

    /**
     * Stays null until the first specification response arrives. After that, confirm taps reopen
     * this instance instead of requesting again.
     */
    private PurchaseSkuDialog dialog;
    /**
     * Kept in a field so the page-change listener can read its count when computing the banner
     * counter.
     */
    private GoodsImageAdapter imageAdapter;
    /**
     * Set by showData and sent as the product_id extra to the exchange confirm route when redeem
     * is tapped.
     */
    private String integralSkuId;

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navBar) {
        navBar.setTitle("商品详情");
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_purchase_product_detail;
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        //设置字体
        Utils.setDin(purchaseProductDetailBannerNum, this);
        Utils.setDin(purchaseProductDetailPriceUnit, this);
        Utils.setDin(purchaseProductDetailPrice, this);
        App.getInstance().addActivity(this);
        // The isEmpty check keeps a null params from reaching equals. For example, "use_integral"
        // hides the purchase bar and price row and shows the exchange layout and points price.
        // null or any other value shows the purchase views.
        if (!TextUtils.isEmpty(params) && params.equals("use_integral")) { //积分兑换
            purchaseProductBottom.setVisibility(View.GONE);
            exchangeLayout.setVisibility(View.VISIBLE);
            llPurchasePrice.setVisibility(View.GONE);
            llIntegralPrice.setVisibility(View.VISIBLE);
        }else {
            purchaseProductBottom.setVisibility(View.VISIBLE);
            exchangeLayout.setVisibility(View.GONE);
            llPurchasePrice.setVisibility(View.VISIBLE);
            llIntegralPrice.setVisibility(View.GONE);

        }
        //选择规格
        purchaseProductDetailConfirm.setOnClickListener(view -> {
            // The first tap shows progress and fetches specifications, and showSpecificationData
            // then builds and shows the dialog. If that request fails, dialog stays null, so the
            // next tap fetches again.
            if (dialog == null) {
                showProgress();
                mPresenter.getProductSpecification(productId);
            } else {
                dialog.show();
            }
        });

        //购物车
        viewPurchaseBottom.setOnClickListener(view -> {
            // Opens the cart page. The badge on this bar is set by showData and successAddCart.
            ARouter.getInstance().build("/purchase/cart").navigation();
        });


        // Starts the detail request. The root view is only made visible in showData, so the page
        // stays hidden until data arrives.
        mPresenter.getData(productId,params,gradeType);
    }

    @Override
    protected boolean useEventBus() {
        // Returning true opts this activity into the base class's EventBus handling, which
        // orderSubmit needs in order to receive events.
        return true;
    }

    /**
     * Runs on the main thread because it touches the dialog. It only dismisses the dialog, so a
     * later confirm tap can reopen the same instance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderSubmit(OrderSubmitEvent orderSubmitEvent) {
        if (null != dialog) {
            dialog.dismiss();
        }
    }

    @Override
    public void showData(SimpleProductDetailData simpleProductDetailData) {
        // Points mode: fills the points and price fields and strikes through both reference
        // prices.
        if (!TextUtils.isEmpty(params) && params.equals("use_integral")) { //积分兑换
            tvIntegral.setText(simpleProductDetailData.getIntegral());
            tvDailyPrice.setText(simpleProductDetailData.getDaily_price());
            tvMarketPrice.setText(simpleProductDetailData.getLine_price());
            tvDailyPrice.setPaintFlags(purchaseProductDetailPriceLine.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvMarketPrice.setPaintFlags(purchaseProductDetailPriceLine.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Background and clickability both follow isCan_use_integral, so a product that cannot
            // be redeemed shows the grey shape and does not reach onViewClicked.
            tvRedeemNow.setBackground(simpleProductDetailData.isCan_use_integral()?getResources().getDrawable(R.drawable.shape_radius_20_212121):getResources().getDrawable(R.drawable.shape_round_20_cccccc));
            tvRedeemNow.setClickable(simpleProductDetailData.isCan_use_integral());

        }
        // Stored in both modes, although only the redeem button uses it.
        integralSkuId = simpleProductDetailData.getIntegral_sku_id();
        purchaseProductDetailTitle.setText(simpleProductDetailData.getTitle());
        purchaseProductDetailPrice.setText(simpleProductDetailData.getPrice());
        purchaseProductDetailRoot.setVisibility(View.VISIBLE);
        // Shows the daily price struck through with a "¥" prefix. For example, "99.00" becomes
        // "¥99.00", and an empty value leaves the text blank.
        purchaseProductDetailPriceLine.setPaintFlags(purchaseProductDetailPriceLine.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        purchaseProductDetailPriceLine.setText(TextUtils.isEmpty(simpleProductDetailData.getDaily_price()) ? "" : new StringBuffer("¥").append(simpleProductDetailData.getDaily_price()).toString());
        // The cart badge shows only for a positive count. For example, "3" shows "3", while "0" or
        // an empty value hides it.
        if (!TextUtils.isEmpty(simpleProductDetailData.getPurchase_num()) && Long.parseLong(simpleProductDetailData.getPurchase_num()) > 0) {
            purchaseBottomNum.setVisibility(View.VISIBLE);
            purchaseBottomNum.setText(simpleProductDetailData.getPurchase_num());
        } else {
            purchaseBottomNum.setVisibility(View.GONE);
        }

        // The brand row is revealed only when a brand with a non-empty name exists. Otherwise the
        // store layout and line keep their layout visibility.
        if (simpleProductDetailData.getBrand() == null || TextUtils.isEmpty(simpleProductDetailData.getBrand().getName())) {

        } else {
            purchaseProductDetailStoreName.setText(simpleProductDetailData.getBrand().getName());
            ViewTransformUtil.glideImageView(mContext, simpleProductDetailData.getBrand().getLogo(), purchaseProductDetailStoreLogo, R.mipmap.flower_placeholder);
            purchaseProductDetailStoreLayout.setVisibility(View.VISIBLE);
            purchaseProductDetailStoreLine.setVisibility(View.VISIBLE);
        }
        // The HTML shell fixes the viewport scale and removes body and paragraph margins. It makes
        // each image full width, so the description images fill the WebView edge to edge.
        String template = "<head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width, " +
                "initial-scale=1.0, maximum-scale=1.0, user-scalable=0\"><title></title><style>body{margin:0;" +
                "padding:0}p{margin:0}img{display:inline-block;width:100%;" +
                "line-height:0;}</style></head><body>";
        // desc_image is spliced into the body as raw HTML, with a null base URL and UTF-8
        // encoding.
        purchaseProductDetailWebView.loadDataWithBaseURL(null, template + simpleProductDetailData.getDesc_image() + "</body>", "text/html", "utf-8", null);

        // The counter starts on the first page. For example, four images give "1/4".
        purchaseProductDetailBannerNum.setText(new StringBuffer().append("1/").append(simpleProductDetailData.getImages().size()).toString());
        // Tapping a banner item opens LookPictureFragment inside FragmentHostActivity. It receives
        // the full image list, the product id, the title and the tapped position.
        imageAdapter = new GoodsImageAdapter(simpleProductDetailData.getImages(), this, simpleProductDetailData.getVideo(), new GoodsImageAdapter.OnClickViewListener() {
            @Override
            public void getPosition(int position) {
                Fragment fragment = (Fragment) ARouter.getInstance().build("/purchase/LookPictureFragment")
                        .withStringArrayList("urlList", (ArrayList<String>) simpleProductDetailData.getImages())
                        .withString("product_id", simpleProductDetailData.getProduct_id())
                        .withString("product_name", simpleProductDetailData.getTitle())
                        .withInt("position",position)
                        .navigation();
                FragmentHostActivity.openFragment(mContext, fragment);
            }
        });

        purchaseProductDetailBanner.setAdapter(imageAdapter);
    // Rewrites the counter on each page change from the adapter's count. For example, selecting
    // position 2 with a count of 4 gives "3/4".
    purchaseProductDetailBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                purchaseProductDetailBannerNum.setText(new StringBuffer().append(position + 1).append("/").append(imageAdapter.getCount()).toString());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void showSpecificationData(ProductSpecificationData dataEntity) {
        dismissProgress();
        dialog = new PurchaseSkuDialog(this, dataEntity, new PurchaseSkuDialog.SkuClickListener() {
            @Override
            public void onSkuClick(PurchaseSkuDialog dialog, int type, String storeSkuId, String buyNum) {
                dialog.dismiss();
                showProgress();
                mPresenter.addCart(storeSkuId, buyNum);

            }
        });
        dialog.show();
    }

    /**
     * Bound through the ViewBinding's debouncing listener. The switch routes only tv_redeem_now.
     */
    @OnClick(R.id.tv_redeem_now)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_redeem_now:
                // Sends integralSkuId, not productId, under the product_id key.
                ARouter.getInstance().build("/exchange/confirm").withString("product_id",integralSkuId).navigation();
                break;
            default:
                break;
        }
    }

    @Override
    public void successAddCart(Map<String, String> data) {
        dismissProgress();
        showToast("加入购物车成功");
        purchaseBottomNum.setText(data.get("cart_num"));
        purchaseBottomNum.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFailure(String msg) {
        dismissProgress();
        showToast(msg);
    }

    @Override
    public void showFailureMsg(String msg) {
        dismissProgress();
        showToast(msg);
        finish();
    }


    @Override
    protected void onDestroy() {
        // Pairs with the addActivity call in requireInitUIAndData.
        App.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * Shared by every request. setDesc("") runs after show and clears any description text.
     */
    private void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressLoginDialog(this);
        }
        progressDialog.show();
        progressDialog.setDesc("");
    }

    /**
     * The null check lets failure callbacks call this even when no progress was ever shown.
     */
    private void dismissProgress() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }
}
