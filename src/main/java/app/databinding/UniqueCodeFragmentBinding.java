/*
 * Exposes the views of a unique-code entry screen as public final fields: a submit button, five
 * code fields in a container, an error text, a scroll container and two more text fields. The
 * static inflate methods build the binding from the fragment_enter_unique_code layout; the
 * three-argument form fills in the default binding component and calls the four-argument one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class UniqueCodeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText codeField1;

  @NonNull
  public final EditText codeField2;

  @NonNull
  public final EditText codeField3;

  @NonNull
  public final EditText codeField4;

  @NonNull
  public final EditText codeField5;

  @NonNull
  public final LinearLayout codeContainer;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final EditText extraField1;

  @NonNull
  public final EditText extraField2;

  protected UniqueCodeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, EditText codeField1, EditText codeField2, EditText codeField3,
      EditText codeField4, EditText codeField5, LinearLayout codeContainer, TextView errorText,
      ScrollView scrollContainer, EditText extraField1, EditText extraField2) {
    // Runs first, as Java requires, before the eleven views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.codeField1 = codeField1;
    this.codeField2 = codeField2;
    this.codeField3 = codeField3;
    this.codeField4 = codeField4;
    this.codeField5 = codeField5;
    this.codeContainer = codeContainer;
    this.errorText = errorText;
    this.scrollContainer = scrollContainer;
    this.extraField1 = extraField1;
    this.extraField2 = extraField2;
  }

  /**
   * Uses DataBindingUtil's default component; attachToRoot adds the inflated view to root only
   * when a non-null root is given.
   */
  @NonNull
  public static UniqueCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UniqueCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // inflateInternal inflates the fixed layout resource into root and returns the binding created
    // for it, typed as this class.
    return ViewDataBinding.<UniqueCodeFragmentBinding>inflateInternal(inflater, R.layout.fragment_enter_unique_code, root, attachToRoot, bindingComponent);
  }
}
