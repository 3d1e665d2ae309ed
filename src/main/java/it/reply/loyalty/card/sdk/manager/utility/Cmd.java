/*
 * Lists every SDK command with the name it is sent under and the classes used to decrypt, encrypt,
 * sign and verify its messages. Every constant uses the five-argument constructor, whose order is
 * decryption, encryption, signature, verify. INIT alone uses RsaMessageDefaultDecryption for
 * decryption and RsaMessageDefaultSignature for signing. Every other command uses
 * RsaMessageEncryption for both decryption and encryption and RsaMessageSignature for both signing
 * and verifying. Callers read these values straight from the public fields of a constant.
 */
package it.reply.loyalty.card.sdk.manager.utility;

import it.reply.loyalty.card.sdk.manager.security.encryption.RsaMessageDefaultDecryption;
import it.reply.loyalty.card.sdk.manager.security.encryption.RsaMessageEncryption;
import it.reply.loyalty.card.sdk.manager.security.signature.RsaMessageDefaultSignature;
import it.reply.loyalty.card.sdk.manager.security.signature.RsaMessageSignature;

/**
 * A new command needs a name plus four classes, given in the constructor's order of decryption,
 * encryption, signature and verify.
 */
public enum Cmd {
    /**
     * Its incoming messages are decrypted and checked with the default classes, while outgoing
     * ones use RsaMessageEncryption and RsaMessageSignature.
     */
    INIT("init",
            RsaMessageDefaultDecryption.class,
            RsaMessageEncryption.class,
            RsaMessageDefaultSignature.class,
            RsaMessageSignature.class),
    /**
     * The name sent differs from the constant, so LOGOUT goes out as "resetData".
     */
    LOGOUT("resetData",
            RsaMessageEncryption.class,
            RsaMessageEncryption.class,
            RsaMessageSignature.class,
            RsaMessageSignature.class),
    CREATE_LOYALTY_CARD("createLoyaltyCard",
            RsaMessageEncryption.class,
            RsaMessageEncryption.class,
            RsaMessageSignature.class,
            RsaMessageSignature.class),
    ENABLE_LOYALTY_CARD("enableLoyaltyCard",
            RsaMessageEncryption.class,
            RsaMessageEncryption.class,
            RsaMessageSignature.class,
            RsaMessageSignature.class),
    GET_LOYALTY_CARDS("getLoyaltyCards",
            RsaMessageEncryption.class,
            RsaMessageEncryption.class,
            RsaMessageSignature.class,
            RsaMessageSignature.class),
    /**
     * The name sent is singular: "getUserTransaction".
     */
    GET_USER_TRANSACTIONS("getUserTransaction",
            RsaMessageEncryption.class,
            RsaMessageEncryption.class,
            RsaMessageSignature.class,
            RsaMessageSignature.class),
    GET_OTP_TRANSACTION("getOtpTransaction",
            RsaMessageEncryption.class,
            RsaMessageEncryption.class,
            RsaMessageSignature.class,
            RsaMessageSignature.class),
    DO_MC_CARD_ENROLLMENT("doMcCardEnrollment",
            RsaMessageEncryption.class,
            RsaMessageEncryption.class,
            RsaMessageSignature.class,
            RsaMessageSignature.class),
    DO_MC_CARD_COMPLETE_ENROLLMENT("doMcCardCompleteEnrollment",
            RsaMessageEncryption.class,
            RsaMessageEncryption.class,
            RsaMessageSignature.class,
            RsaMessageSignature.class),
    DO_MC_CARD_ENROLLMENT_OTP_VERIFY("doMcCardEnrollmentOtpVerify",
            RsaMessageEncryption.class,
            RsaMessageEncryption.class,
            RsaMessageSignature.class,
            RsaMessageSignature.class),
    GET_MC_CARD_STATUS("getMcCardStatus",
            RsaMessageEncryption.class,
            RsaMessageEncryption.class,
            RsaMessageSignature.class,
            RsaMessageSignature.class),
    DELETE_MC_CARD("deleteMcCard",
            RsaMessageEncryption.class,
            RsaMessageEncryption.class,
            RsaMessageSignature.class,
            RsaMessageSignature.class),
    RESEND_MC_ACTIVATION_MAIL("resendMcActivationMail",
            RsaMessageEncryption.class,
            RsaMessageEncryption.class,
            RsaMessageSignature.class,
            RsaMessageSignature.class),
    DO_MC_AUTH_CRYPTOGRAM("doMcAuthCryptogram",
            RsaMessageEncryption.class,
            RsaMessageEncryption.class,
            RsaMessageSignature.class,
            RsaMessageSignature.class),
    CREATE_PIN("createPin",
            RsaMessageEncryption.class,
            RsaMessageEncryption.class,
            RsaMessageSignature.class,
            RsaMessageSignature.class),
    STATUS_CHECK_PIN("statusCheckPin",
            RsaMessageEncryption.class,
            RsaMessageEncryption.class,
            RsaMessageSignature.class,
            RsaMessageSignature.class),
    LOST_PIN("lostPin",
            RsaMessageEncryption.class,
            RsaMessageEncryption.class,
            RsaMessageSignature.class,
            RsaMessageSignature.class),
    /**
     * VALIDATE_OTP and RESEND_OTP are sent under names ending in "Pin".
     */
    VALIDATE_OTP("validateOtpPin",
            RsaMessageEncryption.class,
            RsaMessageEncryption.class,
            RsaMessageSignature.class,
            RsaMessageSignature.class),
    RESEND_OTP("resendOtpPin",
            RsaMessageEncryption.class,
            RsaMessageEncryption.class,
            RsaMessageSignature.class,
            RsaMessageSignature.class),
    /**
     * The lottery and voucher commands are sent as "getLoyaltyCodeOtp" followed by their kind.
     */
    GET_LOYALTY_LOTTERY("getLoyaltyCodeOtpLottery",
            RsaMessageEncryption.class,
            RsaMessageEncryption.class,
            RsaMessageSignature.class,
            RsaMessageSignature.class),
    GET_LOYALTY_VOUCHER("getLoyaltyCodeOtpVoucher",
            RsaMessageEncryption.class,
            RsaMessageEncryption.class,
            RsaMessageSignature.class,
            RsaMessageSignature.class),
    /**
     * INFO_WALLET is sent as "infoWalletVoucher".
     */
    INFO_WALLET("infoWalletVoucher",
            RsaMessageEncryption.class,
            RsaMessageEncryption.class,
            RsaMessageSignature.class,
            RsaMessageSignature.class),
    INSERT_VOUCHER("insertVoucher",
            RsaMessageEncryption.class,
            RsaMessageEncryption.class,
            RsaMessageSignature.class,
            RsaMessageSignature.class),
    GET_CARD_INFO("getCardInfo",
            RsaMessageEncryption.class,
            RsaMessageEncryption.class,
            RsaMessageSignature.class,
            RsaMessageSignature.class);

