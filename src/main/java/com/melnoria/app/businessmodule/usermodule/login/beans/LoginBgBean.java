package com.melnoria.app.businessmodule.usermodule.login.beans;

/**
 * Reply of the login-page ad call (/v1/ad/get); no screen reads its content yet.
 */
public class LoginBgBean {
}
