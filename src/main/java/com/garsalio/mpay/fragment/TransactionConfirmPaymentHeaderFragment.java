/*
 * Fills a confirm-payment header whose layout holds five sibling containers: label, footer, row,
 * root and summary. Each show...Header method makes one of them visible, hides the other four and
 * fills it from the TransactionDataCollector held in transactionData. The host must create the
 * view through onCreateView and pass data through setTransactionData before calling a show method,
 * because the show methods write into views reached through the binding. Product counts and tax
 * totals come from the counting helpers, and amounts are formatted by Formatters. The click
 * listeners set up here toggle accordion sections, open a detail dialog or ask the host activity
 * to open price screens.
 */
package com.garsalio.mpay.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.model.ElectricPriceDetail;
import com.garsalio.mpay.library.network.message.model.ElectricStation;
import com.garsalio.mpay.library.network.message.model.EmporiumProduct;
import com.garsalio.mpay.library.network.message.model.EvseDetails;
import com.garsalio.mpay.library.network.message.model.PagopaPaymentInfoTemp;
import com.garsalio.mpay.library.network.message.model.PlugDetails;
import com.garsalio.mpay.library.network.message.model.alt.AltProduct;
import com.garsalio.mpay.library.network.message.model.alt.AltTransaction;
import com.garsalio.mpay.utility.AppUtils;
import com.garsalio.mpay.utility.ExternalAppLauncher;

import format.Formatters;

import app.databinding.DetailsListBinding;

import java.util.List;

import app.adapters.ProductAdapter;

import app.timeslot.PaymentDetailAdapter;

import app.session2.AppSession;

/**
 * Relies on getHostActivity from BaseFragment, whose activity shows the custom dialog and opens
 * the price chart and tariff screens for this fragment.
 */
public class TransactionConfirmPaymentHeaderFragment extends BaseFragment
{

	/**
	 * Set in onCreateView and null until then, so no show method may run before the view is
	 * created.
	 */
	private DetailsListBinding binding;

