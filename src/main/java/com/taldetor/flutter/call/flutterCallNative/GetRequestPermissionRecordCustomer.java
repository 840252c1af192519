/*
 * Returns the permission manager's request record for permissions sent by Flutter. The argument is
 * a JSON object whose permissions field is a comma-separated string. That string is split into a
 * list and passed whole, together with the current activity, to getRequestPermissionRecord, whose
 * result becomes the reply.
 */
package com.taldetor.flutter.call.flutterCallNative;

import android.app.Activity;

import com.taldetor.App;
import com.taldetor.base.util.CollectionUtil;

import io.flutter.plugin.common.MethodChannel;

import java.util.List;

import org.json.JSONObject;

/**
 * @desc flutter查询当前应用权限申请情况
 */
public class GetRequestPermissionRecordCustomer extends BaseCustomer {


    public GetRequestPermissionRecordCustomer() {
        super("getRequestPermissionRecord");
    }


    @Override
    public void operation(String methodCall, MethodChannel.Result callBack) {
        try {
            JSONObject jsonObject = new JSONObject(methodCall);

            String permissions = jsonObject.getString("permissions");

            List<String> permissionList = CollectionUtil.splitToList(permissions, ",");

            // An empty list, a missing activity and a parse failure all reply an empty string, so
            // Flutter cannot tell these three cases apart.
            if (CollectionUtil.isEmptyOrNull(permissionList)) {
                callBack.success("");
                return;
            }

            final Activity activity = App.getInstance().getAppLifecycleTracker().getCurrentActivity();

            if (activity == null) {
                callBack.success("");
                return;
            }

            callBack.success(App.getInstance().getMyPermissionManager().getRequestPermissionRecord(activity, permissionList));
        } catch (Exception e) {
            e.printStackTrace();

            callBack.success("");
        }
    }
}
