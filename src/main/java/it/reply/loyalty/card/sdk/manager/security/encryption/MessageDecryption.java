package it.reply.loyalty.card.sdk.manager.security.encryption;

import android.content.Context;

import it.reply.loyalty.card.sdk.manager.utility.Cmd;

/**
 * Opens a message the server encrypted for this device.
 */
public interface MessageDecryption {

    String getDecryptedMessage(String message, Context context);

    class Factory {
        /**
         * A new instance of the class the command names for decryption.
         */
        public static MessageDecryption create(Cmd cmd) {
            try {
                return (MessageDecryption) cmd.messageDecryptionClass.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
