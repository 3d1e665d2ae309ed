/*
 * Binds a screen made of one FrameLayout content area and an included toolbar, keeping the
 * toolbar's nested binding. A subclass passes both in once through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameContentBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final LayoutToolbarBinding includedToolbar;

    protected FrameContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  FrameLayout contentFrame, LayoutToolbarBinding includedToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
        this.includedToolbar = includedToolbar;
    }
}
