/*
 * Exposes a RecyclerView, an ImageView, a TextView and a Button as final fields. A concrete
 * binding subclass sets them once through the protected constructor, after ViewDataBinding
 * receives the binding component, root view and observed-field count, with each argument going to
 * the field of the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerButtonBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final Button button;

    protected RecyclerButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
            , ImageView imageView
            , TextView textView
            , Button button
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.imageView = imageView;
        this.textView = textView;
        this.button = button;
    }

}
