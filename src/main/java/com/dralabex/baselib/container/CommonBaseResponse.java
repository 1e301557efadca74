package com.dralabex.baselib.container;

import java.io.Serializable;

/**
 * Reply envelope of the API: code 0 means success, msg is the server message, data the payload.
 */
public class CommonBaseResponse<T> implements Serializable {

    public int code;
    public String msg;
    public T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
