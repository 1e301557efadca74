/*
 * Downloads several URLs one after another through the system DownloadManager on a single
 * AsyncTask, each to a timestamp-named file under resourcePath with its notification hidden.
 * doInBackground walks the URLs, reusing urlPath, resourceName and currentDownloadID for the
 * current one, and polls each download every 300 ms while publishing that file's percentage to the
 * dialog. Finished files increment download and, for type 0, go to the media scanner right away. A
 * network loss cancels the task and reports through the callback directly; otherwise onPostExecute
 * reports once for the whole batch.
 */
package com.melnoria.app.utils;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.Context;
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

public class DownLoadAsyncTasks extends AsyncTask<String, Integer, Boolean> {

    @SuppressLint("StaticFieldLeak")
    private Context mContext;
    private String urlPath;
    private ProgressLoginDialog progressDialog;
    private String resourcePath;
    private String resourceName;
    private DownloadCallback downloadCallback;
    private long currentDownloadID;
    private boolean isDownloading = true;
    private boolean downloadSucceeded = false;
    private int type;

    private int urlSize;
    /**
     * Count of files that reached 100% in this run; reset at the start of doInBackground and used
     * to pick the status when the network drops.
     */
    private int download = 0;

    public DownLoadAsyncTasks(Context context, ProgressLoginDialog progressDialog,
                              String urlPath, String resourcePath, int type, DownloadCallback downloadCallback) {
        this.mContext = context;
        this.progressDialog = progressDialog;
        this.urlPath = urlPath;
        this.resourcePath = resourcePath;
        this.type = type;
        this.downloadCallback = downloadCallback;
    }

    @Override
    protected Boolean doInBackground(String... strings) {
        download = 0;
        urlSize = strings.length;
        for (String url : strings) {
            // Downloads run strictly in order: each call blocks in polling until its file
            // finishes, fails or the task stops.
            urlPath = url;
            downloadByDownloadManager();
        }
        return true;
    }

    @Override
    protected void onPreExecute() {
        if (progressDialog != null) {
            // No description is set here before the first progress value arrives.
            progressDialog.show();
        }
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        Log.e("======onPostExecute", "===" + result);
        isDownloading = false;
        if (progressDialog != null) {
            new Handler().postDelayed(() -> {
                progressDialog.dismiss();
            }, 300);
        }
        // downloadSucceeded is not reset between URLs, so one finished file is enough for status
        // 0.
        if (result && downloadSucceeded) {
            downloadCallback.onDownloadStatus(0);
            if (progressDialog != null) {
                ToastUtil.showToast(type == 1 ? "视频下载完成" : "图片已保存到相册");
            }
        } else {
            downloadCallback.onDownloadStatus(-1);
            if (progressDialog != null) {
                ToastUtil.showToast("下载失败，请重新下载");
            }
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        // Progress values still queued after cancel(true) are dropped.
        if (isCancelled()) {
            return;
        }
        int progress = values[0];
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
        // Once the task is cancelled, the remaining URLs are skipped without enqueuing anything.
        if (isCancelled()) {
            return;
        }
        String schemeString = Uri.parse(urlPath).getScheme();
        if (schemeString != null && (schemeString.equals("http") || schemeString.equals("https"))) {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(urlPath));
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
            // The notification is hidden, so progress is visible only through the dialog.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
            String resourceType = "." + MimeTypeMap.getFileExtensionFromUrl(urlPath);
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
     * 获取下载状态 / 实时更新下载进度值
     *
     * @param downloadManager DownloadManager
     * @param resourceName    资源名称
     */
    private void getDownloadProgress(DownloadManager downloadManager, String resourceName) {
        if (isCancelled()) {
            return;
        }
        while (isDownloading) {
            DownloadManager.Query query = new DownloadManager.Query();
            // 设置过滤器，通过DownloadID过滤
            query.setFilterById(currentDownloadID);
            // 通过过滤器查询请求列表
            Cursor cursor = downloadManager.query(query);
            if (cursor.moveToFirst()) {
                // A failed file returns to the URL loop without touching downloadSucceeded, so the
                // batch can still report success from an earlier file.
                if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_FAILED) {
                    cursor.close();
                    return;
                }
                int bytes = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                int totalBytes = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                // Long arithmetic keeps bytes * 100 from overflowing int; e.g. 1,500,000 of
                // 6,000,000 bytes gives 25. The dialog's percentage starts over for each URL.
                int progress = (int) (bytes * 100L / totalBytes);
                publishProgress(progress);
                Log.e("e", resourceName + ":下载进度: " + progress + "%");
                if (progress == 100) {
                    download = download + 1;
                    // Clearing the id keeps remove() from deleting a file that has already
                    // finished.
                    currentDownloadID = -1;
                    downloadSucceeded = true;
                    if (type == 0) {
                        Uri uri = Uri.fromFile(new File(resourcePath, resourceName));
                        // Each file is scanned as soon as it completes, not once after the batch.
                        mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                    }
                    cursor.close();
                    return;
                }

                try {
                    if (!NetCheckUtil.checkNet(mContext)) {
                        downloadSucceeded = false;
                        cursor.close();
                        //结束任务（网络断开）
                        cancel(true);
                        // Deletes the in-progress download and clears isDownloading.
                        remove(mContext);
                        // After cancel(true), onPostExecute does not run, so the status is sent
                        // here on the background thread: -1 if no file finished, 0 if at least one
                        // did; e.g. two of three done gives 0.
                        downloadCallback.onDownloadStatus(download < 1 ? -1 : 0);
                        return;
                    }
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    cursor.close();
                    StringWriter errors = new StringWriter();
                    e.printStackTrace(new PrintWriter(errors, true));
                }
            }
            if (!cursor.isClosed()) {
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
        // Only a live id is deleted; clearing isDownloading ends the current poll loop and any
        // later ones in this run.
        if (currentDownloadID >= 0 && downloadManager != null) {
            downloadManager.remove(currentDownloadID);
        }
        isDownloading = false;
    }

    /**
     * Called from onPostExecute on the main thread, or from the network-loss path on the
     * background thread, where it reports -1 only if no file had finished.
     */
    public interface DownloadCallback {

        /**
         * 下载状态
         *
         * @param status status
         */
        void onDownloadStatus(int status);
    }

}
