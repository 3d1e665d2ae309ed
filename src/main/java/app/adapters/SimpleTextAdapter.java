/*
 * Displays a fixed list of strings, one per row, in a RecyclerView with no click handling.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;

import app.databinding.SimpleTextItemBinding;

import java.util.List;

public class SimpleTextAdapter extends RecyclerView.Adapter<SimpleTextAdapter.SimpleTextHolder> {

    /**
     * Must be non-null, since getItemCount calls size on it directly.
     */
    private List<String> texts;

    public SimpleTextAdapter(List<String> str) {
        this.texts = str;
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleTextAdapter.SimpleTextHolder holder, int position) {
        // The holder is bound once when it is created, so each bind only sets the label text for
        // the given position.
        holder.binding.label.setText(texts.get(position));
    }

    @NonNull
    @Override
    public SimpleTextAdapter.SimpleTextHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_simple_text, parent, false);
        return new SimpleTextHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return texts.size();
    }

    static class SimpleTextHolder extends RecyclerView.ViewHolder {
        SimpleTextItemBinding binding;

        public SimpleTextHolder(@NonNull View itemView) {
            super(itemView);
            binding = SimpleTextItemBinding.fromView(itemView);
        }
    }
}
