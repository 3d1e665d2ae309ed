/*
 * Converts server response DTOs into the SDK's storage and task models, builds request DTOs from
 * task models, and turns server status strings into SDK status codes. Every method is static and
 * stateless except the partner-voucher mapper, which reads the stored InitConfiguration from the
 * LoyaltyDataManager singleton to decrypt voucher text. Composite mappers call the narrower ones:
 * getInitConfiguration uses the TOTP, NFC and HSM helpers, the wallet mappers use the card,
 * voucher and transaction helpers, and getStatusCode falls back through getStatusCodeServer to
 * getStatusCodeServerGeneric. Most response mappers return null for a null DTO; the getCard
 * variants instead return a new, possibly empty Card.
 */
package it.reply.loyalty.card.sdk.manager.utility;

import android.text.TextUtils;
import android.util.Base64;

import it.reply.loyalty.card.sdk.manager.network.dto.BooleanStringTypeEnum;
import it.reply.loyalty.card.sdk.manager.network.dto.DtoHsmVoucher;
import it.reply.loyalty.card.sdk.manager.network.dto.DtoLoyaltyCard;
import it.reply.loyalty.card.sdk.manager.network.dto.DtoMulticard;
import it.reply.loyalty.card.sdk.manager.network.dto.DtoNewLoyaltyConfig;
import it.reply.loyalty.card.sdk.manager.network.dto.DtoNfcData;
import it.reply.loyalty.card.sdk.manager.network.dto.DtoPinCard;
import it.reply.loyalty.card.sdk.manager.network.dto.DtoPinUser;
import it.reply.loyalty.card.sdk.manager.network.dto.DtoStatus;
import it.reply.loyalty.card.sdk.manager.network.dto.DtoTotpData;
import it.reply.loyalty.card.sdk.manager.network.dto.DtoTransaction;
import it.reply.loyalty.card.sdk.manager.network.dto.DtoTransactionDetail;
import it.reply.loyalty.card.sdk.manager.network.dto.DtoVoucher;
import it.reply.loyalty.card.sdk.manager.network.dto.DtoVoucherBSD;
import it.reply.loyalty.card.sdk.manager.network.dto.DtoVoucherPartner;
import it.reply.loyalty.card.sdk.manager.network.dto.PaymentCryptogram;
import it.reply.loyalty.card.sdk.manager.network.dto.ProductDto;
import it.reply.loyalty.card.sdk.manager.network.dto.RefuelModeDto;
import it.reply.loyalty.card.sdk.manager.network.dto.StatusCheckPinEnum;
import it.reply.loyalty.card.sdk.manager.network.dto.request.DtoPinCryptogram;
import it.reply.loyalty.card.sdk.manager.network.dto.response.DtoCreateLoyaltyCardResponse;
import it.reply.loyalty.card.sdk.manager.network.dto.response.DtoDoMcCardCompleteEnrollmentResponse;
import it.reply.loyalty.card.sdk.manager.network.dto.response.DtoDoMcCardEnrollmentResponse;
import it.reply.loyalty.card.sdk.manager.network.dto.response.DtoEnableLoyaltyCardResponse;
import it.reply.loyalty.card.sdk.manager.network.dto.response.DtoGetInfoWalletResponse;
import it.reply.loyalty.card.sdk.manager.network.dto.response.DtoGetLoyaltyCardsResponse;
import it.reply.loyalty.card.sdk.manager.network.dto.response.DtoGetLoyaltyLotteryResponse;
import it.reply.loyalty.card.sdk.manager.network.dto.response.DtoGetLoyaltyVoucherResponse;
import it.reply.loyalty.card.sdk.manager.network.dto.response.DtoGetOtpTransactionResponse;
import it.reply.loyalty.card.sdk.manager.network.dto.response.DtoGetUserTransactionResponse;
import it.reply.loyalty.card.sdk.manager.network.dto.response.DtoInitResponse;
import it.reply.loyalty.card.sdk.manager.network.dto.response.DtoMobileCreatePinResponse;
import it.reply.loyalty.card.sdk.manager.network.dto.response.DtoMobileLostPinResponse;
import it.reply.loyalty.card.sdk.manager.network.dto.response.DtoMobileResendOtpPinResponse;
import it.reply.loyalty.card.sdk.manager.network.dto.response.DtoMobileStatusCheckPinResponse;
import it.reply.loyalty.card.sdk.manager.security.EncryptedIVAndText;
import it.reply.loyalty.card.sdk.manager.security.encryption.NewLoyaltySecurityUtils;
import it.reply.loyalty.card.sdk.manager.storage.LoyaltyDataManager;
import it.reply.loyalty.card.sdk.manager.storage.model.Card;
import it.reply.loyalty.card.sdk.manager.storage.model.HsmVoucher;
import it.reply.loyalty.card.sdk.manager.storage.model.InitConfiguration;
import it.reply.loyalty.card.sdk.manager.storage.model.Multicard;
import it.reply.loyalty.card.sdk.manager.storage.model.NfcData;
import it.reply.loyalty.card.sdk.manager.storage.model.TotpData;
import it.reply.loyalty.card.sdk.manager.task.model.CardStatusResponse;
import it.reply.loyalty.card.sdk.manager.task.model.CreatePinResponse;
import it.reply.loyalty.card.sdk.manager.task.model.LostPinResponse;
import it.reply.loyalty.card.sdk.manager.task.model.LoyaltyCard;
import it.reply.loyalty.card.sdk.manager.task.model.LoyaltyCode;
import it.reply.loyalty.card.sdk.manager.task.model.LoyaltyWallet;
import it.reply.loyalty.card.sdk.manager.task.model.LoyaltyWalletVoucher;
import it.reply.loyalty.card.sdk.manager.task.model.McCardCompleteEnrollmentResponse;
import it.reply.loyalty.card.sdk.manager.task.model.McCardEnrollmentResponse;
import it.reply.loyalty.card.sdk.manager.task.model.PinCard;
import it.reply.loyalty.card.sdk.manager.task.model.PinUser;
import it.reply.loyalty.card.sdk.manager.task.model.Product;
import it.reply.loyalty.card.sdk.manager.task.model.RefuelMode;
import it.reply.loyalty.card.sdk.manager.task.model.ResendOtpPinResponse;
import it.reply.loyalty.card.sdk.manager.task.model.StatusCheckPinResponse;
import it.reply.loyalty.card.sdk.manager.task.model.Transaction;
import it.reply.loyalty.card.sdk.manager.task.model.TransactionDetail;
import it.reply.loyalty.card.sdk.manager.task.model.UserTransactions;
import it.reply.loyalty.card.sdk.manager.task.model.Voucher;
import it.reply.loyalty.card.sdk.manager.task.model.VoucherBSD;
import it.reply.loyalty.card.sdk.manager.task.model.VoucherPartner;
import it.reply.loyalty.card.sdk.manager.task.model.VoucherStatusObj;
import it.reply.loyalty.card.sdk.manager.utility.statuscode.StatusCode;
import it.reply.loyalty.card.sdk.manager.utility.statuscode.StatusCodeServer;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Static-only utility; every mapping creates fresh target objects and keeps no state between calls
 * apart from the LoyaltyDataManager read in getVoucherPartner.
 */
