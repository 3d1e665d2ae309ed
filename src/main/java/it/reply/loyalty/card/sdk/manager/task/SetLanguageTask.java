/*
 * Stores the given language as the locale when the supported list contains it. Otherwise it stores
 * the forced default, if one is set, and returns false.
 */
package it.reply.loyalty.card.sdk.manager.task;

import it.reply.loyalty.card.sdk.ConstantEnv;
import it.reply.loyalty.card.sdk.manager.storage.LoyaltyDataManager;

import java.util.Arrays;

public class SetLanguageTask {
	String language;

	public SetLanguageTask(String language) {
		// A null argument throws NullPointerException here. The lookup in execute() uses the
		// lowercased value, so "EN" is checked as "en".
		this.language = language.toLowerCase();
	}

	public boolean execute() {
		if (Arrays.asList(ConstantEnv.SUPPORTED_LANGUAGES).contains(language)) {
			LoyaltyDataManager.getInstance().putLocale(language);
			return true;
		} else {
			String forcedDefaultLang = ConstantEnv.FORCED_DEFAULT_LANGUAGE;
			if (forcedDefaultLang != null)
				LoyaltyDataManager.getInstance().putLocale(forcedDefaultLang);
			return false;
		}
	}
}
