// Stand-in for the Flutter embedding's DartExecutor (not served by any registry). No Dart code
// runs: a test or an example plays the Dart side through setDartMethodCallHandler and
// invokeFromDart. Every call is delivered synchronously on the calling thread.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DartExecutor implements BinaryMessenger {
    /**
     * Answers calls whose caller passed no callback.
     */
    private static final MethodChannel.Result NO_REPLY = new MethodChannel.Result() {
        @Override
        public void success(Object result) {
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
        }

        @Override
        public void notImplemented() {
        }
    };

    private final Map<String, MethodChannel.MethodCallHandler> mNativeHandlers = new ConcurrentHashMap<>();
    private final Map<String, MethodChannel.MethodCallHandler> mDartHandlers = new ConcurrentHashMap<>();

    /**
     * Native to Dart: reaches the handler set with setDartMethodCallHandler.
     */
    @Override
    public void send(String channel, MethodCall call, MethodChannel.Result callback) {
        deliver(mDartHandlers.get(channel), call, callback);
    }

    @Override
    public void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
        put(mNativeHandlers, channel, handler);
    }

    /**
     * Dart side: sets the handler that answers native calls on the channel; null removes it.
     */
    public void setDartMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        put(mDartHandlers, channel, handler);
    }

    /**
     * Dart side: sends a call to the native handler on the channel. Its answer goes to callback,
     * which may be null; with no native handler the callback gets notImplemented().
     */
    public void invokeFromDart(String channel, MethodCall call, MethodChannel.Result callback) {
        deliver(mNativeHandlers.get(channel), call, callback);
    }

    private static void put(Map<String, MethodChannel.MethodCallHandler> handlers, String channel,
                            MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    private static void deliver(MethodChannel.MethodCallHandler handler, MethodCall call,
                                MethodChannel.Result callback) {
        MethodChannel.Result result = callback == null ? NO_REPLY : callback;
        if (handler == null) {
            result.notImplemented();
        } else {
            handler.onMethodCall(call, result);
        }
    }
}
