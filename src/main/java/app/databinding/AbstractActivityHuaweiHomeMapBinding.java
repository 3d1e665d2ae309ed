/*
 * Holds typed references to every view of one screen layout, so callers use fields instead of
 * looking views up by id. A concrete subclass finds and casts the views, then passes them to the
 * protected constructor. The constructor hands the binding component, root and local field count
 * to ViewDataBinding, then stores each view in a final field. Two fields hold nested binding
 * objects rather than views, so their views sit one level down. The constructor is the only member
 * besides the fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/**
 * Abstract because it only declares the view fields; a subclass supplies the constructor arguments
 * and the binding logic that ViewDataBinding requires.
 */
public abstract class AbstractActivityHuaweiHomeMapBinding extends ViewDataBinding {



    @NonNull
    public final LinearLayout headerLayout;

    /**
     * This is the androidx.viewpager ViewPager, which takes a PagerAdapter; it cannot take the
     * RecyclerView adapters that ViewPager2 uses.
     */
    @NonNull
    public final ViewPager viewPager;

    /**
     * titleText, iconImage, subtitleText and valueText use the plain TextView and ImageView types,
     * while most later text and icon fields use the AppCompat types; AppCompatTextView extends
     * TextView, so TextView calls work on both.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    /**
     * actionLayout, actionIcon, actionText and arrowIcon are stored as independent references; the
     * binding records no parent-child link between them, so changing one field's visibility leaves
     * the others' own flags untouched.
     */
    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final AppCompatImageView actionIcon;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final AppCompatImageView arrowIcon;

    @NonNull
    public final RelativeLayout footerLayout;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final AppCompatImageView footerIcon;

    /**
     * This class sets no orientation on rowLayout or columnLayout; both are plain LinearLayout
     * references.
     */
    @NonNull
    public final LinearLayout rowLayout;

    @NonNull
    public final LinearLayout columnLayout;

    @NonNull
    public final AppCompatTextView counterText;

    @NonNull
    public final AppCompatImageView counterIcon;

    /**
     * primaryButton, secondaryButton, confirmButton and cancelButton are all Button, so the
     * compiler cannot catch one being passed in another's constructor slot.
     */
    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final RelativeLayout overlayLayout;

    /**
     * In the card group, cardLayout, cardFooter and cardBadge are RelativeLayout and cardContent
     * is a LinearLayout; cardTitle and cardCaption are both AppCompatTextView, so text set on the
     * wrong one still compiles.
     */
    @NonNull
    public final RelativeLayout cardLayout;

    @NonNull
    public final AppCompatTextView cardTitle;

    @NonNull
    public final LinearLayout cardContent;

    @NonNull
    public final RelativeLayout cardFooter;

    @NonNull
    public final RelativeLayout cardBadge;

    @NonNull
    public final AppCompatTextView cardCaption;

    /**
     * The info, step and rule groups share one shape in the same order: a LinearLayout, two
     * RelativeLayouts, then an AppCompatTextView. Code written for one group maps onto the others
     * field by field; for example, infoText corresponds to stepText and ruleText.
     */
    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final RelativeLayout infoBox;

    @NonNull
    public final RelativeLayout infoBadge;

    @NonNull
    public final AppCompatTextView infoText;

    @NonNull
    public final LinearLayout stepLayout;

    @NonNull
    public final RelativeLayout stepBox;

    @NonNull
    public final RelativeLayout stepBadge;

    @NonNull
    public final AppCompatTextView stepText;

    @NonNull
    public final LinearLayout ruleLayout;

    @NonNull
    public final RelativeLayout ruleBox;

    @NonNull
    public final RelativeLayout ruleBadge;

    @NonNull
    public final AppCompatTextView ruleText;

    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final LinearLayout listContainer;

    /**
     * Nothing here gives recyclerList an adapter or layout manager, and a RecyclerView shows no
     * items until both are set. emptyText is a separate view whose visibility this class never
     * changes.
     */
    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final AppCompatTextView emptyText;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final AppCompatImageView leadingIcon;

    @NonNull
    public final AppCompatImageView trailingIcon;

    @NonNull
    public final LinearLayout summaryLayout;

    @NonNull
    public final AppCompatTextView summaryText;

    @NonNull
    public final AppCompatImageView summaryIcon;

    @NonNull
    public final AppCompatTextView noteText;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final RelativeLayout bannerLayout;

    @NonNull
    public final AppCompatTextView bannerText;

    @NonNull
    public final AppCompatImageView bannerIcon;

    @NonNull
    public final LinearLayout progressLayout;

    @NonNull
    public final AppCompatTextView progressText;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final AppCompatImageView cancelIcon;

