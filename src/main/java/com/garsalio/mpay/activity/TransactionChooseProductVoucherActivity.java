/*
 * Lets the user pick one dispensable product voucher for a refuel and returns that choice to the
 * calling screen. onCreate takes the transaction data collector and the dispensables list from the
 * intent, and init then tracks the page entry and runs setupViews. setupViews wires the clicks,
 * fills the header panel from the collector and lists the dispensables. Checking a product stores
 * it as selectedDispensable and writes its amount into the collector's transaction as a custom
 * amount. Confirm returns RESULT_OK with the updated collector and the chosen dispensable, while
 * cancel and the up button finish without setting a result.
 */
package com.garsalio.mpay.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.model.ProductDispensable;

import app.adapters.ProductVoucherAdapter;
import app.databinding.RecyclerPanelBinding;
import format.Formatters;

import java.io.Serializable;
import java.util.List;

public class TransactionChooseProductVoucherActivity extends BaseEmporiumActivity implements View.OnClickListener {
	private RecyclerPanelBinding binding;

	/**
	 * The collector comes from the intent and is changed in place when a product is checked, then
	 * returned as the result.
	 */
	private TransactionDataCollector dataCollector;
	private List<ProductDispensable> dispensables;
	private ProductDispensable selectedDispensable;

	private void init() {
		onPageTracked("RFNPG_005_ENTER");
		setupViews();
	}

	private void setupViews() {
		binding.listBinding.trailingIcon.setOnClickListener(this);
		binding.leftButton.setOnClickListener(this);
		binding.rightButton.setOnClickListener(this);

		// The confirm button starts styled for the no-selection state unless a product is already
		// selected, and it is restyled on every check.
		styleButton(binding.rightButton, selectedDispensable != null);

		bindRefuelInfo();

		ProductVoucherAdapter productAdapter = new ProductVoucherAdapter(dispensables, this, new ProductVoucherAdapter.ProductCheckListener()
		{
			@Override
			public void onProductChecked(ProductDispensable item) {
				selectedDispensable = item;
				// Writing into the collector's transaction means the returned collector carries
				// the voucher's amount, tagged custom_amount.
				dataCollector.getTransaction().setAmount(item.getAmount());
				dataCollector.getTransaction().setAmountType("custom_amount");
				styleButton(binding.rightButton, selectedDispensable != null);
			}
		});
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		binding.itemList.setLayoutManager(layoutManager);
		binding.itemList.setAdapter(productAdapter);
	}

	/**
	 * Builds a detail view from the collector and shows it in a message dialog with a close
	 * button; rows without data are hidden.
	 */
	private void showTransactionDetailDialog()
	{
		LayoutInflater inflater = LayoutInflater.from(this);
		View v = inflater.inflate(R.layout.layout_transaction_detail_dialog, null);
		ImageView paypointIcon = (ImageView) v.findViewById(R.id.layout_transaction_detail_paypoint_icon);
		TextView paypointId = (TextView) v.findViewById(R.id.layout_transaction_detail_paypoint_id);
		TextView stationAddress = (TextView) v.findViewById(R.id.layout_transaction_detail_station_address);


		TextView transactionTime = (TextView) v.findViewById(R.id.layout_transaction_detail_time);
		View timeLayout = v.findViewById(R.id.layout_transaction_detail_time_layout);

		TextView transactionAmount = (TextView) v.findViewById(R.id.layout_transaction_detail_amount);
		View transactionAmountLayout = v.findViewById(R.id.layout_transaction_detail_amount_layout);

		TextView transactionDetail = (TextView) v.findViewById(R.id.layout_transaction_detail_product);
		View transactionDetailLayout = v.findViewById(R.id.layout_transaction_detail_product_layout);

		// Station, paypoint and time are only filled when the source type is known; otherwise
		// those views keep their layout contents.
		if (dataCollector != null && dataCollector.getSourceType() != null)
		{
			if (dataCollector.getStation() != null)
			{
				String stationAddressText = "";
				stationAddressText += getString(R.string.station_no, dataCollector.getStation().getStationID());
				stationAddressText += "\n" + dataCollector.getStation().getLocationData().getCompleteAddress();

				stationAddress.setText(stationAddressText);
			}

			// FUEL shows the pump icon and pump number, and SHOP shows the cash icon and its
			// number.
			if (dataCollector.getSourceType().equals("FUEL"))
			{
				paypointIcon.setImageResource(R.drawable.ic_pump_black_small);

				if (dataCollector.getPump() != null)
				{
					paypointId.setText(getString(R.string.pump_number, String.valueOf(dataCollector.getPump().getNumber())));
				}
			}
			else if (dataCollector.getSourceType().equals("SHOP"))
			{
				paypointIcon.setImageResource(R.drawable.ic_cash_black);
				if (dataCollector.getCash() != null)
				{
					String paypointName = getString(R.string.pump_number, String.valueOf(dataCollector.getCash().getNumber()));
					// The cash label puts its number and its cash ID on two lines.
					paypointName += "\n" + dataCollector.getCash().getCashID();

					paypointId.setText(paypointName);
				}
			}

			if (dataCollector.getTransaction() != null && dataCollector.getTransaction().getDate() != null)
			{
				transactionTime.setText(Formatters.formatDateTimeMinutes(dataCollector.getTransaction().getDate().getDate()));
			}
			else
			{
				timeLayout.setVisibility(View.GONE);
			}
		}

		// The amount row only appears for a positive amount; with type amount_full it shows the
		// full-amount label instead of the formatted euro sum.
		if (dataCollector != null && dataCollector.getTransaction() != null && dataCollector.getTransaction().getAmount() > 0) {
			String strAmount = Formatters.formatCentsWithUnit(dataCollector.getTransaction().getAmount(), getString(R.string.euro));
			transactionAmount.setText((dataCollector.getTransaction().getAmountType().equals("amount_full")) ? getString(R.string.amount_full) : strAmount);
			transactionAmountLayout.setVisibility(View.VISIBLE);
		} else {
			transactionAmountLayout.setVisibility(View.GONE);
		}

		if (dataCollector != null && dataCollector.getTransaction() != null && dataCollector.getTransaction().getRefuel() != null && !dataCollector.getTransaction().getRefuel().isEmpty()) {
			// Only the first refuel entry is described: its product and its fuel quantity,
			// formatted as a Double.
			transactionDetail.setText(getString(R.string.transaction_detail, dataCollector.getTransaction().getRefuel().get(0).getProductDescription(), Formatters.formatThousandthsComma(Double.valueOf(dataCollector.getTransaction().getRefuel().get(0).getFuelQuantity()))));
			transactionDetailLayout.setVisibility(View.VISIBLE);
		} else {
			transactionDetailLayout.setVisibility(View.GONE);
		}

		showMessageDialogWithView(R.drawable.alert_info, null, v, getString(R.string.close), null, null);
	}

