/*
 * Shows a loyalty reward's title and description on a separate screen. It reads the reward from
 * the same extra key that the detail screen uses. onCreate inflates the layout before reading the
 * intent because bindDescription writes straight into the binding.
 */
package com.garsalio.mpay.activity.loyalty;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.BaseEmporiumActivity;
import com.garsalio.mpay.library.network.message.model.LoyaltyRewardPoint;

import app.databinding.ScrollContentBinding;

public class LoyaltyRewardPointsDescriptionActivity extends BaseEmporiumActivity {

    private LoyaltyRewardPoint rewardPoint;

    ScrollContentBinding binding;

    private void readIntentExtras(Intent intent) {
        if(intent.hasExtra("com.garsalio.mpay.LOYALTY_REWARD_POINT")){
            rewardPoint = (LoyaltyRewardPoint) intent.getSerializableExtra("com.garsalio.mpay.LOYALTY_REWARD_POINT");
            bindDescription();
        }
    }

    /**
     * The title goes into subtitleText and the description into titleText. With no reward, the
     * views keep their layout text.
     */
    private void bindDescription() {
        if(rewardPoint != null){
            binding.subtitleText.setText(rewardPoint.getTitle());
            binding.titleText.setText(rewardPoint.getDescription());
        }
    }

    @Override
    protected String getScreenTitle() {
        return getLocalClassName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = inflateWithBase(R.layout.layout_generic_description);
        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.description);

        // get extra from previous activity
        readIntentExtras(getIntent());
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the screen; every item, including home, is then passed to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
