/*
 * Shows the conditions of one parking subscription type, which arrives as a serialized Intent
 * extra. The type's HTML info text goes in the first label, and its description fills the toolbar
 * title. A regulation link is shown in the second label only when the session's application
 * settings carry a regulation URL; tapping it opens that URL through openAppLink. Without the
 * extra, the title is not set and both labels keep their layout defaults.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;

import app.session2.AppSession;
import app.databinding.TwoLabelBinding;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.EniParkingSubscriptionType;

public class EniParkingSubscriptionConditionsActivity extends BaseEmporiumActivity implements View.OnClickListener {

    private TwoLabelBinding mBinding;
    private EniParkingSubscriptionType subscriptionType;

    @Override
    protected String getScreenTitle() {
        return null;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = (TwoLabelBinding) inflateWithBase(R.layout.activity_eni_parking_subscription_conditions);
        // The extra is read before the title and the labels are bound, since both use it.
        if (getIntent().hasExtra("com.garsalio.mpay.ENI_PARKING_SUBSCRIPTION_TYPE")) {
            subscriptionType = (EniParkingSubscriptionType) getIntent().getSerializableExtra("com.garsalio.mpay.ENI_PARKING_SUBSCRIPTION_TYPE");
        }
        setToolbarIcon(R.drawable.ic_ab_up);
        if (subscriptionType != null) {
            setToolbarTitle(getString(R.string.subscription_conditions,
                    subscriptionType.getDescription()));
        }
        bindConditions();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void bindConditions() {
        if (this.subscriptionType != null) {
            // The info text is parsed as HTML, so its markup shows as styling in the label.
            mBinding.firstLabel.setText(Html.fromHtml(subscriptionType.getInfo()));
            // The URL is checked here and read again from the session on click. The click listener
            // is attached only when the URL is present, so onClick never opens a null link.
            if(AppSession.getInstance().getApplicationSettings().getDynamicPage().getEniParkingRegulationUrl() != null){
                mBinding.secondLabel.setVisibility(View.VISIBLE);
                mBinding.secondLabel.setText(Html.fromHtml(getString(R.string.regulation_underlined)));
                mBinding.secondLabel.setOnClickListener(this);
            } else {
                mBinding.secondLabel.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            // This id must be the view bound as secondLabel; a click on any other view falls to
            // the default case and does nothing.
            case R.id.activity_eni_parking_subscription_conditions_regulation_text:
                openAppLink(getString(R.string.eni_parking_regulation), AppSession.getInstance().getApplicationSettings().getDynamicPage().getEniParkingRegulationUrl());
                break;
            default:
                break;
        }
    }
}
