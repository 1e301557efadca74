/*
 * A vertical layout holding a content text and a toggle text, both built in code. setText shows
 * the full text first, then, after layout, counts its lines. Only text longer than MAX_LINES makes
 * the toggle visible and collapses the content. Each tap on the toggle flips between MAX_LINES
 * lines and no limit, and switches the toggle's label resource.
 */
package com.melnoria.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnoria.app.R;

/**
 * A text shown in at most MAX_LINES lines, with a "全文"/"收起" switch when it is longer.
 * setText starts collapsed, so a reused list row never keeps an earlier row's state.
 */
public class ExpandableTextView extends LinearLayout {
    private static final int MAX_LINES = 4;

    private final TextView mContent;
    private final TextView mToggle;
    /**
     * Read only by the toggle's click handler to pick the opposite state.
     */
    private boolean mExpanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mContent = new TextView(context);
        mContent.setTextColor(0xff333333);
        mContent.setTextSize(14);
        mContent.setLineSpacing(0, 1.2f);
        addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mToggle = new TextView(context);
        mToggle.setTextColor(0xff7399e5);
        mToggle.setTextSize(14);
        mToggle.setPadding(0, dp(4), dp(8), dp(4));
        mToggle.setVisibility(GONE);
        mToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setExpanded(!mExpanded);
            }
        });
        addView(mToggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(CharSequence text) {
        mExpanded = false;
        mToggle.setVisibility(GONE);
        // The limit is removed first so the line count measured after layout is the full text's,
        // not a count left capped by an earlier collapse.
        mContent.setMaxLines(Integer.MAX_VALUE);
        mContent.setText(text);
        // getLineCount is only valid after the TextView has been laid out, so the check is posted
        // to run after that pass.
        mContent.post(new Runnable() {
            @Override
            public void run() {
                // Text of four lines or fewer leaves the toggle hidden and the content without a
                // limit.
                if (mContent.getLineCount() > MAX_LINES) {
                    mToggle.setVisibility(VISIBLE);
                    setExpanded(false);
                }
            }
        });
    }

    private void setExpanded(boolean expanded) {
        mExpanded = expanded;
        mContent.setMaxLines(expanded ? Integer.MAX_VALUE : MAX_LINES);
        mToggle.setText(expanded ? R.string.appl_text_collapse : R.string.appl_text_expand);
    }

    private int dp(int value) {
        // Converts dp to whole pixels by truncation; at density 2.0, dp(4) is 8 pixels, and at
        // 1.5, dp(3) gives 4.5 and is cut to 4.
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
