/*
 * Base for car app screens: each instance registers a lifecycle observer that forwards lifecycle
 * events to empty hook methods, pushes NoNetworkScreen on creation when no network is active, and
 * on resume, apart from the top-screen exclusions, asks the backend for pending electric, parking
 * and general transactions. Each check builds a request, sends it through the shared
 * NetworkApiClient and hands the answer to an inner callback, which may push a session,
 * reservation or refuel screen. The class also holds screen-stack helpers, colored text, receipt
 * launchers, loyalty wallet retrieval with a shared error flag, and back-press callback wiring.
 */
package app.automotive2;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.car.app.CarContext;
import androidx.car.app.CarToast;
import androidx.car.app.Screen;
import androidx.car.app.model.CarColor;
import androidx.car.app.model.ForegroundCarColorSpan;
import androidx.car.app.model.Template;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.EniParkingReceiptActivity;
import com.garsalio.mpay.activity.SmartchargeReceiptActivity;
import com.garsalio.mpay.automotive.utils.AutomotiveMacros;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.RetrievePendingElectricTransactionRequest;
import com.garsalio.mpay.library.network.message.RetrievePendingElectricTransactionResponse;
import com.garsalio.mpay.library.network.message.RetrievePendingEniParkingTransactionRequest;
import com.garsalio.mpay.library.network.message.RetrievePendingEniParkingTransactionResponse;
import com.garsalio.mpay.library.network.message.RetrievePendingTransactionRequest;
import com.garsalio.mpay.library.network.message.RetrievePendingTransactionResponse;
import com.garsalio.mpay.library.network.message.model.PlugDetails;
import com.garsalio.mpay.library.network.message.model.Transaction;
import com.garsalio.mpay.library.util.Log;
import com.garsalio.mpay.utility.AppUtils;

import app.network.NetworkApiClient;
import app.network.ResponseListener;
import app.recharge.ChargeSessionScreen;
import app.automotive.screens.RefuelScreen;
import app.automotive.parking.ParkingStatusScreen;
import app.automotive.parking.ReservationScreen;
import app.session.SessionManager;

import it.reply.loyalty.card.sdk.LoyaltySdkInterface;
import it.reply.loyalty.card.sdk.manager.task.model.LoyaltyWalletVoucher;
import it.reply.loyalty.card.sdk.manager.utility.statuscode.StatusCode;
import it.reply.loyalty.card.sdk.manager.utility.statuscode.StatusCodeType;

import org.jetbrains.annotations.NotNull;

import app.automotive.login.LoginScreen;
import startup.NoNetworkScreen;
import services.ServiceSelectionScreen;
import receipts.ReceiptScreen;

public abstract class BaseCarScreen extends Screen {

    /**
     * The constructor registers this observer, so each event of this screen's lifecycle reaches
     * the matching onScreen hook that subclasses override.
     */
    public final LifecycleObserver lifecycleObserver = new DefaultLifecycleObserver() {
        @Override
        public void onStart(@NonNull @NotNull LifecycleOwner owner) {
            onScreenStarted();
        }

        @Override
        public void onResume(@NonNull @NotNull LifecycleOwner owner) {
            onScreenResumed();
            // This is the top of the whole stack, not necessarily this screen, and the check runs
            // on every resume of every BaseCarScreen, so each resume can send up to three
            // requests.
            Screen topScreen = getScreenManager().getTop();

            // Pending transactions are only checked when none of these screens is on top
            if (!(topScreen instanceof ReservationScreen) && !(topScreen instanceof LoginScreen) && !(topScreen instanceof NoNetworkScreen) && !(topScreen instanceof ServiceSelectionScreen)
                    && !(topScreen instanceof ParkingStatusScreen) && !(topScreen instanceof ChargeSessionScreen) && !(topScreen instanceof ReceiptScreen)
                    && !(topScreen instanceof RefuelScreen)) {
                // The three requests are independent, each with a fresh callback, and each
                // callback may push its own screen, so one resume can push more than one screen.
                checkEniParkingTransaction();
                checkElectricTransaction();
                checkPendingTransaction();
            }

        }

        @Override
        public void onPause(@NonNull @NotNull LifecycleOwner owner) {
            onScreenPaused();
        }

        @Override
        public void onStop(@NonNull @NotNull LifecycleOwner owner) {
            onScreenStopped();
        }

        @Override
        public void onDestroy(@NonNull @NotNull LifecycleOwner owner) {
            onScreenDestroyed();
        }

        @Override
        public void onCreate(@NonNull @NotNull LifecycleOwner owner) {

            // The hook runs before the network check, so subclass setup still happens when
            // NoNetworkScreen is pushed on top right after.
            onScreenCreated();
            if (!hasNetwork(getCarContext())) {
                getScreenManager().push(new NoNetworkScreen(getCarContext()));
            }
        }
    };
    /**
     * Created in the constructor from the CarContext, and used by the three pending checks and by
     * PollingCarScreen's poll.
     */
    public NetworkApiClient transactionRepository;
    /**
     * Written by each retrieveWallet call and read by onWalletRetrievalError; when calls overlap,
     * the latest value decides for every answer.
     */
    private boolean showWalletError;

