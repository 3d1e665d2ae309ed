/*
 * RecyclerView adapter that lists saved payment cards, each with a "selected" checkbox and a
 * "default" checkbox, and writes both choices straight into the card objects it was given. The
 * constructor counts the cards already marked selected. Each bind then derives every row's enabled
 * and visibility state from that count, the cap maxSelectable, the selectionEnabled switch and
 * hideControls. Checkbox handlers change the card, update the count, trigger a full rebind and
 * report the new count and default flag to the listener. Selection stays disabled until
 * setSelectionEnabled(true) is called, because the flag starts false.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.mpay.library.network.message.model.CardCopyResult;
import com.garsalio.mpay.utility.AppUtils;

import it.evroza.xpay.R;

import app.databinding.OtherPaymentMethodItemBinding;

import java.util.List;

public class CardCopyAdapter extends RecyclerView.Adapter<CardCopyAdapter.CardViewHolder> {
    private List<CardCopyResult> cards;
    /**
     * Starts as the number of cards already flagged selected, then follows checkbox toggles;
     * binding compares it with maxSelectable to lock out unselected rows.
     */
    private int selectedCount;
    private int maxSelectable;
    private OnCardSelectionListener listener;
    private boolean hideControls;
    private boolean autoSelectSingle;
    /**
     * Binding runs again on every refresh, so this flag limits the single-card auto-selection to
     * one time per adapter instance.
     */
    private boolean autoSelected = false;
    /**
     * Tracks whether any card is currently the default; this is the value passed to
     * onDefaultChanged.
     */
    private boolean defaultSelected;
    /**
     * Starts false, so until setSelectionEnabled(true) every row binds with its checkbox disabled,
     * its left container hidden and its default flag cleared.
     */
    private boolean selectionEnabled;

    public CardCopyAdapter(List<CardCopyResult> cards, int maxSelectable, boolean hideControls,
                           boolean autoSelectSingle, OnCardSelectionListener listener) {
        this.cards = cards;
        this.maxSelectable = maxSelectable;
        this.listener = listener;
        this.hideControls = hideControls;
        this.autoSelectSingle = autoSelectSingle;
        this.selectedCount = 0;

        // The cards list is read directly here, so it must be non-null when the adapter is built,
        // even though getItemCount tolerates null.
        for (CardCopyResult item : cards) {
            if (item.isSelected()) selectedCount++;
        }
    }

    /**
     * Makes the default exclusive: every other card is cleared, and only the given position takes
     * the checked value, so unchecking leaves no default at all. The full rebind refreshes every
     * row's default checkbox to match.
     */
    private void setDefaultAt(int position, boolean checked) {
        for (int i = 0; i < cards.size(); i++) {
            if (i != position) {
                cards.get(i).setDefault(false);
            } else {
                cards.get(i).setDefault(checked);
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (cards != null) {
            return cards.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {
        final CardCopyResult item = cards.get(position);

        if (item != null) {
            holder.binding.titleText.setText(item.getMaskedPan());
            holder.binding.icon.setImageResource(AppUtils.getCardLogo(item.getBrand()));

            // The listener is detached before setChecked, so restoring the state on a recycled
            // holder does not run the previous row's handler and change the count.
            holder.binding.selectedCheckBox.setOnCheckedChangeListener(null);

            // A single card is selected and made default automatically, only once
            if (selectionEnabled && cards.size() == 1 && autoSelectSingle && !hideControls && !autoSelected) {
                // The count is set to 1 rather than incremented because the only card is now the
                // selected one; the listener is told from inside the bind.
                item.setSelected(true);
                item.setDefault(true);
                selectedCount = 1;
                defaultSelected = true;

                if (listener != null) {
                    listener.onSelectedCountChanged(1);
                    listener.onDefaultChanged(defaultSelected);
                }

                autoSelected = true;
            }

            holder.binding.selectedCheckBox.setChecked(item.isSelected());

            if (!selectionEnabled) {
                holder.binding.selectedCheckBox.setEnabled(false);
                holder.binding.leftContainer.setVisibility(View.GONE);
                item.setDefault(false);
            } else if (maxSelectable <= selectedCount) {

                // Once the cap is reached, unselected rows lose their checkbox and their default
                // flag. For example, with maxSelectable 2 and two cards selected, a third row is
                // disabled and hidden.
                if (!item.isSelected()) {
                    holder.binding.selectedCheckBox.setEnabled(false);
                    holder.binding.leftContainer.setVisibility(View.GONE);
                    item.setDefault(false);
                } else {
                    holder.binding.selectedCheckBox.setEnabled(true);
                    holder.binding.leftContainer.setVisibility(View.VISIBLE);
                }

            } else {
                holder.binding.selectedCheckBox.setEnabled(true);

                if (item.isSelected()) {
                    holder.binding.leftContainer.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.leftContainer.setVisibility(View.GONE);
                }
            }

            // Applied after the selection branches, so it overrides their visibility; the
            // setPadding values are in pixels.
            if (hideControls) {
                holder.binding.selectedCheckBox.setVisibility(View.GONE);
                holder.binding.leftContainer.setVisibility(View.GONE);
                holder.binding.rightContainer.setBackgroundResource(R.color.transparent);
                holder.binding.rightContainer.setPadding(80, 10, 60, 10);
            } else {
                holder.binding.selectedCheckBox.setVisibility(View.VISIBLE);
            }

            holder.binding.selectedCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // A check made while the count is already at the cap matches neither branch,
                    // so the count and the card stay as they were.
                    if (isChecked && maxSelectable > selectedCount) {
                        selectedCount++;
                        item.setSelected(true);
                        holder.binding.leftContainer.setVisibility(View.VISIBLE);
                        // A full rebind lets every other row re-evaluate its enabled state against
                        // the new count.
                        notifyDataSetChanged();

                        if (listener != null) {
                            listener.onSelectedCountChanged(selectedCount);
                        }

                    } else if (!isChecked) {
                        // Unchecking also removes the card's default flag, but defaultSelected is
                        // cleared only when this card was the default.
                        selectedCount--;
                        item.setSelected(false);
                        holder.binding.leftContainer.setVisibility(View.GONE);

                        if (item.isDefault()) {
                            defaultSelected = false;
                        }

                        item.setDefault(false);
                        notifyDataSetChanged();

                        if (listener != null) {
                            listener.onSelectedCountChanged(selectedCount);
                            listener.onDefaultChanged(defaultSelected);
                        }
                    }
                }
            });

            holder.binding.defaultCheckBox.setOnCheckedChangeListener(null);
            holder.binding.defaultCheckBox.setChecked(item.isDefault());

            holder.binding.defaultCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    defaultSelected = isChecked;
                    // Uses the position captured when this row was bound to choose which card
                    // becomes the default.
                    setDefaultAt(position, isChecked);

                    if (listener != null) {
                        listener.onDefaultChanged(defaultSelected);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(com.garsalio.enilive.R.layout.list_item_other_payment_method, parent, false);
        return new CardViewHolder(view);
    }

    /**
     * Turning selection off clears defaultSelected and notifies the listener once. The rebind that
     * follows then clears each visible card's default flag through the disabled branch of
     * onBindViewHolder.
     */
    public void setSelectionEnabled(boolean enabled) {
        this.selectionEnabled = enabled;

        if (!enabled && defaultSelected) {
            defaultSelected = false;

            if (listener != null) {
                listener.onDefaultChanged(defaultSelected);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * The callback receives the running selected count and whether any card is currently the
     * default.
     */
    public interface OnCardSelectionListener {
        void onSelectedCountChanged(int selectedCount);
        void onDefaultChanged(boolean isDefault);
    }

    static class CardViewHolder extends RecyclerView.ViewHolder {
        OtherPaymentMethodItemBinding binding;

        public CardViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = OtherPaymentMethodItemBinding.bind(itemView);
        }
    }
}
