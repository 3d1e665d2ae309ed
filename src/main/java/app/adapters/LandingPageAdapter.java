/*
 * Lists landing pages as cards whose height follows the screen width, each with a text and an
 * image loaded through Glide. The adapter holds the page list, a Context used for resources and
 * Glide, an Activity checked before any image load, and a listener that receives the tapped page.
 * Each view holder keeps its current Glide target and the item's original background. A rebind can
 * therefore cancel the earlier load, and a successful load can restore the background that a
 * failed or cleared load had replaced with grey.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.LandingPageV2;

import app.databinding.LoyaltyMainItemBinding;

import java.util.List;

public class LandingPageAdapter extends RecyclerView.Adapter<LandingPageAdapter.LandingPageViewHolder> {

    private final List<LandingPageV2> pages;
    private final LandingPageListener listener;
    private final Context context;
    private final Activity activity;

    public LandingPageAdapter(List<LandingPageV2> pages, Context context, Activity activity, LandingPageListener listener) {
        this.pages = pages;
        this.listener = listener;
        this.context = context;
        this.activity = activity;
    }

    @NonNull
    @Override
    public LandingPageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_loyalty_main, parent, false);

        return new LandingPageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LandingPageAdapter.LandingPageViewHolder holder, int position) {
        LandingPageV2 page = pages.get(position);

        // A null page skips the whole bind, so the recycled holder keeps the text, image and click
        // listener of the page it showed before.
        if (page != null) {

            // Height scaled from a 343x100 dp reference, minus 32 dp of horizontal margins
            DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
            // Screen width is converted from pixels to dp so the ratio below works in dp. The
            // result is truncated to an int.
            int dpWidth = (int) (displaymetrics.widthPixels / displaymetrics.density);
            int refWidth = 343;
            int refHeight = 100;
            // Integer arithmetic keeps the 343:100 ratio. For a 360 dp wide screen: (360 - 32) *
            // 100 / 343 = 32800 / 343 = 95 dp, which applyDimension turns back into pixels.
            int newHeight = (dpWidth - 32) * refHeight / refWidth;

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                    (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, newHeight,
                            context.getResources().getDisplayMetrics()));

            holder.binding.rootLayout.setLayoutParams(params);

            // Resetting line count and ellipsize undoes any limits left on a recycled view, so the
            // full text shows.
            holder.binding.subtitle.setMaxLines(Integer.MAX_VALUE);
            holder.binding.subtitle.setEllipsize(null);
            holder.binding.subtitle.setText(page.getText());

            // When the activity is finishing or destroyed no load is started, and the holder keeps
            // its previous image and target.
            if (!activity.isFinishing()) {
                if (!activity.isDestroyed()) {
                    // Clearing the old target cancels a load still pending for the page this
                    // recycled holder showed before, so a late result cannot land on the wrong
                    // page. The clear fires onLoadCleared, which blanks the image and greys the
                    // card until the new load resolves.
                    Glide.with(context).clear(holder.imageTarget);
                    // Both disk and memory caching are turned off, so every bind fetches the image
                    // again.
                    holder.imageTarget = Glide.with(context)
                            .load(page.getImg())
                            .apply(new RequestOptions()
                                    .centerCrop()
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .skipMemoryCache(true))
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(new CustomTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> transition) {
                                    // Restores the background saved when the holder was created,
                                    // undoing the grey set by an earlier failure or clear.
                                    holder.binding.secondIcon.setBackground(null);
                                    holder.binding.rootLayout.setBackground(holder.defaultBackground);
                                    holder.binding.secondIcon.setImageDrawable(resource);
                                }

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    // On failure the card shows no image and a grey background
                                    // instead.
                                    holder.binding.secondIcon.setImageDrawable(null);
                                    holder.binding.rootLayout.setBackgroundColor(context
                                            .getResources().getColor(R.color.grey_disabled, null));
                                }

                                @Override
                                public void onLoadCleared(Drawable placeholder) {
                                    holder.binding.secondIcon.setImageDrawable(null);
                                    holder.binding.rootLayout.setBackgroundColor(context
                                            .getResources().getColor(R.color.grey_disabled, null));
                                }
                            });
                }
            }

            // Set on every bind so the lambda captures the page now at this position rather than
            // the one a recycled holder showed earlier.
            holder.binding.card.setOnClickListener(v -> onPageClicked(page, v));
        }
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero items instead of throwing.
        if (pages != null) {
            return pages.size();
        }
        else
            return 0;
    }

    public static class LandingPageViewHolder extends RecyclerView.ViewHolder {
        LoyaltyMainItemBinding binding;
        /**
         * Holds the last load started for this holder so the next bind can clear it.
         */
        CustomTarget<Drawable> imageTarget;
        Drawable defaultBackground;

        public LandingPageViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = LoyaltyMainItemBinding.fromView(itemView);
            // Captured once at creation, before any load callback has replaced the root's
            // background.
            defaultBackground = binding.rootLayout.getBackground();
        }
    }

    private void onPageClicked(LandingPageV2 obj, View v) {
        // Without a listener, taps do nothing.
        if (listener != null)
            listener.onPageSelected(obj);
    }

    public interface LandingPageListener {
        void onPageSelected(LandingPageV2 page);
    }
}
