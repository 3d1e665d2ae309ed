/*
 * Holds references to a search and filter screen. It has a nested binding, an edit text for search
 * input, two RecyclerViews, two CardViews, a SeekBar with a value label, a checkbox, an apply
 * button, seven LinearLayouts and a nested footer binding. A subclass supplies each view. The
 * constructor forwards the base arguments to ViewDataBinding and stores every reference in a final
 * field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchFilterBinding extends ViewDataBinding {
    /**
     * A nested binding for an included layout, separate from searchInput, which is a view held
     * directly.
     */
    @NonNull
    public final CardEditTextBinding searchBinding;

    @NonNull
    public final AppCompatEditText searchInput;

    @NonNull
    public final LinearLayout filterContainer;

    @NonNull
    public final RecyclerView resultsList;

    @NonNull
    public final CardView filterCard;

    @NonNull
    public final LinearLayout rowA;

    @NonNull
    public final LinearLayout rowB;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final Button applyButton;

    @NonNull
    public final LinearLayout rowC;

    @NonNull
    public final CardView resultsCard;

    @NonNull
    public final LinearLayout rowD;

    /**
     * Typed as a RecyclerView, unlike rowA to rowD, rowF and rowG, which are LinearLayouts.
     */
    @NonNull
    public final RecyclerView rowE;

    @NonNull
    public final LinearLayout rowF;

    @NonNull
    public final LinearLayout rowG;

    /**
     * Also a nested binding, so this class holds two binding objects besides its views.
     */
    @NonNull
    public final LayoutToolbarEniliveLogoBinding footerBinding;

    /**
     * Argument order must match this parameter list. With two RecyclerViews, two CardViews and
     * seven LinearLayouts among the parameters, a subclass that reorders same-typed arguments
     * compiles but stores the wrong view in a field.
     */
    protected SearchFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardEditTextBinding searchBinding, AppCompatEditText searchInput,
            LinearLayout filterContainer, RecyclerView resultsList, CardView filterCard,
            LinearLayout rowA, LinearLayout rowB, AppCompatTextView titleText,
            AppCompatCheckBox checkBox, SeekBar seekBar, AppCompatTextView valueText,
            Button applyButton, LinearLayout rowC, CardView resultsCard, LinearLayout rowD,
            RecyclerView rowE, LinearLayout rowF, LinearLayout rowG,
            LayoutToolbarEniliveLogoBinding footerBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchBinding = searchBinding;
        this.searchInput = searchInput;
        this.filterContainer = filterContainer;
        this.resultsList = resultsList;
        this.filterCard = filterCard;
        this.rowA = rowA;
        this.rowB = rowB;
        this.titleText = titleText;
        this.checkBox = checkBox;
        this.seekBar = seekBar;
        this.valueText = valueText;
        this.applyButton = applyButton;
        this.rowC = rowC;
        this.resultsCard = resultsCard;
        this.rowD = rowD;
        this.rowE = rowE;
        this.rowF = rowF;
        this.rowG = rowG;
        this.footerBinding = footerBinding;
    }
}