    /**
     * The fields are public and not final. Assigning one changes it for every user of that
     * constant for the rest of the process.
     */
    public String cmdName;
    /**
     * Raw Class references, not instances of the classes.
     */
    public Class messageEncryptionClass;
    public Class messageSignatureClass;
    public Class messageSignatureVerifyClass;
    public Class messageDecryptionClass;

    /**
     * The parameters arrive as decryption first, while the fields are declared and assigned in
     * another order. Keep each argument matched to its parameter name, not to the field layout.
     */
    Cmd(String cmdName,
        Class messageDecryptionClass,
        Class messageEncryptionClass,
        Class messageSignatureClass,
        Class messageSignatureVerifyClass) {
        this.cmdName = cmdName;
        this.messageEncryptionClass = messageEncryptionClass;
        this.messageSignatureClass = messageSignatureClass;
        this.messageSignatureVerifyClass = messageSignatureVerifyClass;
        this.messageDecryptionClass = messageDecryptionClass;
    }

    /**
     * Prints the four classes in yet another order: encryption, signature, decryption, verify.
     */
    @Override
    public String toString() {
        return "Cmd{" +
                "cmdName='" + cmdName + '\'' +
                ", messageEncryptionClass=" + messageEncryptionClass +
                ", messageSignatureClass=" + messageSignatureClass +
                ", messageDecryptionClass=" + messageDecryptionClass +
                ", messageSignatureVerifyClass=" + messageSignatureVerifyClass +
                '}';
    }

    Cmd(String cmdName) {
        this.cmdName = cmdName;
        this.messageEncryptionClass = RsaMessageEncryption.class;
        this.messageSignatureClass = RsaMessageEncryption.class;
        this.messageSignatureVerifyClass = RsaMessageSignature.class;
        this.messageDecryptionClass = RsaMessageSignature.class;
    }
}
