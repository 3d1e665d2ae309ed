/*
 * Picks the package of a browser that can serve Chrome custom tabs, preferring the default
 * browser. It resolves a plain https view intent to find the default, lists every activity that
 * handles that intent, and checks each one for the custom tabs service.
 */
package it.evroza.xpay.WebApi.Classes;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsService;

import java.util.List;

/**
 * Finds the browser that serves Chrome custom tabs: the default browser when it does, else the
 * first one that does, else null.
 */
final class CustomTabsHelper {

    private CustomTabsHelper() {
    }

    static String getPackageNameToUse(Context context) {
        PackageManager pm = context.getPackageManager();
        // An empty https address matches installed web browsers and serves only to discover them.
        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse("https://"));
        // When no default is set this may resolve to the system chooser. Its package then matches
        // no browser below, so the first capable browser wins.
        ResolveInfo defaultBrowser = pm.resolveActivity(browse, 0);
        String defaultPackage = defaultBrowser == null ? null : defaultBrowser.activityInfo.packageName;
        String first = null;
        List<ResolveInfo> browsers = pm.queryIntentActivities(browse, 0);
        for (ResolveInfo info : browsers) {
            Intent service = new Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
                    .setPackage(info.activityInfo.packageName);
            if (pm.resolveService(service, 0) != null) {
                // The default browser is returned at once when it supports custom tabs, whatever
                // its position in the list.
                if (info.activityInfo.packageName.equals(defaultPackage)) {
                    return defaultPackage;
                }
                if (first == null) {
                    first = info.activityInfo.packageName;
                }
            }
        }
        // Null means no listed browser supports custom tabs.
        return first;
    }
}
