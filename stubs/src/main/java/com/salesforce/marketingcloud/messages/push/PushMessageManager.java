package com.salesforce.marketingcloud.messages.push;

import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Marketing Cloud SDK's push message manager (not served here): it keeps the
 * push token it is given and the Marketing Cloud pushes it handles. A push is the Marketing
 * Cloud's when its data carries "_sid" = "SFMC".
 */
public class PushMessageManager {
    private String pushToken;
    private final List<Map<String, String>> handledMessages = Collections.synchronizedList(new ArrayList<>());

    public static boolean isMarketingCloudPush(RemoteMessage message) {
        return message != null && "SFMC".equals(message.getData().get("_sid"));
    }

    /** Keeps a Marketing Cloud push; any other message is refused with false. */
    public boolean handleMessage(RemoteMessage message) {
        if (!isMarketingCloudPush(message)) {
            return false;
        }
        handledMessages.add(message.getData());
        return true;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public String getPushToken() {
        return pushToken;
    }
}
