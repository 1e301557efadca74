/*
 * Builds a title bar from one inflated layout, with a left image button, a title, right text and
 * image buttons, and a bottom divider line. The content setters return this, so calls can be
 * chained, as in barView.setTitle(...).setLineHidden(true). Taps on the left area, the right text
 * or the right image container all pass through the one onClick. It maps them to
 * FCNavigationAction values for the IFCNavigationListener.
 */
package com.dralabex.baselib.widget.navgation;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralabex.baselib.R;

/**
 * 基础导航条
 */

public class FCNavigationBar extends FrameLayout implements View.OnClickListener {
    private View mRootView;
    private FrameLayout mLeftBtn;
    private ImageView mLeftBtnImage;
    private TextView mTitleView;
    private TextView mRightTextBtn;
    private LinearLayout mRightBtn;
    private ImageView mRightBtnImage;
    private View mLineView;

    private IFCNavigationListener mGzgNavigationListener;

    public View getmRootView() {
        return mRootView;
    }

    public void setGzgNavigationListener(IFCNavigationListener mGzgNavigationListener) {
        this.mGzgNavigationListener = mGzgNavigationListener;
    }

    public FCNavigationBar(@NonNull Context context) {
        super(context);

        // Inflating with a null root drops the layout root's own layout attributes, and addView
        // then gives it this FrameLayout's default layout params.
        mRootView = LayoutInflater.from(context).inflate(R.layout.view_base_navbar, null);
        addView(mRootView);
        initUI();
    }

    public FCNavigationBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        mRootView = LayoutInflater.from(context).inflate(R.layout.view_base_navbar, null);
        addView(mRootView);
        initUI();
    }

    /**
     * All three click targets use this view as their listener, so onClick has to tell them apart
     * by id.
     */
    private void initUI() {
        mLeftBtn = (FrameLayout) findViewById(R.id.fl_base_nav_left);
        mLeftBtn.setOnClickListener(this);
        mLeftBtnImage = (ImageView) findViewById(R.id.img_base_nav_left);
        mTitleView = (TextView) findViewById(R.id.tv_base_nav_title);
        mRightTextBtn = (TextView) findViewById(R.id.tv_base_nav_right);
        mRightTextBtn.setOnClickListener(this);
        mRightBtn = (LinearLayout) findViewById(R.id.ll_base_nav_right);
        mRightBtn.setOnClickListener(this);
        mRightBtnImage = (ImageView) findViewById(R.id.img_base_nav_right);
        mLineView = findViewById(R.id.v_base_nav_line);
    }

    /**
     * 导航条内容控制------------------------------------------------------------------------start
     */

    public FCNavigationBar setTitle(String title) {
        mTitleView.setText(title);
        return this;
    }

    public FCNavigationBar setTitle(int resId) {
        mTitleView.setText(resId);
        return this;
    }

    /**
     * Takes a colour resource id and resolves it through ContextCompat, unlike
     * setRightBtnTextColor, which takes a colour value directly.
     */
    public FCNavigationBar setTitleColor(int resId) {
        mTitleView.setTextColor(ContextCompat.getColor(getContext(), resId));
        return this;
    }

    /**
     * The size is in sp, so it scales with the user's font setting.
     */
    public FCNavigationBar setTitleSize(int size){
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    public FCNavigationBar setLeftImageBtn(int resId) {
        mLeftBtnImage.setImageResource(resId);
        return this;
    }

    /**
     * Only the image is hidden; its container mLeftBtn keeps its click listener and still reports
     * NAV_LEFT_CLICK when tapped.
     */
    public FCNavigationBar setLeftImageBtnHidden(boolean hidden) {
        if (hidden) {
            mLeftBtnImage.setVisibility(GONE);
        } else {
            mLeftBtnImage.setVisibility(View.VISIBLE);
        }

        return this;
    }

    /**
     * 设置右侧文字按钮并显示
     */
    public FCNavigationBar setRightBtnText(String title) {
        mRightTextBtn.setText(title);
        mRightTextBtn.setVisibility(View.VISIBLE);
        return this;
    }

    public TextView getmRightTextBtn() {
        return mRightTextBtn;
    }

    public FCNavigationBar setRightBtnTextColor(int color) {
        mRightTextBtn.setTextColor(color);
        return this;
    }

    /**
     * 设置文字宽度
     */
    public FCNavigationBar setRightBtnTextWidth(int widthPx) {
        // The cast needs the right text view's parent in view_base_navbar to be a RelativeLayout;
        // any other parent type throws ClassCastException here.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRightTextBtn.getLayoutParams();
        layoutParams.width = widthPx;
        mRightTextBtn.setLayoutParams(layoutParams);
        return this;
    }

    public FCNavigationBar setRightBtnBgResource(int resId){
        mRightTextBtn.setBackgroundResource(resId);
        return this;
    }

    public FCNavigationBar setRightBtnTextSize(int size){
        mRightTextBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    @SuppressWarnings("deprecation")
    public FCNavigationBar setDrawableLeftImage(int drawableLeft, int padding) {
        mRightTextBtn.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        mRightTextBtn.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(drawableLeft), null, null, null);
        mRightTextBtn.setCompoundDrawablePadding(padding);
        return this;
    }

    /**
     * 设置右侧图片按钮并显示
     */
    public FCNavigationBar setRightImageBtn(int resId) {
        mRightBtnImage.setImageResource(resId);
        // Only the image is made visible; the visibility of the clickable container mRightBtn is
        // left unchanged.
        mRightBtnImage.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * 分割线的显示控制
     */
    public FCNavigationBar setLineHidden(boolean hidden) {
        if (hidden) {
            // INVISIBLE keeps the line's space in the layout instead of removing it.
            mLineView.setVisibility(View.INVISIBLE);
        } else {
            mLineView.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * 导航条内容控制------------------------------------------------------------------------end
     */
    @Override
    public void onClick(View v) {
        // With no listener set, every tap is ignored. Both right-side targets report the same
        // NAV_RIGHT_CLICK, so a listener cannot tell them apart.
        if (v.getId() == R.id.fl_base_nav_left) {
            if (null != mGzgNavigationListener) {
                mGzgNavigationListener.onNavigationClickListen(FCNavigationAction.NAV_LEFT_CLICK);
            }
        } else if (v.getId() == R.id.tv_base_nav_right) {
            if (null != mGzgNavigationListener) {
                mGzgNavigationListener.onNavigationClickListen(FCNavigationAction.NAV_RIGHT_CLICK);
            }
        } else if (v.getId() == R.id.ll_base_nav_right) {
            if (null != mGzgNavigationListener) {
                mGzgNavigationListener.onNavigationClickListen(FCNavigationAction.NAV_RIGHT_CLICK);
            }
        }
    }
}
