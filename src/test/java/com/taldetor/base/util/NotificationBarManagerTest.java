/*
 * Drives the Flutter methods createNotifications, removeNotifications and loginOut through
 * AppHarness.call and checks the outcome in Robolectric's shadow NotificationManager. Creation
 * answers the new ids joined by commas, in the order of the input array. Tapping a banner sends
 * its content intent, which starts FrameFlutterActivity on the page its router names. Removal by
 * id, by empty string and at logout each answer "1".
 */
package com.taldetor.base.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.taldetor.AppHarness;
import com.taldetor.AppTestRunner;
import com.taldetor.flutter.FrameFlutterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * Flutter's createNotifications / removeNotifications: the banners, the page a tap opens, and
 * their removal one by one, all at once and at logout.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NotificationBarManagerTest {

    @Test
    public void bannersOpenTheirRouterWhenTappedAndAreRemovedByIdOrAll() throws Exception {
        Activity page = AppHarness.startOnAFlutterPage().get();
        ShadowNotificationManager bar = shadowOf(page.getSystemService(NotificationManager.class));

        // Only the first banner carries params.router; the second shows that a banner without one
        // is still posted.
        String[] ids = ((String) AppHarness.call("createNotifications", "["
                + "{\"title\":\"新订单\",\"content\":\"A1桌已下单\",\"params\":{\"router\":\"zshft://com.flutter?router=orderDetail&id=7\"}},"
                + "{\"title\":\"呼叫服务\",\"content\":\"A2桌呼叫服务员\"}]")).split(",");
        assertEquals(2, ids.length);
        Notification order = bar.getNotification(Integer.parseInt(ids[0]));
        assertEquals("新订单", order.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("A1桌已下单", order.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("呼叫服务", bar.getNotification(Integer.parseInt(ids[1])).extras.getString(Notification.EXTRA_TITLE));

        // Sending the content intent and idling the main looper lets the app start the page; the
        // router query's router value, orderDetail, becomes the url extra.
        order.contentIntent.send();
        AppHarness.idle();
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(FrameFlutterActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("orderDetail", opened.getStringExtra("url"));

        // Removing by one id leaves the other banner posted.
        assertEquals("1", AppHarness.call("removeNotifications", ids[0]));
        assertEquals(1, bar.size());
        // An empty id string removes every banner still shown.
        assertEquals("1", AppHarness.call("removeNotifications", ""));
        assertEquals(0, bar.size());

        // An empty array posts nothing and answers an empty string.
        assertEquals("", AppHarness.call("createNotifications", "[]"));
        AppHarness.call("createNotifications", "[{\"title\":\"新订单\",\"content\":\"A3桌已下单\"}]");
        // loginOut also clears the bar, so the banner just created is gone.
        assertEquals("1", AppHarness.call("loginOut", null));
        assertEquals(0, bar.size());
    }
}
