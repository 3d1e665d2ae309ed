/*
 * Shows the Monday goal loyalty detail: onCreate reads an end timestamp and a MondayGoal parcel
 * from the intent, and updateUi rebuilds the screen on every onResume. When the settings' active
 * campaigns contain the special edition entry, an image layout sized from the screen width is
 * shown and any timer callback is removed; otherwise, with a goal, either its HTML subtitle or a
 * countdown refreshed every second is shown. tick updates the countdown and posts itself again on
 * the shared handler, and onPause removes the pending callback. The confirm button, enabled only
 * for users with new loyalty enabled, logs a tap and requests a dynamic URL that is opened as a
 * web page.
 */
package com.garsalio.mpay.activity.loyalty;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.BaseEmporiumActivity;
import com.garsalio.mpay.library.network.message.model.MondayGoal;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.GetDynamicUrlResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.GetLoyaltyMondayGoalRequest;
import com.garsalio.mpay.utility.AppUtils;

import app.session2.AppSession;
import app.databinding.LayoutPaymentDetailBinding;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import app.network.ResponseListener;
import app.session.SessionManager;
import com.bumptech.glide.request.target.CustomTarget;
import androidx.core.text.HtmlCompat;
import com.bumptech.glide.request.transition.Transition;

public class LoyaltyMondayGoalActivity extends BaseEmporiumActivity {

  private LayoutPaymentDetailBinding binding;
  /**
   * Countdown end in epoch milliseconds, compared with System.currentTimeMillis; 0 or less means
   * no countdown is shown.
   */
  private long endTimestamp;
  private MondayGoal mondayGoal;
  /**
   * The no-argument Handler binds to the constructing thread's looper, the main thread for an
   * activity, so ticks can touch views.
   */
  final Handler handler = new Handler();
  final int delayMillis = 1000;
  /**
   * removeCallbacks matches by instance, so this field must hold the same Runnable that was
   * posted.
   */
  private Runnable timerRunnable;

  /**
   * Each field is set only when its extra is present, so missing extras leave endTimestamp at 0
   * and mondayGoal null.
   */
  private void readIntentExtras(Intent intent) {
    if (intent.hasExtra("com.garsalio.mpay.TIMESTAMP")) {
      endTimestamp = getIntent().getLongExtra("com.garsalio.mpay.TIMESTAMP", 0);
    }

    if (intent.hasExtra("com.garsalio.mpay.MONDAY_GOAL_INFO")) {
      mondayGoal = getIntent().getParcelableExtra("com.garsalio.mpay.MONDAY_GOAL_INFO");
    }
  }

  private void loadDynamicUrl() {
    final GetLoyaltyMondayGoalRequest request = new GetLoyaltyMondayGoalRequest();

    // The listener shows progress when the request is queued and hides it when the helper asks;
    // errors go to handleErrorResponse.
    getHelper().getLoyaltyMondayGoal(request, new ResponseListener<GetDynamicUrlResponse>() {
      @Override
      public void hideProgress() {
        LoyaltyMondayGoalActivity.this.hideProgress();
      }

      @Override
      public void onRequestQueued() {
        LoyaltyMondayGoalActivity.this.showProgressIndicator();
      }

      @Override
      public void deliverResult(GetDynamicUrlResponse response, String errorDescription) {
        handleErrorResponse(response, errorDescription);
      }

      @Override
      public void onSuccess(GetDynamicUrlResponse getDynamicUrlResponse) {
        if (getDynamicUrlResponse != null) {
          // Only a body with a non-empty URL opens the page; a null response, null body or empty
          // URL shows the system error with retry instead.
          if (getDynamicUrlResponse.getBody() != null && getDynamicUrlResponse.getBody().getUrl() != null && !getDynamicUrlResponse.getBody().getUrl().isEmpty()) {
            openWebPage(getDynamicUrlResponse.getBody().getUrl(), getString(R.string.enilive_insieme), false,
                    true, false, false);
          } else {
            showSystemErrorWithRetry(false);
          }
        } else {
          showSystemErrorWithRetry(false);
        }
      }
    });
  }

