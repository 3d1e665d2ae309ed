/*
 * Lays out each Card as a near-screen-wide tile in a RecyclerView and forwards taps on a tile to a
 * CardClickListener. Each tile shows the PAN, a holder name or vehicle, the daily residual
 * balance, the expiry, a label and an active or blocked status. The card list and PersonalInfo are
 * fixed at construction and held by reference. Colors, header backgrounds and visibilities are set
 * again on each bind because a holder is reused for cards of different kinds.
 */
package app.adapters;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.Card;
import com.garsalio.mpay.library.network.message.model.PersonalInfo;
import com.garsalio.mpay.utility.AppUtils;

import app.databinding.ItemMulticardBinding;

import format.Formatters;

import java.util.List;

public class MulticardSectionAdapter extends RecyclerView.Adapter<MulticardSectionAdapter.CardViewHolder> {

    public interface CardClickListener {
        void onCardSelected(Card card);
    }

    private final Context context;
    private final List<Card> cards;
    private final CardClickListener listener;
    /**
     * When it carries a non-empty driver code, the tile shows the person's name instead of card
     * data, and a blocked card's status becomes a fixed string.
     */
    private final PersonalInfo personalInfo;

    public MulticardSectionAdapter(Context context, List<Card> cards, PersonalInfo personalInfo, CardClickListener listener) {
        this.context = context;
        this.cards = cards;
        this.listener = listener;
        this.personalInfo = personalInfo;
    }

