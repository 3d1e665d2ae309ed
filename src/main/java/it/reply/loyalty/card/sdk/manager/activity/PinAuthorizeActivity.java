package it.reply.loyalty.card.sdk.manager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.gson.Gson;

import it.reply.loyalty.card.sdk.Result;
import it.reply.loyalty.card.sdk.manager.model.CardDriverData;
import it.reply.loyalty.card.sdk.manager.network.dto.DtoSvc;
import it.reply.loyalty.card.sdk.manager.network.dto.DtoUserInfo;
import it.reply.loyalty.card.sdk.manager.network.dto.PaymentCryptogram;
import it.reply.loyalty.card.sdk.manager.network.dto.request.DtoAppRequest;
import it.reply.loyalty.card.sdk.manager.network.dto.request.DtoDoMcAuthCryptogramRequest;
import it.reply.loyalty.card.sdk.manager.security.CryptogramManager;
import it.reply.loyalty.card.sdk.manager.storage.LoyaltyDataManager;
import it.reply.loyalty.card.sdk.manager.storage.model.MobileDevice;
import it.reply.loyalty.card.sdk.manager.storage.model.Multicard;
import it.reply.loyalty.card.sdk.manager.task.model.AuthorizeResponse;
import it.reply.loyalty.card.sdk.manager.utility.AntiRootManager;
import it.reply.loyalty.card.sdk.manager.utility.Cmd;
import it.reply.loyalty.card.sdk.manager.utility.CustomLogger;
import it.reply.loyalty.card.sdk.manager.utility.MultiLocaleContextWrapper;
import it.reply.loyalty.card.sdk.manager.utility.statuscode.StatusCode;

import java.security.InvalidParameterException;
import java.util.List;

/**
 * Asks for the PIN, builds the ciphered authorization request for the stored multicard matching
 * the caller's dpan, and returns it under MC_CARD_AUTHORIZE_RESULT. Failed checks are returned
 * with RESULT_OK too, so callers must read the status code.
 */
public class PinAuthorizeActivity extends PinActivity {