public class Mapper {
    /**
     * Log tag passed to CustomLogger; it is the class's fully qualified name.
     */
    private static String TAG = Mapper.class.getCanonicalName();

    /**
     * Private so the utility cannot be instantiated.
     */
    private Mapper() {
    }

    /**
     * Never returns null: a null response, or one missing either the dpan or the seed, yields a
     * Card with neither field set, so the two values are copied together or not at all.
     */
    public static Card getCard(DtoInitResponse ret) {
        Card card = new Card();

        if (ret != null && ret.getDpan() != null && ret.getSeed() != null) {
            card.setDpan(ret.getDpan());
            card.setSeed(ret.getSeed());
        }
        return card;
    }

    /**
     * Same all-or-nothing rule as the init variant: dpan and seed are copied only when the
     * response and both values are non-null, and an empty Card is returned otherwise.
     */
    public static Card getCard(DtoEnableLoyaltyCardResponse ret) {
        Card card = new Card();

        if (ret != null && ret.getSeed() != null && ret.getDpan() != null) {
            card.setDpan(ret.getDpan());
            card.setSeed(ret.getSeed());
        }
        return card;
    }

    /**
     * Here the values come from the nested card object and are copied whenever that object exists,
     * even if the dpan or seed inside it is null.
     */
    public static Card getCard(DtoCreateLoyaltyCardResponse ret) {
        Card card = new Card();

        if (ret != null && ret.getCard() != null) {
            card.setDpan(ret.getCard().getDpan());
            card.setSeed(ret.getCard().getSeed());
        }
        return card;
    }

    /**
     * Picks the first card in the list whose virtual flag is T and copies its dpan and seed; the
     * break stops at that first match, so later virtual cards are ignored. With no virtual card,
     * or no list, the returned Card stays empty.
     */
    public static Card getCard(DtoGetLoyaltyCardsResponse ret) {
        Card card = new Card();

        if (ret != null && ret.getCardsLists() != null) {
            for (DtoLoyaltyCard dtoLoyaltyCard : ret.getCardsLists()) {
                // Identity comparison is correct here because enum constants are singletons; a
                // card whose flag is F or null is skipped.
                if (dtoLoyaltyCard.getVirtual() == BooleanStringTypeEnum.T) {
                    card.setDpan(dtoLoyaltyCard.getDpan());
                    card.setSeed(dtoLoyaltyCard.getSeed());
                    break;
                }
            }
        }
        return card;
    }

    /**
     * Coarse fallback used when no exact StatusCodeServer constant exists: only the first
     * character of the code decides the result.
     */
    public static StatusCodeServer getStatusCodeServerGeneric(DtoStatus dtoStatus) {

        // Example: "5123" starts with '5' and maps to SCS_5999, while "4001" maps to SCS_9999.
        if (dtoStatus.getStatusCode().charAt(0) == '5') {
            return StatusCodeServer.SCS_5999;
        } else {
            return StatusCodeServer.SCS_9999;
        }
    }

    /**
     * Looks up the enum constant whose name is "SCS_" followed by the raw server code, so a server
     * code "5001" resolves only if a constant named SCS_5001 is declared.
     */
    public static StatusCodeServer getStatusCodeServer(DtoStatus dtoStatus) {
        StatusCodeServer statusCodeServer = null;
        try {
            // Enum valueOf throws IllegalArgumentException for an unknown name, which is what
            // routes unmapped codes into the catch branch below.
            statusCodeServer = StatusCodeServer.valueOf("SCS_" + dtoStatus.getStatusCode());
        } catch (Exception e) {
            // Any failure in the exact lookup degrades to the 5999/9999 bucket chosen by the
            // leading digit rather than propagating.
            statusCodeServer = getStatusCodeServerGeneric(dtoStatus);
        }
        return statusCodeServer;
    }

    /**
     * Produces the status code string reported to callers: codes in the pass-through range are
     * returned verbatim, and every other code is normalised through the StatusCodeServer enum.
     */
    public static String getStatusCode(DtoStatus dtoStatus) {

        try {
            // A non-numeric code such as "E01" makes parseInt throw; the exception is only logged
            // and the method continues to the enum mapping below. Example: "5850" is returned
            // unchanged, while "5999" and "6000" fall outside the range and go through
            // getStatusCodeServer.
            int digit = Integer.parseInt(dtoStatus.getStatusCode());
            // Status codes from 5800 up to 5998 are returned as they are
            if (digit >= 5800 && digit < 5999) {
                return dtoStatus.getStatusCode();
            }
        } catch (Exception e) {
            CustomLogger.d(TAG, "statusCode parseInt exception");
        }

        // Reached for out-of-range or non-numeric codes; the enum mapping always yields a
        // constant, either the exact match or the generic fallback.
        return getStatusCodeServer(dtoStatus).getStatusCode();
    }

