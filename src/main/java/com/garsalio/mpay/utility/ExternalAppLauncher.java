/*
 * Opens other installed apps or a map location, or sends the user to an app's store listing,
 * through the given Context's PackageManager and startActivity. The app and map methods act only
 * when Google Play services report success; otherwise they silently do nothing. The per-app
 * methods try the package's launch intent first and fall back to openPlayStore when it is missing.
 * openPlayStore is not gated: it prefers the Play Store app's own activity and otherwise hands an
 * https listing URL to whatever handles it.
 */
package com.garsalio.mpay.utility;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.garsalio.mpay.library.util.Log;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.List;

public class ExternalAppLauncher extends AppUtils {

    /**
     * Any result other than ConnectionResult.SUCCESS counts as unavailable, including services
     * that are present but outdated or disabled.
     */
    public static boolean isGmsAvailable(Context context) {
        boolean available = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
        Log.logDebug("isGmsAvailable: " + available);
        if (available) {
            return true;
        }

        return false;
    }

    public static void openDeliveroo(Context context) {
        if (isGmsAvailable(context)) {
            // A null launch intent means the package isn't installed or has no launcher activity,
            // and that case triggers the store fallback with the same package name.
            Intent LaunchIntent = context.getPackageManager().getLaunchIntentForPackage("com.deliveroo.orderapp");
            if (LaunchIntent != null) {
                context.startActivity(LaunchIntent);
            } else {
                openPlayStore(context, "com.deliveroo.orderapp");
            }
        }
    }

    public static void openEniEnjoy(Context context) {
        if (isGmsAvailable(context)) {
            Intent LaunchIntent = context.getPackageManager().getLaunchIntentForPackage("com.garsalio.enjoy");
            if (LaunchIntent != null) {
                context.startActivity(LaunchIntent);
            } else {
                openPlayStore(context, "com.garsalio.enjoy");
            }
        }
    }

    public static void openGlovo(Context context) {
        if (isGmsAvailable(context)) {
            Intent LaunchIntent = context.getPackageManager().getLaunchIntentForPackage("com.glovo");
            if (LaunchIntent != null) {
                context.startActivity(LaunchIntent);
            } else {
                openPlayStore(context, "com.glovo");
            }
        }
    }

    public static void openJustEat(Context context) {
        if (isGmsAvailable(context)) {
            Intent LaunchIntent = context.getPackageManager().getLaunchIntentForPackage("com.justeat.app.it");
            if (LaunchIntent != null) {
                context.startActivity(LaunchIntent);
            } else {
                openPlayStore(context, "com.justeat.app.it");
            }
        }
    }

    public static void openMapLocation(Context context, String label, double latitude, double longitude) {
        if (isGmsAvailable(context)) {

            // Puts the coordinates both in the geo authority and in the query so the map drops a
            // pin captioned with label. For example, 45.0, 9.1 and "Shop" give
            // geo:45.0,9.1?q=45.0,9.1(Shop).
            Uri gmmIntentUri = Uri.parse(
                    "geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude + "(" + label + ")"
            );
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            // resolveActivity returns null when no installed app handles geo URIs, and in that
            // case the call is skipped instead of failing with ActivityNotFoundException.
            if (mapIntent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(mapIntent);
            }
        }
    }

    public static void openEnigaseLuce(Context context) {
        if (isGmsAvailable(context)) {
            Intent LaunchIntent = context.getPackageManager().getLaunchIntentForPackage("com.garsalio.enigaseluce");
            if (LaunchIntent != null) {
                context.startActivity(LaunchIntent);
            } else {
                openPlayStore(context, "com.garsalio.enigaseluce");
            }
        }
    }

    public static void openPosteItaliane(Context context) {
        if (isGmsAvailable(context)) {
            // Unlike the other app methods, this one goes straight to the store listing without
            // checking whether the app is installed.
            openPlayStore(context, "com.posteitaliane.spim");
        }
    }

    public static void openPlayStore(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                + packageName));
        // Lists every activity able to handle the market URI so the Play Store's own activity can
        // be targeted explicitly, rather than another store or a chooser.
        List<ResolveInfo> availableApps = context.getPackageManager().queryIntentActivities(intent, 0);

        boolean playStoreFound = false;
        for (final ResolveInfo app : availableApps) {
            if (app.activityInfo.applicationInfo.packageName
                    .equals("com.android.vending")) {
                final ComponentName cn = new ComponentName(
                        app.activityInfo.applicationInfo.packageName,
                        app.activityInfo.name);
                // NEW_TASK lets this start from a non-Activity Context, and the other flags bring
                // an existing store task forward and clear what sits above it so the listing shows
                // on top.
                intent.addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED |
                                Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(cn);
                context.startActivity(intent);
                playStoreFound = true;
                break;
            }
        }
        // Reached when no resolved activity belongs to com.android.vending, so the listing opens
        // as a web page instead.
        if (!playStoreFound) {
            context.startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id="
                            + packageName
                    )));
        }
    }


}