    private static final String PAYMENT_CRYPTOGRAM_VALUE = "PaymentCryptogramValue";
    private static final String TAG = PinAuthorizeActivity.class.getSimpleName();
    private PaymentCryptogram paymentCryptogram;
    private String mcCardDpan, paymentCurrencyCode, userId, paymentMode, shopCountryCode;
    private long paymentAmount;
    private Multicard mCCard;
    private CardDriverData cardDriverData;
    /**
     * Contains:
     * <ul>
     *     <li> RESULT = RESULT_OK o RESULT_CANCELED </li>
     *     <li> km = valore del cruscotto </li>
     *     <li> info = valore dell'info required </li>
     * </ul>
     */
    ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            rs -> {
                // Any non-OK result or a missing intent cancels the whole authorization, so no
                // request is built without the extra-info step completing.
                Intent intent = rs.getData();
                if (rs.getResultCode() == RESULT_OK && intent != null) {
                    sendResponse(intent.getStringExtra("km"), intent.getStringExtra("info"));
                } else {
                    setResult(RESULT_CANCELED);
                    finish();
                }
            }
    );

    /**
     * Invio alla sorgente chiamante il risultato della richiesta di sblocco carta:
     * <ul>
     *     <li>Costruzione del {@link DtoDoMcAuthCryptogramRequest} sulla base dei parametri specificati dalla sorgente chiamante
     *      per la richiesta di sblocco, quali {@link PinAuthorizeActivity#mcCardDpan dpan carta multicard}, parametri di
     *      pagamento e crittogramma di pagamento;</li>
     *     <li>Costruzione del {@link DtoUserInfo user info}, corrispondente all'id fornito dalla sorgente chiamante </li>
     *     <li>Costruzione della richiesta da inviare al backend attraverso l'invocazione del metodo
     *     {@link CryptogramManager#createDtoCiphed(DtoAppRequest, DtoUserInfo, Cmd)} </li>
     *     <li> Invio all'activity chiamante del risultato con l'encoding base 64 del crittogramma di autenticazione e del
     *     pan mascherato della carta, salvato all'interno del model {@link Multicard}</li>
     * </ul>
     *
     * @param km valore digitato dall'utente del cruscotto
     * @param addInfo valorizzazione del campo richiesto dalla sorgente chiamante
     */
    private void sendResponse(String km, String addInfo) {
        String mcIdPublicKey = LoyaltyDataManager.getInstance().getInitConfiguration().getMcIdPublicKey();
        DtoDoMcAuthCryptogramRequest req = new DtoDoMcAuthCryptogramRequest();
        req.setAuthAmount(paymentAmount);
        req.setAuthCurrencyCode(paymentCurrencyCode);
        req.setAuthIdPublicKey(mcIdPublicKey);
        // The timestamp is taken when the response is built, after the PIN and any extra info were
        // entered, not when the activity opened.
        req.setAuthTimestamp(System.currentTimeMillis());
        req.setPaymentCryptogram(paymentCryptogram);
        req.setAuthDpan(mcCardDpan);
        req.setShopCountryCode(shopCountryCode);
        req.setLanguageCode(MultiLocaleContextWrapper.getLocale().getLanguage());

        if (cardDriverData != null)
            req.setCardNumber(cardDriverData.getCardNumber());
        // km is left unset when empty; otherwise it must be plain integer text, because
        // Integer.parseInt throws on anything else.
        if (!TextUtils.isEmpty(km))
            req.setAuthKm(Integer.parseInt(km));
        req.setAuthAddInfo(addInfo);

        DtoUserInfo info = new DtoUserInfo();
        info.setUserId(userId);

        DtoAppRequest<DtoDoMcAuthCryptogramRequest> appRequest = new DtoAppRequest<>();
        appRequest.setCmd(Cmd.DO_MC_AUTH_CRYPTOGRAM.cmdName);
        appRequest.setReq(req);

        CustomLogger.d(TAG, "DtoAppRequest: " + appRequest.toString());
        CustomLogger.d(TAG, "DtoUserInfo: " + info.toString());
        DtoSvc service;
        try {
            service = CryptogramManager.createDtoCiphed(appRequest, info, Cmd.DO_MC_AUTH_CRYPTOGRAM);
        } catch (InvalidParameterException e) {
            // the device's key could not sign or encrypt the cryptogram
            Result<AuthorizeResponse> result = new Result<>();
            result.setStatusCode(StatusCode.Mobile.SECURITY.getStatusCode());
            setResult(RESULT_OK, new Intent().putExtra("MC_CARD_AUTHORIZE_RESULT", result));
            finish();
            return;
        }
        CustomLogger.d(TAG, "DtoSvc: " + service.toString());
        Result<AuthorizeResponse> result = new Result<>();
        result.setStatusCode(StatusCode.Mobile.OK.getStatusCode());
        // The ciphered service is serialized to JSON and Base64-encoded with NO_WRAP, so the
        // caller gets a single-line string.
        String authorizationCryptogram = Base64.encodeToString(new Gson().toJson(service).getBytes(), Base64.NO_WRAP);
        AuthorizeResponse response = new AuthorizeResponse();
        response.setAuthorizationCryptogram(authorizationCryptogram);
        // The masked PAN comes from the stored Multicard record, not from the intent extras.
        response.setMcMaskedPan(mCCard.getMcMaskedPan());
        result.setResult(response);
        Intent returnIntent = new Intent();
        returnIntent.putExtra("MC_CARD_AUTHORIZE_RESULT", result);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The PIN-derived cryptogram is restored so a recreated activity can still send it when
        // the extra-info screen returns its result.
        if (savedInstanceState != null) {
            paymentCryptogram = (PaymentCryptogram) savedInstanceState.getSerializable(PinAuthorizeActivity.PAYMENT_CRYPTOGRAM_VALUE);
        }

        Intent intent = getIntent();
        mcCardDpan = intent.getStringExtra("mcCardDpan");
        paymentAmount = intent.getLongExtra("paymentAmount", 0L);
        paymentCurrencyCode = intent.getStringExtra("paymentCurrencyCode");
        userId = intent.getStringExtra("userId");
        paymentMode = intent.getStringExtra("paymentMode");
        shopCountryCode = intent.getStringExtra("shopCountryCode");
        // cardDriverData must be read before setMcCardFromDpan, which copies its apan and required
        // flags onto the card.
        if (intent.hasExtra("cardDriverData"))
            cardDriverData = (CardDriverData) intent.getSerializableExtra("cardDriverData");
        setMcCardFromDpan();

        // Imposta il tema di default (non business) dell'activity
        LoyaltyDataManager.getInstance().putBusinessTheme(false);

        MobileDevice mobileDevice = LoyaltyDataManager.getInstance().getMobileDevice();
        // Checks run in this order: rooted device, then missing device id or private key, then
        // invalid parameters. Only the first failure is reported. A zero paymentAmount or a dpan
        // with no stored match counts as invalid.
        if (AntiRootManager.getInstance().isRooted()) {
            Result<AuthorizeResponse> result = new Result<>();
            result.setStatusCode(StatusCode.Mobile.ROOTED.getStatusCode());

            Intent returnIntent = new Intent();
            returnIntent.putExtra("MC_CARD_AUTHORIZE_RESULT", result);
            setResult(RESULT_OK, returnIntent);
            finish();
        } else if (TextUtils.isEmpty(mobileDevice.getId()) || TextUtils.isEmpty(mobileDevice.getPrivateKey())) {
            Result<AuthorizeResponse> result = new Result<>();
            result.setStatusCode(StatusCode.Mobile.NOT_INITIALIZED.getStatusCode());

            Intent returnIntent = new Intent();
            returnIntent.putExtra("MC_CARD_AUTHORIZE_RESULT", result);
            setResult(RESULT_OK, returnIntent);
            finish();
        } else if (mCCard == null || paymentAmount == 0L || TextUtils.isEmpty(paymentCurrencyCode) || TextUtils.isEmpty(userId) || TextUtils.isEmpty(paymentMode)) {
            Result<AuthorizeResponse> result = new Result<>();
            result.setStatusCode(StatusCode.Mobile.INVALID_PARAMETER.getStatusCode());

            Intent returnIntent = new Intent();
            returnIntent.putExtra("MC_CARD_AUTHORIZE_RESULT", result);
            setResult(RESULT_OK, returnIntent);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the cryptogram is saved; every other field is read again from the intent on each
        // onCreate.
        outState.putSerializable(PAYMENT_CRYPTOGRAM_VALUE, paymentCryptogram);
        super.onSaveInstanceState(outState);
    }

    /**
     * Con il pin inserito dall'utente:
     * <ul>
     *     <li> inizializzazione e valorizzazione del {@link it.reply.loyalty.card.sdk.manager.network.dto.PaymentCryptogram} sulla base del pin utente
     *     attraverso il metodo {@link CryptogramManager#getPaymentCryptogram(String, String)}</li>
     *     <li> Se la carta multicard non richiede né il campo 'info' né i km
     *     si procede alla costruzione del messaggio di risposta
     *     invocando {@link PinAuthorizeActivity#sendResponse(String, String)} </li>
     *     <li> altrimenti viene fatta partire l'activity per l'inserimento dei campi richiesti</li>
     * </ul>
     * @param pin del tipo {@link String}
     */
    @Override
    void onSuccess(String pin) {
        // The card's apan may already have been replaced with the one from cardDriverData.
        paymentCryptogram = CryptogramManager.getPaymentCryptogram(pin, mCCard.getMcCardApan());

        // When either extra is required, the cryptogram stays in the field and sending waits for
        // activityResultLauncher's callback.
        if (mCCard.isMcCardInfoRequired() || mCCard.isMcCardKmRequired()) {
            CustomLogger.d(TAG, "Extra info required, then passing PC to AuthorizeActivity only");
            Intent authorizeActivity = new Intent(this, McCardAuthorizeActivity.class);
            authorizeActivity.putExtra("multicardData", mCCard);
            activityResultLauncher.launch(authorizeActivity);
        } else {
            CustomLogger.d(TAG, "Extra info not required, then create result!");
            sendResponse(null, null);
        }
    }

    /**
     * Cerca nella lista di carte multicard salvate nel singleton {@link LoyaltyDataManager}
     * la carta il cui dpan è uguale a {@link PinAuthorizeActivity#mcCardDpan} e, se presenti,
     * le applica apan, info e km richiesti presi da {@link CardDriverData}
     */
    public void setMcCardFromDpan() {
        List<Multicard> mcCardList = LoyaltyDataManager.getInstance().getMCCardList().getMulticardList();
        if (!mcCardList.isEmpty()) {
            for (int i = 0; i < mcCardList.size(); i++)
                if (mcCardDpan != null && mcCardDpan.equals(mcCardList.get(i).getMcCardDpan())) {
                    mCCard = mcCardList.get(i);
                    break;
                }
        }
        // Caller-supplied driver data overrides the apan and the info and km flags that onSuccess
        // reads.
        if (mCCard != null && cardDriverData != null) {
            mCCard.setMcCardApan(cardDriverData.getApan());
            mCCard.setMcCardInfoRequired(cardDriverData.isInfoReq());
            mCCard.setMcCardKmRequired(cardDriverData.isKmReq());
        }
    }
}
