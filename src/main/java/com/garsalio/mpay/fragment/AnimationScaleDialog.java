/*
 * Shows a full-screen, non-cancelable dialog over a dimmed background that plays a scale animation
 * on an icon and then closes itself. onCreateView styles the window, inflates the binding and
 * calls setupViews, which fills or hides the two text views and starts the animation with the
 * dialog as its listener. When the animation ends, onAnimationEnd waits one second and then closes
 * the dialog through dismissDialog.
 */
package com.garsalio.mpay.fragment;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.garsalio.enilive.R;

import app.databinding.ScaleAnimationDialogBinding;

/**
 * Generic dialog with title, text and icon.
 *
 */
public class AnimationScaleDialog extends BaseDialogFragment implements Animation.AnimationListener {
  private String title;
  private String message;
  private int imageRes;
  private ScaleAnimationDialogBinding binding;

  private void setupViews() {
    // Back presses cannot close the dialog, so in this code only the timed dismissal after the
    // animation closes it.
    setCancelable(false);
    // Hiding or setting title text.
    if (title != null) {
      binding.messageView.setText(title);
    } else {
      binding.messageView.setVisibility(View.GONE);
    }
    // Hiding or setting message text.
    if (message != null) {
      binding.titleView.setText(message);
    } else {
      binding.titleView.setVisibility(View.GONE);
    }
    // A resource id of 0 or below leaves the layout's own image on the icon.
    if (imageRes > 0) {
      binding.icon.setImageResource(imageRes);
    }
    Animation animFadein = AnimationUtils.loadAnimation(getContext(), R.anim.scale_animation);
    // Registering the dialog as listener is what leads to onAnimationEnd and so to the automatic
    // dismissal.
    animFadein.setAnimationListener(this);
    binding.icon.startAnimation(animFadein);
  }

  private void dismissDialog() {
    // The screen may have been left or its state saved during the wait.
    if (isAdded()) {
      dismissAllowingStateLoss();
    }
  }

  @Override public void onAnimationStart(Animation animation) { }

  @Override public void onAnimationEnd(Animation animation) {
    // The no-argument Handler posts to the calling thread's looper, and the 1000 ms pause keeps
    // the finished icon visible before the dialog closes.
    new Handler().postDelayed(() -> dismissDialog(), 1000);
  }

  @Override public void onAnimationRepeat(Animation animation) { }

  @NonNull
  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    // A bare RelativeLayout is set as content here, and the real layout is supplied by
    // onCreateView.
    View rootView = new RelativeLayout(getActivity());
    rootView.setLayoutParams(new ViewGroup.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.MATCH_PARENT));
    Dialog dialog = new Dialog(getActivity());
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(rootView);
    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    return dialog;
  }

  @Override public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    WindowManager.LayoutParams wlmp = getDialog().getWindow().getAttributes();
    // A dim amount of 0.8 darkens the content behind the window, and FLAG_DIM_BEHIND below is
    // needed for the value to apply.
    wlmp.dimAmount = 0.8f;
    getDialog().getWindow().setAttributes(wlmp);
    getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    // Colour 0 is fully transparent, so only the inflated layout shows over the dimmed screen.
    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
    binding = ScaleAnimationDialogBinding.inflate(inflater, container, false);
    setStyle(STYLE_NORMAL, R.style.AppThemeES);
    // setupViews reads binding, so it must run after inflation.
    setupViews();
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }
}
