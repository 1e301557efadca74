/*
 * Reply bean with no fields beyond the CommonBaseBean envelope.
 */
package com.dralabex.baselibrary.bean.address;

import com.dralabex.common.bean.base.CommonBaseBean;

public class DefaultAddressBean extends CommonBaseBean {
}
