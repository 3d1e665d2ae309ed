/*
 * Shows one multicard's details together with the holder's personal data, both passed in through
 * the launching intent. onCreate inflates the layout, reads the intent, then binds the views, in
 * that order, because binding reads the fields that readIntent fills. The help button opens one of
 * two call-center dialogs, depending on whether the card is a people card.
 */
package com.garsalio.mpay.activity.multicard;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.BaseEmporiumActivity;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.library.network.message.model.Card;
import com.garsalio.mpay.library.network.message.model.PersonalInfo;
import com.garsalio.mpay.utility.AppUtils;

import app.databinding.AbstractDetailCardBindingImpl;

public class MulticardSectionDetailActivity extends BaseEmporiumActivity {
    private AbstractDetailCardBindingImpl binding;

    private Card card;
    private PersonalInfo personalInfo;

    /**
     * Without a card extra, finish is called, but that only schedules closing. The method goes on
     * and still reads personal info, and bindDetails skips the card section while card is null.
     * Personal info is optional.
     */
    private void readIntent(Intent intent) {
        if (intent != null && intent.hasExtra("selectedMulticard")) {
            card = (Card) intent.getSerializableExtra("selectedMulticard");
        } else finish();

        if (intent != null && intent.hasExtra("com.garsalio.mpay.PERSONAL_INFO")) {
            personalInfo = (PersonalInfo) intent.getSerializableExtra("com.garsalio.mpay.PERSONAL_INFO");
        }
    }

