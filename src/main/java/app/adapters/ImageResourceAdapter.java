/*
 * Shows a list of drawable resource ids as image rows in a RecyclerView, one row per id. The list
 * is kept as passed to the constructor and never changed here, and a null list yields no rows.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;

import app.databinding.ListItemMapDetailPopupBinding;

import java.util.List;

public class ImageResourceAdapter extends RecyclerView.Adapter<ImageResourceAdapter.ImageResourceViewHolder> {

    private final List<Integer> imageResIds;

    public ImageResourceAdapter(List<Integer> imageResIds) {
        this.imageResIds = imageResIds;
    }

    @Override
    public void onBindViewHolder(@NonNull ImageResourceViewHolder imageResourceViewHolder, int i) {
        // Picks the id by the holder's current adapter position rather than the parameter i, and
        // each entry is handed to setImageResource as a drawable resource id.
        imageResourceViewHolder.binding.closeIcon.setImageResource(imageResIds.get(imageResourceViewHolder.getAdapterPosition()));
    }

    @NonNull
    @Override
    public ImageResourceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_map_detail_popup, parent, false);
        return new ImageResourceViewHolder(row);
    }

    @Override
    public int getItemCount() {
        return imageResIds != null ? imageResIds.size() : 0;
    }

    static class ImageResourceViewHolder extends RecyclerView.ViewHolder {

        ListItemMapDetailPopupBinding binding;

        public ImageResourceViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binds the inflated list_item_map_detail_popup row through the binding's bindView
            // factory.
            binding = ListItemMapDetailPopupBinding.bindView(itemView);
        }
    }
}
