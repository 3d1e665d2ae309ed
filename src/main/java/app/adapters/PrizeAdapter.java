/*
 * Renders prizes as rows with a title and an image loaded from a URL, and forwards row taps to a
 * PrizeClickListener. The listener is set after construction with setListener and is read only
 * when a tap happens. A listener set after rows are bound therefore still receives their clicks,
 * and with none set, taps do nothing.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.Prize;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import app.databinding.ListItemPrizeBinding;

import java.util.List;

public class PrizeAdapter extends RecyclerView.Adapter<PrizeAdapter.PrizeViewHolder> {

    private List<Prize> prizes;
    private Context context;
    private PrizeClickListener listener;

    public PrizeAdapter(List<Prize> prizes, Context context){
        this.prizes = prizes;
        this.context = context;
    }

    @NonNull
    @Override
    public PrizeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_prize, parent, false);

        return new PrizeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PrizeViewHolder holder, int position) {
        final Prize prize = prizes.get(position);
        if(prize != null){
            holder.binding.prizeText.setText(prize.getTitle());

            // NO_CACHE skips the memory-cache lookup, so the image is requested again on every
            // bind rather than taken from memory.
            Picasso.get()
                    .load(prize.getImageUrl())
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .into(holder.binding.icon);

        }

        // The listener is attached on every bind, outside the null check. For a null entry,
        // onPrizeClick therefore receives null.
        holder.binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onPrizeClick(prize);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if(prizes != null){
            return prizes.size();
        }
        return 0;
    }

    public void setListener(PrizeClickListener listener){
        this.listener = listener;
    }

    /**
     * Receives the entry captured for the tapped row at its last bind.
     */
    public interface PrizeClickListener {
        void onPrizeClick(Prize prize);
    }

    static class PrizeViewHolder extends RecyclerView.ViewHolder {
        ListItemPrizeBinding binding;

        public PrizeViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ListItemPrizeBinding.bind(itemView);
        }
    }


}
