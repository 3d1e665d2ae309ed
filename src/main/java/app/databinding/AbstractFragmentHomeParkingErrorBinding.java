/*
 * Keeps final references to the views of an error screen: a root container, title and message
 * texts, an icon, a pull-to-refresh layout and three buttons. A concrete subclass maps the views
 * and passes them to the protected constructor. That constructor initialises the data-binding base
 * with the component, root and observed-field count before storing each view once.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class AbstractFragmentHomeParkingErrorBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootContainer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final Button thirdButton;

    protected AbstractFragmentHomeParkingErrorBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            LinearLayout rootContainer,
            TextView titleText,
            ImageView iconImage,
            SwipeRefreshLayout refreshLayout,
            TextView messageText,
            Button firstButton,
            Button secondButton,
            Button thirdButton
    ) {
        // Each view is stored as given; the NonNull markers are not checked at runtime, so a
        // subclass must pass real views.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootContainer = rootContainer;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.refreshLayout = refreshLayout;
        this.messageText = messageText;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }
}
