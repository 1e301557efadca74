/*
 * Fallback page registered at NONE_PATH: the FCBaseActivity hooks give it its layout and title,
 * and the init hook shows the unresolved path passed in the refPath extra.
 */
package com.dralabex.middlelib.router.nofound;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dralabex.baselib.R;
import com.dralabex.baselib.activity.FCBaseActivity;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.middlelib.router.map.FCRouterPath;

/**
 * Description: 页面未找到默认页
 */

@Route(path = FCRouterPath.NONE_PATH)
public class FCDefaultActivity extends FCBaseActivity {
    /**
     * Left package-private because the generated injector in this package assigns it directly.
     */
    @Autowired(name = "refPath")
    String refPath;

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_base_default;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setTitle("未找到页面");
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        TextView tvValue = findViewById(R.id.tv_base_default_value);
        // With no refPath extra the field stays null, and the text view keeps whatever the layout
        // sets.
        if(refPath != null){
            tvValue.setText("路径:"+refPath);
        }
    }
}
