/*
 * Holds final references to the views of one inflated layout, including two nested bindings for
 * included layouts. A concrete subclass locates the views and hands them in once through the
 * protected constructor. The class itself reads and changes no view; screen code uses the public
 * fields directly, and ViewDataBinding supplies the rebinding machinery.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractRequestCashbackBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final CardView cardContent;

  @NonNull
  public final LinearLayout layoutForm;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final RecyclerView recyclerItems;

  @NonNull
  public final ConstraintLayout constraintContent;

  /**
   * includeFooter and includeHeader are bindings in their own right, so views inside those
   * included layouts are reached through their fields, not through this class.
   */
  @NonNull
  public final UserInfoCardBinding includeFooter;

  @NonNull
  public final LayoutToolbarBinding includeHeader;

  @NonNull
  public final AppCompatEditText editInput;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textCounter;

  /**
   * Each argument is stored in the field of the same name. The five TextView parameters share a
   * type, so a call that passes them in another order still compiles but, for example, puts the
   * error view in textStatus.
   */
  protected AbstractRequestCashbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonSubmit, CardView cardContent, LinearLayout layoutForm, TextView textLabel,
      TextView textHint, RecyclerView recyclerItems, ConstraintLayout constraintContent,
      UserInfoCardBinding includeFooter, LayoutToolbarBinding includeHeader,
      AppCompatEditText editInput, TextView textError, TextView textStatus, TextView textCounter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSubmit = buttonSubmit;
    this.cardContent = cardContent;
    this.layoutForm = layoutForm;
    this.textLabel = textLabel;
    this.textHint = textHint;
    this.recyclerItems = recyclerItems;
    this.constraintContent = constraintContent;
    this.includeFooter = includeFooter;
    this.includeHeader = includeHeader;
    this.editInput = editInput;
    this.textError = textError;
    this.textStatus = textStatus;
    this.textCounter = textCounter;
  }
}
