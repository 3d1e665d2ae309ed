package app.gigya;

/**
 * The app's account type for the Gigya sign-in SDK.
 */
public class GigyaAccount extends com.gigya.android.sdk.account.models.GigyaAccount {
}
