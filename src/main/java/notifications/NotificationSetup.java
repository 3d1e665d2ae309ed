package notifications;

/**
 * Marks the app's notification setup as done before a channel is created; repeated calls change
 * nothing.
 */
public final class NotificationSetup {
    private static volatile boolean initialized;

    private NotificationSetup() {
    }

    public static void initialize() {
        initialized = true;
    }
}
