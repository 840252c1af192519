/*
 * Keeps an ordered record of live activities, plus the one most recently started or resumed, by
 * registering as an activity lifecycle callback. Creation adds to a LinkedHashSet and destruction
 * removes from it, so the set stays ordered from oldest to newest. Every query works on a copied
 * list and scans it from the newest end. While a live FlutterBoostActivity is recorded, the
 * create, start, stop and destroy events are also passed to FlutterNativeCaller. Helper methods
 * finish groups of activities or end the process.
 */
package com.taldetor.base.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiContext;

import com.taldetor.base.ui.activity.FrameActivity;
import com.taldetor.flutter.call.FlutterNativeCaller;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 类说明：app生命周期监听<br/>
 */
public class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Set on start and on resume, and cleared only when that same activity is destroyed; pause and
     * stop leave it in place.
     */
    private Activity mCurrentActivity;
    /**
     * Insertion order is creation order; adding the same activity again is ignored and keeps its
     * first position.
     */
    private final Set<Activity> list = new LinkedHashSet<>();


    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        list.add(activity);
        // The new activity is already in the set at this point, so a FlutterBoostActivity being
        // created counts itself here and is passed on as well.
        if (hadFlutterActivity()) {
            FlutterNativeCaller.getInstance().pushNativeRoute(activity);
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        mCurrentActivity = activity;
        if (hadFlutterActivity()) {
            FlutterNativeCaller.getInstance().showNativeRoute(activity);
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        mCurrentActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        if (hadFlutterActivity()) {
            FlutterNativeCaller.getInstance().hideNativeRoute(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (activity == mCurrentActivity) {
            mCurrentActivity = null;
        }
        // Removal happens before the check, so popNativeRoute is called only when another live
        // Flutter activity remains.
        list.remove(activity);
        if (hadFlutterActivity()) {
            FlutterNativeCaller.getInstance().popNativeRoute(activity);
        }
    }

    /**
     * 关闭所有Activity
     */
    public void closeAllActivity() {
        List<Activity> activities = getActivities();
        for (Activity activity : activities) {
            activity.finish();
        }
    }

    public void closeAllNotFlutterActivity() {
        List<Activity> activities = getAllNotFlutterActivity();
        for (Activity activity : activities) {
            activity.finish();
        }
    }

    /**
     * 退出应用程序
     */
    public void exit() {
        closeAllActivity();
        // Ends the process with status 0 right after asking every recorded activity to finish.
        System.exit(0);
    }

    @Nullable
    public Activity getPreviousActivity() {
        List<Activity> tmp = getActivities();
        if (tmp.size() <= 1) {
            return null;
        }
        // Starts one entry below the newest and skips the newest whatever its state; for [A, B, C]
        // with B finishing, this returns A.
        for (int i = tmp.size() - 2; i >= 0; i--) {
            Activity activity = tmp.get(i);
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }

    @NonNull
    public List<Activity> getAllNativeActivity() {
        List<Activity> tmp = getActivities();
        return CollectionUtil.filter(tmp, item -> item instanceof FrameActivity);
    }

    @NonNull
    public List<Activity> getAllFlutterActivity() {
        List<Activity> tmp = getActivities();
        return CollectionUtil.filter(tmp, item -> item instanceof FlutterBoostActivity);
    }

    public List<Activity> getAllNotFlutterActivity() {
        List<Activity> tmp = getActivities();
        return CollectionUtil.filter(tmp, item -> !(item instanceof FlutterBoostActivity));
    }

    @Nullable
    public Activity getTopFlutterActivity() {
        List<Activity> tmp = getActivities();
        for (int i = tmp.size() - 1; i >= 0; i--) {
            Activity activity = tmp.get(i);
            // Skips entries that are finishing or destroyed, since they stay in the set until
            // their destroy callback arrives.
            if (!activity.isFinishing() && !activity.isDestroyed() && activity instanceof FlutterBoostActivity) {
                return activity;
            }
        }
        return null;
    }

    @Nullable
    @UiContext
    public Activity getTopActivity() {
        List<Activity> tmp = getActivities();
        for (int i = tmp.size() - 1; i >= 0; i--) {
            Activity activity = tmp.get(i);
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }


    /**
     * 返回当前栈状态(自底而上,从老到新)
     */
    public List<Activity> getActivities() {
        // Returning a copy lets callers finish activities inside a loop without the destroy
        // callbacks changing the list being iterated.
        return new ArrayList<>(list);
    }

    /**
     * 栈内是否有FlutterActivity
     */
    public boolean hadFlutterActivity() {
        // Scans the stack on every call, and the create, start, stop and destroy callbacks each
        // make this call.
        return getTopFlutterActivity() != null;
    }

}
