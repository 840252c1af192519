/*
 * Process-wide uncaught-exception handler held as an eagerly created singleton. init stores the
 * application and file manager and registers the instance as the default handler. Each uncaught
 * exception is printed and then triggers the app lifecycle tracker's exit.
 */
package com.taldetor.base.util;

import com.taldetor.App;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static CrashHandler instance = new CrashHandler();

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return instance;
    }

    private App application;
    private FileManager mFileManager;

    public void init(App application, FileManager fileManager) {
        this.application = application;
        this.mFileManager = fileManager;
        Thread.setDefaultUncaughtExceptionHandler(instance);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        e.printStackTrace();
        // Before init runs, application is null, so only the stack trace is printed.
        if (application != null && application.getAppLifecycleTracker() != null) {
            application.getAppLifecycleTracker().exit();
        }
    }
}
