/*
 * Lets the user identify a PagoPA notice either by scanning a QR code or by typing the authority
 * id and notice number, then verifies it with the server and opens the payment summary. The
 * activity hosts one fragment at a time in a single container and swaps between the scanner and
 * the manual-insert form. The scannerShown flag records which of the two is visible and drives the
 * up button, the options menu and error recovery. Both input paths build a GetVerifyPagoPaRequest
 * and share VerifyCallback. On success, VerifyCallback copies the response body into a
 * TransactionDataCollector tagged "PAGO_PA" and launches PagopaSummaryActivity.
 */
package com.garsalio.mpay.activity.pagopa;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.garsalio.mpay.activity.BaseEmporiumActivity;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.fragment.QrcodeScannerFragment;
import com.garsalio.mpay.fragment.pagopa.PagopaInfoDialogFragment;
import com.garsalio.mpay.fragment.pagopa.PagopaInsertDataFragment;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.model.PagopaPaymentInfoTemp;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetVerifyPagoPaRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetVerifyPagoPaResponse;

import app.network.ResponseListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class PagoPaEntryActivity extends BaseEmporiumActivity implements QrcodeScannerFragment.QrCodeScannerCallback,
    PagopaInsertDataFragment.PagopaInsertDataCallback, PagopaInfoDialogFragment.OnCloseDialogCallback {

  /**
   * Recreated on each showQrScanner call, so it refers to the scanner currently in the container.
   */
  private QrcodeScannerFragment scannerFragment;
  /**
   * Created on first use and reused each time the manual form is shown.
   */
  private PagopaInsertDataFragment insertDataFragment;
  /**
   * True while the QR scanner is the visible fragment; it starts true because onCreate shows the
   * scanner first.
   */
  private boolean scannerShown = true;
  private PagopaInfoDialogFragment infoDialogFragment;

  @Override
  protected String getScreenTitle() {
    return null;
  }

  /** Handles the PagoPA payment transaction verify response */
  public class VerifyCallback extends ResponseListener<GetVerifyPagoPaResponse> {

    @Override
    public void hideProgress() {
      PagoPaEntryActivity.this.hideProgress();
    }

    @Override
    public void onRequestQueued() {
      PagoPaEntryActivity.this.showProgressIndicator();
    }

    @Override
    public void onSuccess(GetVerifyPagoPaResponse result) {
      // A response without a body is ignored, so nothing opens and the user stays on the current
      // fragment.
      if ((result != null) && (result.getBody() != null)) {
        openSummaryFromResponse(result);
      }
    }

    @Override
    public void deliverResult(GetVerifyPagoPaResponse result, String errorMessage) {
      // Confirming the error message resumes scanning only when the scanner is the visible
      // fragment; with the manual form shown, the dialog just closes. Both buttons return true.
      MessageDialog.ButtonCallback buttonCallback = new MessageDialog.ButtonCallback() {

        @Override
        public boolean onNegativeClick(MessageDialog dialog) {
          return true;
        }

        @Override
        public boolean onPositiveClick(MessageDialog dialog) {
          if (scannerShown) {
            scannerFragment.resumeScanning();
          }
          return true;
        }
      };
      handleStatusResponse(result, errorMessage, buttonCallback, false);
    }
  }

  @Override
  public void onInfoDialogClosed() {
    infoDialogFragment.dismiss();
  }

  @Override
  public void onManualInsertClicked() {
    showManualInsert();
  }

  @Override
  public void onScanned(String text) {
    // The scanned text is URL-encoded as UTF-8 before it is sent as the qrcode field, so reserved
    // characters arrive escaped; for example "a b" is sent as "a+b".
    try {
      verifyQrCode(URLEncoder.encode(text, "UTF-8"));
    } catch (UnsupportedEncodingException e) {
      verifyQrCode(text);
      throw new RuntimeException(e);
    }
  }

  @Override
  public void onSubmit(String paId, String noticeNumber) {
    verifyNotice(paId, noticeNumber);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Sets the plain single-container layout; showQrScanner then puts the scanner into
    // activity_single_fragment_container.
    setContentView(com.garsalio.enilive.R.layout.activity_single_fragment_white);
    setToolbarIcon(com.garsalio.enilive.R.drawable.ic_ab_up);
    showQrScanner();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater menuInflater = getMenuInflater();
    menuInflater.inflate(com.garsalio.enilive.R.menu.menu_close, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      // From the scanner, up leaves the screen; from the manual form, it returns to the scanner
      // instead.
      if (scannerShown) {
        onBackPressed();
      } else {
        showQrScanner();
      }
      return true;
    } else if (item.getItemId() == com.garsalio.enilive.R.id.menu_close_close) {
      // Unlike the up branch, close and help do their work and then still fall through to the base
      // handler.
      routeByState(null);
    } else if (item.getItemId() == com.garsalio.enilive.R.id.menu_question) {
      showInfoDialog();
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    // Runs again after each invalidateOptionsMenu call. The scanner gets the close menu, and the
    // manual form gets the question menu whose item opens the info dialog.
    menu.clear();
    MenuInflater menuInflater = getMenuInflater();
    if (scannerShown) {
      menuInflater.inflate(com.garsalio.enilive.R.menu.menu_close, menu);
    } else {
      menuInflater.inflate(com.garsalio.enilive.R.menu.menu_question, menu);
    }
    return super.onPrepareOptionsMenu(menu);
  }

  /**
   * Copies the verified body fields, including the authority id, into the temporary payment info
   * and passes it serialized in the Bundle. The result and its body must be non-null, which
   * onSuccess checks before calling this.
   */
  private void openSummaryFromResponse(GetVerifyPagoPaResponse response) {
    PagopaPaymentInfoTemp pagopaPaymentInfo = new PagopaPaymentInfoTemp();
    pagopaPaymentInfo.setReason(response.getBody().getReason());
    pagopaPaymentInfo.setCode(response.getBody().getContextCode());
    pagopaPaymentInfo.setCommissionAmount(response.getBody().getCommission());
    pagopaPaymentInfo.setDutyAmount(response.getBody().getAmount());
    pagopaPaymentInfo.setTotalAmount(response.getBody().getAmountTot());
    pagopaPaymentInfo.setPlate(response.getBody().getPlateNumber());
    pagopaPaymentInfo.setNotifyNumber(response.getBody().getNotifyNumber());
    pagopaPaymentInfo.setYear(response.getBody().getYear());
    pagopaPaymentInfo.setTransactionId(response.getBody().getTransactionId());
    pagopaPaymentInfo.setPaId(response.getBody().getPaId());
    TransactionDataCollector transactionDataCollector =
        new TransactionDataCollector("PAGO_PA", null, pagopaPaymentInfo);
    Bundle options = new Bundle();
    options.putSerializable("com.garsalio.mpay.transaction_data_collector", transactionDataCollector);
    launchActivity(PagopaSummaryActivity.class, options);
  }

  private void showInfoDialog() {
    // The dialog fragment is created lazily and reused, and the callback is set again before each
    // show.
    if (infoDialogFragment == null) {
      infoDialogFragment = PagopaInfoDialogFragment.newInstance();
    }
    infoDialogFragment.setCallback(this);
    infoDialogFragment.show(getSupportFragmentManager(), "PagopaInfoDialogFragment");
  }

  private void showManualInsert() {
    if (insertDataFragment == null) {
      insertDataFragment = PagopaInsertDataFragment.newInstance();
    }
    replaceFragment(insertDataFragment, com.garsalio.enilive.R.id.activity_single_fragment_container);
    // The flag changes before invalidateOptionsMenu so that onPrepareOptionsMenu sees the manual
    // form and inflates the question menu.
    scannerShown = false;
    insertDataFragment.setCallback(this);
    setToolbarIcon(com.garsalio.enilive.R.drawable.ic_ab_up);
    invalidateOptionsMenu();
    setTitleRes(com.garsalio.enilive.R.string.insert_code_manual);
  }

  private void showQrScanner() {
    // A fresh scanner is built each time with a prompt string and a true flag, so the callback has
    // to be attached to this new instance.
    scannerFragment =
        QrcodeScannerFragment.newInstance(getString(com.garsalio.enilive.R.string.scan_qrcode_or_manual_insert_text), true);
    replaceFragment(scannerFragment, com.garsalio.enilive.R.id.activity_single_fragment_container);
    scannerShown = true;
    scannerFragment.setCallback(this);
    setToolbarIcon(com.garsalio.enilive.R.drawable.ic_ab_up);
    invalidateOptionsMenu();
    setTitleRes(com.garsalio.enilive.R.string.scan_qrcode_title);
  }

  private void verifyNotice(String paId, String noticeNumber) {
    // On the manual path, the request carries the authority id and the notice number in place of a
    // QR code.
    GetVerifyPagoPaRequest request = new GetVerifyPagoPaRequest();
    request.setPaId(paId);
    request.setNumAvviso(noticeNumber);
    getHelper().getVerifyPagoPa(request, new VerifyCallback());
  }

  private void verifyQrCode(String qrCode) {
    GetVerifyPagoPaRequest request = new GetVerifyPagoPaRequest();
    request.setQrcode(qrCode);
    getHelper().getVerifyPagoPa(request, new VerifyCallback());
  }
}
