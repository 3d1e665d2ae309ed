/*
 * Runs the in-car checkout summary for one service type, chosen by the enum passed in. For REFUEL
 * and PARKING it first shows a loading list and waits for a single location fix. REFUEL then
 * fetches source details over the network and requests the wallet, and both wallet callbacks end
 * in refreshSummary. PARKING and the recharge and reservation services build the summary straight
 * from the collected transaction data. The summary holds payment, billing and, for REFUEL only,
 * voucher rows; picker screens return their choices through pushForResult callbacks that update
 * the shared fields and rebuild the template. The confirm action hands the collected data to the
 * next screen or sends a parking transaction request.
 */
package app.automotive.checkout;

import app.recharge.ChargeSessionScreen;
import app.recharge.MulticardScreen;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.car.app.CarContext;
import androidx.car.app.CarToast;
import androidx.car.app.model.Action;
import androidx.car.app.model.ActionStrip;
import androidx.car.app.model.ItemList;
import androidx.car.app.model.ListTemplate;
import androidx.car.app.model.Row;
import androidx.car.app.model.Template;
import androidx.car.app.model.Toggle;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.payment.LocationTracker;

import com.garsalio.enilive.R;
import com.garsalio.mpay.automotive.utils.AutomotiveMacros;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.CreateEniParkingTransactionRequest;
import com.garsalio.mpay.library.network.message.CreateEniParkingTransactionResponse;
import com.garsalio.mpay.library.network.message.RetrieveSourceDetailRequest;
import com.garsalio.mpay.library.network.message.RetrieveSourceDetailResponse;
import com.garsalio.mpay.library.network.message.model.DefaultAmount;
import com.garsalio.mpay.library.network.message.model.LocationData;
import com.garsalio.mpay.library.network.message.model.PaymentMethod;
import com.garsalio.mpay.library.network.message.model.Transaction;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.garsalio.mpay.library.network.message.model.Voucher;
import com.garsalio.mpay.library.util.Log;
import com.garsalio.mpay.utility.VoucherExclusionUtils;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import it.reply.loyalty.card.sdk.manager.task.model.LoyaltyWalletVoucher;
import it.reply.loyalty.card.sdk.manager.task.model.VoucherBSD;

import java.util.ArrayList;
import java.util.List;

import app.automotive2.BaseCarScreen;

import app.automotive.parking.ParkingStatusScreen;
import app.automotive.parking.ReservationScreen;

import app.automotive.screens.AmountPickerScreen;
import app.automotive.screens.RefuelScreen;

import app.session.SessionManager;
import app.session2.AppSession;
import format.Formatters;
import app.network.ResponseListener;

/**
 * Implements LocationTracker.LocationListener so that onLocationChanged receives fixes from the
 * tracker that startLocationUpdates creates.
 */
public class CheckoutScreen extends BaseCarScreen implements LocationTracker.LocationListener {

    /**
     * Fixed at construction; every switch and branch in the screen keys on it to pick loading
     * steps, payment flags, billing rules, titles and the confirm handler.
     */
    private final AutomotiveMacros.EniServices services;
    /**
     * Created only for REFUEL and PARKING in startLocationUpdates, so it stays null for the other
     * services.
     */
    private LocationTracker locationClient;
    /**
     * Stays null until the first fix arrives; fetchRefuelSourceDetail then sends a null user
     * position, and submitParkingRequest reads it directly when parking position is not used.
     */
    private LatLng location;
    /**
     * Returned as-is by onGetTemplate; initLoadingTemplate and buildSummaryTemplate replace it,
     * and buildSummaryTemplate follows the swap with invalidate().
     */
    private ListTemplate template;

    // ================= DATA =================

    private TransactionDataCollector transactionData;

    /**
     * Filled by updatePaymentMethod from the session's active methods for the current service; the
     * payment row is browsable only when it holds more than one entry.
     */
    private List<PaymentMethod> paymentMethods;
    /**
     * Current selection. It is copied into transactionData only when buildConfirmAction runs with
     * both this and billingMode set.
     */
    private PaymentMethod paymentMethod;
    /**
     * Text for the payment row: either the voucher title resource, the method's short identifier,
     * or the no-payment-method resource.
     */
    private String paymentMethodLabel;

    /**
     * Loaded lazily once by updateAmount and passed to the amount picker; later calls keep the
     * first list.
     */
    List<DefaultAmount> defaultAmounts;

    /**
     * One of "BUSINESS", "PERSONAL" or "NONE", or still null. While null, the confirm action gets
     * no click listener.
     */
    private String billingMode;
    private String billingLabel;
    /**
     * Choices offered to BillingScreen; the billing row opens it only when more than one choice
     * exists.
     */
    private List<String> billingOptions;

    /**
     * Set to the no-selection title, the full-amount text, or a formatted cents amount, depending
     * on the amount picker's result.
     */
    private String amountLabel;

