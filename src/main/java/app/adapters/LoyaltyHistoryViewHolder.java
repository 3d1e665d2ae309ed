/*
 * Binds one row of the loyalty history: description, date, an icon chosen by the item type, and a
 * status card whose content depends on the item category. bind first resets the shared views to a
 * default state: CTA and bottom info hidden, status visible, card visible, white status text. It
 * then hands off to one helper per category: points, rewards orders, cashback or member-get-member
 * (MGM) status. Each helper changes only the views it needs, so the reset in bind is what keeps a
 * recycled holder from showing the previous row's CTA or hidden card. The CTA click, where there
 * is one, passes the whole item to the adapter's listener.
 */
package app.adapters;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.session2.AppSession;
import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.LoyaltyHistoryItem;
import format.Formatters;

import java.util.Locale;

public class LoyaltyHistoryViewHolder extends RecyclerView.ViewHolder
{

    /**
     * The views are looked up once by id here and reused on every bind.
     */
    AppCompatImageView iconImage;
    TextView dateText;
    TextView descriptionText;
    TextView statusText;
    CardView statusCard;
    ConstraintLayout cardLayout;
    TextView bottomInfoText;
    TextView ctaText;

    public LoyaltyHistoryViewHolder(View itemView) {
        super(itemView);
        this.iconImage = itemView.findViewById(R.id.img_icon);
        this.dateText = itemView.findViewById(R.id.tv_date_and_time);
        this.descriptionText = itemView.findViewById(R.id.tv_description);
        this.statusText = itemView.findViewById(R.id.card_green_info);
        this.statusCard = itemView.findViewById(R.id.view_status_info);
        this.cardLayout = itemView.findViewById(R.id.layout_card_green_storico);
        this.bottomInfoText = itemView.findViewById(R.id.tv_bottom_info);
        this.ctaText = itemView.findViewById(R.id.tv_bottom_info_cta);

    }

