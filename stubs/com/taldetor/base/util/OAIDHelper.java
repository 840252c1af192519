/*
 * Stand-in for the device-id (OAID) helper, which hands on to a vendor device-id SDK that no
 * package registry serves. It looks up no id: every request reports an error, so the caller's own
 * fallbacks (IMEI, ANDROID_ID, random UUID) run.
 */
package com.taldetor.base.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * 获取设备OAID
 */
public class OAIDHelper {

    private final IOAIDGetter mGetter;

    public OAIDHelper(IOAIDGetter getter) {
        mGetter = getter;
    }

    /*
     * 获取设备id，结果异步回调（与SDK一样不在调用栈内回调）；没有设备id SDK，总是回调onOAIDGetError
     */
    public void getDeviceIds(Context context) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mGetter != null) {
                mGetter.onOAIDGetError();
            }
        });
    }

    public interface IOAIDGetter {
        void onOAIDGetComplete(String oaid);

        void onOAIDGetError();
    }
}
