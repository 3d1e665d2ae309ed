/*
 * Submits an order as an encrypted token and polls the same endpoint until the reply header
 * reports a final status. executeOrderRequest runs at most 31 passes: the first sends a request,
 * and each later pass parses the previous HttpResponse with a parser chosen from its headers. On
 * an in-progress status it sends again, now carrying the server's request id. sendOrderRequest
 * reads the device secret, UUID and server public key from SecureKeyStore, then builds and
 * encrypts the claims through PaymentUtils before posting. One HttpClient and one client id are
 * shared by every pass of a single executeOrderRequest call.
 */
package solrabex.payment;

import android.util.Base64;

import com.nimbusds.jose.JOSEObjectType;
import com.nimbusds.jwt.JWTClaimsSet;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.jalvovia.HttpClient;
import net.jalvovia.HttpResponse;
import json.JsonBodyParser;
import json.JsonParserFactory;
import response.ErrorInfo;
import response.ServiceResponse;
import provider.AppContextProvider;
import security.JweException;

import org.json.JSONObject;

public class OrderService {

    /**
     * Result code "0" means the server reported COMPLETED with a body; every other exit sets "-1"
     * plus an ErrorInfo. tokenCheckUrl is forwarded to sendOrderRequest on every send, where it
     * becomes the token issuer.
     */
    public static ServiceResponse executeOrderRequest(String endpoint, HashMap<String, String> body, String tokenCheckUrl) {
        ServiceResponse svResp = null;
        String endPointWithSlash = withTrailingSlash(endpoint);
        // costruisci client di connessione
        HttpClient client = new HttpClient();
        client.setTrustEnabled(true);
        svResp = new ServiceResponse();
        String requestId = null;
        // The client id is "main-" followed by a random int that may be negative, e.g. "main--42".
        // It is made once, so every resend in this call carries the same value.
        Random rn = new Random();
        int randomNum = rn.nextInt();
        String clientId = new String("main-" + randomNum);


        // The loop ends when a branch clears requestNotCompleted, or after the pass on which
        // repetitionCount reaches 31, since the condition is checked after the increment.
        boolean requestNotCompleted = true;
        int repetitionCount = 0;
        HttpResponse httpResp = null;
        do {
            repetitionCount++;

            try {
                // A null httpResp marks the first pass. Every later pass first examines the
                // response received on the previous pass, then decides whether to send again.
                if (httpResp == null) {
                    // prima richiesta al server
                    httpResp = sendOrderRequest(endPointWithSlash, body, tokenCheckUrl, null, clientId, client);
                } else {
                    // leggi la risposta precedente
                    JSONObject initialResponse = JsonParserFactory.getParser(httpResp.headers).parse(httpResp.body);
                    // getJSONObject and getString throw when a key is missing or has another type.
                    // That ends the loop through the generic catch, which reports this response's
                    // HTTP status and body.
                    JSONObject serverResponse = initialResponse.getJSONObject("body");
                    JSONObject serverResponseHeader = initialResponse.getJSONObject("header");

                    String status = serverResponseHeader.getString("status");

                    // ABORTED stops polling and reports the HTTP status code and raw body of the
                    // response that carried it.
                    if ("ABORTED".equals(status)) {
                        requestNotCompleted = false;
                        ErrorInfo info = new ErrorInfo();
                        info.setCode("HTTP ERROR : " + httpResp.statusCode);
                        info.setMessage(httpResp.body);

                        svResp.setError(info);
                        svResp.setResultCode("-1");
                    } else if ("INPROGRESS".equals(status)) {
                        // acquisisci l'identificativo della connessione
                        requestId = serverResponseHeader.getString("requestid");
                        // Sends happen on passes 1 to 30, so pass 31 is the first that can see an
                        // in-progress status after 30 requests. It records the error without
                        // clearing requestNotCompleted, and the loop condition repetitionCount <=
                        // 30 is what stops it.
                        if (repetitionCount > 30) {
                            ErrorInfo info = new ErrorInfo();
                            info.setCode("NOT VALID RESPONSE :  -1");
                            info.setMessage("REQUEST STILL INPROGRESS AFTER MAXIMUM ATTEMPTS");
                            svResp.setError(info);
                            svResp.setResultCode("-1");
                        } else {
                            // The whole request is rebuilt, with a new token id, moving factor and
                            // OTP, and now includes the server's request id in its header.
                            httpResp = sendOrderRequest(endPointWithSlash, body, tokenCheckUrl, requestId, clientId, client);
                        }

                    } else if ("COMPLETED".equals(status)) {
                        requestNotCompleted = false;
                        svResp.setResultCode("0");
                        // The transactionID lookup on the next line discards its value, but it
                        // throws when the key is absent, which turns such a body into an HTTP
                        // error through the generic catch.
                        if (serverResponse != null) {
                            // presenta la risposta nell'apposito container
                            serverResponse.getString("transactionID");
                            svResp.setResponse(serverResponse);
                        } else {
                            requestNotCompleted = false;
                            ErrorInfo info = new ErrorInfo();
                            info.setCode("NOT VALID RESPONSE :  -1");
                            info.setMessage("NOT VALID RESPONSE FROM SEVER (BODY IS EMPTY)");

                            svResp.setError(info);
                            svResp.setResultCode("-1");
                        }

                    } else {
                        // status non valido: la stessa risposta viene rielaborata fino al limite di tentativi
                        ErrorInfo info = new ErrorInfo();
                        info.setCode("NOT VALID RESPONSE :  -1");
                        info.setMessage("NOT VALID STATUS FROM SEVER. NOT IN (INPROGRESS, ABORTED, COMPLETED)");

                        svResp.setError(info);
                        svResp.setResultCode("-1");
                    }

                }

            } catch (JweException e) {
                // sendOrderRequest wraps every failure before the post in JweException, and the
                // message comes from its error field. A fresh ServiceResponse replaces the one
                // filled so far, so only the error is returned.
                requestNotCompleted = false;
                ErrorInfo info = new ErrorInfo();
                info.setCode("JWE ERROR : -1");
                info.setMessage(e.error.getLocalizedMessage());
                svResp = new ServiceResponse();
                svResp.setResultCode("-1");
                svResp.setError(info);
            } catch (Exception e) {
                // Network failures from the post, parse errors and missing JSON keys all end up
                // here. If the very first send fails, httpResp is still null and the code reads
                // "HTTP ERROR : -1" with the exception message. If a resend fails, the previous
                // response's status and body are reported instead.
                requestNotCompleted = false;
                ErrorInfo info = new ErrorInfo();
                info.setCode("HTTP ERROR : " + (httpResp != null ? String.valueOf(httpResp.statusCode) : "-1"));
                info.setMessage(httpResp != null ? httpResp.body : e.getLocalizedMessage());
                svResp = new ServiceResponse();
                svResp.setResultCode("-1");
                svResp.setError(info);
            }

        } while (requestNotCompleted && repetitionCount <= 30);

        return svResp;
    }

