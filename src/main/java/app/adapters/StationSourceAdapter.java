/*
 * Lists either Cash or Pump entries of a station, depending on which of showCashList or
 * showPumpList ran last, as data rows inside a HeaderFooterAdapter. Rows alternate between two
 * layouts by data index, and each has an icon that, when tapped, animates its width to the maximum
 * slide size over 200 ms. The animation listeners then report the tapped row's data position, set
 * the icon to the minimum size and rebind every row.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.Cash;
import com.garsalio.mpay.library.network.message.model.Pump;

import app.databinding.ListItemNearestStationSourceBinding;
import app.widget.WidthAnimation;

import java.util.List;

public class StationSourceAdapter extends HeaderFooterAdapter {

    private List<Cash> cashList;
    private List<Pump> pumpList;
    private String type;

    private boolean hideControls;

    @Override
    public int getDataItemCount() {
        // Only "SHOP" counts the cash list; any other type, including null before either show
        // method is called, counts the pump list.
        if (type != null && type.equals("SHOP")){
            if (cashList != null)
                return cashList.size();
            else
                return 0;
        }else {
            if (pumpList != null)
                return pumpList.size();
            else
                return 0;
        }
    }

    @Override
    public void bindDataItem(RecyclerView.ViewHolder holder, int index) {
        StationViewHolder viewHolder = (StationViewHolder) holder;

        // hideControls hides the station and right icons on every row.
        if (hideControls){
            viewHolder.binding.stationIcon.setVisibility(View.INVISIBLE);
            viewHolder.binding.rightIcon.setVisibility(View.INVISIBLE);
        }

        // With no type set, nothing but the hideControls step is bound.
        if (type != null) {

            boolean isEnabled = false;

            if (type.equals("SHOP")) {
                Cash cash = cashList.get(index);
                // Both labels show the same number; which one is visible depends on the row layout
                // chosen below.
                viewHolder.binding.stationName.setText(String.valueOf(cash.getNumber()));
                viewHolder.binding.sourceName.setText(String.valueOf(cash.getNumber()));
                isEnabled = cash.isEnabled();
            } else {
                Pump pump = pumpList.get(index);
                viewHolder.binding.stationName.setText(String.valueOf(pump.getNumber()));
                viewHolder.binding.sourceName.setText(String.valueOf(pump.getNumber()));
                isEnabled = pump.isEnabled();
            }

            if (isEnabled) {
                viewHolder.binding.container.setEnabled(true);
                viewHolder.binding.sourceName.setVisibility(View.VISIBLE);
                viewHolder.binding.stationName.setVisibility(View.VISIBLE);

            }else {
                // A disabled entry keeps its space, since the labels are made INVISIBLE rather
                // than GONE, and its container is disabled.
                viewHolder.binding.container.setEnabled(false);
                viewHolder.binding.sourceName.setVisibility(View.INVISIBLE);
                viewHolder.binding.stationName.setVisibility(View.INVISIBLE);
            }

            // Even data indices use the station row with the left icon, odd ones the source row
            // with the source icon: indices 0, 2, 4 show the station row and 1, 3 the source row.
            if (index % 2 == 0){
                viewHolder.binding.sourceRow.setVisibility(View.GONE);
                viewHolder.binding.stationRow.setVisibility(View.VISIBLE);
                if (isEnabled) {
                    viewHolder.binding.leftIcon.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.binding.leftIcon.setVisibility(View.INVISIBLE);
                }
            }else {
                viewHolder.binding.stationRow.setVisibility(View.GONE);
                viewHolder.binding.sourceRow.setVisibility(View.VISIBLE);
                if (isEnabled){
                    viewHolder.binding.sourceIcon.setVisibility(View.VISIBLE);
                }
                else {
                    viewHolder.binding.sourceIcon.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public StationViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_nearest_station_source, parent, false);
        return new StationViewHolder(view);
    }

    class StationViewHolder extends RecyclerView.ViewHolder {
        ListItemNearestStationSourceBinding binding;
        // Enclosing adapter, used by the animation listeners
        final StationSourceAdapter adapter = StationSourceAdapter.this;

        public StationViewHolder (View itemView) {
            super(itemView);
            binding = ListItemNearestStationSourceBinding.bind(itemView);
            // Sizes are read in pixels once per holder; max_size is the animation target and
            // min_size the width fixed when it ends.
            final int max_size = itemView.getResources().getDimensionPixelSize(R.dimen.slide_button_max_size);
            final int min_size = itemView.getResources().getDimensionPixelSize(R.dimen.slide_button_min_size);
            binding.leftIcon.setOnClickListener((v)->animateLeftSlide(max_size, min_size,v));
            binding.sourceIcon.setOnClickListener((v)->animateRightSlide(max_size, min_size,v));

        }

        private void animateLeftSlide(int max_size, int min_size,View view){
            Animation animation = new WidthAnimation(binding.leftIcon, max_size);
            animation.setDuration(200);
            binding.leftIcon.startAnimation(animation);
            // The shrink listener gets min_size, so at the end the left icon is set to that width
            // and the list is rebound.
            animation.setAnimationListener(new ShrinkAnimationListener(this ,min_size));
        }
        private void animateRightSlide(int max_size, int min_size,View view){
            Animation animation = new WidthAnimation(binding.sourceIcon, max_size);
            animation.setDuration(200);
            binding.sourceIcon.startAnimation(animation);
            // Same as the left slide but for the source icon, ending in ExpandAnimationListener.
            animation.setAnimationListener(new ExpandAnimationListener(this ,min_size));
        }

    }

    /**
     * Neither show method notifies the adapter, so the caller must refresh the list for the switch
     * to show.
     */
    public void showCashList(List<Cash> cashList) {
        this.cashList = cashList;
        this.type = "SHOP";
    }

    public void showPumpList(List<Pump> pumpList) {
        this.pumpList = pumpList;
        this.type = "FUEL";
    }
}