  private void updateUi() {
    // True only when settings, loyalty and a non-empty active campaign list all exist and the list
    // contains the special edition entry; any missing link yields false.
    boolean isXmasEdition = AppSession.getInstance().getApplicationSettings() != null && AppSession.getInstance().getApplicationSettings().getLoyalty() != null && AppSession.getInstance().getApplicationSettings().getLoyalty().getActiveCampaigns() != null && !AppSession.getInstance().getApplicationSettings().getLoyalty().getActiveCampaigns().isEmpty() ? AppSession.getInstance().getApplicationSettings().getLoyalty().getActiveCampaigns().contains("MONDAYGOAL_SPECIALEDITION") : false;
    if(isXmasEdition) {
      binding.primaryCard.setVisibility(View.GONE);
      // Stops any pending tick, since this layout shows no countdown.
      if (handler != null) {
        handler.removeCallbacks(timerRunnable);
      }

      DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
      float screenWidthDp = displayMetrics.widthPixels / displayMetrics.density;
      // Keeps a 343:121 aspect ratio after 16 dp of margin on each side; on a 360 dp wide screen,
      // (360 - 32) * 121 / 343 gives about 115.7 dp.
      float imageHeightDp = (screenWidthDp - 16 - 16) * 121f / 343;
      ViewGroup.LayoutParams params = binding.secondaryCard.getLayoutParams();
      params.height = AppUtils.dipToPx(this, imageHeightDp);
      binding.secondaryCard.setLayoutParams(params);

      ViewGroup.LayoutParams detailParams = binding.actionIcon.getLayoutParams();
      // The icon is 15 dp taller than the card, about 130.7 dp in the same example.
      detailParams.height = AppUtils.dipToPx(this, 15 + imageHeightDp);
      binding.actionIcon.setLayoutParams(detailParams);

      binding.contentLayout.setVisibility(View.VISIBLE);
      // Falls back to the monday_goal_v2 string when the goal or its title is missing or empty.
      binding.statusText.setText(mondayGoal != null && mondayGoal.getDetailTitle() != null && !mondayGoal.getDetailTitle().isEmpty() ? mondayGoal.getDetailTitle(): getString(R.string.monday_goal_v2));
      binding.statusIcon.setImageResource(R.drawable.img_xmas_edition_text);

      binding.actionIcon.setImageResource(R.drawable.img_football_team_present);
      // Widths are only known after layout, so the container is sized in a one-shot layout
      // listener that removes itself after running.
      binding.actionIcon.getViewTreeObserver().addOnGlobalLayoutListener(
              new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                  int imageWidth = binding.actionIcon.getWidth();
                  // Screen width minus 74 dp of margins, 286 dp on a 360 dp screen, from which the
                  // measured icon width in pixels is then subtracted.
                  float containerWidthDp = screenWidthDp - 32 - 32 - 10;
                  ViewGroup.LayoutParams params = binding.detailContainer.getLayoutParams();
                  params.width = AppUtils.dipToPx(LoyaltyMondayGoalActivity.this, containerWidthDp) - imageWidth;
                  binding.detailContainer.setLayoutParams(params);
                  binding.actionIcon.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
              });

      binding.footerArrow.getViewTreeObserver().addOnGlobalLayoutListener(
              new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                  int imageWidth = binding.footerArrow.getWidth();
                  int imageHeight = binding.footerArrow.getHeight();
                  ViewGroup.MarginLayoutParams marginParams = (ConstraintLayout.LayoutParams) binding.contentLayout.getLayoutParams();
                  // A negative top margin of half the card height pulls the content up over the
                  // image, then scaled by the arrow's width/height ratio in integer pixels; an
                  // arrow twice as wide as tall doubles the offset.
                  float marginTopDp = -imageHeightDp / 2;
                  marginParams.setMargins(0, ((AppUtils.dipToPx(LoyaltyMondayGoalActivity.this, marginTopDp)) * imageWidth) / imageHeight, 0, 0);
                  binding.contentLayout.setLayoutParams(marginParams);
                  binding.footerArrow.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
              });
    } else {
      // Without a goal this branch changes nothing, and the header container is hidden further
      // down.
      if (mondayGoal != null) {
        binding.primaryCard.setVisibility(View.VISIBLE);

        binding.contentLayout.setVisibility(View.GONE);
        binding.actionSubtitle.setText(mondayGoal.getDetailTitle());

        binding.infoContainer.setVisibility(View.VISIBLE);
        binding.actionContainer.setVisibility(View.GONE);
        // With no end time the countdown never starts and the HTML subtitle is shown instead,
        // hidden when empty.
        if (endTimestamp <= 0 || handler == null) {
          binding.actionContainer.setVisibility(View.GONE);
          binding.infoContainer.setVisibility(mondayGoal.getDetailSubtitle() == null || mondayGoal.getDetailSubtitle().isEmpty() ? View.GONE : View.VISIBLE);
          if (mondayGoal.getDetailSubtitle() != null && !mondayGoal.getDetailSubtitle().isEmpty()) {
            binding.infoText.setText(HtmlCompat.fromHtml(mondayGoal.getDetailSubtitle(), HtmlCompat.FROM_HTML_MODE_COMPACT));
          }
        } else {
          // The first countdown update runs one delay later, not at once; onPause removed any
          // earlier post, so each resume starts its own chain.
          timerRunnable = () -> tick();
          handler.postDelayed(timerRunnable, delayMillis);
        }
      }
    }

    // These fields are filled in both layouts, special edition or not.
    if (mondayGoal != null) {
      binding.footerText.setVisibility(mondayGoal.getInfoText() == null || mondayGoal.getInfoText().isEmpty() ? View.GONE : View.VISIBLE);
      binding.footerText.setText(mondayGoal.getInfoText());

      binding.confirmButton.setText(mondayGoal.getCtaLabel());

      // The header container follows the goal's CTA-hidden flag.
      binding.headerContainer.setVisibility(mondayGoal.isCtaHidden() ? View.GONE : View.VISIBLE);
      binding.contentTitle.setText(mondayGoal.getBodyTitle());
      binding.contentText.setVisibility(mondayGoal.getBodyText() == null || mondayGoal.getBodyText().isEmpty() ? View.GONE : View.VISIBLE);
      if (mondayGoal.getBodyText() != null && !mondayGoal.getBodyText().isEmpty()) {
        binding.contentText.setText(HtmlCompat.fromHtml(mondayGoal.getBodyText(), HtmlCompat.FROM_HTML_MODE_COMPACT));
      }

      // Caching is disabled on disk and in memory, so the image is fetched again on each resume;
      // the custom target puts it on the footer arrow view.
      Glide.with(this)
              .load(mondayGoal.getDetailImg())
              .apply(new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
              .transition(DrawableTransitionOptions.withCrossFade())
              .into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> glideAnimation) {
                  binding.footerArrow.setBackground(null);
                  binding.footerArrow.setImageDrawable(resource);
                }

                @Override
                public void onLoadCleared(Drawable drawable) {
                  binding.footerArrow.setImageDrawable(null);
                  binding.footerArrow.setBackgroundColor(getResources().getColor(R.color.grey_disabled, null));
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                  binding.footerArrow.setImageDrawable(null);
                  binding.footerArrow.setBackgroundColor(getResources().getColor(R.color.grey_disabled, null));
                }
              });
    } else {
      binding.headerContainer.setVisibility(View.GONE);
    }

    // Without the new loyalty flag the button is disabled and its listener cleared, so taps do
    // nothing.
    if (SessionManager.getInstance().getUserData() != null && SessionManager.getInstance().getUserData().getUserStatus() != null && SessionManager.getInstance().getUserData().getUserStatus().isNewLoyaltyEnabled()) {
      binding.confirmButton.setEnabled(true);
      binding.confirmButton.setOnClickListener(this::onDiscoverClicked);
    } else {
      binding.confirmButton.setEnabled(false);
      binding.confirmButton.setOnClickListener(null);
    }
  }

  /**
   * Refreshes the text, then schedules the next tick one delay later on the same handler.
   */
  private void tick() {
    updateCountdown();
    handler.postDelayed(timerRunnable, delayMillis);
  }

  private void onDiscoverClicked(View view) {
    Bundle bundle = new Bundle();
    bundle.putString("cta_key", "LYHM_003_A_DISCOVER_MORE");
    logAnalyticsEvent("tap_cta", bundle);

    loadDynamicUrl();
  }

  /**
   * Splits the remaining time into whole days, hours within the day and minutes within the hour;
   * 90,061,000 ms gives 1 day, 1 hour, 1 minute, and only the day is shown.
   */
  private void updateCountdown() {
    if (endTimestamp > 0) {
      long currentTimeMillis = System.currentTimeMillis();
      long remainingTime = endTimestamp - currentTimeMillis;

      // Once the end time has passed, the countdown is hidden and the subtitle shown as in the
      // no-timer case.
      if (remainingTime <= 0) {
        binding.actionContainer.setVisibility(View.GONE);
        binding.infoContainer.setVisibility(mondayGoal.getDetailSubtitle() == null || mondayGoal.getDetailSubtitle().isEmpty() ? View.GONE : View.VISIBLE);
        if (mondayGoal != null && mondayGoal.getDetailSubtitle() != null && !mondayGoal.getDetailSubtitle().isEmpty()) {
          binding.infoText.setText(HtmlCompat.fromHtml(mondayGoal.getDetailSubtitle(), HtmlCompat.FROM_HTML_MODE_COMPACT));
        }
        if (handler != null) {
          handler.removeCallbacks(timerRunnable);
        }
      } else {
        binding.actionContainer.setVisibility(View.VISIBLE);
        binding.infoText.setText(R.string.time_remaining_to_play);
        long days = remainingTime / 86400000L;
        long hours = (remainingTime % 86400000L) / 3600000L;
        long minutes = (remainingTime % 3600000L) / 60000L;

        if (days > 0) {
          // The singular string is chosen only when the count is exactly 1.
          binding.actionTitle.setText(Html.fromHtml(getString(days == 1 ? R.string.timer_day : R.string.timer_days, String.valueOf(days))));
        } else if (hours > 0) {
          if (minutes == 0) {
            binding.actionTitle.setText(Html.fromHtml(getString(hours == 1 ? R.string.timer_hour : R.string.timer_hours, String.valueOf(hours))));
          } else {
            binding.actionTitle.setText(Html.fromHtml(getString(hours == 1 ? R.string.timer_hour_and_minutes_abb : R.string.timer_hours_and_minutes_abb, String.valueOf(hours), String.valueOf(minutes))));
          }
        } else {
          // Under one minute left, the text shows 1 minute rather than 0; otherwise minutes are
          // truncated.
          minutes = minutes == 0 ? 1 : minutes;
          binding.actionTitle.setText(Html.fromHtml(getString(R.string.timer_minutes_abb, String.valueOf(minutes))));
        }
      }
    } else {
      if (handler != null) {
        handler.removeCallbacks(timerRunnable);
      }
      binding.actionContainer.setVisibility(View.GONE);
      binding.infoContainer.setVisibility(mondayGoal.getDetailSubtitle() == null || mondayGoal.getDetailSubtitle().isEmpty() ? View.GONE : View.VISIBLE);
      if (mondayGoal.getDetailSubtitle() != null && !mondayGoal.getDetailSubtitle().isEmpty()) {
        binding.infoText.setText(HtmlCompat.fromHtml(mondayGoal.getDetailSubtitle(), HtmlCompat.FROM_HTML_MODE_COMPACT));
      }
    }
  }

  @Override
  protected String getScreenTitle() {
    return null;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = (LayoutPaymentDetailBinding) inflateWithBase(R.layout.layout_detail_with_title_card_and_action);
    // The up icon pairs with onOptionsItemSelected, where the home item finishes the activity.
    setToolbarIcon(R.drawable.ic_ab_up);
    setTitle(getString(R.string.enilive_insieme));

    // Extras are read here, before onResume, so they are set by the time updateUi first runs.
    readIntentExtras(getIntent());

    Bundle bundle = new Bundle();
    bundle.putString("cta_enter", "LYHM_003_ENTER");
    logAnalyticsEvent("page_enter", bundle);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onPause() {
    super.onPause();
    // No ticks run while paused; onResume calls updateUi, which can post a fresh one.
    if (handler != null) {
      handler.removeCallbacks(timerRunnable);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The whole screen is rebuilt on each resume, so settings or login changes made elsewhere show
    // up on return.
    updateUi();
  }

}