	/**
	 * Fills the header panel; when a source type is set, the collector's transaction is read
	 * without a null check, so it must be present.
	 */
	private void bindRefuelInfo()
	{
		if (dataCollector != null && dataCollector.getSourceType() != null)
		{
			if (dataCollector.getTransaction().getRefuel() != null && !dataCollector.getTransaction().getRefuel().isEmpty())
			{
				binding.listBinding.subtitleText.setVisibility(View.VISIBLE);
				binding.listBinding.subtitleText.setText(getString(R.string.transaction_detail, dataCollector.getTransaction().getRefuel().get(0).getProductDescription(), Formatters.formatThousandthsComma(Double.valueOf(dataCollector.getTransaction().getRefuel().get(0).getFuelQuantity()))));
			}
			else
			{
				binding.listBinding.subtitleText.setVisibility(View.GONE);
			}

			// A zero amount leaves the title with its layout contents.
			if (dataCollector.getTransaction().getAmount() > 0) {
				setAmountView(dataCollector.getTransaction().getAmount(), dataCollector.getTransaction().getAmountType());
			}

			// For FUEL with a pump, the caption shows the pump number in place of the left icon.
			if (dataCollector.getSourceType().equals("FUEL")) {
				if (dataCollector.getPump() != null)
				{
					binding.listBinding.captionText.setVisibility(View.VISIBLE);
					binding.listBinding.leftIcon.setVisibility(View.GONE);
					binding.listBinding.captionText.setText(String.valueOf(dataCollector.getPump().getNumber()));
				}
			}
		}
	}

	/**
	 * Shows the full-amount label or the amount formatted with the euro unit, and dims the title
	 * to 40% when the value is zero or less.
	 */
	public void setAmountView(int valueAmount, String amountType) {
		if(amountType.equals("amount_full")) {
			binding.listBinding.titleText.setText(getString(R.string.amount_full));
		}
		else {
			binding.listBinding.titleText.setText(Formatters.formatCentsWithUnit(Integer.valueOf(valueAmount), getString(R.string.euro)));
		}

		if (valueAmount > 0) {
			binding.listBinding.titleText.setAlpha(1f);
		} else {
			binding.listBinding.titleText.setAlpha(0.4f);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.layout_transaction_detail_show_detail) {
			showTransactionDetailDialog();
		} else if (v.getId() == R.id.activity_transaction_choose_product_voucher_cancel_button) {
			finish();
		} else if (v.getId() == R.id.activity_transaction_choose_product_voucher_confirm_button) {
			onPageTracked("RFNPG_005_A_CONFIRM_VOUCHER");
			Intent intent = new Intent();
			// The result reuses the same extra keys the screen was started with, so the caller
			// reads it back the same way.
			intent.putExtra("com.garsalio.mpay.transaction_data_collector", dataCollector);
			intent.putExtra("com.garsalio.mpay.TRANSACTION_PRODUCT_DISPENSABLE", (Serializable)selectedDispensable);
			setResult(Activity.RESULT_OK, intent);
			finish();
		}
	}

	@Override protected String getScreenTitle() {
		return null;
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = (RecyclerPanelBinding) inflateWithBase(R.layout.activity_transaction_choose_product_voucher);

		// Both extras are optional; without them dataCollector or dispensables stays null.
		if (getIntent().hasExtra("com.garsalio.mpay.transaction_data_collector")) {
			dataCollector = (TransactionDataCollector) getIntent().getSerializableExtra("com.garsalio.mpay.transaction_data_collector");
		}

		if (getIntent().hasExtra("com.garsalio.mpay.TRANSACTION_PRODUCT_DISPENSABLE")) {
			dispensables = getIntent().getParcelableArrayListExtra("com.garsalio.mpay.TRANSACTION_PRODUCT_DISPENSABLE");
		}

		setToolbarIcon(R.drawable.ic_ab_up);
		setTitleRes(R.string.refuel);

		// Must run after the extras are read, because setupViews reads both fields.
		init();
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
}
