/*
 * Initializes the SDK session with the server and saves what it returns. execute first takes a
 * snapshot of the stored InitConfiguration into oldConfig, checks appCaller, userId and
 * sessionToken, stores appCaller and countryCode, and builds a DtoInitRequest. That request
 * carries an installation flag, the device public key (a new key pair is generated when none is
 * stored) and the previous HSM key version. It is sent under Cmd.INIT. On SCS_0000, onComplete
 * marks init completed, saves the private key, card, multicard list and a new configuration whose
 * HSM voucher is either the freshly verified key or the one from oldConfig. execute must therefore
 * run before onComplete.
 */
package it.reply.loyalty.card.sdk.manager.task;

import android.text.TextUtils;

import it.reply.loyalty.card.sdk.OnCompleteListener;
import it.reply.loyalty.card.sdk.Result;
import it.reply.loyalty.card.sdk.manager.model.Pair;
import it.reply.loyalty.card.sdk.manager.network.OnNetworkCompleteListener;
import it.reply.loyalty.card.sdk.manager.network.dto.BooleanStringTypeEnum;
import it.reply.loyalty.card.sdk.manager.network.dto.request.DtoInitRequest;
import it.reply.loyalty.card.sdk.manager.network.dto.response.DtoAppResponse;
import it.reply.loyalty.card.sdk.manager.network.dto.response.DtoInitResponse;
import it.reply.loyalty.card.sdk.manager.network.interactor.HandleRequestInteractor;
import it.reply.loyalty.card.sdk.manager.security.encryption.NewLoyaltySecurityUtils;
import it.reply.loyalty.card.sdk.manager.storage.LoyaltyDataManager;
import it.reply.loyalty.card.sdk.manager.storage.model.Card;
import it.reply.loyalty.card.sdk.manager.storage.model.InitConfiguration;
import it.reply.loyalty.card.sdk.manager.storage.model.LoyaltyData;
import it.reply.loyalty.card.sdk.manager.storage.model.MulticardList;
import it.reply.loyalty.card.sdk.manager.task.model.Init;
import it.reply.loyalty.card.sdk.manager.utility.Cmd;
import it.reply.loyalty.card.sdk.manager.utility.CustomLogger;
import it.reply.loyalty.card.sdk.manager.utility.ExtendedException;
import it.reply.loyalty.card.sdk.manager.utility.Mapper;
import it.reply.loyalty.card.sdk.manager.utility.NfcStateManager;
import it.reply.loyalty.card.sdk.manager.utility.statuscode.StatusCode;
import it.reply.loyalty.card.sdk.manager.utility.statuscode.StatusCodeServer;

public class InitTask extends ExtendedTask<Init> {

    private String userId;
    private String sessionToken;
    private String emailES;
    private String appCaller;
    private String countryCode;
    private String name;
    private String surname;
    private String phoneNumber;

    /**
     * Set at the start of execute and read in onComplete as the fallback source of the HSM
     * voucher; it is the only state the two share.
     */
    InitConfiguration oldConfig;

