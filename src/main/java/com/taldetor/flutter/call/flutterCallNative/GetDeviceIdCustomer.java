/*
 * Supplies Flutter with a device id as a JSON string of the form {"deviceId": ...}. A value
 * already cached in PrefManager is returned at once. Otherwise the OAID helper is asked, with a
 * one-second timer as the fallback if it does not answer. dealWithResult turns the OAID, or its
 * absence, into an id by falling back to the phone IMEI or device id, then ANDROID_ID, then a
 * random UUID. It caches the result so that later calls take the fast path.
 */
package com.taldetor.flutter.call.flutterCallNative;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.taldetor.App;
import com.taldetor.base.reactivex.ReactivexCompat;
import com.taldetor.base.util.OAIDHelper;
import com.taldetor.base.util.PrefManager;
import com.taldetor.base.util.StringUtil;

import io.flutter.plugin.common.MethodChannel;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * @desc flutter获取设备id
 */
public class GetDeviceIdCustomer extends BaseCustomer {
    private final PrefManager mPrefManager;

    public GetDeviceIdCustomer(PrefManager prefManager) {
        super("getDeviceId");
        this.mPrefManager = prefManager;
    }

    @Override
    public void operation(String methodCall, MethodChannel.Result callBack) {
        String imei = mPrefManager.getIMEI();

        JSONObject object = new JSONObject();

        // A cached id is returned without starting the OAID helper or the timer.
        if (!StringUtil.isNullOrEmpty(imei)) {

            try {
                object.put("deviceId", imei);
            } catch (Exception e) {
                e.printStackTrace();
            }

            callBack(callBack, object.toString());
            return;
        }

        final Activity activity = App.getInstance().getAppLifecycleTracker().getTopActivity();

        // Without a top activity, neither the OAID helper nor the system services can be reached,
        // so the reply is the empty JSON object "{}".
        if (activity == null) {
            callBack(callBack, object.toString());
            return;
        }

        // The OAID callback and the one-second timer both end in dealWithResult. Each call keeps
        // its own guard and timer, so only its first answer is sent and overlapping calls do not
        // share them.
        final AtomicBoolean replied = new AtomicBoolean(false);
        final Disposable[] timer = new Disposable[1];
        // The wrapper forwards only the first of success, error or notImplemented, so the OAID
        // callbacks and the timer can race without sending two replies.
        final MethodChannel.Result once = new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                if (replied.compareAndSet(false, true)) {
                    if (timer[0] != null && !timer[0].isDisposed()) {
                        timer[0].dispose();
                    }
                    callBack.success(result);
                }
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                if (replied.compareAndSet(false, true)) {
                    callBack.error(errorCode, errorMessage, errorDetails);
                }
            }

            @Override
            public void notImplemented() {
                if (replied.compareAndSet(false, true)) {
                    callBack.notImplemented();
                }
            }
        };

        OAIDHelper oaidHelper = new OAIDHelper(new OAIDHelper.IOAIDGetter() {
            @Override
            public void onOAIDGetComplete(String oAid) {
                // Results are moved to the UI thread, and the reply disposes this call's timer so
                // the fallback does not also run.
                activity.runOnUiThread(() -> dealWithResult(activity, oAid, once));
            }

            @Override
            public void onOAIDGetError() {
                activity.runOnUiThread(() -> dealWithResult(activity, null, once));
            }
        });
        // The helper is started before timer[0] is assigned, so a very fast answer can find
        // timer[0] still null; the null check in success handles that case.
        oaidHelper.getDeviceIds(activity);

        // 超时未拿到OAID时走兜底逻辑
        timer[0] = Single.timer(1, TimeUnit.SECONDS).compose(ReactivexCompat.singleThreadSchedule())
                .subscribe((aLong, throwable) -> {
                    if (!replied.get()) {
                        dealWithResult(activity, null, once);
                    }
                });
    }

    private void callBack(MethodChannel.Result callback, String result) {
        callback.success(result);
    }

    /**
     * Turns an OAID, or null when none arrived, into the reply. A non-empty OAID is cached and
     * returned directly; otherwise the fallbacks below run in order.
     */
    private void dealWithResult(Activity activity, String source, MethodChannel.Result callBack) {
        JSONObject object = new JSONObject();

        if (!TextUtils.isEmpty(source)) {

            mPrefManager.setIMEI(source);

            try {
                object.put("deviceId", source);
            } catch (Exception e) {
                e.printStackTrace();
            }

            callBack(callBack, object.toString());
            return;
        }

        try {
            // Telephony ids are read only when READ_PHONE_STATE is granted. On API 26 and above,
            // getImei is tried first with getDeviceId as the backup; below API 26 only getDeviceId
            // is used. Any exception is printed, and the finally block still produces an id.
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    source = telephonyManager.getImei();

                    if (TextUtils.isEmpty(source)) {
                        source = telephonyManager.getDeviceId();
                    }
                } else {
                    source = telephonyManager.getDeviceId();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block runs on every outcome, so an id is always cached and sent even if
            // the telephony lookup threw.
            if (TextUtils.isEmpty(source)) {
                source = Settings.System.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
            }

            // An id made only of zeros counts as missing. For example, "000000000000000" becomes
            // "" after replaceAll, so a random UUID replaces it.
            if (TextUtils.isEmpty(source) || TextUtils.isEmpty(source.replaceAll("0", ""))) {
                source = UUID.randomUUID().toString();
            }

            // Caching here makes later calls return this same id, a random UUID included, instead
            // of generating a new one each time.
            mPrefManager.setIMEI(source);

            try {
                object.put("deviceId", source);
            } catch (Exception e) {
                e.printStackTrace();
            }

            callBack(callBack, object.toString());

        }
    }
}
