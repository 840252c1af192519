/*
 * Writes debug messages to Android's log; a null message is logged as "null".
 */
package com.taldetor.base.util;

import android.util.Log;

/**
 * 日志工具
 */
public class Logger {

    private Logger() {
    }

    public static void LOGD(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
