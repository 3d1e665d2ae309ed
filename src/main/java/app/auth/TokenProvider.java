/*
 * Contract for fetching an auth token asynchronously, optionally forcing a refresh.
 */
package app.auth;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

import app.tokens.AuthToken;

public interface TokenProvider {
    @NonNull
    Task<AuthToken> fetchToken(boolean forceRefresh);
}
