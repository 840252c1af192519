/*
 * Queues messages by priority and speaks them one at a time with the system text-to-speech engine
 * through the gotev Speech library, and shows a banner notification for each one. init fetches a
 * config from the repository, and only a config that enables voice starts Speech; after that the
 * pacing settings are applied and saved messages are reloaded. Added messages go into a
 * PriorityQueue and may be saved locally before tryPlayNext runs. An AtomicBoolean gate lets one
 * message play at a time, and a counted time window caps plays per window. When a play ends, its
 * saved copy is deleted, the play time is recorded, and after playInterval seconds the gate opens
 * and the next message is tried.
 */
package com.taldetor.anjiaFood.util.systts.util;

import android.app.Activity;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import com.google.gson.Gson;
import com.taldetor.App;
import com.taldetor.anjiaFood.util.tts.model.TtsModel;
import com.taldetor.anjiaFood.util.tts.model.VoiceConfigModel;
import com.taldetor.base.model.NotificationInfo;
import com.taldetor.base.net.repository.CommonRepository;
import com.taldetor.base.reactivex.DefaultDisposableCompletableObserver;
import com.taldetor.base.reactivex.DefaultDisposableSingleObserver;
import com.taldetor.base.util.CollectionUtil;
import com.taldetor.base.util.DateUtils;
import com.taldetor.base.util.IListener;
import com.taldetor.base.util.NotificationBarManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.gotev.speech.Speech;
import net.gotev.speech.TextToSpeechCallback;

@Singleton
public class VoiceManager {

    /**
     * Set by VoiceManager_MembersInjector after construction, so it is still null inside the
     * constructor; every config, persistence and play-time call goes through it.
     */
    @Inject
    CommonRepository mCommonRepository;
    //是否初始化成功
    private boolean initialized = false;
    //自定义的播放队列
    private final PriorityQueue<TtsModel> voiceQueue = new PriorityQueue<>();

    // 时间窗口控制，单位毫秒
    private volatile long windowStartTime = System.currentTimeMillis();
    /**
     * Messages finished since windowStartTime; onPlayFinish raises it and resetTimeWindow sets it
     * back to 0.
     */
    private volatile int currentWindowCount = 0;
    /**
     * Window length in milliseconds; setConfigModel sets it from the frequency value in seconds,
     * e.g. 60 becomes 60000.
     */
    private volatile long windowDuration = 60 * 1000;
    // 窗口内最大播放条数
    private volatile int maxPerWindow = Integer.MAX_VALUE;

    // 消息播放间隔 多少秒之后自动读下一条消息
    private volatile long playInterval = 0;

    //是否在播放，1个语音只有播放完才能播放下一个
    private final AtomicBoolean isPlaying = new AtomicBoolean(false);

    // 是否开启本地缓存
    private boolean isOpenLocalCache = true;

    /**
     * Stays null until the config fetch returns, and while null isOpenVoiceConfig is false, so
     * addText and addTtsModel drop every message.
     */
    private VoiceConfigModel mVoiceConfigModel;

    @Inject
    public VoiceManager() {
    }

