/*
 * Screen that collects a four-digit driver code and sends it, together with the card data from the
 * launching intent, to DoMcCardEnrollmentTask. On an OK result with a masked PAN, the enrolled
 * card is built from the response plus the typed code. It is added to the stored card list unless
 * a card with the same DPAN is already there. Finished outcomes from the task return RESULT_OK
 * with a Result under MC_CARD_ENROLLMENT_RESULT, while back navigation returns RESULT_CANCELED.
 * lockButton keeps one request at a time and blocks back while it runs.
 */
package it.reply.loyalty.card.sdk.manager.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import it.reply.loyalty.card.sdk.OnCompleteListener;
import it.reply.loyalty.card.sdk.R;
import it.reply.loyalty.card.sdk.Result;
import it.reply.loyalty.card.sdk.manager.network.dto.SecurityCryptogram;
import it.reply.loyalty.card.sdk.manager.storage.LoyaltyDataManager;
import it.reply.loyalty.card.sdk.manager.storage.model.Multicard;
import it.reply.loyalty.card.sdk.manager.storage.model.MulticardList;
import it.reply.loyalty.card.sdk.manager.task.DoMcCardEnrollmentTask;
import it.reply.loyalty.card.sdk.manager.task.model.McCardEnrollmentResponse;
import it.reply.loyalty.card.sdk.manager.ui.BaseActivity;
import it.reply.loyalty.card.sdk.manager.utility.statuscode.StatusCode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class McCardDriverEnrollmentActivity extends BaseActivity {

	private View backArrow;
	private EditText driverCodeEditText;
	private TextView validationErrorText;
	private Button saveButton;
	private String sessionToken;
	private String userId;
	private String operationId;
	private String pan;
	private SecurityCryptogram securityCryptogram;
	private String mcIdPublicKey;
	/**
	 * True when idle. save() clears it and onComplete sets it again, and back is ignored while it
	 * is false.
	 */
	private boolean lockButton = true;

	/**
	 * The map of stored cards by DPAN serves only to test whether the new DPAN is present. A
	 * duplicate leaves the stored list unchanged; otherwise the card is appended and the whole
	 * list is stored again. For an empty list the card is added without the check.
	 */
	private void addSaveCardOnMcCardList(Multicard multicard) {
		MulticardList newLocalCopy = LoyaltyDataManager.getInstance().getMCCardList();
		List<Multicard> localCopy = newLocalCopy.getMulticardList();
		Map<String, Multicard> mapCard = new HashMap<>();
		if(!localCopy.isEmpty()){
			for (Multicard tempCard : localCopy)
				mapCard.put(tempCard.getMcCardDpan(), tempCard);

			if(!mapCard.containsKey(multicard.getMcCardDpan())){
				localCopy.add(multicard);
				newLocalCopy.setMulticardList(localCopy);
				LoyaltyDataManager.getInstance().storeMCCardList(newLocalCopy);
			}
		}else{

			localCopy.add(multicard);
			newLocalCopy.setMulticardList(localCopy);
			LoyaltyDataManager.getInstance().storeMCCardList(newLocalCopy);
		}
	}

	private void hideValidationError() {
		if (validationErrorText != null) {
			validationErrorText.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Null or empty input counts as non-numeric. Character.isDigit also accepts digits from
	 * non-Latin scripts.
	 */
	private boolean isNumeric(CharSequence charSequence) {
		if (TextUtils.isEmpty(charSequence)) {
			return false;
		}
		int length = charSequence.length();
		for (int i = 0; i < length; i++) {
			if (!Character.isDigit(charSequence.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	private void onBack() {
		setResult(Activity.RESULT_CANCELED);
		finish();
	}

	/**
	 * Synchronized on the activity and guarded by lockButton, so a second click before onComplete
	 * does nothing. The driver code is read from the field when the task is built.
	 */
	synchronized private void save() {
		if (lockButton) {
			lockButton = false;
			DoMcCardEnrollmentTask task = new DoMcCardEnrollmentTask(new OnCompleteListener() {
				@Override
				public void onComplete(Result result) {
					// Reset before the result is handled, so a null result or null status code
					// leaves the screen open for another try.
					lockButton = true;
					if (result != null && result.getStatusCode() != null) {
						if (result.getStatusCode().equals(StatusCode.Mobile.OK.getStatusCode())) {
							// get enroll result
							if (result.getResult() != null && ((McCardEnrollmentResponse) result.getResult()).getMcMaskedPan() != null) {
								setMcCardResult(((McCardEnrollmentResponse) result.getResult()));
								Intent data = new Intent();
								// The caller receives the task's own Result, payload included, not
								// a copy with only the code.
								data.putExtra("MC_CARD_ENROLLMENT_RESULT", result);
								setResult(RESULT_OK, data);
								finish();
							}
						} else {
							// The three named gateway codes and the fallback all copy the same
							// code and detail. So every non-OK result reaches the caller with its
							// code and detail unchanged but without any payload.
							Result mcResult = new Result();
							if (result.getStatusCode().equals(StatusCode.Gateway.ENROLLMENT_PIN_WRONG.getStatusCode())) {
								mcResult.setStatusCode(StatusCode.Gateway.ENROLLMENT_PIN_WRONG.getStatusCode());
								mcResult.setStatusCodeDetail(result.getStatusCodeDetail());
							} else if (result.getStatusCode().equals(StatusCode.Gateway.ENROLLMENT_DUPLICATED_CARD.getStatusCode())) {
								mcResult.setStatusCode(StatusCode.Gateway.ENROLLMENT_DUPLICATED_CARD.getStatusCode());
								mcResult.setStatusCodeDetail(result.getStatusCodeDetail());
							}else if (result.getStatusCode().equals(StatusCode.Gateway.ENROLLMENT_CARD_PIN_DIGITAL_NOT_READY.getStatusCode())) {
								mcResult.setStatusCode(StatusCode.Gateway.ENROLLMENT_CARD_PIN_DIGITAL_NOT_READY.getStatusCode());
								mcResult.setStatusCodeDetail(result.getStatusCodeDetail());
							} else {
								mcResult.setStatusCode(result.getStatusCode());
								mcResult.setStatusCodeDetail(result.getStatusCodeDetail());
							}
							Intent data = new Intent();
							data.putExtra("MC_CARD_ENROLLMENT_RESULT", mcResult);
							setResult(RESULT_OK, data);
							finish();
						}
					}
				}
			}, userId, sessionToken, operationId, pan, securityCryptogram, mcIdPublicKey ,driverCodeEditText.getText().toString());
			task.start();

		}
	}

	private void setMcCardResult(McCardEnrollmentResponse mcCardEnrollmentResponse) {
		Multicard multicard = new Multicard();
		multicard.setMcCardDpan(mcCardEnrollmentResponse.getMcCardDpan());
		multicard.setMcCardStatus(mcCardEnrollmentResponse.getMcCardStatus());
		multicard.setMcCardKmRequired(mcCardEnrollmentResponse.isMcCardKmRequired());
		multicard.setMcCardInfoRequired(mcCardEnrollmentResponse.isMcCardInfoRequired());
		multicard.setMcCardServiceCode(mcCardEnrollmentResponse.getMcCardServiceCode());
		multicard.setMcCardApan(mcCardEnrollmentResponse.getMcCardApan());
		multicard.setMcCardType(mcCardEnrollmentResponse.getMcCardType());
		multicard.setMcMaskedPan(mcCardEnrollmentResponse.getMcMaskedPan());
		multicard.setMcCardPinType(mcCardEnrollmentResponse.getMcCardPinType());
		// The typed code is saved with the card; McCardDriverAuthorizeActivity later shows it from
		// the stored card.
		multicard.setDriverCode(driverCodeEditText.getText().toString());
		addSaveCardOnMcCardList(multicard);
	}

	private void showValidationError() {
		if (validationErrorText != null) {
			validationErrorText.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Requires exactly four characters, all digits: "1234" passes, while "123" and "12a4" fail.
	 */
	private boolean validate() {
		return driverCodeEditText != null && driverCodeEditText.getText().length() == 4 && isNumeric(driverCodeEditText.getText());
	}

	@Override
	public void onBackPressed() {
		if (lockButton) {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mc_card_driver_enrollment);
        sessionToken = getIntent().getStringExtra("sessionToken");
        userId = getIntent().getStringExtra("userId");
		operationId = getIntent().getStringExtra("operationId");
		securityCryptogram = (SecurityCryptogram) getIntent().getSerializableExtra("securityCryptogram");
		mcIdPublicKey =  getIntent().getStringExtra("mcIdPublicKey");
		pan = getIntent().getStringExtra("cardPan");
		LoyaltyDataManager.getInstance().putBusinessTheme(false);
		backArrow = findViewById(R.id.nav_bar_icon);
		backArrow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (lockButton) {
					onBack();
				}
			}
		});

		validationErrorText=findViewById(R.id.validation_text);
		hideValidationError();

		driverCodeEditText=findViewById(R.id.driver_code_edit_text);
		driverCodeEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// While typing, only a non-digit character shows the error. A short numeric code
				// stays unflagged until save is pressed and validate rejects it.
				if (TextUtils.isEmpty(s)) {
					hideValidationError();
				} else if (!isNumeric(s)) {
					showValidationError();
				} else {
					hideValidationError();
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		saveButton=findViewById(R.id.save_button);
		saveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (validate()) {
					save();
				} else {
					showValidationError();
				}
			}
		});
        setStatusBarColor(R.color.eni_green_toolbar);
	}
}
