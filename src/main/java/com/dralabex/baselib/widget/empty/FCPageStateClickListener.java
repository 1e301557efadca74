package com.dralabex.baselib.widget.empty;

/**
 * 页面状态View点击监听
 */
public interface FCPageStateClickListener {
    /**
     * 点击上次请求错误View重新刷新请求
     */
    public void onClickPageStateErrorView();
}
