/*
 * Wraps the Alibaba NUI text-to-speech engine so app messages are spoken through the shared
 * VoiceScheduler. init() fetches the voice config and continues only when the config is switched
 * on. It then fetches a speech token, copies the engine assets, initializes the engine with a JSON
 * ticket and wires the scheduler's callback to startTts. The engine's event and data callbacks
 * drive AudioPlayer: PCM chunks are pushed into it, and start, pause, resume, end and error events
 * control playback. addText and addTtsModel refuse work until the config is open and
 * initialization has succeeded, and they re-fetch the token first when it has expired.
 */
package com.taldetor.anjiaFood.util.tts.util;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.idst.nui.CommonUtils;
import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.INativeTtsCallback;
import com.alibaba.idst.nui.NativeNui;
import com.taldetor.App;
import com.taldetor.anjiaFood.util.tts.model.TokenModel;
import com.taldetor.anjiaFood.util.tts.model.TtsModel;
import com.taldetor.anjiaFood.util.tts.model.VoiceConfigModel;
import com.taldetor.base.net.repository.CommonRepository;
import com.taldetor.base.reactivex.DefaultDisposableSingleObserver;
import com.taldetor.base.util.DateUtils;
import com.taldetor.base.util.IListener;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 阿里语音合成工具类
 */
@Singleton
public class AliTtsUtil {

    private static final String TAG = "AliTtsUtil";
    private final Application mApplication;
    private TokenModel mTokenModel;
    private String asset_path;
    private String fontName;
    /**
     * A single engine instance in TTS mode lives for the whole object; initialize() and release()
     * act on it, and re-initialization after token expiry calls tts_initialize on this same
     * instance.
     */
    private NativeNui nui_tts_instance = new NativeNui(Constants.ModeType.MODE_TTS);
    /**
     * Compared with DateUtils.getCurrentTimeMillis() in checkToken; it stays 0 until a token
     * arrives, so any check before then counts as expired.
     */
    private long tokenExpireTime; //token 过期时间
    private VoiceConfigModel mVoiceConfigModel;

    /**
     * Becomes true only when tts_initialize returns 0; addText and addTtsModel drop input while it
     * is false.
     */
    private boolean initialized; // 是否初始化成功

    @Inject
    CommonRepository mCommonRepository;

    @Inject
    VoiceScheduler voiceScheduler;

    /**
     * Both callbacks only log; playback is controlled by the engine events handled in
     * initialize().
     */
    private AudioPlayer mAudioTrack = new AudioPlayer(new AudioPlayerCallback() {
        @Override
        public void playStart() {
            Log.i(TAG, "start play");
        }

        @Override
        public void playOver() {
            Log.i(TAG, "play over");
        }
    });

    @Inject
    public AliTtsUtil(Application application) {
        mApplication = application;
        fontName = "sijia";
        initialized = false;
    }

    /**
     * 初始化阿里语音合成实例
     */
    public void init() {
        // getVoiceConfig calls back on success and on error, using an empty model on error, so
        // this switch check alone decides whether any engine setup happens.
        getVoiceConfig(model -> {
            if (!"1".equals(model.getOpenVoiceConfig())) {
                return;
            }
            initNuiTtsInstance(null);
        });
    }

