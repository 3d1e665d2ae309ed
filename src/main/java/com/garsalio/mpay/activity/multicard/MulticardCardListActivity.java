/*
 * Shows the session's multicard cards in a swipeable pager and starts PIN flows for the user.
 * setupCardPager picks one of three layouts based on the card count and on whether personal info
 * holds a driver code. Tapping the detail area opens the detail screen for the current page.
 * Tapping the PIN area calls refreshUser(2222), and handleErrorCode sends that code on to
 * startPinGeneration. startPinGeneration builds the PIN user and card from session data and checks
 * the PIN status. handlePinStatus then launches the creation, lost-PIN or verification flow
 * through pinResultLauncher, whose callback shows the outcome dialog.
 */
package com.garsalio.mpay.activity.multicard;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.adapters.CardAdapter;
import app.databinding.MulticardCardListBindingBase;
import app.session.SessionManager;
import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.BaseEmporiumActivity;
import com.garsalio.mpay.library.network.message.RetrieveMulticardDataResponse;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.garsalio.mpay.library.util.Log;
import com.google.android.material.tabs.TabLayoutMediator;

import format.Formatters;

import it.reply.loyalty.card.sdk.Result;
import it.reply.loyalty.card.sdk.manager.task.model.PinCard;
import it.reply.loyalty.card.sdk.manager.task.model.PinUser;
import it.reply.loyalty.card.sdk.manager.task.model.StatusCheckPinResponse;

public class MulticardCardListActivity extends BaseEmporiumActivity implements View.OnClickListener {
    private MulticardCardListBindingBase binding;
    /**
     * Allows handlePinStatus to start PIN verification only once for the life of this activity.
     * After that first use, codes 1300, 1400 and 2400 show the error dialog instead.
     */
    private boolean retryAllowed = true;

