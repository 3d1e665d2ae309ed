/*
 * Exposes three text views and a nested SearchEditCardBinding for a header as public final fields.
 * A subclass supplies them once through the protected constructor, which also forwards the
 * component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderPriceSummaryBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final SearchEditCardBinding headerView;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final AppCompatTextView thirdText;

    protected HeaderPriceSummaryBinding(Object _bindingComponent, View _root,
            int _localFieldCount, SearchEditCardBinding headerView,
            AppCompatTextView firstText, AppCompatTextView secondText,
            AppCompatTextView thirdText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
