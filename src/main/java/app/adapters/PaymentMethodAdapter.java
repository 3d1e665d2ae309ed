/*
 * Displays saved payment methods as rows with an icon and a title chosen from the method's type
 * and brand. Three types are recognised: credit cards, credit vouchers and multicards; brands are
 * compared ignoring case, and a null or unknown brand falls back to a default icon and label.
 * Every branch sets both icon and title, so a recycled row never shows a previous method's values.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.PaymentMethod;

import app.databinding.ListItemCardMigrationBinding;
import format.Formatters;

import java.util.List;

public class PaymentMethodAdapter extends RecyclerView.Adapter<PaymentMethodAdapter.PaymentViewHolder> {
    /**
     * Held by reference; null gives zero rows, and null entries are skipped when binding.
     */
    private List<PaymentMethod> paymentMethods = null;
    private Context context;

    public interface PaymentMethodListener {}

    static class PaymentViewHolder extends RecyclerView.ViewHolder {
        ListItemCardMigrationBinding binding;

        public PaymentViewHolder(@NonNull View itemView) {
            super(itemView);

            binding = ListItemCardMigrationBinding.bind(itemView);
        }
    }

    public PaymentMethodAdapter (List<PaymentMethod> paymentMethods, Context context, PaymentMethodListener listener) {
        this.paymentMethods = paymentMethods;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentViewHolder holder, int position) {
        // The list must hold at least position + 1 entries; getItemCount guarantees that for the
        // list currently held.
        PaymentMethod method = paymentMethods.get(position);

        if (method != null) {

            // getType() is dereferenced, so a non-null method must have a non-null type. Any other
            // type clears the icon and the title.
            if (method.getType().equals("credit_card")) {
                // Each brand check repeats the null test, so a null brand falls through to the
                // generic card icon.
                if (method.getBrand() != null && method.getBrand().equalsIgnoreCase("MasterCard")) {
                    holder.binding.icon.setImageResource(R.drawable.matercard_logo_back);
                }
                else if (method.getBrand() != null && method.getBrand().equalsIgnoreCase("Visa")) {
                    holder.binding.icon.setImageResource(R.drawable.visa_logo);
                }
                else if (method.getBrand() != null && method.getBrand().equalsIgnoreCase("Maestro")) {
                    holder.binding.icon.setImageResource(R.drawable.maestro_logo_back);
                }
                else if (method.getBrand() != null && method.getBrand().equalsIgnoreCase("VPay")) {
                    holder.binding.icon.setImageResource(R.drawable.vpay_logo_back);
                }
                else if (method.getBrand() != null && method.getBrand().equalsIgnoreCase("Amex")) {
                    holder.binding.icon.setImageResource(R.drawable.amex_logo);
                }
                else {
                    // Any other card brand, for example one spelled differently, also gets this
                    // generic icon.
                    holder.binding.icon.setImageResource(R.drawable.ic_mastercard);
                }

                // The title formats the brand, or an empty string when it is null, together with
                // the masked identifier passed through Formatters.groupFourChars.
                holder.binding.titleText.setText(context.getString(R.string.card_brand_pan, method.getBrand() != null ? method.getBrand() : "",
                        Formatters.groupFourChars(method.getTrimmedMaskedIdentifier())));
            }
            else if (method.getType().equals("credit_voucher")) {
                // Vouchers use a fixed icon and a fixed title from resources; brand and identifier
                // are not shown.
                holder.binding.icon.setImageResource(R.drawable.ic_voucher_black);
                holder.binding.titleText.setText(R.string.voucher_credit);
            }
            else if (method.getType().equals("multicard")) {
                // Default label for a null or unrecognised brand; the branches below replace it
                // for the four known ones.
                String multicardBrand = context.getString(R.string.multicard);

                // For example a brand of "easy" matches here, since the comparison ignores case,
                // and gets the small multicard icon with the easy label.
                if (method.getBrand() != null && method.getBrand().equalsIgnoreCase("EASY")) {
                    holder.binding.icon.setImageResource(R.drawable.ic_multicard_small);
                    multicardBrand = context.getString(R.string.multicard_easy);
                }
                else if (method.getBrand() != null && method.getBrand().equalsIgnoreCase("MULTICARD")) {
                    // Same icon and label as the default; only the match is explicit.
                    holder.binding.icon.setImageResource(R.drawable.ic_multicard_small);
                    multicardBrand = context.getString(R.string.multicard);
                }
                else if (method.getBrand() != null && method.getBrand().equalsIgnoreCase("TRUCKPASS")) {
                    holder.binding.icon.setImageResource(R.drawable.ic_multicard_truck_small);
                    multicardBrand = context.getString(R.string.multicard_truckpass);
                }
                else if (method.getBrand() != null && method.getBrand().equalsIgnoreCase("ENIPEOPLE")) {
                    holder.binding.icon.setImageResource(R.drawable.multicard_people);
                    multicardBrand = context.getString(R.string.enipeople);
                }
                else {
                    holder.binding.icon.setImageResource(R.drawable.ic_multicard_small);
                }

                // Unlike the card title, this one is built by concatenation: label, one space,
                // then the grouped identifier.
                String title = multicardBrand + " " + Formatters.groupFourChars(method.getTrimmedMaskedIdentifier());

                holder.binding.titleText.setText(title);
            }
            else {
                holder.binding.icon.setImageDrawable(null);
                holder.binding.titleText.setText(null);
            }


            holder.binding.container.setOnClickListener(view -> onCardClick(view));
        }
    }

    private void onCardClick(View view) {

    }

    @NonNull
    @Override
    public PaymentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_card_migration, parent, false);

        return new PaymentViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return paymentMethods != null ? paymentMethods.size() : 0;
    }
}
