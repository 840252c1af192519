/*
 * Answers a Flutter query about the grant state of several permissions. The JSON argument holds a
 * comma-separated permissions string, which is split into a list. Each permission is then mapped
 * through the permission manager, and the results are joined back with commas in the same order.
 */
package com.taldetor.flutter.call.flutterCallNative;

import android.app.Activity;

import com.taldetor.App;
import com.taldetor.base.util.CollectionUtil;

import io.flutter.plugin.common.MethodChannel;

import java.util.List;

import org.json.JSONObject;

/**
 * @desc flutter查询当前应用权限授权情况
 */
public class GetPermissionStatusCustomer extends BaseCustomer {


    public GetPermissionStatusCustomer() {
        super("getPermissionStatus");
    }


    @Override
    public void operation(String methodCall, MethodChannel.Result callBack) {
        try {
            JSONObject jsonObject = new JSONObject(methodCall);

            String permissions = jsonObject.getString("permissions");

            List<String> permissionList = CollectionUtil.splitToList(permissions, ",");

            // An empty list replies an empty string before any activity lookup.
            if (CollectionUtil.isEmptyOrNull(permissionList)) {
                callBack.success("");
                return;
            }

            final Activity activity = App.getInstance().getAppLifecycleTracker().getCurrentActivity();

            // With no current activity, every requested permission is mapped to "0" instead of
            // being queried, so the reply still has one entry per permission.
            if (activity == null) {
                callBack.success(CollectionUtil.join(permissionList, permission -> "0", ",", "").toString());
                return;
            }

            callBack.success(CollectionUtil.join(permissionList, permission ->
                    App.getInstance().getMyPermissionManager().getRequestPermissionResult(activity, permission), ",", ",").toString());
        } catch (Exception e) {
            e.printStackTrace();

            // A missing permissions field or malformed JSON replies an empty string, the same as
            // an empty list.
            callBack.success("");
        }
    }
}
