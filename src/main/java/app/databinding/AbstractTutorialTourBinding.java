/*
 * Holds typed references to the views of one screen: a title text, a checkbox, a frame, a
 * RecyclerView, a bottom container, a SlidingUpPanelLayout and a button. A subclass finds these
 * views and passes them to the protected constructor. The constructor forwards the base arguments
 * to ViewDataBinding and stores each view in a final field, so the references can't be swapped
 * later.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public abstract class AbstractTutorialTourBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final LinearLayout bottomContainer;

    @NonNull
    public final SlidingUpPanelLayout slidingPanel;

    @NonNull
    public final Button actionButton;

    protected AbstractTutorialTourBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView titleText, AppCompatCheckBox checkBox,
            FrameLayout frameContainer, RecyclerView recyclerList, LinearLayout bottomContainer,
            SlidingUpPanelLayout slidingPanel, Button actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.checkBox = checkBox;
        this.frameContainer = frameContainer;
        this.recyclerList = recyclerList;
        this.bottomContainer = bottomContainer;
        this.slidingPanel = slidingPanel;
        this.actionButton = actionButton;
    }
}
