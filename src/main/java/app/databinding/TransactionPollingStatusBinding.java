/*
 * Gives access to a transaction polling status layout: an AnimationProgress, a Lottie animation
 * view and a status text. Callers create it through inflate, which takes the default binding
 * component and hands inflation to ViewDataBinding with the layout
 * fragment_transaction_polling_status.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.garsalio.enilive.R;
import com.garsalio.mpay.ui.AnimationProgress;

public abstract class TransactionPollingStatusBinding extends ViewDataBinding {
    @NonNull
    public final AnimationProgress progress;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextView statusText;

    protected TransactionPollingStatusBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AnimationProgress progress, LottieAnimationView animationView,
        TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progress = progress;
        this.animationView = animationView;
        this.statusText = statusText;
    }

    /**
     * When attachToRoot is true the inflated layout is added to root; the default component comes
     * from DataBindingUtil, so callers need not pass one.
     */
    @NonNull
    public static TransactionPollingStatusBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TransactionPollingStatusBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // inflateInternal inflates the fixed layout and returns its binding, typed as this class.
        return ViewDataBinding.<TransactionPollingStatusBinding>inflateInternal(inflater, R.layout.fragment_transaction_polling_status, root, attachToRoot, _bindingComponent);
    }
}
