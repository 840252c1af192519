/*
 * Cancels notifications for removeNotifications, using the current activity as the context. Here
 * the args are a plain comma-separated id string, not JSON.
 */
package com.taldetor.flutter.call.flutterCallNative;

import android.app.Activity;
import android.text.TextUtils;

import com.taldetor.App;
import com.taldetor.base.util.CollectionUtil;
import com.taldetor.base.util.NotificationBarManager;
import com.taldetor.base.util.StringUtil;

import io.flutter.plugin.common.MethodChannel;

import java.util.List;

/**
 * 清除通知(id不传，则清除所有通知，id多个之间以逗号分割)
 * 方法名：removeNotifications
 * 参数名：ids
 * 请求参数示例：无 或者 111,222
 * 1 成功
 * "" 失败（无当前页面）
 */
public class RemoveNotificationsCustomer extends BaseCustomer {

    public RemoveNotificationsCustomer() {
        super("removeNotifications");
    }

    @Override
    public void operation(String args, MethodChannel.Result result) {
        Activity topActivity = App.getInstance().getAppLifecycleTracker().getCurrentActivity();
        if (topActivity == null) {
            result.success("");
            return;
        }
        // Empty args mean cancel every notification, not none.
        if (TextUtils.isEmpty(args)) {
            //清空所有通知
            NotificationBarManager.getInstance().cancelAll(topActivity);
            result.success("1");
            return;
        }
        // For example, "111,222" becomes ["111","222"], and StringUtil.parseInteger then turns
        // these into 111 and 222. How an item that cannot be parsed is converted depends on that
        // helper.
        List<String> strings = CollectionUtil.splitToList(args, ",");
        List<Integer> ints = CollectionUtil.convert(strings,
                StringUtil::parseInteger);
        NotificationBarManager.getInstance().cancel(topActivity, ints);
        result.success("1");
    }
}
