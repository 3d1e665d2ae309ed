package it.reply.loyalty.card.sdk.manager.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import it.reply.loyalty.card.sdk.manager.storage.LoyaltyDataManager;
import it.reply.loyalty.card.sdk.manager.storage.model.Multicard;
import it.reply.loyalty.card.sdk.manager.task.model.PinCard;
import it.reply.loyalty.card.sdk.manager.task.model.PinUser;

import java.util.List;

/**
 * Starts the SDK activity flows, either with a request code or with an Activity result launcher
 */
public class ActivityFlowManager {

    //***** Start PIN Creation Flow
    /**
     * Start flow for creating Pin associated to Loyalty Card
     * @param activity : current activity of Client
     * @param sessionToken : sessionToken for SDK usage
     * @param userId : userId of Client (i.e. loyalty card)
     * @param requestCode : code for receiver onActivityResult launcher
     * @deprecated use doCreatePin with callback {@code doCreatePin(Activity, String, String, PinUser, PinCard, ActivityResultLauncher<Intent>)} instead} for triggering flow
     */
    @Deprecated
    public static void doCreatePin(Activity activity, String sessionToken, String userId, PinUser pinUser, PinCard pinCard, int requestCode) {
        // Extra keys must match those of the launcher-based doCreatePin, since both overloads
        // start CreatePinActivity.
        Intent intent = new Intent(activity, CreatePinActivity.class);
        intent.putExtra("sessionToken", sessionToken);
        intent.putExtra("userId", userId);
        intent.putExtra("pinUserData", pinUser);
        intent.putExtra("pinCardData", pinCard);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Start flow QR Code scanning for debiting voucher
     * @param activity : current activity of Client
     * @param userId : userId of Client (i.e. loyalty card)
     * @param sessionToken : sessionToken for SDK usage
     * @param requestCode : code for receiver onActivityResult launcher
     * @deprecated use doInsertVoucher with callback {@code doInsertVoucher(Activity, String, String, ActivityResultLauncher<Intent>)} instead for triggering flow
     */
    @Deprecated
    public static void doInsertVoucher(Activity activity, String userId, String sessionToken, int requestCode) {
        // Unlike the launcher variant, this opens WriteQRCodeActivity instead of
        // StartQRCodeActivity. userId comes before sessionToken here, the reverse of most flows.
        // Both are Strings, so swapped arguments still compile.
        Intent intent = new Intent(activity, WriteQRCodeActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("sessionToken", sessionToken);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Start flow for resent Pin associated to loyalty card
     * @param activity : current activity of Client
     * @param sessionToken : sessionToken for SDK usage
     * @param userId : userId of Client (i.e. loyalty card)
     * @param requestCode : code for receiver onActivityResult launcher
     * @deprecated use doLostPin with callback {@code doLostPin(Activity, String, String, PinUser, PinCard, ActivityResultLauncher<Intent>)} instead} for triggering flow
     */
    @Deprecated
    public static void doLostPin(Activity activity, String sessionToken, String userId, PinUser pinUser, PinCard pinCard, int requestCode) {
        Intent intent = new Intent(activity, LostPinActivity.class);
        intent.putExtra("sessionToken", sessionToken);
        intent.putExtra("userId", userId);
        intent.putExtra("pinUserData", pinUser);
        intent.putExtra("pinCardData", pinCard);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Start flow for insert amount and perform web payment authorization
     * @param activity : current activity of Client
     * @param mcCardDpan : multicard BCPAN
     * @param paymentAmount : amount for payment authorisation
     * @deprecated use doMcCardAuthorize with callback {@code doMcCardAuthorize(Activity, String, String, long, String, String, String, String, ActivityResultLauncher<Intent>)}  instead} for triggering flow
     */

    @Deprecated
    public static void doMcCardAuthorize(Activity activity, String sessionToken, String mcCardDpan, long paymentAmount, String paymentCurrencyCode, String userId, String paymentMode, String shopCountryCode, int requestCode) {
        // L'intent è diverso a seconda del tipo di pin supportato dalla carta
        Multicard card = getMcCardFromDpan(mcCardDpan);
        Intent intent;
        // A DPAN missing from the stored list yields a blank Multicard, so the choice then rests
        // on that object's default pin type. Only the type 4 path passes the session token;
        // PinAuthorizeActivity gets none.
        if(card.getMcCardPinType()== 4){
            intent = new Intent(activity, McCardDriverAuthorizeActivity.class);
            intent.putExtra("sessionToken", sessionToken);
        }else
            intent = new Intent(activity, PinAuthorizeActivity.class);
        intent.putExtra("mcCardDpan", mcCardDpan);
        intent.putExtra("paymentAmount", paymentAmount);
        intent.putExtra("paymentCurrencyCode", paymentCurrencyCode);
        intent.putExtra("userId", userId);
        intent.putExtra("paymentMode",paymentMode);
        intent.putExtra("shopCountryCode",shopCountryCode);
        // Uses the same launch flag as the enrollment flows and the launcher-based authorize; keep
        // them aligned.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivityForResult(intent, requestCode);

    }

    /**
     * Attaches the stored Multicard whose DPAN matches, if there is one. Without a match no
     * multicardData extra is sent, but the remaining extras are still set and the flow still
     * launches.
     */
    public static void doMcCardCompleteEnrollment(Activity activity, String userId, String sessionToken, String mcCardDpan, String operationId, ActivityResultLauncher<Intent> launcher) {

        Intent intent = new Intent(activity, McCardCompleteEnrollmentActivity.class);
        // Skips the lookup when no card list has been loaded, avoiding a NullPointerException.
        if (LoyaltyDataManager.getInstance().getMCCardList()!=null)
        {
            List<Multicard> multicardList = LoyaltyDataManager.getInstance().getMCCardList().getMulticardList();
            if (!multicardList.isEmpty())
            {
                for(Multicard multicard: multicardList)
                {
                    // The loop does not stop at the first match. With duplicate DPANs, the last
                    // matching card overwrites the extra.
                    if (multicard.getMcCardDpan().equals(mcCardDpan))
                        intent.putExtra("multicardData", multicard);
                }
            }
        }
        intent.putExtra("userId", userId);
        intent.putExtra("sessionToken", sessionToken);
        intent.putExtra("mcCardDpan", mcCardDpan);
        intent.putExtra("operationId", operationId);
        launcher.launch(intent);
    }

    /**
     * Start flow for associate HCE MulticardActivity
     * @param activity : current activity of Client
     * @param sessionToken : sessionToken for SDK usage
     * @param userId : associate HCE MulticardActivity to userId of Client (i.e. loyalty card)
     * @param requestCode : code for receiver onActivityResult launcher
     * @deprecated use doMcCardEnrollment with callback {@code doMcCardEnrollment(Activity, String, String, String, ActivityResultLauncher<Intent>)} instead for triggering flow
     */
    @Deprecated
    public static void doMcCardEnrollment(Activity activity, String sessionToken, String userId, String operationId, int requestCode) {
        Intent intent = new Intent(activity, McCardEnrollmentActivity.class);
        intent.putExtra("sessionToken", sessionToken);
        intent.putExtra("userId", userId);
        intent.putExtra("operationId", operationId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Linear search by DPAN, used by the doMcCardAuthorize overloads to pick the authorize
     * activity.
     */
    private static Multicard getMcCardFromDpan(String mcCardDpan){
        List<Multicard> multicardList = LoyaltyDataManager.getInstance().getMCCardList().getMulticardList();
        if (!multicardList.isEmpty()) {
            for (int i = 0; i < multicardList.size(); i++) {
                Multicard curr = multicardList.get(i);
                if(curr.getMcCardDpan().equals(mcCardDpan))
                    return multicardList.get(i);
            }
        }
        // A missing DPAN returns a new empty Multicard rather than null, so callers can read its
        // pin type without a null check.
        return new Multicard();
    }

    /**
     * Start flow QR Code scanning for debiting voucher
     * @param activity : current activity of Client
     * @param userId : userId of Client (i.e. loyalty card)
     * @param sessionToken : sessionToken for SDK usage
     * @param launcher  : callback of flow
     */
    public static void doInsertVoucher(Activity activity, String userId, String sessionToken, ActivityResultLauncher<Intent> launcher) {
        // Takes userId and sessionToken in the same order as the deprecated overload.
        Intent intent = new Intent(activity, StartQRCodeActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("sessionToken", sessionToken);
        launcher.launch(intent);
    }

    /**
     * Start flow for creating Pin associated to Loyalty Card
     * @param activity : current activity of Client
     * @param sessionToken : sessionToken for SDK usage
     * @param userId : userId of Client (i.e. loyalty card)
     * @param pinUser : input data of user's Pin creating
     * @param pinCard : input data of card to associated to user's Pin
     * @param launcher  : callback of flow
     */
    public static void doCreatePin(Activity activity, String sessionToken, String userId, PinUser pinUser, PinCard pinCard, ActivityResultLauncher<Intent> launcher) {
        Intent intent = new Intent(activity, CreatePinActivity.class);
        intent.putExtra("sessionToken", sessionToken);
        intent.putExtra("userId", userId);
        intent.putExtra("pinUserData", pinUser);
        intent.putExtra("pinCardData", pinCard);
        launcher.launch(intent);
    }

    /**
     * Start flow for resent Pin associated to loyalty card
     * @param activity : current activity of Client
     * @param sessionToken : sessionToken for SDK usage
     * @param userId : userId of Client (i.e. loyalty card)
     * @param pinUser : input data of user's Pin creating
     * @param pinCard : input data of card to associated to user's Pin
     * @param launcher  : callback of flow
     */
    public static void doLostPin(Activity activity, String sessionToken, String userId, PinUser pinUser, PinCard pinCard, ActivityResultLauncher<Intent> launcher) {
        Intent intent = new Intent(activity, LostPinActivity.class);
        intent.putExtra("sessionToken", sessionToken);
        intent.putExtra("userId", userId);
        intent.putExtra("pinUserData", pinUser);
        intent.putExtra("pinCardData", pinCard);
        launcher.launch(intent);
    }

    /**
     * Start flow for associate HCE MulticardActivity
     * @param activity : current activity of Client
     * @param sessionToken : sessionToken for SDK usage
     * @param userId : userId of Client (i.e. loyalty card)
     * @param operationId : unique id of operation
     * @param launcher  : callback of flow
     */
    public static void doMcCardEnrollment(Activity activity, String sessionToken, String userId, String operationId, ActivityResultLauncher<Intent> launcher) {
        // The extras and flag match the request-code overload; only the way the result is
        // delivered differs.
        Intent intent = new Intent(activity, McCardEnrollmentActivity.class);
        intent.putExtra("sessionToken", sessionToken);
        intent.putExtra("userId", userId);
        intent.putExtra("operationId", operationId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        launcher.launch(intent);
    }

    /**
     * Start flow for insert amount and perform web payment authorization
     * @param activity : current activity of Client
     * @param sessionToken : sessionToken for SDK usage
     * @param mcCardDpan : multicard BCPAN
     * @param amount : amount for payment authorisation
     * @param currency : currency related to amount (i.e. "EUR")
     * @param userId : userId of Client (i.e. loyalty card)
     * @param paymentMode : cloud payment identifier
     * @param launcher  : callback of flow
     */
    public static void doMcCardAuthorize(Activity activity, String sessionToken, String mcCardDpan, long amount, String currency, String userId, String paymentMode, String shopCountryCode, ActivityResultLauncher<Intent> launcher) {
        // mcCardDpan and userId sit at different positions than in the LoyaltySdkInterface
        // overloads, and both are Strings. Check the order when forwarding arguments.
        Multicard card = getMcCardFromDpan(mcCardDpan);
        Intent intent;
        // Uses the same selection as the request-code overload. Pin type 4 goes to
        // McCardDriverAuthorizeActivity with the session token; anything else goes to
        // PinAuthorizeActivity without it.
        if(card.getMcCardPinType()== 4){
            intent = new Intent(activity, McCardDriverAuthorizeActivity.class);
            intent.putExtra("sessionToken", sessionToken);
        }else
            intent = new Intent(activity, PinAuthorizeActivity.class);
        intent.putExtra("mcCardDpan", mcCardDpan);
        intent.putExtra("paymentAmount", amount);
        intent.putExtra("paymentCurrencyCode", currency);
        intent.putExtra("userId", userId);
        intent.putExtra("paymentMode",paymentMode);
        intent.putExtra("shopCountryCode",shopCountryCode);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        launcher.launch(intent);
    }
}
