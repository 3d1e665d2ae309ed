/*
 * Holds seven views of a status panel as final fields: a title, an action button, a content
 * layout, a Lottie animation view, an icon, a multi-font message and footer text. A subclass fills
 * them through the constructor. No variables or binding logic are declared here; rebinding is left
 * to ViewDataBinding and the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.garsalio.mpay.ui.MultipleFontTextView;

public abstract class ViewLottieStatusBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final MultipleFontTextView messageText;

    @NonNull
    public final AppCompatTextView footerText;


    /**
     * Parameter order is title, button, layout, animation, icon, message, footer. titleText and
     * footerText share a type, so a swapped pair still compiles but stores the wrong view.
     */
    protected ViewLottieStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleText, Button actionButton, LinearLayout contentLayout, LottieAnimationView animationView, AppCompatImageView iconImage, MultipleFontTextView messageText, AppCompatTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.animationView = animationView;
        this.iconImage = iconImage;
        this.messageText = messageText;
        this.footerText = footerText;
    }
}
