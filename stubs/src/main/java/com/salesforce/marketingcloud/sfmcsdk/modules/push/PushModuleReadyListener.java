package com.salesforce.marketingcloud.sfmcsdk.modules.push;

/** Stand-in for the Marketing Cloud SDK's callback that receives the push module. */
public interface PushModuleReadyListener {
    void ready(PushModuleInterface module);
}
