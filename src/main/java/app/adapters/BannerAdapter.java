/*
 * Shows a list of banners, each in an info box with a title, a message and a close icon, and
 * reports close taps to a BannerListener. onBindViewHolder sizes each box from the screen width
 * and fills the texts. For banners whose category is MGM it hands off to bindStatus, which picks a
 * status icon and decides whether the close icon shows. The listener comes through setListener and
 * is read at tap time, so it can be set or replaced after rows are bound.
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
import com.garsalio.mpay.library.network.message.model.Banner;
import com.garsalio.mpay.utility.GeoUtils;
import com.garsalio.mpay.utility.TextSpanUtils;

import app.databinding.LayoutInfoBoxWithCloseActionBinding;

import java.util.List;

public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.BannerViewHolder> {

    /**
     * Held by reference as passed in; a null list gives a count of zero.
     */
    private List<Banner> banners;
    private BannerListener listener;
    private Context context;

    public BannerAdapter(List<Banner> banners, Context context) {
        this.banners = banners;
        this.context = context;
    }

    @NonNull
    @Override
    public BannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_info_box_with_close_action, parent, false);
        return new BannerViewHolder(view);
    }

    /**
     * Fills the box for an MGM banner from its status, matched case-insensitively against English
     * and Italian labels. Known statuses show a left icon and text formatted by TextSpanUtils,
     * while unknown ones hide both icons. A null status throws at the toUpperCase call.
     */
    private void bindStatus(BannerViewHolder holder, final Banner banner) {
        holder.binding.messageText.setText(banner.getTitle());
        holder.binding.titleText.setText(TextSpanUtils.applyFormatters(banner.getText(), banner.getTextFormatter(), context));
        holder.binding.leftIcon.setVisibility(View.VISIBLE);
        switch (banner.getStatus().toUpperCase()) {
            // Pending banners hide the close icon, so they can't be dismissed from the row.
            case "PENDING":
            case "IN CORSO":
                holder.binding.leftIcon.setImageResource(R.drawable.ic_invite_pending);
                holder.binding.closeIcon.setVisibility(View.GONE);
                holder.binding.closeIcon.setOnClickListener(null);
                break;
            case "COMPLETED":
            case "COMPLETATO":
                holder.binding.leftIcon.setImageResource(R.drawable.ic_invite_completed);
                holder.binding.closeIcon.setVisibility(View.VISIBLE);
                break;
            case "EXPIRED":
            case "SCADUTO":
                holder.binding.leftIcon.setImageResource(R.drawable.ic_invite_expired);
                holder.binding.closeIcon.setVisibility(View.VISIBLE);
                break;
            // Any other status, an empty string included, drops both icons and overwrites the
            // formatted text set above with the plain text.
            default:
                holder.binding.leftIcon.setVisibility(View.GONE);
                holder.binding.closeIcon.setVisibility(View.GONE);
                holder.binding.closeIcon.setOnClickListener(null);
                holder.binding.titleText.setText(banner.getText());
                break;

        }
    }

    @Override
    public void onBindViewHolder(@NonNull BannerViewHolder holder, int position) {
        // A null entry leaves the holder's views as they were.
        final Banner banner = banners.get(position);
        if (banner != null) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // The screen width is turned into dp, e.g. 1080 px at density 3.0 gives 360 dp, and
            // then passed through GeoUtils.dipToPx before the margins are taken off.
            float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
            int width = GeoUtils.dipToPx(context, dpWidth);
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            params.width = width;
            // With more than one banner, 40 dp (16 on each side plus 8) is taken off; a lone
            // banner loses only the 32 dp of side margins.
            if  (banners.size() > 1) {
                params.width = width - GeoUtils.dipToPx(context, 16 * 2 + 8);
            } else {
                params.width = width - GeoUtils.dipToPx(context, 16 * 2);
            }

            holder.binding.boxLayout.setLayoutParams(params);
            holder.binding.messageText.setText(banner.getTitle());

            // The category must not be null. Only MGM banners go through the status logic; the
            // others show their text unformatted.
            if  (banner.getCategory().equalsIgnoreCase("MGM")) {
                bindStatus(holder, banner);
            } else {
                holder.binding.titleText.setText(banner.getText());
            }
            // This is bound after bindStatus, so every banner gets a close handler even where
            // bindStatus cleared it. The listener field is read at tap time.
            holder.binding.closeIcon.setOnClickListener (new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onBannerClosed(banner);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return banners == null ? 0 : banners.size();
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    public void setListener(BannerListener listener) {
        this.listener = listener;
    }

    /**
     * Returning the position gives each row its own view type, so RecyclerView never reuses a
     * holder made for one position at another.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {

        LayoutInfoBoxWithCloseActionBinding binding;
        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = LayoutInfoBoxWithCloseActionBinding.bindView(itemView);
        }
    }

    public interface BannerListener {
        public void onBannerClosed(Banner banner);
    }
}
