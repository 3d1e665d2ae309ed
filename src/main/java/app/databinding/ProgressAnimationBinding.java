/*
 * Abstract binding base that holds public final references to a progress layout's views. These are
 * a Lottie animation view, an icon image, a title text and five LinearLayout rows, each row paired
 * with a divider View. A concrete subclass finds the views and passes them to the protected
 * constructor. The constructor forwards the component, root and n to ViewDataBinding and stores
 * each view once.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ProgressAnimationBinding extends ViewDataBinding {

    /**
     * The fields are final and set only in the constructor, so they are never reassigned.
     */
    @NonNull
    public final LinearLayout firstRow;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final View firstDivider;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final LinearLayout secondRow;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final LinearLayout thirdRow;

    @NonNull
    public final View thirdDivider;

    @NonNull
    public final LinearLayout fourthRow;

    @NonNull
    public final View fourthDivider;

    @NonNull
    public final LinearLayout fifthRow;

    @NonNull
    public final View fifthDivider;

    /**
     * n is handed to ViewDataBinding unchanged as its local field count. Parameter order matches
     * field order, so a subclass must pass the views in exactly this sequence.
     */
    protected ProgressAnimationBinding(final Object bindingComponent, final View root, final int n, final LinearLayout firstRow, final LottieAnimationView animationView, final AppCompatImageView iconImage, final View firstDivider, final AppCompatTextView titleText, final LinearLayout secondRow, final View secondDivider, final LinearLayout thirdRow, final View thirdDivider, final LinearLayout fourthRow, final View fourthDivider, final LinearLayout fifthRow, final View fifthDivider) {
        super(bindingComponent, root, n);
        this.firstRow = firstRow;
        this.animationView = animationView;
        this.iconImage = iconImage;
        this.firstDivider = firstDivider;
        this.titleText = titleText;
        this.secondRow = secondRow;
        this.secondDivider = secondDivider;
        this.thirdRow = thirdRow;
        this.thirdDivider = thirdDivider;
        this.fourthRow = fourthRow;
        this.fourthDivider = fourthDivider;
        this.fifthRow = fifthRow;
        this.fifthDivider = fifthDivider;
    }
}
