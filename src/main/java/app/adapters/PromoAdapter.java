/*
 * Shows instant-win promos, each with a title, a text and a count of chances built from the
 * promo's maximum number of plays. The rows only display data; this adapter binds no click
 * handling.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.Promo;

import app.databinding.InstantWinPromoBinding;

import java.util.List;

public class PromoAdapter extends RecyclerView.Adapter<PromoAdapter.PromoViewHolder> {
    private final List<Promo> promos;
    private final PromoListener listener;
    private final Context context;

    public PromoAdapter(List<Promo> promos, Context context, PromoListener listener) {
        this.promos = promos;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull PromoViewHolder holder, int position) {
        Promo promo = promos.get(position);
        // Null entries are skipped, leaving the row's views unchanged.
        if  (promo != null) {
            // The promo title goes into the action view and its text into subtitle, while the
            // title view holds the chance count.
            holder.binding.action.setText(promo.getTitle());
            holder.binding.subtitle.setText(promo.getText());
            // getMaxPlayInstantWin is passed as the format argument of n_chance, so a value of 3
            // fills the string's placeholder with 3.
            holder.binding.title.setText(context.getString(R.string.n_chance,promo.getMaxPlayInstantWin()));
        }
    }

    @Override
    public int getItemCount() {
        if (promos != null) {
            return promos.size();
        }
        return 0;
    }

    @NonNull
    @Override
    public PromoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_instant_win_promo, parent, false);
        return new PromoViewHolder(view);
    }

    public static class PromoViewHolder extends RecyclerView.ViewHolder {

        InstantWinPromoBinding binding;

        public PromoViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = InstantWinPromoBinding.bind(itemView);
        }
    }

    public interface PromoListener {

    }
}
