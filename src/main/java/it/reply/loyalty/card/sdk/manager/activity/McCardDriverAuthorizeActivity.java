/*
 * Android screen that asks the driver for the number of a stored card, checks it with a card-info
 * request, and then hands off to PinAuthorizeActivity. onCreate reads payment and card extras from
 * the launching intent and finds the stored card by DPAN. It finishes early with a status code
 * under MC_CARD_AUTHORIZE_RESULT if the device is rooted, the mobile device lacks an id or private
 * key, or a parameter is missing. The continue button validates the typed number and runs
 * GetCardInfoTask; on OK it builds CardDriverData for the PIN screen, whose result is passed
 * straight back to this screen's caller. lockButton is shared by the button, the back handling and
 * the launch step so that only one request runs at a time.
 */
package it.reply.loyalty.card.sdk.manager.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import it.reply.loyalty.card.sdk.OnCompleteListener;
import it.reply.loyalty.card.sdk.R;
import it.reply.loyalty.card.sdk.Result;
import it.reply.loyalty.card.sdk.manager.model.CardDriverData;
import it.reply.loyalty.card.sdk.manager.network.dto.response.DtoGetCardInfoResponse;
import it.reply.loyalty.card.sdk.manager.storage.LoyaltyDataManager;
import it.reply.loyalty.card.sdk.manager.storage.model.MobileDevice;
import it.reply.loyalty.card.sdk.manager.storage.model.Multicard;
import it.reply.loyalty.card.sdk.manager.task.GetCardInfoTask;
import it.reply.loyalty.card.sdk.manager.ui.BaseActivity;
import it.reply.loyalty.card.sdk.manager.utility.AntiRootManager;
import it.reply.loyalty.card.sdk.manager.utility.statuscode.StatusCode;

import java.util.List;

public class McCardDriverAuthorizeActivity extends BaseActivity {

	private static final String TAG = McCardDriverAuthorizeActivity.class.getSimpleName();
	private static final int REQUEST_CODE = 1487;
	private View backArrow;
	private LinearLayout cardDriverNumberContainerView;
	private EditText cardDriverNumber;
	private TextView cardDriverNumberPrefix;
	private TextView cardDriverNumberValidateErrorMessage;
	private TextView cardDriverCode;
	private Button continueButton;
	private String mcCardDpan;
	private String sessionToken;
	private String userId;
	private String paymentCurrencyCode;
	private long paymentAmount;
	private String paymentMode;
	private String shopCountryCode;
	/**
	 * Doubles as a busy flag, where true means idle. It is cleared while the card-info task runs
	 * and again once PinAuthorizeActivity is launched. While it is false, system back and the
	 * toolbar arrow are ignored.
	 */
	private boolean lockButton = true;
	/**
	 * Card chosen by setMcCardFromDpan in onCreate. Its driver code and masked PAN fill the
	 * labels, and a null value makes onCreate finish with INVALID_PARAMETER.
	 */
	private Multicard mCCard;


	private void hideCardDriverNumberValidationError() {
		if (cardDriverNumberValidateErrorMessage != null) {
			cardDriverNumberValidateErrorMessage.setVisibility(View.INVISIBLE);
		}
	}

	private void onBack() {
		setResult(Activity.RESULT_CANCELED);
		finish();
	}

	private void requestFocus(EditText editText) {
		if (editText != null) {
			editText.requestFocus();
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
		}
	}

