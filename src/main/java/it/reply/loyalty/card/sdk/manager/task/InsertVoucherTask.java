/*
 * Sends a voucher token to the server encrypted with the HSM voucher AES key kept in the stored
 * InitConfiguration. The constructor uppercases the token; execute checks userId and sessionToken,
 * decodes the Base64 key, encrypts the token bytes with NewLoyaltySecurityUtils.cipherWithAESKey,
 * hex-encodes ciphertext and IV, adds the key version and sends under Cmd.INSERT_VOUCHER. The
 * reply yields only a status code and detail. The configuration read here is the one InitTask
 * stores on a successful init.
 */
package it.reply.loyalty.card.sdk.manager.task;

import android.text.TextUtils;
import android.util.Base64;

import it.reply.loyalty.card.sdk.OnCompleteListener;
import it.reply.loyalty.card.sdk.Result;
import it.reply.loyalty.card.sdk.manager.network.OnNetworkCompleteListener;
import it.reply.loyalty.card.sdk.manager.network.dto.request.DtoInsertVoucherRequest;
import it.reply.loyalty.card.sdk.manager.network.dto.response.DtoAppResponse;
import it.reply.loyalty.card.sdk.manager.network.interactor.HandleRequestInteractor;
import it.reply.loyalty.card.sdk.manager.security.EncryptedIVAndText;
import it.reply.loyalty.card.sdk.manager.security.encryption.NewLoyaltySecurityUtils;
import it.reply.loyalty.card.sdk.manager.storage.LoyaltyDataManager;
import it.reply.loyalty.card.sdk.manager.storage.model.InitConfiguration;
import it.reply.loyalty.card.sdk.manager.task.model.QRCodeResponse;
import it.reply.loyalty.card.sdk.manager.utility.Cmd;
import it.reply.loyalty.card.sdk.manager.utility.CustomLogger;
import it.reply.loyalty.card.sdk.manager.utility.ExtendedException;
import it.reply.loyalty.card.sdk.manager.utility.Mapper;
import it.reply.loyalty.card.sdk.manager.utility.statuscode.StatusCode;

public class InsertVoucherTask extends ExtendedTask<QRCodeResponse> {

    private String userId;
    private String sessionToken;
    private String token;

    private OnNetworkCompleteListener<Void> networkListener = new GenericNetworkListener(this) {

	@Override
	public void onComplete(DtoAppResponse dtoAppResponse) {
	    CustomLogger.d(TAG, dtoAppResponse.toString());

	    // Only status code and detail are set; the request is typed Void, so there is no result
	    // value to map.
	    Result<QRCodeResponse> result = new Result<QRCodeResponse>();

	    // Setting statusCode
	    result.setStatusCode(Mapper.getStatusCode(dtoAppResponse.getDtoStatus()));
	    result.setStatusCodeDetail(Mapper.getExtraMessage(dtoAppResponse.getDtoStatus()));

	    sendCompletition(result);
	}
    };

    /**
     * Emits two uppercase hex digits per byte, high nibble first; masking before the unsigned
     * shift keeps negative bytes in range 0..15. Example: byte 60 (0x3C) gives hexChar[3] and
     * hexChar[12], "3C"; byte -1 gives "FF". Null input gives "".
     */
    private String byteArrayToHexString(byte[] b) {
	if (b != null) {
	    char[] hexChar = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
	    StringBuilder stringBuilder = new StringBuilder(b.length * 2);
	    for (byte aB : b) {
		stringBuilder.append(hexChar[(aB & 0xf0) >>> 4]);
		stringBuilder.append(hexChar[aB & 0x0f]);
	    }
	    return stringBuilder.toString();
	}
	return "";
    }

    public InsertVoucherTask(OnCompleteListener<QRCodeResponse> listener, String userId, String sessionToken, String token) {

	super(listener);

	this.userId = userId;
	this.sessionToken = sessionToken;
	// Uppercased here, so a null token throws NullPointerException at construction; execute does
	// not check token.
	this.token = token.toUpperCase();
    }

    @Override
    protected void execute() {

	// Check parameters
	if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(sessionToken)) {
	    throw new ExtendedException(StatusCode.Mobile.INVALID_PARAMETER);
	}

	// Preparing dtoRequest
	DtoInsertVoucherRequest insertVoucherRequest = new DtoInsertVoucherRequest();
	// Requires a stored InitConfiguration with an HSM voucher; both are dereferenced outside the
	// try, so their absence is not turned into INVALID_PARAMETER.
	InitConfiguration initConfiguration = LoyaltyDataManager.getInstance().getInitConfiguration();
	String key = initConfiguration.getHsmVoucher().getHsmKey();

	try {

	    // The key is Base64-decoded and the token encrypted from its default-charset bytes; the IV
	    // returned with the ciphertext must travel with it for the server to decrypt.
	    EncryptedIVAndText encryptedIVAndText = NewLoyaltySecurityUtils.cipherWithAESKey(Base64.decode(key, Base64.DEFAULT), token.getBytes());

	    insertVoucherRequest.setVoucherEncrypted(byteArrayToHexString(encryptedIVAndText.getEncrypted()));

	    insertVoucherRequest.setInitVector(byteArrayToHexString(encryptedIVAndText.getIv()));
	    insertVoucherRequest.setHsmKeyVersion(initConfiguration.getHsmVoucher().getHsmKeyVersion());

	} catch (Exception e) {
	    CustomLogger.d(TAG, String.valueOf(e.getMessage()));
	    throw new ExtendedException(StatusCode.Mobile.INVALID_PARAMETER);
	}

	// Performing the request
	new HandleRequestInteractor<Void>(networkListener, Void.class).handleRequest(insertVoucherRequest, Cmd.INSERT_VOUCHER, userId, sessionToken);
    }

}
