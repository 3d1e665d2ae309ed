/*
 * Follows a pending fuel or shop transaction while the base class polls it, updating a status
 * fragment and a detail fragment and driving payment. Each poll response with an accepted status
 * increments pollCount, rebuilds collector and then picks one action: start Multicard card
 * authorization for ALEXA or ANDROID_AUTO sources, show a base64 HTML page in the WebView, or send
 * a single approval for status "1002". The card flow returns through launcher, which either
 * approves POST-PAY transactions with the cryptogram or authorizes the source transaction. Flags
 * shared between polls and callbacks keep these actions from repeating. A successful approval
 * opens TransactionFinishActivity and closes this screen, unless the server returns a PSD2 page,
 * which is shown instead.
 */
package com.garsalio.mpay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.fragment.TransactionDetailFragment;
import com.garsalio.mpay.fragment.TransactionPollingStatusFragment;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.message.ApproveMulticardPoPTransactionRequest;
import com.garsalio.mpay.library.network.message.ApproveMulticardPopTransactionResponse;
import com.garsalio.mpay.library.network.message.ApprovePoPTransactionRequest;
import com.garsalio.mpay.library.network.message.ApprovePopTransactionResponse;
import com.garsalio.mpay.library.network.message.AuthorizeMulticardSourceTransactionRequest;
import com.garsalio.mpay.library.network.message.RetrievePendingTransactionResponse;
import com.garsalio.mpay.library.network.message.model.PaymentMethod;
import com.garsalio.mpay.library.util.LibConstants;
import com.garsalio.mpay.utility.AppUtils;
import com.garsalio.mpay.utility.CrashlyticsLogger;

import it.reply.loyalty.card.sdk.Result;
import it.reply.loyalty.card.sdk.manager.task.model.AuthorizeResponse;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.databinding.WebContentBinding;
import app.network.ResponseListener;
import app.session.SessionManager;

import java.nio.charset.StandardCharsets;
import java.util.List;

public class TransactionRefuelPendingActivity extends BaseTransactionPollingActivity {
    private TransactionDataCollector collector;
    /**
     * Counts only poll responses whose status passed the check in onPendingTransactionsReceived;
     * it is passed to the status fragment and starts at 0.
     */
    private int pollCount;
    private TransactionPollingStatusFragment statusFragment;
    private TransactionDetailFragment detailFragment;
    /**
     * Base64 HTML taken from the intent, the first poll that carries HTML, or a PSD2 page;
     * loadWebPage decodes it.
     */
    private String html;
    private WebContentBinding binding;
    /**
     * Saved when the card flow starts, so the launcher callback can read the source status,
     * transaction id and payment method.
     */
    private RetrievePendingTransactionResponse pendingResponse;
    /**
     * Set by loadWebPage and cleared when a poll hides the WebView, which lets a later "0001" poll
     * show the page again.
     */
    private boolean webShown=false;
    /**
     * Once true, HTML in later poll responses is ignored.
     */
    private boolean htmlLoaded=false;
    private boolean authorizing = false;
    /**
     * Together with authorizing, stops each poll from relaunching the card flow while one is
     * running.
     */
    private boolean paymentInProgress = false;
    /**
     * Never cleared, so approvePoP is requested at most once per activity instance.
     */
    private boolean voucherRequested = false;

    @Override
    protected String getScreenTitle(){
        if (null!= collector) {
            return "Transaction-Polling-" + collector.getSourceType() + "-" + collector.getSourceStatus();
        }else{
            return "Transaction-Polling";
        }
    }

