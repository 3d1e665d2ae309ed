/*
 * Keeps the persisted dPan stream fresh by regenerating it on a repeating alarm. initializeAlarm
 * checks the stored NFC configuration. With a prefix, a seed and a positive range, it generates a
 * stream at once and schedules the alarm. Otherwise it deletes the stored stream, invalidates the
 * cached one and cancels the alarm. Each firing of the alarm broadcasts back to onReceive, which
 * regenerates and stores the stream.
 */
package it.reply.loyalty.card.sdk.manager.hce;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;

import it.reply.loyalty.card.sdk.manager.storage.LoyaltyDataManager;
import it.reply.loyalty.card.sdk.manager.storage.model.HceStreamData;
import it.reply.loyalty.card.sdk.manager.storage.model.NfcData;
import it.reply.loyalty.card.sdk.manager.utility.CustomLogger;

public class HceAlarmReceiver extends BroadcastReceiver {

    /**
     * After this runs, both the DinamicPanManager copy and the persisted copy hold the newly
     * generated stream.
     */
    private static void generateStream() {
        HceStreamData streamData = DinamicPanManager.getInstance().generateStreamData();
        LoyaltyDataManager.getInstance().storeHceStream(streamData);
    }

    public static void initializeAlarm(Context context) {
        try {
            CustomLogger.i("HCE_ALARM", "initializeAlarm");

            NfcData nfcData = NfcDataFactory.getInstance();
            if (!TextUtils.isEmpty(nfcData.getPrefixCode()) &&
                    !TextUtils.isEmpty(nfcData.getSeed()) &&
                    nfcData.getRange() > 0 ) {
                generateStream();
                startAlarm(context, nfcData.getRange());
            } else {
                LoyaltyDataManager.getInstance().deleteHceStream();
                DinamicPanManager.getInstance().invalidateStream();
                stopAlarm(context);
            }
        } catch (Exception e) {}
    }

    private static void startAlarm(Context context, double interval) {
        CustomLogger.i("HCE_ALARM", "startAlarm");
        Intent alarmIntent = new Intent(context, HceAlarmReceiver.class);
        PendingIntent pending = PendingIntent.getBroadcast(context, 1234567, alarmIntent, 0);
        AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // This uses the same halving as the stream lifetime. A range of 120 fires first 60000 ms
        // from now and then every 60000 ms, counted on the elapsed-realtime clock.
        long rangeInMillis = (long)(interval/2) * 1000;
        alarm.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + rangeInMillis,
                rangeInMillis,
                pending);
    }

    private static void stopAlarm(Context context) {
        CustomLogger.i("HCE_ALARM", "stopAlarm");
        Intent alarmIntent = new Intent(context, HceAlarmReceiver.class);
        // The PendingIntent must match the one built in startAlarm (same target, request code and
        // flags), or cancel will not find the scheduled alarm.
        PendingIntent pending = PendingIntent.getBroadcast(context, 1234567, alarmIntent, 0);
        AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarm.cancel(pending);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        CustomLogger.i("HCE_ALARM", "onReceive");
        try {
            generateStream();
        } catch (Exception e) {
            CustomLogger.e("HCE_ALARM", "exception in generateStream");
        }
    }
}
