/*
 * Token-expired hook that holds everything needed to repeat one request. When ApiRequest reports
 * an expired token, it passes the captured request, listener, response class, URL, session
 * expiration and session to NetworkApiClient.retryAfterCheck.
 */
package app.network;

import app.session.SessionManager;

public final class TokenRetryAction implements ApiRequest.TokenExpiredListener {
	public final String url;

	public final int sessionExpiration;

	public final NetworkApiClient owner;
	public final SessionManager session;
	/**
	 * Raw types let one action serve requests of any response type.
	 */
	public final Class responseClass;
	public final ResponseListener listener;
	public final RestRequest request;

	public TokenRetryAction(NetworkApiClient networkApiClient, RestRequest restRequest, ResponseListener responseListener,
                     Class responseClassTemp, String str, int n, SessionManager sessionManager) {
		owner = networkApiClient;
		request = restRequest;
		listener = responseListener;
		responseClass = responseClassTemp;
		url = str;
		sessionExpiration = n;
		session = sessionManager;
	}

	@Override
	public final void onTokenExpired() {
		// Runs on whichever thread ApiRequest calls the listener from, which is Volley's network
		// dispatcher thread.
		NetworkApiClient.retryAfterCheck(owner, request, listener, responseClass, url, sessionExpiration, session);
	}
}
