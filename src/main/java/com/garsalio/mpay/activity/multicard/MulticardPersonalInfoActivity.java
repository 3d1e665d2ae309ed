/*
 * Shows the signed-in multicard holder's personal details, read from the session, with a help
 * button that opens a call-center alert. onCreate inflates the layout, sets the toolbar, then
 * binds the data; the up arrow closes the screen.
 */
package com.garsalio.mpay.activity.multicard;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.BaseEmporiumActivity;
import com.garsalio.mpay.library.network.message.model.PersonalInfo;

import app.databinding.PersonalInfoBinding;
import app.session.SessionManager;

public class MulticardPersonalInfoActivity extends BaseEmporiumActivity {

    private PersonalInfoBinding binding;

    @Override
    protected String getScreenTitle() {
        return this.getLocalClassName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (PersonalInfoBinding) inflateWithBase(R.layout.activity_multicard_personal_info);

        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.multicard_personal_info);

        bindPersonalInfo();
    }

    private void bindPersonalInfo() {
        // Multicard data and its personal info must already be in the session, as nothing here
        // checks them for null.
        PersonalInfo info = SessionManager.getInstance().getMulticardData().getPersonalInfo();

        // String.format writes a null name part as the text null.
        binding.nameText.setText(String.format("%s %s", info.getFirstName(), info.getLastName()));
        binding.phoneText.setText(info.getPhoneNumber());
        binding.accountText.setText(info.getAccount());

        // Driver code and status rows are only ever made visible here, never hidden, so for empty
        // values the layout's initial visibility applies.
        if (info.getDriverCode() != null && !info.getDriverCode().isEmpty()) {
            binding.driverCodeRow.setVisibility(View.VISIBLE);
            binding.driverCodeText.setText(info.getDriverCode());
        }
        if (info.getDriverStatus() != null && !info.getDriverStatus().isEmpty()) {
            binding.driverStatusRow.setVisibility(View.VISIBLE);
            binding.driverStatusText.setText(info.getDriverStatus());
        }
        binding.statusText.setText(info.getStatus());

        binding.callCenterButton.setOnClickListener(this::onCallCenterHelp);
    }

   /**
    * The alert has a single close button and uses HelpDialogCallback.
    */
   private void onCallCenterHelp(View sender) {
        showAlertDialog(R.drawable.alert_call_center_yellow,
                getString(R.string.need_help_call_center_multicard),
                getString(R.string.close), null, new HelpDialogCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
