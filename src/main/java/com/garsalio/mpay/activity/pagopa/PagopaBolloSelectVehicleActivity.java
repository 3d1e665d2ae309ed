/*
 * Lets the user pick one of their own vehicles, or add one, and asks the server to verify a
 * vehicle stamp payment before opening the payment confirmation. onCreate loads the user's
 * vehicles. VehiclesCallback keeps only non-foreign vehicles and preselects the first, then
 * updateVehicleView shows either the list row or the empty row. Paying for a listed vehicle
 * verifies it by id, while a vehicle saved from the add dialog is verified by plate number and
 * type. The add dialog is offered only the "IT" country, taken from the list cached in AppSession,
 * or fetched through CountryCallback when that cache is empty.
 */
package com.garsalio.mpay.activity.pagopa;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsalio.mpay.activity.BaseEmporiumActivity;
import com.garsalio.mpay.fragment.AddEditVehicleDialog;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.model.Country;
import com.garsalio.mpay.library.network.message.model.PagopaPaymentInfoTemp;
import com.garsalio.mpay.library.network.message.model.Vehicle;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetUserPersonalVehiclesRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetUserPersonalVehiclesResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetVehiclesCountryRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetVehiclesCountryResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetVerifyPagoPaRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetVerifyPagoPaResponse;

import app.adapters.VehicleAdapter;
import app.databinding.ButtonRowBinding;
import app.network.ResponseListener;
import app.session2.AppSession;

import java.util.ArrayList;
import java.util.List;

