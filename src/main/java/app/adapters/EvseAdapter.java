/*
 * Shows charging points (EVSE) as full-width cards, each with an address, an owner or charge
 * label, the EVSE id, an action button and a small grid of plug types. For each card, the plugs of
 * the EvseDetails are first collapsed to one summary per known plug type. The grid's column count
 * depends on how many summaries there are, and a fresh PlugAdapter is set for them. The action
 * button is enabled only when the details report an available plug. Its click goes to the listener
 * given through setListener, which is read when the click happens, so it may be set after the
 * cards are bound.
 */
package app.adapters;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ListItemEnichargeHomeEvseBinding;
import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.ElectricStation;
import com.garsalio.mpay.library.network.message.model.EvseDetails;
import com.garsalio.mpay.library.network.message.model.PlugDetails;

import java.util.ArrayList;
import java.util.List;

public class EvseAdapter extends RecyclerView.Adapter<EvseAdapter.EvseViewHolder>
{
    private List<EvseDetails> items;
    private Context context;
    private EvseClickListener listener;

    public EvseAdapter(List<EvseDetails> items, Context context)
    {
        this.items = items;
        this.context = context;
    }

    /**
     * Groups plugs by type into at most five summaries, always in the order TYPE1, TYPE2, TYPE3,
     * empty type, CHADEMO. A summary is available when at least one plug of that type is. Plugs
     * with a null type, or a type outside these five, are dropped. For example, TYPE2 busy, TYPE2
     * free and CHADEMO busy give [TYPE2 available, CHADEMO unavailable].
     */
    private List<PlugDetails> buildPlugSummaries(EvseDetails details)
    {
        List<PlugDetails> summaries = new ArrayList<>();

        boolean hasType1 = false;
        boolean hasType2 = false;
        boolean hasType3 = false;
        boolean hasGeneric = false;
        boolean hasChademo = false;

        int freeType1 = 0;
        int freeType2 = 0;
        int freeType3 = 0;
        int freeGeneric = 0;
        int freeChademo = 0;

        // A null or empty plug list yields an empty summary list.
        if(details.getPlugDetails() != null && details.getPlugDetails().size() > 0)
        {
            for(PlugDetails plug : details.getPlugDetails())
            {
                if(plug.getPlugType() != null)
                {
                    // Types are matched without regard to case, but each summary carries the
                    // upper-case spelling set below.
                    if(plug.getPlugType().equalsIgnoreCase("TYPE1"))
                    {
                        hasType1 = true;

                        if(plug.isPlugAvailable())
                            freeType1 = freeType1 + 1;

                        // Each plug counts for one type only, so the checks that follow are
                        // skipped once one matches.
                        continue;
                    }

                    if(plug.getPlugType().equalsIgnoreCase("TYPE2"))
                    {
                        hasType2 = true;

                        if(plug.isPlugAvailable())
                            freeType2 = freeType2 + 1;

                        continue;
                    }

                    if(plug.getPlugType().equalsIgnoreCase("TYPE3"))
                    {
                        hasType3 = true;

                        if(plug.isPlugAvailable())
                            freeType3 = freeType3 + 1;

                        continue;
                    }

                    // Only a type that is exactly the empty string lands here; it forms its own
                    // group.
                    if(plug.getPlugType().equalsIgnoreCase(""))
                    {
                        hasGeneric = true;

                        if(plug.isPlugAvailable())
                            freeGeneric = freeGeneric + 1;

                        continue;
                    }

                    if(plug.getPlugType().equalsIgnoreCase("CHADEMO"))
                    {
                        hasChademo = true;

                        if(plug.isPlugAvailable())
                            freeChademo = freeChademo + 1;
                    }
                }
            }
        }

        if(hasType1)
        {
            PlugDetails plug = new PlugDetails();
            plug.setPlugType("TYPE1");
            // Only whether the count is above zero matters; the exact number of free plugs is not
            // kept.
            plug.setPlugAvailable(freeType1 > 0);
            summaries.add(plug);
        }

        if(hasType2)
        {
            PlugDetails plug = new PlugDetails();
            plug.setPlugType("TYPE2");
            plug.setPlugAvailable(freeType2 > 0);
            summaries.add(plug);
        }

        if(hasType3)
        {
            PlugDetails plug = new PlugDetails();
            plug.setPlugType("TYPE3");
            plug.setPlugAvailable(freeType3 > 0);
            summaries.add(plug);
        }

        if(hasGeneric)
        {
            PlugDetails plug = new PlugDetails();
            plug.setPlugType("");
            plug.setPlugAvailable(freeGeneric > 0);
            summaries.add(plug);
        }

        if(hasChademo)
        {
            PlugDetails plug = new PlugDetails();
            plug.setPlugType("CHADEMO");
            plug.setPlugAvailable(freeChademo > 0);
            summaries.add(plug);
        }

        return summaries;
    }

