/*
 * Shows tutorial cards, each sized to the screen width minus padding_big. Each card shows an icon,
 * an action text, a position title such as 2 of 5, and a description parsed as HTML from a string
 * resource. Tapping the underlined subtitle passes the service type to the listener set through
 * setListener. That field is read at click time, so it can be set after binding.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ServiceTutorialItemBinding;
import com.garsalio.enilive.R;
import com.garsalio.mpay.model.TutorialService;

import java.util.List;

public class TutorialServiceAdapter extends RecyclerView.Adapter<TutorialServiceAdapter.TutorialViewHolder>
{
    private List<TutorialService> items;
    private Context context;
    private TutorialClickListener listener;

    public TutorialServiceAdapter(List<TutorialService> items, Context context)
    {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull final TutorialViewHolder holder, int position)
    {
        final TutorialService service = items.get(position);

        if (service != null)
        {
            final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // Float division makes this about widthPixels, rounded. For example, 1440 px at
            // density 3.5 gives 411.43 × 3.5 + 0.5, which is 1440.
            int width = (int) ((displayMetrics.widthPixels / displayMetrics.density) *
                                displayMetrics.density + 0.5f);

            final ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            layoutParams.width = width;

            // One padding_big, already in pixels from getDimension, is taken off and rounded. For
            // example, 16dp at density 3.5 is 56 px, leaving 1384.
            layoutParams.width = width -
                                 (int) ((context
                                         .getResources()
                                         .getDimension(R.dimen.padding_big)) + 0.5f);

            holder.binding.container.setLayoutParams(layoutParams);

            holder.binding.actionText.setText(service.getServiceString());
            holder.binding.icon.setImageResource(service.getImageResource());
            // Position is zero-based, so it is shifted by one. The first of four items passes 1
            // and 4 to item_count_text.
            holder.binding.title.setText(context.getString(R.string.item_count_text, position + 1, items.size()));
            // The text is looked up from the item's resource id and then parsed as HTML, so any
            // markup in it is shown as styled text.
            holder.binding.description.setText(Html.fromHtml(context.getString(service.getContentResource())));
            // Underline is ORed into the existing paint flags, so the flags already set are kept.
            holder.binding.subtitle.setPaintFlags(holder.binding.subtitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            holder.binding.subtitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {
                    // A null listener turns the tap into a no-op; the captured service belongs to
                    // this bind.
                    if(listener != null)
                        listener.onServiceDetailsClick(service.getServiceType());
                }
            });
        }
    }

    @NonNull
    @Override
    public TutorialViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.list_item_service_tutorial, parent, false);
        return new TutorialViewHolder(itemView);
    }

    static class TutorialViewHolder extends RecyclerView.ViewHolder
    {
        ServiceTutorialItemBinding binding;

        public TutorialViewHolder(@NonNull View itemView)
        {
            super(itemView);
            binding = ServiceTutorialItemBinding.bind(itemView);
        }
    }

    public void setListener(TutorialClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public int getItemCount()
    {
        // A null list gives zero items.
        if(items == null)
            return 0;
        else
            return items.size();
    }

    public interface TutorialClickListener
    {
        void onServiceDetailsClick(String serviceType);
    }
}
