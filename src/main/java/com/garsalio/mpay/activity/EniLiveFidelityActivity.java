/*
 * Shows up to three timed challenges fetched from the server, each with a countdown chip, a
 * progress bar and a status icon. onCreate inflates the layout and sends one request, and
 * PromoListCallback.onSuccess places each returned promo in a slot by its offer code. It also
 * derives serverOffset from the server's request date, stores the overall promoEndDate and builds
 * the views through setupUi. onResume starts a Runnable that calls updateCountdown every
 * refreshIntervalMs, and onPause removes it. Each tick rewrites the remaining time, recomputes
 * each promo's status with refreshStatus and restyles the cards from that status. Once the overall
 * end date passes, a non-cancelable dialog is shown a single time.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.appcompat.content.res.AppCompatResources;
import app.databinding.CardRowsBinding;
import network.ApiCallback;
import app.session2.AppSession;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.library.network.message.GetMktIntPromoListRequest;
import com.garsalio.mpay.library.network.message.GetMktIntPromoListResponse;
import com.garsalio.mpay.library.network.message.model.PromoMktInt;

public class EniLiveFidelityActivity extends BaseEmporiumActivity {

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the activity, which is the main thread for an activity.
     */
    final Handler handler = new Handler();
    /**
     * The countdown text only has minute resolution, so most ticks redraw the same text and mainly
     * catch status changes.
     */
    final int refreshIntervalMs = 1000;
    // Binding
    private CardRowsBinding binding;
    /**
     * Each slot stays null when the response has no promo with its offer code, and every UI step
     * checks for null and skips that slot.
     */
    private PromoMktInt firstPromo;
    private PromoMktInt secondPromo;
    private PromoMktInt thirdPromo;
    private Runnable refreshRunnable;
    /**
     * Device clock read just before the request is built. Subtracting it from the server's request
     * date gives serverOffset: sent at device 1,000,000 and stamped 1,005,000 by the server gives
     * an offset of 5,000.
     */
    private long requestTime;
    /**
     * Overall end of the promotion, separate from each promo's own end date. It stays zero until a
     * successful response sets it, and zero makes every tick show "--" in all three chips.
     */
    private long promoEndDate;
    /**
     * Zero until a response carries a positive request date. Any network delay before the server
     * stamps the request becomes part of the offset.
     */
    private long serverOffset;
    private boolean promoEnded = false;
    private boolean dialogShown = false; // Keep track if dialog is already shown

    @Override
    protected String getScreenTitle() {
        // No title comes from here; onCreate sets it with setTitleRes instead.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding's view names do not follow the slots one to one; for example, secondPanel
        // carries the first promo's chip background and secondStatus its title.
        binding = (CardRowsBinding) inflateWithBase(R.layout.activity_eni_live_fidelity_3xte);
        setToolbarIcon(R.drawable.ic_ab_up);
        this.setTitleRes(R.string.enilive_3xte);
        // Runs only in onCreate, so data is fetched once per activity instance; resuming reuses
        // the stored promos and only the countdown is refreshed.
        loadPromos();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow behaves like the back button.
        if (android.R.id.home == id) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (handler != null) {
            // Drops the pending tick so nothing updates while paused. refreshRunnable is always
            // assigned by init in onResume, which runs before any onPause.
            handler.removeCallbacks(refreshRunnable);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh Runnable is created and posted on every resume; onPause has removed the previous
        // one, so only one chain of ticks is queued.
        init();
    }

    private void init() {
        // The Runnable posts itself again after each update, so ticks repeat until its callbacks
        // are removed. The first tick comes one interval after resume, not immediately.
        refreshRunnable = new Runnable() {
            @Override
            public void run() {
                updateCountdown();
                handler.postDelayed(refreshRunnable, refreshIntervalMs);
            }
        };
        handler.postDelayed(refreshRunnable, refreshIntervalMs);
    }

    /**
     * Three outcomes per tick: no end date yet clears all chips to "--"; an overall end in the
     * past shows the dialog and dashes unfinished promos; otherwise each present promo gets its
     * countdown and fresh status before setupUi restyles everything.
     */
    private void updateCountdown() {
        // Zero means no successful response has been handled yet, or the response carried zero as
        // its end date.
        if (promoEndDate != 0) {
            // Check if promo has already ended (from server time)
            if (isPromoEnded()) {
                if (handler != null) {
                    handler.removeCallbacks(refreshRunnable);
                }
                // showEndedDialog only shows something the first time, because dialogShown stays
                // true afterwards.
                showEndedDialog();
                promoEnded = true;
                // setupUi runs before the dashes are written because applyStatusStyles sets the
                // completed or ended label. It leaves in-progress chips alone, so the dash written
                // afterwards replaces their last countdown. Statuses are not recomputed in this
                // branch and keep the values from the previous tick.
                setupUi();
                // Only promos still in progress get a dash; completed and terminated ones keep
                // their status label.
                if (firstPromo != null && firstPromo.getStatus() != PromoMktInt.ChallengeStatus.COMPLETED && firstPromo.getStatus() != PromoMktInt.ChallengeStatus.TERMINATED) {
                    binding.firstStatus.setText("--");
                }
                if (secondPromo != null && secondPromo.getStatus() != PromoMktInt.ChallengeStatus.COMPLETED && secondPromo.getStatus() != PromoMktInt.ChallengeStatus.TERMINATED) {
                    binding.secondNote.setText("--");
                }
                if (thirdPromo != null && thirdPromo.getStatus() != PromoMktInt.ChallengeStatus.COMPLETED && thirdPromo.getStatus() != PromoMktInt.ChallengeStatus.TERMINATED) {
                    binding.thirdNote.setText("--");
                }
                return;
            }
            // First PROMO
            if (firstPromo != null) {
                // The promo's own end date, which can fall before the overall promoEndDate.
                long endTimeMillis = firstPromo.getEndDate();
                // Device now time + server-device time offset
                long nowMillis = System.currentTimeMillis() + serverOffset;
                // Goes negative once this promo's end has passed. Integer division and remainder
                // truncate toward zero, so days, hours and minutes are all zero or negative and
                // the last branch shows one minute. refreshStatus then marks it TERMINATED, and
                // setupUi replaces that text with the ended label in the same tick.
                long leftMillis = endTimeMillis - nowMillis;

                // Worked example: leftMillis 90,061,000 gives days 1 with remainder 3,661,000,
                // then hours 1 with remainder 61,000, then minutes 1; the leftover second is
                // dropped.
                long days = leftMillis / (24L * 60 * 60 * 1000);
                leftMillis %= (24L * 60 * 60 * 1000);
                long hours = leftMillis / (60L * 60 * 1000);
                leftMillis %= (60L * 60 * 1000);
                long minutes = leftMillis / (60L * 1000);
                // With at least one day left only days are shown, so 1 day 23 hours reads as one
                // day.
                if (days > 0) {
                    // Days left
                    String countdownText = days == 1 ? getString(R.string.timer_day, days) : getString(R.string.timer_days, days);
                    binding.firstStatus.setText(Html.fromHtml(countdownText));
                } else if (hours > 0) {
                    // Hours left, with minutes if any
                    String countdownText;
                    // For example, 2 hours 0 minutes uses timer_hours, 1 hour 1 minute uses
                    // timer_hour_and_minute, and 3 hours 5 minutes uses timer_hours_and_minutes.
                    if (minutes == 0) {
                        // Hours only
                        countdownText = hours == 1 ? getString(R.string.timer_hour, hours) : getString(R.string.timer_hours, hours);
                    } else if (minutes == 1) {
                        // Hours + 1 minute
                        countdownText = hours == 1 ? getString(R.string.timer_hour_and_minute, hours, minutes) : getString(R.string.timer_hours_and_minute, hours, minutes);
                    } else {
                        // Hours + multiple minutes
                        countdownText = hours == 1 ? getString(R.string.timer_hour_and_minutes, hours, minutes) : getString(R.string.timer_hours_and_minutes, hours, minutes);
                    }
                    binding.firstStatus.setText(Html.fromHtml(countdownText));
                } else {
                    // Minutes only, at least one
                    if (minutes == 0) {
                        // Under a minute left, the division floors to zero, so 30,000 ms left
                        // still reads as one minute rather than zero.
                        minutes = 1;
                    }
                    String countdownText = minutes == 1 ? getString(R.string.timer_minute, minutes) : getString(R.string.timer_minutes, minutes);
                    binding.firstStatus.setText(Html.fromHtml(countdownText));
                }
                // The status is updated after the text so that setupUi sees it on this tick; a
                // completed or ended promo then gets its label instead of the countdown.
                refreshStatus(firstPromo);
            }
            // Second PROMO
            if (secondPromo != null) {
                // Same calculation and resource choice as the first slot, written into secondNote.
                long endTimeMillis = secondPromo.getEndDate();
                long nowMillis = System.currentTimeMillis() + serverOffset;
                long leftMillis = endTimeMillis - nowMillis;

                long days = leftMillis / (24L * 60 * 60 * 1000);
                leftMillis %= (24L * 60 * 60 * 1000);
                long hours = leftMillis / (60L * 60 * 1000);
                leftMillis %= (60L * 60 * 1000);
                long minutes = leftMillis / (60L * 1000);

                if (days > 0) {
                    // Days left
                    String countdownText = days == 1 ? getString(R.string.timer_day, days) : getString(R.string.timer_days, days);
                    binding.secondNote.setText(Html.fromHtml(countdownText));
                } else if (hours > 0) {
                    // Hours left, with minutes if any
                    String countdownText;
                    if (minutes == 0) {
                        // Hours only
                        countdownText = hours == 1 ? getString(R.string.timer_hour, hours) : getString(R.string.timer_hours, hours);
                    } else if (minutes == 1) {
                        // Hours + 1 minute
                        countdownText = hours == 1 ? getString(R.string.timer_hour_and_minute, hours, minutes) : getString(R.string.timer_hours_and_minute, hours, minutes);
                    } else {
                        // Hours + multiple minutes
                        countdownText = hours == 1 ? getString(R.string.timer_hour_and_minutes, hours, minutes) : getString(R.string.timer_hours_and_minutes, hours, minutes);
                    }
                    binding.secondNote.setText(Html.fromHtml(countdownText));
                } else {
                    // Minutes only, at least one
                    if (minutes == 0) {
                        minutes = 1;
                    }
                    String countdownText = minutes == 1 ? getString(R.string.timer_minute, minutes) : getString(R.string.timer_minutes, minutes);
                    binding.secondNote.setText(Html.fromHtml(countdownText));
                }
                refreshStatus(secondPromo);
            }
            // Third PROMO
            if (thirdPromo != null) {
                // Same calculation and resource choice again, written into thirdNote.
                long endTimeMillis = thirdPromo.getEndDate();
                long nowMillis = System.currentTimeMillis() + serverOffset;
                long leftMillis = endTimeMillis - nowMillis;

                long days = leftMillis / (24L * 60 * 60 * 1000);
                leftMillis %= (24L * 60 * 60 * 1000);
                long hours = leftMillis / (60L * 60 * 1000);
                leftMillis %= (60L * 60 * 1000);
                long minutes = leftMillis / (60L * 1000);

                if (days > 0) {
                    // 1) Days left
                    String countdownText = days == 1
                            ? getString(R.string.timer_day, days)
                            : getString(R.string.timer_days, days);
                    binding.thirdNote.setText(Html.fromHtml(countdownText));

                } else if (hours > 0) {
                    // 2) No days left -> hours / minutes
                    String countdownText;

                    if (minutes == 0) {
                        // Hours only
                        countdownText = hours == 1
                                ? getString(R.string.timer_hour, hours)
                                : getString(R.string.timer_hours, hours);

                    } else if (minutes == 1) {
                        // Hours + 1 minute
                        countdownText = hours == 1
                                ? getString(R.string.timer_hour_and_minute, hours, minutes)
                                : getString(R.string.timer_hours_and_minute, hours, minutes);

                    } else {
                        // Hours + multiple minutes
                        countdownText = hours == 1
                                ? getString(R.string.timer_hour_and_minutes, hours, minutes)
                                : getString(R.string.timer_hours_and_minutes, hours, minutes);
                    }

                    binding.thirdNote.setText(Html.fromHtml(countdownText));

                } else {
                    // 3) No hours left -> minutes only, at least one
                    if (minutes == 0) {
                        minutes = 1;
                    }
                    String countdownText = minutes == 1
                            ? getString(R.string.timer_minute, minutes)
                            : getString(R.string.timer_minutes, minutes);
                    binding.thirdNote.setText(Html.fromHtml(countdownText));
                }

                refreshStatus(thirdPromo);
            }
            // Runs on every tick, reassigning the click listeners and reapplying icons, progress
            // bars and chip styles from the statuses just refreshed.
            setupUi();
        } else {
            if (handler != null) {
                handler.removeCallbacks(refreshRunnable);
            }
            // All three chips are dashed, including slots that have no promo.
            binding.firstStatus.setText("--");
            binding.secondNote.setText("--");
            binding.thirdNote.setText("--");
        }
    }

    /**
     * isCompleted takes priority over the end date, so a completed promo never shows as
     * terminated. The end-date check uses the device clock corrected by serverOffset.
     */
    private void refreshStatus(PromoMktInt promo) {
        // The status is stored on the promo object itself, so updateProgress, applyStatusStyles
        // and the end branch of updateCountdown read what was decided here.
        long nowMillis = System.currentTimeMillis() + serverOffset;
        if (promo.isCompleted()) {
            promo.setStatus(PromoMktInt.ChallengeStatus.COMPLETED);
        } else if (nowMillis >= promo.getEndDate()) {
            promo.setStatus(PromoMktInt.ChallengeStatus.TERMINATED);
        } else {
            promo.setStatus(PromoMktInt.ChallengeStatus.IN_PROGRESS);
        }
    }

    private void loadPromos() {
        // Taken before the request object is built, so any time spent queuing before the send also
        // ends up in serverOffset.
        requestTime = System.currentTimeMillis();
        GetMktIntPromoListRequest mktIntPromoListRequest = new GetMktIntPromoListRequest();
        PromoListCallback promoListCallback = new PromoListCallback();
        // The response comes back through PromoListCallback, which also drives the progress
        // indicator.
        getHelper().getMktIntPromoList(mktIntPromoListRequest, promoListCallback);
    }

    // Helpers status
    private int getStatusIconRes(PromoMktInt.ChallengeStatus status) {
        // The status must not be null, since switching on a null enum throws NullPointerException.
        // Every status other than COMPLETED and TERMINATED, including IN_PROGRESS, gets the
        // in-progress icon.
        switch (status) {
            case COMPLETED:
                return R.drawable.ic_challenge_completed;
            case TERMINATED:
                return R.drawable.ic_challenge_ended;
            default:
                return R.drawable.ic_challenge_in_progress;
        }
    }

    private void updateStatusIcons() {
        if (firstPromo != null) {
            binding.firstIcon.setImageResource(getStatusIconRes(firstPromo.getStatus()));
        }
        if (secondPromo != null) {
            binding.secondIcon.setImageResource(getStatusIconRes(secondPromo.getStatus()));
        }
        if (thirdPromo != null) {
            binding.thirdIcon.setImageResource(getStatusIconRes(thirdPromo.getStatus()));
        }
    }

    /**
     * Called from onSuccess, deliverResult and every tick. With all three slots null it only sets
     * the listeners, because each helper checks for null.
     */
    private void setupUi() {
        // Set up button listeners
        binding.firstCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                routeByState(null);
            }
        });
        binding.firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAppLink(getString(R.string.enilive_3xte), AppSession.getInstance().getApplicationSettings().getDynamicPage().getPromoRollingUrl());
            }
        });
        // applyStatusStyles runs last because it may overwrite the chip text that updateCountdown
        // wrote.
        updateStatusIcons();
        updateProgress();
        applyStatusStyles();
    }

    private void updateProgress() {
        if (firstPromo != null) {
            // Progress of completed steps
            binding.firstSubtitle.setText(getString(R.string.n_of_n, firstPromo.getCompletedSteps(), firstPromo.getTotNumSteps()));
            binding.firstProgress.setProgress(firstPromo.getCompletedSteps());
            binding.firstProgress.setMax(firstPromo.getTotNumSteps());
            // COMPLETED gives the completed title and a green bar. TERMINATED gives a gray bar
            // with the completed title only if isCompleted is true. Any other status gives the
            // refuels title and a yellow bar.
            if (firstPromo.getStatus() == PromoMktInt.ChallengeStatus.COMPLETED) {
                binding.firstTitle.setText(R.string.completed_challenge);
                binding.firstProgress.setProgressDrawable(AppCompatResources.getDrawable(this, R.drawable.custom_horizontal_progress_bar_green));
            } else if (firstPromo.getStatus() == PromoMktInt.ChallengeStatus.TERMINATED) {
                if (firstPromo.isCompleted()) {
                    binding.firstTitle.setText(R.string.completed_challenge);
                } else {
                    binding.firstTitle.setText(R.string.refuels_completed);
                }
                binding.firstProgress.setProgressDrawable(AppCompatResources.getDrawable(this, R.drawable.custom_horizontal_progress_bar_dark_gray));
            } else {
                binding.firstTitle.setText(R.string.refuels_completed);
                binding.firstProgress.setProgressDrawable(AppCompatResources.getDrawable(this, R.drawable.custom_horizontal_progress_bar_yellow));
            }
        }
        if (secondPromo != null) {
            // Progress of completed steps
            binding.secondPrice.setText(getString(R.string.n_of_n, secondPromo.getCompletedSteps(), secondPromo.getTotNumSteps()));
            binding.secondProgress.setProgress(secondPromo.getCompletedSteps());
            binding.secondProgress.setMax(secondPromo.getTotNumSteps());
            if (secondPromo.getStatus() == PromoMktInt.ChallengeStatus.COMPLETED) {
                binding.secondSubtitle.setText(R.string.completed_challenge);
                binding.secondProgress.setProgressDrawable(AppCompatResources.getDrawable(this, R.drawable.custom_horizontal_progress_bar_green));
            } else if (secondPromo.getStatus() == PromoMktInt.ChallengeStatus.TERMINATED) {
                if (secondPromo.isCompleted()) {
                    binding.secondSubtitle.setText(R.string.completed_challenge);
                } else {
                    binding.secondSubtitle.setText(R.string.refuels_completed);
                }
                binding.secondProgress.setProgressDrawable(AppCompatResources.getDrawable(this, R.drawable.custom_horizontal_progress_bar_dark_gray));
            } else {
                binding.secondSubtitle.setText(R.string.refuels_completed);
                binding.secondProgress.setProgressDrawable(AppCompatResources.getDrawable(this, R.drawable.custom_horizontal_progress_bar_yellow));
            }
        }
        if (thirdPromo != null) {
            // Progress of completed steps
            binding.thirdPrice.setText(getString(R.string.n_of_n, thirdPromo.getCompletedSteps(), thirdPromo.getTotNumSteps()));
            binding.thirdProgress.setProgress(thirdPromo.getCompletedSteps());
            binding.thirdProgress.setMax(thirdPromo.getTotNumSteps());
            if (thirdPromo.getStatus() == PromoMktInt.ChallengeStatus.COMPLETED) {
                binding.thirdSubtitle.setText(R.string.completed_challenge);
                binding.thirdProgress.setProgressDrawable(AppCompatResources.getDrawable(this, R.drawable.custom_horizontal_progress_bar_green));
            } else if (thirdPromo.getStatus() == PromoMktInt.ChallengeStatus.TERMINATED) {
                if (thirdPromo.isCompleted()) {
                    binding.thirdSubtitle.setText(R.string.completed_challenge);
                } else {
                    binding.thirdSubtitle.setText(R.string.refuels_completed);
                }
                binding.thirdProgress.setProgressDrawable(AppCompatResources.getDrawable(this, R.drawable.custom_horizontal_progress_bar_dark_gray));
            } else {
                binding.thirdSubtitle.setText(R.string.refuels_completed);
                binding.thirdProgress.setProgressDrawable(AppCompatResources.getDrawable(this, R.drawable.custom_horizontal_progress_bar_yellow));
            }
        }
    }

    /**
     * Each chip's background lives on a different view from its text: secondPanel for the first
     * promo, thirdPanel for the second and footerPanel for the third. The text is white on green
     * or red and black on yellow.
     */
    private void applyStatusStyles() {
        // Setup text for first Promo status in CHIP
        if (firstPromo != null) {
            setStatusLabel(firstPromo, binding.firstStatus);
            binding.firstStatus.setAllCaps(true);
            if (firstPromo.getStatus() == PromoMktInt.ChallengeStatus.COMPLETED) {
                binding.firstStatus.setTextColor(getResources().getColor(R.color.white, null));
                binding.secondPanel.setBackground(AppCompatResources.getDrawable(this, R.drawable.green_bg_radius_4));
            } else if (firstPromo.getStatus() == PromoMktInt.ChallengeStatus.TERMINATED) {
                binding.firstStatus.setTextColor(getResources().getColor(R.color.white, null));
                binding.secondPanel.setBackground(AppCompatResources.getDrawable(this, R.drawable.red_bg_radius_4));
            } else {
                binding.firstStatus.setTextColor(getResources().getColor(R.color.eni_black, null));
                binding.secondPanel.setBackground(AppCompatResources.getDrawable(this, R.drawable.yellow_bg_radius_4));
            }
        }
        // Setup text for second Promo status in CHIP
        if (secondPromo != null) {
            setStatusLabel(secondPromo, binding.secondNote);
            binding.secondNote.setAllCaps(true);
            if (secondPromo.getStatus() == PromoMktInt.ChallengeStatus.COMPLETED) {
                binding.secondNote.setTextColor(getResources().getColor(R.color.white, null));
                binding.thirdPanel.setBackground(AppCompatResources.getDrawable(this, R.drawable.green_bg_radius_4));
            } else if (secondPromo.getStatus() == PromoMktInt.ChallengeStatus.TERMINATED) {
                binding.secondNote.setTextColor(getResources().getColor(R.color.white, null));
                binding.thirdPanel.setBackground(AppCompatResources.getDrawable(this, R.drawable.red_bg_radius_4));
            } else {
                binding.secondNote.setTextColor(getResources().getColor(R.color.eni_black, null));
                binding.thirdPanel.setBackground(AppCompatResources.getDrawable(this, R.drawable.yellow_bg_radius_4));
            }
        }
        // Setup text for Third Promo status in CHIP
        if (thirdPromo != null) {
            setStatusLabel(thirdPromo, binding.thirdNote);
            binding.thirdNote.setAllCaps(true);
            if (thirdPromo.getStatus() == PromoMktInt.ChallengeStatus.COMPLETED) {
                binding.thirdNote.setTextColor(getResources().getColor(R.color.white, null));
                binding.footerPanel.setBackground(AppCompatResources.getDrawable(this, R.drawable.green_bg_radius_4));
            } else if (thirdPromo.getStatus() == PromoMktInt.ChallengeStatus.TERMINATED) {
                binding.thirdNote.setTextColor(getResources().getColor(R.color.white, null));
                binding.footerPanel.setBackground(AppCompatResources.getDrawable(this, R.drawable.red_bg_radius_4));
            } else {
                binding.thirdNote.setTextColor(getResources().getColor(R.color.eni_black, null));
                binding.footerPanel.setBackground(AppCompatResources.getDrawable(this, R.drawable.yellow_bg_radius_4));
            }
        }
    }

    /**
     * Only COMPLETED and TERMINATED change the text. An in-progress promo keeps whatever
     * updateCountdown wrote, or "--" after the overall end.
     */
    private void setStatusLabel(PromoMktInt promo, AppCompatTextView tv) {
        if (promo.getStatus() == PromoMktInt.ChallengeStatus.COMPLETED) {
            tv.setText(R.string.completed);
        } else if (promo.getStatus() == PromoMktInt.ChallengeStatus.TERMINATED) {
            tv.setText(R.string.ended);
        } else {
            promo.getEndDate();
        }
    }

    /**
     * Check if promo has ended based on server time
     */
    private boolean isPromoEnded() {
        // Uses <= 0, so the end counts as reached at the exact corrected moment: promoEndDate
        // 2,000,000 with device time 1,990,000 and offset 10,000 gives 0, which means ended.
        if (promoEndDate - (System.currentTimeMillis() + serverOffset) <= 0) {
            return true;
        }
        promoEnded = false;
        return false;
    }

    /**
     * Show dialog when promo ends
     */
    private void showEndedDialog() {
        // The dialog is built on every call, but the guard below shows it only once per activity
        // instance.
        MessageDialog endedDialog = new MessageDialog();
        endedDialog
                .withOverlayStyle(false)
                .withImageResource(R.drawable.img_dialog_info)
                .withTitle(getString(R.string.ended_promo))
                .withMessage(getString(R.string.eni_live_fidelity_3xte_ended_promo_message))
                .withCancelable(false)
                .withPositiveText(getString(R.string.back_to_home))
                .withNegativeText(getString(R.string.find_out_eni_live_play))
                .withCloseCallback(new MessageDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MessageDialog dialog) {
                    }
                })
                .withSwappedButtonStyle()
                .withButtonCallback(new MessageDialog.ButtonCallback() {
                    @Override
                    public boolean onNegativeClick(MessageDialog dialog) {
                        routeByState(null);
                        return true;
                    }

                    @Override
                    public boolean onPositiveClick(MessageDialog dialog) {
                        routeByState(null);
                        return true;
                    }
                });
        if (!dialogShown) {
            // The flag is set before showing, so the ticks that follow the end never queue a
            // second dialog.
            dialogShown = true;
            showDialogFragment(endedDialog);
        }
    }

    /**
     * Inner class, so it can reach the activity's binding and promo fields from the response
     * methods.
     */
    public class PromoListCallback extends ApiCallback<GetMktIntPromoListResponse> {
        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void hideProgress() {
            // Qualified with the outer instance because an unqualified call would resolve to this
            // method and call itself.
            EniLiveFidelityActivity.this.hideProgress();
        }

        @Override
        public void deliverResult(GetMktIntPromoListResponse response, String errorMessage) {
            // After handleErrorResponse the first panel is hidden and setupUi runs with whatever
            // slots are already filled, which is none on the first load.
            handleErrorResponse(response, errorMessage);
            binding.firstPanel.setVisibility(View.GONE);
            setupUi();
        }

        @Override
        public void onSuccess(GetMktIntPromoListResponse response) {
            // With no body, promoEndDate stays zero, so later ticks keep every chip at "--".
            if (response != null && response.getBody() != null) {
                // Correction between server time and device time
                if (response.getBody().getRequestDate() > 0) {
                    // Only a positive request date updates the offset; otherwise it keeps its
                    // previous value, zero at first.
                    serverOffset = response.getBody().getRequestDate() - requestTime;
                }
                if (response.getBody().getPromos() != null && response.getBody().getPromos().size() > 0) {
                    // Offer codes are matched ignoring case, and codes other than the three listed
                    // are ignored. A repeated code overwrites that slot, so the last matching
                    // promo wins and its title and description replace the earlier ones.
                    for (PromoMktInt promo : response.getBody().getPromos()) {
                        if (promo.getOfferCode() != null && !promo.getOfferCode().isEmpty()) {
                            if (promo.getOfferCode().equalsIgnoreCase("R03")) {
                                firstPromo = promo;
                                // serverOffset is already set at this point, so the initial status
                                // uses the corrected clock.
                                refreshStatus(firstPromo);
                                binding.secondStatus.setText(firstPromo.getTitle());
                                binding.firstPrice.setText(firstPromo.getDescription());
                            } else if (promo.getOfferCode().equalsIgnoreCase("R08")) {
                                secondPromo = promo;
                                refreshStatus(secondPromo);
                                binding.thirdTitle.setText(secondPromo.getTitle());
                                binding.secondDetail.setText(secondPromo.getDescription());
                            } else if (promo.getOfferCode().equalsIgnoreCase("R16")) {
                                thirdPromo = promo;
                                refreshStatus(thirdPromo);
                                binding.footerText.setText(thirdPromo.getTitle());
                                binding.thirdDetail.setText(thirdPromo.getDescription());
                            }
                        }
                    }
                }
                // Badges of slots left empty are hidden.
                if (firstPromo == null) binding.firstBadge.setVisibility(View.GONE);
                if (secondPromo == null) binding.secondBadge.setVisibility(View.GONE);
                if (thirdPromo == null) binding.thirdBadge.setVisibility(View.GONE);
                // Read after the loop; zero here keeps each tick in the "--" branch of
                // updateCountdown.
                promoEndDate = response.getBody().getEndDate();
            } else {
                binding.firstPanel.setVisibility(View.GONE);
            }
            // Update UI with promo data
            setupUi();
        }
    }
}
