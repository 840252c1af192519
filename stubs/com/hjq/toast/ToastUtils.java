// Stand-in for the Toast library com.hjq.toast (not served by any registry): shows a plain
// android.widget.Toast, on the main thread whichever thread asks.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public final class ToastUtils {
    private static Application sApplication;
    private static int sLayoutId;
    private static Toast sToast;

    private ToastUtils() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    /**
     * Layout for later toasts. The text goes into its TextView with id android:id/message, or
     * into the root when the root is a TextView.
     */
    public static void setView(int layoutId) {
        sLayoutId = layoutId;
    }

    public static void show(CharSequence text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(text);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> showNow(text));
        }
    }

    /**
     * The last toast shown, or null before the first one.
     */
    public static Toast getToast() {
        return sToast;
    }

    private static void showNow(CharSequence text) {
        if (sToast != null) {
            sToast.cancel();
        }
        if (sLayoutId == 0) {
            sToast = Toast.makeText(sApplication, text, Toast.LENGTH_SHORT);
        } else {
            View view = LayoutInflater.from(sApplication).inflate(sLayoutId, null);
            TextView message = view instanceof TextView ? (TextView) view
                    : view.findViewById(android.R.id.message);
            message.setText(text);
            sToast = new Toast(sApplication);
            sToast.setDuration(Toast.LENGTH_SHORT);
            sToast.setView(view);
        }
        sToast.show();
    }
}