    /**
     * 初始化阿里语音合成实例
     */
    private void initNuiTtsInstance(IListener.Zero listener) {
        mCommonRepository.getSpeechSynthesisToken().subscribe(new DefaultDisposableSingleObserver<TokenModel>(){
            @Override
            public void onSuccess(TokenModel tokenModel) {
                super.onSuccess(tokenModel);
                mTokenModel = tokenModel;
                tokenExpireTime = tokenModel.getExpireTime();
                //工作路径
                String workpath = CommonUtils.getModelPath(mApplication);
                Log.i(TAG, "workpath = " + workpath);
                // Assets are copied into the model path before initialize because the ticket names
                // that path as the workspace; if copying fails the method returns without running
                // the listener, so a message waiting in checkToken is not queued.
                asset_path = workpath;
                //拷贝assets资源
                if (CommonUtils.copyAssetsData(mApplication)) {
                    Log.i(TAG, "copy assets data done");
                } else {
                    Log.i(TAG, "copy assets failed");
                    return;
                }
                Log.i(TAG, "current sdk version: " + nui_tts_instance.GetVersion());
                // 0 means success. The scheduler callback is installed before setConfigModel and
                // loadPersistedMessages because both can reach tryPlayNext, and a scheduler
                // without a callback leaves messages queued without playing them.
                if (initialize(workpath) == 0) {
                    initialized = true;
                    App.getInstance().setInitAliTtsSuccess(true);
                    voiceScheduler.setCallBack(new VoiceScheduler.CallBack() {
                        @Override
                        public void call(TtsModel message) {
                            if (!TextUtils.isEmpty(message.getFontName())) {
                                setFontName(message.getFontName());
                            }
                            nui_tts_instance.startTts(String.valueOf(message.getLevel()), message.getMsgId() == null ? "" : message.getMsgId(), message.getVoiceText());
                        }
                    });
                    setConfigModel();
                    voiceScheduler.loadPersistedMessages();
                } else {
                    Log.e(TAG, "init failed");
                }
                // The listener also runs when initialize failed, so a checkToken caller still
                // hands its message to the scheduler in that case.
                if (listener != null) {
                    listener.onListen();
                }
            }

            @Override
            public void onError(Throwable e) {
                // On a token fetch error the listener is never called, so a message passed through
                // checkToken is dropped and initialized keeps its previous value.
                super.onError(e, false);
            }
        });
    }

    private int initialize(String workpath) {
        int ret = nui_tts_instance.tts_initialize(new INativeTtsCallback() {
            @Override
            public void onTtsEventCallback(TtsEvent event, String task_id, int ret_code) {
                Log.i(TAG, "tts event:" + event + " task id " + task_id + " ret " + ret_code);
                // START and RESUME start the player and PAUSE pauses it; END and ERROR both call
                // isFinishSend(true), so an error closes the current utterance in the player the
                // same way a normal end does.
                if (event == TtsEvent.TTS_EVENT_START) {
                    mAudioTrack.play();
                    Log.i(TAG, "start play");
                } else if (event == TtsEvent.TTS_EVENT_END) {
                    Log.i(TAG, "play end");
                    mAudioTrack.isFinishSend(true);
                } else if (event == TtsEvent.TTS_EVENT_PAUSE) {
                    Log.i(TAG, "play pause");
                    mAudioTrack.pause();
                } else if (event == TtsEvent.TTS_EVENT_RESUME) {
                    Log.i(TAG, "play");
                    mAudioTrack.play();
                } else if (event == TtsEvent.TTS_EVENT_ERROR) {
                    mAudioTrack.isFinishSend(true);

                    Log.e(TAG, "TTS_EVENT_ERROR error_code:" + ret_code
                            + " errmsg:" + nui_tts_instance.getparamTts("error_msg"));
                }
            }

            @Override
            public void onTtsDataCallback(String info, int info_len, byte[] data) {
                // info carries subtitle text because enable_subtitle is set to 1 below; empty data
                // chunks are skipped so the player only receives real audio bytes.
                if (info.length() > 0) {
                    Log.i(TAG, "info: " + info);
                }
                if (data.length > 0) {
                    mAudioTrack.setAudioData(data);
                    Log.i(TAG, "write:" + data.length);
                }
            }

            @Override
            public void onTtsVolCallback(int vol) {
                Log.i(TAG, "tts vol " + vol);
            }
        }, genTicket(workpath), Constants.LogLevel.LOG_LEVEL_VERBOSE, true);
        // A non-zero code is only logged here; the parameters below are still applied, and the
        // caller decides what to do from the returned code.
        if (ret != 0) {
            Log.i(TAG, "create failed");
        }

        // The engine and AudioPlayer must use the same 16000 Hz rate; if only one of them changed,
        // audio would play at the wrong speed and pitch.
        nui_tts_instance.setparamTts("sample_rate", "16000");
        mAudioTrack.setSampleRate(16000);
        nui_tts_instance.setparamTts("enable_subtitle", "1");
        // fontName is never reassigned after the constructor, so every initialization, including
        // one after token expiry, restores the default font even if a message set another.
        setFontName(fontName);
        return ret;
    }

