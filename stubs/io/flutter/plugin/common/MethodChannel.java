// Stand-in for the Flutter embedding's MethodChannel (not served by any registry). Calls go
// through the messenger by channel name and are delivered synchronously on the calling thread.
package io.flutter.plugin.common;

public class MethodChannel {
    private final BinaryMessenger mMessenger;
    private final String mName;

    public MethodChannel(BinaryMessenger messenger, String name) {
        mMessenger = messenger;
        mName = name;
    }

    /**
     * Receives the calls the Dart side sends on this channel; null removes the handler.
     */
    public void setMethodCallHandler(MethodCallHandler handler) {
        mMessenger.setMessageHandler(mName, handler);
    }

    /**
     * Calls the Dart side's handler on this channel; its answer goes to callback, which may be null.
     */
    public void invokeMethod(String method, Object arguments, Result callback) {
        mMessenger.send(mName, new MethodCall(method, arguments), callback);
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}
