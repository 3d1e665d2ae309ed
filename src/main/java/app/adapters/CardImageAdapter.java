/*
 * Shows vehicle style cards in a RecyclerView, each drawing its icon from VehicleStyleUtils by the
 * card id, and lets the user pick one at a time. A tap on a row first reports the card to the
 * Listener and then calls select. select marks the tapped model, clears the one stored in
 * selectedPosition and asks for both rows to be redrawn. onBindViewHolder reads each model's
 * selected flag to choose between a raised card and a flat card with a yellow stroke, so the flags
 * on the models are the state the list shows.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.model.VehicleStyleAdapterModel;
import com.garsalio.mpay.utility.VehicleStyleUtils;

import app.databinding.ListItemCardImageBinding;

import java.util.List;

public class CardImageAdapter extends RecyclerView.Adapter<CardImageAdapter.CardViewHolder> {

    private List<VehicleStyleAdapterModel> cards;
    private Listener listener;
    private Context context;
    /**
     * Index of the last card picked through select; it is null until the first tap, so the first
     * selection has nothing to clear.
     */
    private Integer selectedPosition;

    public CardImageAdapter(List<VehicleStyleAdapterModel> cards, Context context, Listener listener) {
        this.cards = cards;
        this.listener = listener;
        this.context = context;
    }

    private void select(int position) {
        cards.get(position).setSelected(true);
        // Skipped when the same row is tapped again, so its flag stays true and only that row is
        // redrawn.
        if (selectedPosition != null && !selectedPosition.equals(position)) {
            cards.get(selectedPosition).setSelected(false);
            notifyItemChanged(selectedPosition);
        }
        selectedPosition = position;
        notifyItemChanged(position);
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {

        VehicleStyleAdapterModel card = cards.get(position);
        if (card != null) {

            holder.binding.image.setImageResource(VehicleStyleUtils.getStyleIcon(card.getId()));

            if (!card.isSelected()) {
                holder.binding.card.setCardElevation(4f);
                holder.binding.container.setBackground(null);
            } else {
                holder.binding.card.setCardElevation(0);
                holder.binding.container.setBackgroundResource(R.drawable.yellow_stroke_card_shape_8r);
            }

            holder.binding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // With no listener, a tap neither reports the card nor changes the selection.
                    if (listener != null) {
                        listener.onCardSelected(card);
                        select(position);
                    }

                }
            });

        }

    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_card_image, parent, false);
        return new CardViewHolder(view);
    }

    @Override
    public int getItemCount() {
        if (cards != null) return cards.size();
        return 0;
    }

    static class CardViewHolder extends RecyclerView.ViewHolder {

        ListItemCardImageBinding binding;

        public CardViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ListItemCardImageBinding.bindView(itemView);
        }
    }

    public interface Listener {
        void onCardSelected(VehicleStyleAdapterModel card);
    }
}