    /**
     * Shows an MGM item: its code goes in the bottom text, and its status decides the card style
     * and an optional share action. The status label and the share CTA appear only when the
     * loyalty MGM flag is on in the app settings. Any null link in the settings chain counts as
     * off.
     */
    private void bindStatus(LoyaltyHistoryItem item, LoyaltyHistoryAdapter.HistoryItemListener listener)
    {
        ctaText.setVisibility(View.GONE);
        bottomInfoText.setVisibility(View.VISIBLE);
        bottomInfoText.setText(item.getCode());

        boolean isMgmActive = false;

        if(AppSession.getInstance().getApplicationSettings() != null &&
           AppSession.getInstance().getApplicationSettings().getLoyalty() != null &&
           AppSession.getInstance().getApplicationSettings().getLoyalty().isLoyaltyMgmActive())
            isMgmActive = true;

        statusText.setVisibility(isMgmActive ? View.VISIBLE : View.GONE);

        if(item.getStatus() != null)
        {
            // Status is upper-cased and matched exactly, and each state accepts two spellings.
            switch(item.getStatus().toUpperCase())
            {
                case "AVAILABLE":
                case "DISPONIBILE":

                    // The share action needs a non-empty code; without one, the card still shows
                    // as available but with no CTA.
                    if(item.getCode() != null && !item.getCode().isEmpty())
                    {
                        ctaText.setText(R.string.share);
                        ctaText.setVisibility(isMgmActive ? View.VISIBLE : View.GONE);
                        // This replaces all paint flags with underline alone, rather than adding
                        // underline to them.
                        ctaText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
                        ctaText.setOnClickListener(v -> {

                            if(listener != null)
                                listener.onItemClick(item);

                        });
                    }

                    // Available uses a stroked outline with blue text, while the other states fill
                    // the card with a solid colour and keep the white text set in bind.
                    cardLayout.setBackground(ResourcesCompat.getDrawable(itemView.getContext().getResources(),
                                                                         R.drawable.ocean_blue_stroke_r4,
                                                                         null));
                    statusText.setText(R.string.available);
                    statusText.setTextColor(ResourcesCompat.getColor(itemView.getContext().getResources(),
                                                    R.color.eni_ocean_blue,
                                                    null));

                    break;

                case "PENDING":
                case "IN CORSO":

                    statusText.setText(R.string.in_progress);
                    cardLayout.setBackgroundColor(ResourcesCompat.getColor(itemView.getContext().getResources(),
                                                                                      R.color.orange,
                                                                                      null));
                    break;

                case "COMPLETED":
                case "COMPLETATO":

                    statusText.setText(R.string.completed_label);
                    cardLayout.setBackgroundColor(ResourcesCompat.getColor(itemView.getContext().getResources(),
                                                                           R.color.green,
                                                                           null));
                    break;

                default:

                    // An unknown status hides the whole card; bind makes it visible again on the
                    // next bind.
                    cardLayout.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Binds a rewards item. When it has an order detail, a details CTA is shown and its state
     * picks the card style. Without an order detail, the item is shown as received instead.
     */
    private void bindOrder(final LoyaltyHistoryItem item, final LoyaltyHistoryAdapter.HistoryItemListener listener)
    {
        ctaText.setVisibility(View.GONE);

        if(item.getOrderDetail() != null)
        {
            ctaText.setVisibility(View.VISIBLE);
            ctaText.setText(R.string.show_details);
            ctaText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
            ctaText.setOnClickListener(v -> {

                if(listener != null)
                    listener.onItemClick(item);

            });

            if(item.getOrderDetail().getState() != null)
            {
                // CONFIRMED and WORKING share the same label and style. IN_STOCK and CANCELLED use
                // red, one as an outline and the other as a filled card with white text.
                switch (item.getOrderDetail().getState().toUpperCase())
                {
                    case "CONFIRMED":
                    case "WORKING":

                        cardLayout.setBackground(ResourcesCompat.getDrawable(itemView.getContext().getResources(),
                                                                             R.drawable.ocean_blue_stroke_r4,
                                                                             null));
                        statusText.setText(R.string.working);
                        statusText.setTextColor(ResourcesCompat.getColor(itemView.getContext().getResources(),
                                                                         R.color.eni_ocean_blue,
                                                                         null));
                        break;

                    case "SHIPPED":

                        cardLayout.setBackground(ResourcesCompat.getDrawable(itemView.getContext().getResources(),
                                                                             R.drawable.ocean_blue_stroke_r4,
                                                                             null));
                        statusText.setText(R.string.shipped);
                        statusText.setTextColor(ResourcesCompat.getColor(itemView.getContext().getResources(),
                                                                         R.color.eni_ocean_blue,
                                                                         null));
                        break;

                    case "IN_STOCK":

                        cardLayout.setBackground(ResourcesCompat.getDrawable(itemView.getContext().getResources(),
                                                                             R.drawable.red_stroke_button_rounded_4_v2,
                                                                             null));
                        statusText.setText(R.string.in_stock);
                        statusText.setTextColor(ResourcesCompat.getColor(itemView.getContext().getResources(),
                                                                         R.color.red,
                                                                         null));
                        break;

                    case "CANCELLED":

                        cardLayout.setBackground(ResourcesCompat.getDrawable(itemView.getContext().getResources(),
                                                                             R.drawable.red_bg_radius_4_v2,
                                                                             null));
                        statusText.setText(R.string.cancelled);
                        statusText.setTextColor(ResourcesCompat.getColor(itemView.getContext().getResources(),
                                                                         R.color.white,
                                                                         null));
                        break;

                    // DELIVERED keeps the white text colour reset in bind, over a green fill.
                    case "DELIVERED":

                        statusText.setText(R.string.delivered_status_label);
                        cardLayout.setBackgroundColor(ResourcesCompat.getColor(itemView.getContext().getResources(),
                                                                               R.color.green,
                                                                               null));

                        break;

                    // For an unknown state, both the CTA and the status label are hidden, and the
                    // click set just above is removed.
                    default:

                        ctaText.setVisibility(View.GONE);
                        statusText.setVisibility(View.GONE);
                        ctaText.setOnClickListener(null);
                        break;
                }
            }
            else
            {
                ctaText.setVisibility(View.GONE);
                statusText.setVisibility(View.GONE);
                ctaText.setOnClickListener(null);
            }
        }
        else
            bindReceived();
    }

    /**
     * Picks the card colour from the sign of the points. Null shows a fixed text label on green,
     * positive is green, and negative and zero are red. For negative values the absolute value is
     * formatted, so the sign shows only through the red colour. Numbers are formatted with
     * Locale.ITALY.
     */
    private void bindPoints(Integer points)
    {
        String pointsValue;

        if(points == null)
        {
            pointsValue = "RICHIESTO";
            cardLayout.setBackgroundColor(ResourcesCompat.getColor(itemView.getContext().getResources(),
                                                                   R.color.green,
                                                                   null));
        }
        else if(points > 0)
        {
            pointsValue = String.format(Locale.ITALY, "", points);
            cardLayout.setBackgroundColor(ResourcesCompat.getColor(itemView.getContext().getResources(),
                                                          R.color.green,
                                                                   null));
        }
        else if(points < 0)
        {
            pointsValue = String.format(Locale.ITALY, "",
                                        Math.abs(points));
            cardLayout.setBackgroundColor(ContextCompat.getColor(itemView.getContext(),
                                                                 R.color.red));
        }
        else
        {
            pointsValue = String.format(Locale.ITALY, "",
                                        points);
            cardLayout.setBackgroundColor(ContextCompat.getColor(itemView.getContext(),
                                                          R.color.red));
        }

        statusText.setText(pointsValue);
    }

    /**
     * Positive cashback goes through formatItalianAmount and then String.format on green. Negative
     * cashback is formatted directly, keeping its sign, on red. Null or zero changes nothing here.
     */
    private void bindCashback(Double cashback)
    {
        if(cashback != null && cashback > 0.0)
        {
            String cashbackValue = String.format(Locale.ITALY, "",
                                                 Formatters.formatItalianAmount(cashback, ""));
            statusText.setText(cashbackValue);
            cardLayout.setBackgroundColor(ResourcesCompat.getColor(itemView.getContext().getResources(),
                                                                   R.color.green,
                                                                   null));
        }
        else if(cashback != null && cashback < 0.0)
        {
            String cashbackValue = Formatters.formatItalianAmount(cashback, "");
            statusText.setText(cashbackValue);
            cardLayout.setBackgroundColor(ContextCompat.getColor(itemView.getContext(),
                                                          R.color.red));
        }
    }

    /**
     * Used for rewards that have no order detail: a fixed received label on green.
     */
    private void bindReceived()
    {
        statusText.setText(R.string.received);
        cardLayout.setBackgroundColor(ResourcesCompat.getColor(itemView.getContext().getResources(),
                                                               R.color.green,
                                                               null));
    }

    /**
     * Entry point called for each row. It sets the shared parts, resets the views, then routes by
     * category.
     */
    public void bind(LoyaltyHistoryItem item, final LoyaltyHistoryAdapter.HistoryItemListener listener)
    {
        // A null description or date shows "--"; dates are parsed as ISO and reformatted.
        descriptionText.setText(item.getDescription() != null ? item.getDescription() : "--");
        dateText.setText(item.getDate() != null ? Formatters.formatDateTimeFromIso(item.getDate()) : "--");

        if(item.getType() != null)
        {
            // The type is upper-cased and matched exactly. Null and unknown types both get the
            // gift icon.
            switch (item.getType().toUpperCase())
            {
                case "MGM":
                    iconImage.setImageResource(R.drawable.ic_circular_user_black);
                    break;

                case "EXTRA_ENILIVE":
                    iconImage.setImageResource(R.drawable.ic_icona_punti_storico_nuovo);
                    break;

                case "RIFORNIMENTO":
                    iconImage.setImageResource(R.drawable.ic_icona_rifornimento_storico);
                    break;

                case "PARCHEGGIO":
                    iconImage.setImageResource(R.drawable.ic_icona_parking_storico);
                    break;

                case "RENT":
                    iconImage.setImageResource(R.drawable.ic_enjoy_loy);
                    break;

                case "NON_OIL":
                    iconImage.setImageResource(R.drawable.ic_cafe_emporium_history);
                    break;

                case "SOSTA":
                    iconImage.setImageResource(R.drawable.ic_sosta_loy);
                    break;

                default:
                    iconImage.setImageResource(R.drawable.ic_regalo_storico);
                    break;
            }
        }
        else
        {
            iconImage.setImageResource(R.drawable.ic_regalo_storico);
        }

        // This reset must come before the category helpers, which assume these defaults and change
        // only what differs.
        ctaText.setVisibility(View.GONE);
        bottomInfoText.setVisibility(View.GONE);
        statusText.setVisibility(View.VISIBLE);
        cardLayout.setVisibility(View.VISIBLE);
        statusText.setTextColor(ResourcesCompat.getColor(itemView.getContext().getResources(),
                                                          R.color.white,
                                                          null));

        if(item.getCategory() != null)
        {
            String category = item.getCategory();

            // Categories are compared without regard to case. A null category, or one not listed,
            // leaves the reset state alone.
            if(category.equalsIgnoreCase("POINTS"))
                bindPoints(item.getPoints());
            else if(category.equalsIgnoreCase("REWARDS"))
                bindOrder(item, listener);
            else if(category.equalsIgnoreCase("CASHBACK"))
                bindCashback(item.getCashback());
            else if(category.equalsIgnoreCase("MGM"))
                bindStatus(item, listener);
        }
    }
}
