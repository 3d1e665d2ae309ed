/*
 * Declares encryption and decryption of a string with a byte-array key; either may throw.
 */
package it.reply.loyalty.card.sdk.manager.security.helpers;

public interface SecurityStorageHelperInterface {
    String encrypt(byte[] key, String input) throws Exception;
    String decrypt(byte[] key, String input) throws Exception;
}
