/*
 * Abstract binding for a list footer layout holding a single text view. Its static helpers bind an
 * existing footer view to the fixed recycler footer layout and cast the result.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class RecyclerFooterBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView footerText;

    protected RecyclerFooterBinding(Object component, View view, int localFieldCount,
                                    AppCompatTextView footerText) {
        super(component, view, localFieldCount);
        this.footerText = footerText;
    }

    /**
     * Uses DataBindingUtil's default component.
     */
    public static RecyclerFooterBinding bindDefault(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerFooterBinding bindWithComponent(@NonNull View view,
                                                          Object component) {
        // The parameter is named component rather than bindingComponent, but it is passed straight
        // through to bind.
        return (RecyclerFooterBinding)bind(component, view, R.layout.layout_recycler_footer);
    }
}
