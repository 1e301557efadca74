/*
 * Bottom-anchored dialog where the user picks attribute options for a product, sets a quantity and
 * passes the matching child product to a SkuClickListener. onCreate binds the views, fills in the
 * price, image and an attribute prompt from ProductSpecificationData, and gives the attribute list
 * to PurchaseAttributesAdapter. The adapter reports selections back through attributeSelect, which
 * builds a SKU code from the chosen option ids and looks it up among the child products to set
 * childProductId, the price and the image. The quantity lives in productNum, which the text
 * watcher, the plus and minus buttons and a keyboard-hide listener keep in sync. The cart button
 * calls the listener only once childProductId is non-empty.
 */
package com.melnoria.app.businessmodule.homemodule.purchase.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.bean.goods.ChildProductMessage;
import com.dralabex.baselibrary.bean.goods.CommodityAttribute;
import com.dralabex.baselibrary.bean.goods.ProductSpecificationData;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.homemodule.purchase.adapter.PurchaseAttributesAdapter;
import com.melnoria.app.widget.KeyboardStatusDetector;

import java.util.List;
import java.util.Set;

public class PurchaseSkuDialog extends Dialog {

    @BindView(R.id.dialog_purchase_sku_price)
    TextView dialogPurchaseSkuPrice;
    @BindView(R.id.dialog_purchase_sku_close)
    FrameLayout dialogPurchaseSkuClose;
    @BindView(R.id.dialog_purchase_sku_attributes)
    TextView dialogPurchaseSkuAttributes;
    @BindView(R.id.dialog_purchase_sku_recycler)
    RecyclerView dialogPurchaseSkuRecycler;
    @BindView(R.id.dialog_purchase_sku_reduce)
    TextView dialogPurchaseSkuReduce;
    @BindView(R.id.dialog_purchase_sku_num)
    EditText dialogPurchaseSkuNum;
    @BindView(R.id.dialog_purchase_sku_cart)
    TextView dialogPurchaseSkuCart;
    @BindView(R.id.dialog_purchase_sku_img)
    ImageView dialogPurchaseSkuImg;
    private Activity mContext;
    private ProductSpecificationData specificationData;
    private PurchaseAttributesAdapter attributesAdapter;
    /**
     * Number of attribute groups. A selection counts as complete only when the number of chosen
     * options equals this.
     */
    private int attributeSize;//属性个数
    /**
     * The prompt listing every attribute label. It is shown again whenever nothing is selected.
     */
    private String  attributePrompt;//原始属性
    private SkuClickListener skuClickListener;
    /**
     * Quantity passed to the listener. It starts at 1, and setNum clamps it to at least 1.
     */
    private long productNum = 1;
    /**
     * Empty until a complete selection matches a child product. attributeSelect resets it first,
     * so the cart button is blocked whenever the current selection has no match.
     */
    private String childProductId="";//子产品id


    public interface SkuClickListener {
        void onSkuClick(PurchaseSkuDialog dialog, int buyType, String productId, String productNum);
    }

