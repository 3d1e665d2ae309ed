/*
 * Abstract binding for the list_item_eni_parking_lot row, which has three RelativeLayout
 * containers, four icons and two text views. The protected constructor sets up ViewDataBinding
 * with the component, root and local field count, then stores each view once. bind(view) uses the
 * default binding component and delegates to bindWith, which binds the view against that layout
 * and casts the result to this type.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class ParkingLotItemBinding extends ViewDataBinding {

    /**
     * The numbering is positional: first through third for containers, second and third for texts,
     * and first through fourth for icons.
     */
    @NonNull
    public final RelativeLayout firstContainer;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final RelativeLayout secondContainer;

    /**
     * There is no first text field; only the second and third containers have a text reference.
     */
    @NonNull
    public final TextView secondText;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final ImageView thirdIcon;

    @NonNull
    public final RelativeLayout thirdContainer;

    @NonNull
    public final TextView thirdText;

    /**
     * The fourth icon has no container field of its own.
     */
    @NonNull
    public final ImageView fourthIcon;

    protected ParkingLotItemBinding(Object bindingComponent, View root,
                                    int localFieldCount,
                                    RelativeLayout firstContainer, ImageView firstIcon,
                                    RelativeLayout secondContainer, TextView secondText,
                                    ImageView secondIcon, ImageView thirdIcon,
                                    RelativeLayout thirdContainer, TextView thirdText,
                                    ImageView fourthIcon) {
        // The superclass must be set up before the nine fields are assigned in the parameter
        // order.
        super(bindingComponent, root, localFieldCount);
        this.firstContainer = firstContainer;
        this.firstIcon = firstIcon;
        this.secondContainer = secondContainer;
        this.secondText = secondText;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.thirdContainer = thirdContainer;
        this.thirdText = thirdText;
        this.fourthIcon = fourthIcon;
    }

    @NonNull
    public static ParkingLotItemBinding bind(@NonNull View view) {
        // The default component may be null, and bindWith accepts null.
        return bindWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ParkingLotItemBinding bindWith(@NonNull View view,
                                                 @Nullable Object bindingComponent) {
        // The cast assumes the view is the root of list_item_eni_parking_lot; a binding from any
        // other layout would fail it.
        return (ParkingLotItemBinding) bind(bindingComponent, view,
                R.layout.list_item_eni_parking_lot);
    }
}
