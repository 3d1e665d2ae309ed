/*
 * Holds a title, a LinearListView, an action button, a close button and a footer layout, each
 * stored in a final field by the protected constructor after ViewDataBinding is set up.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.linearlistview.LinearListView;

public abstract class LinearListBinding extends ViewDataBinding {



    /**
     * actionButton and closeButton are both Button; only their constructor position separates
     * them.
     */
    @NonNull
    public final Button actionButton;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearListView listView;

    @NonNull
    public final Button closeButton;

    protected LinearListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button actionButton, LinearLayout footerLayout, TextView titleText,
            LinearListView listView, Button closeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.listView = listView;
        this.closeButton = closeButton;
    }

}
