/*
 * Shows one page of a tutorial tour: a title, a subtitle, an image and an HTML body taken from a
 * string resource, plus a tappable icon. newInstance packs the four values into the arguments
 * bundle, onCreate reads them back into fields, and onCreateView inflates the layout and calls
 * bindViews to push them into the views. A tap on the icon is reported through the optional
 * Callback, so the host can move to the next page.
 */
package com.garsalio.mpay.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;

import app.databinding.ContentScrollBinding;

public class TutorialTourServiceDetailFragment extends BaseFragment {

    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them; the
     * two must use the same keys.
     */
    private static final String ARG_TITLE = "TITLE";
    private static final String ARG_IMAGE_RESOURCE = "IMAGE_RESOURCE";
    private static final String ARG_SUBTITLE = "SUBTITLE";
    private static final String ARG_CONTENT_RESOURCE = "CONTENT_RESOURCE";

    private ContentScrollBinding binding;
    private String title;
    private int imageResource;
    private String subtitle;
    private int contentResource;
    /**
     * Set through setCallback; while it is null, taps on the icon do nothing.
     */
    private Callback callback;

    /**
     * Needs binding to be inflated already. A null string or a zero resource id leaves that view
     * with its layout default, so any argument may be left out.
     */
    private void bindViews() {
        binding.iconImage.setOnClickListener(v -> {
            if (callback != null) {
                callback.onNextClicked();
            }
        });
        if (title != null) {
            binding.valueText.setText(title);
        }
        if (imageResource != 0) {
            binding.arrowImage.setImageResource(imageResource);
        }
        if (subtitle != null) {
            binding.subtitleText.setText(subtitle);
        }
        if (contentResource != 0) {
            // The string resource is read as HTML markup, so tags in it become formatting in the
            // text view rather than showing as raw text.
            String content = getString(contentResource);
            binding.titleText.setText(Html.fromHtml(content));
        }
    }

    /**
     * Stores the values in the arguments bundle instead of in fields, so onCreate can restore them
     * when the system recreates the fragment.
     */
    public static TutorialTourServiceDetailFragment newInstance(String title, int imageResource, String subtitle, int contentResource) {
        TutorialTourServiceDetailFragment fragment = new TutorialTourServiceDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putInt(ARG_IMAGE_RESOURCE, imageResource);
        args.putString(ARG_SUBTITLE, subtitle);
        args.putInt(ARG_CONTENT_RESOURCE, contentResource);
        fragment.setArguments(args);
        return fragment;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString(ARG_TITLE);
            // getInt gives 0 for a missing key, and bindViews reads 0 as "no resource".
            imageResource = getArguments().getInt(ARG_IMAGE_RESOURCE);
            subtitle = getArguments().getString(ARG_SUBTITLE);
            contentResource = getArguments().getInt(ARG_CONTENT_RESOURCE);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tutorial_tour_service_detail, container, false);
        // Runs after the inflate so that binding is not null inside bindViews.
        bindViews();
        return binding.getRoot();
    }

    public interface Callback {
        void onNextClicked();
    }
}
