/*
 * View contract of this module; it adds nothing to IFCBaseView.
 */
package com.dralabex.baselibrary.base;

import com.dralabex.baselib.presenter.IFCBaseView;

public interface BaseView extends IFCBaseView {
}
