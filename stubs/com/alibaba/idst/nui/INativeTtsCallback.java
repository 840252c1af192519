// Stand-in for the Alibaba NUI speech SDK (com.alibaba.idst.nui, shipped only as a vendor AAR).
package com.alibaba.idst.nui;

public interface INativeTtsCallback {
    void onTtsEventCallback(TtsEvent event, String taskId, int retCode);

    void onTtsDataCallback(String info, int infoLen, byte[] data);

    void onTtsVolCallback(int vol);

    enum TtsEvent {
        TTS_EVENT_START, TTS_EVENT_END, TTS_EVENT_PAUSE, TTS_EVENT_RESUME, TTS_EVENT_ERROR
    }
}