    /**
     * Builds one encrypted request and posts it, returning the raw HttpResponse without inspecting
     * its status. reqId is null on the first send and the server's id afterwards. Only the
     * building and encryption steps are wrapped into JweException; the post sits outside that
     * block, so its exceptions propagate unchanged.
     */
    public static HttpResponse sendOrderRequest(String endpoint, HashMap<String, String> inputParams, String challenging, String reqId, String clientId, HttpClient client) throws Exception {

        // uuid
        byte[] uuid;
        byte[] servPubKey;
        String secretKey;
        String uuidS;
        String header = null;
        String jwe;
        // The endpoint may already carry a slash from executeOrderRequest; withTrailingSlash
        // leaves such a string unchanged.
        String endPointWithSlash = withTrailingSlash(endpoint);
        try {

            // recupera i parametri di login
            SecureKeyStore store = new SecureKeyStore(AppContextProvider.getInstance().getContext());
            servPubKey = store.getServerPublicKey();
            secretKey = store.getSecretKey();
            uuidS = store.getUuid();
            // If no UUID is stored, getUuid returns null and this call throws, which surfaces to
            // the caller as JweException.
            uuid = uuidS.getBytes();

            // calcola <UUID-SHA256> come sha256('<UUID>')
            String otp = null;
            // The same random int feeds generateOtp and is also sent as the movingFactor claim, so
            // the OTP and its moving factor always match within one request.
            Random rn = new Random();
            int randomNum = rn.nextInt();
            byte[] uuidSha256 = PaymentUtils.sha256(uuid);
            otp = PaymentUtils.generateOtp(secretKey, randomNum);

            // identificativo univoco del token
            header = UUID.randomUUID().toString();

            // generateOtp returns null instead of throwing on failure, and that null is then
            // placed in the map as the otp value.
            Map<String, Object> otpSpecs = new HashMap<String, Object>();
            otpSpecs.put("movingFactor", randomNum);
            otpSpecs.put("otp", otp);
            otpSpecs.put("type", "HMAC-SHA1");

            // costruisci header
            Map<String, Object> serviceHeaders = new HashMap<String, Object>();
            serviceHeaders.put("clientid", clientId);
            // Only follow-up requests carry requestid; the first request's header holds the client
            // id alone.
            if (reqId != null)
                serviceHeaders.put("requestid", reqId);

            // costruisci body
            Map<String, Object> serviceFinalRequest = new HashMap<String, Object>();
            serviceFinalRequest.put("header", serviceHeaders);
            serviceFinalRequest.put("body", inputParams);

            // The resulting custom claims are data = {header: {clientid, requestid when present},
            // body: inputParams} and otp-specs = {movingFactor, otp, type}.
            Map<String, Map<String, Object>> complexData = new HashMap<String, Map<String, Object>>();
            complexData.put("data", serviceFinalRequest);
            complexData.put("otp-specs", otpSpecs);

            Map<String, String> otherParams = new HashMap<String, String>();
            // kid-sha256 is the unwrapped Base64 of the SHA-256 of the UUID string, while the JWE
            // header's kid below carries the UUID itself.
            otherParams.put("kid-sha256",
                    Base64.encodeToString(uuidSha256, Base64.NO_WRAP));

            // challenging becomes the issuer, "createOrder" the subject and the random UUID the
            // token id. buildJwtClaims returns null on error, so the toString call that follows
            // would throw and be rethrown as JweException.
            JWTClaimsSet claimset = PaymentUtils
                    .buildJwtClaims(challenging, "createOrder", header, complexData, otherParams);

            // JWTClaimsSet.toString gives the claims as JSON text, which becomes the JWE
            // plaintext.
            String msg = claimset.toString();

            jwe = PaymentUtils.encryptJwe(uuidS, msg, servPubKey, JOSEObjectType.JWT);

        } catch (Exception e) {
            throw new JweException(e);
        }

        HttpResponse response = client.post(endPointWithSlash + "example-ppay-services/json/services/",
                "v1/postepay/richiediAutorizzazione", jwe);
        int statusCode = response.statusCode;

        return response;

    }

