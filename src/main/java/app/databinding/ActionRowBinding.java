/*
 * Holds direct references to the views of a screen with a title text, three action cards and a
 * toolbar. Each card and the toolbar is the nested binding of an included layout, not a plain
 * view. A concrete subclass passes the views in once through the constructor, and the final fields
 * keep them for the binding's lifetime.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActionRowBinding extends ViewDataBinding {
    @NonNull
    public final CardTitleSubtitleBaseBinding firstAction;

    @NonNull
    public final CardTitleSubtitleBaseBinding secondAction;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final CardTitleSubtitleBaseBinding thirdAction;

    @NonNull
    public final LayoutToolbarBinding includedToolbar;

    protected ActionRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               CardTitleSubtitleBaseBinding firstAction,
                               CardTitleSubtitleBaseBinding secondAction, AppCompatTextView titleText,
                               CardTitleSubtitleBaseBinding thirdAction, LayoutToolbarBinding includedToolbar) {
        // The binding component, the root view and the count of observed fields go up to
        // ViewDataBinding before any view field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.titleText = titleText;
        this.thirdAction = thirdAction;
        this.includedToolbar = includedToolbar;
    }
}
