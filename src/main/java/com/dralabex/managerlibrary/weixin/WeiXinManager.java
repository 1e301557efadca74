/*
 * Static helpers for sharing files to WeChat: checkVersionValid builds an IWXAPI with APP_ID and
 * compares the installed WeChat's supported API level with a fixed minimum, checkAndroidNotBelowN
 * reports whether the device runs Android 7.0 (N) or later, and getFileUri turns an existing file
 * into a content Uri string that the WeChat package may read.
 */
package com.dralabex.managerlibrary.weixin;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

public class WeiXinManager {

    //公众号原始ID,
    public static final String ORIGINAL_ID = "YOUR_WECHAT_ORIGINAL_ID";
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String SECRET = "YOUR_WECHAT_APP_SECRET";

    /**
     * 检查微信版本是否支持API
     */
    public static boolean checkVersionValid(Context act) {
        IWXAPI api = WXAPIFactory.createWXAPI(act, APP_ID);
        int wxSdkVersion = api.getWXAppSupportAPI();
        return wxSdkVersion >= 654314752;
    }

    public static boolean checkAndroidNotBelowN(){
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /**
     * 路径转换
     */
    public static String getFileUri(Context act, File file){
        if (file != null && file.exists()) {
            Uri uri = FileProvider.getUriForFile(act, "com.melnoria.app.fileprovider", file);
            //因为是分享给微信，因此临时获取微信读取file的Uri权限，
            act.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return uri.toString();//获取Uri的字符串
        }
        // A null or missing file gives null rather than throwing, so callers must check the
        // result.
        return null;
    }


}
