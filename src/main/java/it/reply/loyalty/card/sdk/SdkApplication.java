/*
 * Application subclass that, when the process starts, gives the SDK instance returned by the
 * Factory this Application as its context and then sets up the HCE alarm. getAppContext reads that
 * context back through the same Factory.
 */
package it.reply.loyalty.card.sdk;

import android.app.Application;
import android.content.Context;

import it.reply.loyalty.card.sdk.manager.hce.HceAlarmReceiver;

public class SdkApplication extends Application {

    public static Context getAppContext() {
        return LoyaltySdkInterface.Factory.getInstance().getAppContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LoyaltySdkInterface.Factory.getInstance().setContext(this);
        HceAlarmReceiver.initializeAlarm(SdkApplication.this);
    }
}