    private OnNetworkCompleteListener<DtoInitResponse> networkListener = new GenericNetworkListener(this) {

	@Override
	public void onComplete(DtoAppResponse dtoAppResponse) {

	    CustomLogger.d(TAG, dtoAppResponse.toString());

	    Result<Init> result = new Result<Init>();

	    // Setting statusCode

	    result.setStatusCode(Mapper.getStatusCode(dtoAppResponse.getDtoStatus()));
	    result.setStatusCodeDetail(Mapper.getExtraMessage(dtoAppResponse.getDtoStatus()));

	    // Everything below, including all storage writes, happens only on SCS_0000; other codes
	    // just report status and detail with no result.
	    if (Mapper.getStatusCodeServer(dtoAppResponse.getDtoStatus()) == StatusCodeServer.SCS_0000) {

		// Setting result
		Init preInit = new Init();
		// The result carries only the NFC state read when the reply arrives, not data from the
		// response body.
		NfcStateManager nfcStateManager = NfcStateManager.getInstance();
		preInit.setNfcState(nfcStateManager.getNfcState());
		result.setResult(preInit);
		LoyaltyDataManager.getInstance().setInitCompleted();
		// Stored only when non-empty, so a reply without a key does not overwrite a stored one.
		if (!TextUtils.isEmpty(((DtoInitResponse) dtoAppResponse.getRes()).getKey())) {
		    LoyaltyDataManager.getInstance().storeMobilePrivateKey(((DtoInitResponse) dtoAppResponse.getRes()).getKey());
		}

		// save Card
		Card card = Mapper.getCard((DtoInitResponse) dtoAppResponse.getRes());
		InitConfiguration config = Mapper.getInitConfiguration((DtoInitResponse) dtoAppResponse.getRes());
		MulticardList multicardList = new MulticardList();
		multicardList.setMulticardList(Mapper.getMCCardList(((DtoInitResponse) dtoAppResponse.getRes()).getMcCardList()));

		LoyaltyDataManager.getInstance().storeCard(card);
		LoyaltyDataManager.getInstance().storeMCCardList(multicardList);

		// Three outcomes: a response voucher whose key passes verify against the checksum in the
		// mapped config has that config's key set to pair.getTwo(); a key that fails verification,
		// or no voucher in the response, makes config take oldConfig's voucher when a previous
		// config existed.
		if (((DtoInitResponse) dtoAppResponse.getRes()).getNewLoyaltyConfig() != null
			&& ((DtoInitResponse) dtoAppResponse.getRes()).getNewLoyaltyConfig().getHsmVoucher() != null) {
		    Pair pair = NewLoyaltySecurityUtils.verify(((DtoInitResponse) dtoAppResponse.getRes()).getNewLoyaltyConfig()
			    .getHsmVoucher().getHsmKey(), config.getHsmVoucher().getHsmKeyChecksum());
		    CustomLogger.d(TAG, "[VerifyChecksum] " + pair.getOne());
		    // pair.getOne() is the verification outcome as a Boolean and pair.getTwo() the key
		    // string to keep; the casts rely on verify returning those types.
		    if ((Boolean) pair.getOne()) {
			config.getHsmVoucher().setHsmKey((String) pair.getTwo());
		    } else {
			if (oldConfig != null) {
			    config.setHsmVoucher(oldConfig.getHsmVoucher());
			}
		    }
		} else {
		    if (oldConfig != null) {
			config.setHsmVoucher(oldConfig.getHsmVoucher());
		    }
		}
		// Stored after the voucher choice, so the saved config holds either the verified key or
		// the previous voucher.
		LoyaltyDataManager.getInstance().storeInitConfiguration(config);
	    }

	    sendCompletition(result);
	}

    };

    public InitTask(OnCompleteListener<Init> listener, String userId, String sessionToken, String emailES, String appCaller, String countryCode,
	    String name, String surname, String phoneNumber) {

	super(listener);

	this.userId = userId;
	this.sessionToken = sessionToken;
	this.emailES = emailES;
	this.appCaller = appCaller;
	this.countryCode = countryCode;
	this.name = name;
	this.surname = surname;
	this.phoneNumber = phoneNumber;
    }

    @Override
    protected void execute() {

	// Read before the parameter check, so it is refreshed on every execute even when validation
	// then throws.
	oldConfig = LoyaltyDataManager.getInstance().getInitConfiguration();

	// Check parameters
	if (TextUtils.isEmpty(appCaller) || TextUtils.isEmpty(userId) || TextUtils.isEmpty(sessionToken)) {
	    throw new ExtendedException(StatusCode.Mobile.INVALID_PARAMETER);
	}

	// Storing appCaller and country code
	LoyaltyDataManager.getInstance().storeAppCaller(appCaller);
	// countryCode is stored without validation, unlike appCaller.
	LoyaltyDataManager.getInstance().storeCountryCode(countryCode);
	// Preparing dtoRequest

	DtoInitRequest initRequest = new DtoInitRequest();

	// UserInformation is F on a first installation and T otherwise.
	if (LoyaltyDataManager.getInstance().isFirstInstallation()) {
	    initRequest.setUserInformation(BooleanStringTypeEnum.F);
	} else {
	    initRequest.setUserInformation(BooleanStringTypeEnum.T);
	}

	// Obtaining deviceKeyPair
	LoyaltyData loyaltyData = LoyaltyDataManager.getInstance().getLoyaltyData();

	// Obtain device keypair or generate one

	initRequest.setHsmKeyVersion("");
	// With no stored public key a fresh LoyaltyData is generated and used; otherwise the stored
	// one is kept and the old key version is sent, which requires getInitConfiguration to have
	// returned a config since oldConfig is dereferenced.
	if (TextUtils.isEmpty(loyaltyData.getMobileDevicePublicKey())) {
	    loyaltyData = LoyaltyDataManager.getInstance().generateLoyaltyData();
	} else {
	    if (oldConfig.getHsmVoucher() != null) {
		initRequest.setHsmKeyVersion(oldConfig.getHsmVoucher().getHsmKeyVersion());
	    }
	}

	initRequest.setHsmDeviceUUIDPublicKey(loyaltyData.getMobileDevicePublicKey());

	// Performing the request

	new HandleRequestInteractor<DtoInitResponse>(networkListener, DtoInitResponse.class).handleRequest(initRequest, Cmd.INIT, userId, emailES,
		sessionToken, this.name, this.surname, this.phoneNumber);
    }

}
