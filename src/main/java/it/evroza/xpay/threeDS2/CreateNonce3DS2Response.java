/*
 * Read-only result of a 3DS2 nonce step, built from either an authentication response or a
 * verification response by copying their fields. Only the authentication constructor fills in
 * action and challenge and derives the two boolean flags. The verification constructor leaves
 * action and challenge null and both flags false. configParams is null whichever constructor is
 * used.
 */
package it.evroza.xpay.threeDS2;

import it.evroza.xpay.threeDS2.api.Api3DS2AuthResponse;
import it.evroza.xpay.threeDS2.api.Api3DS2VerifyResponse;
import it.evroza.xpay.threeDS2.models.Challenge;
import it.evroza.xpay.threeDS2.models.ConfigParam;
import it.evroza.xpay.threeDS2.models.ThreeDS;

public class CreateNonce3DS2Response {

    private final String apiKey;

    private final String codTrans;

    private final String timestamp;

    private final String result;

    private final it.evroza.xpay.Models.Error error;

    /**
     * Not final, so the verification constructor can leave it unassigned, in which case it stays
     * null.
     */
    private String action;

    private final String operationId;

    private final String nonce;

    private final ThreeDS tds;

    /**
     * Set to null by the authentication constructor and not assigned anywhere else in this class.
     */
    private ConfigParam configParams;

    /**
     * Along with isAuthRequired, this stays false unless the authentication constructor sees the
     * matching action.
     */
    private boolean isChallengeRequired;

    private boolean isAuthRequired;

    private final Challenge challenge;

    public String getAction() {
        return action;
    }

    public String getApiKey() {
        return apiKey;
    }

    public Challenge getChallenge() {
        return challenge;
    }

    public String getCodTrans() {
        return codTrans;
    }

    public ConfigParam getConfigParams() {
        return configParams;
    }

    public it.evroza.xpay.Models.Error getError() {
        return error;
    }

    public String getNonce() {
        return nonce;
    }

    public String getOperationId() {
        return operationId;
    }

    public String getResult() {
        return result;
    }

    public ThreeDS getTds() {
        return tds;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public boolean isAuthRequired() {
        return isAuthRequired;
    }

    public boolean isChallengeRequired() {
        return isChallengeRequired;
    }

    public CreateNonce3DS2Response(Api3DS2AuthResponse authResponse) {
        this.apiKey = authResponse.getApiKey();
        this.codTrans = authResponse.getCodTrans();
        this.timestamp = authResponse.getTimeStamp();
        this.result = authResponse.getResult();
        this.error = authResponse.getError();
        this.action = authResponse.getAction();
        this.operationId = authResponse.getOperationId();
        this.nonce = authResponse.getNonce();
        // The action is compared case-insensitively, so "challenge" or "CHALLENGE" sets
        // isChallengeRequired. At most one of the two flags can be true, and both stay false for
        // any other action or for null.
        this.isChallengeRequired = "CHALLENGE".equalsIgnoreCase(authResponse.getAction());
        this.isAuthRequired = "AUTH".equalsIgnoreCase(authResponse.getAction());
        this.challenge = authResponse.getChallenge();
        this.tds = authResponse.getTds();
        this.configParams = null;
    }

    /**
     * Copies identifiers, result, error, operation id, nonce and 3DS data. The non-final fields it
     * skips keep their Java defaults.
     */
    public CreateNonce3DS2Response(Api3DS2VerifyResponse verifyResponse) {
        this.apiKey = verifyResponse.getApiKey();
        this.codTrans = verifyResponse.getCodTrans();
        this.timestamp = verifyResponse.getTimeStamp();
        this.result = verifyResponse.getResult();
        this.error = verifyResponse.getError();
        this.operationId = verifyResponse.getOperationId();
        this.nonce = verifyResponse.getNonce();
        this.challenge = null;
        this.tds = verifyResponse.getTds();
    }
}