    /**
     * Nothing happens until the async config arrives; if voice is not enabled, Speech is never
     * started and initialized stays false, so the add and play paths all return early.
     */
    public void init() {
        getVoiceConfig(new IListener.One<VoiceConfigModel>() {
            @Override
            public void onListen(VoiceConfigModel data) {
                if (!"1".equals(data.getOpenVoiceConfig())) {
                    return;
                }
                // 初始化Speech
                Speech.init(App.getInstance(), App.getInstance().getPackageName(), new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        // The result is reported to App either way, but the pacing settings and
                        // saved messages are applied only on SUCCESS.
                        boolean initSuccess = status == TextToSpeech.SUCCESS;
                        App.getInstance().setInitSysTtsSuccess(initSuccess);
                        if (initSuccess) {
                            initialized = true;
                            // Runs after initialized is set because updateTimeWindow calls
                            // tryPlayNext, which returns at once while initialized is false.
                            setConfigModel();
                            // 初始化完成，读取本地存储的tts消息
                            loadPersistedMessages();
                        }
                    }
                });
            }
        });
    }

    public void close() {
        if (!initialized) {
            return;
        }
        // Clearing the flag before shutdown makes later add and play calls no-ops and stops a
        // second close from shutting down again.
        initialized = false;
        Speech.getInstance().shutdown();
    }

    /**
     * Wraps plain text in a TtsModel with level 0 and no title, content or router, so its banner
     * has empty fields.
     */
    public void addText(String ttsText) {
        if (TextUtils.isEmpty(ttsText) || !this.isOpenVoiceConfig() || !this.initialized) {
            return;
        }
        this.addTtsModel(new TtsModel(ttsText));
    }

    /**
     * Applies the same text, config and initialized checks as addText; addVoiceMessage itself
     * checks only the text.
     */
    public void addTtsModel(TtsModel ttsModel) {
        if (ttsModel == null || TextUtils.isEmpty(ttsModel.getVoiceText()) || !this.isOpenVoiceConfig() || !this.initialized) {
            return;
        }
        this.addVoiceMessage(ttsModel);
    }

    /**
     * Both onCompleted and onError go to onPlayFinish, so the gate is released and the queue moves
     * on even when speech fails.
     */
    private void playVoiceText(TtsModel ttsModel) {
        // 播放本地tts
        Speech.getInstance().say(ttsModel.getVoiceText(), new TextToSpeechCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {
                onPlayFinish(ttsModel);
            }

            @Override
            public void onError() {
                onPlayFinish(ttsModel);
            }
        });
    }

    private void getVoiceConfig(IListener.One<VoiceConfigModel> listener) {
        mCommonRepository.getVoiceConfig().subscribe(new DefaultDisposableSingleObserver<VoiceConfigModel>() {
            @Override
            public void onSuccess(VoiceConfigModel voiceConfigModel) {
                super.onSuccess(voiceConfigModel);
                mVoiceConfigModel = voiceConfigModel;
                listener.onListen(mVoiceConfigModel);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e, false);
                // On failure the defaults are used: voice enabled, next message after 1 second, a
                // 60-second window and no cap, so init still goes on.
                mVoiceConfigModel = new VoiceConfigModel();
                listener.onListen(mVoiceConfigModel);
            }
        });
    }

    /**
     * Example: readNext 2, frequency 30 and readCount 5 give a 2-second gap between messages and
     * at most 5 plays per 30000 ms window.
     */
    private void setConfigModel() {
        if (mVoiceConfigModel == null) {
            return;
        }
        // 消息播放间隔
        this.updatePlayInterval(mVoiceConfigModel.getReadNext());
        // 检测频次
        this.updateTimeWindow(mVoiceConfigModel.getFrequency() * 1000L, mVoiceConfigModel.getReadCount());
    }

    private boolean isOpenVoiceConfig() {
        if (mVoiceConfigModel == null) {
            return false;
        }
        return "1".equals(mVoiceConfigModel.getOpenVoiceConfig());
    }

    // 新增消息方法
    public synchronized void addVoiceMessage(TtsModel ttsModel) {
        // Synchronized like onPlayFinish, so offers and removals on the shared queue do not
        // interleave.
        if (TextUtils.isEmpty(ttsModel.getVoiceText())) return;

        // Messages without an id get a random UUID, which gives each saved record its own id.
        if (TextUtils.isEmpty(ttsModel.getImMsgId())) {
            ttsModel.setImMsgId(UUID.randomUUID().toString());
        }

        // A pushTime of 0 counts as unset and is filled with the current time.
        if (ttsModel.getPushTime() == 0) {
            ttsModel.setPushTime(DateUtils.getCurrentTimeMillis());
        }
        // The queue orders by TtsModel.compareTo, so the highest level is polled first; equal
        // levels have no set order.
        voiceQueue.offer(ttsModel);
        Log.d("voiceQueue", new Gson().toJson(voiceQueue));
        // With caching on, tryPlayNext waits until the save completes; if the save fails it is not
        // called here, and the message waits for the next trigger.
        if (isOpenLocalCache) {
            // 持久化消息
            mCommonRepository.saveTtsModelDataForCompletable(ttsModel).subscribe(new DefaultDisposableCompletableObserver() {
                @Override
                public void onComplete() {
                    super.onComplete();
                    // 尝试播放
                    tryPlayNext();
                }
            });
        } else {
            // 尝试播放
            tryPlayNext();
        }
    }

    /**
     * onPlayFinish passes this value to Observable.timer in seconds; setConfigModel feeds it
     * readNext.
     */
    public void updatePlayInterval(long intervalMs) {
        this.playInterval = intervalMs;
    }

    /**
     * Resetting the window starts the new limit from zero now, and the tryPlayNext call lets
     * waiting messages start if the limit allows it.
     */
    public void updateTimeWindow(long durationMs, int maxCount) {
        this.windowDuration = durationMs;
        this.maxPerWindow = maxCount;
        this.resetTimeWindow();
        // 尝试播放
        tryPlayNext();
    }

    /**
     * Only the caller that wins compareAndSet goes on. The gate is released in playNextMessage on
     * an empty queue, here when the window is full, or by the timer in onPlayFinish.
     */
    private void tryPlayNext() {
        if (!initialized) {
            return;
        }
        // 使用原子操作确保只有一条消息在播放
        if (isPlaying.compareAndSet(false, true)) {
            // The window rolls over first, so a count from an expired window is not compared with
            // the limit.
            checkTimeWindow();

            if (canPlayInCurrentWindow()) {
                playNextMessage();
            } else {
                // 窗口已满，需要等待下一窗口
                scheduleNextWindowPlay();
                // Nothing is playing, so the gate opens; the scheduled retry takes it again when
                // the window ends.
                isPlaying.set(false);
            }
        }
    }

    private synchronized void checkTimeWindow() {
        long now = System.currentTimeMillis();
        // Example: a window that started at 0 with duration 60000 is still open at 59999 and is
        // reset at 60000.
        if (now - windowStartTime >= windowDuration) {
            // 新窗口开始
            resetTimeWindow();
        }
    }

    private synchronized void resetTimeWindow() {
        windowStartTime = System.currentTimeMillis();
        currentWindowCount = 0;
    }

    /**
     * Example: with maxPerWindow 5, a count of 4 allows a play and a count of 5 blocks until the
     * window resets.
     */
    private boolean canPlayInCurrentWindow() {
        return currentWindowCount < maxPerWindow;
    }

    /**
     * Runs with the gate held; an empty queue releases it, and otherwise onPlayFinish releases it
     * when speech ends.
     */
    private void playNextMessage() {
        TtsModel ttsModel = voiceQueue.poll();
        if (ttsModel == null) {
            isPlaying.set(false);
            return;
        }
        // 1.显示横幅通知
        List<NotificationInfo> notificationInfos = new ArrayList<>();
        NotificationInfo info = new NotificationInfo();
        info.setTitle(ttsModel.getTitle());
        info.setContent(ttsModel.getContent());
        Map<String, String> map = new ArrayMap<>();
        map.put("router", ttsModel.getRouter());
        info.setParams(map);
        notificationInfos.add(info);
        // The banner appears only while a live activity is tracked; speech plays either way.
        Activity activity = App.getInstance().getAppLifecycleTracker().getCurrentActivity();
        if (activity != null && !activity.isDestroyed()) {
            NotificationBarManager.getInstance().create(activity, notificationInfos);
        }
        // 2.播放系统tts
        playVoiceText(ttsModel);
    }

    // 语音播报完成回调
    private synchronized void onPlayFinish(TtsModel ttsModel) {
        // Failed plays also count toward the window, since onError leads here too.
        currentWindowCount++;
        //移除话术
        voiceQueue.remove(ttsModel);
        //删除本地的tts数据，设置消息的播报状态
        if (isOpenLocalCache) {
            // 删除本地tts数据
            this.mCommonRepository.deleteTtsModelData(ttsModel).subscribe(new DefaultDisposableCompletableObserver() {
                @Override
                public void onComplete() {
                    super.onComplete();
                }
            });
            // 记录消息播放状态
            this.mCommonRepository.setMessageVoicePlayTime(ttsModel).subscribe(new DefaultDisposableSingleObserver<Object>() {
                @Override
                public void onSuccess(Object o) {
                    super.onSuccess(o);
                }

                @Override
                public void onError(Throwable e) {
                }
            });
        }
        // 等待指定间隔后尝试播放下一条
        Observable.timer(playInterval, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(l -> {
                    // Runs on the main thread after the play interval, e.g. readNext 1 gives one
                    // second after speech ends, then the gate opens and the next message is tried.
                    isPlaying.set(false);
                    tryPlayNext();
                });
    }

    private void scheduleNextWindowPlay() {
        // 在下一窗口开始时重新尝试播放
        long delay = (windowStartTime + windowDuration) - System.currentTimeMillis();

        // The delay is the window end minus now, e.g. a window started at 10000 with duration
        // 60000, checked at 40000, waits 30000 ms.
        Observable.timer(delay, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(l -> tryPlayNext());

    }

    public void loadPersistedMessages() {
        // Loaded messages skip addVoiceMessage, so they are not saved again and get no new id or
        // pushTime; each is deleted from storage when its play finishes.
        this.mCommonRepository.getAllTtsModelData()
                .subscribe(ttsModels -> {
                    if (CollectionUtil.isNotEmpty(ttsModels)) {
                        // addAll re-sorts the loaded messages into the queue by level together
                        // with any messages already there.
                        voiceQueue.addAll(ttsModels);
                        Log.d("loadPersistedMessages", new Gson().toJson(ttsModels));
                        tryPlayNext();
                    }
                });
    }

}
