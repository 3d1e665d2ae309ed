/*
 * Final screen after a card lock. It shows a small card image chosen by the "MULTICARD_CARD_TYPE"
 * extra, and sends the user to multicard services when closing or going back.
 */
package com.garsalio.mpay.activity.multicard;

import android.os.Bundle;
import android.view.View;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.BaseEmporiumActivity;

import app.databinding.ButtonImageBinding;

public class MulticardLockSuccessActivity extends BaseEmporiumActivity implements View.OnClickListener {

    ButtonImageBinding binding;

    @Override
    protected String getScreenTitle() {
        return getLocalClassName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ButtonImageBinding) inflateWithBase(R.layout.activity_lock_multicard_success);
        binding.leftImage.setOnClickListener(this);
        binding.actionButton.setOnClickListener(this);

        // Without the extra, the right image keeps whatever the layout defines.
        if (getIntent().hasExtra("MULTICARD_CARD_TYPE")) {
            String multicardCardType = getIntent().getStringExtra("MULTICARD_CARD_TYPE");
            switch (multicardCardType) {
                case "P":
                    binding.rightImage.setImageResource(R.drawable.multicard_people);
                    break;
                case "T":
                    binding.rightImage.setImageResource(R.drawable.ic_multicard_truck_small);
                    break;
                case "M":
                case "E":
                // "M", "E" and any unrecognised code share the standard small card image.
                default:
                    binding.rightImage.setImageResource(R.drawable.ic_multicard_small);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lock_multicard_close_icon:
            case R.id.lock_multicard_close_button:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        openMulticardServices();
        finish();
    }
}
