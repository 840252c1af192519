/*
 * Drives the Flutter method channel from the Dart side through AppHarness and checks how an action
 * name reaches its native handler. An unknown action ends in the channel's notImplemented answer,
 * and action names match in any letter case. A non-text argument still drives its handler, and a
 * null argument clears the stored app link.
 */
package com.taldetor.flutter.call;

import static com.taldetor.AppHarness.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.taldetor.App;
import com.taldetor.AppHarness;
import com.taldetor.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * How a Flutter call finds its handler: by action in any letter case, with its argument as text.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FlutterNativeCallerTest {

    @Test
    public void unknownActionIsNotImplementedAndKnownOnesMatchInAnyCase() {
        AppHarness.start();
        // One-element array so the anonymous Result can hand its outcome back; the assertion reads
        // it right after the call, so the answer must arrive before invokeFromDart returns.
        String[] answer = new String[1];
        // Goes through the raw channel with its own Result, so which of the three callbacks fired
        // is recorded, not just a value.
        AppHarness.dart().invokeFromDart(AppHarness.CHANNEL, new MethodCall("saveEverything", "{}"), new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                answer[0] = "success";
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                answer[0] = "error";
            }

            @Override
            public void notImplemented() {
                answer[0] = "notImplemented";
            }
        });
        assertEquals("notImplemented", answer[0]);

        // Set in upper case, read in lower case: the getter returning the same link shows both
        // spellings reached the same handlers.
        assertEquals("1", call("SETAPPLINK", "zshft://com.flutter?router=mainPage"));
        assertEquals("zshft://com.flutter?router=mainPage", call("getapplink", null));
    }

    @Test
    public void argumentReachesTheHandlerAsTextAndNoArgumentStaysNull() {
        App app = AppHarness.start();
        // Passes the Integer 1, not the text "1"; the guide flag turning true shows the handler
        // still read it.
        assertEquals("1", call("setHadGuide", 1));
        assertTrue(app.getSharedPreferencesUtils().hadGuide());

        call("setAppLink", "zshft://com.flutter?router=mainPage");
        // A null argument answers "1" and empties the link, so the next read gives "" rather than
        // the earlier link or the text "null".
        assertEquals("1", call("setAppLink", null));
        assertEquals("", call("getAppLink", null));
    }
}
