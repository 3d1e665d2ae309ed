/*
 * Holds final references to a title text and a body text of a custom multi-font view type, both
 * supplied by a subclass through the protected constructor after ViewDataBinding is set up with
 * the binding component, root and observed-field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.garsalio.mpay.ui.MultipleFontTextView;

public abstract class SimpleTextBinding extends ViewDataBinding {
    // views
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final MultipleFontTextView bodyText;

    protected SimpleTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView titleText
        , MultipleFontTextView bodyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.bodyText = bodyText;
    }
}
