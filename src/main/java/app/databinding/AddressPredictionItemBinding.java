/*
 * Declares the four views of an address prediction list row as fields of an abstract binding, and
 * offers a static bind that turns an already inflated row view into that binding through the data
 * binding registry.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding that ListItemAddressPredictionV2Binding implements: its views as fields (written from ListItemAddressPredictionV2Binding and its
 * users; the generated base was missing).
 */
public abstract class AddressPredictionItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;

  @NonNull
  public final android.view.View listItemAddressPredictionDivider;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView secondaryText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView primaryText;

  /**
   * primaryText comes before secondaryText here, the reverse of the field order, so callers must
   * pass them in this parameter order.
   */
  protected AddressPredictionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout containerLayout,
      android.view.View listItemAddressPredictionDivider,
      androidx.appcompat.widget.AppCompatTextView primaryText,
      androidx.appcompat.widget.AppCompatTextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.listItemAddressPredictionDivider = listItemAddressPredictionDivider;
    this.secondaryText = secondaryText;
    this.primaryText = primaryText;
  }

  /** Binds a view inflated from list_item_address_prediction_v2. */
  @NonNull
  public static AddressPredictionItemBinding bind(@NonNull View view) {
    // The registry returns a binding for the given layout id; the cast throws ClassCastException
    // if that binding is not of this class.
    return (AddressPredictionItemBinding) ViewDataBinding.bind(null, view, com.garsalio.enilive.R.layout.list_item_address_prediction_v2);
  }
}
