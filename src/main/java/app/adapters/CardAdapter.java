/*
 * Shows a list of cards in a RecyclerView: onCreateViewHolder inflates one item layout, the view
 * holder looks up its four child views once, and onBindViewHolder fills them from the Card at the
 * bound position. The list passed to the constructor is kept by reference, so its current size
 * drives getItemCount and its elements are read again at every bind.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.Card;

import java.util.ArrayList;

public class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardViewHolder> {


    /**
     * Stored by reference, not copied; edits made to this list by the caller show only after the
     * adapter is notified of them.
     */
    private ArrayList<Card> cards;

    public CardAdapter(ArrayList<Card> cards) {
        this.cards = cards;
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        // getCardDetail() is dereferenced without a null check below, so every card bound here
        // needs a detail object.
        holder.cardIdText.setText(cards.get(position).getPan());

        // A null or empty plate removes the view (GONE) so the layout closes the gap, while a
        // missing driver name below uses INVISIBLE and keeps its space. Both branches set
        // visibility explicitly because a recycled holder still carries the state of the card it
        // showed before.
        if (cards.get(position).getCardDetail().getVehicleRegNumber() != null && !cards.get(position).getCardDetail().getVehicleRegNumber().isEmpty()) {
            holder.plateText.setVisibility(android.view.View.VISIBLE);
            holder.plateText.setText(cards.get(position).getCardDetail().getVehicleRegNumber());
        } else
            holder.plateText.setVisibility(android.view.View.GONE);

        if (cards.get(position).getCardDetail().getDriverName() != null && !cards.get(position).getCardDetail().getDriverName().isEmpty()) {
            holder.driverNameText.setVisibility(android.view.View.VISIBLE);
            holder.driverNameText.setText(cards.get(position).getCardDetail().getDriverName());
        } else
            holder.driverNameText.setVisibility(android.view.View.INVISIBLE);

        // The category code picks the background drawable, and any value outside the four cases
        // falls back to the big placeholder. The category must not be null, since a switch on a
        // null String throws.
        switch (cards.get(position).getCardCategory()) {
            case "T":
                holder.backgroundImage.setImageResource(R.drawable.multicard_truckpass_shadow);
                break;
            case "P":
                holder.backgroundImage.setImageResource(R.drawable.multicard_people_shadow);
                break;
            case "M":
                holder.backgroundImage.setImageResource(R.drawable.multicard_standard_shadow);
                break;
            case "E":
                holder.backgroundImage.setImageResource(R.drawable.multicard_easy_shadow);
                break;
            default:
                holder.backgroundImage.setImageResource(R.drawable.multicard_placeholder_big);
        }
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        return new CardViewHolder(mInflater.inflate(R.layout.list_item_multicard_card, parent, false));
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    static class CardViewHolder extends RecyclerView.ViewHolder {

        TextView cardIdText;
        TextView plateText;
        TextView driverNameText;
        ImageView backgroundImage;

        CardViewHolder(View itemView) {
            super(itemView);
            cardIdText = itemView.findViewById(R.id.card_id_text);
            plateText = itemView.findViewById(R.id.card_plate_text);
            backgroundImage = itemView.findViewById(R.id.card_background);
            driverNameText = itemView.findViewById(R.id.driver_name_text);
        }
    }

}
