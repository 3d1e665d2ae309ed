/*
 * Receives Firebase push messages and turns them into system notifications. onMessageReceived
 * routes each message down one of three paths. Marketing Cloud pushes for registered users go to
 * the Salesforce SDK. Messages carrying a news_id become news notifications. Messages with a JSON
 * message field become general notifications. For the last two paths, isAppInBackground decides
 * whether a broadcast is also sent and whether a tap uses that broadcast intent or opens the
 * splash screen. showAgiNotification and showNotification share one channel id and the same build,
 * channel-creation and post steps. New tokens are saved in SessionManager and forwarded to the
 * Marketing Cloud push manager.
 */
package com.garsalio.mpay.services;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import app.session.SessionManager;
import app.session2.AppSession;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.SplashscreenActivity;
import com.garsalio.mpay.library.network.message.model.AgiNotificationData;
import com.garsalio.mpay.library.network.message.model.AgiPushNotification;
import com.garsalio.mpay.library.network.message.model.PushNotification;
import com.garsalio.mpay.library.util.Log;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.salesforce.marketingcloud.messages.push.PushMessageManager;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface;

import format.GsonProvider;

import notifications.NotificationChannelFactory;
import notifications.NotificationSetup;

import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

public class PushFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Scans the running processes for one with foreground importance whose package list contains
     * this app's package, and returns false on the first match. Every other outcome returns true,
     * including no match or an exception thrown during the scan, so errors count as background.
     */
    public boolean isAppInBackground() {
        try {
            ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (String activeProcess : processInfo.pkgList) {
                        if (activeProcess.equals(getPackageName())) {
                            return false;
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.logException(e);
            e.printStackTrace();
        }

        return true;
    }

    /**
     * A null notificationIntent makes a tap open SplashscreenActivity with the news id, which the
     * splash routes to the news. Otherwise the given intent is used as the tap action.
     */
    public void showAgiNotification(AgiPushNotification notification, Intent notificationIntent) {
        Intent notificationClickIntent;
        if (notificationIntent == null) {
            notificationClickIntent = new Intent(this, SplashscreenActivity.class); // Target activity
            notificationClickIntent.putExtra("news_id", notification.getNews_id());
        } else
            notificationClickIntent = notificationIntent;

        Log.logDebug("SHOW NOTIFICATION");

        // One random int serves as both the PendingIntent request code and the notification id.
        // Each call therefore posts its own entry with its own PendingIntent instead of replacing
        // an earlier one, unless nextInt happens to repeat a value.
        Random rand = new Random();
        int notifyId = rand.nextInt();
        // FLAG_IMMUTABLE fixes the wrapped intent and its extras so they cannot be changed later;
        // Android 12 and later require a mutability flag on every PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notifyId, notificationClickIntent, PendingIntent.FLAG_IMMUTABLE); // Opens the target activity when the notification is clicked
        // Must equal the id of the channel created below. On Android O and later, a notification
        // posted to a channel that does not exist is not shown.
        final String CHANNEL_ID = "enistation-notification";
        // The title is the fixed news string resource, while the pushed title appears as the
        // ticker and the expanded big text. The content text comes from the notification's content
        // field, which stays unset when the message had no notification payload.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setTicker(notification.getNotification().getTitle()).setSmallIcon(R.drawable.notification_icon)
                .setContentTitle(getString(R.string.menu_agi_news))
                .setContentText(notification.getContent())
                .setContentIntent(pendingIntent).setDefaults(NotificationCompat.DEFAULT_ALL)
                .setChannelId(CHANNEL_ID)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(notification.getNotification().getTitle()))
                .setAutoCancel(true);

        Notification generatedNotification = builder.build();
        int importance = NotificationManager.IMPORTANCE_HIGH;

        NotificationManager mNotificationManager;
        mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        // Runs on every call, with NotificationSetup.initialize before
        // NotificationChannelFactory.createChannel. Creating a channel whose id already exists
        // updates it rather than adding a duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && mNotificationManager != null) {
            NotificationSetup.initialize();
            android.app.NotificationChannel notificationChannel = NotificationChannelFactory.createChannel(
                    CHANNEL_ID,
                    getString(it.evroza.xpay.R.string.app_name),
                    importance);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }

        // Without a NotificationManager nothing is posted and no error is raised.
        if (mNotificationManager != null) {
            mNotificationManager.notify(notifyId, generatedNotification);
            Log.logDebug("NOTIFY");
        }
    }

    /**
     * Follows the same flow as showAgiNotification, with three differences. The pushed title and
     * text fill the notification. A null intent opens the splash screen with no extras. When an
     * image URL is set, a big-picture style can replace the big-text style.
     */
    public void showNotification(PushNotification notification, Intent notificationIntent) {

        Intent notificationClickIntent;
        if (notificationIntent == null)
            notificationClickIntent = new Intent(this, SplashscreenActivity.class); // Target activity
        else
            notificationClickIntent = notificationIntent;

        Log.logDebug("SHOW NOTIFICATION");

        Random rand = new Random();
        int notifyId = rand.nextInt();
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notifyId, notificationClickIntent, PendingIntent.FLAG_IMMUTABLE); // Opens the target activity when the notification is clicked
        final String CHANNEL_ID = "enistation-notification";
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setTicker(notification.getTitle()).setSmallIcon(R.drawable.notification_icon)
                .setContentTitle(notification.getTitle())
                .setContentText(notification.getText())
                .setContentIntent(pendingIntent).setDefaults(NotificationCompat.DEFAULT_ALL)
                .setChannelId(CHANNEL_ID)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(notification.getText()))
                .setAutoCancel(true);

        // get() blocks the calling thread until Glide finishes or fails the download. A failed
        // load arrives as an ExecutionException and is only printed.
        if(notification.getImageUrl()!=null){
            Bitmap image=null;
            try {
                image=com.bumptech.glide.Glide.with(this)
                        .asBitmap()
                        .load(notification.getImageUrl())
                        .submit()
                        .get();
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
            }

            // A failed load leaves image null, so the big-text style set above is kept. On success
            // the text moves into the summary line, because BigPictureStyle replaces BigTextStyle
            // on the builder.
            if(image!=null) {
                NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                bigPictureStyle.bigPicture(image);
                bigPictureStyle.setSummaryText(notification.getText());
                builder.setStyle(bigPictureStyle);
            }
        }


        Notification generatedNotification = builder.build();
        int importance = NotificationManager.IMPORTANCE_HIGH;

        NotificationManager mNotificationManager;
        mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && mNotificationManager != null) {
            NotificationSetup.initialize();
            android.app.NotificationChannel notificationChannel = NotificationChannelFactory.createChannel(
                    CHANNEL_ID,
                    getString(it.evroza.xpay.R.string.app_name),
                    importance);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }

        if (mNotificationManager != null) {
            mNotificationManager.notify(notifyId, generatedNotification);
            Log.logDebug("NOTIFY");
        }
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        // Marketing Cloud pushes go to the SDK only for registered users. For an unregistered
        // user, such a push falls through to the news_id and message checks below.
        if(PushMessageManager.isMarketingCloudPush(remoteMessage) && SessionManager.getInstance().isRegistered()) {
            Log.logDebug("CRM PUSH: Received a MarketingCloudPush");
            Log.logDebug("CRM PUSH: Received message: " + GsonProvider.createGson().toJson(remoteMessage.getData()));
            // The SDK instance arrives through requestSdk's callback, and its push manager handles
            // the message itself, so none of this class's notification code runs for it.
            SFMCSdk.requestSdk(sdk -> sdk.mp((PushModuleInterface pushModuleInterface) -> pushModuleInterface.getPushMessageManager().handleMessage(remoteMessage)));
        } else if(remoteMessage.getData().get("news_id") != null) {
            // Any exception in this branch is caught and printed, and then no notification is
            // shown.
            try {
                AgiPushNotification notification = new AgiPushNotification();
                // The notification entry is itself a JSON string, so it is parsed separately into
                // AgiNotificationData.
                notification.setNotification(GsonProvider.createGson().fromJson((String) remoteMessage.getData().get("notification"), AgiNotificationData.class));
                notification.setNews_id((String) remoteMessage.getData().get("news_id"));
                // Title and content are filled only when getNotification() is non-null; otherwise they stay
                // unset.
                if (remoteMessage.getNotification() != null) {
                    notification.setTitle(remoteMessage.getNotification().getTitle());
                    notification.setContent(remoteMessage.getNotification().getBody());
                }

                // Serialized to JSON so the whole object travels as a single string extra.
                String serializedNotification = GsonProvider.createGson().toJson(notification);
                final String broadactionAction = "com.garsalio.enjoy.AGI_PUSH_RECEIVED_ACTIVITY_ACTION";
                Intent intent = new Intent(broadactionAction);
                intent.putExtra("com.garsalio.mpay.agi_push_content", serializedNotification);
                boolean appInBackground = isAppInBackground();
                Log.logDebug("APP IN BACKGROUND:" + appInBackground);
                // Here registration is checked only after parsing; an unregistered user gets
                // neither a broadcast nor a notification.
                if (SessionManager.getInstance().isRegistered()) {
                    // In the foreground, the broadcast is sent and the same intent becomes the tap
                    // action. In the background, the tap opens the splash screen carrying the news
                    // id instead.
                    if (!appInBackground) {
                        sendBroadcast(intent);
                        showAgiNotification(notification, intent);
                    } else {
                        showAgiNotification(notification, null);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                Gson gson = new Gson();
                // Data without a message key is logged and ignored.
                if (!remoteMessage.getData().containsKey("message")) {
                    Log.logDebug("RECEIVED INVALID NOTIFICATION");
                    return;
                }

                String messageJson = remoteMessage.getData().get("message");
                // A null value is replaced before parsing. JSONObject then fails on the empty text
                // with a JSONException, which the catch below handles, so nothing is shown.
                if (messageJson == null)
                    messageJson = "";
                JSONObject json = new JSONObject(messageJson);
                // JSON without a notification object produces no broadcast and no notification.
                if (json.has("notification")) {
                    // The nested object is turned back into text with toString and mapped by Gson
                    // onto PushNotification.
                    PushNotification notification = gson.fromJson(json.get("notification")
                                    .toString(),
                            PushNotification.class);

                    final String broadactionAction = "com.garsalio.mpay.PUSH_RECEIVED_ACTIVITY_ACTION";
                    Intent intent;
                    // Only a notification flagged to show a dialog, with a non-zero id, is queued
                    // in AppSession as pending and given the in-app broadcast action. Any other
                    // notification gets an intent for the splash screen.
                    if (notification != null &&
                            notification.isShowDialog() &&
                            notification.getId() != 0) {
                        AppSession.getInstance().addPendingNotification(notification);
                        intent = new Intent(broadactionAction);
                    } else {
                        intent = new Intent(getApplicationContext(), SplashscreenActivity.class);
                    }

                    // PushNotification goes in as an extra, which putExtra accepts only if the
                    // type is Parcelable or Serializable.
                    intent.putExtra("com.garsalio.mpay.push_content", notification);
                    boolean appInBackground = isAppInBackground();

                    Log.logDebug("APP IN BACKGROUND:" + appInBackground);
                    Log.logDebug("APP SESSION - username:" + SessionManager.getInstance().getUsername());
                    Log.logDebug("APP SESSION - Pending notification:" + notification.getId());

                    // An optional APP_SECTION value is copied unchanged onto the intent.
                    if (remoteMessage.getData().containsKey("APP_SECTION")) {
                        intent.putExtra("APP_SECTION", remoteMessage.getData().get("APP_SECTION"));
                    }

                    // The image URL is set on the notification object before showNotification
                    // reads it to choose the big-picture style.
                    if (remoteMessage.getData().containsKey("image")) {
                        notification.setImageUrl(remoteMessage.getData().get("image"));
                    }

                    // In the foreground, the broadcast is sent and that intent becomes the tap
                    // action. In the background, the tap opens the splash screen with none of the
                    // extras added above.
                    if (!appInBackground) {
                        sendBroadcast(intent);
                        showNotification(notification, intent);
                    } else {
                        showNotification(notification, null);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Saves the token in SessionManager, then hands it to the Marketing Cloud push manager inside
     * requestSdk's callback, and finally calls the base implementation.
     */
    @Override
    public void onNewToken(@NonNull String s) {
        SessionManager.getInstance().setPushToken(s);
        Log.logDebug("PUSH token: " + s);

        SFMCSdk.requestSdk(sdk -> sdk.mp((PushModuleInterface pushModuleInterface) -> pushModuleInterface.getPushMessageManager().setPushToken(s)));

        super.onNewToken(s);
    }
}
