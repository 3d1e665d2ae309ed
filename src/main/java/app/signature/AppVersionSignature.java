/*
 * Builds and caches, per package name, a cache key whose content is the app's version code, so a
 * new version yields a new key in a new process. getSignature looks up the static map; on a miss
 * it creates a key through fetchPackageInfo and versionString and stores it with putIfAbsent.
 */
package app.signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import com.bumptech.glide.load.Key;

/**
 * Provides a per-package signature derived from the app's version code.
 */
public final class AppVersionSignature {
    /**
     * Static, so one key per package lasts for the life of the process.
     */
    private static final ConcurrentMap<String, Key> signatureCache =
            new ConcurrentHashMap<>();

    private static PackageInfo fetchPackageInfo(@NonNull Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), /*flags=*/ 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
            // Returning null sends versionString to its random fallback.
            return null;
        }
    }

    // Falls back to a random id when the package info is unavailable.
    @NonNull
    private static String versionString(PackageInfo packageInfo) {
        // A random id gives each process a different key, so nothing stored under an earlier key
        // matches.
        return packageInfo != null
                ? String.valueOf(packageInfo.versionCode)
                : UUID.randomUUID().toString();
    }

    /**
     * Returns the cached signature for the app's package, creating it on first use.
     */
    @NonNull
    public static Key getSignature(@NonNull Context context) {
        String packageName = context.getPackageName();
        Key result = signatureCache.get(packageName);
        if (result == null) {
            result = createSignature(context);
            // Two threads can both miss and create keys. putIfAbsent keeps the first one stored,
            // and the other thread returns that one, so all callers share a single key.
            Key alreadySet = signatureCache.putIfAbsent(packageName, result);
            if (alreadySet != null) {
                result = alreadySet;
            }
        }
        return result;
    }

    @NonNull
    private static Key createSignature(@NonNull Context context) {
        PackageInfo packageInfo = fetchPackageInfo(context);
        String versionCode = versionString(packageInfo);
        return new ObjectKey(versionCode);
    }
}