    private void onCardClicked(Card card, View v) {
        if (listener != null) {
            listener.onCardSelected(card);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {
        Card card = cards.get(position);
        if (card != null) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // Dividing by density and multiplying back gives the screen width in pixels, rounded.
            // For example, 1080px at density 2.75 gives 392.7dp, then 1080.0 + 0.5, which is cast
            // to 1080.
            float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
            int width = (int) (dpWidth * displayMetrics.density + 0.5f);
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            // The width is written into itemView's existing LayoutParams object. The branches
            // below narrow it according to how many cards the list holds.
            params.width = width;
            if (cards.size() > 1) {
                // getDimension already returns pixels, and +0.5f rounds the result. For example,
                // 12.6px becomes 13.1 and is cast to 13.
                int fourDp = (int) (context.getResources().getDimension(R.dimen.padding_4) + 0.5f);
                int sixteenDp = (int) (context.getResources().getDimension(R.dimen.padding_16) + 0.5f);
                // Two cards subtract padding_16, and three or more subtract padding_16 and
                // padding_4. A single card subtracts padding_12 instead.
                if (cards.size() == 2)
                    params.width = width - sixteenDp;
                else
                    params.width = width - sixteenDp - fourDp;
            } else
                params.width = width - (int) (context.getResources().getDimension(R.dimen.padding_12) + 0.5f);
            // The width read from itemView's params, now holding the new width, is handed to
            // cardContainer, in the params of the card that holds it.
            holder.binding.cardContainer.setLayoutParams(new FrameLayout.LayoutParams(params));
            holder.binding.panText.setText(card.getPan());
            // The driver line falls back in order: first and last name when a driver code is
            // present, then the vehicle registration number, then the driver name. It shows "--"
            // when none of these is set or the card has no detail.
            if (personalInfo != null && personalInfo.getDriverCode() != null && !personalInfo.getDriverCode().isEmpty())
                holder.binding.driverText.setText(context.getString(R.string.two_string_placeholder, personalInfo.getFirstName(), personalInfo.getLastName()));
            else
                if(card.getCardDetail()!=null)
                    if(card.getCardDetail().getVehicleRegNumber()!=null && !card.getCardDetail().getVehicleRegNumber().isEmpty())
                        holder.binding.driverText.setText(card.getCardDetail().getVehicleRegNumber());
                    else if(card.getCardDetail().getDriverName()!=null && !card.getCardDetail().getDriverName().isEmpty()){
                        holder.binding.driverText.setText(card.getCardDetail().getDriverName());
                    }else
                        holder.binding.driverText.setText("--");
                else
                    holder.binding.driverText.setText("--");
            if (card.getCardDetail() != null) {
                // The residual is shown only when the day balance and the day limit are both
                // present and the residual is not negative. Otherwise Formatters.formatFloat
                // receives null.
                boolean hasBalance = card.getCardDetail().getDayBalance() != null
                        && card.getCardDetail().getDayLimit() != null && card.getCardDetail().getDayResidual() >= 0;
                holder.binding.balanceText.setText(context.getString(R.string.euro_amount_placeholder, Formatters.formatFloat(hasBalance ? card.getCardDetail().getDayResidual() : null)));
                holder.binding.expiryText.setText(card.getCardDetail().getExpirationDateMonthYear());
            } else {
                // Both fields are blanked so a recycled holder does not keep the previous card's
                // balance and expiry.
                holder.binding.balanceText.setText("");
                holder.binding.expiryText.setText("");
            }
            holder.binding.labelText.setText(AppUtils.getMulticardLabel(card,context).toUpperCase());
            // These four views are made visible again on every bind because the driver-category
            // branch below hides them and the holder may next show another card.
            holder.binding.balanceText.setVisibility(View.VISIBLE);
            holder.binding.balanceLabelText.setVisibility(View.VISIBLE);
            holder.binding.limitText.setVisibility(View.VISIBLE);
            holder.binding.expiryText.setVisibility(View.VISIBLE);
            if (card.isActive()) {
                holder.binding.statusIcon.setImageResource(R.drawable.circle_green_single);
                holder.binding.statusText.setText(R.string.active_label);
                // Text starts black and is switched to white for categories T, P and E, compared
                // ignoring case.
                holder.binding.labelText.setTextColor(context.getColor(R.color.black));
                holder.binding.panText.setTextColor(context.getColor(R.color.black));
                holder.binding.balanceText.setTextColor(context.getColor(R.color.black));
                holder.binding.balanceLabelText.setTextColor(context.getColor(R.color.black));
                holder.binding.limitText.setTextColor(context.getColor(R.color.black));
                holder.binding.expiryText.setTextColor(context.getColor(R.color.black));
                if (card.getCardCategory().equalsIgnoreCase("T") || card.getCardCategory().equalsIgnoreCase("P") || card.getCardCategory().equalsIgnoreCase("E")) {
                    holder.binding.labelText.setTextColor(context.getColor(R.color.white));
                    holder.binding.panText.setTextColor(context.getColor(R.color.white));
                    holder.binding.balanceText.setTextColor(context.getColor(R.color.white));
                    holder.binding.balanceLabelText.setTextColor(context.getColor(R.color.white));
                    holder.binding.limitText.setTextColor(context.getColor(R.color.white));
                    holder.binding.expiryText.setTextColor(context.getColor(R.color.white));
                }
                // The category picks the header color. The driver category also hides the balance
                // and expiry, while limitText becomes INVISIBLE so it still keeps its space.
                switch (card.getCardCategory()) {
                    case "MULTICARD_CARD_DRIVER":
                        holder.binding.headerContainer.setBackgroundColor(context.getColor(R.color.more_light_blue));
                        holder.binding.bodyContainer.setBackgroundColor(context.getColor(R.color.white_96));
                        holder.binding.statusText.setText(R.string.active_label_m);
                        holder.binding.balanceText.setVisibility(View.GONE);
                        holder.binding.balanceLabelText.setVisibility(View.GONE);
                        holder.binding.limitText.setVisibility(View.INVISIBLE);
                        holder.binding.expiryText.setVisibility(View.GONE);
                        break;
                    case "P":
                        holder.binding.headerContainer.setBackgroundColor(context.getColor(R.color.people_blue));
                        holder.binding.bodyContainer.setBackgroundColor(context.getColor(R.color.white_96));
                        break;
                    case "T":
                        holder.binding.headerContainer.setBackgroundColor(context.getColor(R.color.blue_link));
                        holder.binding.bodyContainer.setBackgroundColor(context.getColor(R.color.white_96));
                        break;
                    case "E":
                        holder.binding.headerContainer.setBackgroundColor(context.getColor(R.color.easy_petrol));
                        holder.binding.bodyContainer.setBackgroundColor(context.getColor(R.color.white_96));
                        break;
                    default:
                        holder.binding.headerContainer.setBackgroundColor(context.getColor(R.color.fleet_blue));
                        holder.binding.bodyContainer.setBackgroundColor(context.getColor(R.color.white_96));

                }
            } else {
                holder.binding.statusIcon.setImageResource(R.drawable.red_circle);
                // A blocked card shows the fixed blocked_m string for users with a driver code,
                // and the card's own status text otherwise.
                holder.binding.statusText.setText(personalInfo != null && personalInfo.getDriverCode() != null && !personalInfo.getDriverCode().isEmpty() ? context.getString(R.string.blocked_m) : card.getStatus());
                holder.binding.labelText.setTextColor(context.getColor(R.color.ds_dark_grey));
                holder.binding.panText.setTextColor(context.getColor(R.color.ds_dark_grey));
                holder.binding.balanceText.setTextColor(context.getColor(R.color.ds_dark_grey));
                holder.binding.balanceLabelText.setTextColor(context.getColor(R.color.ds_dark_grey));
                holder.binding.limitText.setTextColor(context.getColor(R.color.ds_dark_grey));
                holder.binding.expiryText.setTextColor(context.getColor(R.color.ds_dark_grey));
                holder.binding.headerContainer.setBackgroundColor(context.getColor(R.color.eni_grey));
                holder.binding.bodyContainer.setBackgroundColor(context.getColor(R.color.white));
            }
            // The listener is attached on every bind, replacing the one from the card this holder
            // showed before.
            holder.binding.cardLayout.setOnClickListener(v -> {
                MulticardSectionAdapter.this.onCardClicked(card, v);
            });
        }
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.list_item_multicard_section_v2, parent, false);
        return new CardViewHolder(v);
    }


    @Override
    public int getItemCount() {
        return cards.size();
    }

    public static class CardViewHolder extends RecyclerView.ViewHolder {

        ItemMulticardBinding binding;

        public CardViewHolder(View v) {
            super(v);
            binding = ItemMulticardBinding.bind(v);

        }
    }
}
