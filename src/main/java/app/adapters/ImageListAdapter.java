/*
 * Shows a list of drawable resource ids as image rows. Each image can optionally be forced to a
 * fixed width given in dp, with its height following the content. All three constructor values
 * stay fixed for the adapter's lifetime.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.utility.AppUtils;

import app.databinding.SimpleImageItemBinding;

import java.util.List;

/**
 * The simple adapter for images list
 *
 */
public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ImageViewHolder> {

    private final Context context;
    private final List<Integer> images;
    /**
     * The width in dp. Null, zero or a negative value keeps the width set in the row layout.
     */
    private final Integer imageSize;

    /**
     * Instantiates a new Image list adapter.
     *
     * @param context  the context
     * @param images   the images list
     * @param imageSize the image size in dp
     */
    public ImageListAdapter(Context context, List<Integer> images, Integer imageSize) {
        this.context = context;
        this.images = images;
        this.imageSize = imageSize;
    }


    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {

        // The override is applied on every bind. The width comes from AppUtils.dipToPx using the
        // item's context, and the height is WRAP_CONTENT so it follows the drawable.
        if (imageSize != null && imageSize > 0) {
            // The cast needs the image's LayoutParams to be ConstraintLayout params. Any other
            // parent layout throws ClassCastException.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.binding.image.getLayoutParams();
            layoutParams.width = AppUtils.dipToPx(holder.itemView.getContext(), imageSize);
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.binding.image.setLayoutParams(layoutParams);
        }

        int imgId = images.get(position);
        holder.binding.image.setImageResource(imgId);
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor rather than the parent's context.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_simple_image, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The image list must be non-null; there is no null guard here.
        return images.size();
    }


    public static class ImageViewHolder extends RecyclerView.ViewHolder {

        SimpleImageItemBinding binding;

        public ImageViewHolder(View itemView) {
            super(itemView);
            binding = SimpleImageItemBinding.bind(itemView);
        }


    }
}
