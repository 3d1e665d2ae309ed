/*
 * View binding without data-binding machinery for a card showing three text views. bindView treats
 * the given root as the card and looks up each text view by id in turn. It either builds the
 * binding or throws, naming the first id it could not find.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.garsalio.enilive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TelepassUserBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView userView;

  @NonNull
  public final TextView userNameView;

  @NonNull
  public final TextView userMailView;

  private TelepassUserBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView userView, @NonNull TextView userNameView, @NonNull TextView userMailView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.userView = userView;
    this.userNameView = userNameView;
    this.userMailView = userMailView;
  }

  @NonNull
  public static TelepassUserBinding bindView(@NonNull View rootView) {
    // The root itself is the card, so this cast fails for any other root type, and rootView and
    // cardView end up as the same object.
    CardView cardView = (CardView) rootView;

    // id of the first required view that could not be found
    int id;
    // Each lookup that returns null stores its id and breaks out of this block, skipping the later
    // lookups; reaching the end means all three views were found.
    missingId: {
      TextView userView = (TextView) ViewBindings.findChildViewById(rootView, R.id.telepass_layout_user);
      if (userView == null) {
        id = R.id.telepass_layout_user;
        break missingId;
      }

      TextView userNameView = (TextView) ViewBindings.findChildViewById(rootView, R.id.telepass_layout_user_name);
      if (userNameView == null) {
        id = R.id.telepass_layout_user_name;
        break missingId;
      }

      TextView userMailView = (TextView) ViewBindings.findChildViewById(rootView, R.id.telepass_layout_user_name_mail);
      if (userMailView == null) {
        id = R.id.telepass_layout_user_name_mail;
        break missingId;
      }

      return new TelepassUserBinding((CardView) rootView, cardView, userView, userNameView,
          userMailView);
    }
    // getResourceName returns the full package:type/entry name, so the message identifies exactly
    // which required view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
