/*
 * Reports caught exceptions to Bugly crash reporting, with a PrefManager field filled in by Dagger
 * injection.
 */
package com.taldetor.base.util;

import com.tencent.bugly.crashreport.CrashReport;

import javax.inject.Inject;

public class BuglyExceptionUtils {
    @Inject
    PrefManager mPrefManager;

    @Inject
    public BuglyExceptionUtils() {
    }

    /**
     * 上报一个自定义用户异常
     */
    public void collectCustomException(Exception e) {
        CrashReport.postCatchedException(e);
    }
}
