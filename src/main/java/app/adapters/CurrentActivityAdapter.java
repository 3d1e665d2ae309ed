/*
 * Shows the user's ongoing activities as screen-wide cards in a RecyclerView, styling each card by
 * the activity's id and status and filling a timer into its detail text. The constructor and
 * updateActivities both drop ALT_ORDER entries whose status is outside
 * LibConstants.fulfilmentStatuses, so binding only sees the kept entries. A minute-precision timer
 * is computed once per bind. A seconds-precision timer runs a per-holder Runnable on one shared
 * Handler, which tickCountdown re-posts every refreshDelayMs; attach and detach listeners added in
 * onCreateViewHolder pause and resume it. Card clicks go to the listener installed with
 * setActivityListener.
 */
package app.adapters;

import androidx.appcompat.content.res.AppCompatResources;
import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CurrentActivityItemBinding;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.CurrentActivity;
import com.garsalio.mpay.library.util.LibConstants;
import com.garsalio.mpay.utility.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class CurrentActivityAdapter extends RecyclerView.Adapter<CurrentActivityAdapter.ActivityViewHolder>{

    /**
     * The constructor stores the caller's list object here after filtering it in place.
     * updateActivities clears and refills that same object rather than swapping in a new one.
     */
    private List<CurrentActivity> activities;
    private final Context context;

    /**
     * Card height in dp. If it is null, zero or negative, the inflated layout keeps its own
     * height.
     */
    private final Integer itemHeightDp;

    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that creates
     * the adapter. The countdown runnables of every row share it.
     */
    final Handler handler = new Handler();

    /**
     * Stays null until setActivityListener is called, and clicks are ignored while it is null.
     */
    private ActivityClickListener listener;

    /**
     * Milliseconds between countdown ticks. It is also the delay before the first tick after a
     * bind or a re-attach.
     */
    final int refreshDelayMs = 1000;
    /**
     * Holds only the most recently created countdown. Each seconds-precision bind replaces it, and
     * every row ticks through the runnable kept in its own holder.
     */
    private Runnable countdownRunnable;

    /**
     * removeIf filters the caller's list in place, so the list must be non-null and must support
     * removal, and the caller sees the removals too. Example: an ALT_ORDER entry whose status is
     * not in LibConstants.fulfilmentStatuses is dropped. An entry with a null id is always kept.
     */
    public CurrentActivityAdapter(List<CurrentActivity> activities, Context context, Integer itemHeightDp) {
        //Remove ALTORDER activities in wrong state
        activities.removeIf(currentActivity ->
                currentActivity.id != null &&
                        currentActivity.id.equals("ALT_ORDER") &&
                        !Arrays.asList(LibConstants.fulfilmentStatuses)
                                .contains(currentActivity.status)
        );

        this.activities = activities;
        this.context = context;
        this.itemHeightDp = itemHeightDp;
    }

    /**
     * One countdown step: redraw from the current clock, then schedule this row's runnable again
     * until the end time has passed.
     */
    private void tickCountdown(long endTimeStamp, ActivityViewHolder holder, int position, CurrentActivity currentActivity) {
        // The clock is read on every tick, so the text follows real time even when a post runs
        // late.
        long currentTime = System.currentTimeMillis();

        updateCountdownText(currentTime, endTimeStamp, holder.binding.detailText, position, currentActivity.id);
        // If the end time is missing (zero or less), the row keeps re-posting every second and
        // shows "--:--". Otherwise posting stops at the first tick at or after the end time.
        // Example: a non-countdown row binds with its end time set to the bind moment, so its
        // first tick one second later shows "00:00" and schedules nothing more.
        if (endTimeStamp <= 0 || endTimeStamp > currentTime) {
            handler.postDelayed(holder.countdownRunnable, refreshDelayMs);
        }
    }

    /**
     * Passes on the activity captured when the card was bound; the clicked view is not used.
     */
    private void onActivityClicked(CurrentActivity currentActivity, View view) {
        if(listener != null) {
            listener.onActivityClick(currentActivity);
        }
    }

    /**
     * Example: 125000 ms left gives minutes 2 and seconds 5, so the text is "02:05". Once the end
     * time has passed, the time left is zero or negative and the text falls to "00:00". activityId
     * may be null. Locale.ITALY fixes the digit formatting whatever the device locale is.
     */
    private void updateCountdownText(long currentTimeStamp, long endTimeStamp, AppCompatTextView textView, int position, String activityId) {
        // Both timestamps must be positive. Otherwise the placeholder is shown and the last-row
        // refresh below still runs.
        if (currentTimeStamp > 0 && endTimeStamp > 0) {
            long durationMillis = endTimeStamp - currentTimeStamp;

            // Calculate minutes and seconds
            long minutes = durationMillis / (60 * 1000);
            // The remainder after whole minutes is cut to whole seconds, and sub-second parts are
            // dropped. Example: 999 ms left gives minutes 0 and seconds 0, so the positive branch
            // shows "00:00".
            long seconds = (durationMillis % (60 * 1000)) / 1000;

            if(durationMillis > 0) {
                String countdown = String.format(Locale.ITALY, "%02d", minutes) + ":" + String.format(Locale.ITALY, "%02d", seconds);
                // Display the formatted time difference
                if("LOYALTY".equalsIgnoreCase(activityId) || "MONDAYGOAL".equalsIgnoreCase(activityId)) {
                    textView.setText(context.getString(R.string.countdown_minus_label, countdown));
                }else {
                    textView.setText(countdown);
                }
            }else {
                textView.setText("00:00");
                // Once time is up, returning here skips the last-row refresh below.
                return;
            }
        } else {
            // If either timestamp is missing, display a placeholder
            textView.setText("--:--");
        }

        // This only holds when position is the last index. A larger position is skipped.
        if(!activities.isEmpty() && activities.size()-1 == position) {
            // This class overrides only the two-argument onBindViewHolder, so RecyclerView's
            // default handling of this payload change rebinds the last row in full on every tick
            // while its countdown runs.
            notifyItemChanged(position, activities.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Checks for null even though the constructor always stores a non-null list.
        return activities == null ? 0 : activities.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the index, so it changes whenever entries shift.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView never recycles a holder from one
        // index into another. Per-row state such as countdownRunnable therefore stays tied to a
        // single position.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull ActivityViewHolder holder, int position) {
        // A null entry at this index leaves the holder's views exactly as an earlier bind left
        // them.
        final CurrentActivity currentActivity = activities.get(position);

        if(currentActivity != null) {
            // Calcola la larghezza dell'elemento in base alla larghezza dello schermo
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // Dividing by density and then multiplying by it again gives back about the full
            // screen width in pixels. Example: 1080 px at density 2.75 is 392.7 dp, times 2.75 is
            // 1080, and adding 0.5 before the cast rounds it to 1080.
            int itemWidth = (int) ((displayMetrics.widthPixels / displayMetrics.density * displayMetrics.density) + 0.5f);

            // Imposta la larghezza dell'elemento
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            layoutParams.width = itemWidth;
            if (itemHeightDp != null && itemHeightDp > 0) {
                // AppUtils.dipToPx turns the dp value into pixels for the height.
                layoutParams.height = AppUtils.dipToPx(context, itemHeightDp);
            }

            // Sottrae il margine laterale in base al numero di elementi
            if(activities.size() > 1) {
                // getDimension already returns pixels. Example: a 16 px dimension gives
                // (int)(16 * 2 + 0.5) = 32 px. The single-card branch below uses one margin
                // instead of two.
                int margin = (int) ((context.getResources().getDimension(R.dimen.padding_small) * 2) + 0.5f);
                layoutParams.width = itemWidth - margin;
            }else {
                int margin = (int) ((context.getResources().getDimension(R.dimen.padding_small) * 1) + 0.5f);
                layoutParams.width = itemWidth - margin;
            }

            // Applica i nuovi parametri di layout all'elemento
            holder.binding.card.setLayoutParams(layoutParams);

            holder.binding.actionText.setText(currentActivity.title);
            // The size is reset to 16 sp on every bind because the MGM branch below shrinks it to
            // 14 sp.
            holder.binding.actionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            holder.binding.statusText.setText(currentActivity.location);
            holder.binding.subtitleText.setText(currentActivity.getDescription());

            // The icon is hidden by default; only the LOYALTY and MGM branches show it.
            holder.binding.icon.setVisibility(View.GONE);

            long startTimeStamp;
            long endTimeStamp;

            // A countdown measures time left until the end date. Any other row measures time
            // elapsed since the start date, with the current time used as the end.
            if(currentActivity.isCountdown()){
                endTimeStamp = currentActivity.getEndDate();
                startTimeStamp = System.currentTimeMillis();
            }else{
                endTimeStamp = System.currentTimeMillis();
                startTimeStamp = currentActivity.getStartDate();
            }

            String timerText = null;
            // Minute-precision rows build a fixed text once per bind. Seconds-precision rows leave
            // timerText null and let the countdown runnable write the detail text.
            if(!currentActivity.isTimePrecisionSeconds) {
                // Calcola la differenza in minuti tra i due timestamp
                long differenceMillis = endTimeStamp - startTimeStamp;
                long differenceMinutes = differenceMillis / (60 * 1000);

                if(differenceMinutes > 0) {
                    // Formats whole hours and leftover minutes. Example: 8,130,000 ms apart is 135
                    // minutes, which gives hours 2 and 135 % 60 = 15, so the text is "02:15". A
                    // gap under one minute, or a negative one, gives "00:00".
                    timerText = String.format(Locale.ITALY, "%02d:%02d", TimeUnit.MINUTES.toHours(differenceMinutes), TimeUnit.MINUTES.toMinutes(differenceMinutes) % TimeUnit.HOURS.toMinutes(1));
                }else {
                    timerText = "00:00";
                }
            }else {
                // Cancels the holder's previous runnable before creating a new one, so a rebind
                // never leaves two tick chains running on the same row.
                handler.removeCallbacks(holder.countdownRunnable);
                // The lambda captures this bind's end time, holder and position. Until the first
                // tick one second later, the detail text keeps whatever it already showed, because
                // the branches below skip setting it for seconds precision.
                countdownRunnable = () -> tickCountdown(endTimeStamp, holder, position, currentActivity);
                holder.countdownRunnable = countdownRunnable;
                handler.postDelayed(countdownRunnable, refreshDelayMs);
            }

                // Styling is chosen by id. A null or unlisted id gets no colours, visibility or
                // foreground from this block, so those views keep their inflated state or whatever
                // an earlier bind set.
                if(currentActivity.id != null) {
                    // LOYALTY is matched case-sensitively here, while the countdown label check
                    // matches it ignoring case. The timer container is shown only when there is a
                    // description.
                    if(currentActivity.id.equals("LOYALTY")) {
                        holder.binding.actionContainer.setVisibility(View.GONE);
                        holder.binding.actionText.setTextColor(context.getResources().getColor(R.color.violet_play, context.getTheme()));
                        holder.binding.statusText.setTextColor(context.getResources().getColor(R.color.violet_play, context.getTheme()));
                        holder.binding.container.setVisibility(View.GONE);

                        holder.binding.card.setForeground(AppCompatResources.getDrawable(context, R.drawable.violet_stroke_bg));

                        holder.binding.icon.setVisibility(View.VISIBLE);
                        holder.binding.icon.setImageResource(R.drawable.ic_cup_violet);

                        if(currentActivity.getDescription() != null && !currentActivity.getDescription().isEmpty()) {
                            holder.binding.container.setVisibility(View.VISIBLE);
                            holder.binding.container.setBackgroundResource(R.drawable.img_bg_play_activity);
                            if(!currentActivity.isTimePrecisionSeconds) {
                                holder.binding.detailText.setText(context.getString(R.string.countdown_minus_label, timerText));
                            }
                        }else {
                            holder.binding.container.setVisibility(View.GONE);
                        }
                    }else if(currentActivity.id.equals("SOSTA_PARCHEGGIO") || currentActivity.id.equals("SOSTA_MYCICERO")) {
                        holder.binding.actionContainer.setVisibility(View.GONE);

                        holder.binding.actionText.setTextColor(context.getResources().getColor(R.color.blue_parking, context.getTheme()));
                        holder.binding.statusText.setTextColor(context.getResources().getColor(R.color.blue_parking, context.getTheme()));

                        if (currentActivity.getDescription() != null && !currentActivity.getDescription().isEmpty()) {
                            holder.binding.container.setVisibility(View.VISIBLE);
                            holder.binding.container.setBackgroundResource(R.drawable.img_bg_parking_activity);
                            if (!currentActivity.isTimePrecisionSeconds) {
                                holder.binding.detailText.setText(timerText);
                            }
                        }else {
                            holder.binding.container.setVisibility(View.GONE);
                        }

                        holder.binding.card.setForeground(AppCompatResources.getDrawable(context, R.drawable.blue_stroke_bg));
                    }else if(currentActivity.id.equals("RECHARGE")) {
                        holder.binding.actionContainer.setVisibility(View.GONE);

                        holder.binding.actionText.setTextColor(context.getResources().getColor(R.color.ds_default_grey, context.getTheme()));
                        holder.binding.statusText.setTextColor(context.getResources().getColor(R.color.ds_default_grey, context.getTheme()));

                        // The red or green stroke and background are set before the description
                        // check, so they apply even if the container is then hidden.
                        if (currentActivity.isNegativeState) {
                            holder.binding.card.setForeground(AppCompatResources.getDrawable(context, R.drawable.red_stroke_bg));
                            holder.binding.container.setBackgroundResource(R.drawable.img_bg_red_activity);
                        } else {
                            holder.binding.card.setForeground(AppCompatResources.getDrawable(context, R.drawable.green_stroke_bg));
                            holder.binding.container.setBackgroundResource(R.drawable.img_bg_enicharge_activity);
                        }

                        if (currentActivity.getDescription() != null && !currentActivity.getDescription().isEmpty()) {
                            holder.binding.container.setVisibility(View.VISIBLE);
                            holder.binding.subtitleText.setVisibility(View.VISIBLE);
                            holder.binding.detailText.setVisibility(View.VISIBLE);
                            if (!currentActivity.isTimePrecisionSeconds) {
                                holder.binding.detailText.setText(timerText);
                            }
                        }else {
                            holder.binding.container.setVisibility(View.GONE);
                        }
                    }else if(currentActivity.id.equals("EMPORIUM")) {
                        // For EMPORIUM, the status badge container is visible only when there is
                        // no description, so the caption set further down shows only in that case.
                        holder.binding.actionText.setTextColor(context.getResources().getColor(R.color.ds_default_grey, context.getTheme()));
                        holder.binding.statusText.setTextColor(context.getResources().getColor(R.color.ds_default_grey, context.getTheme()));

                        holder.binding.container.setVisibility(View.GONE);
                        holder.binding.actionContainer.setVisibility(View.GONE);

                        if (currentActivity.getDescription() != null && !currentActivity.getDescription().isEmpty()) {
                            holder.binding.container.setVisibility(View.VISIBLE);
                            holder.binding.subtitleText.setVisibility(View.VISIBLE);
                            holder.binding.detailText.setVisibility(View.VISIBLE);
                            holder.binding.actionContainer.setVisibility(View.GONE);
                            holder.binding.container.setBackgroundResource(R.drawable.img_bg_emporium_activity);
                            if (!currentActivity.isTimePrecisionSeconds) {
                                holder.binding.detailText.setText(timerText);
                            }
                        }else {
                            holder.binding.container.setVisibility(View.GONE);
                            holder.binding.actionContainer.setVisibility(View.VISIBLE);
                        }

                        // APPROVING and CONFIRMED look the same. CREATED and TO_SEND change only
                        // the stroke, leaving the caption and badge background as an earlier bind
                        // set them.
                        if (currentActivity.status != null && currentActivity.status.equalsIgnoreCase("APPROVING")) {
                            holder.binding.card.setForeground(AppCompatResources.getDrawable(context, R.drawable.orange_stroke_bg));
                            holder.binding.actionContainer.setBackgroundResource(R.drawable.orange_bg_radius_4);
                            holder.binding.caption.setText(R.string.waiting_confirm);
                        }else if (currentActivity.status != null && currentActivity.status.equalsIgnoreCase("CONFIRMED")) {
                            holder.binding.card.setForeground(AppCompatResources.getDrawable(context, R.drawable.orange_stroke_bg));
                            holder.binding.actionContainer.setBackgroundResource(R.drawable.orange_bg_radius_4);
                            holder.binding.caption.setText(R.string.waiting_confirm);
                        }else if (currentActivity.status != null && currentActivity.status.equalsIgnoreCase("PAID")) {
                            holder.binding.card.setForeground(AppCompatResources.getDrawable(context, R.drawable.green_confirmed_stroke_bg));
                            holder.binding.actionContainer.setBackgroundResource(R.drawable.green_bg_radius_4);
                            holder.binding.caption.setText(R.string.confirmed);
                        }else if (currentActivity.status != null && currentActivity.status.equalsIgnoreCase("DELIVERED")) {
                            holder.binding.card.setForeground(AppCompatResources.getDrawable(context, R.drawable.light_blue_stroke_bg));
                            holder.binding.actionContainer.setBackgroundResource(R.drawable.light_blue_bg_radius_4);
                            holder.binding.caption.setText(R.string.delivered);
                        }else if (currentActivity.status != null && (currentActivity.status.equalsIgnoreCase("CREATED") || currentActivity.status.equalsIgnoreCase("TO_SEND"))) {
                            holder.binding.card.setForeground(AppCompatResources.getDrawable(context, R.drawable.light_blue_stroke_bg));
                        }
                    }else if(currentActivity.id.equals("ALT_ORDER")) {
                        holder.binding.actionText.setTextColor(context.getResources().getColor(R.color.ds_default_grey, context.getTheme()));
                        holder.binding.statusText.setTextColor(context.getResources().getColor(R.color.ds_default_grey, context.getTheme()));

                        holder.binding.container.setVisibility(View.GONE);
                        holder.binding.actionContainer.setVisibility(View.GONE);

                        // Only ALT_ORDER entries whose status is in LibConstants.fulfilmentStatuses
                        // reach this branch, because both constructor and updateActivities filter
                        // out the rest.
                        if (currentActivity.getDescription() != null && !currentActivity.getDescription().isEmpty()) {
                            holder.binding.container.setVisibility(View.VISIBLE);
                            holder.binding.subtitleText.setVisibility(View.VISIBLE);
                            holder.binding.detailText.setVisibility(View.VISIBLE);
                            holder.binding.actionContainer.setVisibility(View.GONE);
                            holder.binding.container.setBackgroundResource(R.drawable.img_bg_alt_activity);
                            if (!currentActivity.isTimePrecisionSeconds) {
                                holder.binding.detailText.setText(timerText);
                            }
                        }else {
                            holder.binding.container.setVisibility(View.GONE);
                            holder.binding.actionContainer.setVisibility(View.VISIBLE);
                        }


                        // Unlike EMPORIUM, CONFIRMED here shows the confirmed caption, and CREATED
                        // and TO_SEND get a red stroke instead of a light blue one.
                        if(currentActivity.status != null && currentActivity.status.equalsIgnoreCase("CONFIRMED")) {
                            holder.binding.card.setForeground(AppCompatResources.getDrawable(context, R.drawable.orange_stroke_bg));
                            holder.binding.actionContainer.setBackgroundResource(R.drawable.orange_bg_radius_4);
                            holder.binding.caption.setText(R.string.confirmed);
                        }else if(currentActivity.status != null && (currentActivity.status.equalsIgnoreCase("UNDER_PREPARATION") || currentActivity.status.equalsIgnoreCase("DELIVERED"))) {
                            holder.binding.card.setForeground(AppCompatResources.getDrawable(context, R.drawable.green_confirmed_stroke_bg));
                            holder.binding.actionContainer.setBackgroundResource(R.drawable.green_bg_radius_4);
                            holder.binding.caption.setText(currentActivity.status.equalsIgnoreCase("UNDER_PREPARATION") ? R.string.under_preparation : R.string.delivered);
                        }else if (currentActivity.status != null && (currentActivity.status.equalsIgnoreCase("CREATED") || currentActivity.status.equalsIgnoreCase("TO_SEND"))) {
                            holder.binding.card.setForeground(AppCompatResources.getDrawable(context, R.drawable.red_stroke_bg));
                        }
                    }else if(currentActivity.id.equals("TELEPASS_RESERVATION")) {
                        holder.binding.actionText.setTextColor(context.getResources().getColor(R.color.ds_default_grey, context.getTheme()));
                        holder.binding.statusText.setTextColor(context.getResources().getColor(R.color.ds_default_grey, context.getTheme()));

                        holder.binding.container.setVisibility(View.GONE);
                        holder.binding.actionContainer.setVisibility(View.GONE);

                        // The status badge is shown only for the three status groups handled here.
                        // Any other status leaves the badge hidden and the card foreground
                        // unchanged.
                        if(currentActivity.status != null && currentActivity.status.equalsIgnoreCase("APPROVING")) {
                            holder.binding.actionContainer.setVisibility(View.VISIBLE);

                            holder.binding.card.setForeground(AppCompatResources.getDrawable(context, R.drawable.orange_stroke_bg));
                            holder.binding.actionContainer.setBackgroundResource(R.drawable.orange_bg_radius_4);
                            holder.binding.caption.setText(R.string.waiting_confirm);
                        }else if(currentActivity.status != null && (currentActivity.status.equalsIgnoreCase("CONFIRMED") || currentActivity.status.equalsIgnoreCase("COMPLETE"))) {
                            holder.binding.actionContainer.setVisibility(View.VISIBLE);

                            holder.binding.card.setForeground(AppCompatResources.getDrawable(context, R.drawable.green_confirmed_stroke_bg));
                            holder.binding.actionContainer.setBackgroundResource(R.drawable.green_bg_radius_4);
                            holder.binding.caption.setText(R.string.confirmed_);
                        }else if(currentActivity.status != null && (currentActivity.status.equalsIgnoreCase("DELETED") || currentActivity.status.equalsIgnoreCase("ABORTED"))) {
                            holder.binding.actionContainer.setVisibility(View.VISIBLE);

                            holder.binding.card.setForeground(AppCompatResources.getDrawable(context, R.drawable.red_stroke_bg));
                            holder.binding.actionContainer.setBackgroundResource(R.drawable.red_bg_radius_4);
                            holder.binding.caption.setText(R.string.canceled_);
                        }
                    }else if(currentActivity.id.equals("MGM")) {
                        // The only branch that shrinks the title, overriding the 16 sp set above.
                        holder.binding.actionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        holder.binding.actionText.setTextColor(context.getResources().getColor(R.color.ds_default_grey, context.getTheme()));
                        holder.binding.statusText.setTextColor(context.getResources().getColor(R.color.ds_default_grey, context.getTheme()));

                        holder.binding.container.setVisibility(View.GONE);
                        holder.binding.actionContainer.setVisibility(View.GONE);

                        holder.binding.icon.setVisibility(View.VISIBLE);
                        holder.binding.icon.setImageResource(R.drawable.ic_invite_pending);

                        holder.binding.card.setForeground(AppCompatResources.getDrawable(context, R.drawable.yellow_stroke_card_shape_8r));
                    }else if(currentActivity.id.equalsIgnoreCase("MONDAYGOAL")) {
                        holder.binding.actionContainer.setVisibility(View.GONE);
                        holder.binding.actionText.setTextColor(context.getResources().getColor(R.color.violet_play, null));
                        holder.binding.statusText.setTextColor(context.getResources().getColor(R.color.violet_play, null));
                        holder.binding.container.setVisibility(View.VISIBLE);
                        holder.binding.container.setBackgroundResource(R.drawable.img_bg_play_activity);

                        holder.binding.card.setForeground(AppCompatResources.getDrawable(context, R.drawable.violet_stroke_bg));
                        if (!currentActivity.isTimePrecisionSeconds) {
                            holder.binding.detailText.setText(context.getString(R.string.countdown_minus_label, timerText));
                        }
                    }
                }

            // Set again on each bind, so a click reports the activity most recently bound to this
            // card.
            holder.binding.card.setOnClickListener(view -> onActivityClicked(currentActivity, view));
        }
    }

    @NonNull
    @Override
    public ActivityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_current_activities, parent, false);
        ActivityViewHolder holder = new ActivityViewHolder(view);
        // Ticks stop while the row is off the window and resume when it returns.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (holder.countdownRunnable != null) {
                    // Removing before posting leaves at most one pending post, even if attach
                    // fires while a tick is already queued.
                    handler.removeCallbacks(holder.countdownRunnable);
                    handler.postDelayed(holder.countdownRunnable, refreshDelayMs);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // The runnable stays stored in the holder, so a later attach can restart it.
                handler.removeCallbacks(holder.countdownRunnable);
            }
        });
        return holder;
    }

    /**
     * Clears the held list in place, then filters the incoming list in place with the
     * constructor's ALT_ORDER rule, so the caller's list loses those entries too.
     * notifyDataSetChanged rebinds every visible row, and each seconds-precision rebind cancels
     * its holder's old runnable first.
     */
    public void updateActivities(List<CurrentActivity> currentActivities) {
        if(activities == null) {
            activities = new ArrayList<>();
        }else {
            activities.clear();
        }

        //Remove ALTORDER activities in wrong state
        currentActivities.removeIf(currentActivity ->
                currentActivity.id != null &&
                        currentActivity.id.equals("ALT_ORDER") &&
                        !Arrays.asList(LibConstants.fulfilmentStatuses)
                                .contains(currentActivity.status)
        );

        activities.addAll(currentActivities);
        notifyDataSetChanged();
    }

    public void setActivityListener(ActivityClickListener listener) {
        this.listener = listener;
    }

    // Interface for handling item clicks
    public interface ActivityClickListener {
        void onActivityClick(CurrentActivity currentActivity);
    }

    public static class ActivityViewHolder extends RecyclerView.ViewHolder {

        CurrentActivityItemBinding binding;

        /**
         * This row's current tick runnable. It is null until the first seconds-precision bind. The
         * attach listener reads it, and tickCountdown re-posts it.
         */
        Runnable countdownRunnable;

        public ActivityViewHolder(@NonNull View itemView) {
            super(itemView);

            binding = CurrentActivityItemBinding.bindDefault(itemView);
        }
    }
}
