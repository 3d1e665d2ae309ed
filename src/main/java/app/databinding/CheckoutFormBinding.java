/*
 * Holds the views of a form screen: three MultipleFontTextView entries, each with its own
 * LinearLayout row, three AppCompatTextView labels, a checkbox, an image, a submit button and a
 * ScrollView. A subclass passes every view to the constructor, which stores it in a public final
 * field. The class itself reads no data and sets no listeners.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.garsalio.mpay.ui.MultipleFontTextView;

public abstract class CheckoutFormBinding extends ViewDataBinding {
    @NonNull
    public final Button submitButton;
    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final AppCompatImageView imageView;
    /**
     * Paired in the constructor's argument order with firstRow, and likewise secondText with
     * secondRow and thirdText with thirdRow: text first, then its row.
     */
    @NonNull
    public final MultipleFontTextView firstText;
    @NonNull
    public final LinearLayout firstRow;
    @NonNull
    public final MultipleFontTextView secondText;
    @NonNull
    public final LinearLayout secondRow;
    @NonNull
    public final MultipleFontTextView thirdText;
    @NonNull
    public final LinearLayout thirdRow;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final AppCompatTextView label1;
    @NonNull
    public final AppCompatTextView label2;
    @NonNull
    public final AppCompatTextView label3;

    /**
     * Arguments arrive in a fixed order that the subclass must follow. The text and row pairs
     * alternate (firstText, firstRow, secondText and so on), and the three labels share a type, so
     * a misordered call can still compile.
     */
    protected CheckoutFormBinding(Object bindingComponent, View root, int localFieldCount,
            Button submitButton, AppCompatCheckBox checkBox, AppCompatImageView imageView,
            MultipleFontTextView firstText, LinearLayout firstRow, MultipleFontTextView secondText,
            LinearLayout secondRow, MultipleFontTextView thirdText, LinearLayout thirdRow,
            ScrollView scrollView, AppCompatTextView label1, AppCompatTextView label2,
            AppCompatTextView label3) {
        // localFieldCount is handed straight to ViewDataBinding before any field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.checkBox = checkBox;
        this.imageView = imageView;
        this.firstText = firstText;
        this.firstRow = firstRow;
        this.secondText = secondText;
        this.secondRow = secondRow;
        this.thirdText = thirdText;
        this.thirdRow = thirdRow;
        this.scrollView = scrollView;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
    }
}
