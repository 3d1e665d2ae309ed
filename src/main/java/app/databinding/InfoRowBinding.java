/*
 * Keeps the views of a screen with a title, an icon and a subtitle, plus a nested
 * LayoutToolbarBinding for its toolbar. The constructor stores what a subclass supplies; titleText
 * and subtitleText share a type, so only their argument position tells them apart.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class InfoRowBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final LayoutToolbarBinding holder;

    protected InfoRowBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatTextView titleText, ImageView iconView, AppCompatTextView subtitleText,
            LayoutToolbarBinding holder) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
        this.holder = holder;
    }
}
