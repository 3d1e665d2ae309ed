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
     * The texts come in the order of their views' ids (address, name, VAT number), as the
     * Telepass timetables binding hands them: amount (the address), title, subtitle.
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
