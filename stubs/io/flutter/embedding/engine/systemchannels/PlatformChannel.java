// Stand-in for the Flutter embedding's PlatformChannel (not served by any registry). The stand-in
// engine runs no Dart code, so no platform (SystemChrome) messages ever arrive on it.
package io.flutter.embedding.engine.systemchannels;

import io.flutter.embedding.engine.dart.DartExecutor;

public class PlatformChannel {
    public PlatformChannel(DartExecutor dartExecutor) {
    }
}
