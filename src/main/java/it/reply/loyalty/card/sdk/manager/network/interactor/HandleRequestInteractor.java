/*
 * Runs one encrypted request and reply exchange for a Cmd. handleRequest wraps the payload and
 * user details, has CryptogramManager sign and encrypt them into a DtoSvc, and enqueues it. The
 * stored cmd is later reused by handleResponse to pick the matching decrypter and signature
 * checker. The reply's B field is decrypted, the plaintext is checked against its S signature, and
 * only then is it parsed into a DtoResponse of the response type, whose inner app response goes to
 * the listener. Calling handleRequest again cancels the previous exchange, so one instance serves
 * one request at a time.
 */
package it.reply.loyalty.card.sdk.manager.network.interactor;

import com.google.gson.Gson;

import it.reply.loyalty.card.sdk.SdkApplication;
import it.reply.loyalty.card.sdk.manager.network.OnNetworkCompleteListener;
import it.reply.loyalty.card.sdk.manager.network.api.LoyaltyServerApi;
import it.reply.loyalty.card.sdk.manager.network.dto.DtoSvc;
import it.reply.loyalty.card.sdk.manager.network.dto.DtoUserInfo;
import it.reply.loyalty.card.sdk.manager.network.dto.request.DtoAppRequest;
import it.reply.loyalty.card.sdk.manager.network.dto.response.DtoResponse;
import it.reply.loyalty.card.sdk.manager.network.dto.response.DtoServerResponse;
import it.reply.loyalty.card.sdk.manager.security.CryptogramManager;
import it.reply.loyalty.card.sdk.manager.security.encryption.MessageDecryption;
import it.reply.loyalty.card.sdk.manager.security.signature.MessageSignatureVerify;
import it.reply.loyalty.card.sdk.manager.utility.Cmd;
import it.reply.loyalty.card.sdk.manager.utility.CustomLogger;
import it.reply.loyalty.card.sdk.manager.utility.Error;
import it.reply.loyalty.card.sdk.manager.utility.statuscode.StatusCode;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.security.InvalidParameterException;

/**
 * Sends a signed, encrypted request for a Cmd and decodes the signed, encrypted reply. The
 * request payload is any object; G is the response payload. responseType is kept because G is erased at runtime.
 */
public class HandleRequestInteractor<G> extends BaseInteractor<G, DtoServerResponse> {

    private static String TAG = "HandleRequestInteractor";

    private DtoAppRequest<Object> dtoAppRequest;
    /**
     * Set by handleRequest and read when the reply arrives, so it must still describe the request
     * that the reply answers.
     */
    private Cmd cmd;
    private Class<G> responseType;

    public HandleRequestInteractor(OnNetworkCompleteListener<G> listener, Class<G> res) {
        super(listener);
        responseType = res;
    }

    @Override
    protected void handleResponse(DtoServerResponse body) {
        try {
            Gson gson = new Gson();
            MessageSignatureVerify signVerify = MessageSignatureVerify.Factory.create(cmd);
            MessageDecryption decryption = MessageDecryption.Factory.create(cmd);
            //decifro il messaggio
            String plainResponse = decryption.getDecryptedMessage(body.getDtoSvc().getB(), SdkApplication.getAppContext());
            CustomLogger.d(TAG, "plainResponse: " + plainResponse);
            //verifico la firma
            boolean isValidationSignSuccess = signVerify.checkMessageSignature(plainResponse, body.getDtoSvc().getS());
            // This instance only supplies its runtime class to getType and is replaced by the
            // parsed object.
            DtoResponse<G> dtoResponse = new DtoResponse<>();
            // With responseType Foo this builds DtoResponse<Foo>, so Gson parses the inner payload
            // as Foo rather than the generic map it would produce from the raw class alone.
            Type type = getType(dtoResponse.getClass(), responseType);
            if (isValidationSignSuccess) {
                //creo il DtoResponse dal plain decifrato
                dtoResponse = gson.fromJson(plainResponse, type);
                sendSucces(dtoResponse.getDtoAppResponse());
            } else {
                //errore non ho validato la firma
                sendFailure(new Error(StatusCode.Http.GENERIC_ERROR, null, null));
            }
        } catch (Exception e) {
            // Missing DtoSvc fields, decryption or parse failures, and an ExtendedException from a
            // synchronous sendSucces all end here as Mobile.GENERIC_ERROR.
            sendFailure(new Error(StatusCode.Mobile.GENERIC_ERROR, e, TAG));
        }
    }

    /**
     * Builds a parameterized type rawType&lt;typeArgument&gt; for Gson deserialization.
     */
    private Type getType(final Class<?> rawType, final Class<?> typeArgument) {
        return new ParameterizedType() {
            public Type getRawType() {
                return rawType;
            }

            public Type[] getActualTypeArguments() {
                return new Type[]{typeArgument};
            }

            public Type getOwnerType() {
                return null;
            }
        };
    }

    /**
     * Shorthand for the full overload, with email, first name, surname and phone number left null.
     */
    public void handleRequest(Object dtoRequest, Cmd cmd, String userId, String jSessionClient) {
        handleRequest(dtoRequest, cmd, userId, null, jSessionClient, null, null, null);
    }

    public void handleRequest(Object dtoRequest, Cmd cmd, String userId, String emailAddress, String jSessionClient) {
        handleRequest(dtoRequest, cmd, userId, emailAddress, jSessionClient, null, null, null);
    }

    /**
     * msisdn is stored as the user's phone number, and every argument passed as null stays null in
     * DtoUserInfo.
     */
    public void handleRequest(Object dtoRequest, Cmd cmd, String userId, String emailAddress, String jSessionClient, String firstname,
                              String surname, String msisdn) {
        DtoUserInfo dtoUserInfo = new DtoUserInfo();
        dtoUserInfo.setUserId(userId);
        dtoUserInfo.setEmailAddress(emailAddress);
        dtoUserInfo.setJSessionClient(jSessionClient);
        dtoUserInfo.setPhoneNumber(msisdn);
        dtoUserInfo.setFirstname(firstname);
        dtoUserInfo.setSurname(surname);

        dtoAppRequest = new DtoAppRequest<>();
        this.cmd = cmd;
        dtoAppRequest.setCmd(cmd.cmdName);
        dtoAppRequest.setReq(dtoRequest);

        CustomLogger.d(TAG, "plainRequest: " + dtoRequest);

        //Creo il DtoSvc da mandare al server
        try {
            // Signing and encryption run before the earlier call is cancelled, so if they throw,
            // the earlier call stays in flight.
            DtoSvc dtoSvc = CryptogramManager.createDtoCiphed(dtoAppRequest, dtoUserInfo, cmd);
            //verifico se ho già una chiamata in corso e in caso la cancello
            if (call != null)
                cancel();
            call = LoyaltyServerApi.getLoyaltyServer().handleRequest(dtoSvc);
            call.enqueue(this);
        } catch (InvalidParameterException e) {
            CustomLogger.e(TAG, "HandleRequestInteractor InvalidParameterException: ", e);
            //send error parametri di cifratura
            sendFailure(new Error(StatusCode.Mobile.SECURITY, e, TAG));
        } catch (Exception e) {
            CustomLogger.e(TAG, "HandleRequestInteractor Exception: ", e);
            sendFailure(new Error(StatusCode.Mobile.GENERIC_ERROR, e, TAG));
        }

    }
}
