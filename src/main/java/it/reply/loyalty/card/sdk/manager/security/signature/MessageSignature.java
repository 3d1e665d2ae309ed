package it.reply.loyalty.card.sdk.manager.security.signature;

import android.content.Context;

import it.reply.loyalty.card.sdk.manager.utility.Cmd;

/**
 * Signs an outgoing message.
 */
public interface MessageSignature {

    String getMessageSignature(String message, Context context);

    class Factory {
        /**
         * A new instance of the class the command names for signing.
         */
        public static MessageSignature create(Cmd cmd) {
            try {
                return (MessageSignature) cmd.messageSignatureClass.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
