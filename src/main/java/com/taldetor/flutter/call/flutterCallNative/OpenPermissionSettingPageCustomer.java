/*
 * Opens the system permission settings for a list of permissions. The list is the comma-separated
 * "permissions" value of a JSON object. The reply is "1" once the jump starts, and "" when the
 * list is empty, there is no current activity or parsing fails.
 */
package com.taldetor.flutter.call.flutterCallNative;

import android.app.Activity;

import com.taldetor.App;
import com.taldetor.base.util.CollectionUtil;
import com.taldetor.base.util.MyPermissionManager;

import io.flutter.plugin.common.MethodChannel;

import java.util.List;

import org.json.JSONObject;

/**
 * 系统权限设置
 * 方法名：openPermissionSettingPage
 * 参数名：permissions，多个以逗号分割
 * 请求参数示例：STOREAGE，CAMERA
 * 1
 */
public class OpenPermissionSettingPageCustomer extends BaseCustomer {

    public OpenPermissionSettingPageCustomer() {
        super("openPermissionSettingPage");
    }

    @Override
    public void operation(String args, MethodChannel.Result result) {
        try {
            // For example, {"permissions":"STORAGE,CAMERA"} splits into two entries at the comma.
            List<String> permissions = CollectionUtil.splitToList(new JSONObject(args).getString("permissions"), ",");
            if (CollectionUtil.isEmptyOrNull(permissions)) {
                result.success("");
                return;
            }
            // This uses the tracker's current activity, not the top activity that the hide-loading
            // handler uses.
            Activity topActivity = App.getInstance().getAppLifecycleTracker().getCurrentActivity();
            if (topActivity == null) {
                result.success("");
                return;
            }
            MyPermissionManager.jumpToSysPermissionSetting(topActivity, permissions);
            result.success("1");
        } catch (Exception e) {
            e.printStackTrace();
            result.success("");
        }
    }
}
