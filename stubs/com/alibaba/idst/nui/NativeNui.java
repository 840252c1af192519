// Stand-in for the Alibaba NUI speech SDK (com.alibaba.idst.nui, shipped only as a vendor AAR).
// It has no native engine and no voice data, so it cannot synthesize: every task it is given
// starts and then fails through the callback, with the reason in the "error_msg" parameter.
package com.alibaba.idst.nui;

import java.util.HashMap;
import java.util.Map;

public class NativeNui {
    /**
     * retCode of a task that failed because there is no voice data to synthesize from.
     */
    public static final int ERROR_NO_VOICE_DATA = -1;

    private final Map<String, String> mParams = new HashMap<>();
    private INativeTtsCallback mCallback;

    public NativeNui(Constants.ModeType mode) {
    }

    public String GetVersion() {
        return "stand-in without native engine";
    }

    /**
     * Keeps the callback for later tasks; returns 0 (success).
     */
    public int tts_initialize(INativeTtsCallback callback, String ticket, Constants.LogLevel level,
                              boolean saveLog) {
        mCallback = callback;
        return 0;
    }

    public int setparamTts(String key, String value) {
        mParams.put(key, value);
        return 0;
    }

    /**
     * The value last set for key, or null.
     */
    public String getparamTts(String key) {
        return mParams.get(key);
    }

    /**
     * Reports TTS_EVENT_START, then TTS_EVENT_ERROR with ERROR_NO_VOICE_DATA, on the calling
     * thread; returns that code. Does nothing before tts_initialize or after release.
     */
    public int startTts(String priority, String taskId, String text) {
        INativeTtsCallback callback = mCallback;
        if (callback == null) {
            return ERROR_NO_VOICE_DATA;
        }
        callback.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_START, taskId, 0);
        mParams.put("error_msg", "no voice data: this stand-in engine cannot synthesize speech");
        callback.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_ERROR, taskId,
                ERROR_NO_VOICE_DATA);
        return ERROR_NO_VOICE_DATA;
    }

    public int release() {
        mCallback = null;
        mParams.clear();
        return 0;
    }
}
