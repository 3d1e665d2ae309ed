/*
 * Binds a LinearLayout root to its three step indicator views without data binding. fromView looks
 * up each view by id and builds the object only when all three exist; otherwise it throws. getRoot
 * returns the same LinearLayout that was passed to fromView.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.garsalio.enilive.R;

public final class ProgressStepsBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final View step1Indicator;

  @NonNull
  public final View step2Indicator;

  @NonNull
  public final View step3Indicator;

  private ProgressStepsBinding(@NonNull LinearLayout rootLayout, @NonNull View step1Indicator,
      @NonNull View step2Indicator, @NonNull View step3Indicator) {
    this.rootLayout = rootLayout;
    this.step1Indicator = step1Indicator;
    this.step2Indicator = step2Indicator;
    this.step3Indicator = step3Indicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  // Looks up the three step views; throws naming the first missing one.
  @NonNull
  public static ProgressStepsBinding fromView(@NonNull View rootView) {
    // Records which lookup failed; it is read only after control leaves the labeled block.
    int id;
    // Breaking out of missingId skips the constructor and falls through to the throw, while the
    // success path returns from inside the block.
    missingId: {
      View step1Indicator = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.progress_step_1);
      if (step1Indicator == null) {
        id = R.id.progress_step_1;
        break missingId;
      }

      View step2Indicator = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.progress_step_2);
      if (step2Indicator == null) {
        id = R.id.progress_step_2;
        break missingId;
      }

      View step3Indicator = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.progress_step_3);
      if (step3Indicator == null) {
        id = R.id.progress_step_3;
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all three
      // steps are found.
      return new ProgressStepsBinding((LinearLayout) rootView, step1Indicator, step2Indicator,
          step3Indicator);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, if only the second view is missing, the name ends in progress_step_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