public class PagopaBolloSelectVehicleActivity extends BaseEmporiumActivity
    implements View.OnClickListener, VehicleAdapter.OnVehicleClickListener,
    AddEditVehicleDialog.AddEditVehicleDialogCallback {
  /**
   * updateVehicleView shows rowOne and rowTwo one at a time, and it enables buttonOne only when a
   * vehicle is selected.
   */
  private ButtonRowBinding binding;
  /**
   * Null until the first vehicles response arrives; both response paths replace it with a new
   * list, which is empty on error.
   */
  private List<Vehicle> vehicles;
  private AddEditVehicleDialog addVehicleDialog;
  /**
   * After loading, this defaults to the first listed vehicle and then changes on each row click;
   * the pay click verifies it.
   */
  private Vehicle selectedVehicle;

  @Override
  protected String getScreenTitle() {
    return null;
  }

  /** Handles the PagoPA payment transaction verify response */
  public class VerifyPaymentCallback extends ResponseListener<GetVerifyPagoPaResponse> {
    /**
     * Kept so the confirmation step receives the same vehicle the request was built from.
     */
    private Vehicle vehicle;

    VerifyPaymentCallback(Vehicle vehicle) {
      this.vehicle = vehicle;
    }

    @Override
    public void hideProgress() {
      PagopaBolloSelectVehicleActivity.this.hideProgress();
    }

    @Override
    public void onRequestQueued() {
      PagopaBolloSelectVehicleActivity.this.showProgressIndicator();
    }

    @Override
    public void onSuccess(GetVerifyPagoPaResponse result) {

      // A missing result or body is ignored, so the screen stays as it was.
      if ((result != null) && (result.getBody() != null)) {
        proceedWithVerifiedBollo(result, vehicle);
      }
    }

    @Override
    public void deliverResult(GetVerifyPagoPaResponse result, String errorMessage) {
      PagopaBolloSelectVehicleActivity.this.handleErrorResponse(result, errorMessage);
    }
  }

  /** Handles the user's personal vehicles response */
  public class VehiclesCallback extends ResponseListener<GetUserPersonalVehiclesResponse> {

    @Override
    public void hideProgress() {
      PagopaBolloSelectVehicleActivity.this.dismissProgress(200);
    }

    @Override
    public void onRequestQueued() {
      PagopaBolloSelectVehicleActivity.this.updateProgress(100);
    }

    @Override
    public void onSuccess(GetUserPersonalVehiclesResponse result) {
      // The list is rebuilt from scratch without foreign vehicles. For example, a body with two
      // vehicles that are not foreign and one that is leaves two entries, and the first of them
      // becomes selected.
      vehicles = new ArrayList<>();
      if (result != null) {
        if (result.getBody() != null) {
          for (Vehicle vehicle : result.getBody().getVehicles()) {
            if (!vehicle.isForeignVehicle()) {
              vehicles.add(vehicle);
            }
          }
        }
      }
      if (!vehicles.isEmpty()) {
        selectedVehicle = vehicles.get(0);
      }
      updateVehicleView();
    }

    @Override
    public void deliverResult(GetUserPersonalVehiclesResponse result, String errorMessage) {
      // On error the list is reset to empty, so updateVehicleView shows rowTwo and disables
      // buttonOne.
      vehicles = new ArrayList<>();
      PagopaBolloSelectVehicleActivity.this.handleErrorResponse(result, errorMessage);
      updateVehicleView();
    }
  }

  /** Stores the vehicle countries and opens the add vehicle dialog with Italy only */
  public class CountryCallback extends ResponseListener<GetVehiclesCountryResponse> {
    private Vehicle vehicle;
    private boolean useVehicleId;

    public CountryCallback(Vehicle vehicle, boolean useVehicleId) {
      this.vehicle = vehicle;
      this.useVehicleId = useVehicleId;
    }

    @Override
    public void hideProgress() {
      PagopaBolloSelectVehicleActivity.this.hideProgress();
    }

    @Override
    public void onRequestQueued() {
      PagopaBolloSelectVehicleActivity.this.showProgressIndicator();
    }

    @Override
    public void onSuccess(GetVehiclesCountryResponse result) {
      // The countries are cached in AppSession so that later add clicks skip this request. A
      // missing body or list caches an empty list, which makes the next add click fetch again.
      ArrayList<Country> countries = new ArrayList<>();
      if ((result.getBody() != null) && (result.getBody().getCountries() != null)) {
        countries.addAll(result.getBody().getCountries());
      }
      AppSession.getInstance().setCountries(countries);
      List<Country> engCountries = new ArrayList<>();
      // Only entries with code "IT" are passed to the dialog; if none match, the dialog gets an
      // empty list.
      for (Country country : countries) {
        if (country.getCode().equals("IT")) {
          engCountries.add(country);
        }
      }
      addVehicleDialog = AddEditVehicleDialog.newLightInstance(engCountries, true);
      addVehicleDialog.setCallback(PagopaBolloSelectVehicleActivity.this);
      addVehicleDialog.show(getSupportFragmentManager(), "AddEditVehicleDialog");
    }

    @Override
    public void deliverResult(GetVehiclesCountryResponse result, String errorMessage) {
      PagopaBolloSelectVehicleActivity.this.handleErrorResponse(result, errorMessage);
    }
  }

  @Override
  public void onVehicleSaved(Vehicle vehicle, int type) {
    // A newly saved vehicle is not added to the list; it is verified directly by plate number and
    // type, since the flag passed is false.
    if (addVehicleDialog != null) {
      addVehicleDialog.dismiss();
    }
    verifyVehiclePayment(vehicle, false);
  }

  @Override
  public void onVehicleClick(Vehicle vehicle) {
    // A row click only records the vehicle and enables buttonOne; verification waits for the pay
    // click.
    selectedVehicle = vehicle;
    binding.buttonOne.setEnabled(true);
  }

  /**
   * Copies the verified body fields into the temporary payment info and pairs them with the
   * vehicle. The confirmation opens only when a vehicle was given, so a null vehicle ends the flow
   * without any message.
   */
  private void proceedWithVerifiedBollo(GetVerifyPagoPaResponse response, Vehicle vehicle) {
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
    TransactionDataCollector transactionDataCollector =
        new TransactionDataCollector(vehicle, pagopaPaymentInfo);
    if (vehicle != null) {
      openTransactionConfirmPayment(transactionDataCollector, false);
    }
  }

  private void verifyVehiclePayment(Vehicle vehicle, boolean isRegisteredVehicle) {
    GetVerifyPagoPaRequest getPagoPaRequest = new GetVerifyPagoPaRequest();
    // Registered vehicles are identified by their server id alone, and unsaved ones by plate
    // number plus type.
    if (isRegisteredVehicle) {
      getPagoPaRequest.setVehicleId(vehicle.getId());
    } else {
      getPagoPaRequest.setPlateNumber(vehicle.getPlateNumber());
      getPagoPaRequest.setVehicleType(vehicle.getType());
    }
    getHelper().getVerifyPagoPa(getPagoPaRequest,
        new VerifyPaymentCallback(vehicle));
  }

  private void loadPersonalVehicles() {
    getHelper().getUserPersonalVehicles(new GetUserPersonalVehiclesRequest(), new VehiclesCallback());
  }

  /**
   * setOnClickListener replaces any earlier listener, so calling this after every response does
   * not stack handlers.
   */
  private void updateVehicleView() {
    binding.buttonTwo.setOnClickListener(this);
    binding.buttonOne.setOnClickListener(this);
    if (vehicles != null && !vehicles.isEmpty()) {
      binding.rowTwo.setVisibility(View.GONE);
      binding.rowOne.setVisibility(View.VISIBLE);
      // A new adapter and layout manager are built on each refresh, with this activity as the row
      // click listener.
      VehicleAdapter vehicleAdapter = new VehicleAdapter(vehicles, this, this);
      LinearLayoutManager llm = new LinearLayoutManager(this);
      llm.setOrientation(LinearLayoutManager.VERTICAL);
      binding.recyclerList.setLayoutManager(llm);
      binding.recyclerList.setAdapter(vehicleAdapter);
      // buttonOne is enabled here only when a selection exists; after a successful load, that is
      // the first vehicle.
      if (selectedVehicle != null) {
        binding.buttonOne.setEnabled(true);
      }

    } else {
      binding.rowTwo.setVisibility(View.VISIBLE);
      binding.rowOne.setVisibility(View.GONE);
      binding.buttonOne.setEnabled(false);

    }
  }

  @Override
  public void onClick(View view) {
    if (view.getId() == com.garsalio.enilive.R.id.activity_pagopa_bollo_select_pay_button) {
      // Verifies the current selection by its server id.
      verifyVehiclePayment(selectedVehicle, true);
    } else if (view.getId() == com.garsalio.enilive.R.id.activity_pagopa_bollo_select_add_vehicle_button) {
      // A cached, non-empty country list opens the dialog at once, using the same "IT" filtering
      // as CountryCallback. Otherwise the countries are fetched first, and CountryCallback opens
      // the dialog when they arrive.
      if (AppSession.getInstance().getCountries() != null && !AppSession.getInstance().getCountries().isEmpty()) {
        List<Country> engCountries = new ArrayList<>();
        for (Country country : AppSession.getInstance().getCountries()) {
          if (country.getCode().equals("IT")) {
            engCountries.add(country);
          }
        }
        addVehicleDialog = AddEditVehicleDialog.newLightInstance(engCountries, true);
        addVehicleDialog.setCallback(this);
        addVehicleDialog.show(getSupportFragmentManager(), "AddEditVehicleDialog");
      } else {
        loadVehicleCountries(null, false);
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // binding is assigned before loadPersonalVehicles because both response handlers call
    // updateVehicleView, which dereferences it.
    binding = (ButtonRowBinding) inflateWithBase(com.garsalio.enilive.R.layout.activity_pagopa_bollo_select_vehicle);
    setToolbarIcon(com.garsalio.enilive.R.drawable.ic_ab_up);
    setTitleRes(com.garsalio.enilive.R.string.aci_stamp);
    loadPersonalVehicles();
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
      // Up goes back, and close routes through the base class's routeByState.
      onBackPressed();
      return true;
    } else if (item.getItemId() == com.garsalio.enilive.R.id.menu_close_close) {
      routeByState(null);
    }
    return super.onOptionsItemSelected(item);
  }

  public void loadVehicleCountries(Vehicle vehicle, boolean useVehicleId) {
    GetVehiclesCountryRequest request = new GetVehiclesCountryRequest();
    getHelper().getVehiclesCountry(request,
        new CountryCallback(vehicle, useVehicleId));
  }

}
