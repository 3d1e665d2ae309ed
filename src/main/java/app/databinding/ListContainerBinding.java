package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract holder for a container with title, subtitle and amount texts and a RecyclerView.
 */
public abstract class ListContainerBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final AppCompatTextView amount;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final AppCompatTextView subtitle;

    /**
     * The texts come in the order the Telepass timetables binding hands them, its slots 4, 2, 3:
     * amount (slot 4, the address), title (slot 2, the business name), subtitle (slot 3, the VAT number).
     */
    protected ListContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, AppCompatTextView amount, AppCompatTextView title, AppCompatTextView subtitle, RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
        this.amount = amount;
        this.list = list;
    }
}
