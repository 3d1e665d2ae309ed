/*
 * Shows a full-screen, frameless dialog with a dimmed, transparent window, and routes its two
 * actions to an optional ButtonCallback. Each callback method returns whether the dialog should
 * close, so the owner can keep it open; with no callback, an action simply dismisses it.
 * setButtonCallback returns the dialog so setup calls can be chained.
 */
package com.garsalio.mpay.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;

import app.databinding.CheckBoxItemBinding;

public class SolraBexDialog extends BaseDialogFragment implements View.OnClickListener {

    private ButtonCallback callback;
    private boolean hideExtraButton = false;

    private CheckBoxItemBinding binding;

    /**
     * Returns this so the call can be chained after construction.
     */
    public SolraBexDialog setButtonCallback(ButtonCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.solrabex_dialog_positive_button:
                if (callback != null) {
                    // Dismisses only when the callback returns true. dismissAllowingStateLoss does
                    // not throw when the state has already been saved.
                    if (callback.onPositiveClick(this)) {
                        dismissAllowingStateLoss();
                    }
                } else {
                    dismissAllowingStateLoss();
                }
                break;
            case R.id.solrabex_dialog_negative_button:
                if (callback != null) {
                    if (callback.onNegativeClick(this)) {
                        dismissAllowingStateLoss();
                    }
                } else {
                    dismissAllowingStateLoss();
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate so it takes effect before the dialog is built.
        setStyle(STYLE_NO_FRAME, R.style.MpDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Requires getDialog to be non-null, meaning the fragment must be shown as a dialog.
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(layoutParams);
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // With a transparent window background, only the inflated layout is drawn over the dimmed
        // screen.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_solrabex_message, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.arrowImage.setOnClickListener(this);
        binding.priceText.setOnClickListener(this);

        // When hideExtraButton is true, the checkbox is removed from the layout.
        if(hideExtraButton){
            binding.selectCheckBox.setVisibility(View.GONE);
        }
    }

    /**
     * Returning true from either method dismisses the dialog after the click; returning false
     * keeps it open.
     */
    public interface ButtonCallback {

        boolean onNegativeClick(SolraBexDialog solraBexDialog);

        boolean onPositiveClick(SolraBexDialog solraBexDialog);
    }
}
