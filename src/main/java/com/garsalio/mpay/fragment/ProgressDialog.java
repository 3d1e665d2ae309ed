/*
 * Shows a progress dialog that cannot be cancelled, with optional title and message lines over a
 * dimmed, transparent window. onCreate applies the AppThemeES style. onCreateView adjusts the
 * dialog's window before inflating the layout, and updateTexts shows each text line only when its
 * field is non-null.
 */
package com.garsalio.mpay.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import app.databinding.TextPairBinding;

import com.garsalio.enilive.R;

public class ProgressDialog extends BaseDialogFragment {

    private TextPairBinding binding;
    private String title, message;

    private void updateTexts() {
        // Disabling cancel keeps a back press or an outside tap from dismissing the dialog.
        setCancelable(false);
        if (title != null) {
            binding.primaryText.setText(title);
            binding.primaryText.setVisibility(View.VISIBLE);
        } else binding.primaryText.setVisibility(View.GONE);

        if (message != null) {
            binding.secondaryText.setText(message);
            binding.secondaryText.setVisibility(View.VISIBLE);
        } else binding.secondaryText.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.AppThemeES);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // dimAmount 0.80 darkens the content behind the dialog to 80% and takes effect together
        // with FLAG_DIM_BEHIND.
        WindowManager.LayoutParams wlp = getDialog().getWindow().getAttributes();
        wlp.dimAmount = 0.80f;
        getDialog().getWindow().setAttributes(wlp);
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // requestFeature must run before the window gets its content, which the dialog receives
        // only after onCreateView returns the view.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        binding = DataBindingUtil.inflate(inflater, R.layout.layout_progress, container, false);

        updateTexts();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