    /**
     * Joins the status code and the detail code with a '$' separator, for example "5001" and "42"
     * become "5001$42"; when no detail code is present, the bare status code is returned.
     */
    public static String getExtraMessage(DtoStatus dtoStatus) {
        String ret = "";

        if (dtoStatus.getStatusDetailCode() != null) {
            ret = dtoStatus.getStatusCode() + "$" + dtoStatus.getStatusDetailCode();
        } else {
            ret = dtoStatus.getStatusCode();
        }
        return ret;
    }

    /**
     * The exception is not inspected: any plain Exception is reported as the mobile generic error
     * code.
     */
    public static String getStatusCode(Exception e) {
        return StatusCode.Mobile.GENERIC_ERROR.getStatusCode();
    }

    /**
     * Java picks this overload by the argument's declared type, so an ExtendedException passed
     * through a variable typed as Exception ends up in the generic overload above instead of
     * reporting its own status code.
     */
    public static String getStatusCode(ExtendedException e) {
        return e.getStatusCodeInterface().getStatusCode();
    }

    /**
     * Returns null, not an empty object, when the config or its TOTP block is absent, so callers
     * and the stored InitConfiguration must tolerate a missing TotpData.
     */
    private static TotpData getTotpData(DtoNewLoyaltyConfig dtoNewLoyaltyConfig) {
        TotpData totpData = null;
        if (dtoNewLoyaltyConfig != null && dtoNewLoyaltyConfig.getTotpData() != null) {
            totpData = new TotpData();
            DtoTotpData dtoTotpData = dtoNewLoyaltyConfig.getTotpData();
            totpData.setCodeDigits(dtoTotpData.getCodeDigits());
            totpData.setRangeTotp(dtoTotpData.getRangeTotp());
            totpData.setSeed(dtoTotpData.getSeed());
            totpData.setUserFiscalCodeId(dtoTotpData.getUserFiscalCodeId());
        }
        return totpData;
    }

    /**
     * Builds NfcData from the NFC block of the new-loyalty config and returns null when that block
     * or the config is absent. The stored prefix is the user fiscal code id left-padded with zeros
     * to fill the part of the full code length that the generated digits do not occupy.
     */
    private static NfcData getNfcData(DtoNewLoyaltyConfig dtoNewLoyaltyConfig) {
        NfcData nfcData = null;
        if (dtoNewLoyaltyConfig != null && dtoNewLoyaltyConfig.getNfcData() != null) {
            nfcData = new NfcData();
            DtoNfcData dtoNfcData = dtoNewLoyaltyConfig.getNfcData();

            // The number of digits the NFC code generator must return is taken directly from the
            // DTO's digit count.
            nfcData.setReturnDigits(dtoNfcData.getCodeDigitsDFiscalCode());
            String prefix = dtoNfcData.getUserFiscalCodeId();
            // Width reserved for the prefix. Example: a total length of 10 with 6 generated digits
            // leaves 4 positions for the prefix.
            int lengthNotUsed = dtoNfcData.getLengthDFiscalCode() - dtoNfcData.getCodeDigitsDFiscalCode();
            // Left-pads with zeros until the prefix reaches that width; with width 4, "123"
            // becomes "0123". A prefix already at or beyond the width, or a width of zero or less,
            // is left unchanged.
            while (prefix.length() < lengthNotUsed) {
                prefix = "0" + prefix;
            }
            nfcData.setSeed(dtoNfcData.getSeed());
            nfcData.setRange(dtoNfcData.getRangeDFiscalCode());
            // The padded prefix is stored, so the prefix plus the returned digits add up to the
            // configured total length whenever the id was not longer than its slot.
            nfcData.setPrefixCode(prefix);
            CustomLogger.d(TAG, "DtoNfcData: " + nfcData.toString());
        }
        return nfcData;
    }

    /**
     * Copies the HSM key material used later by getVoucherPartner; it returns null when the config
     * or its HSM block is missing, which disables partner voucher decryption.
     */
    private static HsmVoucher getHsmVoucher(DtoNewLoyaltyConfig dtoNewLoyaltyConfig) {
        HsmVoucher hsmVoucher = null;
        if (dtoNewLoyaltyConfig != null && dtoNewLoyaltyConfig.getHsmVoucher() != null) {
            hsmVoucher = new HsmVoucher();
            DtoHsmVoucher dtoHsmVoucher = dtoNewLoyaltyConfig.getHsmVoucher();

            hsmVoucher.setHsmKey(dtoHsmVoucher.getHsmKey());
            hsmVoucher.setHsmKeyVersion(dtoHsmVoucher.getHsmKeyVersion());
            hsmVoucher.setHsmKeyChecksum(dtoHsmVoucher.getHsmKeyChecksum());
            hsmVoucher.setHsmKeyCsPubKey(dtoHsmVoucher.getHsmKeyCsPubKey());
        }
        return hsmVoucher;
    }

    /**
     * Returns null for a null response; otherwise the flat fields are copied one to one and the
     * three optional sub-configurations are derived from the nested new-loyalty config.
     */
    public static InitConfiguration getInitConfiguration(DtoInitResponse dtoInitResponse) {
        if (dtoInitResponse == null) {
            return null;
        }

        InitConfiguration initConfiguration = new InitConfiguration();

        initConfiguration.setCodeDigitsTotp(dtoInitResponse.getCodeDigitsTotp());
        initConfiguration.setCodeDigitsDpan(dtoInitResponse.getCodeDigitsDpan());
        initConfiguration.setUserAccountId(dtoInitResponse.getUserAccountId());
        initConfiguration.setRangeTotp(dtoInitResponse.getRangeTotp());
        initConfiguration.setRangeDpan(dtoInitResponse.getRangeDpan());
        initConfiguration.setLengthDpan(dtoInitResponse.getLengthDpan());
        initConfiguration.setMcRsaPublicKey(dtoInitResponse.getMcRsaPublicKey());
        initConfiguration.setMcIdPublicKey(dtoInitResponse.getMcIdPublicKey());
        // Each helper checks for a null new-loyalty config on its own, so a response without that
        // block still produces a configuration with null TOTP, NFC and HSM parts.
        initConfiguration.setTotpData(getTotpData(dtoInitResponse.getNewLoyaltyConfig()));
        initConfiguration.setNfcData(getNfcData(dtoInitResponse.getNewLoyaltyConfig()));
        initConfiguration.setHsmVoucher(getHsmVoucher(dtoInitResponse.getNewLoyaltyConfig()));
        initConfiguration.setMaxCodeDigitsVoucher(dtoInitResponse.getMaxCodeDigitsVoucher());
        initConfiguration.setMinCodeDigitsVoucher(dtoInitResponse.getMinCodeDigitsVoucher());

        return initConfiguration;
    }

