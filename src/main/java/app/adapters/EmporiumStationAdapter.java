/*
 * Lays out stations as cards showing address and city, business name and an optional image, and
 * reports taps to a StationClickListener. Each card is sized to half the screen width minus a
 * padding. This sizing is recomputed on every bind from the display metrics of the Context given
 * at construction. The listener field is read at click time, and a null listener makes taps do
 * nothing.
 */
package app.adapters;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.EmporiumStation;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import app.databinding.PvItemBinding;

import java.util.List;

public class EmporiumStationAdapter extends RecyclerView.Adapter<EmporiumStationAdapter.StationViewHolder> {
    private List<EmporiumStation> stations;
    private Context context;
    private StationClickListener listener;

    public EmporiumStationAdapter(List<EmporiumStation> stations, Context context, StationClickListener listener) {
        this.stations = stations;
        this.listener = listener;
        this.context = context;
    }

    @NonNull
    @Override
    public StationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_pv, parent, false);
        return new StationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StationViewHolder holder, int position) {
        final EmporiumStation station = stations.get(position);

        if (station != null) {
            //max layout width
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();

            int width;

            // Dividing by density and multiplying back gives widthPixels up to float rounding, and
            // adding 0.5 before the cast rounds to the nearest pixel. For example, 1080 px gives
            // 1080.
            width = (int) ((metrics.widthPixels / metrics.density * metrics.density) + 0.5f);

            ViewGroup.LayoutParams params = holder.binding.contentLayout.getLayoutParams();
            params.width = width;

            // Worked example: getDimension already gives pixels, so if it gives 15.125, then
            // 4 × 15.125 + 0.5 = 61 px.
            int paddingPixel = (int) (4 * context.getResources().getDimension(R.dimen.padding_nano) + 0.5f);

            // Integer division halves the width before the padding is subtracted. For example, a
            // width of 1081 and a paddingPixel of 61 give 540 − 61 = 479 px.
            params.width = width / 2 - paddingPixel;
            // The params are set back on the view so the changed width takes effect in the next
            // layout.
            holder.binding.contentLayout.setLayoutParams(params);

            // String concatenation renders a null address or city as the text null.
            String address = station.getAddress() + " - " + station.getCity();

            holder.binding.titleText.setText(address);
            holder.binding.subtitleText.setText(station.getBusinessName());

            // The image is loaded only for a non-empty path. Otherwise iconImage is cleared so
            // the reused holder does not show the previous station's image.
            if (station.getImg() != null && station.getImg().getS3BucketPath() != null && !station.getImg().getS3BucketPath().isEmpty()) {
                Picasso.get()
                        .load(station.getImg().getS3BucketPath())
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .into(holder.binding.iconImage);
            } else {
                Picasso.get().cancelRequest(holder.binding.iconImage);
                holder.binding.iconImage.setImageDrawable(null);
            }

            // A new listener is attached on each bind, replacing the one bound to the holder's
            // previous station.
            holder.binding.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onStationClick(station);
                    }
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        if (stations != null) {
            return stations.size();
        }

        return 0;
    }

    public interface StationClickListener {
        void onStationClick(EmporiumStation station);
    }

    static class StationViewHolder extends RecyclerView.ViewHolder {
        PvItemBinding binding;

        public StationViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = PvItemBinding.bind(itemView);
        }
    }
}
