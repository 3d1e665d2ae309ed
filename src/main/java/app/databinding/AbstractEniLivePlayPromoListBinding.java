/*
 * Holds final references to the views of a layout with header, body and footer containers, two
 * recycler lists, two text views and a nested scroll area. A concrete subclass passes each view to
 * the protected constructor. That constructor hands the binding component, root and observed-field
 * count to the data-binding base class, then stores every view in a public field. Callers reach
 * the views through those fields without any lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractEniLivePlayPromoListBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout headerContainer;

    @NonNull
    public final LinearLayout bodyContainer;

    @NonNull
    public final RecyclerView primaryList;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final NestedScrollView scrollContainer;

    @NonNull
    public final LinearLayout footerContainer;

    @NonNull
    public final RecyclerView secondaryList;

    @NonNull
    public final AppCompatTextView footerText;

    protected AbstractEniLivePlayPromoListBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            LinearLayout headerContainer,
            LinearLayout bodyContainer,
            RecyclerView primaryList,
            AppCompatTextView titleText,
            NestedScrollView scrollContainer,
            LinearLayout footerContainer,
            RecyclerView secondaryList,
            AppCompatTextView footerText
    ) {
        // Base setup comes first, as Java requires; each final field is then assigned once and
        // cannot change afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerContainer = headerContainer;
        this.bodyContainer = bodyContainer;
        this.primaryList = primaryList;
        this.titleText = titleText;
        this.scrollContainer = scrollContainer;
        this.footerContainer = footerContainer;
        this.secondaryList = secondaryList;
        this.footerText = footerText;
    }
}
