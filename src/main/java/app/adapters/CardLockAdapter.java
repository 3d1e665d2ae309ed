/*
 * Supplies one section of a sectioned RecyclerView: a header row with a fixed title and one row
 * per card to lock. Each card row shows its PAN and, when present, the vehicle plate and the
 * driver name. Tapping a row starts MulticardLockCardActivity with that card, using the context
 * given to the constructor.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.multicard.MulticardLockCardActivity;
import com.garsalio.mpay.library.network.message.model.Card;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import java.util.List;

public class CardLockAdapter extends Section {

    private final Context context;
    private final String header;
    private List<Card> cards;
    public CardLockAdapter(Context context, String header, List<Card> cards) {
        // The section parameters fix the item and header layouts; the sectioned adapter inflates
        // them and calls back into this section for holders and binding.
        super(SectionParameters.builder().itemResourceId(R.layout.list_item_card_to_lock).headerResourceId(R.layout.list_item_card_header).build());
        this.context = context;
        this.header = header;
        this.cards = cards;
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        // The header title is written into the view as its holder is made, and the default header
        // holder is then returned.
        final AppCompatTextView headerTitle = view.findViewById(R.id.list_item_card_header);
        headerTitle.setText(header);
        return super.getHeaderViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new CardViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder view, int item) {
        final CardViewHolder viewHolder = (CardViewHolder) view;
        // item is the index within this section, so it maps straight onto the cards list.
        viewHolder.bindCard(context, cards.get(item));
    }

    @Override
    public int getContentItemsTotal() {
        // A null list counts as an empty section.
        if (cards != null ) {
            return cards.size();
        }
        return 0;
    }

    static class CardViewHolder extends RecyclerView.ViewHolder {
        TextView pan;
        TextView vehiclePlate;
        TextView driverName;

        public CardViewHolder(@NonNull View itemView) {
            super(itemView);
            pan = (TextView) itemView.findViewById(R.id.card_pan);
            vehiclePlate = (TextView) itemView.findViewById(R.id.card_vehicle_plate);
            driverName = (TextView) itemView.findViewById(R.id.card_driver_name);
        }

        /**
         * Each optional field shows only when it is non-null and non-empty, and is hidden
         * otherwise so a recycled row drops the previous card's text. getCardDetail must not
         * return null.
         */
        public void bindCard(Context context, Card card) {
            pan.setText(card.getPan());
            if (card.getCardDetail().getVehicleRegNumber() != null && !card.getCardDetail().getVehicleRegNumber().isEmpty()) {
                vehiclePlate.setVisibility(View.VISIBLE);
                vehiclePlate.setText(card.getCardDetail().getVehicleRegNumber());
            } else {
                vehiclePlate.setVisibility(View.GONE);
            }
            if (card.getCardDetail().getDriverName() != null && !card.getCardDetail().getDriverName().isEmpty()) {
                driverName.setVisibility(View.VISIBLE);
                driverName.setText(card.getCardDetail().getDriverName());
            } else {
                driverName.setVisibility(View.GONE);
            }
            // The lambda captures this card and sends it under the key selectedMulticard;
            // rebinding replaces the listener with one for the new card.
            itemView.setOnClickListener((v) -> {
                Intent intent = new Intent(context, MulticardLockCardActivity.class);
                intent.putExtra("selectedMulticard", card);
                context.startActivity(intent);
            });
        }
    }
}