    /**
     * Registered in a field initializer so it exists before the activity starts, as the Activity
     * Result API requires.
     */
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(new
                    ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    showProgressIndicator();
                    // Set on every return from the card flow. The cancel branch below and a failed
                    // multicard approval clear it.
                    authorizing = true;
                    // The card flow returns a serializable Result under this extra; without it
                    // only the cancel result code is handled.
                    if (result.getData()!=null && result.getData().hasExtra("MC_CARD_AUTHORIZE_RESULT")){
                        Result resultObj = (Result)result.getData().getExtras().getSerializable("MC_CARD_AUTHORIZE_RESULT");
                        // "1000" proceeds to payment; "1300", "1400", "2200" and "2400" do
                        // nothing, leaving progress shown and authorizing set; any other code goes
                        // to showLoyaltySdkError.
                        switch (resultObj.getStatusCode()){
                            //Success
                            case "1000":
                                // If pendingResponse or its body is null, control falls through to
                                // the group below and breaks with nothing sent.
                                if(pendingResponse!=null && pendingResponse.getBody()!=null){
                                    // POST-PAY approves directly with the cryptogram; any other
                                    // source status sends it to
                                    // authorizeMulticardSourceTransaction instead.
                                    if(pendingResponse.getBody().getSourceStatus().equalsIgnoreCase("POST-PAY")){
                                        approveMulticardPoP(pendingResponse.getBody().getPaymentMethod(), ((AuthorizeResponse)resultObj.getResult()).getAuthorizationCryptogram());
                                    }else{

                                        AuthorizeMulticardSourceTransactionRequest request = new AuthorizeMulticardSourceTransactionRequest();

                                        request.getBody().setTransactionID(pendingResponse.getBody().getTransaction().getTransactionID());
                                        request.getBody().setPaymentCryptogram((((AuthorizeResponse)resultObj.getResult()).getAuthorizationCryptogram()));

                                        getHelper().authorizeMulticardSourceTransaction(request, new AuthorizeCallback());
                                    }
                                    break;
                                }
                            case "1300":
                            case "1400":
                            case "2200":
                            case "2400":
                                break;

                            default:
                                showLoyaltySdkError(resultObj.getStatusCode(),  true, true);
                                break;
                        }

                    } else if (result.getResultCode()==0){
                        //Activity chiusa
                        hideProgress();
                        // A result code of 0 is RESULT_CANCELED; clearing both flags lets the next
                        // poll start the card flow again.
                        authorizing=false;
                        paymentInProgress = false;
                    }
                }
            });

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (WebContentBinding) inflateWithBase(R.layout.activity_transaction_pending);

        initToolbar();

        // Both fragments are looked up from the layout, and init and every poll use them without
        // null checks.
        statusFragment = (TransactionPollingStatusFragment) getSupportFragmentManager().findFragmentById(R.id.activity_transaction_pending_status_fragment);

        detailFragment = (TransactionDetailFragment) getSupportFragmentManager().findFragmentById(R.id.activity_transaction_pending_detail_fragment);

        if (getIntent().hasExtra("com.garsalio.mpay.transaction_data_collector")) {
            collector = (TransactionDataCollector) getIntent().getSerializableExtra("com.garsalio.mpay.transaction_data_collector");
        }

        if (getIntent().hasExtra("com.garsalio.mpay.WEB_CONTENT_PARAMETERS")) {
            html = getIntent().getStringExtra("com.garsalio.mpay.WEB_CONTENT_PARAMETERS");
        }

        // The first status refresh uses pollCount 0.
        if(null != collector) {
            statusFragment.refreshStatus(collector, pollCount);
        }

        // init reads collector without a null check, so the intent must carry the collector extra.
        init();
    }

    private void init() {
        CrashlyticsLogger.logTransactionData(collector);
        detailFragment.updateTransactionData(collector, false);

        // A pump refuel mode of "Self" or "Servito" decides the title before the source status;
        // for example FUEL with no pump and POST-PAY gets piu_servito, SHOP gets home_button_shop,
        // and anything unmatched gets iperself.
        if (collector.getSourceType().equals("FUEL") && collector.getPump() != null && collector.getPump().getRefuelMode() != null && collector.getPump().getRefuelMode().equals("Self")) {
            setTitleRes(R.string.iperself);
        } else if (collector.getSourceType().equals("FUEL") && collector.getPump() != null && collector.getPump().getRefuelMode() != null && collector.getPump().getRefuelMode().equals("Servito")) {
            setTitleRes(R.string.piu_servito);
        }else if (collector.getSourceType().equals("FUEL") && collector.getSourceStatus() != null && collector.getSourceStatus().equals("PRE-PAY")) {
            setTitleRes(R.string.iperself);
        }else if (collector.getSourceType().equals("FUEL") && collector.getSourceStatus() != null && collector.getSourceStatus().equals("POST-PAY")) {
            setTitleRes(R.string.piu_servito);
        }else if (collector.getSourceType().equals("SHOP")) {
            setTitleRes(R.string.home_button_shop);
        }else {
            setTitleRes(R.string.iperself);
        }

        hideProgress();

    }

    @Override
    public void onPendingTransactionsReceived(RetrievePendingTransactionResponse response) {
        if (null!=response.getBody() && null!=response.getBody().getTransaction()){
            // Only statuses accepted by AppUtils.isInListC, or "1002", update state; any other
            // status skips straight to routeTransaction.
            if (AppUtils.isInListC(response.getBody().getTransaction().getStatus()) || response.getBody().getTransaction().getStatus().equals("1002")) {
                pollCount++;

                collector = new TransactionDataCollector(response.getBody());
                detailFragment.updateTransactionData(collector, false);
                statusFragment.refreshStatus(collector, pollCount);


                // Multicard branch: status "0001" or "1002", acquirer MULTICARD and a non-empty
                // source.
                if((response.getBody().getTransaction().getStatus().equals("0001") || response.getBody().getTransaction().getStatus().equals("1002")) && response.getBody().getAcquirerID()!=null && !response.getBody().getAcquirerID().isEmpty() && response.getBody().getAcquirerID().equals("MULTICARD")
                        && response.getBody().getSource() != null && !response.getBody().getSource().isEmpty() ){
                    // Multicard transaction from Alexa or Android Auto: authorize the card before paying
                    if((response.getBody().getSource().equals("ALEXA") || response.getBody().getSource().equals("ANDROID_AUTO"))
                            && !authorizing && !paymentInProgress){
                        pendingResponse = response;
                        paymentInProgress=true;
                        PaymentMethod method = new PaymentMethod();
                        method.setDpan(response.getBody().getDpan());
                        String mode = LibConstants.authModeAuthOnly;
                        // POST-PAY asks for authModeAuthAndMove, every other source status for
                        // authModeAuthOnly; the amount comes from the poll's transaction.
                        if(response.getBody().getSourceStatus().equalsIgnoreCase("POST-PAY")){
                            mode = LibConstants.authModeAuthAndMove;
                        }
                        checkMcCardStatus(response.getBody().getTransaction().getAmount(), method, true, mode, true, launcher);
                    }else{
                        // Reached for Multicard responses from other sources, or while a card flow
                        // is running; the first non-empty HTML wins.
                        if(null!=response.getBody().getHtml() && !response.getBody().getHtml().isEmpty() &&!htmlLoaded){
                            html = response.getBody().getHtml();
                            htmlLoaded = true;
                            loadWebPage();
                        }else if(response.getBody().getTransaction().getStatus().equals("0001") ){


                            if(!webShown && html!=null){
                                loadWebPage();
                            }
                        }else if(response.getBody().getTransaction().getStatus().equals("1002") && response.getBody().getAcquirerID()!=null && !response.getBody().getAcquirerID().equals("MULTICARD")){
                            if(!webShown && !voucherRequested) {
                                voucherRequested = true;
                                SessionManager.getInstance().getUserData().getBusinessData();
                                List<String> voucherList = null;
                                if(response.getBody().getVoucherList()!=null && !response.getBody().getVoucherList().isEmpty()) {
                                    voucherList = response.getBody().getVoucherList();
                                }
                                if (response.getBody().getPaymentMethod() != null) {
                                    approvePoP(response.getBody().getPaymentMethod(), "NONE", voucherList);
                                }
                            }
                        }else{
                            // Hiding the page and clearing webShown lets a later "0001" poll load
                            // html again.
                            webShown = false;
                            binding.webView.setVisibility(View.GONE);
                        }
                    }


                }else if (null!=response.getBody().getHtml() && !response.getBody().getHtml().isEmpty() && !htmlLoaded){
                    html = response.getBody().getHtml();
                    htmlLoaded = true;
                    loadWebPage();
                }else if(response.getBody().getTransaction().getStatus().equals("0001")){
                    if(!webShown && html!=null){
                        loadWebPage();
                    }
                }
                else if(response.getBody().getTransaction().getStatus().equals("1002") && response.getBody().getAcquirerID()!=null && !response.getBody().getAcquirerID().equals("MULTICARD")){
                    // Approval uses billing mode "NONE" and attaches the voucher list only when it
                    // is non-empty; no approval is sent when the payment method is null, yet
                    // voucherRequested still blocks retries.
                    if(!webShown&& !voucherRequested) {
                        voucherRequested = true;
                        SessionManager.getInstance().getUserData().getBusinessData();
                        List<String> voucherList = null;
                        if(response.getBody().getVoucherList()!=null && !response.getBody().getVoucherList().isEmpty()) {
                            voucherList = response.getBody().getVoucherList();
                        }
                        if (response.getBody().getPaymentMethod() != null) {
                            approvePoP(response.getBody().getPaymentMethod(), "NONE", voucherList);
                        }
                    }
                }else{
                    webShown = false;

                    binding.webView.setVisibility(View.GONE);

                }

            }
            // Every response with a body and transaction reaches the base-class routing after the
            // local updates, whatever its status.
            routeTransaction(this, response);
            return;
        }
        // A response missing its body or transaction is treated as an error and closes the screen.
        handleErrorResponse(null, null);
        finish();
    }

    private void loadWebPage(){
        binding.webView.setVisibility(View.VISIBLE);
        binding.webView.setWebChromeClient(new WebChromeClient());
        // The cache is cleared and disabled so each load renders the current content.
        binding.webView.clearCache(true);
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webView.setWebViewClient(new WebViewClient());
        // html must be valid base64; Base64.decode throws IllegalArgumentException otherwise. The
        // decoded bytes are read as UTF-8.
        byte[] decodedString = Base64.decode(html, Base64.DEFAULT);
        String htmlPage = new String(decodedString, StandardCharsets.UTF_8);
        // No base URL is given, so the page has no origin for relative links.
        binding.webView.loadDataWithBaseURL(null, htmlPage, "text/html", "UTF-8", null) ;
        webShown=true;
    }


    private void approvePoP(PaymentMethod paymentMethod, String voucherMode, List<String> voucherList){
        ApprovePoPTransactionRequest request = new ApprovePoPTransactionRequest();

        request.getBody().setPaymentMethod(paymentMethod);
        // The transaction id comes from collector, which the poll rebuilt just before this call.
        request.getBody().setTransactionID(collector.getTransaction().getTransactionID());
        request.getBody().setBillingMode(voucherMode);
        request.getBody().setUse3dsecure(true);
        request.getBody().setUseNewLoyalty(true);
        if(voucherList!=null && !voucherList.isEmpty())
            request.getBody().setVoucherList(voucherList);
        request.getOrInitCredential();

        getHelper().approvePoPTransaction(request, new ApprovePopCallback());
    }

    public class ApprovePopCallback extends ResponseListener<ApprovePopTransactionResponse> {

        /**
         * Both progress hooks are empty, so this request leaves the progress indicator as it is.
         */
        @Override
        public void hideProgress() {

        }

        @Override
        public void onRequestQueued() {

        }

        @Override
        public void deliverResult(ApprovePopTransactionResponse response, String errorMessage) {
            handleErrorResponse(response, errorMessage);

        }

        @Override
        public void onSuccess(ApprovePopTransactionResponse response) {
            // A non-empty PSD2 page replaces html and is shown while the screen stays open;
            // otherwise the flow moves to the finish screen.
            if (response.getBody()!=null && null!=response.getBody().getPsd2HtmlPage() && !response.getBody().getPsd2HtmlPage().isEmpty()){
                //open Web Page
                html = response.getBody().getPsd2HtmlPage();
                loadWebPage();
            }else {

                // Avvio la TransactionFinishActivity
                Intent i = new Intent(TransactionRefuelPendingActivity.this, TransactionFinishActivity.class);
                // With CLEAR_TOP, an existing TransactionFinishActivity in the task has the
                // activities above it removed.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("com.garsalio.mpay.transaction_data_collector", collector);
                startActivity(i);
                finish();
            }

        }
    }

    private void approveMulticardPoP(PaymentMethod paymentMethod, String cryptogram){
        ApproveMulticardPoPTransactionRequest request = new ApproveMulticardPoPTransactionRequest();

        request.getBody().setPaymentMethod(paymentMethod);
        request.getBody().setTransactionID(collector.getTransaction().getTransactionID());
        // The cryptogram comes from the card SDK's AuthorizeResponse in the launcher callback.
        request.getBody().setPaymentCryptogram(cryptogram);

        getHelper().approveMulticardPoPTransaction(request, new ApproveMulticardCallback());
    }

    public class ApproveMulticardCallback extends ResponseListener<ApproveMulticardPopTransactionResponse> {

        @Override
        public void hideProgress() {
            TransactionRefuelPendingActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
        }

        @Override
        public void deliverResult(ApproveMulticardPopTransactionResponse response, String errorMessage) {
            // Lets a later poll start the authorization again.
            paymentInProgress = false;
            authorizing = false;
            handleErrorResponse(response, errorMessage);

        }

        /**
         * Success goes to the finish screen with the current collector, as approvePoP does.
         */
        @Override
        public void onSuccess(ApproveMulticardPopTransactionResponse response) {

            // Facciamo partire la TransactionFinishActivity
            Intent i = new Intent(TransactionRefuelPendingActivity.this, TransactionFinishActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.putExtra("com.garsalio.mpay.transaction_data_collector", collector);
            startActivity(i);
            finish();
        }
    }

    /**
     * Reports failures of authorizeMulticardSourceTransaction; success takes no action here.
     */
    public class AuthorizeCallback extends ResponseListener<GenericResponse> {



        @Override
        public void hideProgress() {
            TransactionRefuelPendingActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {

            showProgressIndicator();
        }

        @Override
        public void deliverResult(GenericResponse response, String errorMessage) {
            // Both buttons return true and do nothing else.
            MessageDialog.ButtonCallback buttonCallback = new MessageDialog.ButtonCallback() {
                @Override
                public boolean onPositiveClick(MessageDialog dialog) {
                    return true;
                }

                @Override
                public boolean onNegativeClick(MessageDialog dialog) {

                    return true;
                }
            };

            int iconRes = R.drawable.alert_error;

            String title = getString(R.string.auth_payment_error);
            String btnReq = getString(R.string.close);

            // Passes null as the negative button text. The flags stay set, so later polls do not
            // start the card flow again.
            showAlertDialog(iconRes, title, btnReq, null, buttonCallback);

            return;
        }

        /**
         * Progress is cleared through hideProgress, and no navigation happens here.
         */
        @Override
        public void onSuccess(GenericResponse response) {
            return;
        }
    }
}
