/*
 * Declares a receipt section's title, leading and trailing icons and a LinearListView of receipt
 * entries, with bind helpers for a view built from list_item_transaction_receipt_section. It has
 * no container field; the root view is reached through the binding's getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;
import com.linearlistview.LinearListView;

public abstract class ListItemTransactionReceiptSectionBinding extends ViewDataBinding {
    @NonNull
    public final ImageView leadingIcon;
    @NonNull
    public final LinearListView receiptList;
    @NonNull
    public final TextView sectionTitle;
    @NonNull
    public final ImageView trailingIcon;

    /**
     * The two ImageView parameters sit at opposite ends of the list; swapping them still compiles
     * but exchanges the icons.
     */
    protected ListItemTransactionReceiptSectionBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView leadingIcon, LinearListView receiptList,
        TextView sectionTitle, ImageView trailingIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leadingIcon = leadingIcon;
        this.receiptList = receiptList;
        this.sectionTitle = sectionTitle;
        this.trailingIcon = trailingIcon;
    }

    public static ListItemTransactionReceiptSectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemTransactionReceiptSectionBinding bind(@NonNull View view,
            Object bindingComponent) {
        // Looks up the binding registered for this layout id and casts it; view should be the
        // layout's root.
        return (ListItemTransactionReceiptSectionBinding)bind(bindingComponent, view, R.layout.list_item_transaction_receipt_section);
    }
}
