/*
 * Declares the views of an order header layout as public final fields of an abstract binding and
 * leaves one piece of state, whether details are visible, to the subclass. The protected
 * constructor receives every view by position and stores it once; no method here changes a view. A
 * subclass must implement setDetailsVisible, with mDetailsVisible as the shared field where that
 * value can be kept for its bindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding that OrderHeaderBinding implements: its views as fields (written from OrderHeaderBinding and its
 * users; the generated base was missing).
 */
public abstract class AltOrderStatusViewModel extends ViewDataBinding {
  /**
   * The NonNull marks here and below are annotations only; nothing in this class checks the
   * arguments at run time.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView altOrderInfoEditText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView altOrderInfoNotEditText;

  @NonNull
  public final android.widget.LinearLayout rootContainer;

  @NonNull
  public final android.view.View layoutAltHeaderOrderDivider;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView layoutAltHeaderOrderHeaderDetailSubtitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView layoutAltHeaderOrderHeaderDetailTitle;

  @NonNull
  public final android.widget.LinearLayout layoutAltHeaderOrderHeaderInformationContainer;

  @NonNull
  public final android.widget.TextView layoutAltHeaderOrderHeaderInformationText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView detailsText;

  @NonNull
  public final android.widget.LinearLayout layoutAltHeaderOrderHeaderProductsDetailContainer;

  /**
   * This class sets no adapter on the RecyclerView; whoever shows the products must attach one
   * before items can appear.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView layoutAltHeaderOrderHeaderProductsDetailRecycler;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView layoutAltHeaderOrderHeaderProductsNumberArrowCta;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView layoutAltHeaderOrderHeaderProductsNumberText;

  /**
   * The three step views are kept as plain View fields, so any styling beyond the View API needs a
   * cast.
   */
  @NonNull
  public final android.view.View layoutAltHeaderOrderHeaderStepView1;

  @NonNull
  public final android.view.View layoutAltHeaderOrderHeaderStepView2;

  @NonNull
  public final android.view.View layoutAltHeaderOrderHeaderStepView3;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView layoutAltHeaderOrderHeaderTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView layoutAltHeaderOrderHeaderTotalAmountText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView layoutAltHeaderOrderQrcodeCodeText;

  @NonNull
  public final android.widget.LinearLayout layoutAltHeaderOrderQrcodeContainer;

  @NonNull
  public final android.widget.ImageView layoutAltHeaderOrderQrcodeImage;

  @NonNull
  public final android.widget.LinearLayout llActivityAltOrderInfoEdit;

  @NonNull
  public final android.widget.LinearLayout llActivityAltOrderInfoNotEdit;

