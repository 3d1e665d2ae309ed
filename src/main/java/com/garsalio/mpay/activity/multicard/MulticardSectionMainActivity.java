/*
 * Shows the user's multicards as a horizontal carousel that snaps one page at a time, and offers
 * actions on the card in view: logout, PIN handling through the loyalty SDK, blocking with an
 * uploaded report, and enrollment. loadMulticardData stores the response in SessionManager and in
 * cards and personalInfo, then setupCardHeader picks the first card, or builds a single driver
 * card, and draws the page. selectedCard and cardIndex are shared state that the swipe, arrow and
 * indicator code keep in step. The PIN flow and the block flow each run as a chain of callbacks
 * that ends in a dialog or a data reload.
 */
package com.garsalio.mpay.activity.multicard;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.BaseEmporiumActivity;
import com.garsalio.mpay.fragment.BlockMulticardBottomSheetDialog;
import com.garsalio.mpay.fragment.BlockMulticardResultDialog;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.fragment.UploadOptionsBottomSheetDialog;
import com.garsalio.mpay.fragment.UploadPreviewBottomSheetDialog;
import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.message.RetrieveMulticardDataRequest;
import com.garsalio.mpay.library.network.message.RetrieveMulticardDataResponse;
import com.garsalio.mpay.library.network.message.model.Card;
import com.garsalio.mpay.library.network.message.model.PersonalInfo;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.garsalio.mpay.library.network.message.newRestfulMessage.DeleteMyMulticardLogoutRequest;
import com.garsalio.mpay.library.util.Log;
import com.garsalio.mpay.utility.AppUtils;
import com.garsalio.mpay.utility.FileUtility;
import com.garsalio.mpay.utility.TextSpanUtils;

import app.adapters.MulticardSectionAdapter;
import app.session2.AppSession;
import app.databinding.ContentPanelBinding;
import format.Formatters;
import app.network.ResponseListener;
import app.session.SessionManager;
import app.widget.DpSpacingItemDecoration;
import app.widget.SnapScrollListener;

import it.reply.loyalty.card.sdk.Result;
import it.reply.loyalty.card.sdk.manager.task.model.PinCard;
import it.reply.loyalty.card.sdk.manager.task.model.PinUser;
import it.reply.loyalty.card.sdk.manager.task.model.StatusCheckPinResponse;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own callback for the card adapter and for the preview, block and block-result
 * dialogs, so each dialog's events come back to the methods below.
 */
