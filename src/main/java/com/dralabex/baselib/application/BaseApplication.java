/*
 * Holds process-wide static handles set in onCreate (the application context, the instance and a
 * Picasso built on it), finds the current process name by matching this pid among running
 * processes, and keeps a list of live activities that exitActivity finishes together. The static
 * fields stay null until onCreate runs.
 */
package com.dralabex.baselib.application;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.squareup.picasso.Picasso;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class BaseApplication extends Application {
    /*上下文*/
    public static Context context;

    private static BaseApplication instance;
    public static Picasso picasso;

    /**
     * Activities registered through addActivity; null is never added, so exitActivity only meets
     * non-null entries.
     */
    private List<Activity> mList = new LinkedList<Activity>();

    public static Context getContext() {
        return context;
    }

    public static synchronized BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 上下文
        context = getApplicationContext();
        instance = this;
        picasso = new Picasso.Builder(this).build();
    }

    public static boolean inMainProcess(Context app) {
        String packageName = app.getPackageName();
        String processName = getProcessName(app);
        if (null != processName) {
            // True only when the process name equals the package name, e.g. "com.x" matches but
            // "com.x:push" does not.
            return packageName.equals(processName);
        }
        return false;
    }

    /**
     * 获取进程号对应的进程名
     *
     * @param context
     * @return 进程名
     */
    public static final String getProcessName(Context context) {
        String processName = null;

        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Keeps polling every 100 ms until this pid's entry yields a non-empty name; an
        // interrupted sleep is logged and the loop goes on.
        while (true) {

            if (am != null) {
                List<ActivityManager.RunningAppProcessInfo> processes = am
                        .getRunningAppProcesses();
                Iterator<ActivityManager.RunningAppProcessInfo> iterator = processes.iterator();
                while (iterator.hasNext()) {
                    ActivityManager.RunningAppProcessInfo info = iterator
                            .next();
                    if (info.pid == android.os.Process
                            .myPid()) {
                        processName = info.processName;
                        break;
                    }
                }
            }
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 添加Activity
     *
     * @param activity
     */
    public void addActivity(Activity activity) {
        if (activity != null) {
            mList.add(activity);
        }
    }

    /**
     * 移除Activity
     *
     * @param activity
     */
    public void removeActivity(Activity activity) {
        mList.remove(activity);
    }

    /**
     * 退出所有的Activity
     */
    public void exitActivity() {
        try {
            for (int i = 0; i < mList.size(); i++) {
                Activity activity = mList.get(i);
                if (activity != null) {
                    // Removing shifts later entries down one index, so i-- revisits the same slot;
                    // with [A, B], A goes at i = 0, i returns to 0 and B is finished next.
                    mList.remove(activity);
                    activity.finish();
                    i--;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
