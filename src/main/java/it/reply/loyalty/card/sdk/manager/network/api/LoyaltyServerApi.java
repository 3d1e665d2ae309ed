package it.reply.loyalty.card.sdk.manager.network.api;

import it.reply.loyalty.card.sdk.BuildConfig;
import it.reply.loyalty.card.sdk.manager.network.ClientBuilderFactory;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Support class for retrofit server singleton interface instance
 */
public class LoyaltyServerApi {
    /**
     * Example: 4 cores give a fixed pool of 5 threads.
     */
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    /**
     * Used as Retrofit's callback executor, so callbacks run on these pool threads and not on the
     * Android main thread. UI work must be posted back to the main thread.
     */
    public static final Executor THREAD_POOL_EXECUTOR = Executors.newFixedThreadPool(CORE_POOL_SIZE);
    
    private static LoyaltyServer loyaltyServer;
    private static OkHttpClient client;
    private static Retrofit retrofit;

    /**
     * Return a {@link OkHttpClient} singleton entity used to create {@link LoyaltyServer} instance
     *
     * @return a OkHttpClient entity with logging level NONE
     */
    public static OkHttpClient getClient() {
        // Built once on first use. Later calls return the same client, and its settings cannot
        // change afterwards.
        if (client == null) {

            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            // Level NONE logs nothing, even though the interceptor is still added to the chain.
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            OkHttpClient.Builder clientBuilder = ClientBuilderFactory.getBuilder();

            client = clientBuilder
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(httpLoggingInterceptor)
                .build();
        }
        return client;
    }

    /**
     * Singleton instance of retrofit api
     *
     * @return Loyalty service api for all network request
     */
    public static LoyaltyServer getLoyaltyServer() {
        // Created on first call from the shared Retrofit instance.
        if (loyaltyServer == null) {
            loyaltyServer = getRetrofit().create(LoyaltyServer.class);
        }
        return loyaltyServer;
    }

    /**
     * Retrofit instance used from client
     *
     * @return a singleton for entire application runtime
     */
    public static Retrofit getRetrofit() {
        // getClient() runs here, so asking for the server first also builds the pinned client.
        if (retrofit == null) {

            // Retrofit requires the base URL to end with "/". Relative paths such as
            // "services/MobileAPI/handleRequest" are appended after "LoyaltyMobileServer-sdk-Rs/".
            retrofit = new Retrofit
                .Builder()
                .client(getClient())
                .baseUrl(BuildConfig.BASE_URL)
                .callbackExecutor(THREAD_POOL_EXECUTOR)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        }

        return retrofit;
    }
}
