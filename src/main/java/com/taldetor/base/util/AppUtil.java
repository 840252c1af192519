/*
 * Static helpers for Android app and process state: notification and install-permission checks,
 * process-name lookup, immersive full-screen setup and a navigation-bar probe. The process name is
 * read first from the kernel's /proc cmdline file and, when that read returns null, from the
 * ActivityManager's list of running processes. isMainProcess compares that name with the package
 * name. The private constructor keeps the class from being instantiated.
 */
package com.taldetor.base.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.List;

public class AppUtil {

    private AppUtil() {
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat
                .from(context.getApplicationContext())
                .areNotificationsEnabled();
    }

    public static boolean isInstallApplicationEnabled(Context context) {
        // canRequestPackageInstalls exists from API 26 on, and older releases are reported as
        // allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return context
                    .getPackageManager()
                    .canRequestPackageInstalls();
        }
        return true;
    }

    public static boolean isMainProcess(Context context) {
        // A null process name never equals the package name, so a failed lookup reports false.
        return context.getApplicationContext().getPackageName().equals(getProcessName(context));
    }

    /**
     * 获取当前进程的进程名
     */
    public static String getProcessName(Context context) {
        String processName = getProcessNameFromFile();
        // Only a null result falls back; an empty file gives an empty string, which is returned as
        // it is.
        if (processName == null) {
            processName = getProcessNameFromActivityManager(context);
        }
        return processName;
    }

    @Nullable
    private static String getProcessNameFromFile() {
        try (
                FileInputStream is = new FileInputStream("/proc/" + Process.myPid() + "/cmdline");
                InputStreamReader fileReader = new InputStreamReader(is, "iso-8859-1");
                BufferedReader reader = new BufferedReader(fileReader)
        ) {
            StringBuilder contentBuilder = new StringBuilder();
            // cmdline holds NUL-separated arguments, so stopping at the first 0, or at -1 at the
            // end of the stream, keeps just the process name.
            for (int ch = reader.read(); ch > 0; ) {
                contentBuilder.append((char) ch);
                ch = reader.read();
            }
            return contentBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获得当前进程的名字
     * {@link android.os.Process#myPid()}
     *
     * @return 进程的名字
     */
    @Nullable
    private static String getProcessNameFromActivityManager(Context context) {
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return null;
        }
        final List<ActivityManager.RunningAppProcessInfo> processInfoList =
                activityManager.getRunningAppProcesses();
        if (CollectionUtil.isNotEmpty(processInfoList)) {
            for (ActivityManager.RunningAppProcessInfo process : processInfoList) {
                // Returns the name of the entry whose pid matches this process; no match or an
                // empty list gives null.
                if (process.pid == Process.myPid()) {
                    return process.processName;
                }
            }
        }
        return null;
    }


    /**
     * 全屏
     */
    public static void fullScreen(Window window) {
        if (window == null) {
            return;
        }
        // These window flags let content extend under translucent system bars and hide the status
        // bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //让应用主题内容占据系统状态栏和导航栏的空间
        View decorView = window.getDecorView();

        // The sticky immersive flag lets a swipe show the hidden bars briefly, after which they
        // hide again.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                //隐藏状态栏
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                //隐藏导航栏
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        decorView.setFitsSystemWindows(true);

    }

    public static boolean isNavigationBarShowing(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        // Checks only the direct children of the decor view, matching them by resource entry name
        // rather than by id value.
        for (int i = 0; i < decorView.getChildCount(); i++) {
            Resources resources = activity.getResources();
            int id = decorView.getChildAt(i).getId();
            // 无id的子View不能查询资源名
            if ((id != View.NO_ID) && "navigationBarBackground".equals(resources.getResourceEntryName(id))) {
                return true;
            }
        }
        return false;
    }
}
