package com.melnoria.app.businessmodule.materialmodule.bean;

import com.dralabex.baselib.presenter.IOssCallBack;

/**
 * A picked local image waiting for upload: its file path, its file name and the callback that
 * hears how the upload goes.
 */
public class ImageBean {

    private String path;
    private String name;
    private IOssCallBack callBack;

    public ImageBean(String path, String name, IOssCallBack callBack) {
        this.path = path;
        this.name = name;
        this.callBack = callBack;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public IOssCallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(IOssCallBack callBack) {
        this.callBack = callBack;
    }
}
