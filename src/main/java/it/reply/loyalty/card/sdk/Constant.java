package it.reply.loyalty.card.sdk;

/**
 * Classe contenente le costanti applicative.
 * */
@SuppressWarnings("ALL")
public class Constant {

	public static final String LIB_VERSION = "7.0.8";
	
	public static final String VERIFY_MULTI_CARD = "VERIFY_MULTI_CARD";

	// LoginCard management
	public static final String CREATE_PIN_RESULT = "CREATE_PIN_RESULT";
	public static final String CHANGE_PIN_RESULT = "CHANGE_PIN_RESULT";
	public static final String LOST_PIN_RESULT = "LOST_PIN_RESULT";

	// Complete Enrollment and Otp management
	public static final String VALIDATE_OTP_RESULT = "VALIDATE_OTP_RESULT";
	public static final String OTP_SMS_CHANNEL = "SMS";
	public static final String OTP_MAIL_CHANNEL = "EMAIL";

	// Card management
	public static final String MC_CARD_COMPLETE_ENROLLMENT_RESULT = "MC_CARD_COMPLETE_ENROLLMENT_RESULT";

	// Insert PIN
	public static final String INSERT_PIN_RESULT = "INSERT_PIN_RESULT";

	//MC Actions
	public static final String MC_CARD_ENROLLMENT_RESULT = "MC_CARD_ENROLLMENT_RESULT";
	public static final String MC_CARD_AUTHORIZE_RESULT = "MC_CARD_AUTHORIZE_RESULT";

	public static final String NFC_TRANSACTION_COMPLETED = "it.reply.loyalty.card.sdk.NFC_TRANSACTION_COMPLETED";
	public static final String NFC_TRANSACTION_RESULT_KEY = "NFC_TRANSACTION_RESULT_KEY";

}
