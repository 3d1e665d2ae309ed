/*
 * Shows the member-get-member points rules taken from the session's loyalty settings, fills the
 * card's title and subtitle with formatted strings, and closes the screen when the button is
 * tapped. onCreate inflates the layout through the base class before binding, so the binding field
 * is set before bindPointsDetails reads it.
 */
package com.garsalio.mpay.activity.loyalty;

import android.os.Bundle;
import android.view.View;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.BaseEmporiumActivity;

import app.session2.AppSession;
import app.databinding.ButtonCardBinding;

public class LoyaltyMgmPointsDetailActivity extends BaseEmporiumActivity {

    private ButtonCardBinding binding;

    private void bindPointsDetails() {
        AppSession appSession = AppSession.getInstance();
        // Each value stays "--" unless the whole settings chain down to the MGM block is non-null,
        // so the card still renders with placeholders when settings are missing.
        String invitedFriendPoints = "--", newLoyaltyFriendsPoints = "--", inviteTime = "--", partialOilPrice = "--",
                partialNonOilPrice = "--";
        if (appSession.getApplicationSettings() != null && appSession.getApplicationSettings().getLoyalty() != null && appSession.getApplicationSettings().getLoyalty().getMgm() != null) {
            invitedFriendPoints = String.valueOf(appSession.getApplicationSettings().getLoyalty().getMgm().getSenderPoints());
            newLoyaltyFriendsPoints = String.valueOf(appSession.getApplicationSettings().getLoyalty().getMgm().getRecipientPoints());
            inviteTime = String.valueOf(appSession.getApplicationSettings().getLoyalty().getMgm().getInviteDuration());
            partialOilPrice = String.valueOf(appSession.getApplicationSettings().getLoyalty().getMgm().getOilMinAmount());
            partialNonOilPrice = String.valueOf(appSession.getApplicationSettings().getLoyalty().getMgm().getNonoilMinAmount());
        }
        // The title format receives sender points then recipient points, and the subtitle receives
        // invite duration then the oil and non-oil minimum amounts, in that argument order.
        binding.title.setText(getString(R.string.mgm_points_details_earn_punti_live_by_invites_subtitle, invitedFriendPoints, newLoyaltyFriendsPoints));
        binding.subtitle.setText(getString(R.string.mgm_step_3_pointed_text, inviteTime, partialOilPrice, partialNonOilPrice));

        binding.button.setOnClickListener(this::onCloseClicked);
    }

    private void onCloseClicked(View view) {
        // Finishing returns the user to whichever screen launched this one.
        finish();
    }

    @Override
    protected String getScreenTitle() {
        // Supplies the activity's class name, relative to the app package, as the screen title.
        return getLocalClassName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base class's inflated binding is cast to the card binding type this layout uses.
        binding = (ButtonCardBinding) inflateWithBase(R.layout.activity_loyalty_mgm_points_detail);
        bindPointsDetails();
    }
}
