/*
 * Handles "smartVoicePlay". When either of the two text-to-speech engines reported a successful
 * init, the JSON array argument is parsed into TTS models, and the repository's last message-view
 * time is fetched asynchronously. Models pushed after that time are sorted by push time, oldest
 * first, and queued on the app's voice manager. The reply is "1" after queuing or "0" if the fetch
 * fails.
 */
package com.taldetor.flutter.call.flutterCallNative;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taldetor.App;
import com.taldetor.anjiaFood.ui.common.model.MessageVoicePlayTimeInfo;
import com.taldetor.anjiaFood.util.tts.model.TtsModel;
import com.taldetor.anjiaFood.util.tts.util.AliTtsUtil;
import com.taldetor.base.net.repository.CommonRepository;
import com.taldetor.base.reactivex.DefaultDisposableSingleObserver;
import com.taldetor.base.util.CollectionUtil;

import io.flutter.plugin.common.MethodChannel;

import java.util.Collections;
import java.util.List;

/**
 * 智能语音播放
 */
public class SmartVoicePlayCustomer extends BaseCustomer {

    private final AliTtsUtil mAliTtsUtil;
    private final CommonRepository mCommonRepository;

    public SmartVoicePlayCustomer(AliTtsUtil aliTtsUtil, CommonRepository commonRepository) {
        super("smartVoicePlay");
        mAliTtsUtil = aliTtsUtil;
        mCommonRepository = commonRepository;
    }


    @Override
    public void operation(String params, MethodChannel.Result result) {
        // With no initialized speech engine nothing could be spoken, so the call ends at once with
        // an empty reply.
        if (!(App.getInstance().isInitAliTtsSuccess() || App.getInstance().isInitSysTtsSuccess())){
            result.success("");
            return;
        }
        if (TextUtils.isEmpty(params)) {
            result.success("");
            return;
        }

        List<TtsModel> list = new Gson().fromJson(params, new TypeToken<List<TtsModel>>() {
        }.getType());
        if (!CollectionUtil.isNotEmpty(list)) {
            result.success("");
            return;
        }

        // The reply is sent from inside the subscription callbacks, so Flutter waits until the
        // view-time lookup finishes.
        mCommonRepository.getMessageVoicePlayTime().subscribe(new DefaultDisposableSingleObserver<MessageVoicePlayTimeInfo>() {
            @Override
            public void onSuccess(MessageVoicePlayTimeInfo messageVoicePlayTimeInfo) {
                super.onSuccess(messageVoicePlayTimeInfo);
                // The comparison is strictly greater, so a message whose push time equals the last
                // view time counts as already seen and is dropped.
                List<TtsModel> listB = CollectionUtil.filter(list, fitem -> {
                    long f_pushTime = fitem.getPushTime();
                    return f_pushTime > messageVoicePlayTimeInfo.getLastImViewTime();
                });
                //排序
                Collections.sort(listB, (o1, o2) -> Long.compare(o1.getPushTime(), o2.getPushTime()));
                // Sorting ascending queues older messages first; push times 30, 10, 20 are added
                // as 10, 20, 30.
                for (TtsModel ttsModel : listB) {
                    App.getInstance().getVoiceManager().addTtsModel(ttsModel);
                }
                result.success("1");
            }

            @Override
            public void onError(Throwable e) {
                result.success("0");
            }
        });
    }

}
