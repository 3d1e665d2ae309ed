/*
 * Holds three LinearLayout rows and two AppCompatTextView values from one layout as public final
 * fields, each assigned once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryRowsBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout firstRow;
    @NonNull
    public final LinearLayout secondRow;
    @NonNull
    public final AppCompatTextView firstValue;
    @NonNull
    public final LinearLayout thirdRow;
    @NonNull
    public final AppCompatTextView secondValue;

    /**
     * The parameter order interleaves rows and values: first row, second row, first value, third
     * row, second value. The three rows share a type, so swapping any two of them still compiles.
     */
    protected SummaryRowsBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout firstRow, LinearLayout secondRow, final AppCompatTextView firstValue, LinearLayout thirdRow, final AppCompatTextView secondValue) {
        super(bindingComponent, root, localFieldCount);
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.firstValue = firstValue;
        this.thirdRow = thirdRow;
        this.secondValue = secondValue;
    }
}
