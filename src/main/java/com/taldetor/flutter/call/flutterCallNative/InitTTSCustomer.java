/*
 * Answers initTTS by initialising the voice manager held by the App singleton. The args are
 * ignored.
 */
package com.taldetor.flutter.call.flutterCallNative;

import com.taldetor.App;
import com.taldetor.anjiaFood.util.tts.util.AliTtsUtil;

import io.flutter.plugin.common.MethodChannel;

/**
 * 初始化语音播报
 * 方法名：initTTS
 * 参数名：无
 * 请求参数示例：无
 * 1
 */
public class InitTTSCustomer extends BaseCustomer {

    private final AliTtsUtil mAliTtsUtil;

    public InitTTSCustomer(AliTtsUtil aliTtsUtil) {
        super("initTTS");
        this.mAliTtsUtil = aliTtsUtil;
    }

    @Override
    public void operation(String args, MethodChannel.Result result) {
        App.getInstance().getVoiceManager().init();
        // The reply is always "1", so the outcome of init is not passed back.
        result.success("1");
    }
}
