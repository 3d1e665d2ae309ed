/*
 * Renders a list of Benefit entries as rows, each with a text label, an icon loaded from a URL,
 * and a divider, for use in a RecyclerView. The list is held by reference and read directly on
 * each bind, and a null list yields zero rows. The divider is hidden on the final row only, so the
 * rows are separated without a trailing line under the last one.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.Benefit;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import app.databinding.ImageAndTextItemBinding;

import java.util.List;

public class BenefitAdapter extends RecyclerView.Adapter<BenefitAdapter.BenefitViewHolder> {
    private List<Benefit> benefits;
    private Context context;

    public BenefitAdapter(List<Benefit> benefits, Context context) {
        this.benefits = benefits;
        this.context = context;
    }

    @NonNull
    @Override
    public BenefitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_image_and_text, parent, false);

        return new BenefitViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BenefitViewHolder holder, final int position) {
        final Benefit benefit = benefits.get(position);
        if (benefit != null) {
            holder.binding.labelText.setText(benefit.getDescription());

            // NO_CACHE skips the memory-cache lookup, so each bind requests the image again
            // instead of reusing a bitmap already held in memory.
            Picasso.get()
                    .load(benefit.getUrlBenefit())
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .into(holder.binding.icon);

            // Both branches are needed because holders are recycled: a holder that once showed the
            // last row must show its divider again at another position. For example, with 3
            // benefits only position 2 hides it.
            if (position == benefits.size() - 1) {
                holder.binding.divider.setVisibility(View.GONE);
            } else {
                holder.binding.divider.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (benefits != null) {
            return benefits.size();
        }
        return 0;
    }


    static class BenefitViewHolder extends RecyclerView.ViewHolder {
        ImageAndTextItemBinding binding;

        public BenefitViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ImageAndTextItemBinding.bindDefault(itemView);
        }
    }
}