    /**
     * Interprets the string as milliseconds since the Unix epoch and always returns a new Date.
     */
    public static Date getDate(String dateString) {
        Date date = null;
        long litFrom = 0L;
        try {
            // A null, empty or non-numeric string makes parseLong throw; the catch resets the
            // value to 0, so such input yields the epoch instant instead of null.
            litFrom = Long.parseLong(dateString);
        } catch (Exception e) {
            litFrom = 0L;
        }
        date = new java.util.Date();
        // Example: "1000" gives a Date one second after the epoch, and "abc" gives the epoch
        // itself.
        date.setTime(litFrom);

        return date;
    }

    private static String getStatusCheckPinValue(String status) {

        String statusCheckPinValue = null;
        switch (status) {
            case "E":
                statusCheckPinValue = StatusCheckPinEnum.ENROLLED.toString();
                break;
            case "Z":
                statusCheckPinValue = StatusCheckPinEnum.NOT_ENABLED.toString();
                break;
            case "C":
                statusCheckPinValue = StatusCheckPinEnum.TO_BE_CONFIRMED.toString();
                break;
            case "N":
                statusCheckPinValue = StatusCheckPinEnum.NOT_ENROLLED.toString();
                break;
        }
        return statusCheckPinValue;
    }

    /**
     * Only the PIN status value is carried over; a null response maps to null.
     */
    public static StatusCheckPinResponse getStatusCheckPin(DtoMobileStatusCheckPinResponse mobileStatusCheckPinResponse) {
        if (mobileStatusCheckPinResponse == null) {
            return null;
        }

        StatusCheckPinResponse response = new StatusCheckPinResponse();
        response.setStatusPin(mobileStatusCheckPinResponse.getStatusPin());

        return response;
    }

    /**
     * Wraps the remaining OTP resend attempts reported by the server; a null response maps to
     * null.
     */
    public static ResendOtpPinResponse getRemainingRetry(DtoMobileResendOtpPinResponse mobileResendOtpPinResponse) {
        if (mobileResendOtpPinResponse == null) {
            return null;
        }

        ResendOtpPinResponse response = new ResendOtpPinResponse();
        response.setRemainingRetry(mobileResendOtpPinResponse.getRemainingRetry());

        return response;
    }

    /**
     * Carries only the transaction id of the create-PIN call; the overload is chosen by the DTO
     * type, and the lost-PIN variant below follows the same pattern.
     */
    public static CreatePinResponse getTransactionId(DtoMobileCreatePinResponse mobileCreatePinResponse) {
        if (mobileCreatePinResponse == null) {
            return null;
        }

        CreatePinResponse response = new CreatePinResponse();
        response.setTransactionId(mobileCreatePinResponse.getTransactionId());

        return response;
    }

    /**
     * Lost-PIN counterpart of the create-PIN mapper, returning null for a null response.
     */
    public static LostPinResponse getTransactionId(DtoMobileLostPinResponse mobileLostPinResponse) {
        if (mobileLostPinResponse == null) {
            return null;
        }

        LostPinResponse response = new LostPinResponse();
        response.setTransactionId(mobileLostPinResponse.getTransactionId());

        return response;
    }

    /**
     * Copies the balance and converts each card through getLoyaltyCard. A missing card list
     * becomes an empty list, so callers can iterate without a null check.
     */
    public static LoyaltyWallet getLoyaltyWallet(DtoGetLoyaltyCardsResponse dtoLoyaltyCardsResponse) {
        if (dtoLoyaltyCardsResponse == null) {
            return null;
        }
        LoyaltyWallet loyaltyWallet = new LoyaltyWallet();
        loyaltyWallet.setBalance(dtoLoyaltyCardsResponse.getBalance());
        ArrayList<LoyaltyCard> cardList = new ArrayList<>();
        if (dtoLoyaltyCardsResponse.getCardsLists() != null) {
            for (DtoLoyaltyCard dtoLoyaltyCard : dtoLoyaltyCardsResponse.getCardsLists()) {
                // A null entry in the list is kept as a null element, because getLoyaltyCard
                // returns null for it.
                cardList.add(getLoyaltyCard(dtoLoyaltyCard));
            }
        }
        loyaltyWallet.setCardList(cardList);
        return loyaltyWallet;
    }

    /**
     * Fills the three voucher lists by mapping each element of the coupon, BSD and partner arrays
     * with its own private mapper; partner vouchers also go through the decryption step in
     * getVoucherPartner.
     */
    public static LoyaltyWalletVoucher getLoyaltyWalletVoucher(DtoGetInfoWalletResponse dtoGetInfoWalletResponse) {
        if (dtoGetInfoWalletResponse == null) {
            return null;
        }

        LoyaltyWalletVoucher loyaltyWalletVoucher = new LoyaltyWalletVoucher();
        ArrayList<Voucher> vouchers = new ArrayList<>();
        ArrayList<VoucherBSD> vouchersBSD = new ArrayList<>();
        ArrayList<VoucherPartner> vouchersPartner = new ArrayList<>();

        // Unlike the card and transaction mappers, these loops read the response lists without a
        // null check first.
        for (DtoVoucher dtoVoucher : dtoGetInfoWalletResponse.getWalletCoupon()) {
            vouchers.add(getVoucher(dtoVoucher));
        }

        for (DtoVoucherBSD dtoVoucherBSD : dtoGetInfoWalletResponse.getWalletBSD()) {
            vouchersBSD.add(getVoucherBSD(dtoVoucherBSD));
        }

        for (DtoVoucherPartner dtoVoucherPartner : dtoGetInfoWalletResponse.getWalletPartner()) {
            vouchersPartner.add(getVoucherPartner(dtoVoucherPartner));
        }

        loyaltyWalletVoucher.setWalletCoupon(vouchers);
        loyaltyWalletVoucher.setWalletBSD(vouchersBSD);
        loyaltyWalletVoucher.setWalletPartner(vouchersPartner);

        return loyaltyWalletVoucher;
    }

