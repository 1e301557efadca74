/*
 * Downloads one http or https URL through the system DownloadManager on an AsyncTask and shows its
 * progress in an optional dialog. doInBackground enqueues the request, then polls the download's
 * row every 300 ms, publishes a percentage to onProgressUpdate and records the outcome in
 * downloadSucceeded. onPostExecute reads that flag to report 0 or -1 through DownloadCallback,
 * show a toast when a dialog was given, and ask the media scanner to index saved images. remove()
 * may be called meanwhile to delete the pending download and end the polling loop.
 */
package com.melnoria.app.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.utils.NetCheckUtil;
import com.melnoria.app.base.ProgressLoginDialog;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

public class DownLoadAsyncTask extends AsyncTask<Integer, Integer, Boolean> {

    @SuppressLint("StaticFieldLeak")
    private Context mContext;
    private String urlPath;
    private ProgressLoginDialog progressDialog;
    private String resourcePath;
    private String resourceName;
    private DownloadCallback downloadCallback;
    /**
     * Id returned by enqueue; set to -1 once the file reaches 100%, so that remove() no longer
     * deletes the finished download.
     */
    private long currentDownloadID;
    /**
     * Loop guard for the polling in getDownloadProgress; cleared by remove() and by onPostExecute.
     */
    private boolean isDownloading = true;
    private boolean downloadSucceeded = false;
    /**
     * 1 chooses the video-complete toast; 0 also triggers the media scan of the saved file.
     */
    private int type;

    public DownLoadAsyncTask(Context context, ProgressLoginDialog progressDialog,
                             String urlPath, String resourcePath,int type, DownloadCallback downloadCallback) {
        this.mContext = context;
        this.progressDialog = progressDialog;
        this.urlPath = urlPath;
        this.resourcePath = resourcePath;
        this.type = type;
        this.downloadCallback = downloadCallback;
    }

    @Override
    protected Boolean doInBackground(Integer... integers) {
        // Blocks this background thread in the polling loop. It always returns true, so success is
        // decided by downloadSucceeded.
        downloadByDownloadManager();
        return true;
    }

    @Override
    protected void onPreExecute() {
        if (progressDialog != null) {
            progressDialog.show();
            progressDialog.setDesc("下载中");
        }
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        isDownloading = false;
        if (progressDialog != null){
            // Dismissal waits 300 ms and is skipped when the dialog's base context is an Activity
            // that is finishing or destroyed; the field is nulled only inside this runnable.
            new Handler().postDelayed(() -> {
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        Context context = ((ContextWrapper) progressDialog.getContext()).getBaseContext();
                        if (context instanceof Activity) {
                            if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                                progressDialog.dismiss();
                            }
                        } else {
                            progressDialog.dismiss();
                        }
                    }
                    progressDialog = null;
                }
            }, 300);
        }
        if (result && downloadSucceeded) {
            downloadCallback.onDownloadStatu(0);
            // Still non-null here because the delayed runnable has not run yet, so this only
            // checks whether a dialog was supplied.
            if (progressDialog != null) {
                ToastUtil.showToast(type == 1 ? "视频下载完成" : "图片已保存到相册");
            }
            if (type == 0) {
                // Rebuilds the destination path from resourcePath and the generated resourceName
                // and broadcasts it so the media store picks up the file.
                Uri uri = Uri.fromFile(new File(resourcePath, resourceName));
                mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            }
        } else {
            downloadCallback.onDownloadStatu(-1);
            if (progressDialog != null) {
                ToastUtil.showToast("下载失败，请重新下载");
            }
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        int progress = values[0];
        // Values above 100 are ignored; otherwise the dialog shows the raw percentage.
        if (progress <= 100) {
            if (progressDialog != null) {
                progressDialog.setDesc(progress + "%");
            }
        }
    }

    /**
     * 系统下载
     */
    private void downloadByDownloadManager() {
        String schemeString = Uri.parse(urlPath).getScheme();
        // Any other scheme, or a null DownloadManager, skips the download, which leaves
        // downloadSucceeded false and produces status -1.
        if (schemeString != null && (schemeString.equals("http") || schemeString.equals("https"))) {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(urlPath));
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            String resourceType = "." + MimeTypeMap.getFileExtensionFromUrl(urlPath);
            // The file is named by the current millisecond time plus the URL's extension; e.g.
            // time 123 and a URL ending in .jpg give 123.jpg, while a URL with no extension gives
            // "123.".
            resourceName = System.currentTimeMillis() + resourceType;
            request.setTitle("下载"+resourceName);
            request.setDestinationUri(Uri.fromFile(new File(resourcePath, resourceName)));
            // 获取DownloadManager服务
            DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
            if (downloadManager != null) {
                // 申请一个下载任务，并得到它的id。
                currentDownloadID = downloadManager.enqueue(request);
                Log.e("e", "DownloadManager start downloading ---------");
                getDownloadProgress(downloadManager, resourceName);
            }
        }
    }

    /**
     * 获取下载进度
     *
     * @param downloadManager DownloadManager
     * @param resourceName    资源名称
     */
    private void getDownloadProgress(DownloadManager downloadManager, String resourceName) {
        // Polls every 300 ms until the download reaches 100%, fails or is gone, the network drops,
        // or remove() clears isDownloading.
        while (isDownloading) {
            DownloadManager.Query query = new DownloadManager.Query();
            // 设置过滤器，通过DownloadID过滤
            query.setFilterById(currentDownloadID);
            // 通过过滤器查询请求列表
            Cursor cursor = downloadManager.query(query);
            if (cursor != null && cursor.moveToFirst()) {
                // A failed download leaves the loop with downloadSucceeded false.
                if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_FAILED) {
                    downloadSucceeded = false;
                    cursor.close();
                    break;
                }
                // 字节数
                int bytes = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                int totalBytes = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                // Multiplying as long avoids int overflow, since 30,000,000 bytes times 100
                // exceeds the int range. Example: 512,000 of 2,048,000 bytes gives 25.
                int progress = (int) (bytes * 100L / totalBytes);
                publishProgress(progress);
                Log.e("e", resourceName + ":下载进度: " + progress + "%");
                if (progress == 100) {
                    currentDownloadID = -1;
                    downloadSucceeded = true;
                    cursor.close();
                    break;
                } else {
                    try {
                        // A lost network connection ends polling as a failure, and the system
                        // download itself is not removed here.
                        if (!NetCheckUtil.checkNet(mContext)) {
                            downloadSucceeded = false;
                            cursor.close();
                            break;
                        }
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                        cursor.close();
                        StringWriter errors = new StringWriter();
                        e.printStackTrace(new PrintWriter(errors, true));
                    }
                }
            } else {
                // No row for the id, as after remove() deleted it, ends the loop as a failure.
                if (cursor != null) {
                    cursor.close();
                }
                downloadSucceeded = false;
                break;
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * 取消下载
     *
     * @param mContext
     */
    public void remove(Context mContext) {
        DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        // Deletes the download only while a live id is held, then stops the polling loop at its
        // next check.
        if (currentDownloadID >= 0 && downloadManager != null) {
            downloadManager.remove(currentDownloadID);
        }
        isDownloading = false;
    }

    /**
     * Receives 0 when the file completed and -1 for any other outcome, called on the main thread
     * from onPostExecute.
     */
    public interface DownloadCallback {

        /**
         * 下载状态
         *
         * @param status status
         */
        void onDownloadStatu(int status);
    }
}
