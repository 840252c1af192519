/*
 * Tells Flutter whether the given permissions have been requested before. The comma-separated
 * permissions field of the JSON argument is split into a list, and hadRequestPermissionsHistory
 * checks the whole list against the current activity.
 */
package com.taldetor.flutter.call.flutterCallNative;

import android.app.Activity;

import com.taldetor.App;
import com.taldetor.base.util.CollectionUtil;

import io.flutter.plugin.common.MethodChannel;

import java.util.List;

import org.json.JSONObject;

public class HadRequestPermissionsHistoryCustomer extends BaseCustomer {


    public HadRequestPermissionsHistoryCustomer() {
        super("hadRequestPermissionsHistory");
    }

    @Override
    public void operation(String methodCall, MethodChannel.Result callBack) {
        try {
            JSONObject jsonObject = new JSONObject(methodCall);

            String permissions = jsonObject.getString("permissions");

            List<String> permissionList = CollectionUtil.splitToList(permissions, ",");

            if (CollectionUtil.isEmptyOrNull(permissionList)) {
                callBack.success("");
                return;
            }

            final Activity activity = App.getInstance().getAppLifecycleTracker().getCurrentActivity();

            if (activity == null) {
                callBack.success("");
                return;
            }

            boolean hadRequested = App.getInstance().getMyPermissionManager().hadRequestPermissionsHistory(activity, permissionList);

            // The reply is "1" when the permissions were requested and "-1" when they were not. An
            // empty string covers an empty list, a missing activity or a parse error, so these
            // three kinds of reply stay distinct.
            callBack.success(hadRequested ? "1" : "-1");
        } catch (Exception e) {
            e.printStackTrace();

            callBack.success("");
        }
    }
}
