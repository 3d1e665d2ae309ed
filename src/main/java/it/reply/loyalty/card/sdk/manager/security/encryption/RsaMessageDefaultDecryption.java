package it.reply.loyalty.card.sdk.manager.security.encryption;

import android.content.Context;

import it.reply.loyalty.card.sdk.manager.security.helpers.SecurityHelperOne;
import it.reply.loyalty.card.sdk.manager.storage.LoyaltyDataManager;

/**
 * Opens the init reply, which the server encrypts for the device's own key pair (the public half
 * travels in the init request), since no server-issued key exists yet.
 */
public class RsaMessageDefaultDecryption implements MessageDecryption {

    @Override
    public String getDecryptedMessage(String message, Context context) {
        return new SecurityHelperOne().decryptMessage(LoyaltyDataManager.getInstance().getLoyaltyData().getMobileDevicePrivateKey(), message);
    }
}
