// Stand-in for the Sobot customer-service chat SDK (not served by any registry): its date/time picker, a bottom dialog with a wheel per shown field (year, month, day, hour, minute, second) kept within a date range.
package com.sobot.chat.widget.timePicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

public class SobotTimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Builder mBuilder;
    private final Dialog mDialog;
    private final NumberPicker[] mPickers = new NumberPicker[6];
    private View mClickedView;

    private SobotTimePickerView(Builder builder) {
        mBuilder = builder;
        Context context = builder.context;
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (14 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setBackgroundColor(builder.titleBgColor);
        TextView cancel = text(context, builder.cancelText, builder.cancelColor, pad);
        TextView title = text(context, builder.titleText, builder.titleColor, pad);
        title.setGravity(Gravity.CENTER);
        TextView submit = text(context, builder.submitText, builder.submitColor, pad);
        titleBar.addView(cancel);
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(submit);
        root.addView(titleBar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        for (int i = 0; i < 6; i++) {
            if (!builder.type[i]) continue;
            NumberPicker picker = new NumberPicker(context);
            picker.setWrapSelectorWheel(false);
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                    showDate(readPickers());
                }
            });
            mPickers[i] = picker;
            wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels);

        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date date = readPickers().getTime();
                mDialog.dismiss();
                if (mBuilder.listener != null) mBuilder.listener.onTimeSelect(date, mClickedView);
            }
        });
        Calendar initial = builder.date != null ? (Calendar) builder.date.clone() : Calendar.getInstance();
        showDate(initial);
    }

    private static TextView text(Context context, String text, int color, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /** The date the wheels show; a hidden day is the 1st and hidden month or time fields are their lowest. */
    private Calendar readPickers() {
        // The library's picker keeps the initial date's values in its hidden wheels and puts them
        // into the returned date. This stub does not, so showing only year, month and day gives
        // midnight here rather than the initial time of day.
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (mPickers[i] == null) continue;
            if (FIELDS[i] == Calendar.DAY_OF_MONTH) {
                c.set(Calendar.DAY_OF_MONTH, Math.min(mPickers[i].getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
            } else {
                c.set(FIELDS[i], FIELDS[i] == Calendar.MONTH ? mPickers[i].getValue() - 1 : mPickers[i].getValue());
            }
        }
        c.getTimeInMillis();
        return c;
    }

    /** Sets the wheels to the date, kept within the range. */
    private void showDate(Calendar c) {
        if (mBuilder.startDate != null && c.before(mBuilder.startDate)) c = (Calendar) mBuilder.startDate.clone();
        if (mBuilder.endDate != null && c.after(mBuilder.endDate)) c = (Calendar) mBuilder.endDate.clone();
        int firstYear = mBuilder.startDate != null ? mBuilder.startDate.get(Calendar.YEAR) : 1900;
        int lastYear = mBuilder.endDate != null ? mBuilder.endDate.get(Calendar.YEAR) : 2100;
        // The library's picker also narrows the month and day wheels in the first and last years
        // of the range. Here they always run from 1 to 12 and from 1 to the month's length, and a
        // date outside the range is only pulled back to the range's edge when shown.
        int[] min = {firstYear, 1, 1, 0, 0, 0};
        int[] max = {lastYear, 12, c.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            NumberPicker picker = mPickers[i];
            if (picker == null) continue;
            int value = FIELDS[i] == Calendar.MONTH ? c.get(Calendar.MONTH) + 1 : c.get(FIELDS[i]);
            String[] labels = new String[max[i] - min[i] + 1];
            String label = mBuilder.labels[i] == null ? "" : mBuilder.labels[i];
            for (int v = min[i]; v <= max[i]; v++) labels[v - min[i]] = v + label;
            picker.setDisplayedValues(null);
            picker.setMinValue(min[i]);
            picker.setMaxValue(max[i]);
            picker.setDisplayedValues(labels);
            picker.setValue(value);
        }
    }

    public void show(View v) {
        mClickedView = v;
        mDialog.show();
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String cancelText = "Cancel", submitText = "OK", titleText = "";
        private int titleColor = Color.BLACK, submitColor = Color.BLUE, cancelColor = Color.BLUE, titleBgColor = Color.LTGRAY;
        private Calendar date, startDate, endDate;
        private String[] labels = new String[6];

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setCancelText(String text) {
            cancelText = text;
            return this;
        }

        public Builder setSubmitText(String text) {
            submitText = text;
            return this;
        }

        public Builder setTitleText(String text) {
            titleText = text;
            return this;
        }

        public Builder setTitleColor(int color) {
            titleColor = color;
            return this;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        public Builder setTitleBgColor(int color) {
            titleBgColor = color;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /** Every item carries its label here, whether or not only the centre one should. */
        public Builder isCenterLabel(boolean isCenterLabel) {
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public SobotTimePickerView build() {
            return new SobotTimePickerView(this);
        }
    }
}
