/*
 * Wraps a subclass's view binding in a shared bottom-sheet layout that also holds a loading view,
 * and controls the sheet's behaviour around it. onCreateView inflates the base layout, asks
 * createBinding for the content, adds it to the inner container and calls onContentBound. onStart
 * looks up the BottomSheetBehavior from the view's parent, and configureSheet stores the drag and
 * hide setting. showProgressFor locks that behaviour while the loading view is visible, and
 * hideProgressFor restores it.
 */
package com.garsalio.mpay.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.BaseEmporiumActivity;
import com.garsalio.mpay.library.util.Log;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import androidx.viewbinding.ViewBinding;

/**
 * Base class for bottom sheet, fragments, implements progress and simplified bottom sheet display.
 *
 */
public abstract class BaseBottomSheetDialogFragment<VB extends ViewBinding> extends BottomSheetDialogFragment {
  protected VB binding;
  private View rootView;
  protected View progressView;
  protected BottomSheetBehavior behavior;
  /**
   * This flag is set only by showProgressFor(100), and while it is true hideProgressFor leaves the
   * loading view visible unless it is called with 200.
   */
  private boolean progressShown=false;
  /**
   * This is the drag and hide setting restored when progress is hidden, and it defaults to true.
   */
  private boolean sheetExpanded=true;

  /**
   * Convenience method for configuring sheet UI behaviour.
   *
   * @param cancelable Whether pressing back cancels the dialog.
   * @param opaque Whether touching outside cancels the dialog.
   * @param expanded Value applied to the sheet behaviour.
   */
  public void configureSheet(boolean cancelable, boolean opaque, boolean expanded) {
    sheetExpanded = expanded;
    Dialog d = getDialog();
    if (d != null) {
      d.setCanceledOnTouchOutside(opaque);
      // Returning true consumes the back release, so a non-cancelable sheet stays open, while
      // other keys pass through.
      d.setOnKeyListener((dialog, keyCode, event) -> (keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP) && !cancelable);
    }
    View v = getView();
    if (v != null) {
      View parent = (View) v.getParent();
      // The behavior may still be null if this runs before onStart.
      if (behavior == null) {
        behavior = BottomSheetBehavior.from(parent);
      }
      behavior.setDraggable(expanded);
      behavior.setHideable(expanded);
    }
  }

  public void hideProgress() {
    hideProgressFor(300);
  }

  public void hideProgressFor(int delayMs) {
    // For example, after showProgressFor(100), hideProgress() passes 300 and keeps the loading
    // view, while hideProgressFor(200) clears the flag and hides it.
    if (progressShown && delayMs == 200) {
      progressShown = false;
    }
    if (progressView != null && !progressShown) {
      progressView.setVisibility(View.GONE);
      Log.logDebug("PROGRESS DISMISS");
    }
    // Once the progress view is hidden, restores the configured values, undoing the false values set by showProgressFor.
    if (behavior != null && !progressShown) {
      behavior.setHideable(sheetExpanded);
      behavior.setDraggable(sheetExpanded);
    }
  }

  public BaseEmporiumActivity getHostActivity() {
    return (BaseEmporiumActivity) getActivity();
  }

  protected void onContentBound(@NonNull View contentView, @NonNull final VB binding) {}

  public void showProgress() {
    showProgressFor(300);
  }

  public void showProgressFor(int delayMs) {
    if (!progressShown && delayMs == 100) {
      progressShown = true;
    }
    if (progressView != null) {
      if(progressView.getVisibility()!=View.VISIBLE) {
        progressView.setVisibility(View.VISIBLE);
        Log.logDebug("PROGRESS VISIBLE");
      }
    }
    if (behavior != null) {
      // This locks the sheet so it cannot be dragged or swiped away while loading.
      behavior.setHideable(false);
      behavior.setDraggable(false);
    }
  }

  protected @NonNull abstract VB createBinding(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup container);

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.bottom_sheet_base, container, false);
    progressView = rootView.findViewById(R.id.bottom_sheet_loading_view);
    FrameLayout base = (FrameLayout) rootView.findViewById(R.id.bottom_sheet_base_container);
    // The content is created with the inner FrameLayout as parent and then added to it, so
    // subclasses build only their own part.
    binding = createBinding(inflater, base);
    base.addView(binding.getRoot());
    onContentBound(rootView, binding);
    return (rootView);
  }

  @Override public void onStart() {
    super.onStart();
    View v = getView();
    if (v != null) {
      // The behavior is reassigned on each start, replacing any behavior cached earlier by
      // configureSheet.
      behavior = BottomSheetBehavior.from((View) v.getParent());
    }
  }

}
