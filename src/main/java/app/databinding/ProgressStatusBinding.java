/*
 * Holds references to a status screen built from many LinearLayout rows, plain, AppCompat and
 * auto-fitting text views, a ProgressBar, a Lottie animation view, two buttons and a nested
 * toolbar binding. It does no work of its own. A subclass finds each view and passes it to the
 * protected constructor. The constructor forwards the binding component, root and local field
 * count to ViewDataBinding, then assigns every final field once, in parameter order, for callers
 * to read directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import me.grantland.widget.AutofitTextView;

public abstract class ProgressStatusBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout leftContainer;

    @NonNull
    public final LinearLayout centerContainer;

    /**
     * Only stored here: nothing in this class starts, stops or configures its animation.
     */
    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final LinearLayout rightContainer;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final LinearLayout row1Container;

    @NonNull
    public final LinearLayout row2Container;

    @NonNull
    public final AppCompatTextView caption1Text;

    @NonNull
    public final AppCompatTextView caption2Text;

    @NonNull
    public final LinearLayout row3Container;

    @NonNull
    public final LinearLayout row4Container;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * AutofitTextView is a different type from the AppCompatTextView captions, so the constructor
     * rejects one group passed in the other's place at compile time.
     */
    @NonNull
    public final AutofitTextView autoTextA;

    @NonNull
    public final AutofitTextView autoTextB;

    @NonNull
    public final AutofitTextView autoTextC;

    @NonNull
    public final AppCompatTextView captionA;

    @NonNull
    public final AppCompatTextView captionB;

    @NonNull
    public final AppCompatTextView captionC;

    @NonNull
    public final LinearLayout row5Container;

    @NonNull
    public final LinearLayout row6Container;

    @NonNull
    public final AppCompatTextView captionD;

    @NonNull
    public final LinearLayout row7Container;

    @NonNull
    public final LinearLayout row8Container;

    @NonNull
    public final AppCompatTextView captionE;

    @NonNull
    public final LinearLayout row9Container;

    @NonNull
    public final AppCompatTextView captionF;

    @NonNull
    public final LinearLayout row10Container;

    @NonNull
    public final AppCompatTextView captionG;

    @NonNull
    public final AppCompatTextView captionH;

    @NonNull
    public final AppCompatTextView captionI;

    /**
     * The only nested binding here. The included toolbar's views live on that object, not as
     * fields of this class.
     */
    @NonNull
    public final LayoutToolbarBinding toolbarBinding;

    @NonNull
    public final AppCompatTextView captionJ;

    protected ProgressStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout leftContainer, LinearLayout centerContainer,
            LottieAnimationView animationView, Button primaryButton,
            LinearLayout rightContainer, Button secondaryButton, TextView firstText,
            TextView secondText, TextView thirdText, LinearLayout row1Container,
            LinearLayout row2Container, AppCompatTextView caption1Text,
            AppCompatTextView caption2Text, LinearLayout row3Container,
            LinearLayout row4Container, ProgressBar progressBar, AutofitTextView autoTextA,
            AutofitTextView autoTextB, AutofitTextView autoTextC, AppCompatTextView captionA,
            AppCompatTextView captionB, AppCompatTextView captionC, LinearLayout row5Container,
            LinearLayout row6Container, AppCompatTextView captionD, LinearLayout row7Container,
            LinearLayout row8Container, AppCompatTextView captionE, LinearLayout row9Container,
            AppCompatTextView captionF, LinearLayout row10Container, AppCompatTextView captionG,
            AppCompatTextView captionH, AppCompatTextView captionI,
            LayoutToolbarBinding toolbarBinding, AppCompatTextView captionJ) {
        // The base constructor runs first, as Java requires, so every field below is still unset
        // while ViewDataBinding sets itself up.
        super(_bindingComponent, _root, _localFieldCount);
        this.leftContainer = leftContainer;
        this.centerContainer = centerContainer;
        this.animationView = animationView;
        this.primaryButton = primaryButton;
        this.rightContainer = rightContainer;
        this.secondaryButton = secondaryButton;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.row1Container = row1Container;
        this.row2Container = row2Container;
        this.caption1Text = caption1Text;
        this.caption2Text = caption2Text;
        this.row3Container = row3Container;
        this.row4Container = row4Container;
        this.progressBar = progressBar;
        this.autoTextA = autoTextA;
        this.autoTextB = autoTextB;
        this.autoTextC = autoTextC;
        this.captionA = captionA;
        this.captionB = captionB;
        this.captionC = captionC;
        this.row5Container = row5Container;
        this.row6Container = row6Container;
        this.captionD = captionD;
        this.row7Container = row7Container;
        this.row8Container = row8Container;
        this.captionE = captionE;
        this.row9Container = row9Container;
        this.captionF = captionF;
        this.row10Container = row10Container;
        this.captionG = captionG;
        this.captionH = captionH;
        this.captionI = captionI;
        this.toolbarBinding = toolbarBinding;
        this.captionJ = captionJ;
    }
}
