package notifications;

import android.app.NotificationChannel;

/**
 * Creates the notification channels the app posts to (API 26 and up).
 */
public final class NotificationChannelFactory {
    private NotificationChannelFactory() {
    }

    public static NotificationChannel createChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
