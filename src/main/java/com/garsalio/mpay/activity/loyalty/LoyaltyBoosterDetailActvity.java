/*
 * Shows one loyalty booster read from the launching intent, builds its action buttons from a JSON
 * array, and sends a completion request when the booster is fulfilled. Each button's action
 * branches in handleButtonAction: REDIRECT opens a deep link or URL, SCAN shows an in-place QR
 * scanner whose result goes to sendBoosterComplete, MAP starts the map screen through mapLauncher
 * with the result coming back to onMapResult, and DYNAMIC_REDIRECT first asks the server for a
 * URL. The shared scannerVisible flag lets back presses close the scanner before closing the
 * screen. Both server calls report back through the inner ResponseListener subclasses.
 */
package com.garsalio.mpay.activity.loyalty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.BaseEmporiumActivity;
import com.garsalio.mpay.activity.HomeMapActivity;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.fragment.QrcodeScannerFragment;
import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.message.model.Filter;
import com.garsalio.mpay.library.network.message.model.LoyaltyBooster;
import com.garsalio.mpay.library.network.message.model.PopupButton;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetDynamicPopupApiLinkRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PutLoyaltyBoosterCompleteRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.GetDynamicUrlResponse;
import com.garsalio.mpay.library.util.ConnectionUtil;
import com.garsalio.mpay.utility.AppUtils;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import app.databinding.ActivityBindingBase;
import app.network.ResponseListener;
import app.session2.AppSession;

import java.io.Serializable;
import java.util.ArrayList;

public class LoyaltyBoosterDetailActvity extends BaseEmporiumActivity implements QrcodeScannerFragment.QrCodeScannerCallback{

    private ActivityBindingBase binding;

    /**
     * Set from the intent extra; populateViews, the map intent, the points dialogs and
     * sendBoosterComplete all read it, so it must be non-null before any of them run.
     */
    private LoyaltyBooster booster;

    /**
     * True while the scanner container is shown; handleBack uses it to choose between hiding the
     * scanner and finishing.
     */
    private boolean scannerVisible = false;

    ActivityResultLauncher<Intent> mapLauncher;

