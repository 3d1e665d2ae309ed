package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericGetRequest;

import app.session.SessionManager;

/**
* Summary: Request for checking the user upgrade.
* <p>
* Description: Request for checking the user upgrade, optionally with a source.
*/
public class GetCheckUserUpgradeCe extends GenericGetRequest {

    // ==========================================
    // Private members
    // ==========================================
    private transient String source;

	// ==========================================
	// Protected Methods: Overriding GenericGetRequest
	// ==========================================
	@Override
	public String getRequestUrl() {
		String url = SessionManager.getInstance().apiKey + "cu/app/user/upgrade";
        // source is optional: null and empty both mean no query string. It is appended unencoded,
        // e.g. source "abc" gives .../cu/app/user/upgrade?source=abc, so characters like & or #
        // would change the query.
        if ((source != null) && !source.isEmpty())
            url += "?source=" + source;
		return url;
	}

	// ==========================================
    // Public Methods: Setter/Getter
    // ==========================================
    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

}
