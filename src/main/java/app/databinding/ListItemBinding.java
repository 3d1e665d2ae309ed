/*
 * Exposes the views of a layout built from seven LinearLayout rows, ten RelativeLayout cells,
 * eight AppCompatTextView labels, one AutofitTextView amount and an action Button. A concrete
 * subclass finds all twenty-seven views and passes them to the constructor, which stores them in
 * public final fields in the same order. The fields give direct access only; setting text,
 * visibility or click handling is left to callers.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import me.grantland.widget.AutofitTextView;

public abstract class ListItemBinding extends ViewDataBinding {
    /**
     * Fields are declared in the same order as the constructor's arguments, so the two lists can
     * be checked against each other entry by entry.
     */
    @NonNull
    public final LinearLayout row1;
    @NonNull
    public final RelativeLayout cell1;
    @NonNull
    public final RelativeLayout cell2;
    @NonNull
    public final AppCompatTextView label1;
    @NonNull
    public final LinearLayout row2;
    @NonNull
    public final RelativeLayout cell3;
    @NonNull
    public final RelativeLayout cell4;
    @NonNull
    public final AppCompatTextView label2;
    @NonNull
    public final AppCompatTextView label3;
    /**
     * The only AutofitTextView here; it shrinks its text size so the content fits its width.
     */
    @NonNull
    public final AutofitTextView amountText;
    @NonNull
    public final LinearLayout row3;
    @NonNull
    public final AppCompatTextView label4;
    @NonNull
    public final LinearLayout row4;
    @NonNull
    public final AppCompatTextView label5;
    @NonNull
    public final LinearLayout row5;
    @NonNull
    public final RelativeLayout cell5;
    @NonNull
    public final RelativeLayout cell6;
    @NonNull
    public final AppCompatTextView label6;
    @NonNull
    public final LinearLayout row6;
    @NonNull
    public final RelativeLayout cell7;
    @NonNull
    public final RelativeLayout cell8;
    @NonNull
    public final AppCompatTextView label7;
    @NonNull
    public final LinearLayout row7;
    @NonNull
    public final RelativeLayout cell9;
    @NonNull
    public final RelativeLayout cell10;
    @NonNull
    public final AppCompatTextView label8;
    @NonNull
    public final Button actionButton;

    /**
     * With twenty-seven arguments, nearly all of three repeated types, argument position is the
     * only link between a view and its field. A subclass that inserts or drops one can shift later
     * views into the wrong fields of the same type without a compile error.
     */
    protected ListItemBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout row1, RelativeLayout cell1, RelativeLayout cell2,
            AppCompatTextView label1, LinearLayout row2, RelativeLayout cell3,
            RelativeLayout cell4, AppCompatTextView label2, AppCompatTextView label3,
            AutofitTextView amountText, LinearLayout row3, AppCompatTextView label4,
            LinearLayout row4, AppCompatTextView label5, LinearLayout row5,
            RelativeLayout cell5, RelativeLayout cell6, AppCompatTextView label6,
            LinearLayout row6, RelativeLayout cell7, RelativeLayout cell8,
            AppCompatTextView label7, LinearLayout row7, RelativeLayout cell9,
            RelativeLayout cell10, AppCompatTextView label8, Button actionButton) {
        // localFieldCount goes to ViewDataBinding, which uses it to size its tracking of
        // observable fields.
        super(bindingComponent, root, localFieldCount);
        this.row1 = row1;
        this.cell1 = cell1;
        this.cell2 = cell2;
        this.label1 = label1;
        this.row2 = row2;
        this.cell3 = cell3;
        this.cell4 = cell4;
        this.label2 = label2;
        this.label3 = label3;
        this.amountText = amountText;
        this.row3 = row3;
        this.label4 = label4;
        this.row4 = row4;
        this.label5 = label5;
        this.row5 = row5;
        this.cell5 = cell5;
        this.cell6 = cell6;
        this.label6 = label6;
        this.row6 = row6;
        this.cell7 = cell7;
        this.cell8 = cell8;
        this.label7 = label7;
        this.row7 = row7;
        this.cell9 = cell9;
        this.cell10 = cell10;
        this.label8 = label8;
        this.actionButton = actionButton;
    }
}
