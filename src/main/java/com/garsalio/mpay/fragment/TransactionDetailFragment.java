/*
 * Shows the details of a transaction held in a TransactionDataCollector and opens detail dialogs
 * on request. onCreateView inflates the binding, and setupListeners wires the click handlers,
 * shows a zero placeholder amount and binds whatever collector is already held;
 * updateTransactionData swaps in a new collector and rebinds the same views. bindTransactionData
 * first fills views by the source type string, then the charge block and the pending-payment block
 * each override container visibility in that order, so the last matching block decides which
 * container is left visible. onClick routes to a parking-zone dialog, a fuel or shop dialog, or an
 * electric-charge dialog, and all three read the shared collector field.
 */
package com.garsalio.mpay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.model.EniParking;
import com.garsalio.mpay.library.network.message.model.LabelValue;
import com.garsalio.mpay.library.network.message.model.LocationData;
import com.garsalio.mpay.library.network.message.model.ParkingZonePriceInfo;
import com.garsalio.mpay.library.network.message.model.PendingPaymentData;
import com.garsalio.mpay.utility.AppUtils;

import format.Formatters;

import app.databinding.FragmentTransactionDetailBinding;

import java.util.ArrayList;
import java.util.List;

import app.adapters.LabelValueAdapter;

/**
 * Fragment that represents the transaction detail layout.
 */
public class TransactionDetailFragment extends BaseFragment implements View.OnClickListener {
   /**
    * Assigned in onCreateView, and every view update goes through it, so updateAmount and
    * updateTransactionData can only run after the view has been created.
    */
   private FragmentTransactionDetailBinding binding;
   /**
    * Null until updateTransactionData supplies one; bindTransactionData and the detail branch of
    * onClick check for null, while the dialog builders read it directly.
    */
   private TransactionDataCollector dataCollector;

   /**
    * Called from onCreateView right after inflation. The zero "custom_amount" call draws a dimmed
    * placeholder before any data is known; bindTransactionData then overwrites it only when the
    * transaction has a positive amount, so the placeholder must come first.
    */
   private void setupListeners() {
      this.binding.transactionDetailLayout.trailingIcon.setOnClickListener(this);
      this.binding.getRoot().findViewById(R.id.fragment_transaction_detail_layout_eni_charge_info_button).setOnClickListener(this);
      updateAmount(0, "custom_amount");
      bindTransactionData();
   }

   /**
    * Builds six label/value rows for the parking zone, plate, start, end and price, and shows them
    * in a MessageDialog as a child dialog; parkingInfo and its zone, plate and both times are
    * dereferenced without checks, so all must be present.
    */
   private void showParkingInfoDialog(ParkingZonePriceInfo parkingInfo) {
      LabelValueAdapter detailAdapter = new LabelValueAdapter();
      List<LabelValue> labelValueList = new ArrayList<>();
      labelValueList.add(new LabelValue(getString(R.string.parking_zone_dialog), parkingInfo.getParkingZone().getName()));
      labelValueList.add(new LabelValue(getString(R.string.parking_info_dialog), parkingInfo.getParkingZone().getNoticeString()));
      labelValueList.add(new LabelValue(getString(R.string.parking_plate_dialog), parkingInfo.getPlateNumber().getPlateNumber()));
      labelValueList.add(new LabelValue(getString(R.string.parking_start_dialog), Formatters.formatDateTimeMinutes(parkingInfo.getParkingStartTime().getCalendar().getTime())));
      labelValueList.add(new LabelValue(getString(R.string.parking_end_dialog), Formatters.formatDateTimeMinutes(parkingInfo.getParkingEndTime().getCalendar().getTime())));
      // The price goes through formatCentsWithUnit with the euro string, the same formatter the
      // other amounts in this class use.
      labelValueList.add(new LabelValue(getString(R.string.parking_amount_pre), Formatters.formatCentsWithUnit(parkingInfo.getPrice(), getString(R.string.euro))));

      detailAdapter.setItems(labelValueList);

      MessageDialog dialog = new MessageDialog()
            .withImageResource(R.drawable.alert_info)
            .withAdapter(detailAdapter)
            .withCancelable(false)
            .withPositiveText(getString(R.string.close))
            .withButtonCallback(null);

      showChildDialog(dialog);
   }

