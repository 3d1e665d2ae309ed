/*
 * Runs a three-page onboarding carousel in a ViewPager2 backed by a FragmentStateAdapter. A
 * page-change callback updates the previous and next arrows, the three dot indicators and the
 * action button for the selected page, and the arrows move the pager by one page. The action
 * button is shown only on the last page. It logs an analytics event, sets the session's
 * not-show-onboarding flag and routes to home.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.OnboardingFirstFragment;
import com.garsalio.mpay.fragment.OnboardingSecondFragment;
import com.garsalio.mpay.fragment.OnboardingThirdFragment;

import app.databinding.ImageCarouselBinding;
import app.session2.AppSession;

public class OnboardingActivity extends BaseEmporiumActivity {

    private ImageCarouselBinding binding;
    /**
     * Kept apart from binding because the arrow handlers read and move its current item.
     */
    private ViewPager2 viewPager;

    @Override
    protected String getScreenTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (ImageCarouselBinding) inflateWithBase(R.layout.activity_onboarding);
        viewPager = binding.carousel;
        setupViewPager();
    }

    private void setupViewPager() {

        // The initial visibility mirrors what onPageSelected sets for page 0: no back arrow,
        // forward arrow shown, action button hidden.
        binding.bottomLayout.setVisibility(View.VISIBLE);
        binding.actionButton.setVisibility(View.GONE);
        binding.actionButton.setOnClickListener(this::onSkipClicked);
        binding.imageStart.setOnClickListener(this::onPreviousClicked);
        binding.imageEnd.setOnClickListener(this::onNextClicked);

        binding.imageStart.setVisibility(View.INVISIBLE);
        binding.imageEnd.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        // The adapter takes the activity's fragment manager and lifecycle, so the page fragments
        // follow the activity's lifecycle.
        viewPager.setAdapter(new OnboardingPagerAdapter(getSupportFragmentManager(), getLifecycle()));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Update navigation buttons and page indicators for the selected page
                switch (position) {
                    case 0:
                        binding.bottomLayout.setVisibility(View.VISIBLE);
                        binding.actionButton.setVisibility(View.GONE);
                        binding.imageStart.setVisibility(View.INVISIBLE);
                        binding.imageEnd.setVisibility(View.VISIBLE);
                        binding.imageOne.setImageResource(R.drawable.circle_indicator_black_selected);
                        binding.imageTwo.setImageResource(R.drawable.circle_indicator_black_unselected);
                        binding.imageThree.setImageResource(R.drawable.circle_indicator_black_unselected);

                        break;
                    case 1:
                        binding.bottomLayout.setVisibility(View.VISIBLE);
                        binding.actionButton.setVisibility(View.GONE);
                        binding.imageStart.setVisibility(View.VISIBLE);
                        binding.imageEnd.setVisibility(View.VISIBLE);
                        binding.imageOne.setImageResource(R.drawable.circle_indicator_black_unselected);
                        binding.imageTwo.setImageResource(R.drawable.circle_indicator_black_selected);
                        binding.imageThree.setImageResource(R.drawable.circle_indicator_black_unselected);

                        break;
                    // On the last page the action button replaces the bottom layout and the
                    // forward arrow is hidden, so the user leaves onboarding through the button.
                    case 2:
                        binding.bottomLayout.setVisibility(View.INVISIBLE);
                        binding.actionButton.setVisibility(View.VISIBLE);
                        binding.imageStart.setVisibility(View.VISIBLE);
                        binding.imageEnd.setVisibility(View.INVISIBLE);
                        binding.imageOne.setImageResource(R.drawable.circle_indicator_black_unselected);
                        binding.imageTwo.setImageResource(R.drawable.circle_indicator_black_unselected);
                        binding.imageThree.setImageResource(R.drawable.circle_indicator_black_selected);
                        break;

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);

            }
        });

    }


    private void onSkipClicked(View v) {
        Bundle b = new Bundle();
        b.putString("cta_key", "SPLH_004_A_INIT");
        logAnalyticsEvent("tap_cta", b);
        // The flag is set before routing, so it is already in place when home is reached.
        AppSession.getInstance().setNotShowOnboardingSso(true);
        routeToHome();
    }

    private void onPreviousClicked(View v) {
        // The back arrow is invisible on page 0 and the forward arrow on page 2, which keeps these
        // one-page steps inside positions 0 to 2.
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
    }

    private void onNextClicked(View v) {
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
    }

    private static class OnboardingPagerAdapter extends FragmentStateAdapter {

        public OnboardingPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // getItemCount limits positions to 0 to 2; the final return only gives the method a
            // non-null result for any other value.
            switch (position) {
                case 0:
                    return OnboardingFirstFragment.newInstance(false, false);
                case 1:
                    return OnboardingSecondFragment.newInstance();
                case 2:
                    return OnboardingThirdFragment.newInstance();
            }

            return OnboardingFirstFragment.newInstance(false, false);
        }

        @Override
        public int getItemCount() {
            return 3;
        }
    }
}
