/*
 * Adds nothing to CommonBaseBean; it only gives the captcha response its own type.
 */
package com.melnoria.app.businessmodule.usermodule.login.beans;

import com.dralabex.common.bean.base.CommonBaseBean;

public class CaptchaBean extends CommonBaseBean {
}