	/**
	 * Supplied only through setTransactionData, and every header and helper reads from it; while
	 * it is null, most show methods return without filling anything.
	 */
	private TransactionDataCollector transactionData;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// attachToRoot is false because the fragment framework adds the returned root view to the
		// container itself.
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_transaction_confirm_payment_header, container, false);
		return this.binding.getRoot();
	}

	/**
	 * Only stores the reference and redraws nothing, so a show method must be called afterwards
	 * for the new data to appear.
	 */
	public void setTransactionData(TransactionDataCollector transactionData)
	{
		this.transactionData = transactionData;
	}

	/**
	 * Accordion handler for the footer. For the isPagoPaTransaction kind it toggles the detail
	 * container, and for any other kind the bottom detail container; in both cases the shared
	 * arrow image turns to 180 degrees when opening and back to 0 when closing.
	 */
	private void toggleExpandableSection(View v)
	{
		if (transactionData.isPagoPaTransaction())
		{
			// Visibility is the only state kept, so a tap on a GONE section opens it; a section
			// that is INVISIBLE counts as open, and the tap sets it to GONE.
			if (binding.footerSection.layoutPaymentStampHeaderDetailContainer.getVisibility() == View.GONE)
			{
				binding.footerSection.layoutPaymentStampHeaderDetailContainer.setVisibility(View.VISIBLE);
				binding.footerSection.layoutPaymentStampHeaderDetailAccordionImage.setRotation(180);
			}
			else
			{
				binding.footerSection.layoutPaymentStampHeaderDetailContainer.setVisibility(View.GONE);
				binding.footerSection.layoutPaymentStampHeaderDetailAccordionImage.setRotation(0);
			}
		}
		else
		{
			if (binding.footerSection.layoutPaymentStampHeaderBottomDetailContainer.getVisibility() == View.GONE)
			{
				binding.footerSection.layoutPaymentStampHeaderBottomDetailContainer.setVisibility(View.VISIBLE);
				binding.footerSection.layoutPaymentStampHeaderDetailAccordionImage.setRotation(180);
			}
			else
			{
				binding.footerSection.layoutPaymentStampHeaderBottomDetailContainer.setVisibility(View.GONE);
				binding.footerSection.layoutPaymentStampHeaderDetailAccordionImage.setRotation(0);
			}
		}
	}
	
	/**
	 * Listener that showFuelHeader sets on the summary trailing icon; the view argument is
	 * ignored.
	 */
	private void onDetailInfoClick(View v)
	{
		showTransactionDetailDialog();
	}
	
	/**
	 * Inflates the dialog view without a parent, so its root layout parameters are not applied. It
	 * fills the rows from transactionData and passes the view to the host activity's
	 * showCustomDialog together with the info icon and the close string.
	 */
	private void showTransactionDetailDialog()
	{
		View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.layout_transaction_detail_dialog, null);
		ImageView paypointIconImageView = dialogView.findViewById(R.id.layout_transaction_detail_paypoint_icon);
		TextView paypointIdTextView = dialogView.findViewById(R.id.layout_transaction_detail_paypoint_id);
		TextView stationAddressTextView = dialogView.findViewById(R.id.layout_transaction_detail_station_address);
		TextView timeTextView = dialogView.findViewById(R.id.layout_transaction_detail_time);
		View timeLayout = dialogView.findViewById(R.id.layout_transaction_detail_time_layout);
		TextView amountTextView = dialogView.findViewById(R.id.layout_transaction_detail_amount);
		View amountLayout = dialogView.findViewById(R.id.layout_transaction_detail_amount_layout);
		TextView productTextView = dialogView.findViewById(R.id.layout_transaction_detail_product);
		View productLayout = dialogView.findViewById(R.id.layout_transaction_detail_product_layout);
		
		
		// The location, pay-point and time rows are filled only when a source type is known;
		// without one they keep what the dialog layout defines.
		if (transactionData != null && transactionData.getSourceType() != null)
		{
			if (transactionData.getStation() != null)
			{
				// Joins the formatted station number and the complete address with a newline, so
				// the text view shows two lines.
				stationAddressTextView.setText(getString(R.string.station_no, transactionData.getStation().getStationID()) + "\n" + transactionData.getStation().getLocationData().getCompleteAddress());
			}
			
			// Only the FUEL and SHOP source types pick an icon; any other value leaves the icon
			// and the pay-point id as the layout defines them.
			if(transactionData.getSourceType().equals("FUEL"))
			{
				paypointIconImageView.setImageResource(R.drawable.ic_pump_black_small);
				if (transactionData.getPump() != null)
				{
					paypointIdTextView.setText(getString(R.string.pump_number, String.valueOf(transactionData.getPump().getNumber())));
				}
			}
			else if(transactionData.getSourceType().equals("SHOP"))
			{
				paypointIconImageView.setImageResource(R.drawable.ic_cash_black);
				if (transactionData.getCash() != null)
				{
					// The cash desk reuses the pump_number string for its number and appends the
					// cash id on a second line.
					paypointIdTextView.setText(getString(R.string.pump_number, String.valueOf(transactionData.getCash().getNumber())) + "\n" + transactionData.getCash().getCashID());
				}
			}
			
			// The time row is hidden when there is no transaction or no date; when the source type
			// is null, the row is neither filled nor hidden.
			if (transactionData.getTransaction() != null && transactionData.getTransaction().getDate() != null)
			{
				timeTextView.setText(Formatters.formatDate(transactionData.getTransaction().getDate().getDate()));
			}
			else {
				timeLayout.setVisibility(View.GONE);
			}
		}
		
		// The amount row shows only for a positive amount; a zero or negative amount hides it.
		if (transactionData != null && transactionData.getTransaction() != null && transactionData.getTransaction().getAmount() > 0)
		{
			String currency = Formatters.formatCentsWithUnit(transactionData.getTransaction().getAmount(), getString(R.string.euro));
			// When the amount type is the literal amount_full, the row shows the amount_full
			// string instead of the figure; any other type shows the cents formatted with the euro
			// unit.
			amountTextView.setText(transactionData.getTransaction().getAmountType().equals("amount_full") ? getString(R.string.amount_full) : currency);
			amountLayout.setVisibility(View.VISIBLE);
		}
		else {
			amountLayout.setVisibility(View.GONE);
		}
		
		if (transactionData != null && transactionData.getTransaction() != null && transactionData.getTransaction().getRefuel() != null && !transactionData.getTransaction().getRefuel().isEmpty())
		{
			// Only the first refuel entry is shown: its product description and its fuel quantity,
			// formatted with a decimal comma, fill the transaction_detail pattern.
			productTextView.setText(getString(R.string.transaction_detail, transactionData.getTransaction().getRefuel().get(0).getProductDescription(), Formatters.formatDecimalComma(transactionData.getTransaction().getRefuel().get(0).getFuelQuantity())));
			productLayout.setVisibility(View.VISIBLE);
		}
		else {
			productLayout.setVisibility(View.GONE);
		}
		
		getHostActivity()
				.showCustomDialog(
						R.drawable.alert_info,
						null,
						dialogView,
						getString(R.string.close),
						null,
						null);
	}
	

	/**
	 * Sums the quantity of every cart product instead of counting entries, so two lines with
	 * quantities 2 and 3 give 5; a null or empty cart gives 0. showAltTransactionHeader uses the
	 * result to choose between the singular and the plural product label.
	 */
	protected int countAltProducts()
	{
		int qnt = 0;
		List<AltProduct> products = transactionData.getAltTransaction().getCartProducts();
		if (products != null && !products.isEmpty())
		{
			for (AltProduct prod : products)
			{
				qnt += prod.getQuantity();
			}
		}
		return qnt;
	}

	/**
	 * Same summation over the emporium products, so quantities 1, 1 and 4 give 6;
	 * showEmporiumHeader uses the result to pick its product label.
	 */
	protected int countEmporiumProducts()
	{
		int qnt = 0;
		List<EmporiumProduct> products = transactionData.getEmporiumTransaction().getProducts();
		if (products != null && !products.isEmpty())
		{
			for (EmporiumProduct prod : products)
			{
				qnt += prod.getQuantity();
			}
		}
		return qnt;
	}

	/**
	 * For each product with a decimal tax rate whose tax rate label differs from the localized
	 * exempt string, adds price × rate ÷ 100 × quantity. For example, price 10.0, rate "22" and
	 * quantity 2 give 10 × 22 / 100 × 2 = 4.4. Products with a null or empty rate add nothing, and
	 * a null or empty list gives 0.
	 */
	protected double computeEmporiumTaxTotal()
	{
		double amount = 0d;
		List<EmporiumProduct> products = transactionData.getEmporiumTransaction().getProducts();

		if (products != null && !products.isEmpty())
		{
			for (EmporiumProduct p : products)
			{
				String tax = p.getTaxRateDecimal();
				// The exempt check compares getTaxRate, not the decimal string, case-insensitively
				// against a translated resource. A decimal rate that is not a number makes
				// Double.parseDouble throw NumberFormatException, which is not caught here.
				if (tax != null && !tax.isEmpty() && !p.getTaxRate().equalsIgnoreCase(getString(R.string.exempt)))
				{
					double taxReal	= Double.parseDouble(tax);
					amount += (p.getPrice() * taxReal / 100) * p.getQuantity();
				}
			}
		}
		return amount;
	}
	
	/**
	 * Set the formatted amount expressed in the currency (EURO) text
	 * on the respective TextView
	 *
	 * @param amount - the amount passed by the caller
	 */
	public void setAmountText(int amount, String amountType)
	{
		// The amount_full type replaces the figure with a fixed label; any other type shows the
		// cents formatted in euro. amountType must not be null, because equals is called on it.
		if(amountType.equals("amount_full")){
			binding.summarySection.titleText.setText(getString(R.string.amount_full));
		}
		else {
			binding.summarySection.titleText.setText(Formatters.formatCentsWithUnit(amount, getString(R.string.euro)));
		}
		// A zero or negative amount is still shown but dimmed, so 0 cents appears at alpha 0.4 and
		// any positive amount at full opacity.
		if (amount > 0)
		{
			binding.summarySection.titleText.setAlpha(1);
		}
		else
		{
			binding.summarySection.titleText.setAlpha(0.4f);
		}
	}

	/**
	 * Serves the two kinds tested by isStampTransaction and isPagoPaTransaction, both shown only
	 * in the footer container. The duty, commission and total amounts are written for either kind,
	 * and the detail rows are written only for stamps.
	 */
	public void showPagoPaHeader()
	{
		// Any other transaction leaves every container as it was.
		if (transactionData != null && (transactionData.isStampTransaction() || transactionData.isPagoPaTransaction()))
		{
			binding.labelContainer.setVisibility(View.GONE);
			binding.rowContainer.setVisibility(View.GONE);
			binding.footerContainer.setVisibility(View.VISIBLE);
			binding.rootContainer.setVisibility(View.GONE);
			binding.summaryContainer.setVisibility(View.GONE);

			// For the isPagoPaTransaction kind, the reason title is set and the detail container
			// starts collapsed, which matches the branch toggleExpandableSection uses for that
			// kind.
			if (transactionData.isPagoPaTransaction())
			{
				binding.footerSection.layoutPaymentStampHeaderReasonTitle.setText(getString(R.string.pago_pa_reason, transactionData.getPagopaPaymentInfo().getReason()));
				binding.footerSection.layoutPaymentStampHeaderDetailContainer.setVisibility(View.GONE);
			}

			// Pagopa
			final PagopaPaymentInfoTemp pagoPaInfo = transactionData.getPagopaPaymentInfo();

			// Without payment info nothing below is filled, and the accordion row gets no
			// listener, so it cannot be expanded.
			if (pagoPaInfo != null)
			{
				// Only stamp transactions fill the numbered detail rows: the first holds the code,
				// the second the notify number, the third the plate, the fourth the year and the
				// fifth the reason.
				if (transactionData.isStampTransaction())
				{
					// Per reason
					binding.footerSection.layoutPaymentStampHeaderDetailFifthInfoSubtitle.setText(pagoPaInfo.getReason());

					// Per notifyNumber
					binding.footerSection.layoutPaymentStampHeaderDetailSecondInfoSubtitle.setText(pagoPaInfo.getNotifyNumber());

					// Per year
					if (pagoPaInfo.getYear() != null && !pagoPaInfo.getYear().isEmpty())
					{
						// The fourth row is the only optional one and appears only for a non-empty
						// year; the other rows are written whatever their value.
						binding.footerSection.layoutPaymentStampHeaderDetailFourthInfoContainer.setVisibility(View.VISIBLE);
						binding.footerSection.layoutPaymentStampHeaderDetailFourthInfoSubtitle.setText(pagoPaInfo.getYear());
					}
					else
					{
						binding.footerSection.layoutPaymentStampHeaderDetailFourthInfoContainer.setVisibility(View.GONE);
					}

					// Per code
					binding.footerSection.layoutPaymentStampHeaderDetailFirstInfoSubtitle.setText(pagoPaInfo.getCode());

					// Per vehiclePlateNumber
					binding.footerSection.layoutPaymentStampHeaderDetailThirdInfoSubtitle.setText(pagoPaInfo.getPlate());
				}

				// dutyAmount
				binding.footerSection.layoutPaymentStampHeaderDutyStampAmountText.setText(Formatters.formatCentsWithUnit(pagoPaInfo.getDutyAmount(), getString(R.string.euro)));

				// commissionAmount
				if (pagoPaInfo.getCommissionAmount() > 0)
				{
					// The commission row appears only for a positive amount. The duty and total
					// amounts are always written, in cents with the euro unit.
					binding.footerSection.layoutPaymentStampHeaderCommissionAmountContainer.setVisibility(View.VISIBLE);
					binding.footerSection.layoutPaymentStampHeaderCommissionAmountText.setText(Formatters.formatCentsWithUnit(pagoPaInfo.getCommissionAmount(), getString(R.string.euro)));
				}
				else
				{
					binding.footerSection.layoutPaymentStampHeaderCommissionAmountContainer.setVisibility(View.GONE);
				}

				// totalAmount
				binding.footerSection.layoutPaymentStampHeaderTotalAmountText.setText(Formatters.formatCentsWithUnit(pagoPaInfo.getTotalAmount(), getString(R.string.euro)));

				// Expandable Section
				binding.footerSection.layoutPaymentStampHeaderDetailAccordionRow.setOnClickListener(v -> toggleExpandableSection(v));
			}
		}
	}

	/**
	 * Shows the summary container for transactions that have a source type. The subtitle comes
	 * from the first refuel, the title from setAmountText and the caption from the pump or cash
	 * number, and a trailing icon opens showTransactionDetailDialog. The containers are switched
	 * before the null check, so even without data the summary container is shown unfilled.
	 */
	public void showFuelHeader()
	{
		binding.summaryContainer.setVisibility(View.VISIBLE);
		binding.labelContainer.setVisibility(View.GONE);
		binding.footerContainer.setVisibility(View.GONE);
		binding.rowContainer.setVisibility(View.GONE);
		binding.rootContainer.setVisibility(View.GONE);
		
		// Unlike the other headers, this one makes no transaction-kind test; any non-null source
		// type fills the summary.
		if(transactionData != null && transactionData.getSourceType() != null){
			if (transactionData.getTransaction().getRefuel() != null && !transactionData.getTransaction().getRefuel().isEmpty())
			{
				binding.summarySection.subtitleText.setVisibility(View.VISIBLE);
				binding.summarySection.subtitleText.setText(getString(R.string.transaction_detail, transactionData.getTransaction().getRefuel().get(0).getProductDescription(), Formatters.formatDecimalComma(transactionData.getTransaction().getRefuel().get(0).getFuelQuantity())));
			}
			else {
				binding.summarySection.subtitleText.setVisibility(View.GONE);
			}
			
			// A zero amount skips setAmountText, so the title keeps its previous text instead of
			// the dimmed zero that setAmountText would show.
			if (transactionData.getTransaction().getAmount() > 0)
			{
				setAmountText(transactionData.getTransaction().getAmount(), transactionData.getTransaction().getAmountType());
			}
			
			// The caption is made visible for every source type but is filled only for FUEL with a
			// pump or SHOP with a cash; the left and right icons are hidden.
			binding.summarySection.captionText.setVisibility(View.VISIBLE);
			binding.summarySection.leftIcon.setVisibility(View.GONE);
			binding.summarySection.rightIcon.setVisibility(View.GONE);
			
			if(transactionData.getSourceType().equals("FUEL")){
				if (transactionData.getPump() != null)
				{
					binding.summarySection.captionText.setText(String.valueOf(transactionData.getPump().getNumber()));
				}
			}
			else if(transactionData.getSourceType().equals("SHOP")){
				if (transactionData.getCash() != null)
				{
					binding.summarySection.captionText.setText(String.valueOf(transactionData.getCash().getNumber()));
				}
			}
			
			// Tapping the trailing icon opens the detail dialog, which is built from the same
			// transactionData at the time of the tap.
			binding.summarySection.trailingIcon.setOnClickListener(v -> onDetailInfoClick(v));
		}
		
	}

	/**
	 * Shows the row container for emporium purchases. It holds a product label from the summed
	 * quantity, the final amount and the tax total formatted with formatItalianAmount, and a
	 * vertical product list that the arrow icon expands and collapses.
	 */
	public void showEmporiumHeader()
	{
		if (transactionData != null && transactionData.isEmporium())
		{
			binding.labelContainer.setVisibility(View.GONE);
			binding.footerContainer.setVisibility(View.GONE);
			binding.rowContainer.setVisibility(View.VISIBLE);
			binding.rootContainer.setVisibility(View.GONE);
			binding.summaryContainer.setVisibility(View.GONE);

			// Products Qty
			if (countEmporiumProducts() > 1)
			{
				// A total of 0 or 1 falls to the singular one_product label, while quantities
				// summing to 3 pass 3 to n_products. The sum is computed twice, once for the test
				// and once for the text.
				binding.rowSection.actionText.setText(getString(R.string.n_products, countEmporiumProducts()));
			}
			else
			{
				binding.rowSection.actionText.setText(getString(R.string.one_product));
			}

			// Final Amount
			binding.rowSection.amountText.setText(Formatters.formatItalianAmount(transactionData.getEmporiumTransaction().getFinalAmount(), getString(R.string.euro)));

			// Total Tax
			binding.rowSection.labelOne.setText(getString(R.string.of_which_iva_and_amount, Formatters.formatItalianAmount(computeEmporiumTaxTotal(), getString(R.string.euro))));

			// The adapter gets the same product list the totals were computed from, and each call
			// replaces the previous adapter and layout manager.
			ProductAdapter adapter = new ProductAdapter(transactionData.getEmporiumTransaction().getProducts(), getHostActivity());
			LinearLayoutManager layoutManager = new LinearLayoutManager(getHostActivity(), RecyclerView.VERTICAL, false);
			binding.rowSection.itemsList.setLayoutManager(layoutManager);
			binding.rowSection.itemsList.setAdapter(adapter);

			// The arrow state follows the visibility of the details layout: opening turns the icon
			// to 270 degrees and closing turns it back to 90.
			binding.rowSection.iconImage.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					if (binding.rowSection.detailsLayout.getVisibility() == View.GONE)
					{
						binding.rowSection.detailsLayout.setVisibility(View.VISIBLE);
						binding.rowSection.iconImage.setRotation(270);
					}
					else
					{
						binding.rowSection.detailsLayout.setVisibility(View.GONE);
						binding.rowSection.iconImage.setRotation(90);
					}
				}
			});

			binding.rowSection.headerLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Shows the label container for a charge or a charge reservation. It holds a title chosen by
	 * station type and mode, the EVSE id and floor, an underlined address that opens a map, the
	 * selected plug's type, mode and price, and for reservations the maximum duration and the
	 * price.
	 */
	public void showEniChargeHeader()
	{
		if (transactionData != null && (transactionData.isEniCharge() || transactionData.isEniChargeReservation()))
		{
			binding.labelContainer.setVisibility(View.VISIBLE);
			binding.footerContainer.setVisibility(View.GONE);
			binding.rowContainer.setVisibility(View.GONE);
			binding.rootContainer.setVisibility(View.GONE);
			binding.summaryContainer.setVisibility(View.GONE);

			final ElectricStation station = transactionData.getElectricStation();
			final EvseDetails evse = transactionData.getSelectedEvse();
			final PlugDetails plug = transactionData.getSelectedPlug();

			// Title
			if (station != null && station.isServiceStation())
			{
				// For a charge, service stations and a selected EVSE share the same title. For a
				// reservation, service stations get a generic text and other stations name the
				// EVSE owner. With neither a service station nor an EVSE, the title keeps its
				// previous text.
				if (transactionData.isEniCharge())
				{
					binding.valueLabel.setText(getString(R.string.you_choosed_recharge_station));
				}
				else
				{
					binding.valueLabel.setText(getString(R.string.you_reserving_enicharge_evse_in));
				}
			}
			else if (evse != null)
			{
				if (transactionData.isEniCharge())
				{
					binding.valueLabel.setText(getString(R.string.you_choosed_recharge_station));
				}
				else
				{
					binding.valueLabel.setText(getString(R.string.you_reserving_enicharge_evse_owner_in, evse.getOwner()));
				}
			}

			// evseId
			binding.detailNote.setText(evse != null ? evse.getEvseId() : "");

			// floorInfo
			if (evse != null && evse.getFloorLevel() != null && !evse.getFloorLevel().isEmpty())
			{
				// The floor row appears only for a non-empty floor level.
				binding.nameLabel.setVisibility(View.VISIBLE);
				binding.nameLabel.setText(getString(R.string.floor_info_label, evse.getFloorLevel()));
			}
			else
			{
				binding.nameLabel.setVisibility(View.GONE);
			}

			// Address
			binding.captionLabel.setText(station != null && station.getLocationData() != null ? station.getLocationData().getAddress() : "");
			// The underline is ORed into the existing paint flags, so the label's other flags are
			// kept; it is applied even when the address is empty.
			binding.captionLabel.setPaintFlags(binding.captionLabel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

			if (station != null && station.getLocationData() != null)
			{
				// Only a station with location data gets a tap handler, which passes the complete
				// address and the coordinates to ExternalAppLauncher. The station is captured as a
				// final local, so replacing the station in transactionData later does not change
				// which one opens.
				binding.captionLabel.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						ExternalAppLauncher.openMapLocation(
								getActivity(),
								station.getLocationData().getCompleteAddress(),
								station.getLocationData().getLatitude(),
								station.getLocationData().getLongitude());
					}
				});
			}

			// Plug details
			if (plug != null)
			{
				// The icon comes from AppUtils.getPlugIcon. The price below is formatted as cents
				// with an empty unit, and its dot is replaced by a comma. Without a plug, these
				// views keep what they showed before.
				int drawableId = AppUtils.getPlugIcon(plug);
				// icon
				binding.detailIcon.setImageResource(drawableId);
				// plugType
				binding.detailLabel.setText(plug.getPlugType());
				// chargingMode
				binding.codeLabel.setText(plug.getChargingMode());
				// price
				binding.detailValue.setText(Formatters.formatCentsWithUnit(plug.getElectricPrice(), "").replace(".", ","));
			}

			// Reservation details
			if (transactionData.isEniChargeReservation() && station != null)
			{
				// The action container is visible only for reservations with a station; the else
				// branch at the end hides it for everything else.
				binding.actionContainer.setVisibility(View.VISIBLE);

				// Looks up the price detail for the multicard payment method once and uses it for
				// both the duration and the price.
				ElectricPriceDetail priceDetail = station.getPriceDetailByPaymentMethod("multicard");

				// reservationDuration

				// if it's eni multicard reservation we take reservation duration from eni price detail
				if (transactionData.getPaymentMethod() != null && transactionData.getPaymentMethod().getType().equalsIgnoreCase("multicard") && priceDetail != null)
				{
					// For example, a reservation duration of 15 passes "15" into
					// until_max_minutes.
					binding.actionLabel.setText(getString(R.string.until_max_minutes, String.valueOf(priceDetail.getReservationDuration())));
				}
				else
				{
					// we take default reservation duration set on first eniCharge price detail
					if (station.getPriceDetailList() != null && !station.getPriceDetailList().isEmpty())
					{
						// The fallback uses the first entry of the price detail list. If that list
						// is null or empty, the label keeps its old text but is still made visible
						// below.
						binding.actionLabel.setText(getString(R.string.until_max_minutes, String.valueOf(station.getPriceDetailList().get(0).getReservationDuration())));
					}
				}

				binding.actionLabel.setVisibility(View.VISIBLE);

				// reservationPrice
				if (((transactionData.getPaymentMethod() != null && transactionData.getPaymentMethod().getType().equalsIgnoreCase("multicard")) || station.isPrivateEni()) && priceDetail != null)
				{
					// Takes the price from the multicard detail when the payment is multicard or
					// the station is private, provided that detail exists. A positive price is
					// formatted with formatItalianAmount with its dots turned into commas, and
					// zero or less shows the gratis string.
					binding.extraLabel.setVisibility(View.VISIBLE);
					if (priceDetail.getReservationPrice() > 0)
					{
						binding.extraLabel.setText(Formatters.formatItalianAmount(priceDetail.getReservationPrice(), "").replace(".", ","));
					}
					else
					{
						binding.extraLabel.setText(R.string.gratis);
					}
				}
				else
				{
					// Otherwise the first price detail supplies the price, and the label is hidden
					// only when there is no price detail at all.
					if (station.getPriceDetailList() != null && !station.getPriceDetailList().isEmpty())
					{
						binding.extraLabel.setVisibility(View.VISIBLE);
						if (station.getPriceDetailList().get(0).getReservationPrice() > 0)
						{
							binding.extraLabel.setText(Formatters.formatItalianAmount(station.getPriceDetailList().get(0).getReservationPrice(), "").replace(".", ","));
						}
						else
						{
							binding.extraLabel.setText(R.string.gratis);
						}
					}
					else
					{
						binding.extraLabel.setVisibility(View.GONE);
					}
				}
			}
			else
			{
				// Reservation off
				binding.actionContainer.setVisibility(View.GONE);
			}
			
			// Tapping the detail area opens the price chart when the selected EVSE has chart data
			// and the application settings define a recharge price chart URL. Otherwise, given a
			// station, it opens the tariff detail with the station serialized in a bundle.
			binding.detailContainer.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					//if evse has priceChartBase64 and chartUrl is set on settings open priceChart,
					// otherwise open complete detail price table
					
					EvseDetails selectedEvse = null;
					// Reads the selected EVSE again at click time from transactionData, not from
					// the evse captured when the header was built.
					if (transactionData != null && transactionData.getSelectedEvse() != null)
					{
						selectedEvse = transactionData.getSelectedEvse();
					}
					
					if (selectedEvse != null && selectedEvse.getPriceChartBase64() != null && !selectedEvse.getPriceChartBase64().isEmpty() &&
							AppSession.getInstance().getApplicationSettings() != null && AppSession.getInstance().getApplicationSettings().getDynamicPage() != null && AppSession.getInstance().getApplicationSettings().getDynamicPage().getRechargePriceChartUrl() != null)
					{
						getHostActivity().openRechargePriceChart(selectedEvse.getPriceChartBase64());
					}
					else if (station != null)
					{
						Bundle chargingStationBundle = new Bundle();
						chargingStationBundle.putSerializable("ENI_CHARGE_STATION", station);
						getHostActivity().openChargeTariffDetail(chargingStationBundle);
					}
				}
			});


		}
	}

	/**
	 * Shows the root container with the header section for an Alt transaction. It holds a product
	 * label from the summed cart quantities, the cart amount and VAT amount, a vertical list of
	 * cart products, an information text with the time limit from application settings, and an
	 * arrow that expands the product details.
	 */
	public void showAltTransactionHeader(){
		if(transactionData != null && transactionData.isAlt()){
			binding.labelContainer.setVisibility(View.GONE);
			binding.footerContainer.setVisibility(View.GONE);
			binding.rowContainer.setVisibility(View.GONE);
			binding.summaryContainer.setVisibility(View.GONE);
			binding.rootContainer.setVisibility(View.VISIBLE);
			
			binding.headerSection.setDetailsVisible(true);
			binding.headerSection.rootContainer.setVisibility(View.VISIBLE);
			
			// As in the emporium header, a summed quantity of 0 or 1 shows one_product, and
			// anything higher shows n_products with that sum.
			if (countAltProducts() > 1)
			{
				binding.headerSection.layoutAltHeaderOrderHeaderProductsNumberText.setText(getString(R.string.n_products, countAltProducts()));
			}
			else
			{
				binding.headerSection.layoutAltHeaderOrderHeaderProductsNumberText.setText(getString(R.string.one_product));
			}
			
			AltTransaction altTransaction = transactionData.getAltTransaction();
			// The cart amount and VAT come directly from the transaction instead of being computed
			// from the products as in the emporium header.
			binding.headerSection.layoutAltHeaderOrderHeaderTotalAmountText.setText(Formatters.formatItalianAmount(altTransaction.getCartAmount(), getString(R.string.euro)));
			binding.headerSection.layoutAltHeaderOrderHeaderDetailSubtitle.setText(getString(R.string.of_which_iva_and_amount, Formatters.formatItalianAmount(altTransaction.getCartVatAmount(), getString(R.string.euro))));
			PaymentDetailAdapter adapter = new PaymentDetailAdapter(altTransaction.getCartProducts(), getHostActivity());
			LinearLayoutManager layoutManager = new LinearLayoutManager(getHostActivity(), RecyclerView.VERTICAL, false);
			binding.headerSection.layoutAltHeaderOrderHeaderProductsDetailRecycler.setLayoutManager(layoutManager);
			binding.headerSection.layoutAltHeaderOrderHeaderProductsDetailRecycler.setAdapter(adapter);
			// Reads the time limit from the application settings of the AppSession singleton and
			// inserts it into the information text.
			binding.headerSection.layoutAltHeaderOrderHeaderInformationText.setText(getString(R.string.payment_on_order_confirmed_alt_text, AppSession.getInstance().getApplicationSettings().getAltUpdOrdTimeLimit()));
			
			binding.headerSection.layoutAltHeaderOrderHeaderProductsNumberArrowCta.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					// Same expand and collapse rule as the emporium list: opening turns the arrow
					// to 270 degrees and closing turns it back to 90.
					if (binding.headerSection.layoutAltHeaderOrderHeaderProductsDetailContainer.getVisibility() == View.GONE)
					{
						binding.headerSection.layoutAltHeaderOrderHeaderProductsDetailContainer.setVisibility(View.VISIBLE);
						binding.headerSection.layoutAltHeaderOrderHeaderProductsNumberArrowCta.setRotation(270);
					}
					else
					{
						binding.headerSection.layoutAltHeaderOrderHeaderProductsDetailContainer.setVisibility(View.GONE);
						binding.headerSection.layoutAltHeaderOrderHeaderProductsNumberArrowCta.setRotation(90);
					}
				}
			});
			
			binding.headerSection.rootContainer.setVisibility(View.VISIBLE);
		}
	}
}
