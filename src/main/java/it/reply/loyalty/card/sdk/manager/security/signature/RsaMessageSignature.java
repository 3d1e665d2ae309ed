package it.reply.loyalty.card.sdk.manager.security.signature;

import android.content.Context;

import it.reply.loyalty.card.sdk.R;
import it.reply.loyalty.card.sdk.SdkApplication;
import it.reply.loyalty.card.sdk.manager.security.helpers.SecurityHelperOne;
import it.reply.loyalty.card.sdk.manager.storage.LoyaltyDataManager;

/**
 * SHA256withRSA: requests are signed with the private key the server issued to this device,
 * replies are checked against the server's public key (resource sdk_server_public_key).
 */
public class RsaMessageSignature implements MessageSignature, MessageSignatureVerify {

    private final SecurityHelperOne securityHelper = new SecurityHelperOne();

    @Override
    public String getMessageSignature(String message, Context context) {
        return securityHelper.getMessageSignature(LoyaltyDataManager.getInstance().getMobileDevice().getPrivateKey(), message);
    }

    @Override
    public boolean checkMessageSignature(String message, String signature) {
        String serverPublicKey = SdkApplication.getAppContext().getString(R.string.sdk_server_public_key);
        return securityHelper.checkMessageSignature(serverPublicKey, message, signature);
    }
}
