/*
 * Records a permission request made from Flutter in the permission manager. The args are a JSON
 * object with permissions (a comma list), scene and status. Two records are saved against the
 * current activity: a request record with the scene and a result record with the status.
 */
package com.taldetor.flutter.call.flutterCallNative;

import android.app.Activity;
import android.text.TextUtils;

import com.taldetor.App;
import com.taldetor.base.util.CollectionUtil;

import io.flutter.plugin.common.MethodChannel;

import java.util.List;

import org.json.JSONObject;

/**
 * 保存系统权限授权结果
 * 方法名：savePermissionResult
 * 参数名：
 * permissions，多个以逗号分割
 * scene,
 * status
 * 请求参数示例：IMEI,STORAGE
 * 1
 */
public class SavePermissionResultCustomer extends BaseCustomer {

    public SavePermissionResultCustomer() {
        super("savePermissionResult");
    }

    @Override
    public void operation(String args, MethodChannel.Result result) {
        try {
            // All three keys must be present. A missing one throws and replies "" before any
            // record is written.
            JSONObject jsonObject = new JSONObject(args);
            String permissions = jsonObject.getString("permissions");
            String scene = jsonObject.getString("scene");
            String status = jsonObject.getString("status");
            Activity topActivity = App.getInstance().getAppLifecycleTracker().getCurrentActivity();
            if (topActivity == null || TextUtils.isEmpty(permissions)) {
                result.success("");
                return;
            }
            // For example, "IMEI,STORAGE" gives two entries. Both saves get the same list, the
            // request record first and then the result.
            List<String> list = CollectionUtil.splitToList(permissions, ",");
            App.getInstance().getMyPermissionManager()
                    .saveRequestPermissionRecord(topActivity, list, scene);
            App.getInstance().getMyPermissionManager()
                    .saveRequestPermissionsResult(topActivity, list, status);
            result.success("1");
        } catch (Exception e) {
            e.printStackTrace();
            result.success("");
        }
    }
}
