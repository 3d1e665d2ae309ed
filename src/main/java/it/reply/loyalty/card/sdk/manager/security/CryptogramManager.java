/*
 * Static helpers that build the secured payloads the SDK sends. createDtoCiphed enriches the
 * request and attaches user info. It serialises the result to JSON once, then signs and encrypts
 * that same string with the implementations chosen for the Cmd, putting the signature in S and the
 * ciphertext in B. The two cryptogram methods encrypt PAN and PIN through a shared
 * CryptogramHelper and copy each result's ciphertext and key into a DTO.
 */
package it.reply.loyalty.card.sdk.manager.security;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import it.reply.loyalty.card.sdk.SdkApplication;
import it.reply.loyalty.card.sdk.manager.model.EncryptedDataModel;
import it.reply.loyalty.card.sdk.manager.network.MessageEnrichment;
import it.reply.loyalty.card.sdk.manager.network.dto.DtoSvc;
import it.reply.loyalty.card.sdk.manager.network.dto.DtoUserInfo;
import it.reply.loyalty.card.sdk.manager.network.dto.PaymentCryptogram;
import it.reply.loyalty.card.sdk.manager.network.dto.SecurityCryptogram;
import it.reply.loyalty.card.sdk.manager.network.dto.request.DtoAppRequest;
import it.reply.loyalty.card.sdk.manager.network.dto.request.DtoHandleRequest;
import it.reply.loyalty.card.sdk.manager.security.encryption.MessageEncryption;
import it.reply.loyalty.card.sdk.manager.security.encryption.cryptogram.CryptogramHelper;
import it.reply.loyalty.card.sdk.manager.security.signature.MessageSignature;
import it.reply.loyalty.card.sdk.manager.utility.Cmd;
import it.reply.loyalty.card.sdk.manager.utility.CustomLogger;

public class CryptogramManager {

    private static final String TAG = "CryptogramManager";
    /**
     * A single helper instance, taken when the class loads, serves every call.
     */
    private static CryptogramHelper cryptogramHelper = CryptogramHelper.getInstance();

    /**
     * @return restituisce il DtoSvc cifrato e pronto per l'invio al server
     */
    public static DtoSvc createDtoCiphed(DtoAppRequest dtoRequest, DtoUserInfo cryptogram, Cmd cmd) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // By default Gson escapes characters such as <, >, & and = as unicode sequences; disabling
        // this keeps them literal in the JSON that is signed and encrypted.
        gsonBuilder.disableHtmlEscaping();
        Gson gson = gsonBuilder.create();
        Context context = SdkApplication.getAppContext();
        MessageEnrichment enrichment = MessageEnrichment.Factory.create();
        MessageSignature signature = MessageSignature.Factory.create(cmd);
        MessageEncryption encryption = MessageEncryption.Factory.create(cmd);

        DtoHandleRequest dtoHandleRequest = enrichment.doEnrichment(dtoRequest, context);
        // The cryptogram parameter is the DtoUserInfo, set on the enriched request before
        // serialisation so that the signature and the encryption both cover it.
        dtoHandleRequest.setDtoUserInfo(cryptogram);
        String jsonMessageToSend = gson.toJson(dtoHandleRequest);
        CustomLogger.d(TAG, "jsonMessageToSend: " + jsonMessageToSend);
        // The signature and the ciphertext come from the identical string, which lets the receiver
        // verify the signature against the decrypted text.
        String signMessage = signature.getMessageSignature(jsonMessageToSend, context);
        String encryptedMessage = encryption.getEncryptedMessage(jsonMessageToSend);

        DtoSvc res = new DtoSvc();
        res.setS(signMessage);
        res.setB(encryptedMessage);

        return res;
    }

    public static PaymentCryptogram getPaymentCryptogram(String pin, String cardPAN) {

        // The PIN is encrypted together with the card PAN; when the helper returns null, the
        // PaymentCryptogram is still returned, with its fields unset.
        EncryptedDataModel encryptedPin = cryptogramHelper.getEncryptedPin(pin, cardPAN);
        CustomLogger.d(TAG, "Security Cryptogram - getPaymentCryptogram");

        PaymentCryptogram PaymentCryptogram = new PaymentCryptogram();
        if (encryptedPin != null) {
            PaymentCryptogram.setPinEncrypted(encryptedPin.getEncryptedData());
            PaymentCryptogram.setPinEncryptionKey(encryptedPin.getEncryptionKey());
        }
        return PaymentCryptogram;
    }


    public static SecurityCryptogram getSecurityCryptogram(String aPAN, String PIN) {


        CustomLogger.d(TAG, "Security Cryptogram - getSecurityCryptogram");

        EncryptedDataModel encryptedPan = cryptogramHelper.getEncryptedPan(aPAN);
        // The PIN is paired with the same PAN that is encrypted above, as in getPaymentCryptogram.
        EncryptedDataModel encryptedPin = cryptogramHelper.getEncryptedPin(PIN, aPAN);

        SecurityCryptogram securityCryptogram = new SecurityCryptogram();
        // All four fields are set only when both encryptions succeed, so the result is either
        // complete or empty, never half-filled.
        if (encryptedPan != null && encryptedPin != null) {
            securityCryptogram.setPanEncrypted(encryptedPan.getEncryptedData());
            securityCryptogram.setPanEncryptionKey(encryptedPan.getEncryptionKey());

            securityCryptogram.setPinEncrypted(encryptedPin.getEncryptedData());
            securityCryptogram.setPinEncryptionKey(encryptedPin.getEncryptionKey());
        }
        return securityCryptogram;
    }
}
