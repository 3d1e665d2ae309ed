package it.reply.loyalty.card.sdk.manager.security.encryption;

import android.content.Context;

import it.reply.loyalty.card.sdk.R;
import it.reply.loyalty.card.sdk.SdkApplication;
import it.reply.loyalty.card.sdk.manager.security.helpers.SecurityHelperOne;
import it.reply.loyalty.card.sdk.manager.storage.LoyaltyDataManager;

/**
 * Hybrid RSA/AES messages (SecurityHelperOne): requests are encrypted for the server's public key
 * (resource sdk_server_public_key), replies are opened with the private key the server issued to
 * this device at init.
 */
public class RsaMessageEncryption implements MessageEncryption, MessageDecryption {

    private final SecurityHelperOne securityHelper = new SecurityHelperOne();

    @Override
    public String getEncryptedMessage(String message) {
        String serverPublicKey = SdkApplication.getAppContext().getString(R.string.sdk_server_public_key);
        return securityHelper.encryptMessage(serverPublicKey, message);
    }

    @Override
    public String getDecryptedMessage(String message, Context context) {
        return securityHelper.decryptMessage(LoyaltyDataManager.getInstance().getMobileDevice().getPrivateKey(), message);
    }
}
