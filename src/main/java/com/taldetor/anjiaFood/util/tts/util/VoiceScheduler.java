/*
 * Queues TtsModel messages in priority order and plays them one at a time through a CallBack,
 * limited by a count per time window and a pause between messages. addVoiceMessage fills in
 * missing ids and timestamps, queues the message and calls tryPlayNext. playNextMessage polls the
 * head, shows a notification and calls the callback, and onPlayFinish counts the play and starts a
 * timer that frees isPlaying and tries again. When the window's quota is used up, a timer fires at
 * the window's end instead. Messages are saved and deleted through the repository only while
 * isOpenLocalCache is on.
 */
package com.taldetor.anjiaFood.util.tts.util;

import android.app.Activity;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import com.google.gson.Gson;
import com.taldetor.App;
import com.taldetor.anjiaFood.util.tts.model.TtsModel;
import com.taldetor.base.model.NotificationInfo;
import com.taldetor.base.net.repository.CommonRepository;
import com.taldetor.base.reactivex.DefaultDisposableCompletableObserver;
import com.taldetor.base.reactivex.DefaultDisposableSingleObserver;
import com.taldetor.base.util.CollectionUtil;
import com.taldetor.base.util.DateUtils;
import com.taldetor.base.util.NotificationBarManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

/**
 * Order comes from TtsModel's natural ordering; a PriorityQueue gives messages of equal priority
 * no guaranteed order.
 */
public class VoiceScheduler {
    // 优先级队列
    private final PriorityQueue<TtsModel> voiceQueue = new PriorityQueue<>();

    // 播放回调接口
    private CallBack callBack;

    // 时间窗口控制

    private volatile long windowStartTime = System.currentTimeMillis();
    /**
     * Plays counted since windowStartTime; reset to 0 whenever the window is reset.
     */
    private volatile int currentWindowCount = 0;
    private volatile long windowDuration = 60 * 1000; // 默认1分钟
    /**
     * Integer.MAX_VALUE means the window check never holds a message back until updateTimeWindow
     * sets a real limit.
     */
    private volatile int maxPerWindow = Integer.MAX_VALUE; // 默认不限制

    // 播放间隔控制
    private volatile long playInterval = 0; // 秒

    // 播放状态控制
    private final AtomicBoolean isPlaying = new AtomicBoolean(false);

    /**
     * When false, queued messages are kept only in memory.
     */
    private boolean isOpenLocalCache = false;

    @Inject
    CommonRepository mCommonRepository;

