package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding that ListItemMainServiceHomeBinding implements: its views as fields (written from ListItemMainServiceHomeBinding and its
 * users; the generated base was missing).
 */
public abstract class MainServiceHomeItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView card;

  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView iconImage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleText;

  protected MainServiceHomeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView card,
      android.widget.LinearLayout container,
      androidx.appcompat.widget.AppCompatImageView iconImage,
      androidx.appcompat.widget.AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.container = container;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  /** Binds a view inflated from list_item_main_service_home. */
  @NonNull
  public static MainServiceHomeItemBinding bind(@NonNull View view) {
    return (MainServiceHomeItemBinding) ViewDataBinding.bind(null, view, com.garsalio.enilive.R.layout.list_item_main_service_home);
  }
}
