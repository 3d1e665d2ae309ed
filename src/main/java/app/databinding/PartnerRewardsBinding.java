/*
 * Holds the eight views of a partner-rewards screen as final public fields for the code that uses
 * the binding. The views are three tiers, each with a title TextView and a RecyclerView, plus a
 * LinearLayout section with its own list. A subclass finds the views and passes them to the
 * protected constructor, which stores each one once.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of a binding whose generated form was missing, written from its users: the views they
 * reach as fields.
 */
public abstract class PartnerRewardsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout unlistedSection;

  @NonNull
  public final android.widget.TextView tierOneTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView tierOneList;

  @NonNull
  public final android.widget.TextView tierTwoTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView tierTwoList;

  @NonNull
  public final android.widget.TextView tierThreeTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView tierThreeList;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView unlistedList;

  /**
   * Parameters are positional. Four RecyclerViews and three TextViews share types, so a swapped
   * argument compiles but fills the wrong field.
   */
  protected PartnerRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout unlistedSection,
      android.widget.TextView tierOneTitle,
      androidx.recyclerview.widget.RecyclerView tierOneList,
      android.widget.TextView tierTwoTitle,
      androidx.recyclerview.widget.RecyclerView tierTwoList,
      android.widget.TextView tierThreeTitle,
      androidx.recyclerview.widget.RecyclerView tierThreeList,
      androidx.recyclerview.widget.RecyclerView unlistedList) {
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are final and assigned only here, so a view reference cannot change for the life
    // of the binding.
    this.unlistedSection = unlistedSection;
    this.tierOneTitle = tierOneTitle;
    this.tierOneList = tierOneList;
    this.tierTwoTitle = tierTwoTitle;
    this.tierTwoList = tierTwoList;
    this.tierThreeTitle = tierThreeTitle;
    this.tierThreeList = tierThreeList;
    this.unlistedList = unlistedList;
  }
}
