/*
 * Re-runs the HCE alarm setup once the device has finished booting, because alarms registered with
 * the system are cleared on reboot.
 */
package it.reply.loyalty.card.sdk.manager.hce;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import it.reply.loyalty.card.sdk.manager.utility.CustomLogger;

public class DeviceBootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        CustomLogger.i("HCE_ALARM", "DeviceBootReceiver");

        // Any other broadcast delivered to this receiver is only logged.
        if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
            CustomLogger.i("HCE_ALARM", Intent.ACTION_BOOT_COMPLETED);

            // Set the alarm here.
            HceAlarmReceiver.initializeAlarm(context);
        }
    }
}
