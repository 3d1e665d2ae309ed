/*
 * Shows autocomplete city suggestions in a RecyclerView, one row per AutocompleteCity, and reports
 * a tapped city through CityListener. The list can be swapped with setCities, which triggers a
 * full rebind. Each bind builds the row label from the city's name and province.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.AutocompleteCity;

import app.databinding.AddressPredictionItemBinding;

import java.util.List;

public class CityPredictionAdapter extends RecyclerView.Adapter<CityPredictionAdapter.CityHolder> {
    private final Context context;
    private final CityListener listener;
    private List<AutocompleteCity> cities;

    public CityPredictionAdapter(Context context, List<AutocompleteCity> cities, CityListener listener) {
        this.cities = cities;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull CityHolder holder, int position) {
        // The label joins name and province with " - " only when both are non-empty, then
        // upper-cases the result; name "Roma" with province "RM" gives "ROMA - RM", while a city
        // with only the province "RM" gives "RM" with no dash.
        AutocompleteCity city = cities.get(position);
        // The layout's secondary line is hidden on every bind, so rows show only the primary text.
        holder.binding.secondaryText.setVisibility(View.GONE);
            if (city != null) {
                String desc = "";
                if (city.getCityName() != null && !city.getCityName().isEmpty()) {
                    desc = city.getCityName();
                }
                if (city.getCityProvince() != null && !city.getCityProvince().isEmpty()) {
                    if(!desc.isEmpty()){
                        desc+=" - ";
                    }
                    desc += city.getCityProvince();
                }
                holder.binding.primaryText.setText(desc.toUpperCase());
                // The lambda captures this row's city, so a tap reports the city bound here
                // without reading the list again.
                holder.binding.containerLayout.setOnClickListener((v) -> onCityClicked(city, v));

            }

    }

    @NonNull
    @Override
    public CityHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_address_prediction_v2, parent, false);
        return new CityHolder(itemView);
    }

    private void onCityClicked(AutocompleteCity city, View view) {
        if (listener != null) {
            listener.onCityPicked(city);
        }
    }

    /**
     * Replaces the list reference and rebinds every visible row through notifyDataSetChanged; a
     * null list shows zero rows through getItemCount.
     */
    public void setCities(List<AutocompleteCity> cities) {
        this.cities = cities;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cities != null ? cities.size() : 0;
    }

    public interface CityListener {
        void onCityPicked(AutocompleteCity city);
    }

    public static class CityHolder extends RecyclerView.ViewHolder {
        AddressPredictionItemBinding binding;

        public CityHolder(@NonNull View itemView) {
            super(itemView);
            binding = AddressPredictionItemBinding.bind(itemView);
        }
    }
}
