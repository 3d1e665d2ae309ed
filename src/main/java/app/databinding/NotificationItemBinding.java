/*
 * Gives typed access to a swipeable notification row: title, time and footer texts, an icon, a
 * divider, the content area, and an action area with its own icon and label. Callers turn an
 * already inflated view into this binding in one of two ways. inflateFrom supplies the default
 * binding component, and bindWithComponent takes a component of the caller's own. Both bind
 * against list_item_notification and cast the result.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class NotificationItemBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.LinearLayout contentContainer;
    @NonNull
    public final com.daimajia.swipe.SwipeLayout swipeLayout;
    @NonNull
    public final android.widget.LinearLayout actionContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView actionIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView actionLabel;
    @NonNull
    public final android.widget.LinearLayout footerContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView footerText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView timeText;

    protected NotificationItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatImageView icon
        , android.view.View divider
        , android.widget.LinearLayout contentContainer
        , com.daimajia.swipe.SwipeLayout swipeLayout
        , android.widget.LinearLayout actionContainer
        , androidx.appcompat.widget.AppCompatImageView actionIcon
        , androidx.appcompat.widget.AppCompatTextView actionLabel
        , android.widget.LinearLayout footerContainer
        , androidx.appcompat.widget.AppCompatTextView footerText
        , androidx.appcompat.widget.AppCompatTextView timeText
    ) {
        // The parent gets the component, the root and the observable-field count first. Each of
        // the eleven view references is then stored once in a final field.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.icon = icon;
        this.divider = divider;
        this.contentContainer = contentContainer;
        this.swipeLayout = swipeLayout;
        this.actionContainer = actionContainer;
        this.actionIcon = actionIcon;
        this.actionLabel = actionLabel;
        this.footerContainer = footerContainer;
        this.footerText = footerText;
        this.timeText = timeText;
    }

    @NonNull
    public static NotificationItemBinding inflateFrom(@NonNull android.view.View root) {
        DataBindingComponent bindingComponent = DataBindingUtil.getDefaultComponent();
        // Shares one bind path with bindWithComponent; only the source of the component differs.
        return (NotificationItemBinding) bindWithComponent(root, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static NotificationItemBinding bindWithComponent(@NonNull android.view.View root, Object bindingComponent) {
        // This bind is the inherited three-argument form, which looks up the binding for the given
        // layout id. The cast assumes the root really came from list_item_notification.
        return (NotificationItemBinding) bind(bindingComponent, root, R.layout.list_item_notification);
    }
}
