/*
 * Holds final references to a date-selection layout's views. These are a CalendarView, confirm and
 * cancel buttons, a card, many labels, an edit text, two RecyclerView lists, a close icon, a
 * scroll container, panels and a separator. It also holds three bindings for included layouts:
 * calendarSection, actionBar and toolbar. The protected constructor assigns each reference once,
 * after ViewDataBinding receives the binding component, root view and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CalendarBinding extends ViewDataBinding {
  /**
   * A platform CalendarView. Its getDate() returns the selected date as milliseconds since the
   * epoch.
   */
  @NonNull
  public final CalendarView calendar;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final CardView calendarCard;

  @NonNull
  public final TextView monthLabel;

  @NonNull
  public final TextView yearLabel;

  /**
   * A binding for an included layout, not a view, so its views are reached through this object.
   */
  @NonNull
  public final TelepassUserBinding calendarSection;

  @NonNull
  public final AppCompatTextView selectedDateLabel;

  @NonNull
  public final EditText noteInput;

  /**
   * Label types alternate between TextView and AppCompatTextView. For example, startLabel is a
   * TextView and endLabel an AppCompatTextView, so a caller must pass the matching subtype in each
   * position.
   */
  @NonNull
  public final TextView startLabel;

  @NonNull
  public final AppCompatTextView endLabel;

  @NonNull
  public final TextView rangeLabel;

  @NonNull
  public final TextView summaryLabel;

  /**
   * dayList and eventList are separate RecyclerView instances. Each shows nothing until it has its
   * own adapter and layout manager.
   */
  @NonNull
  public final RecyclerView dayList;

  @NonNull
  public final RecyclerView eventList;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final View separator;

  @NonNull
  public final ListContainerBinding actionBar;

  @NonNull
  public final TextView emptyLabel;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final LinearLayout footerPanel;

  @NonNull
  public final TextView hintLabel;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView extraLabel;

  @NonNull
  public final AppCompatTextView primaryLabel;

  @NonNull
  public final AppCompatTextView secondaryLabel;

  /**
   * Twenty-nine arguments arrive in a fixed order. Neighbours of one type, such as the two
   * RecyclerView lists or the three LinearLayout panels near the end, can be swapped without a
   * compile error.
   */
  protected CalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarView calendar, Button confirmButton, Button cancelButton, CardView calendarCard,
      TextView monthLabel, TextView yearLabel, TelepassUserBinding calendarSection,
      AppCompatTextView selectedDateLabel, EditText noteInput, TextView startLabel,
      AppCompatTextView endLabel, TextView rangeLabel, TextView summaryLabel, RecyclerView dayList,
      RecyclerView eventList, AppCompatImageView closeIcon, LinearLayout bottomPanel, View separator,
      ListContainerBinding actionBar, TextView emptyLabel, NestedScrollView scrollView,
      LinearLayout leftPanel, LinearLayout rightPanel, LinearLayout footerPanel, TextView hintLabel,
      LayoutToolbarBinding toolbar, TextView extraLabel, AppCompatTextView primaryLabel,
      AppCompatTextView secondaryLabel) {
    // Must precede the assignments, because Java requires the superclass constructor to run first.
    super(_bindingComponent, _root, _localFieldCount);
    this.calendar = calendar;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.calendarCard = calendarCard;
    this.monthLabel = monthLabel;
    this.yearLabel = yearLabel;
    this.calendarSection = calendarSection;
    this.selectedDateLabel = selectedDateLabel;
    this.noteInput = noteInput;
    this.startLabel = startLabel;
    this.endLabel = endLabel;
    this.rangeLabel = rangeLabel;
    this.summaryLabel = summaryLabel;
    this.dayList = dayList;
    this.eventList = eventList;
    this.closeIcon = closeIcon;
    this.bottomPanel = bottomPanel;
    this.separator = separator;
    this.actionBar = actionBar;
    this.emptyLabel = emptyLabel;
    this.scrollView = scrollView;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.footerPanel = footerPanel;
    this.hintLabel = hintLabel;
    this.toolbar = toolbar;
    this.extraLabel = extraLabel;
    this.primaryLabel = primaryLabel;
    this.secondaryLabel = secondaryLabel;
  }
}
