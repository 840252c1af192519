/*
 * Opens the system dialer with the number that Flutter sends as the raw argument string, prefixed
 * with tel: to form the Uri. It replies "1" once the dial screen is started.
 */
package com.taldetor.flutter.call.flutterCallNative;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.taldetor.App;

import io.flutter.plugin.common.MethodChannel;

//拨打电话
public class CallPhoneCustomer extends BaseCustomer {

    public CallPhoneCustomer() {
        super("callPhone");
    }

    @Override
    public void operation(String methodCall, MethodChannel.Result callBack) {
        Activity activity = App.getInstance().getAppLifecycleTracker().getCurrentActivity();
        // A null, destroyed or finishing activity cannot start the intent, and an empty number
        // would give a bare tel: Uri, so each of these cases replies an empty string instead.
        if (activity == null || activity.isDestroyed() || activity.isFinishing() || TextUtils.isEmpty(methodCall)) {
            callBack.success("");
            return;
        }
        Uri uri = Uri.parse("tel:" + methodCall);
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        activity.startActivity(intent);
        callBack.success("1");
    }
}