    /**
     * The OTP, lottery and voucher responses all map to the same LoyaltyCode shape, tagged with
     * the OTP type, with the code and its validity copied across.
     */
    public static LoyaltyCode getLoyaltyCode(DtoGetOtpTransactionResponse dtoGetOtpTransactionResponse) {
        if (dtoGetOtpTransactionResponse == null) {
            return null;
        }
        LoyaltyCode loyaltyCode = new LoyaltyCode();
        loyaltyCode.setCode(dtoGetOtpTransactionResponse.getOtpCode());
        // The type is fixed to OTP regardless of the response, so callers cannot tell the three
        // sources apart from the result.
        loyaltyCode.setType(LoyaltyCode.Type.OTP);
        loyaltyCode.setValidity(dtoGetOtpTransactionResponse.getValidity());
        return loyaltyCode;
    }

    public static LoyaltyCode getLoyaltyCode(DtoGetLoyaltyLotteryResponse dtoGetLoyaltyLotteryResponse) {

        if (dtoGetLoyaltyLotteryResponse == null) {
            return null;
        }
        LoyaltyCode loyaltyCode = new LoyaltyCode();
        loyaltyCode.setCode(dtoGetLoyaltyLotteryResponse.getOtpCode());
        loyaltyCode.setType(LoyaltyCode.Type.OTP);
        loyaltyCode.setValidity(dtoGetLoyaltyLotteryResponse.getValidity());
        return loyaltyCode;
    }

    public static LoyaltyCode getLoyaltyCode(DtoGetLoyaltyVoucherResponse dtoGetLoyaltyVoucherResponse) {
        if (dtoGetLoyaltyVoucherResponse == null) {
            return null;
        }
        LoyaltyCode loyaltyCode = new LoyaltyCode();
        loyaltyCode.setCode(dtoGetLoyaltyVoucherResponse.getOtpCode());
        loyaltyCode.setType(LoyaltyCode.Type.OTP);
        loyaltyCode.setValidity(dtoGetLoyaltyVoucherResponse.getValidity());
        return loyaltyCode;
    }

    /**
     * Converts one card DTO, turning the enum virtual flag into a boolean; a null DTO yields null.
     */
    public static LoyaltyCard getLoyaltyCard(DtoLoyaltyCard dtoLoyaltyCard) {
        if (dtoLoyaltyCard == null) {
            return null;
        }
        LoyaltyCard loyaltyCard = new LoyaltyCard();
        loyaltyCard.setEanCode(dtoLoyaltyCard.getEanCode());

        // T maps to true and F maps to false.
        switch (dtoLoyaltyCard.getVirtual()) {
            case T:
                loyaltyCard.setVirtual(true);
                break;
            case F:
                loyaltyCard.setVirtual(false);
                break;
        }

        loyaltyCard.setCardCoverType(dtoLoyaltyCard.getCardCoverType());
        loyaltyCard.setCardId(dtoLoyaltyCard.getCardId());
        loyaltyCard.setPanCode(dtoLoyaltyCard.getPanCode());
        return loyaltyCard;
    }

    /**
     * Wraps each transaction mapped by getTransaction; a missing transaction list becomes an empty
     * list rather than null.
     */
    public static UserTransactions getUserTransaction(DtoGetUserTransactionResponse dtoGetUserTransactionResponse) {
        if (dtoGetUserTransactionResponse == null) {
            return null;
        }

        UserTransactions userTransactions = new UserTransactions();
        ArrayList<Transaction> transactionList = new ArrayList<>();

        if (dtoGetUserTransactionResponse.getTransLists() != null) {
            for (DtoTransaction dtoTransaction : dtoGetUserTransactionResponse.getTransLists()) {
                transactionList.add(getTransaction(dtoTransaction));
            }
        }
        userTransactions.setTransactionList(transactionList);

        return userTransactions;
    }

    /**
     * Copies the transaction fields one to one, except the date, which is parsed, and the detail
     * list, which is mapped element by element.
     */
    public static Transaction getTransaction(DtoTransaction dtoTransaction) {
        if (dtoTransaction == null) {
            return null;
        }

        Transaction transaction = new Transaction();
        transaction.setTransactionId(dtoTransaction.getTransactionId());
        transaction.setPanCode(dtoTransaction.getPanCode());
        transaction.setType(dtoTransaction.getType());
        transaction.setPoint(dtoTransaction.getPoint());
        // Routed through getDate, so a malformed date string becomes the epoch instead of failing
        // the whole mapping.
        transaction.setDate(getDate(dtoTransaction.getDate()));
        transaction.setVoucherId(dtoTransaction.getVoucherId());
        transaction.setEprom(dtoTransaction.getEprom());
        transaction.setStationId(dtoTransaction.getStationId());
        transaction.setDescription(dtoTransaction.getDescription());
        transaction.setProductOil(dtoTransaction.getProductOil());
        transaction.setQuantityOil(dtoTransaction.getQuantityOil());
        transaction.setPriceOil(dtoTransaction.getPriceOil());
        transaction.setPointsOil(dtoTransaction.getPointsOil());
        transaction.setProductNonOil(dtoTransaction.getProductNonOil());
        transaction.setQuantityNonOil(dtoTransaction.getQuantityNonOil());
        transaction.setPriceNonOil(dtoTransaction.getPriceNonOil());
        transaction.setPointsNonOil(dtoTransaction.getPointsNonOil());

        // When the DTO has no details, the target's detail list is left unset instead of being set
        // to an empty list.
        if (dtoTransaction.getTransactionsDetails() != null) {
            ArrayList<TransactionDetail> transactionDetails = new ArrayList<>();
            for (DtoTransactionDetail dtoTransactionDetail : dtoTransaction.getTransactionsDetails()) {
                transactionDetails.add(getTransactionDetail(dtoTransactionDetail));
            }
            transaction.setTransactionsDetails(transactionDetails);
        }

        return transaction;
    }

