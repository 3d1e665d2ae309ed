package it.reply.loyalty.card.sdk.manager.security.signature;

import android.content.Context;

import it.reply.loyalty.card.sdk.manager.security.helpers.SecurityHelperOne;
import it.reply.loyalty.card.sdk.manager.storage.LoyaltyDataManager;

/**
 * Signs the init request with the device's own private key; the server checks it against the
 * public key the same request carries.
 */
public class RsaMessageDefaultSignature implements MessageSignature {

    @Override
    public String getMessageSignature(String message, Context context) {
        return new SecurityHelperOne().getMessageSignature(LoyaltyDataManager.getInstance().getLoyaltyData().getMobileDevicePrivateKey(), message);
    }
}
