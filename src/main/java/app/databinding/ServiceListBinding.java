/*
 * Exposes the views of a timetables detail layout as public final fields. These are the business
 * name, address and layoutTimetablesDetailPivaText texts, a RecyclerView, the container and
 * info-and-hour layouts, an arrow image and the tvNeedAssistance text. The constructor stores each
 * view it is given without checks, so a subclass must resolve all eight and pass them in the
 * declared order.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding that TimetablesDetailBinding implements: its views as fields (written from TimetablesDetailBinding and its
 * users; the generated base was missing).
 */
public abstract class ServiceListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView layoutTimetablesDetailArrowCta;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView layoutTimetablesDetailBusinessAddressText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView layoutTimetablesDetailBusinessNameText;

  @NonNull
  public final android.widget.LinearLayout layoutTimetablesDetailContainer;

  @NonNull
  public final android.widget.LinearLayout layoutTimetablesDetailInfoAndHourCta;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView layoutTimetablesDetailPivaText;

  /**
   * Nothing here sets this list's adapter or layout manager, so the code using the binding must
   * set them.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView layoutTimetablesDetailRecycler;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvNeedAssistance;

  /**
   * Four parameters share the AppCompatTextView type and two share LinearLayout, so a swapped pair
   * would compile yet bind the wrong view.
   */
  protected ServiceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView layoutTimetablesDetailArrowCta,
      androidx.appcompat.widget.AppCompatTextView layoutTimetablesDetailBusinessAddressText,
      androidx.appcompat.widget.AppCompatTextView layoutTimetablesDetailBusinessNameText,
      android.widget.LinearLayout layoutTimetablesDetailContainer,
      android.widget.LinearLayout layoutTimetablesDetailInfoAndHourCta,
      androidx.appcompat.widget.AppCompatTextView layoutTimetablesDetailPivaText,
      androidx.recyclerview.widget.RecyclerView layoutTimetablesDetailRecycler,
      androidx.appcompat.widget.AppCompatTextView tvNeedAssistance) {
    // _localFieldCount sizes the observable-field tracking in ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTimetablesDetailArrowCta = layoutTimetablesDetailArrowCta;
    this.layoutTimetablesDetailBusinessAddressText = layoutTimetablesDetailBusinessAddressText;
    this.layoutTimetablesDetailBusinessNameText = layoutTimetablesDetailBusinessNameText;
    this.layoutTimetablesDetailContainer = layoutTimetablesDetailContainer;
    this.layoutTimetablesDetailInfoAndHourCta = layoutTimetablesDetailInfoAndHourCta;
    this.layoutTimetablesDetailPivaText = layoutTimetablesDetailPivaText;
    this.layoutTimetablesDetailRecycler = layoutTimetablesDetailRecycler;
    this.tvNeedAssistance = tvNeedAssistance;
  }
}
