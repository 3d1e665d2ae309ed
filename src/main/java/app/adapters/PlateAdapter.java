/*
 * Shows vehicle plates as cards. Each card has a fixed title and a subtitle built from an HTML
 * string resource filled with the plate's description and number. Tapping the card's icon hands
 * that plate to the OnPlateSelectedListener given at construction.
 */
package app.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.Plate;

import app.databinding.ItemCardTitleSubtitleOptionsBinding;

import java.util.List;

public class PlateAdapter extends RecyclerView.Adapter<PlateAdapter.PlateViewHolder> {

    private List<Plate> plates;
    private Context context;
    private OnPlateSelectedListener listener;

    public PlateAdapter(List<Plate> plates, Context context, OnPlateSelectedListener listener) {
        this.plates = plates;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull PlateViewHolder holder, int position) {
        Plate plate = plates.get(position);
        // A null entry is skipped, so the holder keeps whatever it showed before.
        if (plate != null) {

            holder.binding.title.setText(R.string.insert_data_for_add_vehicle);
            // The resource takes two format arguments, and fromHtml turns its markup into styled
            // text. The description and number are inserted into the markup as they are, without
            // escaping.
            holder.binding.subtitle.setText(Html.fromHtml(context.getString(R.string.bold_dash_regular_text_template,
                    plate.getDescription(),
                    plate.getPlateNumber()
            )));

            // Only the icon is clickable. The listener is rebuilt on every bind, so it always
            // captures the plate currently shown.
            holder.binding.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onPlateSelected(plate);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public PlateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_card_title_subtitle_and_options, parent, false);
        return new PlateViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return plates != null ? plates.size() : 0;
    }


    static class PlateViewHolder extends RecyclerView.ViewHolder {

        ItemCardTitleSubtitleOptionsBinding binding;

        public PlateViewHolder(@NonNull View itemView) {
            super(itemView);
            this.binding = ItemCardTitleSubtitleOptionsBinding.fromView(itemView);
        }
    }


    public interface OnPlateSelectedListener {
        void onPlateSelected(Plate plate);
    }

}
