/*
 * Full-screen, non-cancelable dialog that plays a progress animation and closes itself three
 * seconds after the animation reports it has finished. setupProgress registers the dialog with the
 * progress view as its finish listener, and onFinished posts a delayed task that notifies the
 * Callback and dismisses. If the fragment pauses while that task is pending, it dismisses at once
 * and cancels the task, so onClose is not called on that path.
 */
package com.garsalio.mpay.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;
import com.garsalio.mpay.ui.AnimationProgress;

import app.databinding.AnimationProgressBinding;

public class AnimationDialog extends BaseDialogFragment implements AnimationProgress.FinishListener {
    private Callback callback;
    private AnimationProgressBinding binding;
    private Handler handler;
    private Runnable dismissTask;

    private void setupProgress() {
        // Turning cancelable off means back presses and outside taps cannot close the dialog
        // before the animation ends.
        binding.progress.scheduleFinishCheck(this);
        setCancelable(false);
    }

    public static AnimationDialog newInstance() {
        AnimationDialog fragment = new AnimationDialog();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.AppThemeES);
    }

    /**
     * Returns this so the callback can be set in the same expression that creates the dialog.
     */
    public AnimationDialog setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void onFinished() {
        // The Handler is bound to the looper of the thread that calls onFinished; handler and task
        // are kept in fields so onPause can cancel the task.
        handler = new Handler();
        dismissTask = new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onClose();
                }
                // Skips dismissing once the fragment is no longer added; dismissAllowingStateLoss
                // lets it close even after state has been saved.
                if (isAdded()) {
                    dismissAllowingStateLoss();
                }
            }
        };
        handler.postDelayed(dismissTask, 3000);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.dimAmount = 0.8f;
        getDialog().getWindow().setAttributes((WindowManager.LayoutParams) params);
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_animation, container, false);
        setupProgress();
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both fields stay null until onFinished runs, so a pause while the animation is still
        // playing leaves the dialog open.
        if (handler != null && dismissTask != null) {
            dismiss();
            handler.removeCallbacks(dismissTask);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public interface Callback {
        void onClose();
    }
}
