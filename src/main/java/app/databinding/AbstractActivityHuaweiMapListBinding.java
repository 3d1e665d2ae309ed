/*
 * Exposes the views of a list screen with a sliding panel, so callers can reach them without
 * findViewById. A concrete subclass locates every view and hands them all to the single
 * constructor, which stores them in public final fields; after construction the set of views is
 * fixed for the binding's life. Two fields are themselves ItemInputCardBinding objects, so the
 * views inside those cards are reached one level deeper, through topPanel's or bottomPanel's own
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public abstract class AbstractActivityHuaweiMapListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final ItemInputCardBinding topPanel;
    @NonNull
    public final ItemInputCardBinding bottomPanel;
    @NonNull
    public final LinearLayout row1;
    @NonNull
    public final LinearLayout row2;
    @NonNull
    public final LinearLayout row3;
    @NonNull
    public final AppCompatTextView label1;
    @NonNull
    public final LinearLayout row4;
    @NonNull
    public final AppCompatTextView label2;
    @NonNull
    public final AppCompatTextView label3;
    @NonNull
    public final AppCompatTextView label4;
    @NonNull
    public final LinearLayout row5;
    @NonNull
    public final LinearLayout row6;
    @NonNull
    public final LinearLayout row7;
    @NonNull
    public final SlidingUpPanelLayout slidingPanel;
    @NonNull
    public final AppCompatImageView arrowIcon;
    @NonNull
    public final ViewFlipper viewFlipper;

    /**
     * The argument order must match the order in which a subclass supplies views. Several
     * arguments share a type (seven LinearLayouts, four AppCompatTextViews), so a swapped pair
     * still compiles and binds the wrong view.
     */
    protected AbstractActivityHuaweiMapListBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout headerLayout, RecyclerView listView, ItemInputCardBinding topPanel,
            ItemInputCardBinding bottomPanel, LinearLayout row1, LinearLayout row2,
            LinearLayout row3, AppCompatTextView label1, LinearLayout row4,
            AppCompatTextView label2, AppCompatTextView label3, AppCompatTextView label4,
            LinearLayout row5, LinearLayout row6, LinearLayout row7,
            SlidingUpPanelLayout slidingPanel, AppCompatImageView arrowIcon,
            ViewFlipper viewFlipper) {
        // The base constructor must run first; localFieldCount tells ViewDataBinding how many
        // observable fields this binding tracks for change notifications.
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.listView = listView;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.label1 = label1;
        this.row4 = row4;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.row5 = row5;
        this.row6 = row6;
        this.row7 = row7;
        this.slidingPanel = slidingPanel;
        this.arrowIcon = arrowIcon;
        this.viewFlipper = viewFlipper;
    }
}
