/*
 * Lets the user lock a card by picking one of four causes. A confirmation dialog precedes the lock
 * request. When the cause is "Furto" or "Smarrimento", a successful response stores the returned
 * SR number on the card and opens an attachment step with the skip option on. Any other cause goes
 * straight to the lock success screen.
 */
package com.garsalio.mpay.activity.multicard;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.BaseEmporiumActivity;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.library.network.message.LockMulticardRequest;
import com.garsalio.mpay.library.network.message.LockMulticardResponse;
import com.garsalio.mpay.library.network.message.model.Card;

import app.databinding.MultiCardDetailBindingBase;
import app.network.ResponseListener;

public class MulticardLockCardActivity extends BaseEmporiumActivity implements View.OnClickListener {

    MultiCardDetailBindingBase binding;

    Card selectedCard;

    @Override
    protected String getScreenTitle() {
        return getLocalClassName();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (MultiCardDetailBindingBase) inflateWithBase(R.layout.activity_multicard_lock_card);

        // selectedCard is set only when the extra exists, yet populateCardDetails dereferences it,
        // so callers must always supply the card.
        if (getIntent().hasExtra("selectedMulticard")) {
            selectedCard = (Card) getIntent().getSerializableExtra("selectedMulticard");
        }

        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.card_lock);

        populateCardDetails();
    }

    private void populateCardDetails() {
        binding.panText.setText(selectedCard.getPan());

        if (selectedCard.getCardDetail().getVehicleRegNumber() != null && !selectedCard.getCardDetail().getVehicleRegNumber().isEmpty()) {
            binding.vehicleRegNumberText.setVisibility(View.VISIBLE);
            binding.vehicleRegNumberText.setText(selectedCard.getCardDetail().getVehicleRegNumber());
        } else {
            binding.vehicleRegNumberText.setVisibility(View.GONE);
        }

        if (selectedCard.getCardDetail().getDriverName() != null && !selectedCard.getCardDetail().getDriverName().isEmpty()) {
            binding.driverNameText.setVisibility(View.VISIBLE);
            binding.driverNameText.setText(selectedCard.getCardDetail().getDriverName());
        } else {
            binding.driverNameText.setVisibility(View.GONE);
        }

        // The category string must be non-null, because a String switch on null throws. "E", "M"
        // and any unknown code all share the medium card image.
        switch (selectedCard.getCardCategory()) {
            case "E":
            case "M":
                binding.cardImage.setImageResource(R.drawable.img_multicard_medium);
                break;
            case "T":
                binding.cardImage.setImageResource(R.drawable.img_multicard_truck_medium);
                break;
            case "P":
                binding.cardImage.setImageResource(R.drawable.multicard_people);
                break;
            default:
                binding.cardImage.setImageResource(R.drawable.img_multicard_medium);
        }

        // Each of the four cause rows is routed to onClick, which maps its view id to the cause
        // text.
        binding.smarrimentoLayout.setOnClickListener(this);
        binding.furtoLayout.setOnClickListener(this);
        binding.inutilizzataLayout.setOnClickListener(this);
        binding.smagnetizzataLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Stays "unknown" if the clicked view matches none of the cause rows.
        String cardLockCause = "unknown";
        switch (view.getId()) {
            case R.id.multicard_card_detail_smarrimento_layout:
                cardLockCause = "Smarrimento";
                break;
            case R.id.multicard_card_detail_furto_layout:
                cardLockCause = "Furto";
                break;
            case R.id.multicard_card_detail_smagnetizzata_layout:
                cardLockCause = "Carta smagnetizzata";
                break;
            case R.id.multicard_card_detail_inutilizzata_layout:
                cardLockCause = "Carta inutilizzata";
                break;
        }
        // A final copy is needed because cardLockCause is reassigned, and the anonymous dialog
        // callback can only capture an effectively final variable.
        final String reason = cardLockCause;

        // The dialog names the chosen cause. Cancel only dismisses it; continue sends the lock
        // request and then dismisses.
        showAlertDialog(R.drawable.alert_warning,
                getString(R.string.lock_multicard_confirm_message, cardLockCause),
                getString(R.string.continue_),
                getString(R.string.cancel),
                new MessageDialog.ButtonCallback() {
                    @Override
                    public boolean onNegativeClick(MessageDialog dialog) {
                        dialog.dismiss();
                        return false;
                    }

                    @Override
                    public boolean onPositiveClick(MessageDialog dialog) {
                        lockCard(reason);
                        dialog.dismiss();
                        return false;
                    }
                });
    }

    private void lockCard(String reason) {
        LockMulticardRequest request = new LockMulticardRequest();
        request.getBody().setPan(selectedCard.getPan());
        // The cause string is sent exactly as chosen, and the same text decides the success branch
        // below.
        request.getBody().setReason(reason);
        getHelper().lockMulticard(request, new ResponseListener<LockMulticardResponse>() {
            @Override
            public void onRequestQueued() {
                showProgressIndicator();
            }

            @Override
            public void hideProgress() {
                MulticardLockCardActivity.this.hideProgress();
            }

            @Override
            public void deliverResult(LockMulticardResponse result, String sicaCode) {
                handleErrorResponse(result, sicaCode);
            }

            @Override
            public void onSuccess(LockMulticardResponse result) {
                // Only "Furto" and "Smarrimento" lead to the attachment step. The SR number is
                // copied onto the card before it is serialized into the intent, so the next screen
                // receives it.
                if (reason.equals("Furto") || reason.equals("Smarrimento")) {
                    selectedCard.setSrLockNumber(result.getBody().getSrNumber());
                    Intent intent = new Intent(getBaseContext(), MulticardLockingAttachmentActivity.class);
                    intent.putExtra("selectedMulticard", selectedCard);
                    intent.putExtra("multicardLockReason", reason);
                    // Enables the skip option on the next screen.
                    intent.putExtra("showSkipButton", true);
                    startActivity(intent);
                    finish();
                } else {
                    openMulticardLockSuccess(selectedCard.getCardCategory());
                    finish();
                }
            }
        });
    }
}