   /**
    * Shows a dialog for a electric transaction.
    */
   private void showElectricTransactionDialog() {
      // Inflated with no parent because the view is handed to the host activity's custom dialog as
      // its content.
      View layout = LayoutInflater.from(getContext()).inflate(R.layout.layout_electric_transaction_detail_dialog, null);

      TextView stationTextView = (TextView) layout.findViewById(R.id.layout_transaction_detail_station_address);
      TextView paypointIdTextView = (TextView) layout.findViewById(R.id.layout_transaction_detail_paypoint_id);
      TextView productTextView = (TextView) layout.findViewById(R.id.layout_transaction_detail_product);
      TextView amountTextView = (TextView) layout.findViewById(R.id.layout_transaction_detail_amount);
      TextView timeTextView = (TextView) layout.findViewById(R.id.layout_transaction_detail_time);
      View dateLayout = layout.findViewById(R.id.layout_transaction_detail_time_layout);
      View productLayout = layout.findViewById(R.id.layout_transaction_detail_product_layout);
      View amountLayout = layout.findViewById(R.id.layout_transaction_detail_amount_layout);

      // The electric station, its location and the selected EVSE are read without null checks, so
      // the collector must already hold them when the charge info button is tapped.
      LocationData location = dataCollector.getElectricStation().getLocationData();
      stationTextView.setText(getString(R.string.smartcharge_detail_address, dataCollector.getElectricStation().getStationID(), location.getAddress(), location.getCity(), location.getProvince()));
      paypointIdTextView.setText(getString(R.string.charge_tower_number, dataCollector.getSelectedEvse().getEvseNumber()));

      // With no electric transaction yet, the delivered-power and amount rows are hidden instead
      // of being shown empty.
      if (dataCollector.getElectricTransaction() != null) {
         productTextView.setText(getString(R.string.smartcharge_detail_delivered_power, Formatters.formatDecimalComma(dataCollector.getElectricTransaction().getPowerTransfered())));
         amountTextView.setText(Formatters.formatCentsWithUnit(dataCollector.getElectricTransaction().getTotalAmount(), getString(R.string.euro)));
      } else {
         amountLayout.setVisibility(View.GONE);
         productLayout.setVisibility(View.GONE);
      }

      // The time row is hidden unless both the transaction and its date exist.
      if (dataCollector != null && dataCollector.getTransaction() != null && dataCollector.getTransaction().getDate() != null) {
         timeTextView.setText(Formatters.formatDateTimeMinutes(dataCollector.getTransaction().getDate().getDate()));
      } else {
         dateLayout.setVisibility(View.GONE);
      }

      getHostActivity().showCustomDialog(
            R.drawable.alert_info,
            null,
            layout,
            getString(R.string.close),
            null,
            null
      );
   }

