/*
 * Lists the payment methods for a transaction as single-choice rows, each with a brand or type
 * icon, a label and, for the selected method, an optional voucher checkbox or notice. Selection
 * state lives on the PaymentMethod objects. Tapping an unselected row's radio icon marks that
 * method, clears all the others, redraws the whole list and reports the choice, with the checkbox
 * state, to PaymentListener. The checkbox panel appears only for a selected method of type
 * credit_card, solrabex, googlepay or paypal, and only when vouchers exist and the service type
 * allows that type. Toggling it reports through onVoucherToggled, and with autoCheck the first
 * bind that reaches the panel ticks it once.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.PaymentMethod;
import com.garsalio.mpay.library.network.message.model.Voucher;

import app.databinding.PaymentMethodTransactionBinding;
import format.Formatters;

import java.util.List;

public class TransactionPaymentMethodAdapter extends RecyclerView.Adapter<TransactionPaymentMethodAdapter.PaymentMethodViewHolder> {
    /**
     * Shared with the caller and changed in place through setChecked. It must be non-null for
     * binding, since onBindViewHolder reads it by position.
     */
    private final List<PaymentMethod> methods;
    /**
     * Only emptiness matters. A null or empty list means no voucher panel and no multicard notice.
     */
    private final List<Voucher> vouchers;
    private final PaymentListener listener;
    private final Context context;
    /**
     * Compared case-insensitively with FUEL, ENIPARKING and ALT; null matches none of them.
     */
    private final String serviceType;
    /**
     * One-shot flag. Once set, no later bind of this adapter auto-ticks the checkbox again, even
     * if the service type then unticks it.
     */
    private boolean voucherApplied = false;
    /**
     * When true, the first bind that reaches the voucher panel ticks its checkbox.
     */
    private final boolean autoCheck;

    public TransactionPaymentMethodAdapter(List<PaymentMethod> methods, List<Voucher> vouchers, String serviceType, boolean autoCheck, Context context, PaymentListener listener) {
        this.methods = methods;
        this.vouchers = vouchers;
        this.listener = listener;
        this.context = context;
        this.serviceType = serviceType;
        this.autoCheck = autoCheck;
    }

    @NonNull
    @Override
    public PaymentMethodViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_payment_method_transaction, parent, false);
        return new PaymentMethodViewHolder(view);
    }

    /**
     * Sets checked to false on every method but index, and leaves index as the caller set it. With
     * three methods and index 1, methods 0 and 2 are cleared. A null or empty list still triggers
     * the redraw.
     */
    private void uncheckAllExcept(int index) {
        if (methods != null && !methods.isEmpty()) {
            for (int i = 0; i < methods.size(); i++) {
                if (index != i) {
                    methods.get(i).setChecked(false);
                }
            }
        }
        // A full redraw, because the rows losing selection need their radio icon, panel and notice
        // row rebound too.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentMethodViewHolder holder, int position) {
        final PaymentMethod method = methods.get(position);

        // Only the last row hides its divider. Both branches set visibility, so a rebound row
        // never keeps a stale state.
        if (position == methods.size() - 1) {
            holder.binding.divider.setVisibility(View.GONE);
        } else {
            holder.binding.divider.setVisibility(View.VISIBLE);
        }


        if (method != null) {

            // A method's type must be non-null, since it is compared here and switched on below.
            // Two conditions must hold: the method is selected, and its type is one of the four
            // types that can carry a voucher.
            if(method.isChecked() && (method.getType().equals("credit_card") || method.getType().equals("solrabex") || method.getType().equals("googlepay")|| method.getType().equals("paypal"))){
                if(vouchers != null && !vouchers.isEmpty()){

                    holder.binding.detailContainer.setVisibility(View.VISIBLE);

                    // On a holder bound before, this tick goes through the checkbox listener
                    // attached then, so PaymentListener hears onVoucherToggled(true). On a new
                    // holder no listener is attached yet.
                    if(!voucherApplied && autoCheck) {
                        holder.binding.selectCheckBox.setChecked(true);
                        voucherApplied = true;
                    }

                    // Solrabex and PayPal vouchers need service type FUEL. Google Pay accepts
                    // FUEL, ENIPARKING or ALT, compared case-insensitively. credit_card is never
                    // restricted. A null service type disables the three restricted types.
                    boolean isSolrabexAval = serviceType != null && serviceType.equalsIgnoreCase("FUEL");
                    boolean isPayPalAval = serviceType != null && serviceType.equalsIgnoreCase("FUEL");
                    boolean isGooglePayAval = serviceType != null && (serviceType.equalsIgnoreCase("FUEL") || serviceType.equalsIgnoreCase("ENIPARKING") || serviceType.equalsIgnoreCase("ALT"));

                    // A restricted type under a service it doesn't accept hides the panel and
                    // unticks the box, even right after autoCheck ticked it. For example, paypal
                    // with "ENIPARKING" is hidden, while googlepay with "eniparking" keeps its
                    // panel.
                    if(method.getType().equals("solrabex") && !isSolrabexAval) {
                        holder.binding.detailContainer.setVisibility(View.GONE);
                        holder.binding.selectCheckBox.setChecked(false);
                    }else  if(method.getType().equals("paypal") && !isPayPalAval) {
                        holder.binding.detailContainer.setVisibility(View.GONE);
                        holder.binding.selectCheckBox.setChecked(false);
                    }else  if(method.getType().equals("googlepay") && !isGooglePayAval) {
                        holder.binding.detailContainer.setVisibility(View.GONE);
                        holder.binding.selectCheckBox.setChecked(false);
                    }

                }else {
                    // Selected voucher-capable method, but no vouchers to offer.
                    holder.binding.detailContainer.setVisibility(View.GONE);
                }
            }else {
                holder.binding.detailContainer.setVisibility(View.GONE);
            }


            // Brand is checked before type, so a method with one of these five brands gets that
            // logo whatever its type. The type checks below run only when the brand is null or
            // none of them.
            if (method.getBrand() != null && method.getBrand().equalsIgnoreCase("MasterCard")) {
                holder.binding.statusIcon.setVisibility(View.VISIBLE);
                holder.binding.statusIcon.setImageResource(R.drawable.matercard_logo_back);
            } else if (method.getBrand() != null && method.getBrand().equalsIgnoreCase("Visa")) {
                holder.binding.statusIcon.setVisibility(View.VISIBLE);
                holder.binding.statusIcon.setImageResource(R.drawable.visa_logo);
            } else if (method.getBrand() != null && method.getBrand().equalsIgnoreCase("Maestro")) {
                holder.binding.statusIcon.setVisibility(View.VISIBLE);
                holder.binding.statusIcon.setImageResource(R.drawable.maestro_logo_back);
            } else if (method.getBrand() != null && method.getBrand().equalsIgnoreCase("VPay")) {
                holder.binding.statusIcon.setVisibility(View.VISIBLE);
                holder.binding.statusIcon.setImageResource(R.drawable.vpay_logo_back);
            } else if (method.getBrand() != null && method.getBrand().equalsIgnoreCase("Amex")) {
                holder.binding.statusIcon.setVisibility(View.VISIBLE);
                holder.binding.statusIcon.setImageResource(R.drawable.amex_logo);
            }else if (method.getType() != null && method.getType().equalsIgnoreCase("PayPal")){
                holder.binding.statusIcon.setVisibility(View.VISIBLE);
                holder.binding.statusIcon.setImageResource(R.drawable.ic_paypal_monogram_full_color);
            } else if (method.getType().equals("credit_voucher")) {
                holder.binding.statusIcon.setVisibility(View.VISIBLE);
                holder.binding.statusIcon.setImageResource(R.drawable.ic_voucher_black);
            }else if (method.getType().equals("multicard")) {
                holder.binding.statusIcon.setVisibility(View.VISIBLE);

                // EASY, MULTICARD and any other or null brand share the small multicard icon; only
                // TRUCKPASS and ENIPEOPLE get their own.
                if(method.getBrand() != null && method.getBrand().equalsIgnoreCase("EASY")) {
                    holder.binding.statusIcon.setImageResource(R.drawable.ic_multicard_small);
                }else  if(method.getBrand() != null && method.getBrand().equalsIgnoreCase("MULTICARD")) {
                    holder.binding.statusIcon.setImageResource(R.drawable.ic_multicard_small);
                }else  if(method.getBrand() != null && method.getBrand().equalsIgnoreCase("TRUCKPASS")) {
                    holder.binding.statusIcon.setImageResource(R.drawable.ic_multicard_truck_small);
                }else  if(method.getBrand() != null && method.getBrand().equalsIgnoreCase("ENIPEOPLE")) {
                    holder.binding.statusIcon.setImageResource(R.drawable.multicard_people);
                }else {
                    holder.binding.statusIcon.setImageResource(R.drawable.ic_multicard_small);
                }

            }else if (method.getType().equals("solrabex")) {
                holder.binding.statusIcon.setVisibility(View.VISIBLE);
                holder.binding.statusIcon.setImageResource(R.drawable.ic_solrabex_selection);
            }else if(method.getType().equals("googlepay")){
                holder.binding.statusIcon.setVisibility(View.VISIBLE);
                holder.binding.statusIcon.setImageResource(R.drawable.ic_google_pay_selection);
            }
            else {
                // INVISIBLE keeps the icon's space in the layout, unlike GONE.
                holder.binding.statusIcon.setVisibility(View.INVISIBLE);
            }

            String brandLabel = "";
            // A type that matches no case leaves typeText and amountText as the previous bind of
            // this row set them.
            switch (method.getType()) {
                case "credit_card":
                    // A non-null brand gives the card string, a space and the brand; a null brand
                    // gives an empty label.
                    brandLabel = method.getBrand() != null ? context.getString(R.string.card) + " " +  method.getBrand() : "";
                    holder.binding.typeText.setText(brandLabel);
                    holder.binding.amountText.setText(Formatters.groupFourChars(method.getTrimmedMaskedIdentifier()));
                    break;

                case "paypal":
                    holder.binding.typeText.setText(R.string.paypal_label);
                    holder.binding.amountText.setVisibility(View.GONE);
                    break;

                case "multicard":

                    // The default label covers an unrecognised brand. A null brand still ends up
                    // empty, through the check at the setText below.
                    brandLabel = context.getString(R.string.multicard);

                    if(method.getBrand() != null) {
                        if (method.getBrand().equalsIgnoreCase("EASY")) {
                            brandLabel = context.getString(R.string.multicard_easy);
                        } else if (method.getBrand().equalsIgnoreCase("MULTICARD")) {
                            brandLabel = context.getString(R.string.multicard);
                        } else if (method.getBrand().equalsIgnoreCase("TRUCKPASS")) {
                            brandLabel = context.getString(R.string.multicard_truckpass);
                        }  else if (method.getBrand().equalsIgnoreCase("ENIPEOPLE")) {
                            brandLabel = context.getString(R.string.enipeople);
                        }

                    }

                    // The label shows only when a brand exists, even though brandLabel already
                    // holds the default.
                    holder.binding.typeText.setText( method.getBrand() != null ? brandLabel : "");
                    holder.binding.amountText.setText(Formatters.groupFourChars(method.getTrimmedMaskedIdentifier()));

                    break;

                case "solrabex":
                    holder.binding.typeText.setText(R.string.solrabex);
                    holder.binding.amountText.setVisibility(View.GONE);
                    break;

                case "googlepay":
                    holder.binding.typeText.setText(R.string.google_pay_label);
                    holder.binding.amountText.setVisibility(View.GONE);
                    break;

                case "credit_voucher":
                    holder.binding.typeText.setText(R.string.home_button_voucher);
                    holder.binding.amountText.setVisibility(View.GONE);
                    break;
            }

            // The selected row gets the dark radio. A selected multicard, for service FUEL with
            // vouchers present, shows the notice row instead of a voucher panel; every other case
            // hides that row.
            if (method.isChecked()) {
                holder.binding.iconImage.setImageResource(R.drawable.ic_radiobutton_dark_on);
                if(method.getType().equalsIgnoreCase("multicard") ){
                    if(serviceType != null && serviceType.equalsIgnoreCase("FUEL")) {
                        if (vouchers != null && !vouchers.isEmpty()) {
                            holder.binding.row.setVisibility(View.VISIBLE);
                            holder.binding.nameText.setText(R.string.payment_method_selected_no_voucher_info_text);
                        } else {
                            holder.binding.row.setVisibility(View.GONE);
                        }
                    }else {
                        holder.binding.row.setVisibility(View.GONE);
                    }
                }else {
                    holder.binding.row.setVisibility(View.GONE);
                }
            } else {
                holder.binding.iconImage.setImageResource(R.drawable.ic_radiobutton_light_off);
                holder.binding.row.setVisibility(View.GONE);
            }

            // The new listener is attached only after all the setChecked calls above, so on a
            // fresh holder those ticks made in code report no toggle.
            holder.binding.selectCheckBox.setOnCheckedChangeListener(null);
            holder.binding.selectCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(listener != null ){
                        listener.onVoucherToggled(isChecked);
                    }
                }
            });


            holder.binding.iconImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on a method that is already selected do nothing.
                    if (!method.isChecked()) {
                        method.setChecked(true);
                        // The box is unticked before reporting, so onMethodSelected gets false
                        // unless onVoucherToggled ticks it again. When a listener is attached and
                        // the box was ticked, this also reports onVoucherToggled(false).
                        holder.binding.selectCheckBox.setChecked(false);
                        // Uses the position captured at bind time.
                        uncheckAllExcept(position);

                        if (listener != null) {
                            listener.onMethodSelected(method, holder.binding.selectCheckBox.isChecked());
                        }
                    }
                }
            });

        }
    }

    // One view type per position, so a row's holder is never reused for another position
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) { return position; }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return methods != null ? methods.size() : 0;
    }

    /**
     * onMethodSelected fires after the new selection is applied and a redraw is requested.
     * onVoucherToggled fires on every checkbox change while its listener is attached, including
     * changes made in code.
     */
    public interface PaymentListener {
        void onMethodSelected(PaymentMethod method, boolean useVoucher);
        void onVoucherToggled(boolean isselected);
    }

    /**
     * Binds the views once per holder; later binds and the click handlers reuse these references.
     */
    public static class PaymentMethodViewHolder extends RecyclerView.ViewHolder {
        PaymentMethodTransactionBinding binding;

        public PaymentMethodViewHolder(View itemView) {
            super(itemView);
            binding = PaymentMethodTransactionBinding.bind(itemView);

        }
    }
}
