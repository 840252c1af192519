// Stand-in for gotev's Speech library (net.gotev:speech, not served by any registry): the
// text-to-speech half only, handed on to android.speech.tts.TextToSpeech.
package net.gotev.speech;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class Speech {
    private static Speech sInstance;

    private final TextToSpeech mTextToSpeech;
    /**
     * Callbacks of the utterances still being spoken, by utterance id.
     */
    private final Map<String, TextToSpeechCallback> mCallbacks = new ConcurrentHashMap<>();

    private Speech(Context context, TextToSpeech.OnInitListener listener) {
        mTextToSpeech = new TextToSpeech(context.getApplicationContext(), listener);
        mTextToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                TextToSpeechCallback callback = mCallbacks.get(utteranceId);
                if (callback != null) callback.onStart();
            }

            @Override
            public void onDone(String utteranceId) {
                TextToSpeechCallback callback = mCallbacks.remove(utteranceId);
                if (callback != null) callback.onCompleted();
            }

            @Override
            public void onError(String utteranceId) {
                TextToSpeechCallback callback = mCallbacks.remove(utteranceId);
                if (callback != null) callback.onError();
            }
        });
    }

    /**
     * Starts the system TTS engine; listener hears when it is ready. callingPackage names the app
     * to the speech recognizer, which this stand-in leaves out. A second call before shutdown
     * keeps the first instance.
     */
    public static synchronized Speech init(Context context, String callingPackage,
                                           TextToSpeech.OnInitListener listener) {
        if (sInstance == null) {
            sInstance = new Speech(context, listener);
        }
        return sInstance;
    }

    public static synchronized Speech getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("Speech is not initialized, call init first");
        }
        return sInstance;
    }

    public void shutdown() {
        synchronized (Speech.class) {
            if (sInstance == this) {
                sInstance = null;
            }
        }
        mCallbacks.clear();
        mTextToSpeech.stop();
        mTextToSpeech.shutdown();
    }

    /**
     * Speaks message in place of anything still being spoken. The callback hears from the TTS
     * engine's thread.
     */
    public void say(String message, TextToSpeechCallback callback) {
        String utteranceId = UUID.randomUUID().toString();
        if (callback != null) {
            mCallbacks.put(utteranceId, callback);
        }
        if (mTextToSpeech.speak(message, TextToSpeech.QUEUE_FLUSH, null, utteranceId)
                == TextToSpeech.ERROR) {
            TextToSpeechCallback failed = mCallbacks.remove(utteranceId);
            if (failed != null) failed.onError();
        }
    }
}
