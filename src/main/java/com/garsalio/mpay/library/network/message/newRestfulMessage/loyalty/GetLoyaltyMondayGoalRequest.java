/*
 * Builds the GET URL for the loyalty goal endpoint, adding a selection query only when one is set.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty;

import com.garsalio.mpay.library.network.GenericGetRequest;

import app.session.SessionManager;

public class GetLoyaltyMondayGoalRequest extends GenericGetRequest {

    private String selection;

    @Override
    public String getRequestUrl() {
        // A null or empty selection gives the bare goal path; otherwise the value goes in as
        // given, so "a" yields goal?selection=a.
        if (selection != null && !selection.isEmpty()) {
            return SessionManager.getInstance().apiKey
                    + "crm/app/loyalty/v2024/goal?selection={selection}".replace("{selection}", selection);
        } else {
            return SessionManager.getInstance().apiKey + "crm/app/loyalty/v2024/goal";
        }
    }

    public String getSelection() {
        return selection;
    }

    public void setSelection(String selection) {
        this.selection = selection;
    }
}
