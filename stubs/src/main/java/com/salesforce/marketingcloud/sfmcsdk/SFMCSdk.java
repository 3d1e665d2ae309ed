package com.salesforce.marketingcloud.sfmcsdk;

import com.salesforce.marketingcloud.messages.push.PushMessageManager;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener;

/**
 * Stand-in for the Salesforce Marketing Cloud SDK (not served here): one SDK instance whose push
 * module keeps the push token and the Marketing Cloud pushes it is handed.
 */
public final class SFMCSdk {
    private static final SFMCSdk INSTANCE = new SFMCSdk();

    private final PushMessageManager pushMessageManager = new PushMessageManager();
    private final PushModuleInterface pushModule = () -> pushMessageManager;

    private SFMCSdk() {
    }

    /** Hands the SDK to the listener at once: this stand-in needs no configuration. */
    public static void requestSdk(SFMCSdkReadyListener listener) {
        listener.ready(INSTANCE);
    }

    /** Hands the push module to the listener. */
    public void mp(PushModuleReadyListener listener) {
        listener.ready(pushModule);
    }
}
