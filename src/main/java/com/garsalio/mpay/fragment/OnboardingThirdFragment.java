/*
 * Shows a third onboarding page by inflating a fixed layout; it takes no arguments and keeps its
 * binding in a field.
 */
package com.garsalio.mpay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;

import app.databinding.BaseScreenBinding;

public class OnboardingThirdFragment extends BaseFragment {

	private BaseScreenBinding binding;

	/**
	 * An empty arguments bundle is attached, so getArguments() is non-null for instances built
	 * here.
	 */
	public static OnboardingThirdFragment newInstance() {
		OnboardingThirdFragment fragment = new OnboardingThirdFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_third, container, false);

		return binding.getRoot();
	}
}
