/*
 * Fills a list view from a BaseAdapter, reusing row views through a PromotionViewHolder stored as
 * the view's tag. Each row shows a name and description, then one of two layouts chosen by type.
 * "timed" promotions show an image, a day-based progress bar and the formatted end date. Other
 * promotions show step progress as a bar plus a completed/objective text. setPromotions swaps the
 * list reference, which getCount and getView read directly.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.Promotion;
import com.garsalio.mpay.utility.AppUtils;

import app.databinding.PromoListItemBinding;

import format.Formatters;

import java.util.Calendar;
import java.util.List;

public class PromotionAdapter extends BaseAdapter {
    private List<Promotion> promotions;

    public void setPromotions(List<Promotion> promotions) {
        this.promotions = promotions;
    }

    @Override
    public int getCount() {
        if (promotions != null) {
            return promotions.size();
        }

        return 0;
    }

    /**
     * Always reports non-empty, whatever getCount returns.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public Object getItem(int position) {
        return promotions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PromotionViewHolder holder;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // A view is inflated, and its holder stored as the tag, only when no view is offered for
        // reuse. Otherwise the holder is read back from the tag, so every convertView must have
        // been created by this method.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_promo, parent, false);
            holder = new PromotionViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (PromotionViewHolder) convertView.getTag();
        }

        Promotion promotion = promotions.get(position);

        holder.binding.descriptionText.setText(promotion.getName());
        holder.binding.titleText.setText(promotion.getDescription());

        // The max is set before the progress so the new progress is measured against this row's
        // objective, not the previous row's. For example, 3 of 10 steps gives max 10, progress 3
        // and the text "3/10".
        holder.binding.progressSpinner.setMax(promotion.getStepObjective());
        holder.binding.progressSpinner.setProgress(promotion.getStepCompleted());
        holder.binding.priceText.setText(String.format("%d/%d", promotion.getStepCompleted(), promotion.getStepObjective()));

        // getType must be non-null for equals. Each branch sets the visibility of all four views
        // because a recycled row may have shown the other type.
        if (promotion.getType().equals("timed")) {
            holder.binding.promoImage.setVisibility(View.VISIBLE);
            holder.binding.progressSpinner.setVisibility(View.INVISIBLE);
            holder.binding.priceText.setVisibility(View.INVISIBLE);

            Calendar endCal = promotion.getEndDate().getCalendar();
            Calendar buttonCal = promotion.getStartDate().getCalendar();

            // Both day counts add one to the daysBetween result; the int casts below need the
            // counts to fit in an int.
            long totalDays = AppUtils.daysBetween(endCal, buttonCal) + 1;

            Calendar today = Calendar.getInstance();
            long daysLeft = AppUtils.daysBetween(today, buttonCal) + 1;

            holder.binding.imageProgress.setMax((int) totalDays);
            holder.binding.imageProgress.setProgress((int) daysLeft);

            holder.binding.buttonText.setText(Formatters.formatDate(promotion.getEndDate().getCalendar().getTime()));
            holder.binding.contentLayout.setVisibility(View.VISIBLE);
        } else {
            holder.binding.promoImage.setVisibility(View.INVISIBLE);
            holder.binding.progressSpinner.setVisibility(View.VISIBLE);
            holder.binding.priceText.setVisibility(View.VISIBLE);
            holder.binding.contentLayout.setVisibility(View.GONE);
        }

        return convertView;
    }


    static class PromotionViewHolder {
        PromoListItemBinding binding;

        public PromotionViewHolder(View view) {
            this.binding = PromoListItemBinding.bindView(view);
        }
    }
}
