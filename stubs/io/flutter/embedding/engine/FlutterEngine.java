// Stand-in for the Flutter embedding's FlutterEngine (not served by any registry). It runs no Dart
// code: its DartExecutor only carries method-channel calls between native code and whatever plays
// the Dart side (a test or an example).
package io.flutter.embedding.engine;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {
    private final DartExecutor mDartExecutor = new DartExecutor();

    public DartExecutor getDartExecutor() {
        return mDartExecutor;
    }
}