    public LoyaltyBoosterDetailActvity() {
        // Registered in the constructor because AndroidX requires activity result launchers to be
        // registered before the activity is started; results arrive in onMapResult.
        mapLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                this::onMapResult);
    }

    @Override
    protected String getScreenTitle() {
        return null;
    }

    @Override
    public void onManualInsertClicked() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (ActivityBindingBase) inflateWithBase(R.layout.loyalty_booster_detail_actvity);


        setToolbarIcon(R.drawable.ic_ab_up);

        setToolbarTitle(getString(R.string.enilive_insieme));

        // Must run after inflateWithBase, since populateViews writes into the binding.
        readBoosterFromIntent(getIntent());

        // Enabled from the start, so every back press goes through handleBack instead of the
        // default finish.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBack();
            }
        };

        getOnBackPressedDispatcher().addCallback(this,callback);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar up arrow follows the same rule as the system back button.
        if (item.getItemId() == android.R.id.home) {
            handleBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void onMapResult(ActivityResult result) {
        if (result == null) return;

        // Only a RESULT_OK result whose data carries a station id counts; a cancelled result or
        // data without that extra shows nothing.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {

            Intent data = result.getData();
            if (data.hasExtra("com.garsalio.mpay.station_id")) {
                String stationId = data.getStringExtra("com.garsalio.mpay.station_id");

                // Shows the points-obtained dialog; its negative button, through
                // FinishDialogCallback, jumps to the boosters section and finishes this screen.
                createDetailedAlertDialog(R.drawable.alert_success,
                        getString(R.string.n_points_obtained_title,booster.getPoints()),null,
                        getString(R.string.back_to_challenges),null,new FinishDialogCallback(this));

                // Logs the same LYSF_005 page-enter key that a successful MAP completion logs in
                // BoosterCompleteCallback.
                Bundle b = new Bundle();
                b.putString("cta_enter", "LYSF_005_ENTER");
                logAnalyticsEvent("page_enter", b);


                return;
            }
        }

    }

    private void populateViews() {

        // Without a booster there is nothing to bind, so the layout keeps its defaults.
        if (booster == null) return;

        Picasso.get().load(booster.getImageDetailUrl()).into(binding.boosterImage);

        binding.boosterTitle.setText(booster.getTitle());

        binding.boosterPoints.setText(String.valueOf(booster.getPoints()));

        binding.boosterDescription.setText(booster.getDescription());

        // A null or empty bottom info hides the whole container.
        boolean hasBottomInfo = booster.getBottomInfo() != null
                && !booster.getBottomInfo().isEmpty();

        binding.bottomInfoContainer.setVisibility(hasBottomInfo
                ? View.VISIBLE : View.GONE);

        binding.bottomInfoText.setText(booster.getBottomInfo());

        Gson gson = new Gson();

        // getButton holds a JSON array of button definitions; Gson returns null for a null or
        // empty string, which falls into the else branch and hides the buttons container.
        PopupButton[] buttons = gson.fromJson(booster.getButton(), PopupButton[].class);


        if (buttons != null && buttons.length > 0) {

            binding.buttonsContainer.setVisibility(View.VISIBLE);

            for (final PopupButton popupButton : buttons) {

                Button btn;

                // Primary buttons get the yellow style, others the white outlined one; the style
                // is applied both as the theme wrapper and as the default style resource.
                if(popupButton.isPrimaryColor()){
                    btn = new Button(new ContextThemeWrapper(this, R.style.YellowPrimaryButton),null,R.style.YellowPrimaryButton);
                }else{
                    btn = new Button(new ContextThemeWrapper(this, R.style.WhiteBlackStrokeButton),null,R.style.WhiteBlackStrokeButton);
                }

                btn.setText(popupButton.getLabel());

                LinearLayout.LayoutParams params =
                        new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                        );
                // setMargins takes pixels, so each stacked button sits 20 pixels below the
                // previous one.
                params.setMargins(0, 20, 0, 0);

                btn.setLayoutParams(params);
                // Each listener captures its own popupButton, so a tap runs that button's action
                // only.
                btn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        handleButtonAction(popupButton);
                    }
                });

                binding.buttonsContainer.addView(btn);
            }
        } else {
            binding.buttonsContainer.setVisibility(View.GONE);
        }
    }

    private void handleButtonAction(PopupButton button) {

        if (button == null) return;

        // Switching on a String needs getAction to be non-null; an action other than the four
        // cases below does nothing.
        switch (button.getAction()) {

            case "REDIRECT":

                // An app section takes priority over a link; with neither set, the tap does
                // nothing.
                if (button.getAppSection() != null && !button.getAppSection().isEmpty()) {
                    handleDeepLink(button.getAppSection());
                } else if (button.getLink() != null && !button.getLink().isEmpty()) {
                    // extractExternalUrl decides whether the link opens outside the app; when it
                    // gives null or empty, launchWebContent gets the raw link instead.
                    String extUrl = extractExternalUrl(button.getLink());

                    if(extUrl != null && !extUrl.isEmpty()){
                        AppUtils.openUrl(LoyaltyBoosterDetailActvity.this,extUrl);
                    }else{
                        launchWebContent(null, button.getLink(), null, false, true, false);
                    }

                }
                break;

            case "SCAN":
                showScanner();
                break;

            case "MAP":

                // The map screen receives the booster plus flags that put it in booster mode and
                // ask it to filter for the nearest point of interest.
                Intent intent = new Intent(this, HomeMapActivity.class);
                intent.putExtra("IS_LOYALTY_BOOSTER_MAP_FLOW", true);
                intent.putExtra("LIST_BOOSTER_DETAIL", (Serializable) booster);

                ArrayList<Filter> internalList = new ArrayList<>();

                // The SELFPERTUTTI filter from the application settings is reused when present,
                // otherwise a new one with that name is built; either way it is forced on, made
                // uncheckable, and sent both as the only filter list entry and as the initial
                // filter.
                Filter selfPerTuttiFilter = AppSession.getInstance().getApplicationSettings()
                        .getCentricMapFilters().getFilterByName("SELFPERTUTTI");
                if(selfPerTuttiFilter != null){
                    selfPerTuttiFilter.setValue(true);
                    selfPerTuttiFilter.setUncheckable(true);
                    internalList.add(selfPerTuttiFilter);

                }else{
                    selfPerTuttiFilter = new Filter();
                    selfPerTuttiFilter.setName("SELFPERTUTTI");
                    selfPerTuttiFilter.setValue(true);
                    selfPerTuttiFilter.setUncheckable(true);
                    internalList.add(selfPerTuttiFilter);
                }

                intent.putExtra("com.garsalio.mpay.FILTER_LIST", internalList);
                intent.putExtra("SERVICE_MAP_MANDATORY","REFUEL");
                intent.putExtra("INITIAL_FILTER",(Serializable) selfPerTuttiFilter);

                intent.putExtra("IS_FILTER_NEAREST_POI",true);

                // Launching through mapLauncher routes the chosen station back to onMapResult.
                mapLauncher.launch(intent);

                break;

            case "DYNAMIC_REDIRECT":

                // The target URL is not known up front; DynamicLinkCallback receives it from the
                // server.
                fetchDynamicPopupLink(button.getApiLink());
                break;
        }
    }

    private void fetchDynamicPopupLink(String apiLink) {

        GetDynamicPopupApiLinkRequest request = new GetDynamicPopupApiLinkRequest();
        request.setApiLink(apiLink);

        getHelper().getDynamicPopupApiUrl(request, new DynamicLinkCallback());
    }

    protected void readBoosterFromIntent(Intent intent) {

        // Without the LIST_BOOSTER_DETAIL extra, booster stays null and the views are not
        // populated.
        if (intent != null && intent.getExtras() != null
                && intent.getExtras().containsKey("LIST_BOOSTER_DETAIL")) {

            booster = (LoyaltyBooster) intent.getSerializableExtra("LIST_BOOSTER_DETAIL");

            populateViews();
        }
    }

    private void handleBack() {

        // A visible scanner is closed first, so one back press returns to the detail view and the
        // next one finishes.
        if (scannerVisible) {
            hideScanner();
        } else {
            finish();
        }
    }

    public void showScanner() {

        // A new scanner fragment is created on every call and put into the container; setCallback
        // makes this activity receive onScanned.
        QrcodeScannerFragment f = QrcodeScannerFragment.newInstance(getString(R.string.frame_qrcode_message));

        f.setCallback(this);

        replaceFragment(f, R.id.activity_loyalty_booster_detail_scanner_fragment_container);

        binding.scannerContainer.setVisibility(View.VISIBLE);
        scannerVisible = true;
    }

    public void hideScanner() {
        // Only hides the container and clears the flag; the fragment itself is not removed here.
        binding.scannerContainer.setVisibility(View.GONE);
        scannerVisible = false;
    }

    @Override
    public void onScanned(String qrCode) {
        // Hides the scanner, then sends the scanned text as the SCAN completion value.
        hideScanner();
        sendBoosterComplete("SCAN", qrCode);
    }

    private void sendBoosterComplete(String action, String value) {

        PutLoyaltyBoosterCompleteRequest request = new PutLoyaltyBoosterCompleteRequest();
        // Each request carries the booster id and a freshly generated client request id.
        request.getBody().setBoosterId(booster.getId());
        request.getBody().setRequestId(ConnectionUtil.generateClientId());

        // MAP sends the value as pv, SCAN as qrcode; any other action sends neither.
        if (action.equalsIgnoreCase("MAP")) {
            request.getBody().setPv(value);
        } else if (action.equalsIgnoreCase("SCAN")) {
            request.getBody().setQrcode(value);
        }

        getHelper().putLoyaltyBoosterComplete(request, new BoosterCompleteCallback(action));
    }

    /**
     * Handles the completion response; action decides which failure dialog and which analytics key
     * are used.
     */
    public class BoosterCompleteCallback extends ResponseListener<GenericResponse> {

        private final String action;

        public BoosterCompleteCallback(String action) {
            this.action = action;
        }

        @Override
        public void hideProgress() {
            dismissProgress(200);
        }

        @Override
        public void onRequestQueued() {
            updateProgress(100);
        }

        @Override
        public void deliverResult(GenericResponse result, String status) {

            // For SCAN, any result reaching deliverResult is shown as an unrecognised QR code
            // instead of going to the generic error handling.
            if (action.equalsIgnoreCase("SCAN")) {

                createDetailedAlertDialog(R.drawable.alert_error,
                        getString(R.string.qrcode_not_recognized_error_title),
                        getString(R.string.qrcode_retry_scan_message),
                        getString(R.string.retry), getString(R.string.cancel),
                        new MessageDialog.ButtonCallback() {

                            // The negative handler logs the try-again key and reopens the scanner,
                            // while the positive one only logs the cancel key.
                            @Override
                            public boolean onNegativeClick(MessageDialog dialog) {
                                Bundle b = new Bundle();
                                b.putString("cta_key", "LYSF_002_A_TRY_AGAIN");
                                logAnalyticsEvent("tap_cta", b);

                                showScanner();
                                return true;
                            }

                            @Override
                            public boolean onPositiveClick(MessageDialog dialog) {
                                Bundle b = new Bundle();
                                b.putString("cta_key", "LYSF_002_B_CANCEL");
                                logAnalyticsEvent("tap_cta", b);
                                return true;
                            }
                        });


                // Logs page entry for the failure dialog once it has been requested.
                Bundle b = new Bundle();
                b.putString("cta_enter", "LYSF_002_ENTER");
                logAnalyticsEvent("page_enter", b);

            } else {

                // Failures for actions other than SCAN use the base activity's generic error
                // handling.
                handleErrorResponse(result, status);
            }
        }

        @Override
        public void onSuccess(GenericResponse response) {

            // The success dialog behaves like FinishDialogCallback: its negative button opens the
            // boosters section and finishes this screen.
            createDetailedAlertDialog(R.drawable.alert_success,
                    getString(R.string.n_points_obtained_title,booster.getPoints()),null,
                    getString(R.string.back_to_challenges),null,new MessageDialog.ButtonCallback() {

                        @Override
                        public boolean onNegativeClick(MessageDialog dialog) {
                            handleDeepLink("LOY_BOOSTERS");
                            finish();
                            return true;
                        }

                        @Override
                        public boolean onPositiveClick(MessageDialog dialog) {
                            return true;
                        }
                    });


            // The page-enter key depends on how the booster was completed: LYSF_003 for SCAN,
            // LYSF_005 for MAP, and nothing for other actions.
            if (action != null && action.equalsIgnoreCase("SCAN")) {

                Bundle b = new Bundle();
                b.putString("cta_enter", "LYSF_003_ENTER");
                logAnalyticsEvent("page_enter", b);


            }else if (action != null && action.equalsIgnoreCase("MAP")) {

                Bundle b = new Bundle();
                b.putString("cta_enter", "LYSF_005_ENTER");
                logAnalyticsEvent("page_enter", b);


            }
        }
    }

    /**
     * Receives the URL for a DYNAMIC_REDIRECT button, using the plain progress indicator instead
     * of the numbered progress calls.
     */
    public class DynamicLinkCallback extends ResponseListener<GetDynamicUrlResponse>{
        @Override
        public void hideProgress() {
            LoyaltyBoosterDetailActvity.this.hideProgressIndicator();
        }

        @Override
        public void onRequestQueued() {
            LoyaltyBoosterDetailActvity.this.showProgressIndicator();
        }

        @Override
        public void deliverResult(GetDynamicUrlResponse result, String status) {
            LoyaltyBoosterDetailActvity.this.handleErrorResponse(result, status);
        }

        @Override
        public void onSuccess(GetDynamicUrlResponse response) {
            // A null response, null body, or null or empty URL all end in the system error dialog;
            // a usable URL is opened externally or as in-app web content, as a REDIRECT link is.
            if(response != null ){
                if(response.getBody() != null
                        && response.getBody().getUrl() != null
                        && !response.getBody().getUrl().isEmpty() ){

                    String extUrl = extractExternalUrl(response.getBody().getUrl());
                    if(extUrl != null && !extUrl.isEmpty()){
                        AppUtils.openUrl(LoyaltyBoosterDetailActvity.this, extUrl);
                    }else{
                        launchWebContent(null, response.getBody().getUrl(), null,true, false, false);
                    }

                }else{
                    showSystemErrorWithRetry(false);
                }
            }else{
                showSystemErrorWithRetry(false);
            }
        }
    }
}
