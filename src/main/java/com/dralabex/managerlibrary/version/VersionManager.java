/*
 * Runs the app-update flow as one shared instance. It takes the version record from
 * SystemConfigStorage, reusing the stored one on the first check and fetching otherwise, and uses
 * its update status to decide whether to show UpdateDialog: "1" is forced, "2" is recommended and
 * "0" is none. On the user's choice it either opens the download URL in a browser or downloads the
 * APK with DownloadManager and then launches the installer. setActivity must come before
 * checkVersionUpdate, because dialogs, permission requests and the browser path use the Activity
 * held there. The global Config.update_app_show flag and the stored "update_app_time" and
 * "is_app_update" preferences carry state from one check to the next.
 */
package com.dralabex.managerlibrary.version;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.dralabex.baselib.application.BaseApplication;
import com.dralabex.baselib.utils.activity.UtilActivity;
import com.dralabex.baselib.utils.notify.RxBus;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.utils.TimeUtil;
import com.dralabex.baselibrary.widget.PermissionDialog;
import com.dralabex.common.config.Config;
import com.dralabex.commonbean.config.SystemVersionBean;
import com.dralabex.managerlibrary.R;
import com.dralabex.managerlibrary.system.SystemConfigStorage;
import com.dralabex.managerlibrary.system.callback.SystemConfigCallBack;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 版本更新
 */

public class VersionManager {

    /**
     * Created on first use by getInstance and kept for the life of the process.
     */
    public static VersionManager instance;
    private Context context;
    private UpdateDialog updateDialog;
    /**
     * Status of the prompt last built; "1" switches downloadFile, ShowDialog and the handler into
     * forced-update behaviour.
     */
    private String updateStatus;
    RxBus rxBus;
    /**
     * DownloadManager id of the running download; set to -1 once polling sees 100%.
     */
    private long currentDownloadID;
    /**
     * Destination of the latest download, read by the background task, the progress callback and
     * the completion receiver.
     */
    File file;
    private ProgressDialog pDialog;
    private AsyncTask<Integer, Integer, Boolean> asyncTask;
    private String apkurl;
    /**
     * Loop condition for the polling task; cleared by onPostExecute, the progress dialog's dismiss
     * listener and the completion receiver.
     */
    private boolean isDownloading = true;
    private boolean downloadSucceeded = false;
    private CompleteReceiver completeReceiver;
    /**
     * Not reassigned in this class, so getDialogDismiss closes any progress dialog that is
     * showing.
     */
    private boolean isDdismiss = true;
    RxPermissions rxPermissions;
    /**
     * Held weakly so the long-lived singleton does not keep a finished Activity reachable.
     */
    private WeakReference<Activity> activity;

    /**
     * System services, the completion receiver and installer launches use the application Context,
     * not the held Activity.
     */
    public VersionManager() {
        context = BaseApplication.getInstance();
        rxBus = RxBus.$();
    }

    public static VersionManager getInstance() {
        // Locking on the class makes concurrent first calls create a single instance.
        synchronized (VersionManager.class) {
            if (instance == null) {
                instance = new VersionManager();
            }
        }
        return instance;
    }

    public String getApkurl() {
        return apkurl;
    }

    public Activity getActivity() {
        // Null if setActivity was never called or the Activity has been collected.
        return activity != null ? activity.get() : null;
    }

    public VersionManager setActivity(Activity activity) {
        this.activity = new WeakReference<>(activity);
        rxPermissions = null;
        // Permission requests are bound to the Activity passed most recently.
        rxPermissions = new RxPermissions(activity);
        return this;
    }

