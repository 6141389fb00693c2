/*
 * Delivers hand-built RemoteMessage bundles straight to onMessageReceived and reads the posted
 * notifications back from the shadowed NotificationManager. A message with a title and body posts
 * one auto-cancelling notification on fcm_default_channel. Tapping that notification reopens
 * MainActivity with the message's link extra. A data-only message posts nothing.
 */
package com.jalterex.sazae.ishq.urdu.novel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    /**
     * Builds and creates a new service for each delivery, then returns that service's notification
     * manager.
     */
    private static NotificationManager deliver(Bundle message) {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(message));
        return (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void messagePostsNotificationThatOpensItsLink() {
        Bundle message = new Bundle();
        message.putString("from", "sender");
        // The gcm.n. keys form the notification payload that RemoteMessage reads; the second test
        // leaves them out, and nothing is posted.
        message.putString("gcm.n.title", "New chapter");
        message.putString("gcm.n.body", "Chapter 12 is out");
        message.putString("link", "https://example.com/12");

        NotificationManager manager = deliver(message);

        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("fcm_default_channel", notification.getChannelId());
        assertEquals("New chapter", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Chapter 12 is out", notification.extras.getString(Notification.EXTRA_TEXT));
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("https://example.com/12", tap.getStringExtra("link"));

        // A second delivery with another link must give a tap intent that carries the new link,
        // not the first one.
        message.putString("link", "https://example.com/13");
        Notification next = shadowOf(deliver(message)).getAllNotifications().get(0);
        assertEquals("https://example.com/13", shadowOf(next.contentIntent).getSavedIntent().getStringExtra("link"));
    }

    @Test
    public void messageWithoutNotificationPostsNothing() {
        Bundle message = new Bundle();
        message.putString("link", "https://example.com/12");

        assertTrue(shadowOf(deliver(message)).getAllNotifications().isEmpty());
    }
}