    /**
     * Copies the parameter id and value pair; a null detail yields null.
     */
    public static TransactionDetail getTransactionDetail(DtoTransactionDetail dtoTransactionDetail) {
        if (dtoTransactionDetail == null) {
            return null;
        }

        TransactionDetail transactionDetail = new TransactionDetail();
        transactionDetail.setParameterId(dtoTransactionDetail.getParameterId());
        transactionDetail.setParameterValue(dtoTransactionDetail.getParameterValue());

        return transactionDetail;
    }

    /**
     * Has no null guard, so callers must pass a non-null DTO; the masked PAN, dpan, type, PIN type
     * and flags are copied, but not the apan.
     */
    public static CardStatusResponse getCardStatusResponse(DtoMulticard multicard) {
        CardStatusResponse cardStatusResponse = new CardStatusResponse();
        cardStatusResponse.setMcCardServiceCode(multicard.getMcCardServiceCode());
        cardStatusResponse.setMcMaskedPan(multicard.getMcMaskedPan());
        cardStatusResponse.setMcCardStatus(multicard.getMcCardStatus());
        cardStatusResponse.setMcCardDpan(multicard.getMcCardDpan());
        cardStatusResponse.setMcCardType(multicard.getMcCardType());
        cardStatusResponse.setMcCardPinType(multicard.getMcCardPinType());
        cardStatusResponse.setMcCardKmRequired(multicard.isMcCardKmRequired());
        cardStatusResponse.setMcCardInfoRequired(multicard.isMcCardInfoRequired());
        cardStatusResponse.setDriverCode(multicard.getDriverCode());
        return cardStatusResponse;
    }

    /**
     * Maps each multicard DTO with getCardStatusResponse and returns an empty list for a null
     * input list.
     */
    public static List<CardStatusResponse> getCardStatusResponses(List<DtoMulticard> cardList) {
        List<CardStatusResponse> cardStatusResponses = new ArrayList<>();
        if (cardList != null) {
            for (DtoMulticard multicard : cardList) {
                cardStatusResponses.add(getCardStatusResponse(multicard));
            }
        }
        return cardStatusResponses;
    }

    /**
     * Builds the storage form of the multicard list; each entry is a new Multicard, and a null
     * input list gives an empty result.
     */
    public static List<Multicard> getMCCardList(List<DtoMulticard> cardList) {
        List<Multicard> multicardList = new ArrayList<>();
        if (cardList != null) {
            for (DtoMulticard multicard : cardList) {
                Multicard mCard = new Multicard();
                mCard.setMcCardDpan(multicard.getMcCardDpan());
                mCard.setMcCardStatus(multicard.getMcCardStatus());
                mCard.setMcCardKmRequired(multicard.isMcCardKmRequired());
                mCard.setMcCardInfoRequired(multicard.isMcCardInfoRequired());
                mCard.setMcCardServiceCode(multicard.getMcCardServiceCode());
                mCard.setMcMaskedPan(multicard.getMcMaskedPan());
                // Unlike the status response mapping, the storage model also keeps the apan.
                mCard.setMcCardApan(multicard.getMcCardApan());
                mCard.setMcCardType(multicard.getMcCardType());
                mCard.setMcCardPinType(multicard.getMcCardPinType());
                mCard.setDriverCode(multicard.getDriverCode());
                multicardList.add(mCard);
            }
        }

        return multicardList;
    }

    /**
     * Copies the enrollment fields one to one; a null DTO maps to null.
     */
    public static McCardEnrollmentResponse getMcCardEnrollmentResponse(
            DtoDoMcCardEnrollmentResponse dtoDoMcCardEnrollmentResponse) {
        if (dtoDoMcCardEnrollmentResponse == null) {
            return null;
        }
        McCardEnrollmentResponse mcCardEnrollmentResponse = new McCardEnrollmentResponse();
        mcCardEnrollmentResponse.setMcCardDpan(dtoDoMcCardEnrollmentResponse.getMcCardDpan());
        mcCardEnrollmentResponse.setMcCardInfoRequired(dtoDoMcCardEnrollmentResponse.isMcCardInfoRequired());
        mcCardEnrollmentResponse.setMcCardKmRequired(dtoDoMcCardEnrollmentResponse.isMcCardKmRequired());
        mcCardEnrollmentResponse.setMcCardStatus(dtoDoMcCardEnrollmentResponse.getMcCardStatus());
        mcCardEnrollmentResponse.setMcCardServiceCode(dtoDoMcCardEnrollmentResponse.getMcCardServiceCode());
        mcCardEnrollmentResponse.setMcMaskedPan(dtoDoMcCardEnrollmentResponse.getMcMaskedPan());
        mcCardEnrollmentResponse.setMcCardApan(dtoDoMcCardEnrollmentResponse.getMcCardApan());
        mcCardEnrollmentResponse.setMcCardType(dtoDoMcCardEnrollmentResponse.getMcCardType());
        mcCardEnrollmentResponse.setMcCardPinType(dtoDoMcCardEnrollmentResponse.getMcCardPinType());

        return mcCardEnrollmentResponse;
    }