    private void bindPlugs(EvseDetails details, RecyclerView plugsList)
    {
        List<PlugDetails> summaries = buildPlugSummaries(details);
        // One summary gives one column, two give two, and any other count gives three, including
        // zero.
        int spanCount = summaries.size() == 1 ? 1 :
                                  summaries.size() == 2 ? 2 : 3;

        // A new layout manager and adapter are set on every bind, so a recycled grid never keeps
        // the previous card's plugs.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, spanCount);
        plugsList.setLayoutManager(gridLayoutManager);

        PlugAdapter adapter = new PlugAdapter(buildPlugSummaries(details), context);
        plugsList.setAdapter(adapter);
    }

    @Override
    public void onBindViewHolder(@NonNull final EvseViewHolder holder, int position)
    {
        final EvseDetails details = items.get(position);

        if (details != null)
        {
            final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // widthPixels is divided by a float, so this rounds back to about the screen width in
            // pixels. For example, 1080 px at density 2.625 gives 411.43 × 2.625 + 0.5, which is
            // 1080.
            int width = (int) ((displayMetrics.widthPixels / displayMetrics.density) *
                               displayMetrics.density + 0.5f);

            final ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            layoutParams.width = width;

            // With several cards, two padding_mini widths are taken off; with a single card, one.
            // getDimension already returns pixels, so 8dp at density 2.625 gives 21 px, and 1080 −
            // 42 = 1038.
            if(items.size() > 1)
            {
                layoutParams.width = width -
                                     (int) ((context
                                             .getResources()
                                             .getDimension(R.dimen.padding_mini) * 2) + 0.5f);
            }
            else
            {
                layoutParams.width = width -
                                     (int) ((context
                                             .getResources()
                                             .getDimension(R.dimen.padding_mini)) + 0.5f);
            }

            // The item view's own layout params are changed in place and then given to the
            // container.
            holder.binding.container.setLayoutParams(layoutParams);

            if(details.getElectricStation() != null)
            {
                ElectricStation station = details.getElectricStation();

                if(station.getLocationData() != null)
                    holder.binding.titleText.setText(station.getLocationData().getCompleteAddress());

                // Service stations show a fixed charge label; other stations show the EVSE owner.
                if(station.isServiceStation())
                    holder.binding.subtitleText.setText(R.string.charge);
                else
                    holder.binding.subtitleText.setText(details.getOwner());
            }

            holder.binding.valueText.setText(details.getEvseId());

            if(details.hasPlugsAvailable())
            {
                holder.binding.actionButton.setEnabled(true);
                holder.binding.actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view)
                    {
                        // The listener field is read at click time, and a null listener turns the
                        // click into a no-op.
                        if(listener != null)
                            listener.onEvseClicked(details);
                    }
                });
            }
            else
            {
                holder.binding.actionButton.setEnabled(false);
                // Clearing the click handler keeps a recycled, disabled button from firing the
                // previous card's EVSE.
                holder.binding.actionButton.setOnClickListener(null);
            }

            bindPlugs(details, holder.binding.itemList);
        }
    }

    @NonNull
    @Override
    public EvseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.list_item_enicharge_home_evse, parent, false);
        return new EvseViewHolder(itemView);
    }

    static class EvseViewHolder extends RecyclerView.ViewHolder
    {
        ListItemEnichargeHomeEvseBinding binding;

        public EvseViewHolder(@NonNull View itemView)
        {
            super(itemView);
            binding = ListItemEnichargeHomeEvseBinding.bind(itemView);
        }
    }

    public void setListener(EvseClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    public interface EvseClickListener
    {
        void onEvseClicked(EvseDetails evse);
    }
}
