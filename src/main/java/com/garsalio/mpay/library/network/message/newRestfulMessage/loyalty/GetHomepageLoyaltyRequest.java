/*
 * Builds the GET URL for the loyalty homepage by appending a fixed path to SessionManager's apiKey
 * value; setting light adds light=true.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty;

import com.garsalio.mpay.library.network.GenericGetRequest;

import app.session.SessionManager;

public class GetHomepageLoyaltyRequest extends GenericGetRequest {

    /**
     * The transient modifier keeps this out of default serialization; it defaults to false, which
     * gives the full homepage URL.
     */
    private transient boolean light;

    @Override
    public String getRequestUrl() {
        if (isLight()) {
            return SessionManager.getInstance().apiKey + "crm/app/loyalty/v2024/homepage?light=true";
        } else {
            return SessionManager.getInstance().apiKey + "crm/app/loyalty/v2024/homepage";
        }
    }

    public boolean isLight() {
        return light;
    }

    public void setLight(boolean light) {
        this.light = light;
    }
}
