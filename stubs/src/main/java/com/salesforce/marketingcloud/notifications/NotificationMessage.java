package com.salesforce.marketingcloud.notifications;

/**
 * Stand-in for the Marketing Cloud SDK's notification message: the kinds of action a Marketing
 * Cloud notification opens.
 */
public final class NotificationMessage {
    private NotificationMessage() {
    }

    public enum Type {
        OPEN_DIRECT,
        CLOUD_PAGE,
        OTHER
    }
}
