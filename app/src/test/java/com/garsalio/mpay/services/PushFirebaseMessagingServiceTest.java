/*
 * Feeds PushFirebaseMessagingService RemoteMessages built from plain string Bundles and inspects
 * what the shadow NotificationManager receives. setUp prepares secure storage, the session and an
 * empty process list before creating the service, so every test starts from that state. The tests
 * cover a data push with a JSON message, a push without one, and a news push for a signed-in user;
 * onlyNotification and tapIntent read the single posted notification and the intent behind its
 * tap.
 */
package com.garsalio.mpay.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.test.core.app.ApplicationProvider;

import app.session.SessionManager;

import com.garsalio.mpay.library.network.message.model.UserData;
import com.garsalio.mpay.library.network.message.model.UserStatus;
import com.garsalio.mpay.library.security.SecureStorageProvider;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/** Pushes delivered the way FCM delivers them: a RemoteMessage built from the message's Bundle. */
@RunWith(RobolectricTestRunner.class)
public class PushFirebaseMessagingServiceTest {

    /**
     * Class name that every tap intent is expected to target.
     */
    private static final String SPLASH = "com.garsalio.mpay.activity.SplashscreenActivity";

    private PushFirebaseMessagingService service;
    private NotificationManager notificationManager;

    @Before
    public void setUp() {
        Context context = ApplicationProvider.getApplicationContext();
        // Registered before SessionManager.init, so the provider exists when the session is
        // initialized.
        Robolectric.setupContentProvider(SecureStorageProvider.class);
        SessionManager.getInstance().init(context, 0, "http://localhost:1/", null, false, null, null, null, false, false);
        // The app is not on screen: no foreground process lists it.
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.emptyList());
        // The service is created only after the session and process list are in place.
        service = Robolectric.setupService(PushFirebaseMessagingService.class);
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Takes alternating keys and values; an odd count throws ArrayIndexOutOfBoundsException on the
     * last key.
     */
    private static RemoteMessage push(String... keyValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < keyValues.length; i += 2) {
            bundle.putString(keyValues[i], keyValues[i + 1]);
        }
        // Built directly from the Bundle, the form in which FCM data reaches the service.
        return new RemoteMessage(bundle);
    }

    private Notification onlyNotification() {
        List<Notification> posted = shadowOf(notificationManager).getAllNotifications();
        // Fails unless exactly one notification was posted.
        assertEquals(1, posted.size());
        return posted.get(0);
    }

    private static Intent tapIntent(Notification notification) {
        // The shadow keeps the intent wrapped in the content PendingIntent, so the test can read
        // where a tap leads.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void dataPushShowsANotificationThatOpensTheSplash() {
        // Title and text come from the notification object nested in the JSON string under
        // message; APP_SECTION is sent alongside.
        service.onMessageReceived(push(
                "message", "{\"notification\":{\"id\":0,\"title\":\"Sconto carburante\",\"text\":\"Solo oggi\"}}",
                "APP_SECTION", "LOYALTY"));

        Notification notification = onlyNotification();
        assertEquals("Sconto carburante", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Solo oggi", notification.extras.getString(Notification.EXTRA_TEXT));
        // The notification must be posted on this channel, and the channel must exist with high
        // importance.
        assertEquals("enistation-notification", notification.getChannelId());
        assertEquals(SPLASH, tapIntent(notification).getComponent().getClassName());
        assertEquals(NotificationManager.IMPORTANCE_HIGH,
                notificationManager.getNotificationChannel("enistation-notification").getImportance());
    }

    @Test
    public void pushWithoutAMessageIsDropped() {
        // Without a message key, no notification is posted.
        service.onMessageReceived(push("title", "no message key"));
        assertTrue(shadowOf(notificationManager).getAllNotifications().isEmpty());
    }

    @Test
    public void newsPushForARegisteredUserOpensTheNewsThroughTheSplash() {
        // The user is signed in with status 2 and completed registration before the push arrives.
        UserStatus status = new UserStatus();
        status.setStatus(2);
        status.setRegistrationCompleted(true);
        UserData user = new UserData();
        user.setUserStatus(status);
        SessionManager.getInstance().setCredentials("mario.rossi@example.com", "hash");
        SessionManager.getInstance().setUserSession(user, "ticket", "loyalty");

        // The gcm.n.* keys carry the notification payload in FCM's Bundle form, next to the
        // news_id data key.
        service.onMessageReceived(push(
                "news_id", "agi:sur:42",
                "notification", "{\"title\":\"Nuovo articolo\"}",
                "gcm.n.e", "1",
                "gcm.n.title", "Agi News",
                "gcm.n.body", "Leggi l'articolo"));

        Notification notification = onlyNotification();
        // The text shown is the gcm.n.body value, not the title from the notification JSON.
        assertEquals("Leggi l'articolo", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent tap = tapIntent(notification);
        assertEquals(SPLASH, tap.getComponent().getClassName());
        // The news_id value is carried onto the tap intent unchanged.
        assertEquals("agi:sur:42", tap.getStringExtra("news_id"));
    }
}