    /**
     * The hooks are empty; the overrides in PollingCarScreen call super first, then add their own
     * steps.
     */
    protected void onScreenStarted() {
    }

    protected void onScreenResumed() {
    }

    protected void onScreenPaused() {
    }

    protected void onScreenStopped() {
    }

    protected void onScreenDestroyed() {
    }

    protected void onScreenCreated() {
    }

    protected BaseCarScreen(@NonNull @NotNull CarContext carContext) {
        super(carContext);
        // The observer is registered in the constructor so that even the creation event reaches
        // onScreenCreated.
        getLifecycle().addObserver(lifecycleObserver);
        transactionRepository = new NetworkApiClient(getCarContext());

    }


    private void pushScreen(Screen screen) {
        getScreenManager().push(screen);
    }

    /**
     * With clean true the stack is cut back to its root, otherwise only the top screen is popped;
     * the new screen is pushed afterwards. For example, with stack [A, B] and clean false, B is
     * popped and the result is [A, screen].
     */
    public void pushScreenWithLoading(Screen screen, boolean showProgress, boolean clean) {
        if (showProgress) {
            CarToast.makeText(getCarContext(), R.string.loading_in_progress_aa, CarToast.LENGTH_SHORT).show();

        }
        if (clean) {
            getScreenManager().popToRoot();
        } else {
            getScreenManager().pop();
        }
        // The no-argument Handler binds to the calling thread's Looper, so this must be called on
        // a thread that has one; the push then runs after this method returns, about 1 ms later.
        new Handler().postDelayed(() -> pushScreen(screen), 1);

    }

