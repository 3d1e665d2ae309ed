/*
 * Holds the views of a tariff screen: two TariffCardView cards, a spinner, three icons, five
 * LinearLayout rows, a primary button and a SwipeRefreshLayout. A subclass passes all thirteen to
 * the constructor, which keeps each in a public final field. No data is bound here, so callers
 * fill the cards and react to the refresh gesture themselves.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garsalio.mpay.ui.TariffCardView;

public abstract class TariffListBinding extends ViewDataBinding {
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final LinearLayout row1;
    @NonNull
    public final LinearLayout row2;
    @NonNull
    public final LinearLayout row3;
    @NonNull
    public final AppCompatSpinner spinner;
    @NonNull
    public final LinearLayout row4;
    @NonNull
    public final AppCompatImageView icon1;
    @NonNull
    public final AppCompatImageView icon2;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TariffCardView tariffCard1;
    @NonNull
    public final LinearLayout row5;
    @NonNull
    public final TariffCardView tariffCard2;
    @NonNull
    public final AppCompatImageView icon3;

    /**
     * The two cards, three icons and five rows each share a type, so the subclass must pass them
     * in exactly this order for each field to get the intended view.
     */
    protected TariffListBinding(Object bindingComponent, View root, int localFieldCount,
            Button primaryButton, LinearLayout row1, LinearLayout row2,
            LinearLayout row3, AppCompatSpinner spinner, LinearLayout row4,
            AppCompatImageView icon1, AppCompatImageView icon2, SwipeRefreshLayout refreshLayout,
            TariffCardView tariffCard1, LinearLayout row5, TariffCardView tariffCard2,
            AppCompatImageView icon3) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.spinner = spinner;
        this.row4 = row4;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.refreshLayout = refreshLayout;
        this.tariffCard1 = tariffCard1;
        this.row5 = row5;
        this.tariffCard2 = tariffCard2;
        this.icon3 = icon3;
    }
}
