/*
 * Declares the view-side operations a presenter calls to show or hide commit and page loading,
 * switch the page-state view, report errors and obtain a Context.
 */
package com.dralabex.baselib.presenter;

import android.content.Context;
import com.dralabex.baselib.enums.FCPageViewState;

import com.dralabex.baselib.widget.empty.FCPageStateView;

/**
 * Contract a presenter drives. After a successful response, the presenter hides both loading views
 * and then calls baseRefreshPageState(FCPageViewState.PAGE_STATE_NORMAL, "").
 */
public interface IFCBaseView {

    void baseShowCommitLoading(String loadingText);

    void baseHiddenCommitLoading();

    void baseShowPageLoading(boolean centerVertical);

    void baseHiddenPageLoading();

    /**
     * Each page-state overload returns an FCPageStateView, so callers can adjust the returned view
     * further.
     */
    FCPageStateView baseRefreshPageState(int state);

    FCPageStateView baseRefreshPageStateTopOffset(int offset);

    FCPageStateView baseRefreshPageStateBottomOffset(int offset);

    FCPageStateView baseRefreshPageState(int state, int imageRes, String tips);

    FCPageStateView baseRefreshPageState(int state, String tips);

    void baseShowError(String tips);


    void baseShowError();

    Context context();
}