   /**
    * Shows the transaction detail in a dialog.
    */
   private void showTransactionDetailDialog() {
      // Builds the fuel or shop detail dialog; each row is either filled or hidden depending on
      // which collector fields are present.
      View layout = LayoutInflater.from(getContext()).inflate(R.layout.layout_transaction_detail_dialog, null);

      ImageView iconView = (ImageView) layout.findViewById(R.id.layout_transaction_detail_paypoint_icon);
      TextView paypointIdTextView = (TextView) layout.findViewById(R.id.layout_transaction_detail_paypoint_id);
      TextView stationTextView = (TextView) layout.findViewById(R.id.layout_transaction_detail_station_address);
      TextView timeTextView = (TextView) layout.findViewById(R.id.layout_transaction_detail_time);
      View dateLayout = layout.findViewById(R.id.layout_transaction_detail_time_layout);
      TextView amountTextView = (TextView) layout.findViewById(R.id.layout_transaction_detail_amount);
      View amountLayout = layout.findViewById(R.id.layout_transaction_detail_amount_layout);
      TextView productTextView = (TextView) layout.findViewById(R.id.layout_transaction_detail_product);
      View productLayout = layout.findViewById(R.id.layout_transaction_detail_product_layout);

      // Station, pay-point and time rows are filled only when a source type is known; otherwise
      // those views keep their layout defaults while the amount and product steps below still run.
      if (dataCollector != null && dataCollector.getSourceType() != null) {
         if (dataCollector.getStation() != null) {
            String stationInfo = getString(R.string.station_no, dataCollector.getStation().getStationID()) +
                  "\n" + dataCollector.getStation().getLocationData().getCompleteAddress();
            stationTextView.setText(stationInfo);
         }

         // "FUEL" shows the pump icon and pump number, "SHOP" shows the cash icon with the
         // register number and cash ID on two lines; any other source type leaves the icon and
         // pay-point text unchanged.
         if (dataCollector.getSourceType().equals("FUEL")) {
            iconView.setImageResource(R.drawable.ic_pump_black_small);
            if (dataCollector.getPump() != null) {
               paypointIdTextView.setText(getString(R.string.pump_number, String.valueOf(dataCollector.getPump().getNumber())));
            }
         } else if (dataCollector.getSourceType().equals("SHOP")) {
            iconView.setImageResource(R.drawable.ic_cash_black);
            if (dataCollector.getCash() != null) {
               paypointIdTextView.setText(getString(R.string.pump_number, String.valueOf(dataCollector.getCash().getNumber())) + "\n" + dataCollector.getCash().getCashID());
            }
         }

         if (dataCollector.getTransaction() != null && dataCollector.getTransaction().getDate() != null) {
            timeTextView.setText(Formatters.formatDateTimeMinutes(dataCollector.getTransaction().getDate().getDate()));
         } else {
            dateLayout.setVisibility(View.GONE);
         }
      }

      // The amount row appears only for a positive amount. When the amount type is "amount_full"
      // the fixed amount_full string replaces the formatted value, so an amount of 5000 with that
      // type never shows the number.
      if (dataCollector.getTransaction() != null && dataCollector.getTransaction().getAmount() > 0) {
         String amountValue;
         String euroString = getString(R.string.euro);
         amountValue = Formatters.formatCentsWithUnit(dataCollector.getTransaction().getAmount(), euroString);
         amountValue = dataCollector.getTransaction().getAmountType().equals("amount_full") ? getString(R.string.amount_full) : amountValue;

         amountTextView.setText(amountValue);
         amountLayout.setVisibility(View.VISIBLE);
      } else {
         amountLayout.setVisibility(View.GONE);
      }

      // Only the first refuel entry is displayed; with two entries, the second entry's product and
      // quantity do not appear.
      if (dataCollector.getTransaction() != null && dataCollector.getTransaction().getRefuel() != null && dataCollector.getTransaction().getRefuel().size() > 0) {
         productTextView.setText(
               getString(R.string.transaction_detail,
                     dataCollector.getTransaction().getRefuel().get(0).getProductDescription(),
                     Formatters.formatDecimalComma(dataCollector.getTransaction().getRefuel().get(0).getFuelQuantity())
               )
         );
         productLayout.setVisibility(View.VISIBLE);
      } else {
         productLayout.setVisibility(View.GONE);
      }

      getHostActivity().showCustomDialog(
            R.drawable.alert_info,
            null,
            layout,
            getString(R.string.close),
            null,
            null
      );
   }

