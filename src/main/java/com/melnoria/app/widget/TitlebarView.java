package com.melnoria.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnoria.app.R;

/**
 * Title bar of the plain screens: back button on the left, title in the middle, a text button on
 * the right. Taps go to the onViewClick set on it.
 */
public class TitlebarView extends RelativeLayout {
    private final TextView mTitle;
    private final TextView mRight;
    /**
     * Null until setOnViewClick is called. Both tap listeners read it at click time, so it can be
     * set or replaced after construction.
     */
    private onViewClick mViewClick;

    public TitlebarView(Context context) {
        this(context, null);
    }

    public TitlebarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        setMinimumHeight(dp(44));

        ImageView left = new ImageView(context);
        left.setImageResource(R.mipmap.point_back_icon);
        left.setScaleType(ImageView.ScaleType.CENTER);
        LayoutParams leftParams = new LayoutParams(dp(44), dp(44));
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(left, leftParams);

        mTitle = new TextView(context);
        mTitle.setTextColor(0xff141922);
        mTitle.setTextSize(17);
        mTitle.setSingleLine(true);
        mTitle.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        // The 60dp side margins leave room for the 44dp back icon.
        titleParams.leftMargin = dp(60);
        titleParams.rightMargin = dp(60);
        addView(mTitle, titleParams);

        mRight = new TextView(context);
        mRight.setTextColor(0xff141922);
        mRight.setTextSize(14);
        mRight.setGravity(Gravity.CENTER);
        mRight.setPadding(dp(12), 0, dp(12), 0);
        // The button takes the bar's full 44dp height plus 12dp side padding, so its touch area is
        // larger than its text. With empty text it is still 24dp wide and still has its click
        // listener.
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(44));
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(mRight, rightParams);

        left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewClick != null) mViewClick.leftClick();
            }
        });
        mRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewClick != null) mViewClick.rightClick();
            }
        });
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setRightText(String text) {
        mRight.setText(text);
    }

    /**
     * Takes a View visibility constant such as View.GONE.
     */
    public void setRightVisible(int visibility) {
        mRight.setVisibility(visibility);
    }

    public void setOnViewClick(onViewClick viewClick) {
        mViewClick = viewClick;
    }

    /**
     * Truncates toward zero: at density 2.625, 44dp is 115.5 and becomes 115px.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public interface onViewClick {
        void leftClick();

        void rightClick();
    }
}
