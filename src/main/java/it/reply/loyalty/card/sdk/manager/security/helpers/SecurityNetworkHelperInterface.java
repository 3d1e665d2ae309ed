/*
 * Declares four operations that take an RSA key string: encrypting and decrypting a message, and
 * producing or checking its signature.
 */
package it.reply.loyalty.card.sdk.manager.security.helpers;

public interface SecurityNetworkHelperInterface {
    String encryptMessage(String strRsaPubKey, String strMessage);
    String decryptMessage(String strRsaPrivKey, String strEncryptedMessage);
    String getMessageSignature(String strRsaPrivKey, String strMessage);
    boolean checkMessageSignature(String strRsaPubKey, String strMessage, String strSecureMessage);
}