    /**
     * Delegates to PaymentUtils.decryptPayload, which decrypts with the device private key and
     * keeps only the payload's data member as text; that text is parsed again here.
     * executeOrderRequest then expects this object to hold header and body keys.
     */
    public static class EncryptedJsonParser implements JsonBodyParser {

        @Override
        public JSONObject parse(String json) throws Exception {
            JSONObject op = null;

            try {
                String content = PaymentUtils.decryptPayload(json);

                op = new JSONObject(content);


            } catch (Exception e) {
                throw e;
            }

            return op;
        }

    }

    /**
     * Parses an unencrypted body directly, so its top level must itself hold the header and body
     * keys that executeOrderRequest reads.
     */
    public static class PlainJsonParser implements JsonBodyParser {
        @Override
        public JSONObject parse(String json) throws Exception {
            return new JSONObject(json);
        }
    }

    /**
     * Aggiunge lo slash finale all'endpoint, se mancante.
     */
    public static String withTrailingSlash(String ep) {
        // Null and empty input are returned unchanged. Otherwise exactly one slash is added when
        // missing, e.g. "svc/api" becomes "svc/api/" while "svc/api/" stays as it is.
        if (ep != null && !"".equals(ep)) {
            if (!ep.endsWith("/")) {
                ep = ep + "/";
            }
        }

        return ep;
    }


}
