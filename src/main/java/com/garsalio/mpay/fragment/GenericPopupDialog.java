/*
 * Shows a modal popup with an optional title, HTML message, image, checkbox and up to two buttons,
 * and reports which control was tapped along with the checkbox state. A caller builds it with
 * newInstance, chains the setters, attaches a DialogCallback and then calls show. The stored
 * fields are copied into the views only once, in onCreateView through updateViews. Any click on a
 * registered view notifies the callback if one is set, then dismisses the dialog, which back press
 * and outside taps cannot close.
 */
package com.garsalio.mpay.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.util.Log;

import app.databinding.CheckableItemBinding;

public class GenericPopupDialog extends BaseDialogFragment implements View.OnClickListener {

    private CheckableItemBinding binding;
    private DialogCallback callback;

    private String title;
    private String message;
    private String primaryButtonText;
    private String secondaryButtonText;
    /**
     * -1 means no image; any other value is used as a drawable resource id and makes the thumbnail
     * visible.
     */
    private int imageRes = -1;
    private boolean showCheckbox;
    private boolean showPrimaryButton;



    public static GenericPopupDialog newInstance() {
        return new GenericPopupDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Dims the content behind the dialog by 0.6 on a 0 to 1 scale; dimAmount takes effect only
        // together with FLAG_DIM_BEHIND, set just below.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.dimAmount = 0.6f;
        getDialog().getWindow().setAttributes(params);
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Window features must be requested before the dialog's content is set, so the title bar
        // is dropped here, before the inflated view is returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_generic_popup, container, false);
        // With cancelling off, the dialog closes only through onClick.
        setCancelable(false);
    
        updateViews();
        
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it sits in onCreate
        // rather than onCreateView.
        setStyle(STYLE_NO_FRAME, R.style.MpDialog);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void setCallback(DialogCallback callback) {
        this.callback = callback;
    }


    /**
     * An element is shown only when its field was set: a null text, an imageRes of -1 or a false
     * flag hides the view with GONE so it takes no space. Setters called after the view exists
     * change only the fields, because this runs once, from onCreateView.
     */
    private void updateViews() {

        binding.actionButton.setOnClickListener(this);
        binding.previewImage.setOnClickListener(this);
        binding.secondaryButton.setOnClickListener(this);

        if(title != null) {
            binding.subtitleText.setText(title);
            binding.subtitleText.setVisibility(View.VISIBLE);
        } else {
            binding.subtitleText.setVisibility(View.GONE);
        }

        if(message != null) {
            // The message is parsed as HTML, so markup such as bold tags is rendered instead of
            // being shown as text.
            binding.titleText.setText(Html.fromHtml(message), TextView.BufferType.SPANNABLE);
            binding.titleText.setVisibility(View.VISIBLE);
        } else {
            binding.titleText.setVisibility(View.GONE);
        }

        if(showCheckbox) {
            binding.checkBox.setVisibility(View.VISIBLE);
        } else {
            binding.checkBox.setVisibility(View.GONE);
        }

        if(primaryButtonText != null) {
            binding.actionButton.setText(primaryButtonText);
            binding.actionButton.setVisibility(View.VISIBLE);
        } else {
            binding.actionButton.setVisibility(View.GONE);
        }

        if(secondaryButtonText != null) {
            binding.secondaryButton.setText(secondaryButtonText);
            binding.secondaryButton.setVisibility(View.VISIBLE);
        } else {
            binding.secondaryButton.setVisibility(View.GONE);
        }

        if(imageRes != -1) {
            binding.thumbnailImage.setImageResource(imageRes);
            binding.thumbnailImage.setVisibility(View.VISIBLE);
        } else {
            binding.thumbnailImage.setVisibility(View.GONE);
        }

        // showPrimaryButton drives the visibility of previewImage, which is also one of the click
        // targets registered above.
        if(showPrimaryButton) {
            binding.previewImage.setVisibility(View.VISIBLE);
        } else {
            binding.previewImage.setVisibility(View.GONE);
        }
    }


    public GenericPopupDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public GenericPopupDialog setPrimaryButtonText(String primaryButtonText) {
        this.primaryButtonText = primaryButtonText;
        return this;
    }

    public GenericPopupDialog setSecondaryButtonText(String secondaryButtonText) {
        this.secondaryButtonText = secondaryButtonText;
        return this;
    }

    public GenericPopupDialog setShowPrimaryButton(boolean showPrimaryButton) {
        this.showPrimaryButton = showPrimaryButton;
        return this;
    }

    public GenericPopupDialog setImageRes(int imageRes) {
        this.imageRes = imageRes;
        return this;
    }

    public GenericPopupDialog setShowCheckbox(boolean showCheckbox) {
        this.showCheckbox= showCheckbox;
        return this;
    }

    /**
     * Every click ends in dismissal, even when the view's id matches none of the branches; with no
     * callback set, the dialog just closes. The checkbox state is read at the moment of the click
     * and is passed whether or not the checkbox is visible.
     */
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.dialog_generic_popup_close_image) {
            if(callback != null) {
                callback.onCloseClick(binding.checkBox.isChecked());
            }
        } else if (v.getId() == R.id.dialog_generic_popup_cta_button) {
            if(callback != null) {
                callback.onPrimaryClick(binding.checkBox.isChecked());
            }
        } else if (v.getId() == R.id.dialog_generic_popup_second_button) {
            if(callback != null) {
                callback.onSecondaryClick(binding.checkBox.isChecked());
            }
        }

        dismissAllowingStateLoss();
    }


    /**
     * Commits with state loss allowed, so the dialog can still be added after the host has saved
     * its state; an IllegalStateException is only logged, and the dialog is then not shown.
     */
    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        try {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (IllegalStateException ise) {
            Log.logDebugException("Exception showDialog", ise);
        }
    }

    public interface DialogCallback {
        void onCloseClick(boolean isChecked);
        void onPrimaryClick(boolean isChecked);
        void onSecondaryClick(boolean isChecked);
    }
}
