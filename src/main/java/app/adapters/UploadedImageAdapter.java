/*
 * Shows thumbnails of picked images in a RecyclerView, optionally followed by an add tile, with at
 * most one image marked selected. getItemCount and getItemViewType together decide whether the
 * extra add slot exists: it appears after the last image only when showAddButton is on and fewer
 * than maxCount images are held. Both kinds of row use the same layout, and onBindViewHolder shows
 * either the add card or the image card in it. Taps on the add card call Listener.onAddImage; taps
 * on an image move the selection to it and report it through onImageSelected.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garsalio.enilive.R;
import com.garsalio.mpay.model.SelectableUri;
import com.garsalio.mpay.utility.AppUtils;
import com.garsalio.mpay.utility.ScreenScaleUtils;

import app.databinding.UploadedImageThumbnailBinding;

import java.util.List;

public class UploadedImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    boolean showAddButton;
    private final int TYPE_ITEM = 0;
    private final int TYPE_ADD = 1;
    private List<SelectableUri> images;
    private Context context;
    private Listener listener;
    /**
     * Number of images at which the add slot disappears.
     */
    private final int maxCount;

    public UploadedImageAdapter(List<SelectableUri> images, Context context, int maxCount, boolean showAddButton, Listener listener) {
        this.images = images;
        this.listener = listener;
        this.context = context;
        this.maxCount = maxCount;
        this.showAddButton = showAddButton;
    }

    private void onAddClick(View v) {
        if (listener != null) {
            listener.onAddImage();
        }
    }

    private void onImageClick(SelectableUri uri, int position, View v) {
        // Clicks on the image that is already selected, or with no listener, change nothing;
        // otherwise every other selected image is cleared first so that only one stays selected.
        if (listener != null && !uri.isSelected()) {
            for (int x = 0; x < images.size(); x++) {
                if (images.get(x).isSelected()) {
                    images.get(x).setSelected(false);
                    notifyItemChanged(x);
                }
            }
            images.get(position).setSelected(true);
            notifyItemChanged(position);
            listener.onImageSelected(uri);
        }
    }


    @Override
    public int getItemCount() {
        if (images != null) {
            // With maxCount 3 and the add button on: no images give 1 row, two images give 3 rows
            // with the add tile at position 2, and three images give 3 rows with no tile.
            if (images.isEmpty()) return showAddButton ? 1 : 0;

            else if (images.size() < maxCount) {
                if (showAddButton)
                    return images.size() + 1;
                else return images.size();
            } else {
                return images.size();
            }
        }
        return showAddButton ? 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // the add button takes the slot after the last image while there is room for more
        if (showAddButton && ((images == null || images.isEmpty() || (images.size() < maxCount && position == images.size())))) {
            return TYPE_ADD;
        }
        return TYPE_ITEM;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One holder type serves both view types; which card is shown is decided at bind time.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_uploaded_image_thumbnail, parent, false);
        return new ThumbnailViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ThumbnailViewHolder h = (ThumbnailViewHolder) holder;

        // Sized before branching on the type, so image rows and the add tile share the same
        // thumbnail box.
        ViewGroup.LayoutParams layoutParams = h.binding.secondaryImage.getLayoutParams();
        layoutParams.height = AppUtils.systemDpToPx(ScreenScaleUtils.scaleToScreenWidth(375, 64, context));
        layoutParams.width = AppUtils.systemDpToPx(ScreenScaleUtils.scaleToScreenWidth(375, 48, context));
        h.binding.secondaryImage.setLayoutParams(layoutParams);

        if (holder.getItemViewType() == TYPE_ADD) {

            ViewGroup.LayoutParams params = h.binding.primaryCard.getLayoutParams();
            params.height = AppUtils.systemDpToPx(ScreenScaleUtils.scaleToScreenWidth(375, 64, context));
            params.width = AppUtils.systemDpToPx(ScreenScaleUtils.scaleToScreenWidth(375, 48, context));
            h.binding.primaryCard.setLayoutParams(params);

            h.binding.secondaryCard.setVisibility(View.GONE);
            h.binding.primaryCard.setVisibility(View.VISIBLE);
            h.binding.overlay.setVisibility(View.GONE);
            h.binding.primaryCard.setOnClickListener(v -> onAddClick(v));

        } else {
            SelectableUri uri = images.get(position);
            h.binding.secondaryCard.setVisibility(View.VISIBLE);
            h.binding.primaryCard.setVisibility(View.GONE);
            h.binding.overlay.setVisibility(uri.isSelected() ? View.VISIBLE : View.GONE);
            // Glide loads the uri into the thumbnail, replacing whatever a recycled row showed.
            Glide.with(holder.itemView).load(uri.getUri()).into(h.binding.secondaryImage);

            // The position captured here is what onImageClick uses to set the flag in the list.
            h.binding.secondaryCard.setOnClickListener(v -> onImageClick(uri, position, v));

        }

    }

    public interface Listener {
        void onImageSelected(SelectableUri uri);

        void onAddImage();
    }

    static class ThumbnailViewHolder extends RecyclerView.ViewHolder {

        UploadedImageThumbnailBinding binding;

        public ThumbnailViewHolder(@NonNull View itemView) {
            super(itemView);

            binding = UploadedImageThumbnailBinding.inflateFrom(itemView);

        }
    }
}