    /**
     * Only stores the arguments. The views are built in onCreate, so the specification data must
     * be non-null and have attributes by the time the dialog is first shown.
     */
    public PurchaseSkuDialog(@NonNull Activity context, ProductSpecificationData specificationData, SkuClickListener skuClickListener) {
        super(context, R.style.MyDialog);
        this.mContext = context;
        this.specificationData = specificationData;
        this.skuClickListener = skuClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_purchase_sku);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        attributeSize = specificationData.getAttributes().size();
        Utils.setDin(dialogPurchaseSkuPrice, mContext);
        Utils.set_price_style(dialogPurchaseSkuPrice, new StringBuffer("\u00A5 ").append(specificationData.getPrice()).toString(), 0.67f);
        ViewTransformUtil.glideImageView(mContext, specificationData.getImage(), dialogPurchaseSkuImg, R.mipmap.flower_placeholder) ;
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("请选择: ");
        // Builds, for example, "请选择: Color/Size/" and then cuts the last character to drop the
        // trailing slash. With no attributes, the cut removes the space after the prefix instead.
        for (int i = 0; i < specificationData.getAttributes().size(); i++) {
            CommodityAttribute commodityAttribute = specificationData.getAttributes().get(i);
            stringBuffer.append(commodityAttribute.getLabel()).append("/");
        }
        attributePrompt=stringBuffer.substring(0,stringBuffer.toString().length()-1);
        dialogPurchaseSkuAttributes.setText(attributePrompt);
        attributesAdapter = new PurchaseAttributesAdapter();
        dialogPurchaseSkuRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        attributesAdapter.bindToRecyclerView(dialogPurchaseSkuRecycler);
        attributesAdapter.setNewData(specificationData.getAttributes());
        initeListener();
        // Styles the minus button for the starting quantity of 1.
        setReduceBg(productNum);

    }


    private void initeListener() {
        attributesAdapter.setOnAttrItemClickListener(new PurchaseAttributesAdapter.OnAttrItemClickListener() {
            @Override
            public void onAttrItemClick(List<Set<Integer>> selectedOptions) {
                attributeSelect(selectedOptions);
            }
        });

        dialogPurchaseSkuNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String num = dialogPurchaseSkuNum.getText().toString();
                // Empty text sets the quantity to 1 without rewriting the field, so the user can
                // clear it and type again.
                if (TextUtils.isEmpty(num)) {
                    productNum = 1;
                } else {
                    // A typed 0 is replaced with "1". That setText re-enters this watcher, which
                    // then stores 1 and restyles the button.
                    if (Long.parseLong(num) == 0) {
                        dialogPurchaseSkuNum.setText("1");
                        dialogPurchaseSkuNum.setSelection(1);
                        return;
                    }
                    productNum = Long.parseLong(num);
                }
                setReduceBg(productNum);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // When the keyboard hides with the field blank, it is filled with "1" so the visible text
        // matches productNum, which the watcher already set to 1.
        new KeyboardStatusDetector().registerActivity(mContext).setmVisibilityListener(new KeyboardStatusDetector.KeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                if (!visible){
                    if (TextUtils.isEmpty(dialogPurchaseSkuNum.getText().toString().trim())){
                        dialogPurchaseSkuNum.setText("1");
                        dialogPurchaseSkuNum.setSelection(1);
                    }
                }
            }
        });

    }

    /**
     * selectedOptions holds, for each attribute group in the order of getAttributes(), the
     * indexes of its selected options.
     */
    private void attributeSelect(List<Set<Integer>> selectedOptions) {
        // Reset first so that an earlier match does not survive an incomplete or unmatched
        // selection.
        childProductId = "";
        StringBuffer skuCodeBuilder = new StringBuffer();
        StringBuffer realAttr = new StringBuffer();
        realAttr.append("已选择: ");
        int size = 0;
        // Walks the groups in order. For each selected index it appends the option id plus "_" to
        // the code and the option title plus "/" to the label: ids 12 and 34 give "12_34_", titles
        // Red and L give "Red/L/".
        for (int i = 0; i < selectedOptions.size(); i++) {
            Set<Integer> integerSet = selectedOptions.get(i);
            for (Integer integer : integerSet) {
                size++;
                skuCodeBuilder.append(specificationData.getAttributes().get(i).getOptions().get(integer).getOption_id());
                realAttr.append(specificationData.getAttributes().get(i).getOptions().get(integer).getTitle());
                realAttr.append("/");
                skuCodeBuilder.append("_");
            }
        }
        // The code buffer is empty when nothing was chosen, so without this guard deleteCharAt
        // would be called with -1 and throw.
        if (size > 0) {
            realAttr.deleteCharAt(realAttr.toString().length() - 1);
            skuCodeBuilder.deleteCharAt(skuCodeBuilder.toString().length() - 1);
        }

        // Looks up a child only when every group is counted, and compares whole codes such as
        // "12_34". If nothing matches, childProductId stays empty and the price and image keep
        // their last values.
        if (size == attributeSize) {
            for (ChildProductMessage childProductMessage : specificationData.getChild_products()) {
                if (childProductMessage.getSku_code().equals(skuCodeBuilder.toString())) {
                    childProductId = childProductMessage.getProduct_id();
                    Utils.set_price_style(dialogPurchaseSkuPrice, new StringBuffer("\u00A5 ").append(childProductMessage.getPrice()).toString(), 0.67f);
                    ViewTransformUtil.glideImageView(mContext, childProductMessage.getImage(), dialogPurchaseSkuImg, R.mipmap.flower_placeholder) ;
                    break;
                }
            }
        }else {
            // An incomplete selection falls back to the parent product's price and image.
            Utils.set_price_style(dialogPurchaseSkuPrice, new StringBuffer("\u00A5 ").append(specificationData.getPrice()).toString(), 0.67f);
            ViewTransformUtil.glideImageView(mContext, specificationData.getImage(), dialogPurchaseSkuImg, R.mipmap.flower_placeholder) ;
        }

        dialogPurchaseSkuAttributes.setText(size > 0 ? realAttr.toString() : attributePrompt);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every show, so the bottom gravity, transparent background and size are reapplied
        // each time. The size is full screen width by three fifths of screen height, e.g. 1200 px
        // on a 2000 px tall screen.
        Window window = getWindow();
        //添加动画
        window.setWindowAnimations(R.style.bottomShow);
        WindowManager.LayoutParams wl = window.getAttributes();
        //设置显示位置
        window.setGravity(Gravity.BOTTOM);
        //设置对话框大小
        wl.width = ScreenUtils.getScreenWidth();
        wl.height = ScreenUtils.getScreenHeight() * 3 / 5;
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(wl);
    }


    @OnClick({R.id.dialog_purchase_sku_close, R.id.dialog_purchase_sku_reduce, R.id.dialog_purchase_sku_plus, R.id.dialog_purchase_sku_cart, R.id.dialog_purchase_sku_img})
    public void onViewClicked(View view) {
        // Minus and plus go through setNum, which clamps at 1. The image is bound but its click
        // does nothing.
        switch (view.getId()) {
            case R.id.dialog_purchase_sku_close:
                dismiss();
                break;
            case R.id.dialog_purchase_sku_img:
                break;
            case R.id.dialog_purchase_sku_reduce:
                setNum(productNum - 1);
                break;
            case R.id.dialog_purchase_sku_plus:
                setNum(productNum + 1);
                break;
            case R.id.dialog_purchase_sku_cart:
                if (TextUtils.isEmpty(childProductId)){
                    ToastUtil.showToast("请选择商品属性");
                    return;
                }
                // buyType is always 0 from here, and the quantity is passed as its decimal string.
                // The dialog stays open and is handed to the listener.
                skuClickListener.onSkuClick(this, 0, childProductId, String.valueOf(productNum));
                break;
        }
    }

    /**
     * Setting the field text also fires the text watcher, which parses the same value back, so
     * productNum and the button style end up the same either way.
     */
    private void setNum(long num) {
        if (num < 1) {
            num = 1;
        }
        productNum=num;
        setReduceBg(productNum);
        dialogPurchaseSkuNum.setText(String.valueOf(num));
        // Puts the cursor at the end, e.g. position 2 for "10".
        dialogPurchaseSkuNum.setSelection(String.valueOf(num).length());
    }

    /**
     * The minus button gets one colour pair above 1 and another at 1 or below, where setNum would
     * clamp.
     */
    private void setReduceBg(long num){
        dialogPurchaseSkuReduce.setTextColor(Color.parseColor(num > 1 ? "#FFFFFF" : "#999999"));
        dialogPurchaseSkuReduce.setBackgroundColor(Color.parseColor(num > 1 ? "#212121" : "#EEEEEE"));
    }



}
