/*
 * Adapts a list of LoyaltyHistoryItem entries to rows. All view binding and item clicks are
 * delegated to LoyaltyHistoryViewHolder.bind together with the current listener. The list starts
 * empty and can be replaced through setItems, and a null list gives zero rows.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.LoyaltyHistoryItem;

import java.util.ArrayList;
import java.util.List;

public class LoyaltyHistoryAdapter extends RecyclerView.Adapter<LoyaltyHistoryViewHolder> {
    private List<LoyaltyHistoryItem> items = new ArrayList<>();
    private HistoryItemListener listener;

    public LoyaltyHistoryAdapter() {
    }

    @NonNull
    @Override
    public LoyaltyHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_storico, parent, false);
        return new LoyaltyHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LoyaltyHistoryViewHolder holder, int position) {
        // listener is null until setListener is called; the value passed is the one current at
        // bind time.
        holder.bind(items.get(position), listener);
    }

    public void setListener(HistoryItemListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the given reference as is, without copying it.
     */
    public void setItems(List<LoyaltyHistoryItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }

        return 0;
    }

    public interface HistoryItemListener {
        void onItemClick(LoyaltyHistoryItem item);
    }
}
