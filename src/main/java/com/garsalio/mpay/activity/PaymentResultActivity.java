/*
 * Shows the result of a payment passed in as a serialized TransactionDataCollector extra, and
 * picks the title, image, texts and two buttons from the transaction status using AppUtils' list A
 * and list B checks. For list A the screen offers the receipt and, for stamp payments whose
 * vehicle has no id, saving the vehicle through AddEditVehicleDialog. For list B it offers a
 * retry, kept disabled by a once-per-second countdown against server time. Retry starts a PagoPA
 * verification whose reply opens a confirm or summary screen, while a receipt lookup replaces the
 * collector and redraws everything through refreshAllViews. The countdown Runnable lives on one
 * shared Handler: onPause removes it and onResume posts it again.
 */
package com.garsalio.mpay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import app.databinding.PaymentResultBindingBase;
import app.network.ResponseListener;
import app.session2.AppSession;
import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.pagopa.PagopaSummaryActivity;
import com.garsalio.mpay.fragment.AddEditVehicleDialog;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.model.Country;
import com.garsalio.mpay.library.network.message.model.PagopaPaymentInfoTemp;
import com.garsalio.mpay.library.network.message.model.Vehicle;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetReceiptTransactionDetailRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetReceiptTransactionResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetVehiclesCountryRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetVehiclesCountryResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetVerifyPagoPaRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetVerifyPagoPaResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PutNewPersonalVehicleRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PutNewPersonalVehicleResponse;
import com.garsalio.mpay.utility.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public  class PaymentResultActivity extends BaseEmporiumActivity  implements View.OnClickListener, AddEditVehicleDialog.AddEditVehicleDialogCallback {
    /**
     * Re-inflated in both onCreate and onNewIntent, so views must always be reached through this
     * field rather than cached.
     */
    PaymentResultBindingBase binding;
    /**
     * Replaced by ReceiptCallback.onSuccess with a collector built from the receipt response, so
     * later button handling uses the refreshed status.
     */
    private TransactionDataCollector transactionData;
    /**
     * Kept so SaveVehicleCallback can show and hide the dialog's own progress and dismiss it once
     * the save succeeds.
     */
    private AddEditVehicleDialog addEditDialog;
    /**
     * Created with the no-argument constructor while the activity is built, so ticks run on that
     * thread's looper and may update views directly.
     */
    final Handler handler = new Handler();
    /**
     * Set in bindTransactionInfo only when a countdown is shown; onPause and onResume use it to
     * stop and restart ticking.
     */
    private Runnable countdownRunnable;
    final int tickIntervalMs = 1000;
    private long serverTimeOffset;  // server_time - client_time
    private Long timerEnd;          // timestamp fine countdown (server)
    private Long timerStart;        // timestamp inizio countdown (server)
    /**
     * True only for stamp transactions whose vehicle id is null or empty; it changes the secondary
     * button's label and action.
     */
    private boolean saveVehicleEnabled=false;


    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Screen content comes from inflateWithBase, so the binding must exist before
        // refreshAllViews touches any view.
        binding = (PaymentResultBindingBase) inflateWithBase(R.layout.activity_payment_result );
        if(getIntent().getExtras()!=null){
            // Views are bound only when this extra is present; without it the screen keeps its
            // inflated defaults.
            transactionData = (TransactionDataCollector) getIntent().getSerializableExtra("com.garsalio.mpay.transaction_data_collector");
            if(transactionData !=null){
                //offer to save the vehicle only when it has no id yet
                if(transactionData.isStampTransaction() && transactionData.getVehicle()!=null)
                    if(transactionData.getVehicle().getId()==null || transactionData.getVehicle().getId().isEmpty())
                        saveVehicleEnabled=true;
                refreshAllViews();
            }
        }
        // The page-enter analytics event is sent only for stamp transactions with a list A status;
        // a missing transaction or status skips it.
        if(transactionData!=null && transactionData.getTransaction()!=null && transactionData.getTransaction().getStatus()!=null ){
            if(AppUtils.isInListA(transactionData.getTransaction().getStatus()) && transactionData.isStampTransaction()) {
                Bundle data = new Bundle();
                data.putString("cta_enter", "GRG_018_ENTER");
                logAnalyticsEvent ("page_enter", data);
            }
        }

        // The callback is enabled and its handler is empty, so the system back action is consumed
        // and the user leaves only through the close menu or the two buttons.
        OnBackPressedCallback onBackPressedCallback; {
            onBackPressedCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    // Disable back button
                }
            };
        }
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(com.garsalio.enilive.R.menu.menu_close, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Close opens the home screen and finishes this activity so it is not left on the back
        // stack.
        if(item.getItemId() == R.id.menu_close_close){
                openHomeMainActivity(null);
                finish();
                return super.onOptionsItemSelected(item);

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        binding = (PaymentResultBindingBase) inflateWithBase(R.layout.activity_payment_result );
        // Reset before recomputing because the activity is reused; otherwise a true value from the
        // previous transaction would carry over.
        saveVehicleEnabled=false;
        if(intent.getExtras()!=null){
            transactionData = (TransactionDataCollector) intent.getSerializableExtra("com.garsalio.mpay.transaction_data_collector");
            if(transactionData !=null){
                //offer to save the vehicle only when it has no id yet
                if(transactionData.isStampTransaction() && transactionData.getVehicle()!=null)
                    if(transactionData.getVehicle().getId()==null || transactionData.getVehicle().getId().isEmpty())
                        saveVehicleEnabled=true;
                refreshAllViews();
            }
        }
        if(transactionData!=null && transactionData.getTransaction()!=null && transactionData.getTransaction().getStatus()!=null ){
            if(AppUtils.isInListA(transactionData.getTransaction().getStatus()) && transactionData.isStampTransaction()) {
                Bundle data = new Bundle();
                data.putString("cta_enter", "GRG_018_ENTER" );
                logAnalyticsEvent ("page_enter", data);
            }
        }
    }
    /**
     * Order matters: bindTransactionInfo sets up the timer before setupButtons applies button
     * defaults, and the primary button is enabled later by updateCountdown for list B.
     */
    private void refreshAllViews(){
        bindStatusTitle();
        bindStatusImage();
        bindTransactionInfo();
        setupButtons();
    }
    private void setupButtons(){

        // Disabled by default; only a list A status enables it here, and for other statuses it is
        // enabled only by updateCountdown when the timer has ended or is absent.
        binding.primaryButton.setEnabled( false );
        binding.primaryButton.setOnClickListener( this);
        binding.secondaryButton.setOnClickListener( this);
        //set the default visibility of the buttons
        binding.primaryButton.setVisibility( View.GONE );
        binding.secondaryButton.setVisibility( View.VISIBLE );
        //set the default text of the secondary btn
        //Close
        binding.secondaryButton.setText( R.string.close );
        if(AppUtils.isInListA( transactionData.getTransaction().getStatus())){
            binding.primaryButton.setEnabled( true );
            binding.primaryButton.setVisibility( View.VISIBLE );
            binding.primaryButton.setText( R.string.see_receipt );//the primary btn
            if(saveVehicleEnabled)
                binding.secondaryButton.setText( R.string.save_your_vehicle );//the secondary btn
        }else{
            //we want to show the retry btn if the transaction/error is in list B
            if((transactionData.isStampTransaction() || transactionData.isPagoPaTransaction())){
                if(AppUtils.isInListB(transactionData.getTransaction().getStatus())){
                    binding.primaryButton.setVisibility( View.VISIBLE );
                    binding.primaryButton.setText( R.string.retry );//the primary btn
                }else
                    binding.primaryButton.setVisibility( View.GONE );

            }


        }

    }
    /**
     * List A uses fixed success texts, and other statuses show the title and description sent with
     * the transaction.
     */
    private void bindTransactionInfo(){
        if(transactionData.getTransaction()!=null){
            if(AppUtils.isInListA( transactionData.getTransaction().getStatus())){
                binding.titleText.setText( R.string.payment_result_success_title );
                binding.descriptionText.setText(R.string.find_invoice_history_soon);
            }
            else{
                binding.titleText.setText(transactionData.getTransaction().getStatusTitle());
                binding.descriptionText.setText( transactionData.getTransaction().getStatusDescription());
            }
            //handle timer
            timerEnd = transactionData.getTransaction().getTimerEnd();
            timerStart = transactionData.getTransaction().getTimerStart();
            // If timerStart is null the offset keeps its previous value (0 on first use), so the
            // countdown runs on device time.
            if (timerStart != null ) {
                // Offset between server and client time
                serverTimeOffset = timerStart - System.currentTimeMillis();
            }
            // The countdown appears only for list B statuses with a positive end time, and the
            // first tick runs one interval later.
            if( timerEnd !=null && timerEnd >0 &&  AppUtils.isInListB(transactionData.getTransaction().getStatus()) ) {
                binding.timerLayout.setVisibility( View.VISIBLE);
                countdownRunnable =  () -> {
                        tickCountdown();
                    };
                handler.postDelayed(countdownRunnable, tickIntervalMs);
            }else{
                binding.timerLayout.setVisibility( View.GONE);
            }
        }

    }
    /**
     * Each tick re-posts itself, so ticking continues until onPause or a handler removeCallbacks
     * call drops the pending Runnable.
     */
    private void tickCountdown() {
        updateCountdown();

        handler.postDelayed(countdownRunnable, tickIntervalMs);
    }
    private void updateCountdown(){
        // A missing or zero end time means nothing blocks the action, so the button is enabled and
        // the timer hidden.
        if (timerEnd == null || timerEnd == 0) {
            binding.primaryButton.setEnabled( true );
            binding.timerLayout.setVisibility( View.GONE );
            return;
        }
        binding.timerLayout.setVisibility( View.VISIBLE );
        // Use offset to calculate current server time and determines remaining time by subtracting current server time from timerEnd.
        long serverNowMillis = System.currentTimeMillis() + serverTimeOffset;
        long remainingMillis = timerEnd - serverNowMillis;
        // Example: 125000 ms remaining gives 2 minutes and (125000 % 60000) / 1000 = 5 seconds,
        // shown as "02" and "05"; minutes are not capped at 59.
        long minutes   = remainingMillis / (60 * 1000);
        long seconds   = (remainingMillis % (60 * 1000)) / 1000;
        // Zero or negative time left counts as finished, so the display never shows negative
        // values.
        boolean finished = remainingMillis <= 0;


        // ===== UI =====
        if (!finished) {
            //disable btn
            binding.primaryButton.setEnabled( false );
            // A fixed locale keeps the two-digit formatting the same whatever the device language.
            String minStr = String.format(Locale.ITALY, "%02d", minutes);
            String secStr = String.format(Locale.ITALY, "%02d", seconds);
            binding.timerMinutes.setText( minStr );
            binding.timerSeconds.setText( secStr );

        } else {
            //enable btn
            // Remove the callback(s)
            binding.timerMinutes.setText( "00" );
            binding.timerSeconds.setText( "00" );
            if (handler != null) {
                handler.removeCallbacks(countdownRunnable);
            }
            binding.primaryButton.setEnabled( true );




        }
    }
    /**
     * List A always uses the success image, and every other status gets its icon from
     * AppUtils.getPaymentResultIcon.
     */
    private void bindStatusImage(){
        if(AppUtils.isInListA( transactionData.getTransaction().getStatus()))
            binding.resultImage.setImageResource( R.drawable.img_payment_result_success );
        else
            binding.resultImage.setImageResource(AppUtils.getPaymentResultIcon(transactionData.getTransaction().getStatus()));

    }

    /**
     * Titles are chosen in priority order: list A, then list B, then a case-insensitive "ERROR";
     * any other status leaves the title unchanged.
     */
    private void bindStatusTitle(){
        hideProgressIndicatorBase();
        if(transactionData.getTransaction()!=null){
            if(AppUtils.isInListA( transactionData.getTransaction().getStatus()))
                setTitleRes( R.string.payment_done);
            else if(AppUtils.isInListB( transactionData.getTransaction().getStatus()))
                setTitleRes( R.string.refused_payment );
            else if(transactionData.getTransaction().getStatus().equalsIgnoreCase( "ERROR" ))
                setTitleRes( R.string.in_processing);


        }
    }

    // Callback method when we need to proceed with saving a vehicle
    @Override
    public void onVehicleSaved(Vehicle vehicle, int position) {
        // Call the SaveVehicle API
        saveVehicle(vehicle);
    }
    /**
     * Returns null; this screen's title is set per status through setTitleRes in bindStatusTitle.
     */
    @Override
    protected String getScreenTitle() {
        return null;
    }

    //region Utility Methods
    // Helper method to handle country fetching and dialog showing
    public void fetchCountriesAndShowDialog(Vehicle v) {
        // The response is handled by VehicleCountriesCallback, which opens the add-vehicle dialog
        // once countries are loaded.
        GetVehiclesCountryRequest req = new GetVehiclesCountryRequest();
        getHelper().getVehiclesCountry(req, new VehicleCountriesCallback( v ));
    }

    /**
     * Network listener for the country list; the activity's own progress indicator is shown while
     * the request is queued.
     */
    public class VehicleCountriesCallback extends ResponseListener<GetVehiclesCountryResponse > {
        private final Vehicle vehicle;
        public VehicleCountriesCallback(Vehicle v) {
            vehicle=v;

        }


        @Override
        public void hideProgress() {

           PaymentResultActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {

           PaymentResultActivity.this.showProgressIndicator();
        }

        @Override
        public void deliverResult(GetVehiclesCountryResponse object, String errorMessage) {
            // Errors are passed to the activity's shared handler, and no dialog is opened in that
            // case.
            PaymentResultActivity.this.handleErrorResponse(object, errorMessage);

        }


        @Override
        public void onSuccess(GetVehiclesCountryResponse object) {
            // A missing body or country list yields an empty list, which is still cached and
            // passed on.
            ArrayList<Country> countries = new ArrayList<>();
            if (object.getBody() != null && object.getBody().getCountries() != null)
                countries.addAll(object.getBody().getCountries());
            // The full list is cached in AppSession so a later tap in handleSecondaryAction can
            // open the dialog without another request.
            AppSession.getInstance().setCountries(countries);
           // Keep only country for Italy
            List<Country> countriesIT = new ArrayList<>();
            for (Country c : countries) {
                if (c.getCode().equals("IT"))
                    countriesIT.add(c);
            }
           // The dialog receives only countries whose code is "IT"; its callback points back to
           // this activity's onVehicleSaved.
           PaymentResultActivity .this.addEditDialog = AddEditVehicleDialog.newStampInstance(true, vehicle, countriesIT);
           PaymentResultActivity .this.addEditDialog.setCallback( PaymentResultActivity.this );
           PaymentResultActivity .this.addEditDialog.show(getSupportFragmentManager(), "AddEditVehicleDialog");

        }
    }
    // Callback to save the vehicle
    public class SaveVehicleCallback extends ResponseListener<PutNewPersonalVehicleResponse> {

        @Override
        public void hideProgress() {

           if( PaymentResultActivity.this.addEditDialog != null)  PaymentResultActivity. this.addEditDialog.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            if (PaymentResultActivity.this.addEditDialog != null)  PaymentResultActivity.this.addEditDialog.showProgress();

        }

        @Override
        public void deliverResult(PutNewPersonalVehicleResponse object, String errorMessage) {
            // Any error delivery shows the generic add-vehicle error, ignoring errorMessage; the
            // dialog is not dismissed, so the user can edit and resend.
            PaymentResultActivity.this.showAddVehicleError();

        }

        @Override
        public void onSuccess(PutNewPersonalVehicleResponse object) {
            // A null response or body does nothing here, leaving the dialog open.
            if (object != null && object.getBody() != null) {
                // Dismiss the AddEditVehicleDialog
                if( PaymentResultActivity.this.addEditDialog != null)  PaymentResultActivity.this.addEditDialog.dismiss();

                if (object.getBody().getVehicles() != null && !object.getBody().getVehicles().isEmpty() ) {
                    // Only the first returned vehicle is used for the success dialog; an empty
                    // list or a null first entry falls through to handleErrorResponse.
                    Vehicle addedVehicle = object.getBody().getVehicles().get(0);
                    if (addedVehicle != null ) {
                        // Vehicle added successfully
                        PaymentResultActivity.this.showAddVehicleSuccess(addedVehicle);
                        return; // Successful, exit the method
                    }
                }

                //  Shows vehicles or vehicle NULL as error
                PaymentResultActivity.this.handleErrorResponse(object, null);
            }
        }
    }
    private void saveVehicle(Vehicle vehicle ) {
        // Five fields are copied from the dialog's vehicle; no id is set on the request.
        PutNewPersonalVehicleRequest req = new PutNewPersonalVehicleRequest();
        req.getBody(). setDescription( vehicle.getDescription());
        req.getBody(). setNationality( vehicle.getNationality());
        req.getBody().setPlateNumber( vehicle.getPlateNumber());
        req.getBody().setStyle( vehicle.getStyle());
        req.getBody().setType( vehicle.getType());
        // Network call to save vehicle

        getHelper().putNewPersonalVehicle(req, new SaveVehicleCallback());
    }
    //endregion

    //region API Request Methods
    private void handlePrimaryAction() {
        // The primary action follows the status branches used in setupButtons, so the label shown
        // and the action taken stay consistent.
        if (AppUtils.isInListA( transactionData.getTransaction().getStatus())) {
            // Successful payment -> See receipt
            if(transactionData.isStampTransaction()){
                Bundle data = new Bundle();
                data.putString("cta_key", "GRG_018_A_SEE_RECEIPT" );
                logAnalyticsEvent ("tap_cta", data);
            }
            Bundle data = new Bundle();
            // The receipt screen gets the whole collector plus the back-to-home flag.
            data.putSerializable("com.garsalio.mpay.transaction_data_collector",transactionData);
            data.putBoolean( "com.garsalio.mpay.IS_BACK_TO_HOME",true );
            openTransactionReceipt(data);
        } else if (transactionData.isStampTransaction() || transactionData.isPagoPaTransaction()) {
            // Failed payment -> Retry or view receipt
            if (AppUtils.isInListB( transactionData.getTransaction().getStatus())) {
                // Retry
                requestPagopaVerification();
            } else {
                // Other status -> view receipt
                requestReceipt(transactionData.getTransaction().getTransactionID());
            }
        }
    }

    /**
     * Saving is offered only while saveVehicleEnabled is true and the status is in list A; every
     * other case opens the home screen.
     */
    private void handleSecondaryAction() {

        if (saveVehicleEnabled && AppUtils.isInListA( transactionData.getTransaction().getStatus())) {
            // Successful payment and vehicle not saved -> Apre dialog per salvare veicolo
            Bundle data = new Bundle();
            data.putString("cta_key", "GRG_018_B_SAVE_VEHICLE" );
            logAnalyticsEvent ("tap_cta", data);

            // Uses the cached country list when present, and otherwise fetches it first through
            // fetchCountriesAndShowDialog.
            if (AppSession.getInstance().getCountries() != null && !AppSession.getInstance().getCountries().isEmpty()) {
                // Keep only country for Italy
                List<Country> countriesIT = new ArrayList<>();
                for (Country c : AppSession.getInstance().getCountries()) {
                    if (c.getCode().equals("IT"))
                        countriesIT.add(c);
                }
                this.addEditDialog = AddEditVehicleDialog.newStampInstance(true, transactionData.getVehicle(), countriesIT);
                addEditDialog.setCallback(this);
                addEditDialog.show(getSupportFragmentManager(), "AddEditVehicleDialog");
            } else {
                fetchCountriesAndShowDialog(transactionData.getVehicle());
            }
        } else {
            openHomeMainActivity(null);
        }
    }
    private void requestReceipt(String transactionID) {

        GetReceiptTransactionDetailRequest req = new GetReceiptTransactionDetailRequest();
        req.setId( transactionID);
        // The receipt type is always "PAGOPA", for stamp and PagoPA transactions alike.
        req.setType( "PAGOPA" );
        getHelper().getReceiptTransactionDetail(req, new ReceiptCallback(transactionID));

    }


    /**
     * Listener for the retry verification; only a response with a body reaches
     * handlePagopaVerification, and errors go to handleErrorResponse.
     */
    public class VerifyPagopaCallback extends ResponseListener<GetVerifyPagoPaResponse> {

        @Override
        public void hideProgress() {
            PaymentResultActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            PaymentResultActivity.this.showProgressIndicator();

        }
        @Override
        public void deliverResult(GetVerifyPagoPaResponse object, String errorMessage) {
            PaymentResultActivity.this.handleErrorResponse(object, errorMessage);

        }

        @Override
        public void onSuccess(GetVerifyPagoPaResponse object) {
            if (object != null && object.getBody() != null) {
                PaymentResultActivity.this.handlePagopaVerification(object);

            }
        }
    }



    public class ReceiptCallback extends ResponseListener<GetReceiptTransactionResponse> {
        private final String transactionID;

        public ReceiptCallback(String transactionId) {
            super();
            this.transactionID = transactionId;
        }

        @Override
        public void hideProgress() {

            PaymentResultActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {

            PaymentResultActivity.this.showProgressIndicator();
        }

        @Override
        public void deliverResult(GetReceiptTransactionResponse object, String errorMessage) {
            PaymentResultActivity.this.handleErrorResponse(object, errorMessage);

        }


        @Override
        public void onSuccess(GetReceiptTransactionResponse object) {
            if (object != null && object.getBody() != null) {

                // The collector built from the response lacks the source type, vehicle and PagoPA
                // info, so these are copied from the current collector before it is replaced.
                TransactionDataCollector receiptCollector = new TransactionDataCollector(object);
                receiptCollector.setSourceType(transactionData.getSourceType());
                receiptCollector.setVehicle(transactionData.getVehicle());
                receiptCollector.setPagopaPaymentInfo(transactionData.getPagopaPaymentInfo());

                transactionData = receiptCollector;

                // Redrawing recomputes title, image, texts, timer and buttons from the new status.
                refreshAllViews();
            }
            else {
                // Without a body the receipt screen is opened by transaction id instead, with
                // service type "PAGOPA".
                Bundle data = new Bundle();
                data.putString("com.garsalio.mpay.TRANSACTION_ID",transactionID);
                data.putString( "SERVICE_TYPE","PAGOPA");
                data.putBoolean( "com.garsalio.mpay.IS_BACK_TO_HOME",true );
                openTransactionReceipt(data);
                return;
            }
        }
    }
    //endregion
    //region PagoPA Verification Handling
    private void requestPagopaVerification() {

        // The request identifies the payment in priority order: stamp uses vehicle id, then plate
        // with type, then transaction id; PagoPA uses paId with notify number, then transaction
        // id.
        GetVerifyPagoPaRequest req = new GetVerifyPagoPaRequest();
        if (transactionData.isStampTransaction()) {

            if (transactionData.getVehicle() != null) {

                // Only a null id falls through to the plate check, so an empty id string is still
                // sent as the vehicle id.
                if (transactionData.getVehicle().getId() != null) {
                    req.setVehicleId( transactionData.getVehicle().getId());

                }else if (transactionData.getVehicle().getPlateNumber()!= null && !transactionData.getVehicle().getPlateNumber().isEmpty() && transactionData.getVehicle().getType()!= null && !transactionData.getVehicle().getType().isEmpty()) {
                    req.setPlateNumber(transactionData.getVehicle().getPlateNumber());
                    req.setVehicleType(transactionData.getVehicle().getType());

                } else
                    req.setTransactionId(transactionData.getTransaction().getTransactionID());
            } else
                req.setTransactionId(transactionData.getTransaction().getTransactionID());
        } else if (transactionData.isPagoPaTransaction()) {

            // Both paId and notify number must be non-empty; otherwise the transaction id is sent.
            if (transactionData.getPagopaPaymentInfo() != null && (transactionData.getPagopaPaymentInfo().getPaId() != null && !transactionData.getPagopaPaymentInfo().getPaId().isEmpty() ) && (transactionData.getPagopaPaymentInfo().getNotifyNumber() != null && transactionData.getPagopaPaymentInfo().getNotifyNumber() != null && !transactionData.getPagopaPaymentInfo().getNotifyNumber().isEmpty())) {
                req.setPaId(transactionData.getPagopaPaymentInfo().getPaId());
                req.setNumAvviso(transactionData.getPagopaPaymentInfo().getNotifyNumber());
            } else
                req.setTransactionId(transactionData.getTransaction().getTransactionID());
        } else
            req.setTransactionId(transactionData.getTransaction().getTransactionID());

        getHelper().getVerifyPagoPa(req,new VerifyPagopaCallback());
    }

    private void handlePagopaVerification(GetVerifyPagoPaResponse res) {
        // Copies the verification body into a fresh payment info object, so retry uses the amounts
        // and identifiers just returned by the server.
        PagopaPaymentInfoTemp info = new PagopaPaymentInfoTemp();
        info.setReason(res.getBody().getReason());
        info.setCode(res.getBody().getContextCode());
        info.setCommissionAmount(res.getBody().getCommission());
        info.setDutyAmount(res.getBody().getAmount());
        info.setTotalAmount(res.getBody().getAmountTot());
        info.setPlate(res.getBody().getPlateNumber());
        info.setNotifyNumber(res.getBody().getNotifyNumber());
        info.setYear(res.getBody().getYear());
        info.setTransactionId(res.getBody().getTransactionId());
        info.setPaId(res.getBody().getPaId());

        if (transactionData.isStampTransaction()) {
            TransactionDataCollector stampCollector;
            // Without a known vehicle a new one is built from the returned plate with type "CAR".
            if (transactionData.getVehicle() != null) {
                stampCollector = new TransactionDataCollector(transactionData.getVehicle(), info);
            } else {
                Vehicle v = new Vehicle();
                v.setPlateNumber(res.getBody().getPlateNumber());
                v.setType("CAR");
                stampCollector = new TransactionDataCollector(v, info);
            }

            openTransactionConfirmPaymentBackHome(stampCollector,false,true);


        } else if (transactionData.isPagoPaTransaction()) {
            // PagoPA retries carry no vehicle and open PagopaSummaryActivity with the back-to-home
            // flag; transactions of other types do nothing here.
            TransactionDataCollector collector = new TransactionDataCollector("PAGO_PA", null, info);
// Open pagopa summary
            Bundle data = new Bundle();
            data.putSerializable("com.garsalio.mpay.transaction_data_collector", collector);
            data.putBoolean( "com.garsalio.mpay.IS_BACK_TO_HOME",true );
            launchActivity(PagopaSummaryActivity.class, data);

        }
    }
    //endregion

    private void showAddVehicleSuccess(final Vehicle vehicle) {
        createActionDialog(
                R.drawable.alert_success,
                getString(R.string.add_vehicle_success_message),
                getString(R.string.close),
                getString(R.string.show_details),
                new MessageDialog.ButtonCallback() {
                    @Override
                    public boolean onPositiveClick(final MessageDialog dialog) {
                        // Opens the saved vehicle's detail screen using the vehicle returned by
                        // the server, which may differ from the one sent.
                        Bundle data = new Bundle();
                        data.putSerializable("com.garsalio.mpay.GARAGE_VEHICLE", vehicle);
                        data.putBoolean( "com.garsalio.mpay.IS_BACK_TO_HOME",true );
                        launchVehicleDetail(data);
                        return true;
                    }

                    @Override
                    public boolean onNegativeClick(final MessageDialog dialog) {
                        // Hides the secondary button so saving is not offered again;
                        // saveVehicleEnabled itself remains true.
                        binding.secondaryButton.setVisibility(View.GONE);

                        return true;
                    }
                }
        );
    }

    private void showAddVehicleError() {
        // The dialog only informs the user; both callbacks return true without any other action.
        createActionDialog(
                R.drawable.alert_error,
                getString(R.string.add_vehicle_error_message),
                getString(R.string.verify_data),
                null,
                new MessageDialog.ButtonCallback() {
                    @Override
                    public boolean onPositiveClick(final MessageDialog dialog) {


                        return true;
                    }

                    @Override
                    public boolean onNegativeClick(final MessageDialog dialog) {
                        return true;
                    }
                }
        );
    }




    @Override
    protected void onPause() {
        super.onPause();
        // Stops ticking while the screen is not in the foreground; onResume posts the Runnable
        // again.
        if (handler != null) {
            handler.removeCallbacks(countdownRunnable);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restart the countdown that onPause stopped, unless the transaction now shown has no
        // timer (a new intent hid it).
        if (countdownRunnable != null && binding.timerLayout.getVisibility() == View.VISIBLE) {
            // Removing first ensures only one tick is pending, so resuming twice cannot speed up
            // the countdown.
            handler.removeCallbacks(countdownRunnable);
            handler.postDelayed(countdownRunnable, tickIntervalMs);
        }
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this listener and are told apart by view id, as set in setupButtons.
        if (v.getId() == R.id.activity_payment_result_primary_button) {
            handlePrimaryAction();
        } else if (v.getId() == R.id.activity_payment_result_secondary_button) {
            handleSecondaryAction();


        }
    }



}
