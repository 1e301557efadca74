/*
 * Shows a full-area empty-data or network-error placeholder from an inflated layout, and detaches
 * itself from its parent when reset to the normal state. setViewState stores the state and
 * switches the image, text and refresh-view visibility. The stored state then decides whether a
 * tap on the root reaches the FCPageStateClickListener, which happens only in the network-error
 * state. A tap on the guide text opens FCPageWebFailedActivity.
 */
package com.dralabex.baselib.widget.empty;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralabex.baselib.R;
import com.dralabex.baselib.enums.FCPageViewState;

/**
 * 页面状态View
 */

public class FCPageStateView extends FrameLayout {
    private LinearLayout mRootView;
    private ImageView mStateImageView;
    private TextView mStateTextView;
    private TextView mStateRefreshView;
    private TextView mStateGuidView;
    /**
     * Holds the last value passed to setViewState, even one that matches no case in its switch;
     * the root click handler reads it.
     */
    private int viewState; //0初始化 1空 2 网络错误

    private FCPageStateClickListener mFCPageStateClickListener;

    public void setFCPageStateClickListener(FCPageStateClickListener mFCPageStateClickListener) {
        this.mFCPageStateClickListener = mFCPageStateClickListener;
    }

    public FCPageStateView(@NonNull Context context) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.view_base_state, this);

        initUI();
    }

    public FCPageStateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_base_state, this);

        initUI();
    }

    private void initUI() {
        mRootView = (LinearLayout) this.findViewById(R.id.ll_base_state);
        mStateImageView = (ImageView) this.findViewById(R.id.empty_img);
        mStateTextView = (TextView) this.findViewById(R.id.empty_desc);
        mStateRefreshView = (TextView) this.findViewById(R.id.empty_btn);
        mStateGuidView = (TextView) this.findViewById(R.id.tv_base_guide);

        /*加文字说明*/
        SpannableString spanString = new SpannableString("无法连接网络，查看解决方案");
        // Only characters from index 7 to the end are underlined and coloured, so just the tail of
        // the sentence is styled as a link.
        spanString.setSpan(new UnderlineSpan(), 7, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF397BE6")), 7, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mStateGuidView.setText(spanString);

        // Runs during construction, when getParent() is still null, so this only hides the view.
        setViewState(FCPageViewState.PAGE_STATE_NORMAL, "");
        /*网络错误时点击重新请求*/
        mRootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps in any other state are ignored, and with no listener set nothing happens.
                if (viewState == FCPageViewState.PAGE_STATE_NET_ERROR) {
                    if (null != mFCPageStateClickListener)
                        mFCPageStateClickListener.onClickPageStateErrorView();
                }
            }
        });

        /*网络说明帮助*/
        mStateGuidView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(new Intent(getContext(), FCPageWebFailedActivity.class));
            }
        });
    }

    public void setViewState(int state) {
        setViewState(state, -1, null);
    }

    /**
     * A null desc falls back to the state's default string, but an empty string is shown as is,
     * leaving the text blank.
     */
    public void setViewState(int state, String desc) {
        setViewState(state, -1, desc);
    }

    /**
     * A resImage of -1 selects the built-in image. Example: setViewState(PAGE_STATE_NET_ERROR, -1,
     * null) shows base_state_error, base_state_error_text and the refresh view, and later root
     * taps call onClickPageStateErrorView.
     */
    public void setViewState(int state, int resImage, String desc) {
        viewState = state;

        switch (state) {
            case FCPageViewState.PAGE_STATE_NORMAL: //初始化
                mStateGuidView.setVisibility(GONE);
                // Once removed, the view is not re-added to any parent by the later states, which
                // only change visibility.
                setVisibility(View.GONE);
                if (null != getParent())
                    ((ViewGroup) getParent()).removeView(this);
                break;
            case FCPageViewState.PAGE_STATE_NO_DATA: //列表页是空页面
                setVisibility(View.VISIBLE);
                mStateGuidView.setVisibility(GONE);
                mStateRefreshView.setVisibility(GONE);
                if (resImage != -1) {
                    mStateImageView.setImageResource(resImage);
                } else {
                    mStateImageView.setImageResource(R.mipmap.base_state_empty);
                }
                if (null != desc) {
                    mStateTextView.setText(desc);
                } else {
                    mStateTextView.setText(getContext().getString(R.string.base_state_empty_text));
                }

                break;
            case FCPageViewState.PAGE_STATE_NET_ERROR: //列表页网络错误
                setVisibility(View.VISIBLE);
                // This white background remains after switching to the empty-data state, because
                // that branch sets no background.
                mRootView.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
                mStateGuidView.setVisibility(GONE);
                mStateRefreshView.setVisibility(VISIBLE);
                if (resImage != -1) {
                    mStateImageView.setImageResource(resImage);
                } else {
                    mStateImageView.setImageResource(R.mipmap.base_state_error);
                }
                if (null != desc) {
                    mStateTextView.setText(desc);
                } else {
                    mStateTextView.setText(getContext().getString(R.string.base_state_error_text));
                }

                break;
        }
    }

    /**
     * Lets callers attach their own handling to the refresh view, which is visible only in the
     * network-error state.
     */
    public TextView getmStateRefreshView() {
        return mStateRefreshView;
    }

    private void setTopOffsetByPx(int topOffsetPx) {
        // Sets the top padding in pixels and zeroes the left, right and bottom padding.
        mRootView.setPadding(0, topOffsetPx, 0, 0);
    }
}
