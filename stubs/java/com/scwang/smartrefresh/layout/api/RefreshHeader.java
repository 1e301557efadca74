// Stand-in for the SmartRefreshLayout 1.x library (not served by any registry): a view shown above the content while it is pulled down.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();
}
