/*
 * Holds final references to the fourteen views of a profile-editing layout. These are an input
 * field, an avatar image, name and details rows with their texts, an agreement check box, a
 * RecyclerView list, a SeekBar with a value text, a submit button, a card container, and footer
 * and actions rows. The protected constructor passes the binding component, root and local field
 * count to ViewDataBinding, then assigns each view. A concrete subclass must supply all of them,
 * and the fields cannot change afterward.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EditProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText inputField;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatCheckBox agreeCheckBox;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final AppCompatTextView detailsText;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final SeekBar progressSeekBar;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final LinearLayout actionsLayout;

  /**
   * Parameters arrive in the same order the fields are declared. An implementation passing views
   * by position must keep that order, because several parameters share a type and a swap would
   * still compile.
   */
  protected EditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText inputField, ImageView avatarImage, LinearLayout nameLayout,
      AppCompatTextView nameText, AppCompatCheckBox agreeCheckBox, LinearLayout detailsLayout,
      AppCompatTextView detailsText, RecyclerView itemList, SeekBar progressSeekBar,
      AppCompatTextView valueText, LinearLayout footerLayout, Button submitButton,
      CardView cardContainer, LinearLayout actionsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputField = inputField;
    this.avatarImage = avatarImage;
    this.nameLayout = nameLayout;
    this.nameText = nameText;
    this.agreeCheckBox = agreeCheckBox;
    this.detailsLayout = detailsLayout;
    this.detailsText = detailsText;
    this.itemList = itemList;
    this.progressSeekBar = progressSeekBar;
    this.valueText = valueText;
    this.footerLayout = footerLayout;
    this.submitButton = submitButton;
    this.cardContainer = cardContainer;
    this.actionsLayout = actionsLayout;
  }
}
