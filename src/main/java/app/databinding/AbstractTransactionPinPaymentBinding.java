/*
 * Holds final references to the views of a payment screen: several texts, layout containers, a
 * recycler list, a web view and a nested toolbar binding. A concrete subclass resolves these views
 * and passes them to the protected constructor. That constructor sets up the data-binding base
 * with the component, root and observed-field count, then assigns each field once. Code using the
 * screen reaches every view, including the toolbar's own views, through these public fields.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractTransactionPinPaymentBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout headerContainer;

    @NonNull
    public final LinearLayout bodyContainer;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final LinearLayout footerContainer;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final LinearLayout actionContainer;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final WebView webView;

    @NonNull
    public final TextView messageText;

    /**
     * Nested binding object for the toolbar layout rather than a single view; its own fields give
     * access to the toolbar's views.
     */
    @NonNull
    public final LayoutToolbarBinding toolbarState;

    protected AbstractTransactionPinPaymentBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            TextView titleText,
            LinearLayout headerContainer,
            LinearLayout bodyContainer,
            AppCompatTextView subtitleText,
            TextView infoText,
            LinearLayout footerContainer,
            TextView priceText,
            LinearLayout actionContainer,
            RecyclerView itemList,
            WebView webView,
            TextView messageText,
            LayoutToolbarBinding toolbarState
    ) {
        // Twelve view arguments are stored one to one; swapping two arguments of the same type,
        // such as two LinearLayouts, would still compile but wire the wrong view.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.headerContainer = headerContainer;
        this.bodyContainer = bodyContainer;
        this.subtitleText = subtitleText;
        this.infoText = infoText;
        this.footerContainer = footerContainer;
        this.priceText = priceText;
        this.actionContainer = actionContainer;
        this.itemList = itemList;
        this.webView = webView;
        this.messageText = messageText;
        this.toolbarState = toolbarState;
    }
}
