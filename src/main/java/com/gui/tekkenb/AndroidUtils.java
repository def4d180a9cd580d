/*
 * Reports whether the app is in the background by scanning the running processes from
 * ActivityManager. It answers false only when a process at foreground importance lists this app's
 * package. A null process list, or no such match, gives true.
 */
package com.gui.tekkenb;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;

import java.util.List;

public class AndroidUtils {
    public static boolean isAppIsInBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes == null) { // no process runs
            return true;
        }
        for (RunningAppProcessInfo process : processes) {
            // Every other importance, including visible, counts as background here.
            if (process.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                for (String packageName : process.pkgList) {
                    if (packageName.equals(context.getPackageName())) {
                        return false;
                    }
                }
            }
        }
        return true;
    }
}
