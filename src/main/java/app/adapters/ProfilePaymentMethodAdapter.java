/*
 * Backs a ListView of saved PaymentMethod rows. Each row shows a reference (a grouped masked
 * number or a PayPal email), a brand or type label and a logo. Credit cards also get a
 * not-verified notice, and multicards awaiting verification get a verify link. A tap on the
 * methodIcon view opens a popup menu whose entries depend on the method, and picking one calls the
 * matching PaymentMethodListener method; the verify link calls onVerifyTextClicked. The adapter
 * only reports requests and never changes its items, so the caller applies each change and passes
 * the new list through setItems.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.PopupMenu;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.PaymentMethod;
import com.garsalio.mpay.utility.AppUtils;

import app.databinding.PaymentMethodItemBinding;
import format.Formatters;
import me.grantland.widget.AutofitHelper;

import java.util.List;

public class ProfilePaymentMethodAdapter extends BaseAdapter {

    private List<PaymentMethod> items;
    private PaymentMethodListener listener;

    public interface PaymentMethodListener {
        void onVerifyRequested(PaymentMethod paymentMethod);
        void onRemoveRequested(PaymentMethod paymentMethod);
        void onSetDefaultRequested(PaymentMethod paymentMethod);
        void onVerifyTextClicked(PaymentMethod paymentMethod);
    }

    static class PaymentMethodViewHolder {

        PaymentMethodItemBinding binding;

        public PaymentMethodViewHolder(View v) {
            binding = PaymentMethodItemBinding.bind(v);
        }

    }

    private void onVerifyClicked(PaymentMethod paymentMethod, View view) {
        if (listener != null) {
            listener.onVerifyTextClicked(paymentMethod);
        }
    }

    private void onOptionsClicked(ViewGroup parent, PaymentMethod paymentMethod, View view) {
        showPopupMenu(parent.getContext(), paymentMethod, view);
    }

    /**
     * Maps the picked entry's id to one listener call and returns true only for the three known
     * ids; these calls have no null check on the listener, so setListener must come before any
     * menu is opened.
     */
    private boolean onMenuItemSelected(PaymentMethod paymentMethod, MenuItem item) {
        if (item == null) {
            return false;
        }


        if (item.getItemId() == R.id.menu_payment_method_remove) {
            listener.onRemoveRequested(paymentMethod);
            return true;
        }
        else if (item.getItemId() == R.id.menu_payment_method_set_default) {
            listener.onSetDefaultRequested(paymentMethod);
            return true;
        }
        else if (item.getItemId() == R.id.menu_payment_method_verify) {
            listener.onVerifyRequested(paymentMethod);
            return true;
        }
        return false;
    }

    private void showPopupMenu(Context context, PaymentMethod paymentMethod, View view) {
        // The menu starts empty, and up to three menu resources are added to it in turn, in the
        // order remove, set default, verify.
        PopupMenu popup = new PopupMenu(context, view);

        // For example, a credit card with no driver code and status 1 gets all three entries,
        // while a multicard with a driver code and status 0 gets only verify.
        if( paymentMethod.getDriverCode() == null || paymentMethod.getDriverCode().isEmpty() ) {
            popup.getMenuInflater().inflate(R.menu.menu_payment_method_remove, popup.getMenu());
        }

        // multicards still to verify (status 0) cannot be set as default
        if (!paymentMethod.getType().equalsIgnoreCase("solrabex") &&
            !paymentMethod.getType().equalsIgnoreCase("googlepay") &&
                !( paymentMethod.getType().equalsIgnoreCase("multicard") && paymentMethod.getStatus() == 0 )) {
            // Solrabex and Google Pay are never offered as default. The type must be non-null.
            popup.getMenuInflater().inflate(R.menu.menu_payment_method_set_default, popup.getMenu());
        }

        // Any status other than 2 adds verify, so status 0 and status 1 both get it.
        if (paymentMethod.getStatus() != 2) {
            popup.getMenuInflater().inflate(R.menu.menu_payment_method_verify, popup.getMenu());
        }

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return onMenuItemSelected(paymentMethod, item);
            }
        });
        popup.show();
    }

    public void setListener(PaymentMethodListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        PaymentMethodViewHolder viewHolder;

        if (view == null) {
            view = inflater.inflate(R.layout.list_item_payment_method, viewGroup, false);
            viewHolder = new PaymentMethodViewHolder(view);
            view.setTag(viewHolder);
        }
        else {
            viewHolder = (PaymentMethodViewHolder)view.getTag();
        }

        PaymentMethod item = items.get(i);

        // A null result falls back to the pending-card text, and a PayPal method with a non-empty
        // email then replaces either value.
        String refNumber = Formatters.groupFourChars(item.getTrimmedMaskedIdentifier());
        if (refNumber == null) {
            refNumber = viewGroup.getContext().getString(R.string.pending_card_item);
        }
        if (item.getType() != null && item.getType().equalsIgnoreCase("paypal") && item.getEmail() != null && !item.getEmail().isEmpty()) {
            refNumber = item.getEmail();
        }
        viewHolder.binding.badgeText.setText(refNumber);

        // Lets the badge text shrink to fit its width, since an email can be much longer than a
        // grouped card number.
        AutofitHelper.create(viewHolder.binding.badgeText);
        // refNumber cannot be null at this point, so only an empty value hides the badge.
        if (!refNumber.isEmpty()) {
            viewHolder.binding.badgeText.setVisibility(View.VISIBLE);
        }
        else {
            viewHolder.binding.badgeText.setVisibility(View.GONE);
        }

        // Brand is checked before type. A multicard whose brand is Visa shows the Visa label, and
        // a multicard with an unlisted brand keeps the plain multicard label set first.
        if (item.getBrand() != null && item.getBrand().equalsIgnoreCase("MasterCard")) {
            viewHolder.binding.subtitleText.setText(R.string.card_brand_mastercard);
        }
        else if (item.getBrand() != null && item.getBrand().equalsIgnoreCase("Visa")) {
            viewHolder.binding.subtitleText.setText(R.string.card_brand_visa);
        }
        else if (item.getBrand() != null && item.getBrand().equalsIgnoreCase("Amex")) {
            viewHolder.binding.subtitleText.setText(R.string.card_brand_amex);
        }
        else if (item.getType() != null && item.getType().equalsIgnoreCase("multicard")) {
            viewHolder.binding.subtitleText.setText(R.string.multicard);
            if (item.getBrand() != null && item.getBrand().equalsIgnoreCase("EASY")) {
                viewHolder.binding.subtitleText.setText(R.string.multicard_easy);
            }
            else if (item.getBrand() != null && item.getBrand().equalsIgnoreCase("MULTICARD")) {
                viewHolder.binding.subtitleText.setText(R.string.multicard);
            }
            else if (item.getBrand() != null && item.getBrand().equalsIgnoreCase("TRUCKPASS")) {
                viewHolder.binding.subtitleText.setText(R.string.multicard_truckpass);
            }
            else if (item.getBrand() != null && item.getBrand().equalsIgnoreCase("ENIPEOPLE")) {
                viewHolder.binding.subtitleText.setText(R.string.enipeople);
            }
        }
        else if (item.getType() != null && item.getType().equalsIgnoreCase("solrabex")) {
            viewHolder.binding.subtitleText.setText(R.string.solrabex_pay_label);
        }
        else if (item.getType() != null && item.getType().equalsIgnoreCase("googlepay")) {
            viewHolder.binding.subtitleText.setText(R.string.google_pay_label);
        }
        else if (item.getType() != null && item.getType().equalsIgnoreCase("paypal")){
            viewHolder.binding.subtitleText.setText(R.string.paypal_label);
        }
        else {
            viewHolder.binding.subtitleText.setText(R.string.card_brand_unknown);
        }
        // The logo is chosen from the brand alone, even when the brand is null or the subtitle
        // came from the type.
        viewHolder.binding.arrowImage.setImageResource(AppUtils.getCardLogo(item.getBrand()));

        // A credit card with status 1 shows the not-verified title; status 2, or any other type,
        // hides it.
        if (item.getType().equalsIgnoreCase("credit_card") && item.getStatus() != 2) {
            viewHolder.binding.amountText.setVisibility(View.VISIBLE);
            viewHolder.binding.amountText.setText(viewGroup.getContext().getString(R.string.user_status_pan_not_verified_title));
        }
        else {
            viewHolder.binding.amountText.setVisibility(View.GONE);
        }

        if (item.getType() != null && item.getType().equalsIgnoreCase("multicard")) {
            // Only a multicard with status 0 shows the underlined verify link and gets its click
            // listener. Every other row hides the view, so a listener left over from a recycled
            // row cannot be tapped.
            if (item.getStatus() == 0) {
                viewHolder.binding.titleText.setVisibility(View.VISIBLE);
                viewHolder.binding.titleText.setText(R.string.verify_card_underlined);
                viewHolder.binding.titleText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onVerifyClicked(item, v);
                    }
                });
            }
            else {
                viewHolder.binding.titleText.setVisibility(View.GONE);
            }
        }
        else {
            viewHolder.binding.titleText.setVisibility(View.GONE);
        }

        // viewGroup is captured so that the popup is built with the list's context when the icon
        // is tapped.
        viewHolder.binding.methodIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionsClicked(viewGroup, item, v);
            }
        });


        return view;
    }

    /**
     * Replaces the list by reference and triggers no redraw.
     */
    public void setItems(List<PaymentMethod> items) {
        this.items = items;
    }
}
