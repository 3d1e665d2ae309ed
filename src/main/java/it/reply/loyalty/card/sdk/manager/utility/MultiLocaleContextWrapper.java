/*
 * Builds a context whose resource configuration carries the stored language. wrap copies the base
 * configuration, applies getLocale to the copy and wraps the derived context, so strings resolved
 * through it follow that locale.
 */
package it.reply.loyalty.card.sdk.manager.utility;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.text.TextUtils;

import it.reply.loyalty.card.sdk.manager.storage.LoyaltyDataManager;

import java.util.Locale;

/**
 * Gives the SDK's screens the language chosen with setLanguage, or the device's when none was.
 */
public class MultiLocaleContextWrapper extends ContextWrapper {

    public MultiLocaleContextWrapper(Context base) {
        super(base);
    }

    public static Locale getLocale() {
        String language = null;
        // Any exception from the data manager is swallowed, leaving language null so the device
        // default is used.
        try {
            language = LoyaltyDataManager.getInstance().getLocale();
        } catch (Exception ignored) {
        }
        // Null or empty falls back to Locale.getDefault(); a stored "it" gives new Locale("it").
        return TextUtils.isEmpty(language) ? Locale.getDefault() : new Locale(language);
    }

    public static ContextWrapper wrap(Context context) {
        // Copying first leaves the original context's Configuration object unchanged.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(getLocale());
        return new MultiLocaleContextWrapper(context.createConfigurationContext(configuration));
    }
}