    /**
     * itemBinding and toolbarBinding are binding objects, not views, so their inner views are
     * reached through their own fields rather than through this class.
     */
    @NonNull
    public final ItemInputCardBinding itemBinding;

    @NonNull
    public final LayoutToolbarBinding toolbarBinding;

    /**
     * Arguments must follow the field order. Many neighbours share a type; headerLayout, leftPanel
     * and actionLayout, for example, are all LinearLayout. A swapped pair therefore compiles and
     * silently wires the wrong view.
     */
    protected AbstractActivityHuaweiHomeMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout headerLayout, ViewPager viewPager, TextView titleText, ImageView iconImage,
            LinearLayout leftPanel, TextView subtitleText, TextView valueText,
            LinearLayout actionLayout, AppCompatImageView actionIcon, AppCompatTextView actionText,
            AppCompatImageView arrowIcon, RelativeLayout footerLayout,
            AppCompatTextView footerText, AppCompatImageView footerIcon, LinearLayout rowLayout,
            LinearLayout columnLayout, AppCompatTextView counterText,
            AppCompatImageView counterIcon, Button primaryButton, Button secondaryButton,
            LinearLayout contentLayout, LinearLayout bottomLayout, RelativeLayout overlayLayout,
            RelativeLayout cardLayout, AppCompatTextView cardTitle, LinearLayout cardContent,
            RelativeLayout cardFooter, RelativeLayout cardBadge, AppCompatTextView cardCaption,
            LinearLayout infoLayout, RelativeLayout infoBox, RelativeLayout infoBadge,
            AppCompatTextView infoText, LinearLayout stepLayout, RelativeLayout stepBox,
            RelativeLayout stepBadge, AppCompatTextView stepText, LinearLayout ruleLayout,
            RelativeLayout ruleBox, RelativeLayout ruleBadge, AppCompatTextView ruleText,
            LinearLayout listLayout, LinearLayout listContainer, RecyclerView recyclerList,
            AppCompatTextView emptyText, Button confirmButton, AppCompatImageView leadingIcon,
            AppCompatImageView trailingIcon, LinearLayout summaryLayout,
            AppCompatTextView summaryText, AppCompatImageView summaryIcon,
            AppCompatTextView noteText, AppCompatTextView hintText, AppCompatImageView closeIcon,
            RelativeLayout bannerLayout, AppCompatTextView bannerText,
            AppCompatImageView bannerIcon, LinearLayout progressLayout,
            AppCompatTextView progressText, Button cancelButton, AppCompatImageView cancelIcon,
            ItemInputCardBinding itemBinding, LayoutToolbarBinding toolbarBinding) {
        // Java requires this call first. _localFieldCount sizes the base class's table of
        // observable fields, and _root becomes the binding's root view.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is final, so these assignments are the only time views are set; a binding
        // cannot be pointed at other views after construction.
        this.headerLayout = headerLayout;
        this.viewPager = viewPager;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.leftPanel = leftPanel;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.actionLayout = actionLayout;
        this.actionIcon = actionIcon;
        this.actionText = actionText;
        this.arrowIcon = arrowIcon;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.footerIcon = footerIcon;
        this.rowLayout = rowLayout;
        this.columnLayout = columnLayout;
        this.counterText = counterText;
        this.counterIcon = counterIcon;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.overlayLayout = overlayLayout;
        this.cardLayout = cardLayout;
        this.cardTitle = cardTitle;
        this.cardContent = cardContent;
        this.cardFooter = cardFooter;
        this.cardBadge = cardBadge;
        this.cardCaption = cardCaption;
        this.infoLayout = infoLayout;
        this.infoBox = infoBox;
        this.infoBadge = infoBadge;
        this.infoText = infoText;
        this.stepLayout = stepLayout;
        this.stepBox = stepBox;
        this.stepBadge = stepBadge;
        this.stepText = stepText;
        this.ruleLayout = ruleLayout;
        this.ruleBox = ruleBox;
        this.ruleBadge = ruleBadge;
        this.ruleText = ruleText;
        this.listLayout = listLayout;
        this.listContainer = listContainer;
        this.recyclerList = recyclerList;
        this.emptyText = emptyText;
        this.confirmButton = confirmButton;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.summaryLayout = summaryLayout;
        this.summaryText = summaryText;
        this.summaryIcon = summaryIcon;
        this.noteText = noteText;
        this.hintText = hintText;
        this.closeIcon = closeIcon;
        this.bannerLayout = bannerLayout;
        this.bannerText = bannerText;
        this.bannerIcon = bannerIcon;
        this.progressLayout = progressLayout;
        this.progressText = progressText;
        this.cancelButton = cancelButton;
        this.cancelIcon = cancelIcon;
        this.itemBinding = itemBinding;
        this.toolbarBinding = toolbarBinding;
    }

}
