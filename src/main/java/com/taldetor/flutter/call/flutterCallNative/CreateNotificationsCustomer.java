/*
 * Builds notification bar entries from a Flutter JSON array. Gson turns the array into a list of
 * NotificationInfo, NotificationBarManager creates the entries against the current activity, and
 * whatever create returns is joined with commas into the reply string.
 */
package com.taldetor.flutter.call.flutterCallNative;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taldetor.App;
import com.taldetor.base.model.NotificationInfo;
import com.taldetor.base.util.CollectionUtil;
import com.taldetor.base.util.NotificationBarManager;

import io.flutter.plugin.common.MethodChannel;

import java.lang.reflect.Type;
import java.util.List;

//创建通知栏
public class CreateNotificationsCustomer extends BaseCustomer {
    private final Gson mGson;

    public CreateNotificationsCustomer(Gson gson) {
        super("createNotifications");
        this.mGson = gson;
    }

    @Override
    public void operation(String methodCall, MethodChannel.Result callBack) {
        // An empty argument, or no current activity, replies an empty string before any parsing
        // happens.
        if (TextUtils.isEmpty(methodCall)) {
            callBack.success("");
            return;
        }
        Activity activity = App.getInstance().getAppLifecycleTracker().getCurrentActivity();
        if (activity == null) {
            callBack.success("");
            return;
        }
        try {
            // The TypeToken keeps the generic element type so Gson builds NotificationInfo objects
            // rather than plain maps. Malformed JSON lands in the catch, which replies an empty
            // string.
            Type type = new TypeToken<List<NotificationInfo>>() {
            }.getType();
            List<NotificationInfo> infos = mGson.fromJson(methodCall, type);

            callBack.success(CollectionUtil.join(NotificationBarManager.getInstance().create(activity, infos), ",", "").toString());
        } catch (Exception e) {
            e.printStackTrace();
            callBack.success("");
        }
    }
}
