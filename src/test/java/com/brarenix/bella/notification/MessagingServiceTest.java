/*
 * Feeds push messages to the app's messaging service as intents and inspects the posted
 * notifications through the shadow notification manager. A booking message must post on the
 * booking channel with a content intent to MainActivity that carries ActionNotification and the
 * booking id as an int. Launching MainActivity with that intent while logged in must then lead to
 * the booking detail screen with the same id. A news message posts on the news channel with a
 * plain MainActivity intent.
 */
package com.brarenix.bella.notification;

import static com.brarenix.bella.Start.until;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import com.brarenix.bella.main.view.MainActivity;
import com.brarenix.bella.notification.view.BeautyBellMessagingService;
import com.google.firebase.messaging.FirebaseMessagingService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job A7: a push message becomes a notification on its channel whose tap opens MainActivity with ActionNotification, which opens the booking detail. */
@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {
    @Test public void bookingMessagePostsOnTheBookingChannel() {
        Context app = RuntimeEnvironment.getApplication();
        // The message fields arrive as string extras, and the id string 42 must come back as the
        // int extra bundle.id with the value 42.
        Intent message = new Intent(FirebaseMessagingService.ACTION).setPackage(app.getPackageName())
                .putExtra("type", "booking").putExtra("id", "42").putExtra("title", "Booking confirmed").putExtra("body", "Wedding");
        // startCommand with flags 0 and start id 1 delivers the intent to the created service, and
        // idling runs any work the service posted.
        Robolectric.buildService(BeautyBellMessagingService.class, message).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("booking_channel", posted.getChannelId());
        assertEquals("Bookings", manager.getNotificationChannel("booking_channel").getName().toString());
        assertEquals("Booking confirmed", shadowOf(posted).getContentTitle().toString());
        // The first saved intent of the pending intent is the one that a tap on the notification
        // would send.
        Intent open = shadowOf(posted.contentIntent).getSavedIntents()[0];
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("ActionNotification", open.getAction());
        assertEquals(42, open.getIntExtra("bundle.id", 0));

        // Writing an authorization code and clearing first-install directly in shared preferences
        // makes MainActivity treat the user as logged in.
        app.getSharedPreferences("com.brarenix.bella.preferences", 0).edit() // logged in
                .putString("prefs.user.authorizationCode", "token").putBoolean("prefs.user.isFirstInstall", false).commit();
        shadowOf((android.app.Application) app).checkActivities(true); // as a device: an activity the manifest lacks can't start
        MainActivity main = Robolectric.buildActivity(MainActivity.class, open).setup().get();
        java.util.List<String> started = new java.util.ArrayList<>();
        until(() -> {
            for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; )
                if (i.getComponent() != null) started.add(i.getComponent().getClassName().replaceAll(".*\\.", "") + ":" + i.getIntExtra("bundle.id", 0));
            return started.contains("CommonBookingDetailActivity:42");
        });
    }

    /** A news message's id is no booking's: its tap only opens MainActivity. */
    @Test public void newsMessageOpensOnlyTheApp() {
        Context app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(BeautyBellMessagingService.class, new Intent(FirebaseMessagingService.ACTION).setPackage(app.getPackageName())
                .putExtra("type", "news").putExtra("id", "7").putExtra("title", "New look").putExtra("body", "Spring")).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();

        Notification posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("news_channel", posted.getChannelId());
        Intent open = shadowOf(posted.contentIntent).getSavedIntents()[0];
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        // With no action and no id extra, the tap opens MainActivity without pointing at any
        // booking.
        assertNull(open.getAction());
        assertFalse(open.hasExtra("bundle.id"));
    }
}