    @Override
    protected String getScreenTitle() {
        return this.getLocalClassName();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (MulticardCardListBindingBase) inflateWithBase(R.layout.activity_multicard_card_list);
        setToolbarIcon(com.garsalio.enilive.R.drawable.ic_ab_up);
        setToolbarTitle(getString(R.string.cards_list));

        setupCardPager();

        SessionManager.getInstance().getUserData();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Registered as a field initializer so that it exists before the activity starts, because
     * registerForActivityResult must be called before the STARTED state.
     */
    ActivityResultLauncher<Intent> pinResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult (ActivityResult result) {
                    // A result that comes back without a data intent shows no dialog.
                    if (result.getData() != null) {
                        Result requestResult = new Result();

                        // If both extras are present, the create-PIN extra wins over the lost-PIN
                        // extra. With neither extra, requestResult stays the freshly constructed
                        // Result.
                        if(result.getData().hasExtra("CREATE_PIN_RESULT")) {
                            requestResult = (Result) result.getData().getSerializableExtra("CREATE_PIN_RESULT");
                        } else if (result.getData().hasExtra("LOST_PIN_RESULT")) {
                            requestResult = (Result) result.getData().getSerializableExtra("LOST_PIN_RESULT");
                        }


                        // "1000" counts as success, and the message changes when personal info has
                        // a non-empty driver code. "1600" and "1601" end without any dialog, and
                        // every other code opens the loyalty error dialog.
                        if (requestResult != null && requestResult.getStatusCode().equals("1000")) {
                            if( SessionManager.getInstance().getMulticardData().getPersonalInfo().getDriverCode() != null && !SessionManager.getInstance().getMulticardData().getPersonalInfo().getDriverCode().isEmpty()){
                                showAlertDialog(R.drawable.alert_success, getString(R.string.loyalty_pin_success_driver), getString(R.string.close), null, null);
                            }else{
                                showAlertDialog(R.drawable.alert_success, getString(R.string.loyalty_pin_success), getString(R.string.close), null, null);
                            }
                        } else if (requestResult != null && !requestResult.getStatusCode().equals("1600") && !requestResult.getStatusCode().equals("1601")) {
                            showLoyaltyErrorDialog(requestResult.getStatusCode(), true, true);
                        }
                    }
                }
            });

    /**
     * Reads the session's user data and multicard data, so both must already be loaded. Multicard
     * sessions identify the user by external user id and all other sessions by fiscal code.
     */
    private void startPinGeneration() {
        SessionManager sessionManager = SessionManager.getInstance();
        UserData userData = sessionManager.getUserData();
        RetrieveMulticardDataResponse.ResponseBody multicardData = sessionManager.getMulticardData();
        String userIdentifier;
        if (sessionManager.isMulticard()) {
            userIdentifier = userData.getExternalUserId();
        } else {
            userIdentifier = userData.getFiscalCode();
        }

        PinUser user = new PinUser();
        // The personal-info account value fills both the user id and the email.
        user.setUserId(multicardData.getPersonalInfo().getAccount());
        user.setPhoneNumber(userData.getContactData().getActivePhoneNumber().getNumber());
        user.setName(multicardData.getPersonalInfo().getFirstName());
        user.setSurname(multicardData.getPersonalInfo().getLastName());
        user.setEmail(multicardData.getPersonalInfo().getAccount());

        PinCard card = new PinCard();
        card.setDriverCode(multicardData.getPersonalInfo().getDriverCode());
        // The adapter is set only in the card-pager branch of setupCardPager, so in that case the
        // current page indexes getCards(). Without an adapter, which is the driver-code layout,
        // the pan comes from the unfiltered list at the pager's current item.
        card.setPan((binding.multicardCardListViewPager.getAdapter() != null ? multicardData.getCards() : multicardData.getUnfilteredCards()).get(binding.multicardCardListViewPager.getCurrentItem()).getPan());

                // The status check reports back through the lambda. That lambda passes the same
                // identifier, user and card to handlePinStatus, so any follow-up flow works on
                // identical data.
                statusCheckPin(result -> handlePinStatus(sessionManager, userIdentifier, user, card, result),
                        sessionManager.getLoyaltyTicket(), userIdentifier, user, card);
    }

    /**
     * The card pager is used when there is at least one card and no driver code. Otherwise,
     * driver-code users keep only the PIN area, and everyone else sees the empty-list text.
     */
    private void setupCardPager() {

        SessionManager sessionManager = SessionManager.getInstance();

        if (sessionManager.getMulticardData().getCards().size() > 0 && (sessionManager.getMulticardData().getPersonalInfo().getDriverCode() == null || sessionManager.getMulticardData().getPersonalInfo().getDriverCode().isEmpty())) {
            binding.multicardCardListViewPager.setOrientation(RecyclerView.HORIZONTAL);

            binding.multicardCardListViewPager.setAdapter(new CardAdapter(sessionManager.getMulticardData().getCards()));

            // Keeps up to three pages on each side bound to the pager, so that neighbouring cards
            // exist while the transformer below shifts them into view.
            binding.multicardCardListViewPager.setOffscreenPageLimit(3);

            float pageMarginPx = getResources().getDimensionPixelOffset(R.dimen.pageMargin);
            float offsetPx = getResources().getDimensionPixelOffset(R.dimen.offset);
            binding.multicardCardListViewPager.setPageTransformer((page, position) -> {
                // Moves each page toward the centre by twice the offset plus the margin for every
                // position step. For example, with an offset of 20px and a margin of 10px,
                // position 1 gives myOffset -50, so the page moves 50px left.
                float myOffset = position * -(2 * offsetPx + pageMarginPx);
                // Pages more than one position to the left use the opposite sign. With the same
                // numbers, position -2 gives myOffset 100 and a translation of -100.
                if (position < -1) {
                    page.setTranslationX(-myOffset);
                } else if (position <= 1) {
                    // The scale is 1 at the centre and falls with distance, but never below 0.8.
                    // Position 0.1 gives 0.9, while position 0.5 is clamped to 0.8.
                    float scaleFactor = Math.max(0.8f, 1 - Math.abs(position));
                    page.setTranslationX(myOffset);
                    page.setScaleY(scaleFactor);
                    page.setScaleX(scaleFactor);
                } else {
                    page.setTranslationX(myOffset);
                }
            });

            // The tab configurator is empty, so the tabs act only as page dots with no text.
            new TabLayoutMediator(binding.multicardCardListViewPagerDots, binding.multicardCardListViewPager, (tab, position) ->
            {
            }).attach();


            binding.multicardCardListCardDetailLayout.setOnClickListener(this);
            binding.multicardCardListGeneratePinLayout.setOnClickListener(this);

            // A single card has nothing to swipe to, so its dots are hidden.
            if (sessionManager.getMulticardData().getCards().size() == 1) {
                binding.multicardCardListViewPagerDots.setVisibility(View.GONE);
            } else {
                binding.multicardCardListViewPagerDots.setVisibility(View.VISIBLE);
            }

            // The pager opens on page 0, so the first card's daily residual is shown at start.
            // Later pages update the text through the page callback below.
            binding.dailyResidualAvailabilityText.setText(Formatters.formatFloatAmountWithUnit(sessionManager.getMulticardData().getCards().get(0).getCardDetail().getDayResidual(), getString(com.garsalio.enilive.R.string.euro)));
        }else{
            // Driver-code layout: the detail and list areas are hidden, and only the PIN area
            // keeps its click listener.
            if(sessionManager.getMulticardData().getPersonalInfo().getDriverCode() != null && !sessionManager.getMulticardData().getPersonalInfo().getDriverCode().isEmpty()){
                binding.multicardCardListCardDetailLayout.setVisibility(View.GONE);
                binding.multicardCardListListLayout.setVisibility(View.GONE);
                binding.multicardCardListGeneratePinLayout.setOnClickListener(this);
            }else{
                binding.multicardCardListListLayout.setVisibility(View.GONE);
                binding.multicardCardListCardDetailLayout.setVisibility(View.GONE);
                binding.multicardCardListGeneratePinLayout.setVisibility(View.GONE);
                binding.multicardCardListEmptyText.setVisibility(View.VISIBLE);
            }
        }

        // Day residual logic for multiple cards
        binding.multicardCardListViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                binding.dailyResidualAvailabilityText.setText(Formatters.formatFloatAmountWithUnit(sessionManager.getMulticardData().getCards().get(position).getCardDetail().getDayResidual(), getString(R.string.euro)));
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.multicard_card_list_card_detail_layout:
                Intent intent = new Intent(this, MulticardCardDetailActivity.class);
                // Passes the page position as the index the detail screen uses to look up the card
                // in getCards().
                intent.putExtra("selectedMulticard", binding.multicardCardListViewPager.getCurrentItem());
                startActivity(intent);
                break;
            case R.id.multicard_card_list_generate_pin_layout:
                // 2222 is handled in handleErrorCode
                refreshUser(2222);
                break;
        }
    }

    @Override
    public void handleErrorCode(UserData userData, int errorCode) {
        // 2222 is the code that the PIN area passes to refreshUser. Every other code goes to the
        // base activity's handling.
        switch (errorCode) {
            case 2222:
                startPinGeneration();
                break;
            default:
                super.handleErrorCode(userData, errorCode);
        }
    }

    private void handlePinStatus(SessionManager sessionManager, String userIdentifier, PinUser user, PinCard card, Result result){
        Log.logDebug("LoyaltySdk statusCheckPin, result: " + result.toString());
        switch (result.getStatusCode()) {
            case "1000":
                if (result.getResult() != null) {
                    // A "1000" status with a result chooses the flow by PIN status. "N" and "C"
                    // start PIN creation, "E" starts the lost-PIN flow, and "Z" shows the
                    // not-enabled dialog. Any other letter, or a null result, does nothing.
                    switch (((StatusCheckPinResponse) result.getResult()).getStatusPin()) {
                        case "N":
                        case "C":
                            startPinCreation(this, sessionManager.getLoyaltyTicket(), userIdentifier, user, card, pinResultLauncher);
                            break;
                        case "E":
                            startLostPin(this, sessionManager.getLoyaltyTicket(), userIdentifier, user, card, pinResultLauncher);
                            break;
                        case "Z":
                            showAlertDialog(R.drawable.alert_error, getString(R.string.loyalty_pin_not_enabled), getString(R.string.close), null, null);
                            break;
                    }
                }
                break;
            case "1300":
            case "1400":
            case "2400":
                // The flag is cleared before verification is launched, so a second 1300, 1400 or
                // 2400 goes to the error dialog instead of looping.
                if (retryAllowed) {
                    retryAllowed = false;
                    startPinVerification(this, sessionManager.getLoyaltyTicket(), userIdentifier, user, card, pinResultLauncher);
                } else {
                    showLoyaltyErrorDialog(result.getStatusCode(), true, true);
                }
                break;
            // "2200" differs from the default case only in passing false as the error dialog's
            // second argument.
            case "2200":
                showLoyaltyErrorDialog(result.getStatusCode(), false, true);
                break;
            default:
                showLoyaltyErrorDialog(result.getStatusCode(), true, true);
        }
    }
}
