// Stand-in for the SmartRefreshLayout 1.x library (not served by any registry): called when the user pulls the content down far enough.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
