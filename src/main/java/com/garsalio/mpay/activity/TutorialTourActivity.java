/*
 * Tutorial tour that presents five services in a horizontal list and shows details of the chosen
 * one in a sliding-up panel. A tap on a service's details passes its key to onServiceDetailsClick,
 * which maps the key to title, subtitle, logo and detail resources, replaces the detail fragment
 * and expands the panel after a delay. The detail fragment's onNextClicked hides the panel again.
 * The action button leaves for home, first saving the do-not-show-again flag when the checkbox is
 * ticked.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.TutorialServiceAdapter;
import app.databinding.AbstractTutorialTourBinding;
import app.session2.AppSession;
import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.TutorialTourServiceDetailFragment;
import com.garsalio.mpay.model.TutorialService;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.List;

import snap.EdgeSnapHelper;

public class TutorialTourActivity extends BaseEmporiumActivity implements TutorialServiceAdapter.TutorialClickListener,
                                                    TutorialTourServiceDetailFragment.Callback{

    private AbstractTutorialTourBinding binding;

    @Override
    protected String getScreenTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (AbstractTutorialTourBinding) inflateWithBase(R.layout.activity_tutorial_tour);
        setupListeners();
    }

    /**
     * The checked state is read only when the button is pressed; an unticked box leaves the stored
     * flag unchanged instead of setting it to false.
     */
    private void setupListeners() {
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.checkBox.isChecked()) {
                    AppSession.getInstance().setNotShowTutorial(true);
                }

                routeToHome();
            }
        });

        // The message resource is parsed with Html.fromHtml, so markup in it renders as styling
        // instead of literal tags.
        binding.titleText.setText(Html.fromHtml(getString(R.string.home_main_info_message)));

        setupServices();
    }

    /**
     * The key given to each TutorialService must match a case in onServiceDetailsClick; a key
     * missing there falls through to the default panel. The order of additions here is the order
     * of the list.
     */
    private void setupServices() {
        List<TutorialService> items = new ArrayList<>();
        items.add(new TutorialService(R.drawable.ic_play_tutorial, "ENI_LIVE_PLAY", getString(R.string.enilive_insieme),
                R.string.eni_live_play_tutorial_content));
        items.add(new TutorialService(R.drawable.ic_rifornimento_tutorial, "REFUEL", getString(R.string.fuel_service),
                R.string.refuel_tutorial_content));
        items.add(new TutorialService(R.drawable.ic_recharge_tutorial, "RECHARGE", getString(R.string.smartcharge),
                R.string.recharge_tutorial_content));
        items.add(new TutorialService(R.drawable.ic_eniparking_tutorial, "PARKING", getString(R.string.parking_service),
                R.string.eniparking_tutorial_content));
        items.add(new TutorialService(R.drawable.ic_others_tutorial, "OTHERS", getString(R.string.other_services_tutorial),
                R.string.other_services_tutorial_content));

        // The adapter receives this activity both as its second constructor argument and as its
        // click listener.
        TutorialServiceAdapter recyclerView = new TutorialServiceAdapter(items, this);
        recyclerView.setListener(this);

        // A horizontal, non-reversed layout makes the services scroll sideways in insertion order.
        LinearLayoutManager horizontalLayoutManager =
                new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerList.setLayoutManager(horizontalLayoutManager);
        binding.recyclerList.setAdapter(recyclerView);

        new EdgeSnapHelper(Gravity.START).attachTo(binding.recyclerList);
    }

    @Override
    public void onServiceDetailsClick(String serviceKey) {

        // Each case uses a different subtitle, logo and text from the list card. The title
        // resource matches the card for every key except OTHERS, which has its own detail title.
        switch (serviceKey) {
            case "REFUEL":
                openTutorialService(R.string.fuel_service, R.string.refuel_tutorial_tour_subtitle, R.drawable.ic_refuel_welcome,
                        R.string.refuel_tutorial_detail_text);
                break;

            case "OTHERS":
                openTutorialService(R.string.other_services_tutorial_detail_title, R.string.other_services_tutorial_tour_subtitle,
                        R.drawable.ic_others_welcome, R.string.other_services_tutorial_detail_text);
                break;

            case "PARKING":
                openTutorialService(R.string.parking_service, R.string.eniparking_tutorial_tour_subtitle, R.drawable.ic_eniparking_welcome,
                        R.string.eniparking_tutorial_detail_text);
                break;

            case "ENI_LIVE_PLAY":
                openTutorialService(R.string.enilive_insieme, R.string.enilive_play_tutorial_tour_subtitle, R.drawable.ic_eni_live_play_premio,
                        R.string.enilive_play_tutorial_detail_text);
                break;

            case "RECHARGE":
                openTutorialService(R.string.smartcharge, R.string.recharge_tutorial_tour_subtitle, R.drawable.ic_recharge_welcome,
                        R.string.recharge_tutorial_detail_text);
                break;

            default:
                // unknown keys still open an empty detail panel
                TutorialTourServiceDetailFragment fragment = TutorialTourServiceDetailFragment.newInstance(null, 0, null, 0);
                fragment.setCallback(this);
                replaceFragment(fragment, R.id.activity_tutorial_tour_service_detail_fragment);
                break;
        }

        // Runs for every key, unknown ones included, so the panel expands after any detail
        // fragment is placed.
        expandPanelDelayed();
    }

    /**
     * Title and subtitle are resolved to strings here, but the logo and detail text are passed as
     * resource IDs; each call replaces whatever detail fragment occupies the container.
     */
    private void openTutorialService(int titleRes, int subtitleRes, int logoRes, int detailRes) {
        String title = getString(titleRes);
        String tutorialSubtitle = getString(subtitleRes);

        TutorialTourServiceDetailFragment fragment = TutorialTourServiceDetailFragment.newInstance(title, logoRes, tutorialSubtitle,
                detailRes);
        fragment.setCallback(this);

        replaceFragment(fragment, R.id.activity_tutorial_tour_service_detail_fragment);
    }

    private void hidePanel() {
        binding.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
    }

    /**
     * Both the expansion and the drag-view lookup are posted 500 ms later on the main thread, so
     * the fake drag view is looked up only after the newly placed detail fragment has had that
     * long to attach its view. Each call posts its own runnable, so repeated taps within the delay
     * each expand the panel.
     */
    private void expandPanelDelayed() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);

                // The panel's drag handle is set to this view inside the detail fragment, looked
                // up again after each replacement.
                View fakeDrag = findViewById(R.id.fragment_tutorial_tour_service_detail_fake_drag_view);
                binding.slidingPanel.setDragView(fakeDrag);
            }
        }, 500);
    }

    /**
     * Next only hides the panel; the detail fragment stays in its container until another service
     * replaces it.
     */
    @Override
    public void onNextClicked() {
        hidePanel();
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

}
