/*
 * Intro screen that offers to start the tutorial tour or skip it. Its three buttons share one
 * click handler that tells them apart by view ID. Starting opens the tour, while skipping and
 * closing both increment the session counter before routing home, so the counter is left unchanged
 * when the tour is started.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.view.View;

import app.databinding.ImageButtonsBinding;
import app.session2.AppSession;
import com.garsalio.enilive.R;

public class TutorialIntroActivity extends BaseEmporiumActivity implements View.OnClickListener {

    private ImageButtonsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ImageButtonsBinding) inflateWithBase(R.layout.activity_tutorial_intro);

        bindViews();
    }

    private void bindViews() {
        binding.icon.setOnClickListener(this);
        binding.negativeButton.setOnClickListener(this);
        binding.positiveButton.setOnClickListener(this);
    }

    @Override
    protected String getScreenTitle() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_tutorial_intro_start_tutorial_button:
                openTutorialTour();
                break;
            case R.id.activity_tutorial_intro_skip_tutorial_button:
                AppSession.getInstance().incrementCounter();
                routeToHome();
                break;
            case R.id.activity_tutorial_intro_close_cta:
                AppSession.getInstance().incrementCounter();
                routeToHome();
                break;
        }
    }


    /**
     * Back is delegated to handleBackPress instead of the default behaviour of finishing the
     * activity.
     */
    @Override
    public void onBackPressed() {
        handleBackPress();
    }
}
