package it.reply.loyalty.card.sdk.manager.security.signature;

import it.reply.loyalty.card.sdk.manager.utility.Cmd;

/**
 * Checks the server's signature on a reply.
 */
public interface MessageSignatureVerify {

    boolean checkMessageSignature(String message, String signature);

    class Factory {
        /**
         * A new instance of the class the command names for verification.
         */
        public static MessageSignatureVerify create(Cmd cmd) {
            try {
                return (MessageSignatureVerify) cmd.messageSignatureVerifyClass.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
