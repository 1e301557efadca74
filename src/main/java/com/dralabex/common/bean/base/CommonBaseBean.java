package com.dralabex.common.bean.base;

import java.io.Serializable;

/**
 * Envelope of the older endpoints: code "0" means success, msg is the server message.
 */
public class CommonBaseBean implements Serializable {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
