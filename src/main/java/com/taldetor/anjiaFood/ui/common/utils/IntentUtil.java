/*
 * Builds intents for opening other apps and deep links. getThirdAppIntent and
 * getCompanyWeChatIntent ask the PackageManager for a package's launch intent, and return null
 * when there is none or the lookup throws. getIntentBySchema wraps a URI string in an ACTION_VIEW
 * intent. jumpToDouYinPublish combines them: after a one-second timer it takes the top activity,
 * uses the launch-intent lookup only as an installed check, and then starts the schema intent.
 */
package com.taldetor.anjiaFood.ui.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.taldetor.App;
import com.taldetor.base.reactivex.DefaultDisposableSingleObserver;
import com.taldetor.base.reactivex.ReactivexCompat;
import com.taldetor.base.util.ToastUtils;

import io.reactivex.Single;

import java.util.concurrent.TimeUnit;

public class IntentUtil
{

    public static Intent getThirdAppIntent(Context ctx, String packageName)
    {
        PackageManager packageManager = ctx.getPackageManager();
        Intent intent = null;
        try
        {
            // Returns null for a package that is not installed or has no launcher activity.
            // Callers treat null as not installed.
            intent = packageManager.getLaunchIntentForPackage(packageName);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return intent;
    }

    /**
     * 根据schema生成intent
     */
    public static Intent getIntentBySchema(String uri)
    {
        Uri schemaUri = Uri.parse(uri);
        Intent intent = new Intent(Intent.ACTION_VIEW, schemaUri);

        // NEW_TASK lets the intent be started outside an existing task stack. READ_URI_PERMISSION
        // grants the receiving app read access to the data URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);

        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    public static void jumpToDouYinPublish(String schemaUrl)
    {
        // The top activity is looked up only after the one-second delay, so the activity used is
        // whichever is on top at that moment, not at call time.
        Single.timer(1, TimeUnit.SECONDS)
                .compose(ReactivexCompat.singleThreadSchedule())
                .subscribe(new DefaultDisposableSingleObserver<Long>()
                {
                    @Override
                    public void onSuccess(Long aLong) {
                        super.onSuccess(aLong);
                        Activity mActivity = App.getInstance().getAppLifecycleTracker().getTopActivity();
                        // With no activity on top there is nothing to show a toast on or start
                        // from, so the jump is dropped silently.
                        if (mActivity == null) {
                            return;
                        }
                        // The launch intent serves only as a presence check for that package. The
                        // activity actually started is the schema intent below.
                        Intent intent = IntentUtil.getThirdAppIntent(mActivity, "com.ss.android.ugc.aweme");
                        if (intent == null) {
                            ToastUtils.showToast(mActivity, "请安装抖音后重试");
                            return;
                        }
                        try {
                            // Failures here, such as no app handling the URI, are printed and
                            // otherwise ignored.
                            mActivity.startActivity(IntentUtil.getIntentBySchema(schemaUrl));
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取指定包名的 Intent，这里为企业微信
     *
     * @param context 上下文
     * @return 应用程序启动的 Intent，如果未安装企业微信则返回 null
     */
    public static Intent getCompanyWeChatIntent(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = null;
        try {
            intent = packageManager.getLaunchIntentForPackage("com.tencent.wework");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return intent;
    }
}
