/*
 * Supplies one section of a sectioned RecyclerView: a header showing headerText, then one row per
 * locked Card. Each row shows the card's PAN, lock cause, optional plate and driver name, and an
 * attachment status. The section library creates header and item holders through the two factory
 * overrides and calls onBindItemViewHolder with the position inside this section. The attachment
 * status depends on the card's status and on whether it has an attachment name. For the two
 * statuses handled first, a card without an attachment gets a row that opens
 * MulticardLockAttachmentActivity on tap, passing the card as the "selectedMulticard" extra.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.multicard.MulticardLockAttachmentActivity;
import com.garsalio.mpay.library.network.message.model.Card;

import format.Formatters;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import java.util.List;

public class LockedCardAdapter extends Section {
    private Context context;
    private final String headerText;
    private List<Card> cards;

    public LockedCardAdapter(Context context, String headerText, List<Card> cards) {
        // The library inflates the layout ids set here before passing the views to
        // getHeaderViewHolder and getItemViewHolder.
        super(SectionParameters
                .builder()
                .itemResourceId(R.layout.list_item_locked_card)
                .headerResourceId(R.layout.list_item_card_header)
                .build());

        this.context = context;
        this.headerText = headerText;
        this.cards = cards;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because getItemViewHolder creates every item holder of this section as a
        // LockedCardViewHolder.
        Card card = cards.get(position);
        ((LockedCardViewHolder) holder).bind(context, card, position);
    }

    @Override
    public int getContentItemsTotal() {
        if (cards != null)
            return cards.size();

        return 0;
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View headerView) {
        // headerText is final, so setting it once when the header holder is created is enough.
        AppCompatTextView titleTextView = headerView.findViewById(R.id.list_item_card_header);
        titleTextView.setText(headerText);
        return super.getHeaderViewHolder(headerView);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View headerView) {
        return new LockedCardViewHolder(headerView);
    }

    static class LockedCardViewHolder extends RecyclerView.ViewHolder {
        TextView pan;
        TextView lockCause;
        TextView lockFileStatus;
        ImageView alertIcon;
        ImageView arrowIcon;
        TextView plate;
        TextView driverName;

        public LockedCardViewHolder(@NonNull View itemView) {
            super(itemView);
            pan = itemView.findViewById(R.id.locked_card_pan);
            lockCause = itemView.findViewById(R.id.locked_card_lock_cause);
            lockFileStatus = itemView.findViewById(R.id.locked_card_lock_file_status);
            alertIcon = itemView.findViewById(R.id.locked_card_alert);
            arrowIcon = itemView.findViewById(R.id.locked_card_arrow);
            plate = itemView.findViewById(R.id.locked_card_plate);
            driverName = itemView.findViewById(R.id.locked_card_driver_name);
        }

        /**
         * Used where no attachment status applies; all three views are collapsed with GONE so they
         * take no space.
         */
        private void hideAttachmentViews() {
            alertIcon.setVisibility(View.GONE);
            lockFileStatus.setVisibility(View.GONE);
            arrowIcon.setVisibility(View.GONE);
        }

        /**
         * Shows the status line with the attached term highlighted, and hides the alert and arrow
         * because this state has no tap action.
         */
        private void showAttachedStatus(Context context) {
            arrowIcon.setVisibility(View.GONE);
            alertIcon.setVisibility(View.GONE);
            lockFileStatus.setVisibility(View.VISIBLE);
            // highlightTerms receives the full formatted sentence and the term to colour, which is
            // the same string inserted into that sentence.
            Spannable description =
                    Formatters.highlightTerms(
                            context.getString(R.string.locked_card_lock_file_status, context.getString(R.string.file_attached)),
                            ContextCompat.getColor(context, R.color.eni_black),
                            context.getString(R.string.file_attached));
            lockFileStatus.setText(description);
        }

        private void showNotAttachedStatus(Context context, Card card) {
            arrowIcon.setVisibility(View.VISIBLE);
            alertIcon.setVisibility(View.VISIBLE);
            lockFileStatus.setVisibility(View.VISIBLE);
            Spannable description = Formatters.highlightTerms(
                    context.getString(R.string.locked_card_lock_file_status, context.getString(R.string.file_not_attached)),
                    ContextCompat.getColor(context, R.color.eni_black),
                    context.getString(R.string.file_not_attached));
            lockFileStatus.setText(description);

            // Setting a listener makes the row clickable again after bind cleared it. The lambda
            // captures this card and context for the activity launch.
            itemView.setOnClickListener(v -> {
                Intent intent = new Intent(context, MulticardLockAttachmentActivity.class);
                intent.putExtra("selectedMulticard", card);
                context.startActivity(intent);

            });
        }

        public void bind(Context context, Card card, int position) {
            // Cleared first because holders are recycled: otherwise a row could keep the listener
            // set for an earlier card in the not-attached state.
            itemView.setOnClickListener(null);
            itemView.setClickable(false);
            pan.setText(card.getPan());

            // card.getCardDetail() must be non-null here and in every check below.
            lockCause.setText(context.getString(R.string.locked_card_lock_cause, card.getCardDetail().getStatus()));

            // Plate and driver name are each shown only for a non-null, non-empty value and are
            // otherwise collapsed, so an absent value takes no space.
            if (card.getCardDetail().getVehicleRegNumber() != null &&
                    !card.getCardDetail().getVehicleRegNumber().isEmpty()) {
                plate.setVisibility(View.VISIBLE);
                plate.setText(card.getCardDetail().getVehicleRegNumber());
            } else {
                plate.setVisibility(View.GONE);
            }

            if (card.getCardDetail().getDriverName() != null &&
                    !card.getCardDetail().getDriverName().isEmpty()) {
                driverName.setVisibility(View.VISIBLE);
                driverName.setText(card.getCardDetail().getDriverName());
            } else {
                driverName.setVisibility(View.GONE);
            }

            String status = card.getCardDetail().getStatus();
            // status must be non-null, because a switch on a null String throws
            // NullPointerException; getAttachmentName must also be non-null wherever it is
            // checked. For example, status Furto with an empty attachment name shows the alert and
            // arrow and makes the row open the attachment screen. With a name, the same status
            // shows the attached line and has no tap action.
            switch (status) {
                case "Smarrimento":
                case "Furto":
                    if (card.getAttachmentName().isEmpty()) {
                        showNotAttachedStatus(context, card);
                    } else {
                        showAttachedStatus(context);
                    }
                    break;
                // These two statuses never show attachment views, even when an attachment name
                // exists.
                case "Carta smagnetizzata":
                case "Carta inutilizzata":
                    hideAttachmentViews();
                    break;
                // Any other status shows the attached line only when an attachment name exists,
                // and never shows the not-attached state.
                default:
                    if (!card.getAttachmentName().isEmpty()) {
                        showAttachedStatus(context);
                    } else {
                        hideAttachmentViews();
                    }
                    break;
            }
        }
    }
}
