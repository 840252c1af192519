// Stand-in for the Flutter embedding's BinaryMessenger (not served by any registry). The real one
// moves encoded bytes; this one moves MethodCall objects, since method channels are all the code uses.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /**
     * Hands a call to the handler the other side registered for the channel. With no handler
     * there, the callback gets notImplemented(). The callback may be null.
     */
    void send(String channel, MethodCall call, MethodChannel.Result callback);

    /**
     * Sets the handler for calls arriving on the channel; null removes it.
     */
    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);
}