    @Inject
    public VoiceScheduler() {

    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * 添加消息到队列
     */
    public synchronized void addVoiceMessage(TtsModel ttsModel) {
        // Messages without text are ignored before any id or time is assigned.
        if(TextUtils.isEmpty(ttsModel.getVoiceText())) {
            return;
        }
        if(TextUtils.isEmpty(ttsModel.getImMsgId())) {
            ttsModel.setImMsgId(UUID.randomUUID().toString());
        }
        // A pushTime of 0 means unset and is replaced by the current time; an empty imMsgId is
        // likewise replaced by a random UUID above.
        if(ttsModel.getPushTime() == 0) {
            ttsModel.setPushTime(DateUtils.getCurrentTimeMillis());
        }
        voiceQueue.offer(ttsModel);
        Log.d("voiceQueue", new Gson().toJson(voiceQueue));
        // 持久化存储
        if (isOpenLocalCache) {
            // With caching on, playback waits until the save completes, so a message is stored
            // before it can be played and is then deleted in onPlayFinish.
            mCommonRepository.saveTtsModelDataForCompletable(ttsModel).subscribe(new DefaultDisposableCompletableObserver(){
                @Override
                public void onComplete() {
                    super.onComplete();
                    tryPlayNext();
                }
            });
        } else {
            tryPlayNext();
        }
    }

    /**
     * 更新播放间隔
     */
    public void updatePlayInterval(long intervalMs) {
        // Stored as is; onPlayFinish passes it to Observable.timer in seconds, so a value of 3
        // waits three seconds between messages.
        this.playInterval = intervalMs;
    }

    /**
     * 更新时间窗口配置
     */
    public void updateTimeWindow(long durationMs, int maxCount) {
        this.windowDuration = durationMs;
        this.maxPerWindow = maxCount;
        // The reset starts a fresh window with a count of 0 from now, so the new limits apply from
        // this moment, and tryPlayNext can release messages held back by the old limit.
        resetTimeWindow(); // 重置时间窗口
        tryPlayNext(); // 尝试立即播放
    }

    /**
     * 尝试播放下一条消息
     */
    private void tryPlayNext() {
        // compareAndSet lets only one caller run a play step; the others return and rely on the
        // running chain's timer to call tryPlayNext again.
        if (!isPlaying.compareAndSet(false, true)) {
            return; // 已有播放进行中
        }

        checkTimeWindow(); // 刷新时间窗口

        if (canPlayInCurrentWindow()) {
            playNextMessage();
        } else {
            // isPlaying is cleared right after scheduling, so later adds still run this check, and
            // each one schedules another timer while the window stays full.
            scheduleNextWindowPlay(); // 安排下个窗口播放
            isPlaying.set(false);
        }
    }

    private synchronized void checkTimeWindow() {
        // Example: with windowDuration 60000, a call made 60000 ms or more after windowStartTime
        // starts a new window; at 59999 ms the old count still applies.
        if (System.currentTimeMillis() - windowStartTime >= windowDuration) {
            resetTimeWindow();
        }
    }

    private synchronized void resetTimeWindow() {
        windowStartTime = System.currentTimeMillis();
        currentWindowCount = 0;
        // 保持原有的playInterval不变
    }

    private boolean canPlayInCurrentWindow() {
        return currentWindowCount < maxPerWindow;
    }

    private void playNextMessage() {
        // Without a callback the message stays queued.
        if (callBack == null) {
            isPlaying.set(false);
            return;
        }
        TtsModel TtsModel = voiceQueue.poll();
        // An empty queue ends the chain: isPlaying is cleared and nothing more runs until the next
        // add or timer.
        if (TtsModel == null) {
            isPlaying.set(false);
            return;
        }

        //通知栏提示
        List<NotificationInfo> list= new ArrayList<>();
        NotificationInfo notificationInfo = new NotificationInfo();
        notificationInfo.setTitle(TtsModel.getTitle());
        notificationInfo.setContent(TtsModel.getContent());
        Map<String,String> params = new ArrayMap<>();
        params.put("router",TtsModel.getRouter());
        notificationInfo.setParams(params);
        list.add(notificationInfo);
        Activity activity = App.getInstance().getAppLifecycleTracker().getCurrentActivity();
        // The notification is shown only when there is a live current activity; the message is
        // still passed to the callback without one.
        if (activity != null && !activity.isDestroyed()) {
            NotificationBarManager.getInstance().create(activity,list);
        }
        callBack.call(TtsModel);
        // onPlayFinish runs as soon as callBack.call returns, so the interval is counted from then
        // and not from any playback-end event.
        onPlayFinish(TtsModel);
    }

    /**
     * 播放完成回调
     */
    private synchronized void onPlayFinish(TtsModel ttsModel) {
        currentWindowCount++;
        voiceQueue.remove(ttsModel);
        // The delete and play-time calls run only with caching on, and their results do not hold
        // up the next play.
        if (isOpenLocalCache) {
            mCommonRepository.deleteTtsModelData(ttsModel).subscribe(new DefaultDisposableCompletableObserver(){
                @Override
                public void onComplete() {
                    super.onComplete();
                }
            }); //删除数据
            mCommonRepository.setMessageVoicePlayTime(ttsModel).subscribe(new DefaultDisposableSingleObserver<Object>(){
                @Override
                public void onSuccess(Object o) {
                    super.onSuccess(o);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e, false);
                }
            }); //设置消息播放时间
        }

        // 播放间隔控制
        Observable.timer(playInterval, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    // isPlaying stays true for the whole interval, so messages added meanwhile are
                    // only queued; this tick frees the flag and continues the chain.
                    isPlaying.set(false);
                    tryPlayNext();
                });
    }

    /**
     * 安排下个时间窗口的播放
     */
    private void scheduleNextWindowPlay() {
        // The delay is the time left in the current window: a window that starts at 10000 with
        // duration 60000, checked at 50000, waits 20000 ms, and a negative delay fires at once.
        Observable.timer((windowStartTime + windowDuration) - System.currentTimeMillis(),
                        TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> tryPlayNext());
    }

    /**
     * 从存储层恢复数据
     */
    public void loadPersistedMessages() {
        // Restored messages join the queue and playback goes through the isPlaying check and the
        // window limit.
        mCommonRepository.getAllTtsModelData().subscribe(new Consumer<List<TtsModel>>() {
            @Override
            public void accept(List<TtsModel> ttsModelList) throws Exception {
                // Only a non-empty list is added and starts playback; an empty list changes
                // nothing.
                if (CollectionUtil.isNotEmpty(ttsModelList)) {
                    voiceQueue.addAll(ttsModelList);
                    Log.d("loadPersistedMessages", new Gson().toJson(ttsModelList));
                    tryPlayNext();
                }
            }
        });
    }

    /**
     * 播放回调接口
     */
    public interface CallBack {

        /**
         * Receives each message as it is taken off the queue; AliTtsUtil passes it to the engine's
         * startTts.
         */
        void call(TtsModel s);
    }
}
