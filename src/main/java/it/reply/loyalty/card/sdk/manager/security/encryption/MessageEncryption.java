package it.reply.loyalty.card.sdk.manager.security.encryption;

import it.reply.loyalty.card.sdk.manager.utility.Cmd;

/**
 * Encrypts an outgoing message for the server.
 */
public interface MessageEncryption {

    String getEncryptedMessage(String message);

    class Factory {
        /**
         * A new instance of the class the command names for encryption.
         */
        public static MessageEncryption create(Cmd cmd) {
            try {
                return (MessageEncryption) cmd.messageEncryptionClass.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
