/*
 * Static registry of Activities held in one list in insertion order, so the last element is
 * treated as the current one. Within this class, entries leave the list only through
 * removeActivity; the finish helpers count positions from either end of that order and only call
 * finish(). finishAll also kills the current process after finishing everything.
 */
package com.dralabex.baselib.utils.activity;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UtilActivity {

    // 保存所有打开的活动
    private static List<Activity> activities = new ArrayList<Activity>();

    // 私有的构造方法，禁止实例化。
    private UtilActivity() {

    }

    /**
     * Returns the live list, not a copy, so any change the caller makes alters the registry.
     */
    public static List<Activity> getActivities() {
        return activities;
    }

    // 添加活动
    public static void addActivity(Activity activity) {
        // 不存在才添加
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    // 获得当前代码所在的活动
    public static Activity currentActivity() {
        Activity activity = null;
        if (activities != null && activities.size() > 0) {
            // The most recently added entry, or null when the list is empty.
            activity = activities.get(activities.size() - 1);
        }
        return activity;
    }
    public static Activity getBeforeActivity() {
        Activity activity = null;
        if (activities != null && activities.size() > 1) {
            // The second-to-last entry; null when fewer than two are registered.
            activity = activities.get(activities.size() - 2);
        }
        return activity;
    }

    // 退出活动
    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    // 退出所有的活动
    public static void finishAll() {

        for (Activity activity : activities) {
            activity.finish();
        }

        // The process is killed straight after the loop, without waiting for the activities to
        // close.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static void onlyFirst() {
        // Finishes every entry except index 0, the earliest added; the list itself is not changed
        // here.
        for (int i = 0; i < activities.size(); i++) {
            if (i != 0) {
                activities.get(i).finish();
            }
        }
    }

    public static void finishNum(int num) {
        // Reversing puts the newest entry first, and the second reversal restores the order.
        // Example: [A, B, C, D] with num 2 finishes D, then C. A num above the list size throws
        // IndexOutOfBoundsException after the first reversal, leaving the list reversed.
        Collections.reverse(activities);
        for (int i = 0; i < num; i++) {
            activities.get(i).finish();
        }
        Collections.reverse(activities);
    }
    public static void finishStartNum(int start, int num) {
        Collections.reverse(activities);
        // Skips the newest start entries and finishes the next num. Example: [A, B, C, D] with
        // start 1 and num 2 finishes C, then B.
        for (int i = 0; i < start + num; i++) {
            if (i>= (start)) {
                activities.get(i).finish();
            }
        }
        Collections.reverse(activities);
    }

    // 判断进程是否被杀
    public static boolean isProcessKill() {
        return (activities.size() == 0 || activities == null);
    }

    public static Activity getActivity(int num) {
        // Index 0 is the oldest entry; an out-of-range num throws.
        return activities.get(num);
    }

    public static int getActivitySize() {
        return (activities != null) ? activities.size() : 0;
    }

    public static boolean isCurActivity(Activity at) {
        if (activities.contains(at))
            return true;
        else
            return false;
    }

    public static boolean isCurActivity(String at) {
        for (Activity activity : activities) {
            // Logs every name it checks, at error level, until it finds a match.
            Log.e("======isCurActivity",activity.getLocalClassName()+"==="+
                    activity.getLocalClassName().substring(activity.getLocalClassName().lastIndexOf(".") + 1));
            // Compares only the text after the last dot of getLocalClassName, so ui.MainActivity
            // matches MainActivity; with no dot, lastIndexOf gives -1 and the whole name is
            // compared.
            if (activity.getLocalClassName().substring(activity.getLocalClassName().lastIndexOf(".") +1).equals(at)) {
                return true;
            }
        }
        return false;
    }

}
