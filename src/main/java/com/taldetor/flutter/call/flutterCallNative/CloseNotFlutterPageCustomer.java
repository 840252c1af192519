/*
 * Finishes one native activity chosen by Flutter. Gson reads the argument into a PageInfo, and its
 * pageName is compared with the fully qualified class name of each tracked activity. The reply is
 * "1" when a match was finished and "0" when none matched.
 */
package com.taldetor.flutter.call.flutterCallNative;

import android.app.Activity;

import com.google.gson.Gson;
import com.taldetor.App;
import com.taldetor.flutter.model.PageInfo;

import io.flutter.plugin.common.MethodChannel;

import java.util.List;

//关闭非flutterPage界面
public class CloseNotFlutterPageCustomer extends BaseCustomer {
    private final Gson mGson;

    public CloseNotFlutterPageCustomer(Gson gson) {
        super("closeNotFlutterPage");
        this.mGson = gson;
    }

    @Override
    public void operation(String methodCall, MethodChannel.Result callBack) {
        PageInfo pageInfo = mGson.fromJson(methodCall, PageInfo.class);

        List<Activity> activities = App.getInstance().getAppLifecycleTracker().getActivities();
        //保证先销毁后打开的页面
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity.getClass().getName().equals(pageInfo.pageName)) {
                activity.finish();
                callBack.success("1");
                return;
            }
        }

        callBack.success("0");
    }
}
