/*
 * Renders the first onboarding page and sizes its three summary rows to the screen width.
 * newInstance stores the two flags in the arguments and onCreate reads them. onCreateView then
 * inflates the layout and calls applyLayoutParams, which sizes the rows and also applies the flags
 * to the row texts.
 */
package com.garsalio.mpay.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;

import app.databinding.SummaryRowsBinding;

public class OnboardingFirstFragment extends BaseFragment {

    private static final String KEY_OPEN_SOCIAL_LOGIN_FLOW = "com.garsalio.mpay.OPEN_SOCIAL_LOGIN_FLOW";
	private static final String KEY_UPGRADE_CE = "IDP_UPGRADE_CE";
	private boolean openSocialLoginFlow;
	private boolean upgradeCe;
    private SummaryRowsBinding binding;

    private void applyLayoutParams() {
        DisplayMetrics metrics = getHostActivity().getResources().getDisplayMetrics();
        // The dp width comes from the host activity's display metrics, while the px conversion
        // below uses the context's density.
        float saveDensity = getContext().getResources().getDisplayMetrics().density;

        //Use it as a reference for having the same percentage in all screens, then convert in pixels based on screen density
        int marginSize = 16;
        int widthMargin= 30;
        // Example: on a screen 360 dp wide, width = 360 - 30 - 16 = 314 dp and height = 314 / 3 *
        // 50 / 109 ≈ 48.0 dp. Each row is then 314 / 3 ≈ 104.7 dp wide, keeping a 109:50 ratio of
        // width to height.
        float width = (metrics.widthPixels / metrics.density) - widthMargin - marginSize;
        float height = width / 3 * 50 / 109;
        width = width / 3;
        //Calculate the pixel conversion based on the current screen density
        int pxWidth = (int)(width * saveDensity+0.5f);
        int pxHeight = (int) (height * saveDensity+0.5f);
        // The 8 dp side margins go only on the middle row, so the three rows plus margins total
        // 314 + 16 = 330 dp, which is the screen width less widthMargin.
        int pxMargin = (int)(8.0f * saveDensity + 0.5f);
        binding.firstRow.setLayoutParams(new LinearLayout.LayoutParams(pxWidth, pxHeight));
        LinearLayout.LayoutParams layoutParama = new LinearLayout.LayoutParams(pxWidth, pxHeight) ;
        layoutParama.setMargins(pxMargin, 0, pxMargin, 0);
        binding.secondRow.setLayoutParams(layoutParama);
        binding.thirdRow.setLayoutParams(new LinearLayout.LayoutParams(pxWidth, pxHeight));

        // Only the social flow changes this text; otherwise the layout's own text stays.
        if (openSocialLoginFlow) {
            binding.firstValue.setText(R.string.sso_onboarding_1_social_message);
        }

		// secondValue is hidden in the upgrade flow and shown otherwise.
		binding.secondValue.setVisibility(upgradeCe ?View.GONE:View.VISIBLE);
    }

    public static OnboardingFirstFragment newInstance(boolean openSocialLoginFlow, boolean upgradeCe) {
        OnboardingFirstFragment fragment = new OnboardingFirstFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_OPEN_SOCIAL_LOGIN_FLOW, openSocialLoginFlow);
	    args.putBoolean(KEY_UPGRADE_CE, upgradeCe);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            openSocialLoginFlow = getArguments().getBoolean(KEY_OPEN_SOCIAL_LOGIN_FLOW, false);
	        upgradeCe = getArguments().getBoolean(KEY_UPGRADE_CE, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_first, container, false);

        // Manage rows layout params size
        applyLayoutParams();

        return binding.getRoot();
    }
}
