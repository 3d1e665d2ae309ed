/*
 * Declares an abstract binding that holds 21 views of an options layout: five LinearLayout
 * containers, six checkboxes, a RadioGroup, five radio buttons, an icon, a divider, and confirm
 * and cancel buttons. The constructor forwards the component, root and local field count to
 * ViewDataBinding. It then stores each view argument in the public final field of the same name,
 * so a subclass decides which view lands in which field only through the order of its arguments.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Being abstract, it is only built through a subclass, which must also supply ViewDataBinding's
 * abstract binding methods.
 */
public abstract class CardOptionsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout containerLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox firstCheckBox;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox secondCheckBox;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox thirdCheckBox;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox fourthCheckBox;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox fifthCheckBox;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox sixthCheckBox;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.Button confirmButton;
    @NonNull
    public final android.widget.LinearLayout radioContainer;
    @NonNull
    public final android.widget.RadioGroup optionsGroup;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton radioFirst;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton radioSecond;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton radioThird;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton radioFourth;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton radioFifth;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.Button cancelButton;
    @NonNull
    public final android.widget.LinearLayout footerContainer;
    @NonNull
    public final android.widget.LinearLayout headerContainer;
    @NonNull
    public final android.widget.LinearLayout bodyContainer;

    /**
     * The six checkbox parameters share one type, as do the five radio-button parameters. Passing
     * two of them in swapped order still compiles and silently puts each view in the other's
     * field.
     */
    protected CardOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout containerLayout
        , androidx.appcompat.widget.AppCompatCheckBox firstCheckBox
        , androidx.appcompat.widget.AppCompatCheckBox secondCheckBox
        , androidx.appcompat.widget.AppCompatCheckBox thirdCheckBox
        , androidx.appcompat.widget.AppCompatCheckBox fourthCheckBox
        , androidx.appcompat.widget.AppCompatCheckBox fifthCheckBox
        , androidx.appcompat.widget.AppCompatCheckBox sixthCheckBox
        , android.widget.ImageView iconImage
        , android.widget.Button confirmButton
        , android.widget.LinearLayout radioContainer
        , android.widget.RadioGroup optionsGroup
        , androidx.appcompat.widget.AppCompatRadioButton radioFirst
        , androidx.appcompat.widget.AppCompatRadioButton radioSecond
        , androidx.appcompat.widget.AppCompatRadioButton radioThird
        , androidx.appcompat.widget.AppCompatRadioButton radioFourth
        , androidx.appcompat.widget.AppCompatRadioButton radioFifth
        , android.view.View divider
        , android.widget.Button cancelButton
        , android.widget.LinearLayout footerContainer
        , android.widget.LinearLayout headerContainer
        , android.widget.LinearLayout bodyContainer
    ) {
        // Java requires this super call first; _localFieldCount tells ViewDataBinding how many
        // observable local fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.thirdCheckBox = thirdCheckBox;
        this.fourthCheckBox = fourthCheckBox;
        this.fifthCheckBox = fifthCheckBox;
        this.sixthCheckBox = sixthCheckBox;
        this.iconImage = iconImage;
        this.confirmButton = confirmButton;
        this.radioContainer = radioContainer;
        this.optionsGroup = optionsGroup;
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
        this.radioThird = radioThird;
        this.radioFourth = radioFourth;
        this.radioFifth = radioFifth;
        this.divider = divider;
        this.cancelButton = cancelButton;
        this.footerContainer = footerContainer;
        this.headerContainer = headerContainer;
        this.bodyContainer = bodyContainer;
    }
}
