/*
 * Holds the views of a payment-method enrollment form as public final fields: a header and submit
 * button, a CustomProgressStepView with its two containers, two RecyclerViews, a terms checkbox
 * with a confirm button, and six PaymentMethodEnrollLayout blocks with their titles, icons and
 * containers. Concrete subclasses find the views and pass them all to the one constructor, which
 * hands the binding setup to ViewDataBinding and stores each view once. There is no binding logic
 * here, and the fields never change after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.mpay.ui.CustomProgressStepView;
import com.garsalio.mpay.ui.PaymentMethodEnrollLayout;

public abstract class PaymentEnrollBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView headerTitle;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final LinearLayout formContainer;
    /**
     * firstMethodEnroll, firstMethodIcon, firstMethodContainer and firstMethodTitle form one
     * group. The second and third groups use the same four view types but are declared in other
     * orders, so subclasses must follow the constructor's order, not a group pattern.
     */
    @NonNull
    public final PaymentMethodEnrollLayout firstMethodEnroll;
    @NonNull
    public final ImageView firstMethodIcon;
    @NonNull
    public final LinearLayout firstMethodContainer;
    @NonNull
    public final PaymentMethodEnrollLayout secondMethodEnroll;
    @NonNull
    public final TextView firstMethodTitle;
    @NonNull
    public final ImageView thirdMethodIcon;
    @NonNull
    public final LinearLayout thirdMethodContainer;
    @NonNull
    public final PaymentMethodEnrollLayout thirdMethodEnroll;
    @NonNull
    public final TextView thirdMethodTitle;
    @NonNull
    public final LinearLayout fragmentPaymentMethodSelectionInfoBlueBox;
    /**
     * extraHint, headerTitle and listTitle are the three AppCompatTextView fields.
     */
    @NonNull
    public final AppCompatTextView extraHint;
    @NonNull
    public final LinearLayout listContainer;
    /**
     * methodsRecycler and bottomRecycler are the two RecyclerView fields; no adapter or layout
     * manager is set on them in this class.
     */
    @NonNull
    public final RecyclerView methodsRecycler;
    @NonNull
    public final LinearLayout footerContainer;
    @NonNull
    public final TextView footerTitle;
    @NonNull
    public final ImageView secondMethodIcon;
    @NonNull
    public final LinearLayout secondMethodContainer;
    /**
     * footerMethodEnroll sits beside footerContainer, footerTitle, footerLayout and the ImageView
     * field footerMethodTitle.
     */
    @NonNull
    public final PaymentMethodEnrollLayout footerMethodEnroll;
    @NonNull
    public final TextView secondMethodTitle;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final LinearLayout bottomContainer;
    @NonNull
    public final RecyclerView bottomRecycler;
    @NonNull
    public final LinearLayout bottomLayout;
    /**
     * termsCheckBox, confirmButton and confirmContainer are only stored; this class does not tie
     * the checkbox state to the button.
     */
    @NonNull
    public final AppCompatCheckBox termsCheckBox;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final LinearLayout confirmContainer;
    @NonNull
    public final ImageView footerMethodTitle;
    @NonNull
    public final LinearLayout extraContainer;
    @NonNull
    public final PaymentMethodEnrollLayout extraEnroll;
    @NonNull
    public final TextView extraTitle;
    @NonNull
    public final ImageView extraIcon;
    @NonNull
    public final LinearLayout extraLayout;
    /**
     * lastEnroll and lastTitle come without an icon or container of their own.
     */
    @NonNull
    public final PaymentMethodEnrollLayout lastEnroll;
    @NonNull
    public final TextView lastTitle;
    /**
     * progressContainer, progressLayout and progressView are filled from the paymentMethodProgress
     * arguments; the field names drop that prefix.
     */
    @NonNull
    public final LinearLayout progressContainer;
    @NonNull
    public final LinearLayout progressLayout;
    @NonNull
    public final CustomProgressStepView progressView;
    @NonNull
    public final AppCompatTextView listTitle;
    @NonNull
    public final TextView stepDescription;
    @NonNull
    public final TextView profileHint;
    @NonNull
    public final TextView stepFooter;

    /**
     * The 44 views are positional. Of them, 15 are LinearLayouts, 9 are plain TextViews and 6 are
     * PaymentMethodEnrollLayouts, so swapping two of the same type still compiles but stores the
     * wrong view; the compiler catches only mismatched types.
     */
    protected PaymentEnrollBaseBinding(Object bindingComponent,
                                       View root,
                                       int localFieldCount,
                                       AppCompatTextView headerTitle,
                                       Button submitButton,
                                       LinearLayout formContainer,
                                       PaymentMethodEnrollLayout firstMethodEnroll,
                                       ImageView firstMethodIcon,
                                       LinearLayout firstMethodContainer,
                                       PaymentMethodEnrollLayout secondMethodEnroll,
                                       TextView firstMethodTitle,
                                       ImageView thirdMethodIcon,
                                       LinearLayout thirdMethodContainer,
                                       PaymentMethodEnrollLayout thirdMethodEnroll,
                                       TextView thirdMethodTitle,
                                       LinearLayout fragmentPaymentMethodSelectionInfoBlueBox,
                                       AppCompatTextView extraHint,
                                       LinearLayout listContainer,
                                       RecyclerView methodsRecycler,
                                       LinearLayout footerContainer,
                                       TextView footerTitle,
                                       ImageView secondMethodIcon,
                                       LinearLayout secondMethodContainer,
                                       PaymentMethodEnrollLayout footerMethodEnroll,
                                       TextView secondMethodTitle,
                                       LinearLayout footerLayout,
                                       LinearLayout bottomContainer,
                                       RecyclerView bottomRecycler,
                                       LinearLayout bottomLayout,
                                       AppCompatCheckBox termsCheckBox,
                                       Button confirmButton,
                                       LinearLayout confirmContainer,
                                       ImageView footerMethodTitle,
                                       LinearLayout extraContainer,
                                       PaymentMethodEnrollLayout extraEnroll,
                                       TextView extraTitle,
                                       ImageView extraIcon,
                                       LinearLayout extraLayout,
                                       PaymentMethodEnrollLayout lastEnroll,
                                       TextView lastTitle,
                                       LinearLayout paymentMethodProgressContainer,
                                       LinearLayout paymentMethodProgressLayout,
                                       CustomProgressStepView paymentMethodProgressView,
                                       AppCompatTextView listTitle,
                                       TextView stepDescription,
                                       TextView stepSingleHint,
                                       TextView stepFooter) {
        // Only bindingComponent, root and localFieldCount reach ViewDataBinding; the views are
        // kept in this class alone.
        super(bindingComponent, root, localFieldCount);
        // Views are stored as passed. The @NonNull marks on the fields are not checked here, so a
        // null argument is kept as null until the field is used.
        this.headerTitle = headerTitle;
        this.submitButton = submitButton;
        this.formContainer = formContainer;
        this.firstMethodEnroll = firstMethodEnroll;
        this.firstMethodIcon = firstMethodIcon;
        this.firstMethodContainer = firstMethodContainer;
        this.secondMethodEnroll = secondMethodEnroll;
        this.firstMethodTitle = firstMethodTitle;
        this.thirdMethodIcon = thirdMethodIcon;
        this.thirdMethodContainer = thirdMethodContainer;
        this.thirdMethodEnroll = thirdMethodEnroll;
        this.thirdMethodTitle = thirdMethodTitle;
        this.fragmentPaymentMethodSelectionInfoBlueBox = fragmentPaymentMethodSelectionInfoBlueBox;
        this.extraHint = extraHint;
        this.listContainer = listContainer;
        this.methodsRecycler = methodsRecycler;
        this.footerContainer = footerContainer;
        this.footerTitle = footerTitle;
        this.secondMethodIcon = secondMethodIcon;
        this.secondMethodContainer = secondMethodContainer;
        this.footerMethodEnroll = footerMethodEnroll;
        this.secondMethodTitle = secondMethodTitle;
        this.footerLayout = footerLayout;
        this.bottomContainer = bottomContainer;
        this.bottomRecycler = bottomRecycler;
        this.bottomLayout = bottomLayout;
        this.termsCheckBox = termsCheckBox;
        this.confirmButton = confirmButton;
        this.confirmContainer = confirmContainer;
        this.footerMethodTitle = footerMethodTitle;
        this.extraContainer = extraContainer;
        this.extraEnroll = extraEnroll;
        this.extraTitle = extraTitle;
        this.extraIcon = extraIcon;
        this.extraLayout = extraLayout;
        this.lastEnroll = lastEnroll;
        this.lastTitle = lastTitle;
        this.progressContainer = paymentMethodProgressContainer;
        this.progressLayout = paymentMethodProgressLayout;
        this.progressView = paymentMethodProgressView;
        this.listTitle = listTitle;
        this.stepDescription = stepDescription;
        // stepSingleHint is stored as profileHint.
        this.profileHint = stepSingleHint;
        this.stepFooter = stepFooter;
    }
}