    /**
     * Null until a wallet callback runs. It then holds only oil vouchers, and
     * checkVoucherCompatibility may clear it.
     */
    private List<Voucher> vouchers;
    /**
     * Mirrors the voucher toggle. It is also forced true whenever the selected payment method type
     * is "credit_voucher".
     */
    private boolean useVoucher;
    /**
     * Shown as a toast when a voucher toggle is rejected, unless multicardWarning is set.
     */
    private String voucherWarning;
    /**
     * Set when multicard is picked and cleared on every new payment selection; it takes precedence
     * over voucherWarning in onVoucherToggled.
     */
    private String multicardWarning;

    /**
     * Only stores its arguments; loading starts later in onScreenCreated.
     */
    public CheckoutScreen(@NonNull CarContext context,
                          TransactionDataCollector transactionData,
                          AutomotiveMacros.EniServices services) {
        super(context);
        this.transactionData = transactionData;
        this.services = services;
    }

    // ================= LIFECYCLE =================

    @Override
    protected void onScreenCreated(){
        super.onScreenCreated();
        // Starts the service-specific load once the base screen's own creation work has run.
        loadForService();
    }

    @Override
    protected void onScreenResumed(){
        super.onScreenResumed();
    }

    @Override
    @NonNull
    public Template onGetTemplate() {
        // May return the loading template until a summary has been built.
        return template;
    }

    // ================= SERVICE LOAD =================

    private void loadForService() {
        // REFUEL and PARKING need a location first, so they show a loading list and wait for
        // onLocationChanged. The other services already have what the summary needs in
        // transactionData.
        switch (services) {

            case REFUEL:
                initLoadingTemplate();
                startLocationUpdates();
                break;

            case PARKING:
                initLoadingTemplate();
                startLocationUpdates();
                break;

            case RECHARGE:
            case RECHARGE_RESERVATION:
            case PARKING_RESERVATION:
                // These services build the summary at once, without waiting for a location or a
                // wallet, so vouchers stays null for them.
                refreshSummary();
                break;
        }
    }

    // ================= WALLET CALLBACKS =================

    @Override
    public void onWalletRetrieved(LoyaltyWalletVoucher loyaltyWalletVoucher) {
        // Converts both wallet voucher lists into the app's Voucher type, keeps only oil vouchers,
        // then builds the summary.
        super.onWalletRetrieved(loyaltyWalletVoucher);

        Log.logDebug("INFO WALLET RETRIEVED");

        // Empty defaults let both loops run zero times when the wallet is null.
        List<it.reply.loyalty.card.sdk.manager.task.model.Voucher> vouchersCoupon = new ArrayList<>();
        List<VoucherBSD> vouchersBsd = new ArrayList<>();

        // A fresh list on every callback, so vouchers from an earlier retrieval are dropped.
        vouchers = new ArrayList<>();

        if (loyaltyWalletVoucher != null) {
            vouchersCoupon = loyaltyWalletVoucher.getWalletCoupon();
            vouchersBsd = loyaltyWalletVoucher.getWalletBSD();
        }

        // Each SDK voucher is copied by serialising it to JSON and reading it back as Voucher;
        // Gson matches fields by name and ignores JSON fields that have no counterpart.
        for (VoucherBSD voucher : vouchersBsd) {

            Gson gson = new GsonBuilder().create();

            Voucher storeVoucher = gson.fromJson(
                    gson.toJson(voucher),
                    Voucher.class
            );

            // Records which wallet list the voucher came from, since both lists end up in the same
            // Voucher type.
            storeVoucher.setClassType("VOUCHER_BSD");

            // Non-oil vouchers are discarded and never reach the voucher row or RefuelScreen.
            if (storeVoucher.isOilVoucher()) {
                vouchers.add(storeVoucher);
            }
        }

        for (it.reply.loyalty.card.sdk.manager.task.model.Voucher voucher : vouchersCoupon) {

            Gson gson = new GsonBuilder().create();

            Voucher storeVoucher = gson.fromJson(
                    gson.toJson(voucher),
                    Voucher.class
            );

            storeVoucher.setClassType("VOUCHER_COUPON");

            if (storeVoucher.isOilVoucher()) {
                vouchers.add(storeVoucher);
            }
        }

        // Runs even when no voucher survived; an empty list hides the voucher payment method for
        // REFUEL.
        refreshSummary();
    }

    @Override
    public void onWalletRetrievalError(String error,
                   boolean isWalletTimeoutError,
                   boolean isWalletUnavailableError) {

        // On failure the screen still proceeds, treating the wallet as holding no vouchers.
        super.onWalletRetrievalError(error, isWalletTimeoutError, isWalletUnavailableError);

        vouchers = new ArrayList<>();

        // The summary still opens after a wallet failure.
        refreshSummary();
    }

    // ================= LOCATION =================