    /**
     * Carries the QR code value and validity, the OTP send channel and info, and the link value
     * from the completion step; a null DTO maps to null.
     */
    public static McCardCompleteEnrollmentResponse getMcCardCompleteEnrollmentResponse(
            DtoDoMcCardCompleteEnrollmentResponse dtoDoMcCardCompleteEnrollmentResponse) {
        if (dtoDoMcCardCompleteEnrollmentResponse == null) {
            return null;
        }
        McCardCompleteEnrollmentResponse mcCardCompleteEnrollmentResponse = new McCardCompleteEnrollmentResponse();

        mcCardCompleteEnrollmentResponse.setQrCodeValue(dtoDoMcCardCompleteEnrollmentResponse.getQrCodeValue());
        mcCardCompleteEnrollmentResponse.setOtpSendChannel(dtoDoMcCardCompleteEnrollmentResponse.getOtpSendChannel());
        mcCardCompleteEnrollmentResponse.setQrCodeValidityTime(
                dtoDoMcCardCompleteEnrollmentResponse.getQrCodeValidityTime());
        mcCardCompleteEnrollmentResponse.setOtpSendInfo(dtoDoMcCardCompleteEnrollmentResponse.getOtpSendInfo());
        mcCardCompleteEnrollmentResponse.setLinkValue(dtoDoMcCardCompleteEnrollmentResponse.getLinkValue());

        return mcCardCompleteEnrollmentResponse;
    }

    /**
     * Maps a coupon voucher. The product and refuel-mode lists are always set, empty when the DTO
     * has none, while the expiration date and status object are set only when present.
     */
    private static Voucher getVoucher(DtoVoucher dtoVoucher) {
        if (dtoVoucher == null) {
            return null;
        }

        Voucher voucher = new Voucher();
        voucher.setVoucherCode(dtoVoucher.getVoucherCode());
        voucher.setVoucherOffusc(dtoVoucher.getVoucherOffusc());
        voucher.setVoucherStatus(dtoVoucher.getVoucherStatus());
        voucher.setVoucherType(dtoVoucher.getVoucherType());
        voucher.setVoucherValue(dtoVoucher.getVoucherValue());
        voucher.setInitialValue(dtoVoucher.getInitialValue());
        voucher.setConsumedValue(dtoVoucher.getConsumedValue());
        voucher.setVoucherBalanceDue(dtoVoucher.getVoucherBalanceDue());
        voucher.setPromoCode(dtoVoucher.getPromoCode());
        voucher.setPromoDescription(dtoVoucher.getPromoDescription());
        voucher.setMinQuantity(dtoVoucher.getMinQuantity());
        voucher.setMinAmount(dtoVoucher.getMinAmount());
        voucher.setPromoDoc(dtoVoucher.getPromoDoc());

        // Each product is rebuilt field by field into the task model, so the result shares no
        // ProductDto instances with the response.
        List<Product> validProduct = new ArrayList<>();
        if (dtoVoucher.getValidProduct() != null && !dtoVoucher.getValidProduct().isEmpty()) {
            for (ProductDto productDto : dtoVoucher.getValidProduct()) {
                Product product = new Product();
                product.setAmount(productDto.getAmount());
                product.setProductCode(productDto.getProductCode());
                product.setProductId(productDto.getProductId());
                product.setQuantity(productDto.getQuantity());
                validProduct.add(product);
            }
        }
        // The list is set even when empty, so callers can read validProduct without a null check.
        voucher.setValidProduct(validProduct);
        voucher.setValidPV(dtoVoucher.getValidPV());

        List<RefuelMode> validRefuelMode = new ArrayList<>();
        if (dtoVoucher.getValidRefuelMode() != null && !dtoVoucher.getValidRefuelMode().isEmpty()) {
            for (RefuelModeDto refuelModeDto : dtoVoucher.getValidRefuelMode()) {
                RefuelMode refuelMode = new RefuelMode();
                refuelMode.setRefuelMode(refuelModeDto.getRefuelMode());
                validRefuelMode.add(refuelMode);
            }
        }
        voucher.setValidRefuelMode(validRefuelMode);
        voucher.setIsCombinable(dtoVoucher.getIsCombinable());
        voucher.setDiscount(dtoVoucher.getDiscount());

        // Left unset when the server omits it, so a null expiration date on the result means none
        // was sent.
        if (dtoVoucher.getExpirationDate() != null) {
            voucher.setExpirationDate(new Date(dtoVoucher.getExpirationDate()));
        }

        // The nested status object is recreated only when present; otherwise the voucher's status
        // object stays unset.
        if (dtoVoucher.getVoucherStatusObj() != null) {
            VoucherStatusObj voucherStatusObj = new VoucherStatusObj();
            voucherStatusObj.setVoucherStatus(dtoVoucher.getVoucherStatusObj().getVoucherStatus());
            voucherStatusObj.setVoucherStatusId(dtoVoucher.getVoucherStatusObj().getVoucherStatusId());
            voucher.setVoucherStatusObj(voucherStatusObj);
        }

        voucher.setMaxQuantity(dtoVoucher.getMaxQuantity());
        voucher.setMaxAmount(dtoVoucher.getMaxAmount());
        voucher.setTranslationCode(dtoVoucher.getTranslationCode());

        return voucher;
    }

