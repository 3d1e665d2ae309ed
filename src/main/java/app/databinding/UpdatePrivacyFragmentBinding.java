/*
 * Holds an accept button, a content layout, a content text and a LinearListView of links from the
 * fragment_update_privacy layout. Two static inflate methods build this binding from that layout,
 * and the shorter one fills in the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;
import com.linearlistview.LinearListView;

public abstract class UpdatePrivacyFragmentBinding extends ViewDataBinding {

    @NonNull
    public final Button acceptButton;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final LinearListView linksList;

    protected UpdatePrivacyFragmentBinding(Object bindingComponent, View root, int localFieldCount, Button acceptButton, LinearLayout contentLayout, TextView contentText, LinearListView linksList) {
        super(bindingComponent, root, localFieldCount);
        this.acceptButton = acceptButton;
        this.contentLayout = contentLayout;
        this.contentText = contentText;
        this.linksList = linksList;
    }

    @NonNull
    public static UpdatePrivacyFragmentBinding inflate(@NonNull final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        // Supplies DataBindingUtil's default component and delegates to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UpdatePrivacyFragmentBinding inflate(@NonNull final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, Object bindingComponent) {
        // The layout id is fixed, so the returned binding always matches these four fields.
        // attachToRoot decides whether the inflated view is added to root.
        return ViewDataBinding.<UpdatePrivacyFragmentBinding>inflateInternal(inflater, R.layout.fragment_update_privacy, root, attachToRoot, bindingComponent);
    }
}
