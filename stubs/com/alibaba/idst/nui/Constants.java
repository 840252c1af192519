// Stand-in for the Alibaba NUI speech SDK (com.alibaba.idst.nui, shipped only as a vendor AAR).
package com.alibaba.idst.nui;

public class Constants {
    public enum ModeType {
        MODE_TTS
    }

    public enum LogLevel {
        LOG_LEVEL_VERBOSE
    }
}
