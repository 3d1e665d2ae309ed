/*
 * Holds four views of one layout as public final fields, so callers reach the footer text, the two
 * recycler lists and the button directly. A subclass passes the views it found to the constructor,
 * which forwards the component, root and observed-field count to ViewDataBinding and then stores
 * each view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of a binding whose generated form was missing, written from its users: the views they
 * reach as fields.
 */
public abstract class HomeTelepassBindingBase extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView footer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView stationsList;

  @NonNull
  public final android.widget.Button findMoreButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView activitiesList;

  /**
   * Both RecyclerView parameters share a type, so argument order alone decides which becomes
   * stationsList and which becomes activitiesList.
   */
  protected HomeTelepassBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView footer,
      androidx.recyclerview.widget.RecyclerView stationsList,
      android.widget.Button findMoreButton,
      androidx.recyclerview.widget.RecyclerView activitiesList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footer;
    this.stationsList = stationsList;
    this.findMoreButton = findMoreButton;
    this.activitiesList = activitiesList;
  }
}
