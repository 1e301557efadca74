// Stand-in for the SmartRefreshLayout 1.x library (not served by any registry): a view shown below the content while it is pulled up.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    View getView();
}
