/*
 * Builds the feedback form: a horizontal image strip whose list always ends in one empty-url tile,
 * a content box with a live length counter and a cap kept by a text watcher, and a view that opens
 * the type picker. A delete tap goes from the adapter's listener into delImage, which rebuilds the
 * list and hands it back through setNewData. The watcher stores the text in onTextChanged and
 * reads it in afterTextChanged, so it relies on that callback order.
 */
package com.melnoria.app.businessmodule.minemodule.feedback.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralabex.baselib.activity.FCBaseActivity;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.minemodule.feedback.adapter.SelectImageAdapter;
import com.melnoria.app.businessmodule.minemodule.feedback.beans.SelectImageBean;
import com.melnoria.app.businessmodule.minemodule.feedback.contract.FeedbackContract;
import com.melnoria.app.businessmodule.minemodule.feedback.contract.FeedbackPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Feedback screen with a phone field, a content field capped at maxLength characters with a live
 * counter, and a horizontal row of image tiles.
 */
public class FeedbackActivity extends FCBaseActivity <FeedbackPresenter> implements FeedbackContract .View {

    @BindView(R.id.et_feedback_phone)
    EditText etFeedbackPhone;
    @BindView(R.id.et_feedback_content)
    EditText etFeedbackContent;
    @BindView(R.id.tv_corner_marker)
    TextView tvCornerMarker;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Upper bound on the content length; the watcher trims only once the text exceeds it, so
     * exactly this many characters are allowed.
     */
    private  int maxLength=200;
    /**
     * Assigned in requireInitUIAndData and read back inside its own delete callback, which works
     * because that callback only fires on a later tap.
     */
    private   SelectImageAdapter imageAdapter  ;

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar mNavigationBar) {
        mNavigationBar.setTitle(getString(R.string.feedback));
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        recyclerView.setLayoutManager((new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)));


        // Seed the strip with one bean whose url is empty, which the adapter draws as the add
        // tile.
        imageAdapter = new SelectImageAdapter(Arrays.asList(new SelectImageBean("")), new SelectImageAdapter.OnPictureEditingListener() {
            @Override
            public void onDelImage(SelectImageBean item) {

                imageAdapter.setNewData(delImage(item));
            }

            @Override
            public void onAddImage() {

            }
        });
        recyclerView.setAdapter(imageAdapter);

        // Registers the watcher that keeps tvCornerMarker and the length cap in step with every
        // edit of the content box.
        onInputBoxMonitoring();
    }

    @OnClick({R.id.tv_feedback_type, R.id.tv_submit})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_feedback_type:
              startActivity(new Intent(this,FeedbackTypeActivity.class));
                break;
            case R.id.tv_submit:

                break;
        }

    }

    /**
     * Removes the tapped bean from the adapter's current list, copies only beans with a non-empty
     * url into a fresh list, then appends one empty-url bean. Example: [a, b, empty] with b
     * deleted gives [a, empty]. Any other empty entries are dropped, so exactly one add tile
     * remains, and it is last.
     */
    public List<SelectImageBean> delImage(SelectImageBean item){


        List<SelectImageBean> data=imageAdapter.getData();
        data.remove(item);
        List<SelectImageBean> newData = new ArrayList<>();
        for(SelectImageBean bean:data){

            if(!TextUtils.isEmpty(bean.getUrl())){
                newData.add(bean);
            }

        }

        newData.add(new SelectImageBean(""));
        return newData;

    }


    /**
     * 监听输入框事件
     */
    private void onInputBoxMonitoring() {


        etFeedbackContent.addTextChangedListener(new TextWatcher() {
            private CharSequence currentText;// 记录输入的内容
            private int selectionStart;
            private int selectionEnd;

            /**
             * 变化前
             * @param s 内容
             * @param start 开始
             * @param count 即将被替换的字符个数
             * @param after 替换后的新字符个数
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { // 录入之前的监听

            }

            /**
             * 变化时
             * @param s 内容
             * @param start 开始
             * @param before 被替换的旧字符个数
             * @param count 新输入的字符个数
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { // 录入之中的监听

                currentText = s;    //实时记录输入的内容
            }

            /**
             * 变化后
             * @param s
             */
            @Override
            public void afterTextChanged(Editable s) { //录入之后的监听

                // The counter takes the length as it stands before the trim below; edits made to s
                // here fire the watcher again, which refreshes the counter.
                tvCornerMarker.setText(getString(R.string.text_word_limit, String.valueOf(s.length())));

                selectionStart = etFeedbackContent.getSelectionStart();
                selectionEnd = etFeedbackContent.getSelectionEnd();
                // Over the cap, the character just before the cursor is deleted (selectionStart -
                // 1 up to selectionEnd). Example: 201 characters with the cursor at 201 gives
                // delete(200, 201), leaving 200. The text is then set back and the cursor placed
                // at the selection end read before the trim.
                if (currentText.length() > maxLength) {//判断输入的字数
                    //删除多余输入的字（不会显示出来）
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    etFeedbackContent.setText(s);
                    etFeedbackContent.setSelection(tempSelection);
                }

            }

        });
    }

}
