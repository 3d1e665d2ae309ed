/*
 * Shows a two-page onboarding carousel in a full-screen dialog that the user cannot cancel. The
 * factory methods store two flags in the arguments and onCreate reads them back. setupViews then
 * passes them to a FragmentStateAdapter, which builds the first page with them and the second page
 * without. A page-change callback swaps the indicator dots, the arrows, the text label and the
 * action button between the two pages, and onClick moves the pager one page per arrow tap. Tapping
 * the action button records in the AppSession singleton that this onboarding should not show
 * again, then notifies the callback given to setCallback, if there is one.
 */
package com.garsalio.mpay.fragment;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.garsalio.enilive.R;

import app.session2.AppSession;

import app.databinding.ImageCarouselBinding;

public class OnboardingCeLightFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Receives the action-button tap; it is only called when a callback was set before the tap.
     */
    public interface OnboardingCeLightFragmentCallback {
        void onStartClicked();
    }

    /**
     * Supplies the carousel pages; the two flags are captured at construction and reach only the
     * page at position 0.
     */
    private static class OnboardingViewPagerAdapter extends FragmentStateAdapter {

        private final boolean openSocialLoginFlow;
        private final boolean upgradeCe;

        public OnboardingViewPagerAdapter(@NonNull FragmentManager fragmentManager,
                                          @NonNull Lifecycle lifecycle, boolean openSocialLoginFlow, boolean upgradeCe) {
            super(fragmentManager, lifecycle);
            this.upgradeCe = upgradeCe;
            this.openSocialLoginFlow = openSocialLoginFlow;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Position 1 builds the second page; position 0 and any other position fall through to
            // the first page with both flags, so an index outside the two pages still yields a
            // fragment.
            switch (position) {
				case 1:
					return OnboardingSecondFragment.newInstance();
                default:
                case 0:
                    return OnboardingFirstFragment.newInstance(openSocialLoginFlow, upgradeCe);
            }
        }

        @Override
        public int getItemCount() {
            // Fixed at two pages; ViewPager2 clamps the index given to setCurrentItem to this
            // range, so arrow taps past either end stay on the first or last page.
            return 2;
        }
    }

    /**
     * Argument keys written by the factory methods and read in onCreate; a missing key reads as
     * false.
     */
    private static final String KEY_OPEN_SOCIAL_LOGIN_FLOW = "com.garsalio.mpay.OPEN_SOCIAL_LOGIN_FLOW";
	private static final String KEY_UPGRADE_CE = "IDP_UPGRADE_CE";

    private OnboardingCeLightFragment.OnboardingCeLightFragmentCallback callback;
    /**
     * Whether the social login flow has to be opened.
     */
    private boolean openSocialLoginFlow;
    /**
     * Read from the arguments; it switches the action-button text and is passed on to the first
     * page.
     */
    private boolean upgradeCe;
    private ViewPager2 viewPager;
    private ImageCarouselBinding binding;

    /**
     * Sets only the social-login flag, so upgradeCe reads as false in onCreate.
     */
    public static OnboardingCeLightFragment newSocialLoginInstance() {
        OnboardingCeLightFragment fragment = new OnboardingCeLightFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_OPEN_SOCIAL_LOGIN_FLOW, true);
        fragment.setArguments(args);
        return fragment;
    }

	/**
	 * Sets only the upgrade flag, so openSocialLoginFlow reads as false in onCreate.
	 */
	public static OnboardingCeLightFragment newUpgradeInstance(boolean ceUpgrade) {
		OnboardingCeLightFragment fragment = new OnboardingCeLightFragment();
		Bundle args = new Bundle();
		args.putBoolean(KEY_UPGRADE_CE, ceUpgrade);
		fragment.setArguments(args);
		return fragment;
	}

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.activity_onboarding_start_button) {
            // The flag is written before the callback runs, so it is stored even when no callback
            // has been set.
            AppSession.getInstance().setNotShowOnboardingSso(true);
            if (callback != null) {
                callback.onStartClicked();
            }
        } else if (v.getId() == R.id.activity_onboarding_arrow_left_indicator) {
            // Each arrow tap moves one page away from the current one.
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        } else if (v.getId() == R.id.activity_onboarding_arrow_right_indicator) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Both flags default to false, so an instance built without a factory method shows the
            // plain first page and the go_on label.
            openSocialLoginFlow = getArguments().getBoolean(KEY_OPEN_SOCIAL_LOGIN_FLOW, false);
	        upgradeCe = getArguments().getBoolean(KEY_UPGRADE_CE, false);
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog gets an empty root that fills its parent; the window is sized to match the
        // parent here, and again in onCreateView.
        RelativeLayout root = new RelativeLayout(getActivity());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        Dialog dialog = new Dialog(getActivity());
        // The title feature has to be removed before setContentView, because requestWindowFeature
        // cannot be called once content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onCreateDialog has already run by this point, so getDialog() has a window; it is forced
        // full-screen with a dimmed backdrop and a transparent background, so only the inflated
        // layout shows.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));

        binding = DataBindingUtil.inflate(inflater, R.layout.activity_onboarding, container, false);
        // Back presses and touches outside the dialog cannot close it.
        setCancelable(false);
        // Setup views
        setupViews();
        return binding.getRoot();
    }

    private void setupViews() {
        // The initial state below matches case 0 of onPageSelected: label shown, action button
        // hidden, start arrow hidden and end arrow shown. imageThree is hidden because the adapter
        // has only two pages.
        viewPager = binding.carousel;
        binding.textLabel.setVisibility(View.VISIBLE);
        binding.actionButton.setVisibility(View.GONE);
        binding.actionButton.setOnClickListener(this);
        binding.imageStart.setOnClickListener(this);
        binding.imageEnd.setOnClickListener(this);
        binding.imageStart.setVisibility(View.INVISIBLE);
        binding.imageEnd.setVisibility(View.VISIBLE);
        binding.imageThree.setVisibility(View.GONE);
        binding.actionButton.setText(R.string.go_on);
        // The upgrade flag replaces the default go_on label.
        if (upgradeCe) {
        	binding.actionButton.setText(R.string.continue_);
        }
        viewPager.setVisibility(View.VISIBLE);
        // The pages are held by this dialog's child fragment manager and are tied to this dialog's
        // lifecycle.
        viewPager.setAdapter(new OnboardingViewPagerAdapter(getChildFragmentManager(), getLifecycle(), openSocialLoginFlow, upgradeCe));
        // Register on page changed listener
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Each case sets every view it touches, because the pages can be selected in
                // either order; page 1 reveals the action button that leads to the start branch of
                // onClick.
                switch (position) {
					case 1:
						binding.textLabel.setVisibility(View.INVISIBLE);
						binding.actionButton.setVisibility(View.VISIBLE);
						binding.imageStart.setVisibility(View.VISIBLE);
						binding.imageEnd.setVisibility(View.INVISIBLE);
						// Moves the selected dot from the first indicator to the second.
						binding.imageOne.setImageResource(R.drawable.circle_indicator_black_unselected);
						binding.imageTwo.setImageResource(R.drawable.circle_indicator_black_selected);
						break;
                    case 0:
                        binding.textLabel.setVisibility(View.VISIBLE);
                        binding.actionButton.setVisibility(View.GONE);
                        binding.imageStart.setVisibility(View.INVISIBLE);
                        binding.imageEnd.setVisibility(View.VISIBLE);
                        binding.imageOne.setImageResource(R.drawable.circle_indicator_black_selected);
                        binding.imageTwo.setImageResource(R.drawable.circle_indicator_black_unselected);
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Must be set before the action button is tapped; while it is null, the tap only stores the
     * session flag.
     */
    public void setCallback(OnboardingCeLightFragment.OnboardingCeLightFragmentCallback callback) {
        this.callback = callback;
    }
}
