// Stand-in for gotev's Speech library (net.gotev:speech, not served by any registry).
package net.gotev.speech;

public interface TextToSpeechCallback {
    void onStart();

    void onCompleted();

    void onError();
}
