/*
 * Declares an abstract binding that keeps seven views of a layout as public final fields: a
 * container, title, subtitle and message texts, an icon, a progress bar and a button. The
 * constructor passes the component, root and local field count to ViewDataBinding, then assigns
 * each view to the field of the same name.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressButtonBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout containerLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView messageText;

    protected ProgressButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout containerLayout
        , androidx.appcompat.widget.AppCompatTextView titleText
        , android.widget.Button actionButton
        , androidx.appcompat.widget.AppCompatImageView iconImage
        , android.widget.ProgressBar progressBar
        , androidx.appcompat.widget.AppCompatTextView subtitleText
        , androidx.appcompat.widget.AppCompatTextView messageText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.progressBar = progressBar;
        this.subtitleText = subtitleText;
        this.messageText = messageText;
    }
}