    private void startLocationUpdates() {
        // The lifecycle observer added below ties the tracker to this screen, so updates stop on
        // destroy if no fix has stopped them yet.
        locationClient = new LocationTracker(getCarContext());
        locationClient.setListener(this);
        locationClient.start();
        getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                stopLocationUpdates();
            }
        });
    }

    private void stopLocationUpdates() {
        // The check avoids a second stop, because onLocationChanged already stops tracking after
        // the first fix.
        if (locationClient.isTracking()) {
            locationClient.stop();
        }
    }

    @Override
    public void onLocationChanged() {

        // Reads the tracker's current location once and copies its coordinates into the LatLng
        // used by the network requests.
        location = new LatLng(
                locationClient.getLocation().getLatitude(),
                locationClient.getLocation().getLongitude()
        );

        // REFUEL goes on to fetch source details, while PARKING goes straight to the summary. No
        // other service starts the tracker.
        if (services == AutomotiveMacros.EniServices.REFUEL) {
            fetchRefuelSourceDetail();
        } else if (services == AutomotiveMacros.EniServices.PARKING) {
            refreshSummary();
        }

        // Only one fix is used, so tracking stops right after it is handled.
        stopLocationUpdates();
    }

    // ================= LOAD DATA =================

    private List<PaymentMethod> loadPaymentMethods(
            boolean addVoucherMethod,
            boolean canUsePaywy,
            boolean canUseC2mCredit,
            boolean canUseExternalWallet,
            boolean canUseAmexCreditCard) {

        // Delegates to the session's payment data; the boolean flags choose which kinds of method
        // may appear in the returned list.
        return SessionManager
                .getInstance()
                .getUserData()
                .getPaymentData()
                .getActivePaymentMethodList(
                        addVoucherMethod,
                        canUsePaywy,
                        canUseC2mCredit,
                        canUseAmexCreditCard,
                        canUseExternalWallet);
    }

    private PaymentMethod loadDefaultPaymentMethod(
            boolean addVoucherMethod,
            boolean canUsePaywy,
            boolean canUseC2mCredit,
            boolean canUseExternalWallet,
            boolean canUseAmexCreditCard) {

        // Same delegation as loadPaymentMethods, but it asks for the default method under the same
        // flags; the result may be null.
        return SessionManager
                .getInstance()
                .getUserData()
                .getPaymentData()
                .getDefaultPaymentMethod(
                        addVoucherMethod,
                        canUsePaywy,
                        canUseC2mCredit,
                        canUseAmexCreditCard,
                        canUseExternalWallet);
    }

    /**
     * Picks the method list and default for the current service, then sets paymentMethod, its
     * label and useVoucher.
     */
    private void updatePaymentMethod() {

        PaymentMethod defaultMethod = null;

        switch (services) {

            case REFUEL:
                // Runs before showVoucherMethod is computed, so vouchers it clears also hide the
                // voucher payment method.
                checkVoucherCompatibility();

                // The voucher payment method is offered only when at least one compatible oil
                // voucher is left.
                boolean showVoucherMethod =
                        vouchers != null && !vouchers.isEmpty();

                // REFUEL passes true for canUsePaywy and canUseExternalWallet, false for
                // canUseC2mCredit, and takes the Amex flag from the fuel station.
                paymentMethods = loadPaymentMethods(
                        showVoucherMethod,
                        true,
                        false,
                        true,
                        transactionData.getStation().isAmexCreditCardEnabled());

                defaultMethod = loadDefaultPaymentMethod(
                        showVoucherMethod,
                        true,
                        false,
                        true,
                        transactionData.getStation().isAmexCreditCardEnabled());
                break;

            case PARKING:
            case PARKING_RESERVATION:
                // Parking services turn off every optional kind, and only the Amex flag varies,
                // taken from the parking data.
                paymentMethods = loadPaymentMethods(
                        false,
                        false,
                        false,
                        false,
                        transactionData.getEniParking().isAmexCreditCardEnabled());

                defaultMethod = loadDefaultPaymentMethod(
                        false,
                        false,
                        false,
                        false,
                        transactionData.getEniParking().isAmexCreditCardEnabled());
                break;

            case RECHARGE:
            case RECHARGE_RESERVATION:
                // Recharge services do the same, with the Amex flag taken from the electric
                // station.
                paymentMethods = loadPaymentMethods(
                        false,
                        false,
                        false,
                        false,
                        transactionData.getElectricStation().isAmexCreditCardEnabled());

                defaultMethod = loadDefaultPaymentMethod(
                        false,
                        false,
                        false,
                        false,
                        transactionData.getElectricStation().isAmexCreditCardEnabled());
                break;
        }

        // Precedence: the default method, then the first listed method, then the no-payment label.
        // In the last case paymentMethod keeps whatever it held before.
        if (defaultMethod != null) {

            paymentMethod = defaultMethod;

            // A "credit_voucher" method shows the localised voucher title instead of its short
            // identifier.
            if (defaultMethod.getType()
                    .equalsIgnoreCase("credit_voucher")) {

                paymentMethodLabel =
                        getResourceString(R.string.payment_method_voucher_title_aa);

            } else {

                paymentMethodLabel =
                        defaultMethod.getShortIdentifier();
            }

        } else if (paymentMethods != null && !paymentMethods.isEmpty()) {

            paymentMethod = paymentMethods.get(0);

            paymentMethodLabel =
                    paymentMethods.get(0).getShortIdentifier();

        } else {

            paymentMethodLabel =
                    getResourceString(R.string.no_payment_method_aa);
        }

        // Voucher use follows the payment type. Choosing the voucher credit method turns it on,
        // and any other method turns it off.
        if (paymentMethod != null) {
            useVoucher = paymentMethod.getType().equalsIgnoreCase("credit_voucher");
        }
    }

    /**
     * Builds the billing choices from the user's business and customer data, then picks the
     * starting mode, which depends on the service.
     */
    private void updateBillingData() {

        UserData userData = SessionManager.getInstance().getUserData();

        String businessData =
                userData.getBusinessData() != null
                        ? userData.getBusinessData().getBusinessName()
                        : null;

        String personalData =
                userData.getCustomerBusinessData() != null
                        ? userData.getCustomerBusinessData().getBusinessName()
                        : null;

        billingOptions = new ArrayList<>();

        // Example: a REFUEL user with both business and customer data gets [BUSINESS, NONE], while
        // a RECHARGE user with both gets [BUSINESS, PERSONAL] and starts on PERSONAL.
        if (businessData != null) {
            billingOptions.add("BUSINESS");
        }

        // PERSONAL is never offered for REFUEL.
        if (personalData != null &&
                services != AutomotiveMacros.EniServices.REFUEL) {

            billingOptions.add("PERSONAL");
        }

        // Recharge services never offer NONE, so a billing entity must be chosen unless multicard
        // forces NONE below.
        if (services != AutomotiveMacros.EniServices.RECHARGE &&
                services != AutomotiveMacros.EniServices.RECHARGE_RESERVATION) {

            billingOptions.add("NONE");
        }

        if (services == AutomotiveMacros.EniServices.RECHARGE ||
                services == AutomotiveMacros.EniServices.RECHARGE_RESERVATION) {

            // Multicard payment forces no billing for recharge; the billing row is also locked for
            // multicard in buildSummaryTemplate.
            if (paymentMethod != null &&
                    paymentMethod.getType().equalsIgnoreCase("multicard")) {

                billingMode = "NONE";
                billingLabel = getResourceString(R.string.no_billing_text_aa);

            } else if (personalData != null) {

                billingMode = "PERSONAL";
                billingLabel = userData.getCustomerBusinessData().getBusinessName();

            } else if (businessData != null) {

                billingMode = "BUSINESS";
                billingLabel = userData.getBusinessData().getBusinessName();

            } else {

                // With neither kind of data, billingMode is left unchanged (null on the first
                // pass), so the confirm action has no click listener.
                billingLabel = getResourceString(R.string.billing_data_not_available_aa);
            }

        } else if (services == AutomotiveMacros.EniServices.REFUEL ||
                services == AutomotiveMacros.EniServices.PARKING ||
                services == AutomotiveMacros.EniServices.PARKING_RESERVATION) {

            // Refuel and parking always start on NONE, even when business or customer data exist;
            // the user can switch through BillingScreen.
            billingMode = "NONE";
            billingLabel = getResourceString(R.string.no_billing_text_aa);
        }
    }

    /**
     * Loads the reversed default refuel amounts only once, then resets the label to the
     * no-selection text.
     */
    private void updateAmount() {

        if (defaultAmounts == null) {
            defaultAmounts =
                    AppSession.getInstance()
                            .getApplicationSettings()
                            .getRefuel()
                            .getReversedDefaultAmount();
        }

        amountLabel =
                getResourceString(R.string.refuel_no_amount_selection_title_aa);
    }

    // ================= UI =================

    private void refreshSummary() {

        // Payment is resolved before billing because updateBillingData checks whether the chosen
        // method is multicard.
        updatePaymentMethod();
        updateBillingData();

        switch (services) {

            case REFUEL:

                // Prepaid refuel opens the amount picker, and the summary is built later in
                // onAmountSelected. Postpaid refuel builds it now. If neither flag is set, the
                // loading template stays.
                if (transactionData.isFuelPrePaid()) {

                    updateAmount();
                    openAmountScreen();

                } else if (transactionData.isFuelPostPaid()) {

                    buildSummaryTemplate();
                }

                break;

            case PARKING:
            case PARKING_RESERVATION:
            case RECHARGE:
            case RECHARGE_RESERVATION:

                buildSummaryTemplate();
                break;
        }
    }

    private void initLoadingTemplate() {

        // Shown while waiting for the location fix and source details; setLoading makes the list
        // show a progress state instead of items.
        template = new ListTemplate.Builder()
                .setLoading(true)
                .setTitle(getResourceString(R.string.loading_in_progress_aa))
                .build();
    }

    /**
     * Rebuilds the whole summary from current fields; every selection callback calls it, so the
     * rows always match the latest state.
     */
    private void buildSummaryTemplate() {

        // Row order is payment, billing, then the optional voucher row.
        ItemList.Builder listBuilder =
                new ItemList.Builder();

        // Payment
        listBuilder.addItem(new Row.Builder()
                .setTitle(getResourceString(R.string.payment_method_title_aa))
                .addText(isCardBrand(paymentMethod)
                        ? getCarContext().getString(
                        R.string.card_builder_text_aa,
                        paymentMethodLabel)
                        : paymentMethodLabel)
                .setBrowsable(paymentMethods != null && paymentMethods.size() > 1)
                .setOnClickListener(() -> openPaymentMethodScreen())
                .build());

        // Billing
        listBuilder.addItem(new Row.Builder()
                .setTitle(getResourceString(R.string.billing_method_title_aa))
                .addText(billingLabel)
                .setBrowsable(billingOptions != null
                        && billingOptions.size() > 1
                        && paymentMethod != null
                        && !paymentMethod.getType()
                        .equalsIgnoreCase("multicard"))
                .setOnClickListener(() -> openBillingScreen())
                .build());

        // Voucher
        if (services == AutomotiveMacros.EniServices.REFUEL) {

            // Only REFUEL shows the voucher row. Its toggle goes through onVoucherToggled, which
            // can refuse the change and rebuild with the old state.
            listBuilder.addItem(new Row.Builder()
                    .setTitle(getResourceString(R.string.selected_voucher_title_aa))
                    .addText(getResourceString(useVoucher
                            ? R.string.use_voucher_title_aa
                            : R.string.not_use_voucher_title_aa))
                    .setToggle(new Toggle.Builder(checked -> onVoucherToggled(checked))
                            .setChecked(useVoucher)
                            .build())
                    .build());
        }

        // The confirm action is rebuilt on each pass, so its handler and the paymentMethod copied
        // into transactionData follow the latest selections.
        ListTemplate.Builder templateBuilder =
                new ListTemplate.Builder()
                        .setSingleList(listBuilder.build())
                        .setHeaderAction(Action.BACK)
                        .setActionStrip(new ActionStrip.Builder()
                                .addAction(buildConfirmAction())
                                .build());

        switch (services) {

            case REFUEL:

                // The postpaid title appends the transaction amount, which Formatters treats as
                // cents and formats with the euro unit string.
                if (transactionData.isFuelPostPaid()) {

                    Transaction transaction =
                            transactionData.getTransaction();

                    templateBuilder.setTitle(
                            getResourceString(R.string.confirm_refuel_aa)
                                    + " "
                                    + Formatters.formatCentsWithUnit(
                                    transaction.getAmount(),
                                    getCarContext().getString(R.string.euro))
                    );

                } else {

                    templateBuilder.setTitle(
                            getResourceString(R.string.summary_refuel_title_aa));
                }

                break;

            case PARKING:
            case RECHARGE:

                // PARKING and RECHARGE share the refuel summary title resource.
                templateBuilder.setTitle(
                        getResourceString(R.string.summary_refuel_title_aa));
                break;

            case PARKING_RESERVATION:
            case RECHARGE_RESERVATION:

                templateBuilder.setTitle(
                        getResourceString(R.string.reservation));
                break;
        }

        // Stores the new template before invalidate(), which makes the host call onGetTemplate
        // again.
        template = templateBuilder.build();

        invalidate();
    }

    // ================= HELPERS =================

    private void checkVoucherCompatibility() {

        // Postpaid refuel checks the transaction as a whole: if vouchers are not allowed, they are
        // cleared, voucher use is turned off and a warning is set.
        if (transactionData.isFuelPostPaid()) {

            if (!VoucherExclusionUtils.isVoucherAllowed(
                    transactionData.getTransaction())) {

                vouchers = new ArrayList<>();
                useVoucher = false;

                voucherWarning =
                        getResourceString(R.string.voucher_not_compatible);
            }

        } else if (transactionData.isFuelPrePaid()) {

            // Prepaid refuel checks the pump's excluded fuel types instead of the transaction.
            List<?> unselectedFuels =
                    VoucherExclusionUtils.getExcludedFuelTypes(
                            transactionData.getPump());

            // With exactly one excluded type, vouchers are cleared and a warning naming that type
            // is set only when every fuel type is excluded.
            if (unselectedFuels.size() == 1) {

                if (VoucherExclusionUtils.areAllFuelTypesExcluded(
                        transactionData.getPump())) {

                    vouchers = new ArrayList<>();
                    useVoucher = false;

                    voucherWarning =
                            getCarContext().getResources().getString(
                                    R.string.voucher_not_compatible_with_product,
                                    unselectedFuels.get(0));
                }

            } else if (unselectedFuels.size() > 1) {

                // With several excluded types, vouchers are cleared only if all are excluded, but
                // the warning listing them is always set.
                if (VoucherExclusionUtils.areAllFuelTypesExcluded(
                        transactionData.getPump())) {

                    vouchers = new ArrayList<>();
                    useVoucher = false;
                }

                // Joins the excluded fuel names with ", ". For example, two types X and Y produce
                // "X, Y". Each element is cast to String.
                StringBuilder buff =
                        new StringBuilder((String) unselectedFuels.get(0));

                for (int i = 1; i < unselectedFuels.size(); i++) {
                    buff.append(", ")
                            .append((String) unselectedFuels.get(i));
                }

                voucherWarning =
                        getCarContext().getResources().getString(
                                R.string.voucher_not_compatible_with_products,
                                buff.toString());
            }
        }
    }

    /**
     * True only for a case-insensitive brand match on MasterCard, Visa or Amex; a null method or
     * brand gives false.
     */
    private boolean isCardBrand(PaymentMethod paymentMethod) {

        if (paymentMethod != null && paymentMethod.getBrand() != null) {

            String brand = paymentMethod.getBrand();

            return brand.equalsIgnoreCase("MasterCard")
                    || brand.equalsIgnoreCase("Visa")
                    || brand.equalsIgnoreCase("Amex");

        } else {
            return false;
        }
    }

    /**
     * Builds the confirm action. Without both a payment method and a billing mode it keeps its
     * title but has no click listener.
     */
    private Action buildConfirmAction() {

        Action.Builder confirmAction =
                new Action.Builder();

        confirmAction.setTitle(getResourceString(R.string.confirm_pin_button));

        if (paymentMethod != null && billingMode != null) {

            // Copies the selection into transactionData while building, so later steps such as
            // submitParkingRequest and startRecharge read it from there.
            transactionData.setPaymentMethod(paymentMethod);

            switch (services) {

                case REFUEL:
                    // PARKING and PARKING_RESERVATION differ: the first sends a transaction
                    // request, while the second pushes the reservation screen.
                    confirmAction.setOnClickListener(() -> startRefuel());
                    break;

                case PARKING:
                    confirmAction.setOnClickListener(() -> onParkingConfirm());
                    break;

                case PARKING_RESERVATION:
                    confirmAction.setOnClickListener(() -> startParkingTransaction());
                    break;

                case RECHARGE:
                case RECHARGE_RESERVATION:
                    confirmAction.setOnClickListener(() -> startRecharge());
                    break;
            }
        }

        return confirmAction.build();
    }

    /**
     * Expects billingMode to be set; any value other than BUSINESS or PERSONAL shows the
     * no-billing text.
     */
    private void updateBillingLabel() {

        UserData userData =
                SessionManager.getInstance().getUserData();

        if (billingMode.equals("BUSINESS")) {

            billingLabel =
                    userData.getBusinessData().getBusinessName();

        } else if (billingMode.equals("PERSONAL")) {

            billingLabel =
                    userData.getCustomerBusinessData().getBusinessName();

        } else {
            billingLabel =
                    getResourceString(R.string.no_billing_text_aa);
        }
    }

    // ================= NAVIGATION =================

    private void openPaymentMethodScreen() {

        // Same condition as the row's browsable flag, so a row with one or no method does nothing
        // when tapped.
        if (paymentMethods != null && paymentMethods.size() > 1) {

            getScreenManager().pushForResult(
                    new PaymentMethodScreen(getCarContext(), paymentMethods),
                    this::onPaymentMethodSelected
            );
        }
    }

    /**
     * A null result means the picker closed without a choice, and nothing changes.
     */
    private void onPaymentMethodSelected(Object result) {

        if (result != null) {

            // Cleared first so that only a multicard choice sets the warning again.
            multicardWarning = null;

            paymentMethod = (PaymentMethod) result;

            useVoucher = paymentMethod.getType()
                    .equalsIgnoreCase("credit_voucher");

            // Multicard forces billing to NONE and arms the warning that onVoucherToggled shows.
            if (paymentMethod.getType()
                    .equalsIgnoreCase("multicard")) {

                billingMode = "NONE";
                billingLabel = getResourceString(R.string.no_billing_text_aa);

                multicardWarning =
                        getResourceString(R.string.multicard_unsupported_voucher_message_aa);
            }

            if (paymentMethod.getType()
                    .equalsIgnoreCase("credit_voucher")) {

                paymentMethodLabel =
                        getResourceString(R.string.payment_method_voucher_title_aa);

            } else {

                paymentMethodLabel =
                        paymentMethod.getShortIdentifier();
            }

            // Rebuilds so the payment row, the billing lock and the confirm action reflect the new
            // method.
            buildSummaryTemplate();
        }
    }

    private void openBillingScreen() {

        // Mirrors the billing row's browsable condition, including the multicard lock.
        if (billingOptions != null &&
                billingOptions.size() > 1 &&
                paymentMethod != null &&
                !paymentMethod.getType()
                        .equalsIgnoreCase("multicard")) {

            getScreenManager().pushForResult(
                    new BillingScreen(getCarContext(), billingOptions),
                    this::onBillingSelected
            );
        }
    }

    private void onBillingSelected(Object result) {

        if (result != null) {

            // BillingScreen returns one of the strings in billingOptions, and the label is then
            // looked up for it.
            billingMode = (String) result;

            updateBillingLabel();

            buildSummaryTemplate();
        }
    }

    private void openAmountScreen() {

        // With no default amounts, nothing is pushed and the loading template stays.
        if (defaultAmounts != null && !defaultAmounts.isEmpty()) {

            getScreenManager().pushForResult(new AmountPickerScreen(
                            getCarContext(),
                            defaultAmounts,
                            new OnBackPressedCallback(true) {

                                @Override
                                public void handleOnBackPressed() {
                                    // Back from the amount picker pops past this checkout screen
                                    // to the screen carrying this marker.
                                    getScreenManager().popTo("SERVICES_LIST_SCREEN_MARKER");
                                }

                            }),
                    this::onAmountSelected
            );
        }
    }

    /**
     * A String result is an amount type and gets the full-amount label. Anything else is cast to
     * Integer and treated as cents.
     */
    private void onAmountSelected(Object result) {

        if (result != null) {

            if (result instanceof String) {

                String amountType = (String) result;

                amountLabel = getResourceString(R.string.amount_full);

                // Both branches write the choice into the transaction that RefuelScreen later
                // receives.
                transactionData.getTransaction()
                        .setAmountType(amountType);

            } else {

                amountLabel =
                        Formatters.formatCentsWithUnit(
                                (Integer) result,
                                getCarContext().getString(R.string.euro));

                transactionData.getTransaction()
                        .setAmount((Integer) result);
            }

            buildSummaryTemplate();
        }
    }

    private void onVoucherToggled(boolean newValue) {

        // Rejects the toggle when there are no vouchers or the method is multicard or voucher
        // credit; useVoucher keeps its value and the rebuild resets the toggle.
        if (vouchers == null ||
                vouchers.isEmpty() ||
                paymentMethod.getType().equalsIgnoreCase("multicard") ||
                paymentMethod.getType().equalsIgnoreCase("credit_voucher")) {

            // The multicard warning wins over the voucher warning; if neither is set, the
            // rejection is silent.
            if (multicardWarning != null) {

                CarToast.makeText(
                        getCarContext(),
                        multicardWarning,
                        CarToast.LENGTH_LONG
                ).show();

            } else if (voucherWarning != null) {

                CarToast.makeText(
                        getCarContext(),
                        voucherWarning,
                        CarToast.LENGTH_LONG
                ).show();
            }

        } else {

            useVoucher = newValue;
        }

        // Always rebuilds, so a rejected toggle snaps back to useVoucher.
        buildSummaryTemplate();
    }

    // ================= CONFIRM =================

    private void startRefuel() {

        // Hands over the transaction data, billing mode, voucher list and voucher choice; vouchers
        // may be empty.
        getScreenManager().push(
                new RefuelScreen(
                        getCarContext(),
                        transactionData,
                        billingMode,
                        vouchers,
                        useVoucher
                )
        );
    }

    private void startRecharge() {

        switch (services) {

            case RECHARGE:

                // The multicard path is taken only for status 1 or 2 with type "multicard"
                // (compared case-sensitively here). The station must also accept multicard and the
                // session must hold a multicard method.
                if (transactionData.getPaymentMethod().getType()
                        .equals("multicard")
                        && (transactionData.getPaymentMethod().getStatus() == 1
                        || transactionData.getPaymentMethod().getStatus() == 2)) {

                    if (transactionData.getElectricStation().isMulticardAccepted() &&
                            SessionManager.getInstance()
                                    .getUserData()
                                    .getPaymentData()
                                    .getMulticardPaymentMethod() != null) {

                        getScreenManager().push(
                                new MulticardScreen(
                                        getCarContext(),
                                        transactionData
                                )
                        );

                    } else {

                        // Every non-multicard recharge path starts the charge session with a fresh
                        // Transaction whose ID is empty.
                        Transaction transaction = new Transaction();
                        transaction.setTransactionID("");
                        transactionData.setTransaction(transaction);

                        getScreenManager().push(
                                new ChargeSessionScreen(
                                        getCarContext(),
                                        transactionData,
                                        billingMode,
                                        false,
                                        AutomotiveMacros.EniServices.RECHARGE
                                )
                        );
                    }

                } else {

                    Transaction transaction = new Transaction();
                    transaction.setTransactionID("");
                    transactionData.setTransaction(transaction);

                    getScreenManager().push(
                            new ChargeSessionScreen(
                                    getCarContext(),
                                    transactionData,
                                    billingMode,
                                    false,
                                    AutomotiveMacros.EniServices.RECHARGE
                            )
                    );
                }

                break;

            case RECHARGE_RESERVATION:

                // The reservation path skips the multicard check and passes RECHARGE_RESERVATION
                // to the session screen.
                Transaction transaction = new Transaction();
                transaction.setTransactionID("");
                transactionData.setTransaction(transaction);

                getScreenManager().push(
                        new ChargeSessionScreen(
                                getCarContext(),
                                transactionData,
                                billingMode,
                                false,
                                AutomotiveMacros.EniServices.RECHARGE_RESERVATION
                        )
                );

                break;
        }
    }

    private void startParkingTransaction() {

        // The reservation screen also receives a new Transaction with an empty ID, replacing any
        // earlier one in transactionData.
        Transaction transaction = new Transaction();
        transaction.setTransactionID("");
        transactionData.setTransaction(transaction);

        getScreenManager().push(new ReservationScreen(
                getCarContext(),
                transactionData,
                billingMode,
                0));
    }

    private void onParkingConfirm() {
        // Parking confirmation goes straight to the network request, without another screen.
        submitParkingRequest();
    }

    // ================= NETWORK =================

    public class SourceDetailCallback extends ResponseListener<RetrieveSourceDetailResponse> {

        /**
         * Handles the refuel source-detail response. Success replaces the transaction data and
         * requests the wallet, while an empty body pops this screen.
         */
        @Override
        public void hideProgress() {
        }

        @Override
        public void onRequestQueued() {
        }

        @Override
        public void deliverResult(RetrieveSourceDetailResponse result, String error) {
            // Leaves the checkout screen whenever this path is reached.
            getScreenManager().pop();
        }

        @Override
        public void onSuccess(RetrieveSourceDetailResponse result) {

            if (result == null || result.getBody() == null) {
                getScreenManager().pop();
                return;
            }

            // Replaces the collector with one built from the response body; later voucher checks
            // and titles read from this new data.
            transactionData = new TransactionDataCollector(result.getBody());

            // The wallet callbacks that follow finish the REFUEL load by calling refreshSummary.
            retrieveWallet(true, false);
        }
    }

    public class ParkingTransactionCallback extends ResponseListener<CreateEniParkingTransactionResponse> {

        ParkingTransactionCallback() {
        }

        @Override
        public void hideProgress() {
        }

        @Override
        public void onRequestQueued() {
        }

        @Override
        public void deliverResult(CreateEniParkingTransactionResponse result, String transactionError) {
            // Shows the response's status message as a long toast.
            CarToast.makeText(
                    getCarContext(),
                    result.getStatus().getStatusMessage(),
                    CarToast.LENGTH_LONG
            ).show();
        }

        @Override
        public void onSuccess(CreateEniParkingTransactionResponse result) {
            // On success, shows the parking status for the same parking entry the request used.
            getScreenManager().push(
                    new ParkingStatusScreen(
                            getCarContext(),
                            transactionData.getEniParking()
                    )
            );
        }
    }

    public void fetchRefuelSourceDetail() {

        // Sent as null when no location fix has been stored.
        LocationData userLocation = null;

        if (location != null) {
            userLocation = new LocationData(
                    location.latitude,
                    location.longitude
            );
        }

        RetrieveSourceDetailRequest request =
                new RetrieveSourceDetailRequest();

        // The source ID is the pump ID from the transaction data passed to the constructor, and
        // the code type is sent as QR-CODE.
        request.getBody().setSourceID(
                transactionData.getPump().getPumpID());

        request.getBody().setCodeType("QR-CODE");
        request.getBody().setUserPosition(userLocation);
        request.getBody().setUseExternalNonce(true);

        transactionRepository.retrieveSourceDetail(
                request,
                new SourceDetailCallback());
    }

    /**
     * Builds the parking transaction from the station, the payment method copied in
     * buildConfirmAction, and the billing mode.
     */
    private void submitParkingRequest() {

        CreateEniParkingTransactionRequest request =
                new CreateEniParkingTransactionRequest();

        request.getBody().setStationId(
                transactionData.getEniParking().getStationId());

        request.getBody().setPaymentMethodId(
                transactionData.getPaymentMethod().getId());

        request.getBody().setSourceSystem(
                "ANDROID_AUTO");

        // Single-lot parking sends the chosen lot and a position. A multi-lot request sends the
        // car plate instead, and only when it is non-empty.
        if (transactionData.getEniParking()
                .isEniParkingSingleLot()) {

            request.getBody().setIdSingleLot(
                    transactionData.getEniParkingSingleLotSelected());

            // When the flag is set, the parking's own coordinates are sent in place of the device
            // fix.
            if (AutomotiveMacros.useParkingPosition) {

                request.getBody().setUserPositionLatitude(
                        transactionData.getEniParking()
                                .getLatitude());

                request.getBody().setUserPositionLongitude(
                        transactionData.getEniParking()
                                .getLongitude());

            } else {

                request.getBody().setUserPositionLatitude(
                        location.latitude);

                request.getBody().setUserPositionLongitude(
                        location.longitude);
            }

        } else {
            if (transactionData.getCarPlate() != null
                    && !transactionData.getCarPlate().isEmpty()) {
                request.getBody().setPlateNum(transactionData.getCarPlate());
            }

        }

        // Sent as the last field. billingMode is non-null here, since the confirm action only gets
        // a listener when it is set.
        request.getBody().setBillingMode(billingMode);

        transactionRepository.createGpgParkingTransaction(
                request,
                new ParkingTransactionCallback());
    }
}
