/*
 * Builds the GET URL for the loyalty reward catalog, adding a version query when one is set.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty;

import com.garsalio.mpay.library.network.GenericGetRequest;

import app.session.SessionManager;

public class GetLoyaltyRewardsCatalogRequest extends GenericGetRequest {

    private transient String version;

    @Override
    public String getRequestUrl() {
        // A null or empty version gives the bare catalog path; otherwise the value is inserted as
        // given, so version "3" yields reward/catalog?version=3.
        if (getVersion() != null && !getVersion().isEmpty()) {
            return SessionManager.getInstance().apiKey
                    + "crm/app/loyalty/v2024/reward/catalog?version={version}".replace("{version}", getVersion());
        } else {
            return SessionManager.getInstance().apiKey + "crm/app/loyalty/v2024/reward/catalog";
        }
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
