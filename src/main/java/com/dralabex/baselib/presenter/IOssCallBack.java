/*
 * Callback interface reporting integer progress, success with a file path, or failure with no
 * detail.
 */
package com.dralabex.baselib.presenter;

public interface IOssCallBack {
    void progress(int value);

    void success(String filePath);

    void failure();
}