public class MulticardSectionMainActivity extends BaseEmporiumActivity
        implements
        MulticardSectionAdapter.CardClickListener,
        UploadPreviewBottomSheetDialog.UploadPreviewBottomSheetCallback,
        BlockMulticardBottomSheetDialog.BlockMulticardBottomSheetCallback,
        BlockMulticardResultDialog.BlockMulticardResultDialogCallback {

    /**
     * Typed as the base layout's binding. It is set once in onCreate and used by every view update
     * afterwards.
     */
    private ContentPanelBinding binding;
    /**
     * Personal data from the last successful load. A non-empty driver code here switches the whole
     * screen into driver-profile mode, which hides balances, the block action and enrollment.
     */
    private PersonalInfo personalInfo;
    /**
     * The card currently in view. Every action (PIN, block, upload) reads this value, so it must
     * change together with cardIndex.
     */
    private Card selectedCard;
    /**
     * Starts empty so that size checks work before the first load finishes. A successful load
     * replaces it with the server list, and driver mode replaces it with a one-item list.
     */
    private List<Card> cards = new ArrayList<>();
    /**
     * Zero-based position of selectedCard in cards. It drives the arrows, the dots and the no-op
     * check in onCardPageSelected.
     */
    private int cardIndex;
    /**
     * Guards the one-time setup inside setupCardDetails across reloads.
     */
    private boolean decorationAdded;
    /**
     * Content URI of the file that the camera writes into. It is set in openCamera and read later
     * in onPictureTaken, so it must outlive the camera round trip.
     */
    private Uri cameraUri;
    /**
     * Last preview dialog shown. It is kept so that new picks join it while it is visible and so
     * that onLockStatusChanged can dismiss it.
     */
    private UploadPreviewBottomSheetDialog uploadPreviewDialog;
    private BlockMulticardBottomSheetDialog blockDialog;
    /**
     * Reason chosen in the block dialog. It is passed to each new preview and stays null until
     * onBlockConfirmed runs.
     */
    private String blockReason;
    /**
     * Allows exactly one automatic retry of PIN verification for the lifetime of this activity
     * instance. It is only ever cleared, never reset.
     */
    private boolean pinRetryAllowed = true;
    androidx.activity.result.ActivityResultLauncher<Intent> pinResultLauncher;

    /**
     * Registers the launcher during construction, because the Activity Result API requires
     * registration before the activity reaches the started state. Results are routed to
     * handlePinResult.
     */
    public MulticardSectionMainActivity() {
        pinResultLauncher = registerForActivityResult(
                new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                this::handlePinResult);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ContentPanelBinding) inflateWithBase(R.layout.activity_multicard_section_main);
        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.multicard);
        // Keeps the footer hidden until the load answers. Every response path below makes it
        // visible again.
        binding.constraintFooter.setVisibility(View.GONE);
        Log.logDebug("MulticardSectionMainActivity initLoyaltySdk");
        // Loyalty SDK initialisation is skipped while an app update is requested. The card data
        // loads regardless.
        if (!AppSession.getInstance().isUpdateRequested()) {
            startLoyaltyInit(true, true, -1, true);
        }
        // System back and the toolbar home button both end in navigateBack, so the two share one
        // exit route.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                navigateBack();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
        loadMulticardData();
    }

    private void loadMulticardData() {
        RetrieveMulticardDataRequest request = new RetrieveMulticardDataRequest();
        // The progress indicator is shown when the request is queued and hidden through the
        // listener's hideProgress.
        getHelper().retrieveMulticardData(request, new ResponseListener<RetrieveMulticardDataResponse>() {

            @Override
            public void hideProgress() {
                MulticardSectionMainActivity.this.hideProgress();
            }

            @Override
            public void onRequestQueued() {
                MulticardSectionMainActivity.this.showProgressIndicator();
            }

            @Override
            public void deliverResult(RetrieveMulticardDataResponse result, String errorMessage) {
                handleStatusResponse(result, errorMessage, null, false);
                showNoCards();
                binding.constraintFooter.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(RetrieveMulticardDataResponse response) {
                // A missing response or body counts as a system error. It is shown with false as
                // the retry argument.
                if (response == null || response.getBody() == null) {
                    showSystemErrorWithRetry(false);
                    showNoCards();
                    binding.constraintFooter.setVisibility(View.VISIBLE);
                    return;
                }
                // The body is cached in the session before the card check, so
                // startSessionVerification and handlePinResult can read it even when the list
                // turns out to be empty.
                SessionManager.getInstance().setMulticardData(response.getBody());
                binding.constraintFooter.setVisibility(View.VISIBLE);
                // With a null or empty list, setupCardHeader never runs. In that case personalInfo
                // is not assigned from this response, and the driver profile is not built either.
                if (response.getBody().getCards() == null ||
                        response.getBody().getCards().isEmpty()) {
                    showNoCards();
                    return;
                }
                // The server list is used directly. setupCardHeader may swap it for a single
                // driver card.
                cards = response.getBody().getCards();
                personalInfo = response.getBody().getPersonalInfo();
                setupCardHeader();
            }
        });
    }

    @Override
    protected String getScreenTitle() {
        return getLocalClassName();
    }

    @Override
    public void onCardSelected(Card card) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("selectedMulticard", card);
        bundle.putSerializable("com.garsalio.mpay.PERSONAL_INFO", personalInfo);
        launchActivity(MulticardSectionDetailActivity.class, bundle);
    }

    @Override
    protected void onPermissionResult(boolean success, String permission) {
        if (success) {
            switch (permission) {
                case Manifest.permission.CAMERA:
                    openCamera();
                    break;
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    galleryLauncher.launch(intent);
                    break;
            }
        }
    }

    @Override
    protected void onImagePicked(Uri uri) {
        // New media joins a preview already on screen. Otherwise a fresh preview starts with
        // selectedCard and blockReason, and blockReason is null until a block is confirmed. This
        // path passes false as the second argument, while onDocumentPicked passes true.
        if (uploadPreviewDialog != null && uploadPreviewDialog.isVisible()) {
            uploadPreviewDialog.addMediaItem(uri, false);
        } else {
            uploadPreviewDialog = UploadPreviewBottomSheetDialog.newInstance(uri, false, selectedCard, blockReason);
            uploadPreviewDialog.setCallback(this);
            uploadPreviewDialog.show(getSupportFragmentManager(), "UploadPreviewBottomSheetDialog");
        }
    }

    @Override
    public void handleErrorCode(UserData userData, int requestCode) {
        // 2222 is the request code used when refreshing the user before the PIN flow
        if (requestCode == 2222) {
            startSessionVerification();
        } else {
            super.handleErrorCode(userData, requestCode);
        }
    }

    /**
     * Builds the user and card descriptors that the loyalty SDK needs, then checks the PIN status.
     * It requires non-null session user data with an active phone number, cached multicard data
     * with personal info, and a non-null selectedCard and personalInfo.
     */
    private void startSessionVerification() {
        SessionManager sessionManager = SessionManager.getInstance();
        UserData userData = sessionManager.getUserData();
        RetrieveMulticardDataResponse.ResponseBody responseBody = sessionManager.getMulticardData();

        String externalUserId;
        // The SDK user id is the external user id for multicard users and the fiscal code for all
        // others.
        if (sessionManager.isMulticard()) {
            externalUserId = userData.getExternalUserId();
        } else {
            externalUserId = userData.getFiscalCode();
        }

        PinUser pinUser = new PinUser();
        // The account value fills both the user id and the email of the descriptor.
        pinUser.setUserId(responseBody.getPersonalInfo().getAccount());
        pinUser.setPhoneNumber(userData.getContactData().getActivePhoneNumber().getNumber());
        pinUser.setName(responseBody.getPersonalInfo().getFirstName());
        pinUser.setSurname(responseBody.getPersonalInfo().getLastName());
        pinUser.setEmail(responseBody.getPersonalInfo().getAccount());

        PinCard pinCard = new PinCard();
        // The driver code comes from the field loaded on this screen, while the user fields come
        // from the session's cached copy.
        pinCard.setDriverCode(personalInfo.getDriverCode());
        pinCard.setPan(selectedCard.getPan());

        // The same user id, user and card are forwarded to handleStatusCheckResult, so that
        // whichever SDK screen it starts receives identical parameters.
        statusCheckPin(result -> handleStatusCheckResult(sessionManager, externalUserId, pinUser, pinCard, result),
                sessionManager.getLoyaltyTicket(), externalUserId, pinUser, pinCard);
    }

    private void navigateBack() {
        // Leaves the screen through the base class's state-based routing. Null is passed, so no
        // extra target is given.
        routeByState(null);
    }

    /**
     * Can run again after a reload. The adapter and layout manager are replaced each time. The
     * decoration, the snap helper and the scroll listener are attached only once
     * (decorationAdded), so repeated loads don't stack spacing or listeners. Arrow listeners are
     * set only for more than one card.
     */
    private void setupCardDetails() {
        // The arrow container is shown only when there is more than one card to page through.
        binding.layoutEnd.setVisibility(cards.size() > 1 ? View.VISIBLE : View.GONE);

        MulticardSectionAdapter adapter2 = new MulticardSectionAdapter(this, cards, personalInfo, this);
        binding.recyclerItems.setAdapter(adapter2);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerItems.setLayoutManager(layoutManager);
        // Removing the item animator means adapter updates redraw without item animations.
        binding.recyclerItems.setItemAnimator(null);

        if (!decorationAdded) {
            decorationAdded = true;
            // The spacing of 16 and the snap helper are attached here once. Adding them again on
            // reload would double the gaps and send each page change twice.
            binding.recyclerItems.addItemDecoration(new DpSpacingItemDecoration(this, 16));
            PagerSnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(binding.recyclerItems);
            // The listener reports the snapped page index to onCardPageSelected, which is how a
            // swipe changes selectedCard.
            binding.recyclerItems.addOnScrollListener(new SnapScrollListener(
                    snapHelper, MulticardSectionMainActivity.this::onCardPageSelected));
        }

        // With one card the arrows have no listeners at all. Their container is hidden by the
        // visibility rule above.
        if (cards.size() > 1) {
            binding.imageStart.setOnClickListener(MulticardSectionMainActivity.this::onPreviousCardClick);
            binding.imageEnd.setOnClickListener(MulticardSectionMainActivity.this::onNextCardClick);
        }
    }

    /**
     * Chooses one of three layouts. Cards plus personal info without a driver code gives the
     * normal carousel on the first card. A driver code gives a single synthetic driver card.
     * Anything else, including null personalInfo, gives the empty state.
     */
    private void setupCardHeader() {
        binding.textLabelThree.setText(getString(cards.size() > 1 ? R.string.your_cards : R.string.your_card));
        binding.textExtra.setVisibility(View.GONE);
        binding.textLabelThree.setVisibility(View.VISIBLE);
        binding.recyclerItems.setVisibility(View.VISIBLE);

        // The first branch needs a non-null personalInfo whose driver code is null or empty. For
        // example, three cards and a driver code of "" select card 0 and build three dots.
        if (!cards.isEmpty() && (personalInfo != null &&
                (personalInfo.getDriverCode() == null ||
                        personalInfo.getDriverCode().isEmpty()))) {
            selectedCard = cards.get(0);
            cardIndex = 0;
            setupCardDetails();
            addPageIndicators();
            updateCardView(0);
            updateEnrollVisibility();
        } else if (personalInfo != null && personalInfo.getDriverCode() != null && !personalInfo.getDriverCode().isEmpty()) {
            // This overrides the "your card(s)" header set above.
            binding.textLabelThree.setText(R.string.your_profile);

            // The driver card is built from personal info alone: a fixed category, the driver code
            // as its pan, and the driver status. The server's own cards are dropped.
            Card driverCard = new Card();
            driverCard.setCardCategory("MULTICARD_CARD_DRIVER");
            driverCard.setPan(personalInfo.getDriverCode());
            driverCard.setStatus(personalInfo.getDriverStatus());
            selectedCard = driverCard;
            cardIndex = 0;
            // The list is replaced with a one-item list. This keeps the arrows hidden, and no page
            // dots are added in this branch.
            cards = new ArrayList<>();
            cards.add(selectedCard);
            setupCardDetails();
            updateCardView(0);
            updateEnrollVisibility();
        } else {
            showNoCards();
        }

        // The action listeners are bound after all three branches, the empty one included.
        // setOnClickListener replaces any previous listener, so reloads don't stack them.
        binding.textPrice.setOnClickListener(MulticardSectionMainActivity.this::onLogoutClick);
        binding.layoutStatus.setOnClickListener(MulticardSectionMainActivity.this::onPinClick);
        binding.layoutMiddle.setOnClickListener(MulticardSectionMainActivity.this::onBlockClick);
        binding.buttonPrimary.setOnClickListener(MulticardSectionMainActivity.this::onEnrollClick);
    }

    private void onCardPageSelected(int index) {
        // Nothing happens for an index past the end or for the page already selected. Because of
        // the second check, a report that follows an arrow-driven scroll, which has already
        // updated cardIndex, causes no second update.
        if (cards != null && cards.size() > index && cardIndex != index) {
            selectedCard = cards.get(index);
            cardIndex = index;
            updateIndicators();
            updateCardView(index);
            updateEnrollVisibility();
        }
    }

    private void onPreviousCardClick(View v) {
        if (cardIndex > 0) {
            // selectedCard is read at cardIndex - 1 before the decrement, so both values end up
            // pointing at the same card.
            selectedCard = cards.get(cardIndex - 1);
            cardIndex--;
            // The scroll only moves the carousel. The dots, details and enroll banner are updated
            // directly below instead of waiting for the snap callback.
            binding.recyclerItems.smoothScrollToPosition(cardIndex);
            updateIndicators();
            updateCardView(cardIndex);
            updateEnrollVisibility();
        }
    }

    private void onNextCardClick(View v) {
        // The bound is size - 1. With three cards, a tap on index 2 does nothing.
        if (cardIndex < cards.size() - 1) {
            selectedCard = cards.get(cardIndex + 1);
            cardIndex++;
            binding.recyclerItems.smoothScrollToPosition(cardIndex);
            updateIndicators();
            updateCardView(cardIndex);
            updateEnrollVisibility();
        }
    }

    /**
     * index only sets the arrows. The details come from selectedCard, so callers must update
     * selectedCard first.
     */
    private void updateCardView(int index) {
        if (cards.size() > 1) {
            if (index == 0) {
                // INVISIBLE keeps the arrow's space, so the card does not shift. With three cards,
                // index 0 hides the start arrow, index 2 hides the end arrow, and index 1 shows
                // both.
                binding.imageStart.setVisibility(View.INVISIBLE);
                binding.imageEnd.setVisibility(View.VISIBLE);
            } else if (index == cards.size() - 1) {
                binding.imageStart.setVisibility(View.VISIBLE);
                binding.imageEnd.setVisibility(View.INVISIBLE);
            } else {
                binding.imageStart.setVisibility(View.VISIBLE);
                binding.imageEnd.setVisibility(View.VISIBLE);
            }
        }

        // An inactive or missing card shows the blocked-card panel instead of actions and
        // balances.
        if (selectedCard != null && selectedCard.isActive()) {
            updateCardActions();
            updateCardBalances();
            binding.constraintDetails.setVisibility(View.GONE);
        } else {
            showBlockedCardInfo();
        }
    }

    private void updateCardBalances() {
        // Driver profiles have no spending limits, so both balance blocks are hidden and nothing
        // else is read.
        if (personalInfo != null && personalInfo.getDriverCode() != null && !personalInfo.getDriverCode().isEmpty()) {
            binding.constraintStatus.setVisibility(View.GONE);
            binding.constraintPrice.setVisibility(View.GONE);
            return;
        }
        // Each block needs a balance and a limit, and a residual of at least zero. A negative
        // residual hides the block but still fills its views below. getCardDetail must not be
        // null.
        boolean dailyEnabled = selectedCard.getCardDetail().getDayBalance() != null &&
                selectedCard.getCardDetail().getDayLimit() != null &&
                selectedCard.getCardDetail().getDayResidual().floatValue() >= 0.0F;
        boolean monthlyEnabled = selectedCard.getCardDetail().getMonthBalance() != null &&
                selectedCard.getCardDetail().getMonthLimit() != null &&
                selectedCard.getCardDetail().getMonthResidual().floatValue() >= 0.0F;
        binding.constraintStatus.setVisibility(dailyEnabled ? View.VISIBLE : View.GONE);
        binding.constraintPrice.setVisibility(monthlyEnabled ? View.VISIBLE : View.GONE);

        // Progress bars take ints, so the values are rounded. With a limit of 150.6 and a residual
        // of 49.4, max becomes 151 and progress becomes 49. Null values fall back to 0.
        binding.progressPrimary.setMax(Math.round(selectedCard.getCardDetail().getDayLimit() != null ? selectedCard.getCardDetail().getDayLimit().floatValue() : 0.0F));
        binding.progressPrimary.setProgress(Math.round(selectedCard.getCardDetail().getDayResidual() != null ? selectedCard.getCardDetail().getDayResidual().floatValue() : 0.0F));
        // The label shows the residual, the amount left, not the amount spent. It is formatted
        // through Formatters into the euro placeholder.
        binding.textLabelOne.setText(getString(R.string.euro_amount_placeholder,
                Formatters.formatFloat(Float.valueOf(selectedCard.getCardDetail().getDayResidual() != null ? selectedCard.getCardDetail().getDayResidual().floatValue() : 0.0F))));
        binding.textStatus.setText(getString(R.string.daily_limit_amount_placeholder,
                Formatters.formatFloat(Float.valueOf(selectedCard.getCardDetail().getDayLimit() != null ?
                        selectedCard.getCardDetail().getDayLimit().floatValue() : 0.0F))));

        binding.progressSecondary.setMax(Math.round(selectedCard.getCardDetail().getMonthLimit() != null ? selectedCard.getCardDetail().getMonthLimit().floatValue() : 0.0F));
        binding.progressSecondary.setProgress(Math.round(selectedCard.getCardDetail().getMonthResidual() != null ? selectedCard.getCardDetail().getMonthResidual().floatValue() : 0.0F));
        binding.textOldPrice.setText(getString(R.string.euro_amount_placeholder,
                Formatters.formatFloat(Float.valueOf(selectedCard.getCardDetail().getMonthResidual() != null ? selectedCard.getCardDetail().getMonthResidual().floatValue() : 0.0F))));
        binding.textNote.setText(getString(R.string.monthly_limit_amount_placeholder,
                Formatters.formatFloat(Float.valueOf(selectedCard.getCardDetail().getMonthLimit() != null ?
                        selectedCard.getCardDetail().getMonthLimit().floatValue() : 0.0F))));
    }

    private void updateCardActions() {
        binding.constraintMain.setVisibility(View.VISIBLE);
        // In driver mode the block action is hidden, and the PIN row follows the telematic PIN
        // flag. For card holders, only dematerialized cards get the PIN row. The block action's
        // visibility is left as it is outside the driver branch.
        if (personalInfo != null && personalInfo.getDriverCode() != null && !personalInfo.getDriverCode().isEmpty()) {
            binding.layoutMiddle.setVisibility(View.GONE);
            binding.layoutStatus.setVisibility(personalInfo.isDriverTelematicPinEnabled() ? View.VISIBLE : View.GONE);
        } else if (selectedCard != null && selectedCard.isDematerializedCard()) {
            binding.layoutStatus.setVisibility(View.VISIBLE);
        } else {
            binding.layoutStatus.setVisibility(View.GONE);
        }
    }

    /**
     * The enroll banner is hidden for driver profiles and inactive cards. Otherwise it shows when
     * no multicard payment method is registered at all, or when the payment data has no multicard
     * of the selected card's kind. The kind is checked with one flag for each of the two kinds a
     * card can report.
     */
    private void updateEnrollVisibility() {
        if (personalInfo != null && personalInfo.getDriverCode() != null && !personalInfo.getDriverCode().isEmpty()) {
            binding.layoutTop.setVisibility(View.GONE);
            return;
        }

        if (selectedCard != null && !selectedCard.isActive()) {
            binding.layoutTop.setVisibility(View.GONE);
            return;
        }

        // This assumes the session user data and its payment data are not null.
        if (SessionManager.getInstance().getUserData().getPaymentData().getMulticardPaymentMethod() == null) {
            binding.layoutTop.setVisibility(View.VISIBLE);
        } else if (selectedCard != null && selectedCard.isEniPeopleCard()
                && !SessionManager.getInstance().getUserData().getPaymentData().hasEniPeopleMulticard()) {
            binding.layoutTop.setVisibility(View.VISIBLE);
        } else if (selectedCard != null && !selectedCard.isEniPeopleCard()
                && !SessionManager.getInstance().getUserData().getPaymentData().hasStandardMulticard()) {
            binding.layoutTop.setVisibility(View.VISIBLE);
        } else {
            binding.layoutTop.setVisibility(View.GONE);
        }
    }

    private void addPageIndicators() {
        // Dots are rebuilt from scratch, one per card, so a reload with a different count leaves
        // no extra ones. Dot 0 starts selected, which matches the cardIndex of 0 set by the
        // caller.
        binding.layoutStart.removeAllViews();
        for (int i = 0; i < cards.size(); i++) {
            ImageView indicator = new ImageView(this);
            int drawable = i == 0 ? R.drawable.circle_indicator_black_selected : R.drawable.circle_indicator_black_unselected;
            indicator.setImageDrawable(ContextCompat.getDrawable(this, drawable));
            // The size is converted from 8 dp. setMargins takes raw pixels, so the 8-unit side
            // margins are pixels, not dp.
            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(
                    AppUtils.dipToPx(this, 8), AppUtils.dipToPx(this, 8)
            );
            params.setMargins(8, 0, 8, 0);
            indicator.setLayoutParams(params);
            binding.layoutStart.addView(indicator);
        }
    }

    private void updateIndicators() {
        // Assumes child i is the dot for card i. In driver mode there are no dots, and getChildAt
        // returns null, so the instanceof check skips every index.
        for (int i = 0; i < cards.size(); i++) {
            View view = binding.layoutStart.getChildAt(i);
            if (view instanceof ImageView) {
                int drawable = i == cardIndex ? R.drawable.circle_indicator_black_selected : R.drawable.circle_indicator_black_unselected;
                ((ImageView) view).setImageDrawable(ContextCompat.getDrawable(this, drawable));
            }
        }
    }

    /**
     * Hides every card-specific view and shows the empty-state text. The footer is left alone, and
     * callers set it themselves.
     */
    private void showNoCards() {
        binding.textExtra.setVisibility(View.VISIBLE);
        binding.textLabelThree.setVisibility(View.GONE);
        binding.constraintMain.setVisibility(View.GONE);
        binding.layoutTop.setVisibility(View.GONE);
        binding.recyclerItems.setVisibility(View.GONE);
        binding.layoutEnd.setVisibility(View.GONE);
        binding.constraintStatus.setVisibility(View.GONE);
        binding.constraintPrice.setVisibility(View.GONE);
        binding.constraintDetails.setVisibility(View.GONE);
    }

    private void onLogoutClick(View v) {
        showLogoutConfirmation();
    }

    private void onPinClick(View v) {
        // 2222 is the code that handleErrorCode intercepts to start the PIN status check.
        refreshUser(2222);
    }

    private void onBlockClick(View v) {
        // The dialog is kept in a field so the lock callbacks can dismiss it later.
        blockDialog = BlockMulticardBottomSheetDialog.newInstance(selectedCard);
        blockDialog.setCallback(this);
        blockDialog.show(getSupportFragmentManager(), "BlockMulticardBottomSheetDialog");
    }

    private void onEnrollClick(View view) {
        openMulticardEnrollment(false, false, false);
    }

    private void openUploadPreview(View v) {
        // Opens the preview from the card itself rather than from a picked file. It is stored in
        // uploadPreviewDialog like the other previews, so later picks made while it is visible
        // join it.
        uploadPreviewDialog = UploadPreviewBottomSheetDialog.newPreviewInstance(true, selectedCard);
        uploadPreviewDialog.setCallback(this);
        uploadPreviewDialog.show(getSupportFragmentManager(), "UploadPreviewBottomSheetDialog");
    }

    /**
     * Shows the locked-card panel with two linked sentences. An attachment section is added only
     * for cards blocked for an attachment.
     */
    private void showBlockedCardInfo() {
        binding.constraintDetails.setVisibility(View.VISIBLE);
        binding.constraintMain.setVisibility(View.GONE);
        binding.constraintStatus.setVisibility(View.GONE);
        binding.constraintPrice.setVisibility(View.GONE);

        String text = getString(R.string.blocked_multicard_info_text);
        String textSearch = getString(R.string.mymulticard);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // The link text is the mymulticard phrase found inside the info text. Underline, bold and
        // the click span are all applied through TextSpanUtils to that phrase.
        TextSpanUtils.underlineText(builder, text, textSearch);
        TextSpanUtils.applyBoldFont(this, builder, text, textSearch);
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Each level of the settings chain is checked. A missing or empty URL makes the
                // tap do nothing.
                if (AppSession.getInstance().getApplicationSettings() != null &&
                        AppSession.getInstance().getApplicationSettings().getServiziMulticard() != null &&
                        AppSession.getInstance().getApplicationSettings().getServiziMulticard().getMyMulticardUrl() != null &&
                        !AppSession.getInstance().getApplicationSettings().getServiziMulticard().getMyMulticardUrl().isEmpty()) {
                    AppUtils.openUrl(MulticardSectionMainActivity.this,
                            AppSession.getInstance().getApplicationSettings().getServiziMulticard().getMyMulticardUrl());
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Runs after super, so the link keeps the default underline while its color is
                // replaced.
                ds.setColor(getResources().getColor(R.color.blue_link, null));
            }
        };
        TextSpanUtils.setClickSpan(builder, text, textSearch, span);
        binding.textDescription.setText(builder);
        // LinkMovementMethod is needed for taps on a ClickableSpan to reach onClick.
        binding.textDescription.setMovementMethod(LinkMovementMethod.getInstance());

        text = getString(R.string.wrong_attach_info_text);
        textSearch = getString(R.string.contact_support);
        SpannableStringBuilder ticketBuilder = new SpannableStringBuilder(text);
        TextSpanUtils.underlineText(ticketBuilder, text, textSearch);
        TextSpanUtils.applyBoldFont(this, ticketBuilder, text, textSearch);
        ClickableSpan ticketSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (AppSession.getInstance().getApplicationSettings() != null &&
                        AppSession.getInstance().getApplicationSettings().getServiziMulticard() != null &&
                        AppSession.getInstance().getApplicationSettings().getServiziMulticard().getSupportUrl() != null &&
                        !AppSession.getInstance().getApplicationSettings().getServiziMulticard().getSupportUrl().isEmpty()) {
                    AppUtils.openUrl(MulticardSectionMainActivity.this,
                            AppSession.getInstance().getApplicationSettings().getServiziMulticard().getSupportUrl());
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.blue_link, null));
            }
        };
        TextSpanUtils.setClickSpan(ticketBuilder, text, textSearch, ticketSpan);
        binding.textTitle.setText(ticketBuilder);
        binding.textTitle.setMovementMethod(LinkMovementMethod.getInstance());

        // Cards not blocked for an attachment get no attachment section, although the support link
        // text above is still set.
        if (selectedCard == null || !selectedCard.isBlockedCardForAttachment()) {
            binding.layoutBottom.setVisibility(View.GONE);
            return;
        }
        // When the list is null or empty but a single attachment name is present, a one-item list
        // is built from that name. This mutates the card object held in cards, so the count below
        // sees one item.
        if ((selectedCard.getAttachmentList() == null ||
                selectedCard.getAttachmentList().isEmpty()) &&
                selectedCard.getAttachmentName() != null &&
                !selectedCard.getAttachmentName().isEmpty()) {
            selectedCard.setAttachmentList(new ArrayList<>());
            selectedCard.getAttachmentList().add(selectedCard.getAttachmentName());
        }
        binding.layoutBottom.setVisibility(View.VISIBLE);
        // The complaint title inserts the status from the card detail into its placeholder.
        binding.textCurrency.setText(getString(R.string.complaint_for_placeholder, selectedCard.getCardDetail().getStatus()));

        if (selectedCard.getAttachmentList() != null && !selectedCard.getAttachmentList().isEmpty()) {
            binding.textTitle.setVisibility(View.VISIBLE);
            binding.textSubtitle.setText(R.string.complaint_attached);
            SpannableString spannable;
            // A single attachment counts as a PDF when its string contains "extension=pdf", and as
            // an image otherwise. With three attachments the plural label receives 3.
            if (selectedCard.getAttachmentList().size() == 1) {
                if (selectedCard.getAttachmentList().get(0) != null &&
                        !selectedCard.getAttachmentList().get(0).isEmpty() &&
                        selectedCard.getAttachmentList().get(0).contains("extension=pdf")) {
                    spannable = new SpannableString(getString(R.string.file_pdf));
                } else {
                    spannable = new SpannableString(getString(R.string.one_image));
                }
                spannable.setSpan(new UnderlineSpan(), 0, spannable.length(), 0);
            } else {
                spannable = new SpannableString(getString(R.string.n_images, selectedCard.getAttachmentList().size()));
                spannable.setSpan(new UnderlineSpan(), 0, spannable.length(), 0);
            }
            binding.textAmount.setText(spannable);
            binding.buttonSecondary.setBackgroundResource(R.drawable.white_black_stroke_button);
            binding.buttonSecondary.setText(R.string.show_label);
            binding.imageIcon.setImageResource(R.drawable.ic_file);
            // With attachments present, the button shows the existing files in a preview. With
            // none, it starts a new upload through onAttachClick.
            binding.buttonSecondary.setOnClickListener(MulticardSectionMainActivity.this::openUploadPreview);
        } else {
            binding.textTitle.setVisibility(View.GONE);
            binding.textSubtitle.setText(R.string.attach_the_complaint);
            binding.textAmount.setText(R.string.complaint_attachment_removed_info_text);
            binding.buttonSecondary.setBackgroundResource(R.drawable.yellow_button_shape);
            binding.buttonSecondary.setText(R.string.attach);
            binding.imageIcon.setImageResource(R.drawable.ic_upload);
            binding.buttonSecondary.setOnClickListener(MulticardSectionMainActivity.this::onAttachClick);
        }
        // The padding is applied after setBackgroundResource, because setting a background can
        // replace it with the drawable's own padding.
        int horizontalPadding = AppUtils.dipToPx(this, 11);
        int verticalPadding = AppUtils.dipToPx(this, 0);
        binding.buttonSecondary.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }

    private void onAttachClick(View v) {
        showUploadOptions();
    }

    private void showUploadOptions() {
        // Of the three options, the one named delete picks a PDF document, gallery opens the image
        // picker, and file opens the camera.
        UploadOptionsBottomSheetDialog dialog = UploadOptionsBottomSheetDialog.newInstance(false);
        dialog.setListener(new UploadOptionsBottomSheetDialog.BottomSheetUploadOptionsListener() {
            @Override
            public void onDeleteSelected() {
                // The MIME type limits the document picker to PDF files.
                documentLauncher.launch("application/pdf");
            }

            @Override
            public void onGallerySelected() {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                galleryLauncher.launch(intent);
            }

            @Override
            public void onFileSelected() {
                openCamera();
            }
        });
        dialog.show(getSupportFragmentManager(), "UploadOptionsBottomSheetDialog");
    }

    /**
     * Without camera permission it only requests it. A grant comes back through
     * onPermissionResult, which calls openCamera again. If the image file can't be created, an
     * error is shown and cameraUri is cleared. The authority must match the FileProvider declared
     * in the app manifest.
     */
    private void openCamera() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            File imageFile;
            try {
                imageFile = FileUtility.createImageFile(this);
            } catch (IOException e) {
                showAlertDialog(R.drawable.alert_error, getString(R.string.unknown_error),
                        getString(R.string.close), null, null);
                cameraUri = null;
                return;
            }
            cameraUri = FileProvider.getUriForFile(this, "com.garsalio.enilive.provider", imageFile);
            // The camera writes the full-size image to cameraUri rather than returning a
            // thumbnail.
            cameraLauncher.launch(cameraUri);
        } else {
            permissionLauncher.launch(Manifest.permission.CAMERA);
        }
    }

    private void showLogoutConfirmation() {
        // Confirming sends the logout request. Cancel only closes the dialog.
        createDetailedAlertDialog(
                R.drawable.alert_question,
                getString(R.string.logout_confirm_question),
                null,
                getString(R.string.cancel),
                getString(R.string.confirm),
                new MessageDialog.ButtonCallback() {

                    @Override
                    public boolean onPositiveClick(MessageDialog messageDialog) {
                        DeleteMyMulticardLogoutRequest request = new DeleteMyMulticardLogoutRequest();
                        getHelper().deleteMyMulticardLogout(request, new ResponseListener<GenericResponse>() {

                            @Override
                            public void hideProgress() {
                                MulticardSectionMainActivity.this.hideProgress();
                            }

                            @Override
                            public void onRequestQueued() {
                                MulticardSectionMainActivity.this.showProgressIndicator();
                            }

                            @Override
                            public void deliverResult(GenericResponse result, String data) {
                                handleErrorResponse(result, data);
                            }

                            @Override
                            public void onSuccess(GenericResponse result) {
                                // After the logout succeeds, the user data is refreshed before
                                // leaving. The refreshed data itself is ignored.
                                refreshUserData(data -> onLogoutData(data), false);
                            }

                            private void onLogoutData(UserData data) {
                                openHomeMainActivity(null);
                                // Finishing removes this screen, so back from home does not return
                                // to a logged-out card page.
                                finish();
                            }
                        });
                        return true;
                    }

                    @Override
                    public boolean onNegativeClick(MessageDialog messageDialog) {
                        return true;
                    }
                });
    }

    /**
     * Routes on the SDK status code. For "1000", the PIN state chooses creation (C or N), lost-PIN
     * recovery (E) or a not-enabled alert (Z). Any other state, or a null result, does nothing.
     */
    private void handleStatusCheckResult(SessionManager sessionManager, String externalUserId, PinUser pinUser, PinCard pinCard, Result result) {
        Log.logDebug("LoyaltySdk statusCheckPin, result: " + result.toString());
        switch (result.getStatusCode()) {
            case "1000": {
                if (result.getResult() != null) {
                    // The cast assumes that a status-check call returns a StatusCheckPinResponse
                    // payload.
                    switch (((StatusCheckPinResponse) result.getResult()).getStatusPin()) {
                        case "C":
                        case "N":
                            startPinCreation(this, sessionManager.getLoyaltyTicket(), externalUserId, pinUser, pinCard, pinResultLauncher);
                            return;
                        case "E":
                            startLostPin(this, sessionManager.getLoyaltyTicket(), externalUserId, pinUser, pinCard, pinResultLauncher);
                            return;
                        case "Z":
                            showAlertDialog(R.drawable.alert_error, getString(R.string.loyalty_pin_not_enabled),
                                    getString(R.string.close), null, null);
                            return;
                    }
                }
                return;
            }
            case "1300":
            case "1400":
            case "2400":
                // These three codes get one automatic verification attempt per activity instance.
                // A second occurrence shows the error dialog instead.
                if (pinRetryAllowed) {
                    pinRetryAllowed = false;
                    startPinVerification(this, sessionManager.getLoyaltyTicket(), externalUserId, pinUser, pinCard, pinResultLauncher);
                    return;
                }
                showLoyaltyErrorDialog(result.getStatusCode(), true, true);
                return;
            case "2200":
                // Unlike the other error paths, this code passes false as the second argument.
                showLoyaltyErrorDialog(result.getStatusCode(), false, true);
                return;
            default:
                showLoyaltyErrorDialog(result.getStatusCode(), true, true);
                return;
        }
    }

    /**
     * Reads the SDK screen's outcome from the result intent. The create key is checked first, then
     * the lost key. No intent means nothing is shown.
     */
    private void handlePinResult(androidx.activity.result.ActivityResult result) {
        if (result.getData() != null) {
            Result data = new Result<>();
            if (result.getData().hasExtra("CREATE_PIN_RESULT")) {
                data = (Result) result.getData().getSerializableExtra("CREATE_PIN_RESULT");
            } else if (result.getData().hasExtra("LOST_PIN_RESULT")) {
                data = (Result) result.getData().getSerializableExtra("LOST_PIN_RESULT");
            }
            // On success, the message is chosen by the session's cached driver code rather than
            // the field. Codes 1600 and 1601 end silently, and any other code shows the error
            // dialog.
            if (data != null && data.getStatusCode().equals("1000")) {
                if (SessionManager.getInstance().getMulticardData().getPersonalInfo().getDriverCode() != null &&
                        !SessionManager.getInstance().getMulticardData().getPersonalInfo().getDriverCode().isEmpty()) {
                    showAlertDialog(R.drawable.alert_success, getString(R.string.loyalty_pin_success_driver), getString(R.string.close), null, null);
                } else {
                    showAlertDialog(R.drawable.alert_success, getString(R.string.loyalty_pin_success), getString(R.string.close), null, null);
                }
            } else if (data != null &&
                    !data.getStatusCode().equals("1600") &&
                    !data.getStatusCode().equals("1601")) {
                showLoyaltyErrorDialog(data.getStatusCode(), true, true);
            }
        }
    }

    @Override
    public void onBlockConfirmed(String reason) {
        // The reason is stored before the options open, so each preview created afterwards carries
        // it.
        blockReason = reason;
        showUploadOptions();
    }

    /**
     * Both dialogs are dismissed first so the result is not shown behind them. After a report's
     * upload (true) the data reloads after the animation. After a lock sent with its report (false)
     * the result dialog tells the card is locked, and its onRetry reloads the data too.
     */
    @Override
    public void onLockStatusChanged(boolean success) {
        if (uploadPreviewDialog != null && uploadPreviewDialog.isVisible()) {
            uploadPreviewDialog.dismiss();
        }
        if (blockDialog != null && blockDialog.isVisible()) {
            blockDialog.dismiss();
        }
        if (success) {
            showAnimationDialog(() -> MulticardSectionMainActivity.this.loadMulticardData());
        } else {
            BlockMulticardResultDialog errorDialog = BlockMulticardResultDialog.newInstance();
            errorDialog.setCallback(this);
            errorDialog.showDialog(getSupportFragmentManager(), "BlockMulticardResultDialog");
        }
    }

    /**
     * Dismisses only the block dialog and then shows the same result dialog (the card is locked) as
     * the lock path of onLockStatusChanged.
     */
    @Override
    public void onLockSucceeded() {
        if (blockDialog != null && blockDialog.isVisible()) {
            blockDialog.dismiss();
        }
        BlockMulticardResultDialog errorDialog = BlockMulticardResultDialog.newInstance();
        errorDialog.setCallback(this);
        errorDialog.showDialog(getSupportFragmentManager(), "BlockMulticardResultDialog");
    }

    @Override
    public void onDismissed(boolean visible) {
        // Reopens the upload options after a preview closes. The flag is inverted, so visible
        // false gives newInstance(true). The option mapping is the same as in showUploadOptions.
        UploadOptionsBottomSheetDialog dialog = UploadOptionsBottomSheetDialog.newInstance(!visible);
        dialog.setListener(new UploadOptionsBottomSheetDialog.BottomSheetUploadOptionsListener() {
            @Override
            public void onDeleteSelected() {
                documentLauncher.launch("application/pdf");
            }

            @Override
            public void onGallerySelected() {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                galleryLauncher.launch(intent);
            }

            @Override
            public void onFileSelected() {
                openCamera();
            }
        });
        dialog.show(getSupportFragmentManager(), "UploadOptionsBottomSheetDialog");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow leaves through the same route as system back.
        if (item.getItemId() == android.R.id.home) {
            navigateBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPictureTaken(boolean taken) {
        // Acts only when a picture was taken. It adds cameraUri to the preview on screen or opens a
        // new preview with it.
        if (taken) {
            if (uploadPreviewDialog != null && uploadPreviewDialog.isVisible()) {
                uploadPreviewDialog.addMediaItem(cameraUri, false);
            } else {
                uploadPreviewDialog = UploadPreviewBottomSheetDialog.newInstance(cameraUri, false, selectedCard, blockReason);
                uploadPreviewDialog.setCallback(this);
                uploadPreviewDialog.show(getSupportFragmentManager(), "UploadPreviewBottomSheetDialog");
            }
        }
    }

    /**
     * Same as onImagePicked, except that true is passed as the second argument to the
     * preview.
     */
    @Override
    protected void onDocumentPicked(Uri uri) {
        if (uploadPreviewDialog != null && uploadPreviewDialog.isVisible()) {
            uploadPreviewDialog.addMediaItem(uri, true);
        } else {
            uploadPreviewDialog = UploadPreviewBottomSheetDialog.newInstance(uri, true, selectedCard, blockReason);
            uploadPreviewDialog.setCallback(this);
            uploadPreviewDialog.show(getSupportFragmentManager(), "UploadPreviewBottomSheetDialog");
        }
    }

    @Override
    public void onRetry() {
        loadMulticardData();
    }
}
