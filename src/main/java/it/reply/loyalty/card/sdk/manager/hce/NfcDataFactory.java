package it.reply.loyalty.card.sdk.manager.hce;

import it.reply.loyalty.card.sdk.manager.storage.LoyaltyDataManager;
import it.reply.loyalty.card.sdk.manager.storage.model.NfcData;

/**
 * Nothing is cached; each call reads the current init configuration, so the latest stored values
 * apply.
 */
public class NfcDataFactory {

    /**
     *
     * @return The NfcData of the stored init configuration.
     */
    static NfcData getInstance() {
        return LoyaltyDataManager.getInstance().getInitConfiguration().getNfcData();
    }
}
