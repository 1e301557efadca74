/*
 * Shows an amount in integral units and a money price side by side, using five TextViews in a
 * fixed order: integral number, unit label, plus sign, currency sign and price. setData decides
 * which of the five are visible from the parsed amounts. The overridden onMeasure and onLayout
 * place only visible children left to right, start a new line when the width runs out, and align
 * each child to the bottom of its line. onMeasure fills mWarpLineGroup and onLayout reads it, so
 * layout relies on a measure pass running first.
 */
package com.dralabex.baselibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralabex.baselibrary.R;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class PriceIntegralLayout extends LinearLayout {
    private Context context;
    private TextView integralTv, integralUnitTv, addTv, priceUnitTv, priceTv;
    /**
     * Initial values only; the constructor overwrites each of them from XML or from its own
     * defaults.
     */
    private int priceTextColor = 0xff141922;
    private float priceTextSize = ScreenUtils.dp2px(17);
    private float unitTextSize = ScreenUtils.dp2px(12);
    private float integralUnitSize = ScreenUtils.dp2px(12);
    private float unitPaddingBottom = ScreenUtils.dp2px(1.5f);
    private float integralUnitPaddingBottom = ScreenUtils.dp2px(1.5f);

    /**
     * 构造函数
     *
     */
    public PriceIntegralLayout(Context context) {
        this(context, null);
    }

    /**
     * 构造函数
     *
     */
    public PriceIntegralLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.BOTTOM);

        //加载自定义属性,如果有的话
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PriceIntegral);
        this.priceTextColor = typedArray.getColor(R.styleable.PriceIntegral_priceTextColor, 0xff141922);
        this.priceTextSize = typedArray.getDimension(R.styleable.PriceIntegral_priceTextSize, ScreenUtils.dp2px(17));
        this.unitTextSize = typedArray.getDimension(R.styleable.PriceIntegral_unitTextSize, ScreenUtils.dp2px(12));
        this.integralUnitSize = typedArray.getDimension(R.styleable.PriceIntegral_integralUnitSize, ScreenUtils.dp2px(12));
        this.unitPaddingBottom = typedArray.getDimension(R.styleable.PriceIntegral_unitPaddingBottom, ScreenUtils.dp2px(1.5f));
        // The constructor's default here is 3 dp, and it replaces the field's initial value.
        this.integralUnitPaddingBottom = typedArray.getDimension(R.styleable.PriceIntegral_integralUnitPaddingBottom, ScreenUtils.dp2px(3f));
        typedArray.recycle();

        this.integralTv = new TextView(this.context);
        this.integralTv.setTextColor(this.priceTextColor);
        this.integralTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.priceTextSize);

        this.integralUnitTv = new TextView(this.context);
        this.integralUnitTv.setTextColor(this.priceTextColor);
        this.integralUnitTv.setGravity(Gravity.BOTTOM);
        this.integralUnitTv.setText("金币");
        this.integralUnitTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.integralUnitSize);
        // Leaves a 2 dp gap after the number; the bottom padding lifts the label above the line
        // bottom, since children are aligned to the bottom.
        this.integralUnitTv.setPadding(ScreenUtils.dp2px(2), 0, 0, (int) this.integralUnitPaddingBottom);

        this.addTv = new TextView(this.context);
        this.addTv.setText("+");
        this.addTv.setTextColor(this.priceTextColor);
        this.addTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.integralUnitSize);
        // Bottom padding is 0.7 dp less than the unit label's.
        this.addTv.setPadding(0, 0, ScreenUtils.dp2px(2), (int) this.integralUnitPaddingBottom - ScreenUtils.dp2px(.7f));

        this.priceUnitTv = new TextView(this.context);
        this.priceUnitTv.setText("¥");
        this.priceUnitTv.setTextColor(this.priceTextColor);
        this.priceUnitTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.unitTextSize);
        this.priceUnitTv.setPadding(0, 0, ScreenUtils.dp2px(2), (int) this.unitPaddingBottom - ScreenUtils.dp2px(.7f));
        // Font padding is turned off for the currency sign and the price, so their text sits
        // nearer the view bottom.
        this.priceUnitTv.setIncludeFontPadding(false);

        this.priceTv = new TextView(this.context);
        this.priceTv.setTextColor(this.priceTextColor);
        this.priceTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.priceTextSize);
        this.priceTv.setIncludeFontPadding(false);

        // Applied to the number-like views; the unit label keeps its default typeface.
        Utils.setDin(this.integralTv,this.context);
        Utils.setDin(this.addTv,this.context);
        Utils.setDin(this.priceUnitTv,this.context);
        Utils.setDin(this.priceTv,this.context);

        // Insertion order fixes both the display order and the child index order that onMeasure
        // and onLayout walk.
        this.addView(this.integralTv);
        this.addView(this.integralUnitTv);
        this.addView(this.addTv);
        this.addView(this.priceUnitTv);
        this.addView(this.priceTv);
    }

    /**
     * 设置数据
     *
     */
    public void setData(String integral, String price) {
        // Empty or null input becomes "0". The integral is later parsed with Long.parseLong and
        // the price with Float.parseFloat, so a fractional integral or non-numeric text throws
        // NumberFormatException.
        if (TextUtils.isEmpty(integral)){
            integral = "0";
        }
        if (TextUtils.isEmpty(price)){
            price = "0";
        }
        this.integralTv.setText(integral);
        this.priceTv.setText(price);
        // Worked cases: ("100","0") shows only "100" and the unit; ("0","9.9") shows only "¥9.9";
        // ("100","5") shows all five; ("0","0") shows "¥0", so something is always visible.
        this.integralTv.setVisibility(Long.parseLong(integral) > 0 ? VISIBLE : GONE);
        this.integralUnitTv.setVisibility(Long.parseLong(integral) > 0 ? VISIBLE : GONE);
        this.addTv.setVisibility(Long.parseLong(integral) > 0 && Float.parseFloat(price) > 0 ? VISIBLE : GONE);
        this.priceTv.setVisibility(Float.parseFloat(price) > 0 || Long.parseLong(integral) <= 0 ? VISIBLE : GONE);
        this.priceUnitTv.setVisibility(Float.parseFloat(price) > 0 || Long.parseLong(integral) <= 0 ? VISIBLE : GONE);
    }

    /**
     * 设置数据，价格始终显示
     *
     */
    public void setData(String integral, String price,boolean isNocomplete) {
        // The defaults are repeated here because the local strings are parsed again after
        // delegating.
        if (TextUtils.isEmpty(integral)){
            integral = "0";
        }
        if (TextUtils.isEmpty(price)){
            price = "0";
        }
        // Runs the normal visibility rules, then overrides two of them: the plus sign shows
        // whenever the integral is positive, and the price pair is always visible. For example,
        // ("100","0") gives "100", the unit, "+" and "¥0".
        setData(integral, price);
        this.addTv.setVisibility(Long.parseLong(integral) > 0 ? VISIBLE : GONE);
        this.priceTv.setVisibility(VISIBLE );
        this.priceUnitTv.setVisibility(VISIBLE);
    }

    /**
     * 通过 Utils.setFloatSize 调整价格文字
     *
     */
    public void floadSize(float textSize){
        // Reads the price text already set, so call this after setData.
        Utils.setFloatSize(this.priceTv,this.priceTv.getText().toString(),textSize);
    }

    /**
     * 设置所有文字颜色
     *
     */
    public void setPriceTextColor(int priceTextColor) {
        // Stores the colour and applies it to all five children, including the unit label.
        this.priceTextColor = priceTextColor;
        this.integralTv.setTextColor(this.priceTextColor);
        this.integralUnitTv.setTextColor(this.priceTextColor);
        this.addTv.setTextColor(this.priceTextColor);
        this.priceUnitTv.setTextColor(this.priceTextColor);
        this.priceTv.setTextColor(this.priceTextColor);
    }

    /**
     * 隐藏所有
     *
     */
    public void goneInView(){
        // Hides every child; a later setData call restores visibility.
        this.integralTv.setVisibility(GONE);
        this.integralUnitTv.setVisibility(GONE);
        this.addTv.setVisibility(GONE);
        this.priceUnitTv.setVisibility(GONE);
        this.priceTv.setVisibility(GONE);
    }

    /**
     * 自定义控件宽、高设置
     *
     */
    private int heightSize;
    private List<WarpLine> mWarpLineGroup;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int count = getChildCount();    //子View的个数
        int childWidthSize = 0;    //子View整体布局的尺寸
        // Children are measured first so their measured widths and heights are available below.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        switch (mode) {
            // AT_MOST shrinks the width to the sum of visible child widths plus horizontal padding
            // when that fits, and otherwise keeps the full width. Example: widths 40, 30, 10, 12
            // and 50 with zero padding and 100 available add up to 142, so the width stays 100.
            case MeasureSpec.AT_MOST:
                for (int i = 0; i < count; i++) {
                    View childView = getChildAt(i);
                    if (childView.getVisibility() == VISIBLE) {
                        childWidthSize += childView.getMeasuredWidth();
                    }
                }
                childWidthSize += getPaddingLeft() + getPaddingRight();
                if (childWidthSize <= width)
                    width = childWidthSize;
                break;
            case MeasureSpec.EXACTLY:
                break;
            // With no limit, the width is exactly the content sum.
            case MeasureSpec.UNSPECIFIED:
                for (int i = 0; i < count; i++) {
                    View childView = getChildAt(i);
                    if (childView.getVisibility() == VISIBLE) {
                        childWidthSize += childView.getMeasuredWidth();
                    }
                }
                childWidthSize += getPaddingLeft() + getPaddingRight();
                width = childWidthSize;
                break;
        }
        WarpLine mWarpLine = new WarpLine();
        mWarpLineGroup = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            View childView = getChildAt(i);
            if (childView.getVisibility() != VISIBLE) continue;  //隐藏的View跳过
            // Starting from the padding sum, a child joins the current line while the total stays
            // within the width. In the example, 40+30+10+12 is 92, and adding 50 gives 142, so the
            // price starts a second line.
            if (mWarpLine.lineWidth + childView.getMeasuredWidth() > width) {
                // A child wider than the whole width still gets an empty line to itself, so every
                // visible child is placed.
                if (mWarpLine.lineView.size() == 0) {
                    mWarpLine.addView(childView);
                    mWarpLineGroup.add(mWarpLine);
                    mWarpLine = new WarpLine();
                } else {
                    mWarpLineGroup.add(mWarpLine);
                    mWarpLine = new WarpLine();
                    mWarpLine.addView(childView);
                }
            } else {
                mWarpLine.addView(childView);
            }
        }
        // Adds the last open line; an empty fresh line left by the branch above is skipped.
        if (mWarpLine.lineView.size() > 0) {
            if (!mWarpLineGroup.contains(mWarpLine)) {
                mWarpLineGroup.add(mWarpLine);
            }
        }
        // Height is the vertical padding plus, for each line, its tallest child.
        int height = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < mWarpLineGroup.size(); i++) {
            height += mWarpLineGroup.get(i).height;
        }
        // AT_MOST caps the content height, EXACTLY forces the spec height, and UNSPECIFIED keeps
        // the content height.
        switch (heightMode) {
            case MeasureSpec.AT_MOST:
                if (height > heightSize) height = heightSize;
                break;
            case MeasureSpec.EXACTLY:
                height = heightSize;
                break;
            case MeasureSpec.UNSPECIFIED:
                break;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        // Lines stack down from the top padding, and each line starts again at the left padding.
        int curTop = getPaddingTop();
        for (int i = 0; i < mWarpLineGroup.size(); i++) {
            int curLeft = getPaddingLeft();
            WarpLine mWarpLine = mWarpLineGroup.get(i);
            for (int j = 0; j < mWarpLine.lineView.size(); j++) {
                View childView = mWarpLine.lineView.get(j);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) childView.getLayoutParams();
                // 子View按行底部对齐
                childView.layout(curLeft , curTop + mWarpLine.height - childView.getMeasuredHeight(),
                        curLeft + childView.getMeasuredWidth() , curTop + mWarpLine.height);
                curLeft += childView.getMeasuredWidth();
            }
            curTop += mWarpLine.height;
        }
    }

    /**
     * An inner class because its starting width reads the layout's horizontal padding, matching
     * the padding included in the measured width.
     */
    private final class WarpLine {
        private List<View> lineView = new ArrayList<View>();
        private int lineWidth = getPaddingLeft() + getPaddingRight();
        private int height = 0;

        private void addView(View childView) {
            // A line's height is the measured height of its tallest child.
            height = height > childView.getMeasuredHeight() ? height : childView.getMeasuredHeight();
            lineWidth += childView.getMeasuredWidth();
            lineView.add(childView);
        }
    }
}
