/*
 * Abstract binding base for a rounded label item that exposes its CardView, a LinearLayout
 * container and the label text; bindView attaches a binding to a view inflated from
 * list_item_simple_label_with_rounded_bg_alt using the default component.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class RoundedLabelItemBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AppCompatTextView labelText;

    /**
     * Subclasses pass the card, then the label, then the container, which is not the order the
     * fields are declared in.
     */
    protected RoundedLabelItemBinding(final Object bindingComponent, final View view, final int bindingLocalFieldCount, final CardView cardView, final AppCompatTextView labelText, final LinearLayout container) {
        super(bindingComponent, view, bindingLocalFieldCount);
        this.cardView = cardView;
        this.labelText = labelText;
        this.container = container;
    }

    @NonNull
    public static RoundedLabelItemBinding bindView(@NonNull final View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RoundedLabelItemBinding bindViewWithComponent(@NonNull final View view, @Nullable final Object bindingComponent) {
        // The cast assumes bind returns a RoundedLabelItemBinding for this layout id.
        return (RoundedLabelItemBinding)bind(bindingComponent, view, R.layout.list_item_simple_label_with_rounded_bg_alt);
    }
}
