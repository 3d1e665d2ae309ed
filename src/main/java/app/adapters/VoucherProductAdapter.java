/*
 * Shows a list of strings in a RecyclerView, one plain text item per row.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;

import app.databinding.AbstractListItemSimpleTextBinding;

import java.util.List;

public class VoucherProductAdapter extends RecyclerView.Adapter<VoucherProductAdapter.TextViewHolder> {

    private List<String> items;

    /**
     * The list is kept as given, not copied, so later changes to it show after a notify call.
     */
    public VoucherProductAdapter(List<String> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull TextViewHolder holder, int position) {

        holder.binding.textView.setText(items.get(position));

    }

    @NonNull
    @Override
    public TextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_simple_text_view, parent, false);

        return new TextViewHolder(view);
    }

    @Override
    public int getItemCount() {

        // A null list counts as empty, so onBindViewHolder is never asked for a row and never
        // reads it.
        if (items != null) return items.size();

        return 0;
    }

    static class TextViewHolder extends RecyclerView.ViewHolder {

        AbstractListItemSimpleTextBinding binding;

        public TextViewHolder(View itemView) {
            super(itemView);

            // Binds the inflated view so that onBindViewHolder can set the text without looking up
            // views again.
            binding = AbstractListItemSimpleTextBinding.bind(itemView);

        }
    }
}