   /**
    * Binds the transaction data to the views.
    */
   private void bindTransactionData() {
      // Source-type bindings run only when a collector and its source type exist; the charge and
      // pending blocks further down have their own checks and run even without a source type.
      if (dataCollector != null && dataCollector.getSourceType() != null) {
         // Update the product description and quantity with the actual data.
         if (dataCollector.getTransaction() != null && dataCollector.getTransaction().getRefuel() != null && dataCollector.getTransaction().getRefuel().size() > 0) {
            this.binding.transactionDetailLayout.subtitleText.setVisibility(View.VISIBLE);
            this.binding.transactionDetailLayout.subtitleText.setText(getString(R.string.transaction_detail, dataCollector.getTransaction().getRefuel().get(0).getProductDescription(), Formatters.formatDecimalComma(dataCollector.getTransaction().getRefuel().get(0).getFuelQuantity())));
         } else {
            this.binding.transactionDetailLayout.subtitleText.setVisibility(View.GONE);
         }

         // Update amount to the initial value.
         if (dataCollector.getTransaction() != null && dataCollector.getTransaction().getAmount() > 0) {
            // Replaces the placeholder title. A zero or negative amount skips this call, so the
            // title keeps whatever text an earlier bind or updateAmount left there.
            updateAmount(dataCollector.getTransaction().getAmount(), dataCollector.getTransaction().getAmountType());
         }

         // For fuel and shop, the caption shows the pump or register number in place of the left
         // icon; if the pump or cash is missing, the caption and icon keep their earlier
         // visibility.
         if (dataCollector.getSourceType().equals("FUEL")) {
            if (dataCollector.getPump() != null) {
               this.binding.transactionDetailLayout.captionText.setVisibility(View.VISIBLE);
               this.binding.transactionDetailLayout.leftIcon.setVisibility(View.GONE);
               this.binding.transactionDetailLayout.captionText.setText(
                     String.valueOf(dataCollector.getPump().getNumber())
               );
            }
         } else if (dataCollector.getSourceType().equals("SHOP")) {
            if (dataCollector.getCash() != null) {
               this.binding.transactionDetailLayout.captionText.setVisibility(View.VISIBLE);
               this.binding.transactionDetailLayout.leftIcon.setVisibility(View.GONE);
               this.binding.transactionDetailLayout.captionText.setText(String.valueOf(dataCollector.getCash().getNumber()));
            }
         } else if (dataCollector.getSourceType().equals("PARKING")) {
            // Parking shows the icon instead of a caption, and the zone name, when present,
            // replaces the refuel subtitle set above.
            this.binding.transactionDetailLayout.captionText.setVisibility(View.GONE);
            this.binding.transactionDetailLayout.leftIcon.setVisibility(View.VISIBLE);

            if (dataCollector.getParkingZonePriceInfo() != null && dataCollector.getParkingZonePriceInfo().getParkingZone() != null) {
               this.binding.transactionDetailLayout.subtitleText.setVisibility(View.VISIBLE);
               this.binding.transactionDetailLayout.subtitleText.setText(dataCollector.getParkingZonePriceInfo().getParkingZone().getName());
            }
         } else if (dataCollector.getSourceType().equals("ENIPARKING_SUBSCRIPTION")) {
            // The subscription case hides the caption, subtitle and trailing icon, so the detail
            // tap target disappears, and the title shows the subscription amount.
            this.binding.transactionDetailLayout.captionText.setVisibility(View.GONE);
            this.binding.transactionDetailLayout.leftIcon.setVisibility(View.VISIBLE);
            this.binding.transactionDetailLayout.leftIcon.setImageResource(R.drawable.ic_euro_yellow);
            this.binding.transactionDetailLayout.subtitleText.setVisibility(View.GONE);
            // The subscription amount is cast to float and formatted with
            // formatFloatAmountWithUnit, not with the cents formatter used for transaction
            // amounts.
            this.binding.transactionDetailLayout.titleText.setText(Formatters.formatFloatAmountWithUnit((float) dataCollector.getEniParkingSubscriptionType().getAmount(), getString(R.string.euro)));
            this.binding.transactionDetailLayout.subtitleText.setVisibility(View.GONE);
            this.binding.transactionDetailLayout.trailingIcon.setVisibility(View.GONE);
         }

         // For the parking-lot source type the default layout is swapped for the parking zone
         // container; its child views are looked up by id from the root rather than through
         // binding fields.
         if (dataCollector.getSourceType().equals("ENIPARKING") && dataCollector.getEniParking() != null) {
            binding.defaultLayout.setVisibility(View.GONE);
            binding.parkingZoneContainer.setVisibility(View.VISIBLE);

            TextView whereSubtitle = (TextView) binding.getRoot().findViewById(R.id.layout_parking_zone_where_title);
            TextView whereContent = (TextView) binding.getRoot().findViewById(R.id.layout_parking_zone_where_content);
            ImageView infoImage = (ImageView) binding.getRoot().findViewById(R.id.layout_parking_zone_info_button);
            TextView wrongLocation = (TextView) binding.getRoot().findViewById(R.id.layout_parking_zone_wrong_location); //wrong station location
            TextView freeParking = (TextView) binding.getRoot().findViewById(R.id.layout_parking_zone_where_title_more_info); //numero parcheggi liberi
            ImageView eniParkImage = (ImageView) binding.getRoot().findViewById(R.id.layout_parking_zone_parking_icon);
            TextView paypointNumber = (TextView) binding.getRoot().findViewById(R.id.layout_parking_zone_paypoint_number); //eniPark single number

            infoImage.setVisibility(View.GONE);
            whereSubtitle.setText(getString(R.string.you_choose_parking));

            EniParking eniParking = dataCollector.getEniParking();
            whereContent.setText(eniParking.getAddress());
            freeParking.setVisibility(View.VISIBLE);
            freeParking.setText(getString(R.string.free_parking, eniParking.getNumFreeSpot()));
            // Tapping the wrong-location text asks the host activity to open location selection,
            // passing null.
            wrongLocation.setOnClickListener(
                  new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                        getHostActivity().openLocationSelection(null);
                     }
                  }
            );

            // For a single-lot parking with a chosen lot, the lot number replaces the parking
            // icon; a single-lot parking without a selection still shows the icon.
            if (eniParking.isEniParkingSingleLot() && dataCollector.getEniParkingSingleLotSelected() != null) {
               eniParkImage.setVisibility(View.GONE);
               paypointNumber.setVisibility(View.VISIBLE);
               paypointNumber.setText(String.valueOf(dataCollector.getEniParkingSingleLotSelected()));
            } else {
               eniParkImage.setVisibility(View.VISIBLE);
               paypointNumber.setVisibility(View.GONE);
            }
         }

      }

      // A charge or charge reservation overrides the layouts chosen above, showing only the
      // transaction detail container; the electric station, selected EVSE and selected plug must
      // all be set.
      if (dataCollector != null && (dataCollector.isEniCharge() || dataCollector.isEniChargeReservation())) {
         binding.defaultLayout.setVisibility(View.GONE);
         binding.parkingZoneContainer.setVisibility(View.GONE);
         binding.transactionDetailContainer.setVisibility(View.VISIBLE);
         binding.summaryLayout.setVisibility(View.GONE);

         // Picks one of four station texts from two flags, service station or not and charging now
         // or reserving, and passes the station ID or the EVSE owner into the chosen string.
         if (dataCollector.getElectricStation().isServiceStation()) {
            if (dataCollector.isEniCharge()) {
               binding.stationText.setText(getString(R.string.where_you_are_station, dataCollector.getElectricStation().getStationID()));
            } else {
               binding.stationText.setText(getString(R.string.you_reserving_enicharge));
            }
         } else {
            if (dataCollector.isEniCharge()) {
               binding.stationText.setText(getString(R.string.you_are_at_evse, dataCollector.getSelectedEvse().getOwner()));
            } else {
               binding.stationText.setText(getString(R.string.you_reserving_enicharge_owner, dataCollector.getSelectedEvse().getOwner()));
            }
         }

         binding.evseIdText.setText(dataCollector.getSelectedEvse().getEvseId());
         binding.plugIcon.setImageResource(AppUtils.getPlugIcon(dataCollector.getSelectedPlug()));
         binding.addressText.setText(dataCollector.getElectricStation().getLocationData().getAddress());
         binding.plugTypeText.setText(dataCollector.getSelectedPlug().getPlugType());
      }

      // Runs last, so a pending payment hides every container the earlier blocks may have shown,
      // including the charge container.
      if (dataCollector != null && dataCollector.isPendingPayment()) {
         binding.defaultLayout.setVisibility(View.GONE);
         binding.parkingZoneContainer.setVisibility(View.GONE);
         binding.transactionDetailContainer.setVisibility(View.GONE);
         binding.pendingLayout.setVisibility(View.VISIBLE);

         // Sums only the unresolved entries; for example 1200, 300 (resolved) and 500 give 1700,
         // which is then formatted with the euro unit. The list must not be null.
         int amount = 0;
         List<PendingPaymentData> pendingPaymentDataList = dataCollector.getPendingPaymentDataList();

         for (PendingPaymentData paymentData : pendingPaymentDataList) {
            if (!paymentData.isResolved()) {
               amount += paymentData.getAmount();
            }
         }

         binding.pendingAmountText.setText(Formatters.formatCentsWithUnit(amount, getString(R.string.euro)));
      }
   }

   /**
    * Updates the amount text that represents the transaction amount.
    *
    * @param amount the amount value.
    */
   public void updateAmount(int amount, String amountType) {
      // "amount_full" shows the fixed string instead of a number; amountType must not be null.
      if (amountType.equals("amount_full")) {
         binding.transactionDetailLayout.titleText.setText(getString(R.string.amount_full));
      } else {
         binding.transactionDetailLayout.titleText.setText(Formatters.formatCentsWithUnit(amount, getString(R.string.euro)));
      }

      // The title is dimmed to 0.4 alpha for zero or negative amounts, and this applies even when
      // the amount_full string is shown.
      if (amount > 0) {
         binding.transactionDetailLayout.titleText.setAlpha(1f);
      } else {
         binding.transactionDetailLayout.titleText.setAlpha(0.4f);
      }
   }

   /**
    * Updates the transaction data and refresh the UI.
    *
    * @param dataCollector The holder of transaction data.
    */
   public void updateTransactionData(TransactionDataCollector dataCollector, boolean isEniParking) {
      // The collector is stored before rebinding, because bindTransactionData and the dialogs read
      // the field rather than a parameter.
      this.dataCollector = dataCollector;
      bindTransactionData();
   }

   @Override
   public void onClick(View v) {
      // The detail branch needs a collector and chooses the parking dialog or the fuel and shop
      // dialog from isParking; the charge info button opens the electric dialog.
      if (v.getId() == R.id.layout_transaction_detail_show_detail && dataCollector != null) {
         if (dataCollector.isParking()) {
            showParkingInfoDialog(dataCollector.getParkingZonePriceInfo());
         } else {
            showTransactionDetailDialog();
         }
      } else if (v.getId() == R.id.fragment_transaction_detail_layout_eni_charge_info_button) {
         showElectricTransactionDialog();
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Tells the framework that this fragment contributes to the options menu.
      setHasOptionsMenu(true);
   }

   @Override
   public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Inflated without attaching, because the returned root is attached by the framework;
      // setupListeners must follow because it reads binding.
      binding = DataBindingUtil.inflate(inflater, R.layout.fragment_transaction_detail, container, false);
      setupListeners();

      return binding.getRoot();
   }
}
