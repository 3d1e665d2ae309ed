/*
 * Holds seven view references for the plug selection list item, each assigned once by the
 * protected constructor right after the ViewDataBinding super call, so subclasses only need to
 * pass the views they mapped. The static bindView hands a view and this layout's id to
 * ViewDataBinding.bind with no binding component and casts the result to this type.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding that ListItemPlugSelectionBindingImpl implements: its views as fields (written from ListItemPlugSelectionBindingImpl and its
 * users; the generated base was missing).
 */
public abstract class ListItemPlugSelectionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final android.widget.LinearLayout plugCard;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView modeNameText;

  @NonNull
  public final android.widget.ImageView plugIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView plugType;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView modeDetailText;

  @NonNull
  public final View iconCircle;

  /**
   * Subclasses must pass views in this parameter order. container and plugCard are both
   * LinearLayout, and three parameters are AppCompatTextView, so an argument in the wrong position
   * compiles but fills the wrong field.
   */
  protected ListItemPlugSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout container,
      android.widget.LinearLayout plugCard,
      androidx.appcompat.widget.AppCompatTextView modeNameText,
      android.widget.ImageView plugIcon,
      androidx.appcompat.widget.AppCompatTextView plugType,
      androidx.appcompat.widget.AppCompatTextView modeDetailText,
      View iconCircle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.plugCard = plugCard;
    this.modeNameText = modeNameText;
    this.plugIcon = plugIcon;
    this.plugType = plugType;
    this.modeDetailText = modeDetailText;
    this.iconCircle = iconCircle;
  }

  /** Binds a view inflated from list_item_plug_selection. */
  @NonNull
  public static ListItemPlugSelectionBinding bindView(@NonNull View view) {
    // The null first argument means no DataBindingComponent is used. The cast throws
    // ClassCastException if the returned binding does not derive from this class.
    return (ListItemPlugSelectionBinding) ViewDataBinding.bind(null, view, com.garsalio.enilive.R.layout.list_item_plug_selection);
  }
}
