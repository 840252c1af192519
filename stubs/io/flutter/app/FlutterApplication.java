// Stand-in for the Flutter embedding's FlutterApplication (the embedding is not served by any
// registry). The stand-in engine needs no loader, so this is a plain Application.
package io.flutter.app;

import android.app.Application;

public class FlutterApplication extends Application {
}
