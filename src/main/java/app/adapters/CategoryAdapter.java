/*
 * Binds a list of EmporiumCategory items to cards, each sized to half the screen width minus
 * padding, with an image loaded by Picasso and the category description as its title. The adapter
 * keeps the list, context and click listener it is given. onCreateViewHolder inflates the card
 * layout into a holder that binds its views once. onBindViewHolder then sizes the card, sets its
 * margins and fills it for each position. Tapping a card hands its category to the listener.
 */
package app.adapters;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ListItemCardImageTitleBinding;
import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.EmporiumCategory;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    /**
     * Held by reference, not copied; getItemCount reports 0 while it is null, and a null entry
     * skips all binding, so a recycled holder keeps whatever it showed before.
     */
    private List<EmporiumCategory> categories;
    private OnCategoryClickListener listener;
    private Context context;

    public interface OnCategoryClickListener {
        void onCategoryClick (EmporiumCategory category);
    }

    public CategoryAdapter(List<EmporiumCategory> categories, Context context, OnCategoryClickListener listener) {
        this.listener = listener;
        this.context = context;
        this.categories = categories;
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        EmporiumCategory category = categories.get(position);
        if (category != null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            int screenWidthPx = metrics.widthPixels;
            // Dividing by density and multiplying back gives the pixel width again, rounded: 1080
            // px at density 3 becomes 360, then 1080.
            int screenWidth = (int)(((float) screenWidthPx / metrics.density) * metrics.density + 0.5f);

            ViewGroup.LayoutParams cardParams = holder.binding.cardView.getLayoutParams();
            cardParams.width = screenWidth;

            // padding
            int padding = (int) ((context.getResources().getDimension(R.dimen.padding_nano) * 4) + 0.5f);
            // card width: half the screen width minus the padding
            cardParams.width = (screenWidth / 2) - padding;

            // firstStartMargin is 15 dp and margin is 4 dp, both in pixels. At density 3 they are 45 and 12.
            int firstStartMargin = (int) (context.getResources().getDisplayMetrics().density * 15 + 0.5f);
            int margin = (int) (context.getResources().getDisplayMetrics().density * 4 + 0.5f);

            // The cast holds because the item root is laid out as a direct child of the
            // RecyclerView.
            RecyclerView.LayoutParams rootParams =  (RecyclerView.LayoutParams) holder.binding.getRoot().getLayoutParams();

            // Only position 0 gets the wider start margin. Both branches set every side, so a
            // holder that was item 0 loses its wide margin when it is rebound at another position.
            if (position == 0) {
                rootParams.setMargins(firstStartMargin, margin, margin, margin);
            }else {
                rootParams.setMargins(margin, margin, margin, margin);
            }
            // Setting the params again makes the view request a new layout, so the changed margins
            // take effect.
            holder.binding.getRoot().setLayoutParams(rootParams);

            holder.binding.cardView.setLayoutParams(cardParams);

            // Cancelling any pending load and clearing the image first stops a recycled holder
            // from showing, or later receiving, the previous category's picture, including when
            // this category has no image path.
            Picasso.get().cancelRequest(holder.binding.imageView);
            holder.binding.imageView.setImageDrawable(null);
            if (category.getImg() != null) {
                if (category.getImg().getS3BucketPath() != null && !category.getImg().getS3BucketPath().isEmpty()) {
                    Picasso.get().load(category.getImg().getS3BucketPath()).into(holder.binding.imageView);
                }
            }

            holder.binding.titleText.setText(category.getDescription());

            // The listener captures the category object, not the position, so a tap reports the
            // item that was bound here.
            holder.binding.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onCategoryClick(category);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_card_image_title, parent, false);
        return new CategoryViewHolder(view);
    }



    @Override
    public int getItemCount() {
        if (categories != null) {
            return categories.size();
        }else {
            return 0;
        }
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder
    {
        ListItemCardImageTitleBinding binding;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);

            // The binding is created once per holder, so every later bind reuses the same view
            // lookups.
            binding = ListItemCardImageTitleBinding.bind(itemView);
        }

    }
}
