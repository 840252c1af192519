/*
 * Posts lists of notifications on one high-importance channel and cancels them by id. create()
 * makes sure the channel exists and registers a click receiver once, then gives each notification
 * a fresh id from a counter. A notification whose params hold a router gets a broadcast
 * PendingIntent; when tapped, it reaches that receiver, which passes the router to
 * PageRouter.jumpToPage. The singleton keeps the counter, the action string and the registration
 * flag for the life of the process.
 */
package com.taldetor.base.util;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.taldetor.anjiaFood.R;
import com.taldetor.base.model.NotificationInfo;
import com.taldetor.flutter.PageRouter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 通知栏消息管理
 * 点击通知时通过PageRouter打开通知params中的router；点击由应用内动态注册的广播接收，进程存活时有效
 */
public class NotificationBarManager {

    private static final String CHANNEL_ID = "notification_bar";
    private static final String CHANNEL_NAME = "消息通知";
    private static final String KEY_ROUTER = "router";

    private static volatile NotificationBarManager sInstance;

    /**
     * 通知id，以启动时间为起点递增，避免与上次运行留下的通知重复
     */
    private final AtomicInteger mNotificationId = new AtomicInteger((int) (System.currentTimeMillis() / 1000));
    /**
     * Stays null until registerClickReceiver runs; create() calls that before building any intent.
     */
    private String mClickAction;
    private boolean mReceiverRegistered;

    /**
     * Runs on the main thread for each broadcast carrying mClickAction; a broadcast without the
     * extra passes null to PageRouter.
     */
    private final BroadcastReceiver mClickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PageRouter.jumpToPage(intent.getStringExtra(KEY_ROUTER));
        }
    };

    private NotificationBarManager() {
    }

    public static NotificationBarManager getInstance() {
        // Double-checked locking; the volatile field makes the fully built instance visible to
        // other threads.
        if (sInstance == null) {
            synchronized (NotificationBarManager.class) {
                if (sInstance == null) {
                    sInstance = new NotificationBarManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 创建通知
     *
     * @return 每条通知的id
     */
    public List<String> create(Activity activity, List<NotificationInfo> infos) {
        List<String> ids = new ArrayList<>();
        if (infos == null || infos.isEmpty()) {
            return ids;
        }
        // Uses the application context so the receiver registration outlives the calling activity.
        Context context = activity.getApplicationContext();
        createChannel(context);
        registerClickReceiver(context);
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        for (NotificationInfo info : infos) {
            if (info == null) {
                continue;
            }
            // incrementAndGet keeps ids unique across calls and threads; the seed is seconds since
            // the epoch, cast to int.
            int id = mNotificationId.incrementAndGet();
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setContentTitle(info.getTitle())
                    .setContentText(info.getContent())
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(info.getContent()))
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setDefaults(NotificationCompat.DEFAULT_ALL)
                    .setAutoCancel(true);
            // Only a non-empty router makes the notification open a page; otherwise tapping it
            // just dismisses it through auto-cancel.
            String router = info.getParams() == null ? null : info.getParams().get(KEY_ROUTER);
            if (router != null && !router.isEmpty()) {
                Intent intent = new Intent(mClickAction).setPackage(context.getPackageName()).putExtra(KEY_ROUTER, router);
                // Using the id as the request code keeps each PendingIntent distinct, so
                // FLAG_UPDATE_CURRENT does not overwrite another notification's router extra.
                builder.setContentIntent(PendingIntent.getBroadcast(context, id, intent,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
            }
            manager.notify(id, builder.build());
            // Ids follow the order of the non-null infos.
            ids.add(String.valueOf(id));
        }
        return ids;
    }

    /**
     * 取消指定id的通知
     */
    public void cancel(Activity activity, List<Integer> ids) {
        if (ids == null) {
            return;
        }
        NotificationManagerCompat manager = NotificationManagerCompat.from(activity);
        for (Integer id : ids) {
            if (id != null) {
                manager.cancel(id);
            }
        }
    }

    /**
     * 取消应用的所有通知
     */
    public void cancelAll(Context context) {
        NotificationManagerCompat.from(context).cancelAll();
    }

    private void createChannel(Context context) {
        // Channels exist only from Android O; creating one whose id already exists keeps the
        // user's settings, so repeating this on every create() is fine.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            NotificationManagerCompat.from(context).createNotificationChannel(channel);
        }
    }

    /**
     * synchronized together with the flag, so concurrent create() calls register at most once;
     * RECEIVER_NOT_EXPORTED and setPackage keep the click broadcast inside this app.
     */
    private synchronized void registerClickReceiver(Context context) {
        if (mReceiverRegistered) {
            return;
        }
        mClickAction = context.getPackageName() + ".NOTIFICATION_BAR_CLICK";
        ContextCompat.registerReceiver(context, mClickReceiver, new IntentFilter(mClickAction), ContextCompat.RECEIVER_NOT_EXPORTED);
        mReceiverRegistered = true;
    }
}