  /**
   * Twenty-three views arrive by position and are stored under the same names; because many share
   * AppCompatTextView or LinearLayout, a swapped argument still compiles and binds the wrong view.
   */
  protected AltOrderStatusViewModel(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView altOrderInfoEditText,
      androidx.appcompat.widget.AppCompatTextView altOrderInfoNotEditText,
      android.widget.LinearLayout rootContainer,
      android.view.View layoutAltHeaderOrderDivider,
      androidx.appcompat.widget.AppCompatTextView layoutAltHeaderOrderHeaderDetailSubtitle,
      androidx.appcompat.widget.AppCompatTextView layoutAltHeaderOrderHeaderDetailTitle,
      android.widget.LinearLayout layoutAltHeaderOrderHeaderInformationContainer,
      android.widget.TextView layoutAltHeaderOrderHeaderInformationText,
      androidx.appcompat.widget.AppCompatTextView detailsText,
      android.widget.LinearLayout layoutAltHeaderOrderHeaderProductsDetailContainer,
      androidx.recyclerview.widget.RecyclerView layoutAltHeaderOrderHeaderProductsDetailRecycler,
      androidx.appcompat.widget.AppCompatImageView layoutAltHeaderOrderHeaderProductsNumberArrowCta,
      androidx.appcompat.widget.AppCompatTextView layoutAltHeaderOrderHeaderProductsNumberText,
      android.view.View layoutAltHeaderOrderHeaderStepView1,
      android.view.View layoutAltHeaderOrderHeaderStepView2,
      android.view.View layoutAltHeaderOrderHeaderStepView3,
      androidx.appcompat.widget.AppCompatTextView layoutAltHeaderOrderHeaderTitle,
      androidx.appcompat.widget.AppCompatTextView layoutAltHeaderOrderHeaderTotalAmountText,
      androidx.appcompat.widget.AppCompatTextView layoutAltHeaderOrderQrcodeCodeText,
      android.widget.LinearLayout layoutAltHeaderOrderQrcodeContainer,
      android.widget.ImageView layoutAltHeaderOrderQrcodeImage,
      android.widget.LinearLayout llActivityAltOrderInfoEdit,
      android.widget.LinearLayout llActivityAltOrderInfoNotEdit) {
    // Runs first so the base binding knows its root view and local field count before the view
    // fields are filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.altOrderInfoEditText = altOrderInfoEditText;
    this.altOrderInfoNotEditText = altOrderInfoNotEditText;
    this.rootContainer = rootContainer;
    this.layoutAltHeaderOrderDivider = layoutAltHeaderOrderDivider;
    this.layoutAltHeaderOrderHeaderDetailSubtitle = layoutAltHeaderOrderHeaderDetailSubtitle;
    this.layoutAltHeaderOrderHeaderDetailTitle = layoutAltHeaderOrderHeaderDetailTitle;
    this.layoutAltHeaderOrderHeaderInformationContainer = layoutAltHeaderOrderHeaderInformationContainer;
    this.layoutAltHeaderOrderHeaderInformationText = layoutAltHeaderOrderHeaderInformationText;
    this.detailsText = detailsText;
    this.layoutAltHeaderOrderHeaderProductsDetailContainer = layoutAltHeaderOrderHeaderProductsDetailContainer;
    this.layoutAltHeaderOrderHeaderProductsDetailRecycler = layoutAltHeaderOrderHeaderProductsDetailRecycler;
    this.layoutAltHeaderOrderHeaderProductsNumberArrowCta = layoutAltHeaderOrderHeaderProductsNumberArrowCta;
    this.layoutAltHeaderOrderHeaderProductsNumberText = layoutAltHeaderOrderHeaderProductsNumberText;
    this.layoutAltHeaderOrderHeaderStepView1 = layoutAltHeaderOrderHeaderStepView1;
    this.layoutAltHeaderOrderHeaderStepView2 = layoutAltHeaderOrderHeaderStepView2;
    this.layoutAltHeaderOrderHeaderStepView3 = layoutAltHeaderOrderHeaderStepView3;
    this.layoutAltHeaderOrderHeaderTitle = layoutAltHeaderOrderHeaderTitle;
    this.layoutAltHeaderOrderHeaderTotalAmountText = layoutAltHeaderOrderHeaderTotalAmountText;
    this.layoutAltHeaderOrderQrcodeCodeText = layoutAltHeaderOrderQrcodeCodeText;
    this.layoutAltHeaderOrderQrcodeContainer = layoutAltHeaderOrderQrcodeContainer;
    this.layoutAltHeaderOrderQrcodeImage = layoutAltHeaderOrderQrcodeImage;
    this.llActivityAltOrderInfoEdit = llActivityAltOrderInfoEdit;
    this.llActivityAltOrderInfoNotEdit = llActivityAltOrderInfoNotEdit;
  }

  /**
   * Boxed Boolean, so it can be null as well as true or false; nothing in this class assigns it,
   * so it starts null, and protected access lets a subclass's setter store the value.
   */
  protected Boolean mDetailsVisible;

  /**
   * Takes a boxed Boolean, so implementations must cope with null as a third state besides true
   * and false.
   */
  public abstract void setDetailsVisible(Boolean detailsVisible);
}
