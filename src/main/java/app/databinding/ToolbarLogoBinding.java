/*
 * Binds a Toolbar layout that contains a logo image, using view binding rather than data binding.
 * bind casts the given view to Toolbar, looks up the logo child by id and returns a binding whose
 * root and toolbar field are the same view. If the logo is missing, bind throws a
 * NullPointerException that names the id.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsalio.enilive.R;

public final class ToolbarLogoBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootToolbar;

  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final AppCompatImageView logoImage;

  private ToolbarLogoBinding(@NonNull Toolbar rootToolbar, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageView logoImage) {
    this.rootToolbar = rootToolbar;
    this.toolbar = toolbar;
    this.logoImage = logoImage;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootToolbar;
  }

  @NonNull
  public static ToolbarLogoBinding bind(@NonNull View view) {
    int id;
    // Leaves the block when the logo view is missing, so the error below can name its id.
    missingId: {
      // The passed view must itself be a Toolbar; any other type fails this cast with
      // ClassCastException before the logo lookup.
      Toolbar toolbar = (Toolbar) view;
      id = R.id.toolbar_logo;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(view, id);
      if (logoImage == null) {
        break missingId;
      }

      return new ToolbarLogoBinding((Toolbar) view, toolbar, logoImage);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