    /**
     * 检查版本更新
     * isShow(true:显示全部)
     *
     * @param noFrontBack 为 false 且无需更新时发送更新弹窗关闭事件
     */
    public VersionManager checkVersionUpdate(final boolean noFrontBack, final boolean isShow) {
        // While a prompt is already on screen, an ordinary check (isShow false) returns at once;
        // isShow true goes ahead anyway.
        if (Config.update_app_show && !isShow) {
            return this;
        }
        // Only the first check reuses a version already held by the storage, which saves a
        // request; every later check fetches again.
        if (SystemConfigStorage.getInstance().isFirstRequest()) {
            SystemConfigStorage.getInstance().setFirstRequest(false);
            if (SystemConfigStorage.getInstance().getVersion() != null) {
                updateVersion(SystemConfigStorage.getInstance().getVersion(), noFrontBack, isShow);
            } else {
                requestCheckVersionUpdate(noFrontBack, isShow);
            }
        } else {
            requestCheckVersionUpdate(noFrontBack, isShow);
        }
        return this;
    }

    /**
     * Fetches config and evaluates the fresh version on success; a failure is ignored, so no
     * prompt appears.
     */
    private void requestCheckVersionUpdate(final boolean noFrontBack, final boolean isShow) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("client_type", "android");
        SystemConfigStorage.getInstance().getSystemConfig(new SystemConfigCallBack() {
            @Override
            public void onSuccess() {
                updateVersion(SystemConfigStorage.getInstance().getVersion(), noFrontBack, isShow);
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    /**
     * 获取系统配置参数
     */
    public void requestConfigurationParameters() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("client_type", "android");
        SystemConfigStorage.getInstance().getSystemConfig(new SystemConfigCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    /**
     * 更新VERSION
     */
    private void updateVersion(final SystemVersionBean bean, final boolean noFrontBack, final boolean isShow) {
        // Without a live Activity nothing is evaluated, and the stored status is not updated
        // either.
        if (getActivity() == null) {
            return;
        }
        if (!TextUtils.isEmpty(bean.getResource_url())) {
            if (Config.update_app_show) {
                if (updateDialog != null) {
                    //升级消失
                    if ("0".equals(bean.getUpdate_status()) || ("".equals(bean.getVersion_number()) && !SPUtils.getInstance().getString("is_app_update", "").equals(bean.getUpdate_status()))) {
                        updateDialog.dismiss();
                        Config.update_app_show = false;
                        SPUtils.getInstance().put("update_app_time", "");
                    }
                }
            }
        }
        // Stores this status, or "0" if it is empty, as the baseline for the comparison above on
        // the next check.
        SPUtils.getInstance().put("is_app_update", bean != null && !TextUtils.isEmpty(bean.getUpdate_status()) ? bean.getUpdate_status() : "0");
        if ("0".equals(bean.getUpdate_status())) {
            // When nothing needs updating, screens waiting on the prompt get the same dismiss
            // event UpdateDialog posts, unless noFrontBack suppresses it.
            if (!noFrontBack) {
                rxBus.post("update_dialog_dismiss", getActivity().getClass().getSimpleName());
            }
        }
        //0   无需更新
        //1   强制更新
        //2   推荐更新
        String updateAppTime = SPUtils.getInstance().getString("update_app_time", "");
        if (!isShow) {
            //推荐更新 并且当前不显示
            if (!Config.update_app_show && bean.getUpdate_status().equals("2") && !TimeUtil.isSameDay("" + System.currentTimeMillis(), updateAppTime)) {
                setStart(bean, bean.getResource_url());
            } else if (bean.getUpdate_status().equals("1") && !Config.update_app_show) {
                setStart(bean, bean.getResource_url());
            }
        } else {
            //隐藏的也显示
            if (bean.getUpdate_status().equals("2")) {
                setStart(bean, bean.getResource_url());
            } else if (bean.getUpdate_status().equals("1")) {
                setStart(bean, bean.getResource_url());
            }
        }
    }

    /**
     * Builds a new dialog on each call and records the URL and status. Forced prompts cannot be
     * cancelled and clear the timestamp; recommended ones can be cancelled and store the current
     * time for the once-a-day rule. setUpdateInfo follows show() because the dialog's views exist
     * only after onCreate.
     */
    private void setStart(final SystemVersionBean bean, final String apkurl) {
        this.apkurl = apkurl;
        if (getActivity() == null) {
            return;
        }
        updateDialog = new UpdateDialog(getActivity());
        updateStatus = bean.getUpdate_status();
        if ("1".equals(bean.getUpdate_status())) {
            updateDialog.hiddenCancel(true);
            updateDialog.setOptionClickListerner(new UpdateDialog.OptionClickListerner() {
                @Override
                public void update() {
                    clickDownLoad(bean.getAndroid_download_type());
                }
            });
            if (!getActivity().isFinishing()) {
                updateDialog.show();
                Config.update_app_show = true;
                SPUtils.getInstance().put("update_app_time", "");
                updateDialog.setUpdateInfo(bean);
            }
        } else if ("2".equals(bean.getUpdate_status())) {
            updateDialog.hiddenCancel(false);
            updateDialog.setOptionClickListerner(new UpdateDialog.OptionClickListerner() {
                @Override
                public void update() {
                    clickDownLoad(bean.getAndroid_download_type());
                }
            });
            if (!getActivity().isFinishing()) {
                updateDialog.show();
                Config.update_app_show = true;
                SPUtils.getInstance().put("update_app_time", "" + System.currentTimeMillis());
                updateDialog.setUpdateInfo(bean);
            }
        }
    }

    private void clickDownLoad(String download_type) {
        // Type "1" or a missing type downloads inside the app; any other value opens the browser.
        if (download_type != null) {
            if (download_type.equals("1")) {
                downLoadByApp();
            } else {
                downloadByWeb();
            }
        } else {
            downLoadByApp();
        }
    }

    /**
     * 应用内下载
     */
    private void downLoadByApp() {
        // The prompt is closed first, including a forced one, which its own buttons cannot close.
        updateDialog.dismiss();
        // Runtime storage permission is only requested from API 23; earlier versions download
        // directly.
        if (Build.VERSION.SDK_INT >= 23) {
            if (getActivity() == null) {
                Toast.makeText(getActivity(), "权限申请失败啦", Toast.LENGTH_SHORT).show();
                Config.update_app_show = false;
            } else if (!rxPermissions.isGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {
                // Explains the request before the system permission prompt; confirming asks for
                // it, and cancelling resets the flag so a later check can prompt again.
                PermissionDialog permissionDialog = new PermissionDialog(getActivity(), "开启存储权限", "下载安装包需要使用存储权限，请在下一个页面点击“允许”", R.mipmap.bg_permission, new PermissionDialog.PermissionClickListener() {
                    @Override
                    public void onConfirm() {
                        requestPermissions();
                    }

                    @Override
                    public void onCancel() {
                        Config.update_app_show = false;
                        Toast.makeText(getActivity(), "权限申请失败啦", Toast.LENGTH_SHORT).show();
                    }
                });
                permissionDialog.show();
            } else {
                downloadFile();
            }
        } else {
            downloadFile();
        }
    }

    /**
     * 网页下载
     */
    private void downloadByWeb() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse(apkurl));
        getActivity().startActivity(intent);
    }

    /**
     * 请求 SD 卡写的权限
     */
    private void requestPermissions() {
        // Granted leads straight to the download; both denial branches reset the flag and show a
        // toast, and differ only in its text.
        rxPermissions.requestEach("android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(permission -> {
                    if (permission.granted) {
                        downloadFile();
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        Config.update_app_show = false;
                        Toast.makeText(getActivity(), "权限申请失败啦", Toast.LENGTH_SHORT).show();
                    } else {
                        Config.update_app_show = false;
                        Toast.makeText(getActivity(), "权限申请失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @SuppressLint("StaticFieldLeak")
    private void downloadFile() {
        // The completion receiver is registered only for non-forced downloads and only once, since
        // it is kept in a field; forced downloads rely on polling and the progress dialog.
        if (!"1".equals(updateStatus)) {
            if (completeReceiver == null) {
                completeReceiver = new CompleteReceiver();
                context.registerReceiver(completeReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            }
        }
        // Passing null uses the default "downloading" message; a progress dialog appears only in
        // forced mode.
        ShowDialog(null);
        String path = Environment.getExternalStorageDirectory().getPath();
        File file = new File(path + "/sunflower");
        if (!file.exists()) file.mkdir();
        // The current-millis suffix gives each download a new file name.
        this.file = new File(path + "/sunflower/flower_business" + System.currentTimeMillis() + ".apk");
        isDownloading = true;
        // Enqueues the request, then polls its status every 100 ms on a background thread and
        // publishes percent progress to the main thread.
        asyncTask = new AsyncTask<Integer, Integer, Boolean>() {
            @Override
            protected Boolean doInBackground(Integer... integers) {
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(getApkurl()));
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setTitle("葵花子版本更新");
                request.setDestinationUri(Uri.fromFile(VersionManager.this.file));
                DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                if (downloadManager != null) {
                    currentDownloadID = downloadManager.enqueue(request);
                    Log.e("====", "DownloadManager start downloading ---------");
                    int progress = 0;
                    // The loop ends on network loss, a failed status, a missing row, reaching
                    // 100%, or isDownloading being cleared elsewhere.
                    while (isDownloading) {
                        if (!isNetWorkAvailable(context)) {
                            handler.sendEmptyMessage(-1);
                            downloadSucceeded = false;
                            break;
                        }
                        DownloadManager.Query query = new DownloadManager.Query();
                        query.setFilterById(currentDownloadID);
                        Cursor cursor = downloadManager.query(query);
                        if (cursor != null && cursor.moveToFirst()) {
                            if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_FAILED) {
                                downloadSucceeded = false;
                                cursor.close();
                                break;
                            }
                            int downloadSoFar = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                            int totalSize = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                            // Widening to long before multiplying keeps bytes×100 from overflowing
                            // int. Example: 30,000,000 of 60,000,000 bytes gives
                            // 3,000,000,000/60,000,000 = 50.
                            progress = (int) ((long) downloadSoFar * 100 / totalSize);
                            publishProgress(progress);
                            if (progress == 100) {
                                // Resetting the id to -1 stops the dismiss listener, which fires
                                // when the dialog closes at 100%, from removing the finished
                                // download.
                                currentDownloadID = -1;
                                downloadSucceeded = true;
                                cursor.close();
                                break;
                            } else {
                                try {
                                    if (!isNetWorkAvailable(context)) {
                                        handler.sendEmptyMessage(-1);
                                        downloadSucceeded = false;
                                        cursor.close();
                                        break;
                                    }
                                    Thread.sleep(100);
                                } catch (Exception e) {
                                    cursor.close();
                                    Writer writer = new StringWriter();
                                    PrintWriter printWriter = new PrintWriter(writer, true);
                                    e.printStackTrace(printWriter);
                                    handler.sendEmptyMessage(-1);
                                }
                            }
                        } else {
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
                // The result is always true, so success or failure is carried by
                // downloadSucceeded.
                return true;

            }

            @Override
            protected void onPostExecute(Boolean bool) {
                super.onPostExecute(bool);
                // AsyncTask skips onPostExecute for a cancelled task, so this runs only when the
                // loop ended on its own.
                isDownloading = false;
                if (!bool || !downloadSucceeded) {
                    handler.sendEmptyMessage(-1);
                }
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                // Below 100 only the bar moves; at 100 the dialog closes, the flag is reset and
                // the installer opens if the file exists.
                int progress = values[0];
                if (progress < 100) {
                    if (pDialog != null && pDialog.isShowing())
                        pDialog.setProgress(progress);
                } else {
                    if (pDialog != null && pDialog.isShowing())
                        pDialog.dismiss();
                    Config.update_app_show = false;

                    //安装APK文件
                    if (VersionManager.this.file != null && VersionManager.this.file.exists()) {
                        installApk(VersionManager.this.file);
                    }
                }
            }

        };
        asyncTask.execute(20);
    }

    //  网络是否可用
    public static boolean isNetWorkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return (info != null && info.isAvailable());
    }


    /**
     * 对话框提示
     */
    public Dialog ShowDialog(String text) {
        if (getActivity() == null) {
            return null;
        }
        if (getActivity() != null && getActivity().isFinishing()) {
            return null;
        }
        if (text == null) {
            text = "正在下载，请稍等...";
        }
        getDialogDismiss();
        if ("1".equals(updateStatus)) {
            pDialog = new ProgressDialog(getActivity());
            pDialog.setTitle(getActivity().getString(R.string.app_name));
            pDialog.setMessage(text);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // 关闭进度框时取消下载
            pDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (asyncTask != null) {
                        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                        if (currentDownloadID >= 0 && downloadManager != null) {
                            downloadManager.remove(currentDownloadID);
                        }
                        isDownloading = false;
                        asyncTask.cancel(true);
                        Config.update_app_show = false;
                    }

                }
            });
            pDialog.setMax(100);
            pDialog.setIndeterminate(false);
            // 设置ProgressDialog 是否可以按退回按键取消
            // 让ProgressDialog显示
            pDialog.setCancelable(false);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.show();
        }
        return pDialog;
    }

    /**
     * Closes and clears a showing progress dialog; a dialog that is not showing is returned
     * unchanged.
     */
    public Dialog getDialogDismiss() {
        if (pDialog != null && pDialog.isShowing() && isDdismiss) {
            pDialog.dismiss();
            pDialog = null;
        }
        return pDialog;
    }

    private void install(String apkName) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setDataAndType(Uri.fromFile(new File(apkName)), "application/vnd.android.package-archive");
        context.startActivity(i);
    }

    /**
     * 安装应用
     */
    public void installApk(File file) {
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//临时赋予读取Uri所代表文件的权限
            Uri apk = FileProvider.getUriForFile(context, "com.melnoria.app.fileprovider", file);
            installIntent.setDataAndType(apk, "application/vnd.android.package-archive");
        } else {
            installIntent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        // Launches only if some activity can handle the intent, which avoids
        // ActivityNotFoundException.
        if (context.getPackageManager().queryIntentActivities(installIntent, 0).size() > 0) {
            context.startActivity(installIntent);
        }
    }

    /**
     * Handles DownloadManager's completion broadcast for non-forced downloads: it stops polling,
     * cancels the task, resets the flag, unregisters itself and opens the installer.
     */
    private class CompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            long completeDownloadId = intent.getLongExtra(
                    DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // Broadcasts for other downloads are ignored. If polling already saw 100% it set the
            // id to -1, so this branch is skipped and onProgressUpdate installs instead.
            if (completeDownloadId == currentDownloadID) {
                isDownloading = false;
                if (!asyncTask.isCancelled()) {
                    asyncTask.cancel(true);
                }
                Config.update_app_show = false;
                if (completeReceiver != null) {
                    VersionManager.this.context.unregisterReceiver(completeReceiver);
                }
                installApk(file);
            }
        }
    }

    /**
     * 是否全部为数字
     */
    public static boolean isNumeric(String str) {
        // The whole string must consist of digits, e.g. "123" gives true and "12a" gives false.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    /**
     * 回收VersionManager的Disposable
     */
    public void cancel() {
        if (disposable != null) {
            disposable.dispose();
        }
    }


    /**
     * Bound to the main looper, so background code can post failure handling that shows toasts and
     * touches dialogs. Message -1 means the download failed: in forced mode all activities finish
     * and the process exits after 277 ms; otherwise the progress dialog closes and the flag is
     * reset.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == -1) {
                ToastUtil.showToast("下载失败，请重新下载");
                if ("1".equals(updateStatus)) {
                    postDelayed(() -> {
                        UtilActivity.finishAll();
                        System.exit( 0 );
                    }, 277);
                } else {
                    if (pDialog != null && pDialog.isShowing()) {
                        pDialog.dismiss();
                        Config.update_app_show = false;
                    }
                }
            }
        }
    };
    /**
     * Released by cancel().
     */
    Disposable disposable;
}