	private void showCardDriverNumberValidationError() {
		if (cardDriverNumberValidateErrorMessage != null) {
			cardDriverNumberValidateErrorMessage.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Runs only when lockButton is true, which onComplete has just set. It then clears the flag so
	 * the screen stays busy until the PIN screen returns. The intent carries the payment fields
	 * and the CardDriverData but not sessionToken.
	 */
	private synchronized void startPinAuthorizeActivity(CardDriverData cardDriverData) {
		if (lockButton) {
			lockButton = false;
			Intent intent = new Intent(this, PinAuthorizeActivity.class);
			intent.putExtra("mcCardDpan", mcCardDpan);
			intent.putExtra("paymentAmount", paymentAmount);
			intent.putExtra("paymentCurrencyCode", paymentCurrencyCode);
			intent.putExtra("userId", userId);
			intent.putExtra("paymentMode", paymentMode);
			intent.putExtra("cardDriverData", cardDriverData);
			intent.putExtra("shopCountryCode", shopCountryCode);
			activityResultLauncher.launch(intent);
		}
	}
	/**
	 * Registered in a field initializer so it exists before the activity starts, as
	 * registerForActivityResult requires. Whatever PinAuthorizeActivity returns, including
	 * RESULT_CANCELED with null data, becomes this screen's result, and the screen finishes, so
	 * the caller sees the PIN outcome directly.
	 */
	ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
			new ActivityResultContracts.StartActivityForResult(),
			result -> {
				Intent intentResult = result.getData();
				setResult(result.getResultCode(), intentResult);
				finish();
			});
	/**
	 * Checks only length, with no digit check: "12345" fails and "123456" passes. On failure it
	 * only sets the error text; the caller makes it visible.
	 */
	private boolean validateCardDriverNumber() {
		if (cardDriverNumber.getText().length() < 6) {
			cardDriverNumberValidateErrorMessage.setText(R.string.sdk_validation_mc_card_authorize_error);
			return false;
		}
		return true;
	}

	/**
	 * System back is ignored while the card-info request or the PIN screen is in progress.
	 */
	@Override
	public void onBackPressed() {
		if (lockButton) {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mc_card_driver_authorize);
		mcCardDpan = getIntent().getStringExtra("mcCardDpan");
		sessionToken = getIntent().getStringExtra("sessionToken");
		paymentAmount = getIntent().getLongExtra("paymentAmount", 0);
		paymentCurrencyCode = getIntent().getStringExtra("paymentCurrencyCode");
		userId = getIntent().getStringExtra("userId");
		paymentMode=getIntent().getStringExtra("paymentMode");
		shopCountryCode=getIntent().getStringExtra("shopCountryCode");
		LoyaltyDataManager.getInstance().putBusinessTheme(false);
		backArrow = findViewById(it.reply.loyalty.card.sdk.R.id.nav_bar_icon);
		backArrow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (lockButton) {
					onBack();
				}
			}
		});

		cardDriverNumberContainerView = findViewById(R.id.card_driver_number_container_view);
		// Tapping anywhere in the container focuses the number field and opens the soft keyboard.
		cardDriverNumberContainerView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				requestFocus(cardDriverNumber);
			}
		});

		cardDriverNumber = findViewById(R.id.card_driver_number_edit_text);
		cardDriverCode = findViewById(R.id.card_driver_code_text);
		cardDriverNumber.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Any edit hides the error left by a failed validation.
				hideCardDriverNumberValidationError();
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		cardDriverNumberPrefix = findViewById(R.id.card_driver_number_prefix);
		cardDriverNumberValidateErrorMessage = findViewById(R.id.card_driver_number_validation_text);
		hideCardDriverNumberValidationError();

		continueButton = findViewById(R.id.continue_button);
		setMcCardFromDpan();
		MobileDevice mobileDevice = LoyaltyDataManager.getInstance().getMobileDevice();
		// The checks run in order: rooted (ROOTED), then empty device id or private key
		// (NOT_INITIALIZED), then a missing card or payment field (INVALID_PARAMETER). Each
		// failure returns RESULT_OK with a Result, so callers must read the status code rather
		// than the result code. finish() does not stop onCreate, so the listeners below are still
		// set up.
		if (AntiRootManager.getInstance().isRooted()) {
			Result result = new Result();
			result.setStatusCode(StatusCode.Mobile.ROOTED.getStatusCode());
			Intent data = new Intent();
			data.putExtra("MC_CARD_AUTHORIZE_RESULT", result);
			setResult(RESULT_OK, data);
			finish();
		} else {
			if (!TextUtils.isEmpty(mobileDevice.getId()) && !TextUtils.isEmpty(mobileDevice.getPrivateKey())) {
				// A paymentAmount of 0 counts as missing, because getLongExtra falls back to 0
				// when the extra is absent.
				if(mCCard != null && paymentAmount != 0 && !TextUtils.isEmpty(paymentCurrencyCode)
						&& !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(paymentMode)
						&& !TextUtils.isEmpty(shopCountryCode) ){
					cardDriverCode.setText(mCCard.getDriverCode());
					// A masked PAN shorter than 12 characters leaves the prefix label unset. For
					// example, "ABCDEFGHIJKLMNOP" is shown as "ABCDEF GHIJKL".
					if (mCCard.getMcMaskedPan().length() >= 12) {
						String maskedPan = mCCard.getMcMaskedPan().substring(0, 6) + " " + mCCard.getMcMaskedPan().substring(6, 12);
						cardDriverNumberPrefix.setText(maskedPan);
					}
				}
				else {
					Result result = new Result();
					result.setStatusCode(StatusCode.Mobile.INVALID_PARAMETER.getStatusCode());
					Intent data = new Intent();
					data.putExtra("MC_CARD_AUTHORIZE_RESULT", result);
					setResult(RESULT_OK, data);
					finish();
				}
			} else {
				Result result = new Result();
				result.setStatusCode(StatusCode.Mobile.NOT_INITIALIZED.getStatusCode());
				Intent data = new Intent();
				data.putExtra("MC_CARD_AUTHORIZE_RESULT", result);
				setResult(RESULT_OK, data);
				finish();
			}
		}

		continueButton.setOnClickListener(new View.OnClickListener() {
			@Override
			synchronized public void onClick(View v) {
				if (validateCardDriverNumber()) {
					if (lockButton) {
						lockButton = false;
						// The task gets userId, sessionToken, the DPAN and the typed number, and
						// reports through onComplete.
						GetCardInfoTask getTokenTask = new GetCardInfoTask(new OnCompleteListener() {
							@Override
							public void onComplete(Result result) {
								// An answer that arrives after this screen is destroyed (it is recreated
								// on rotation) is dropped: its launcher is unregistered by then.
								if (isDestroyed()) {
									return;
								}
								// The flag is re-enabled before branching so that the check in
								// startPinAuthorizeActivity passes. A null result or a null status
								// code leaves the screen open and usable again.
								lockButton = true;
								if (result != null && result.getStatusCode() != null) {
									if (result.getStatusCode().equals(StatusCode.Mobile.OK.getStatusCode())) {
										CardDriverData cardDriverData = new CardDriverData();
										// On OK the payload is cast to DtoGetCardInfoResponse. Its
										// APAN, info and km flags and service code, together with
										// the typed number, make up the CardDriverData.
										cardDriverData.setApan(((DtoGetCardInfoResponse) result.getResult()).getApan());
										cardDriverData.setCardNumber(cardDriverNumber.getText().toString());
										cardDriverData.setInfoReq(((DtoGetCardInfoResponse) result.getResult()).isInfoReq());
										cardDriverData.setKmReq(((DtoGetCardInfoResponse) result.getResult()).isKmReq());
										cardDriverData.setSvcCode(((DtoGetCardInfoResponse) result.getResult()).getSvcCode());
										startPinAuthorizeActivity(cardDriverData);
									} else {
										// Any other status ends this screen with RESULT_OK and a
										// new Result that holds only the code and its detail.
										Result mcCardAuthorizeResult = new Result();
										mcCardAuthorizeResult.setStatusCode(result.getStatusCode());
										mcCardAuthorizeResult.setStatusCodeDetail(result.getStatusCodeDetail());

										Intent data = new Intent();
										data.putExtra("MC_CARD_AUTHORIZE_RESULT", mcCardAuthorizeResult);
										setResult(RESULT_OK, data);
										finish();
									}
								}
							}

						}, userId,sessionToken,mcCardDpan,cardDriverNumber.getText().toString());
						getTokenTask.start();
					}
				} else {
					showCardDriverNumberValidationError();
				}
			}
		});

		setStatusBarColor(R.color.eni_green_toolbar);
	}

	/**
	 * Picks the first stored card whose DPAN equals mcCardDpan. mCCard stays null when nothing
	 * matches, including a missing mcCardDpan.
	 */
	public void setMcCardFromDpan(){
		// Reads the list that McCardDriverEnrollmentActivity extends after a successful
		// enrollment, so a card enrolled there can be found here by its DPAN.
		List<Multicard> localCopy = LoyaltyDataManager.getInstance().getMCCardList().getMulticardList();
		if(!localCopy.isEmpty()){
				for (int i = 0 ; i < localCopy.size() ; i++)
					if(localCopy.get(i).getMcCardDpan().equals(mcCardDpan)){
						mCCard = localCopy.get(i);
						break;
					}
		}
	}
}
