/*
 * Process-wide singleton that owns one Volley RequestQueue, created on the first getInstance call.
 * Requests are enqueued through the package-private add.
 */
package app.network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.garsalio.mpay.library.util.Log;

public class VolleyQueue {

    private static VolleyQueue instance;

    private RequestQueue queue;

    private VolleyQueue(Context ctx) {
        initQueue(ctx);
    }

    private void initQueue(Context ctx) {
        Log.logDebugTagged("TLS","****************** REQUEST QUEUE ******************");
        Log.logDebugTagged("TLS","Using Network Security Configuration for pinning (Android 7.0+)");
        // Uses the application context, so the long-lived queue keeps no Activity alive.
        queue = Volley.newRequestQueue(ctx.getApplicationContext());
    }

    public static synchronized VolleyQueue getInstance(Context ctx) {
        // Only the first caller's context builds the queue; contexts passed on later calls are
        // ignored. The method is synchronized so concurrent first calls cannot create two queues.
        if (instance == null) {
            instance = new VolleyQueue(ctx);
        }
        return instance;
    }

    <T> void add(Request<T> req) {
        // Volley runs the request on its own threads and delivers the result through the request's
        // listeners.
        queue.add(req);
    }
}
