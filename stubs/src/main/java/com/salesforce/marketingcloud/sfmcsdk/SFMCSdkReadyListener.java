package com.salesforce.marketingcloud.sfmcsdk;

/** Stand-in for the Marketing Cloud SDK's callback that receives the SDK. */
public interface SFMCSdkReadyListener {
    void ready(SFMCSdk sdk);
}