    private String genTicket(String workpath) {
        // Returns an empty string if building the JSON throws; the token and app_key entries are
        // omitted when no token has arrived yet.
        String result = "";
        try {
            JSONObject object = new JSONObject();
            if (mTokenModel != null) {
                object.put("token", mTokenModel.getToken());        // 鉴权token
                object.put("app_key", mTokenModel.getAppKet());      // App Key
            }
            object.put("device_id", android.os.Build.SERIAL);  // 设备id
            object.put("url", "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1");                    // 在线鉴权url
            object.put("workspace", workpath);                    // 资源文件夹
            object.put("mode_type", "2");

            result = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.i(TAG, "UserContext generated, workspace: " + workpath);
        return result;
    }

    private void setFontName(String name) {
        nui_tts_instance.setparamTts("font_name", name);
    }

    public void addText(String text) {
        // Plain text is wrapped in a TtsModel with defaults, and addTtsModel checks it again.
        if (TextUtils.isEmpty(text) || !isOpenVoiceConfig() || !initialized) {
            return;
        }
        addTtsModel(new TtsModel(text));
    }

    public void addTtsModel(TtsModel ttsModel) {
        // Messages are dropped, not deferred, when the config switch is off or the engine is not
        // ready; the token check may re-initialize the engine before the scheduler sees the
        // message.
        if (ttsModel == null || TextUtils.isEmpty(ttsModel.getVoiceText())|| !isOpenVoiceConfig() || !initialized) {
            return;
        }
        // A per-message font changes the engine font when that message is played and stays in
        // effect for later messages until changed again.
        checkToken(() -> voiceScheduler.addVoiceMessage(ttsModel));
    }

    /**
     * token 检查
     */
    private void checkToken(IListener.Zero listener) {
        // Example: with tokenExpireTime 1000 and a current time of 1001, the engine is
        // re-initialized and the listener runs only after the new token arrives; at 1000 or
        // earlier the message is queued at once.
        if (DateUtils.getCurrentTimeMillis() > tokenExpireTime) {
            initNuiTtsInstance(listener);
        } else {
            listener.onListen();
        }
    }

    /**
     * 获取语音配置
     */
    private void getVoiceConfig(IListener.One<VoiceConfigModel> listener) {
        mCommonRepository.getVoiceConfig().subscribe(new DefaultDisposableSingleObserver<VoiceConfigModel>() {
            @Override
            public void onSuccess(VoiceConfigModel voiceConfigModel) {
                super.onSuccess(voiceConfigModel);
                // Cached so that isOpenVoiceConfig and setConfigModel can read it later.
                mVoiceConfigModel = voiceConfigModel;
                listener.onListen(mVoiceConfigModel);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e, false);
                mVoiceConfigModel = new VoiceConfigModel();
                listener.onListen(mVoiceConfigModel);
            }
        });
    }

    /**
     * 设置语音配置
     */
    private void setConfigModel() {
        // Null only before getVoiceConfig has answered; in that case the scheduler keeps its
        // defaults.
        if (mVoiceConfigModel == null) {
            return;
        }
        voiceScheduler.updatePlayInterval(mVoiceConfigModel.getReadNext());
        // Frequency is in seconds and is converted to milliseconds: frequency 60 with readCount 5
        // allows at most 5 messages per 60000 ms window.
        voiceScheduler.updateTimeWindow(mVoiceConfigModel.getFrequency() * 1000L, mVoiceConfigModel.getReadCount());
    }


    private boolean isOpenVoiceConfig() {
        return mVoiceConfigModel != null && "1".equals(mVoiceConfigModel.getOpenVoiceConfig());
    }


    public void release() {
        // Frees the native engine held for the object's lifetime.
        nui_tts_instance.release();
    }
}
