/*
 * Shows a list of strings as rows. Each string is parsed as HTML, and every row can carry one
 * shared icon resource.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;

import app.databinding.PointedLabelBinding;

import java.util.List;

/**
 * The simple adapter for labels list
 *
 */
public class PointedLabelAdapter extends RecyclerView.Adapter<PointedLabelAdapter.PointedLabelViewHolder> {

    private final Context context;
    private final List<String> labels;
    /**
     * Null keeps the icon set in the row layout.
     */
    private final Integer iconRes;

    /**
     * Instantiates a new Pointed label adapter.
     *
     * @param context  the context
     * @param labels   the labels list
     * @param iconRes  the icon res id
     */
    public PointedLabelAdapter(Context context, List<String> labels, Integer iconRes) {
        this.context = context;
        this.labels = labels;
        this.iconRes = iconRes;
    }


    @Override
    public void onBindViewHolder(@NonNull PointedLabelViewHolder holder, int position) {

        // The same icon is applied to every row.
        if (iconRes != null) {
            holder.binding.iconImage.setImageResource(iconRes);
        }

        // Compact mode separates block elements with single line breaks, so labels can use inline
        // tags such as <b>.
        holder.binding.labelText.setText(HtmlCompat.fromHtml(labels.get(position), HtmlCompat.FROM_HTML_MODE_COMPACT));
    }

    @NonNull
    @Override
    public PointedLabelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_pointed_label, parent, false);
        return new PointedLabelViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The label list must be non-null; there is no null guard here.
        return labels.size();
    }


    public static class PointedLabelViewHolder extends RecyclerView.ViewHolder {

        PointedLabelBinding binding;

        public PointedLabelViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = PointedLabelBinding.bind(itemView);
        }
    }
}
