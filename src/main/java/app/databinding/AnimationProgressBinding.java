/*
 * Wraps one AnimationProgress view in a ViewDataBinding; a subclass finds the view and passes it
 * to the constructor, which keeps it in the final progress field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garsalio.mpay.ui.AnimationProgress;

public abstract class AnimationProgressBinding extends ViewDataBinding {
    @NonNull
    public final AnimationProgress progress;

    protected AnimationProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AnimationProgress progress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progress = progress;
    }
}
