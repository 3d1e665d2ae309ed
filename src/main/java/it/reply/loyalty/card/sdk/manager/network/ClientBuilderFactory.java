/*
 * Hands out a new OkHttp client builder with one certificate pin, a SHA-256 public-key hash for a
 * single host; LoyaltyServerApi adds timeouts and builds its shared client from it.
 */
package it.reply.loyalty.card.sdk.manager.network;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

public class ClientBuilderFactory {

    /**
     * Each call makes a new builder, so callers can add settings without affecting one another.
     * Only the one listed host is pinned.
     */
    public static OkHttpClient.Builder getBuilder() {

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

        clientBuilder.certificatePinner(new CertificatePinner.Builder()
            .add("loyalty.example", "sha256/i7WTqTvh0OioIruIfFR4kMPnBqrS2rdiVPl/s2uC/CY=")
            .build());

        return clientBuilder;
    }
}