    /**
     * Same shape as getVoucher without refuel modes, PV, combinability, discount or min and max
     * limits; the product list is likewise always set, empty when absent.
     */
    private static VoucherBSD getVoucherBSD(DtoVoucherBSD dtoVoucherBSD) {
        if (dtoVoucherBSD == null) {
            return null;
        }

        VoucherBSD voucherBSD = new VoucherBSD();
        voucherBSD.setVoucherCode(dtoVoucherBSD.getVoucherCode());
        voucherBSD.setVoucherOffusc(dtoVoucherBSD.getVoucherOffusc());
        voucherBSD.setVoucherStatus(dtoVoucherBSD.getVoucherStatus());
        voucherBSD.setVoucherType(dtoVoucherBSD.getVoucherType());
        voucherBSD.setVoucherValue(dtoVoucherBSD.getVoucherValue());
        voucherBSD.setInitialValue(dtoVoucherBSD.getInitialValue());
        voucherBSD.setConsumedValue(dtoVoucherBSD.getConsumedValue());
        voucherBSD.setVoucherBalanceDue(dtoVoucherBSD.getVoucherBalanceDue());
        voucherBSD.setPromoCode(dtoVoucherBSD.getPromoCode());
        voucherBSD.setPromoDescription(dtoVoucherBSD.getPromoDescription());
        voucherBSD.setPromoDoc(dtoVoucherBSD.getPromoDoc());

        if (dtoVoucherBSD.getVoucherStatusObj() != null) {
            VoucherStatusObj voucherStatusObj = new VoucherStatusObj();
            voucherStatusObj.setVoucherStatus(dtoVoucherBSD.getVoucherStatusObj().getVoucherStatus());
            voucherStatusObj.setVoucherStatusId(dtoVoucherBSD.getVoucherStatusObj().getVoucherStatusId());
            voucherBSD.setVoucherStatusObj(voucherStatusObj);
        }
        voucherBSD.setTranslationCode(dtoVoucherBSD.getTranslationCode());

        List<Product> validProduct = new ArrayList<>();
        if (dtoVoucherBSD.getValidProduct() != null && !dtoVoucherBSD.getValidProduct().isEmpty()) {
            for (ProductDto productDto : dtoVoucherBSD.getValidProduct()) {
                Product product = new Product();
                product.setAmount(productDto.getAmount());
                product.setProductCode(productDto.getProductCode());
                product.setQuantity(productDto.getQuantity());
                product.setProductId(productDto.getProductId());
                validProduct.add(product);
            }
        }
        voucherBSD.setValidProduct(validProduct);

        if (dtoVoucherBSD.getExpirationDate() != null) {
            voucherBSD.setExpirationDate(new Date(dtoVoucherBSD.getExpirationDate()));
        }

        return voucherBSD;
    }

    /**
     * Maps a partner voucher and, when an HSM key is configured, decrypts the voucher payload into
     * clear text. The other fields are copied whether decryption runs or not.
     */
    private static VoucherPartner getVoucherPartner(DtoVoucherPartner dtoVoucherPartner) {
        if (dtoVoucherPartner == null) {
            return null;
        }

        VoucherPartner voucherPartner = new VoucherPartner();
        voucherPartner.setPromoCode(dtoVoucherPartner.getPromoCode());
        voucherPartner.setPromoDescription(dtoVoucherPartner.getPromoDescription());

        // Clear text is produced only once LoyaltyDataManager holds an InitConfiguration with a
        // non-empty HSM key; before then voucherClear stays unset.
        if (LoyaltyDataManager.getInstance().getInitConfiguration() != null
                && LoyaltyDataManager.getInstance().getInitConfiguration().getHsmVoucher() != null
                && !TextUtils.isEmpty(LoyaltyDataManager.getInstance().getInitConfiguration().getHsmVoucher().getHsmKey())) {

            // The stored HSM key is Base64 text, while the ciphertext and IV below arrive as hex
            // strings, so the two inputs use different decodings.
            byte[] decodedKey = Base64.decode(
                    LoyaltyDataManager.getInstance().getInitConfiguration().getHsmVoucher().getHsmKey(), Base64.DEFAULT);
            // Pairs the hex-decoded ciphertext with its hex-decoded initialisation vector for the
            // decrypt call.
            EncryptedIVAndText encryptedIVAndText = new EncryptedIVAndText(NewLoyaltySecurityUtils.hexStringToByteArray(
                    dtoVoucherPartner.getCriptedVoucher()),
                    NewLoyaltySecurityUtils.hexStringToByteArray(dtoVoucherPartner.getInitVector()));
            // The decrypted bytes are treated as the voucher's clear text.
            byte[] decrypted = NewLoyaltySecurityUtils.decrypt(decodedKey, encryptedIVAndText);

            // A null or empty result leaves voucherClear unset instead of storing an empty string.
            if (decrypted != null && decrypted.length > 0) {
                String voucherClear = new String(decrypted, Charset.forName("UTF-8"));

                // UTF-8 decoding that yields an empty string is also skipped, so a set
                // voucherClear is always non-empty.
                if (!TextUtils.isEmpty(voucherClear)) {
                    voucherPartner.setVoucherClear(voucherClear);
                }

            }
        }
        voucherPartner.setVoucherCode(dtoVoucherPartner.getVoucherCode());
        voucherPartner.setSerial(dtoVoucherPartner.getSerial());
        voucherPartner.setPromoDoc(dtoVoucherPartner.getPromoDoc());
        if (dtoVoucherPartner.getExpirationDate() != null) {
            voucherPartner.setExpirationDate(new Date(dtoVoucherPartner.getExpirationDate()));
        }
        voucherPartner.setTranslationCode(dtoVoucherPartner.getTranslationCode());

        voucherPartner.toString();

        return voucherPartner;
    }

    /**
     * Maps in the reverse direction, from a task model into a request DTO, copying only the PAN
     * and driver code; the card must be non-null.
     */
    public static DtoPinCard setDtoPinCard(PinCard card) {
        DtoPinCard dtoPinCard = new DtoPinCard();
        dtoPinCard.setPan(card.getPan());
        dtoPinCard.setDriverCode(card.getDriverCode());
        return dtoPinCard;
    }

    /**
     * Copies the encrypted PIN and the key it was encrypted with into the request DTO unchanged;
     * the cryptogram must be non-null.
     */
    public static DtoPinCryptogram setDtoPinCryptogram(PaymentCryptogram crypto) {
        DtoPinCryptogram cryptogram = new DtoPinCryptogram();
        cryptogram.setPinEncrypted(crypto.getPinEncrypted());
        cryptogram.setPinEncryptionKey(crypto.getPinEncryptionKey());
        return cryptogram;
    }

    /**
     * Copies the user id, phone number, name, surname and email into the request DTO; the user
     * must be non-null.
     */
    public static DtoPinUser setDtoPinUser(PinUser user) {
        DtoPinUser dtoPinUser = new DtoPinUser();
        dtoPinUser.setUserId(user.getUserId());
        dtoPinUser.setPhoneNumber(user.getPhoneNumber());
        dtoPinUser.setName(user.getName());
        dtoPinUser.setSurname(user.getSurname());
        dtoPinUser.setEmail(user.getEmail());
        return dtoPinUser;
    }
}