    // The span covers endIndex characters starting at startIndex
    public static CharSequence createColoredText(String text, CarColor carColor, int startIndex, int endIndex) {
        SpannableString spannableString = new SpannableString(text);
        // For example, text "Total 10" with startIndex 6 and endIndex 2 gives a span over [6, 8),
        // the "10"; an end past the text length makes setSpan throw IndexOutOfBoundsException.
        spannableString.setSpan(ForegroundCarColorSpan.create(carColor), startIndex, endIndex + startIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
    public static boolean hasNetwork(CarContext carContext) {
        ConnectivityManager connectivityManager = (ConnectivityManager) carContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns true whenever the system reports an active network, whether or not that network
        // reaches the internet.
        return connectivityManager.getActiveNetwork() != null;
    }


    /**
     * The class is an inner class, so it uses the car context and screen manager of the screen
     * that sent the request; only onSuccess has any effect.
     */
    public class ElectricPendingCallback extends ResponseListener<RetrievePendingElectricTransactionResponse> {
        @Override
        public void hideProgress() {

        }

        @Override
        public void onRequestQueued() {

        }

        @Override
        public void deliverResult(RetrievePendingElectricTransactionResponse body, String toastMessage) {

        }

        @Override
        public void onSuccess(RetrievePendingElectricTransactionResponse body) {
            // A null status throws NullPointerException from the string switch. The four listed
            // statuses clear rechargeInProgress. Any other status is treated as an open session.
            switch (body.getBody().getStatus()) {
                case "ERROR":
                case "PENDING":
                case "FAILED":
                case "SUCCESS":
                    AutomotiveMacros.rechargeInProgress = false;
                    break;

                default:
                    CarToast.makeText(getCarContext(), getResourceString(R.string.pick_transaction_progress_aa), CarToast.LENGTH_LONG).show();
                    AutomotiveMacros.rechargeInProgress = true;
                    // The collector gets only the transaction ID, the station, the EVSE and the
                    // first plug, which is all ChargeSessionScreen receives here.
                    TransactionDataCollector transactionDataCollector = new TransactionDataCollector();
                    Transaction sessionTransaction = new Transaction();
                    sessionTransaction.setTransactionID(body.getBody().getTransaction().getTransactionID());
                    transactionDataCollector.setTransaction(sessionTransaction);
                    transactionDataCollector.setElectricStation(body.getBody().getStation());
                    transactionDataCollector.setSelectedEvse(body.getBody().getEvseDetails());
                    // An empty plug list makes get(0) throw IndexOutOfBoundsException.
                    transactionDataCollector.setSelectedPlug((PlugDetails) body.getBody().getEvseDetails().getPlugDetails().get(0));
                    getScreenManager().push(new ChargeSessionScreen(getCarContext(), transactionDataCollector, "", true, AutomotiveMacros.EniServices.RECHARGE
                    ));
                    break;
            }
        }
    }

    /**
     * Like ElectricPendingCallback, only onSuccess acts, and the other overrides do nothing.
     */
    public class ParkingPendingCallback extends ResponseListener<RetrievePendingEniParkingTransactionResponse> {
        @Override
        public void hideProgress() {

        }

        @Override
        public void onRequestQueued() {

        }

        @Override
        public void deliverResult(RetrievePendingEniParkingTransactionResponse body, String toastMessage) {

        }

        @Override
        public void onSuccess(RetrievePendingEniParkingTransactionResponse body) {
            // A null status throws NullPointerException from the string switch, and a status not
            // listed below leaves the screen stack unchanged.
            switch (body.getBody().getParkingTransactionDetail().getTransactionFinalStatus()) {
                // These four statuses show the live parking state, built only from the station
                // detail.
                case "CLOSING_RESERVATION":
                case "PARKING":
                case "CLOSING_PARKING":
                case "CREATED":
                    CarToast.makeText(getCarContext(), getResourceString(R.string.pick_reservation_progress_aa), CarToast.LENGTH_LONG).show();
                    getScreenManager().push(new ParkingStatusScreen(getCarContext(), body.getBody().getParkingTransactionDetail().getStationDetail()));
                    break;

                // A reservation sets the shared reservationActive flag and rebuilds the collector
                // from the transaction ID and station before reopening ReservationScreen.
                case "RESERVED":
                    AutomotiveMacros.reservationActive = true;
                    CarToast.makeText(getCarContext(), getResourceString(R.string.pick_reservation_progress_aa), CarToast.LENGTH_LONG).show();
                    TransactionDataCollector transactionDataCollector = new TransactionDataCollector();
                    Transaction sessionTransaction = new Transaction();
                    sessionTransaction.setTransactionID(body.getBody().getParkingTransactionDetail().getTransactionId());
                    transactionDataCollector.setEniParking(body.getBody().getParkingTransactionDetail().getStationDetail());
                    transactionDataCollector.setTransaction(sessionTransaction);
                    // Without a single slot, the plate is kept, the lot is set to -1 and the
                    // radius argument is 0; with one, the plate is cleared and the slot ID and its
                    // near radius are passed.
                    if (!body.getBody().getParkingTransactionDetail().isEniParkingSingleSlot()) {
                        transactionDataCollector.setCarPlate(body.getBody().getParkingTransactionDetail().getPlateNumber());
                        transactionDataCollector.setEniParkingSingleLotSelected(-1);
                        getScreenManager().push(new ReservationScreen(getCarContext(), transactionDataCollector, "", 0));
                    } else {
                        transactionDataCollector.setCarPlate(null);
                        transactionDataCollector.setEniParkingSingleLotSelected(body.getBody().getParkingTransactionDetail().getIdSingleLot());
                        getScreenManager().push(new ReservationScreen(getCarContext(), transactionDataCollector, "", body.getBody().getParkingTransactionDetail().getNearSingleLotMetersRadius()));
                    }
                    break;
            }
        }


    }

    /**
     * The response is checked for a transaction that is not ignored and not final, and
     * RefuelScreen is pushed only when one of these is found.
     */
    public class TransactionPendingCallback extends ResponseListener<RetrievePendingTransactionResponse> {
        @Override
        public void hideProgress() {

        }

        @Override
        public void onRequestQueued() {

        }

        @Override
        public void deliverResult(RetrievePendingTransactionResponse body, String toastMessage) {

        }

        @Override
        public void onSuccess(RetrievePendingTransactionResponse body) {
            // A null response or body is skipped, but a body without a transaction throws
            // NullPointerException on getTransaction.
            if (body != null && body.getBody() != null) {
                String status = body.getBody().getTransaction().getStatus();
                // All four conditions must hold: the status is neither ignored nor final, and it
                // is either a payment-pending status or exactly "1002".
                if (!AppUtils.isIgnoredStatus(status) && !AppUtils.isFinalStatus(status)
                        && (AppUtils.isPaymentPendingStatus(status) || status.equals("1002"))) {
                    CarToast.makeText(getCarContext(), getResourceString(R.string.pick_transaction_progress_aa), CarToast.LENGTH_LONG).show();
                    // RefuelScreen gets no station or transaction data here, only null arguments
                    // and false.
                    getScreenManager().push(new RefuelScreen(getCarContext(), null, null, null, false));
                }

            }
        }


    }

    /**
     * Fires the request and returns at once, and any follow-up comes from
     * ElectricPendingCallback.onSuccess.
     */
    public void checkElectricTransaction() {
        RetrievePendingElectricTransactionRequest retrievePendingTransactionRequest = new RetrievePendingElectricTransactionRequest();
        transactionRepository.getPendingElectricTransaction(retrievePendingTransactionRequest, new ElectricPendingCallback());
    }

    public void checkEniParkingTransaction() {
        RetrievePendingEniParkingTransactionRequest retrievePendingTransactionRequest = new RetrievePendingEniParkingTransactionRequest();
        transactionRepository.getPendingGpgParkingTransaction(retrievePendingTransactionRequest, new ParkingPendingCallback());
    }


    public void checkPendingTransaction() {


        RetrievePendingTransactionRequest retrievePendingTransactionRequest = new RetrievePendingTransactionRequest();
        transactionRepository.retrievePendingTransaction(retrievePendingTransactionRequest, new TransactionPendingCallback());
    }

    /**
     * Starts the parking receipt activity, with a collector built from the response body under the
     * collector extra key. NEW_TASK is needed because the car context is not an Activity, and
     * CLEAR_TOP with SINGLE_TOP reuse an existing instance of that activity in the task.
     */
    public void openEniParkingReceipt(RetrievePendingEniParkingTransactionResponse body) {
        TransactionDataCollector data = new TransactionDataCollector(body.getBody());
        Intent intentReceipt = new Intent()
                .putExtra("com.garsalio.mpay.transaction_data_collector", data)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP )
                .setClass(getCarContext(), EniParkingReceiptActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        getCarContext().startActivity(intentReceipt);

    }

    /**
     * Same launch as openEniParkingReceipt, but for an electric response and the charging receipt
     * activity.
     */
    public void openSmartchargeReceipt(RetrievePendingElectricTransactionResponse body) {
        TransactionDataCollector data = new TransactionDataCollector(body.getBody());
        Intent intentReceipt = 	new Intent()
                .putExtra("com.garsalio.mpay.transaction_data_collector", data)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .setClass(getCarContext(), SmartchargeReceiptActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        getCarContext().startActivity(intentReceipt);
    }

    /**
     * Asks the loyalty SDK for the user's voucher wallet (the card of the user's fiscal code, in
     * the loyalty session of the login). The answer comes to onWalletRetrieved, or to
     * onWalletRetrievalError, which tells the user only when showError is set.
     */
    public void retrieveWallet(boolean showProgress, boolean showError) {
        showWalletError = showError;
        if (showProgress) {
            CarToast.makeText(getCarContext(), R.string.loading_in_progress_aa, CarToast.LENGTH_SHORT).show();
        }
        SessionManager session = SessionManager.getInstance();
        LoyaltySdkInterface.Factory.getInstance().infoWallet(result -> {
            String status = result.getStatusCode();
            // Only the mobile OK code counts as success, and any other code, including null, goes
            // to the error path.
            if (StatusCode.Mobile.OK.getStatusCode().equals(status)) {
                onWalletRetrieved(result.getResult());
            } else {
                // The timeout flag is set when the status starts with the HTTP status-code type
                // prefix, and the unavailable flag when it equals the not-initialized code; a null
                // status clears both.
                onWalletRetrievalError(status,
                        status != null && status.startsWith(StatusCodeType.HTTP.getStatusCode()),
                        StatusCode.Mobile.NOT_INITIALIZED.getStatusCode().equals(status));
            }
        }, session.getUserData().getFiscalCode(), session.getLoyaltyTicket(), null);
    }

    /**
     * Empty, so a subclass must override it to use the wallet.
     */
    public void onWalletRetrieved(LoyaltyWalletVoucher loyaltyWalletVoucher) {
    }

    /**
     * An override that does not call super loses this toast.
     */
    public void onWalletRetrievalError(String error, boolean isWalletTimeoutError, boolean isWalletUnavailableError) {
        if (showWalletError) {
            CarToast.makeText(getCarContext(), R.string.impossible_recover_data_aa, CarToast.LENGTH_LONG).show();
        }
    }

    /**
     * Declared final, it reads the string from the car context's resources.
     */
    public final String getResourceString(int res_string_id) {
        return getCarContext().getResources().getString(res_string_id);
    }


    @NonNull
    @NotNull
    @Override
    public Template onGetTemplate() {
        // The base version builds no template and only pushes LoginScreen when the session is not
        // registered.
        if (!SessionManager.getInstance().isRegistered()) {
            getScreenManager().push(new LoginScreen(getCarContext()));
        }
        return null;
    }

    public void onBackPressed(OnBackPressedCallback onBackPressedCallback) {
        // Removing the callback detaches it from its dispatcher, so later back presses skip it.
        onBackPressedCallback.remove();
    }


    public void setScreenCallback(OnBackPressedCallback onBackPressedCallback, Screen instance, CarContext carContext) {

        // The instance is used only for this log line.
        Log.logDebugTagged("SCREENEVALUATIONTYPEFORCALLBACK", "Callback per screen " + instance.toString());

        // This pairs with onBackPressed, which removes the callback again.
        carContext.getOnBackPressedDispatcher().addCallback(onBackPressedCallback);

    }


}