    private void bindDetails() {

        if (card != null) {
            // Driver cards, matched case-insensitively, hide the header and bottom sections and
            // bind no card fields.
            if (card.getCardCategory() != null && card.getCardCategory().equalsIgnoreCase("MULTICARD_CARD_DRIVER")) {
                binding.headerContainer.setVisibility(View.GONE);
                binding.bottomContainer.setVisibility(View.GONE);
            } else {
                binding.headerContainer.setVisibility(View.VISIBLE);
                binding.bottomContainer.setVisibility(View.VISIBLE);

                if (card.getCardCategory() != null) {
                    binding.bottomValue.setText(AppUtils.getMulticardLabel(card, this));
                }

                // Missing or empty values show as --, as do the interchange designator and expiry
                // below.
                binding.noteText.setText(card.getPan() == null || card.getPan().isEmpty() ? "--" : card.getPan());

                if (card.getCardDetail() != null) {
                    binding.bottomNote.setText(card.getCardDetail().getDsInterchangeDesignator() == null || card.getCardDetail().getDsInterchangeDesignator().isEmpty() ? "--" : card.getCardDetail().getDsInterchangeDesignator());

                    binding.amountText.setText(card.getCardDetail().getExpirationDateMonthYear() == null || card.getCardDetail().getExpirationDateMonthYear().isEmpty() ? "--" : card.getCardDetail().getExpirationDateMonthYear());

                    // The footer shows the vehicle registration, else the driver name, else --.
                    // For example, no registration plus a driver name gives the driver name.
                    if (card.getCardDetail().getVehicleRegNumber() != null && !card.getCardDetail().getVehicleRegNumber().isEmpty()) {
                        binding.footerLabel.setText(card.getCardDetail().getVehicleRegNumber());
                    } else if (card.getCardDetail().getDriverName() != null && !card.getCardDetail().getDriverName().isEmpty()) {
                        binding.footerLabel.setText(card.getCardDetail().getDriverName());
                    } else
                        binding.footerLabel.setText("--");

                    // Km check and outdoor status come as text, each paired with a green or red
                    // dot taken from its matching active flag.
                    binding.actionLabel.setText(card.getCardDetail().getKmCheck());
                    binding.actionIcon.setImageResource(card.getCardDetail().isKmRequestActive() ? R.drawable.circle_green_single : R.drawable.red_circle);
                    binding.extraText.setText(card.getCardDetail().getOutdoorEnabled());
                    binding.extraIcon.setImageResource(card.getCardDetail().isOutdoorEnabledActive() ? R.drawable.circle_green_single : R.drawable.red_circle);
                }

                // A holder with a driver code replaces whatever footer was chosen above with their
                // first and last name.
                if (personalInfo != null && personalInfo.getDriverCode() != null && !personalInfo.getDriverCode().isEmpty()) {
                    binding.footerLabel.setText(getString(R.string.two_string_placeholder, personalInfo.getFirstName(), personalInfo.getLastName()));
                }
            }
        }

        // Personal rows are bound whenever personal info is present, driver cards included.
        if (personalInfo != null) {
            binding.totalText.setText(String.format("%s %s", personalInfo.getFirstName(), personalInfo.getLastName()));
            binding.detailValue.setText(personalInfo.getPhoneNumber() == null || personalInfo.getPhoneNumber().isEmpty() ? "--" : personalInfo.getPhoneNumber());
            binding.rowThreeLabel.setText(personalInfo.getAccount() == null || personalInfo.getAccount().isEmpty() ? "--" : personalInfo.getAccount());

            // Driver code rows appear only for a non-empty driver code.
            binding.driverCodeLabel.setVisibility(personalInfo.getDriverCode() != null && !personalInfo.getDriverCode().isEmpty() ? View.VISIBLE : View.GONE);
            binding.driverCodeValue.setVisibility(personalInfo.getDriverCode() != null && !personalInfo.getDriverCode().isEmpty() ? View.VISIBLE : View.GONE);
            binding.driverCodeValue.setText(personalInfo.getDriverCode());

            // Driver status needs both a status and a driver code, while the general status rows
            // below appear only without a driver code. So code D1 with status active shows the
            // driver status and hides the general status, and an empty code shows the general
            // status and hides the driver status.
            binding.driverStatusLabel.setVisibility(personalInfo.getDriverStatus() != null && !personalInfo.getDriverStatus().isEmpty() && personalInfo.getDriverCode() != null && !personalInfo.getDriverCode().isEmpty() ? View.VISIBLE : View.GONE);
            binding.driverStatusRow.setVisibility(personalInfo.getDriverStatus() != null && !personalInfo.getDriverStatus().isEmpty() && personalInfo.getDriverCode() != null && !personalInfo.getDriverCode().isEmpty() ? View.VISIBLE : View.GONE);
            binding.driverStatusText.setText(personalInfo.getDriverStatus());

            binding.driverStatusIcon.setImageResource(personalInfo.isDriverStatusActive() ? R.drawable.circle_green_single : R.drawable.red_circle);

            binding.statusRow.setVisibility(personalInfo.getDriverCode() != null && !personalInfo.getDriverCode().isEmpty() ? View.GONE : View.VISIBLE);
            binding.statusIcon.setVisibility(personalInfo.getDriverCode() != null && !personalInfo.getDriverCode().isEmpty() ? View.GONE : View.VISIBLE);
            binding.statusText.setVisibility(personalInfo.getDriverCode() != null && !personalInfo.getDriverCode().isEmpty() ? View.GONE : View.VISIBLE);
            binding.statusIcon.setImageResource(personalInfo.isStatusActive() ? R.drawable.circle_green_single : R.drawable.red_circle);
            binding.statusText.setText(personalInfo.getStatus());
        }

        binding.helpButton.setOnClickListener(this::onCallCenterHelp);
    }

    /**
     * People cards get a non-cancelable dialog whose HTML message carries the mail contact and
     * which has only a close button; other cards get the standard call-center alert. card must be
     * set when the button is pressed.
     */
    private void onCallCenterHelp(View sender) {
        if (card.isEniPeopleCard()) {
            MessageDialog dialog = new MessageDialog();
            dialog
                    .withImageResource(R.drawable.alert_call_center_yellow)
                    .withMessage(Html.fromHtml(getString(R.string.need_help_call_center_with_mail)))
                    .withCancelable(false)
                    .withPositiveText(getString(R.string.close))
                    .withButtonCallback(new DetailMailDialogCallback(this));

            showDialogFragment(dialog);
        } else {
            showAlertDialog(R.drawable.alert_call_center_yellow,
                    getString(R.string.need_help_call_center_multicard),
                    getString(R.string.close), null, new CallCenterDialogCallback(this));
        }
    }

    @Override
    protected String getScreenTitle() {
        return this.getLocalClassName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (AbstractDetailCardBindingImpl) inflateWithBase(R.layout.activity_multicard_card_detail_v2);
        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.details);
        readIntent(getIntent());
        bindDetails();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen directly.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
