package com.dralabex.baselibrary.bean.personal;

import com.dralabex.common.bean.base.CommonBaseBean;

/**
 * Reply of 1/customer/favorite_video_items; no caller reads more than the envelope.
 */
public class CollectVideoBean extends CommonBaseBean {
}
