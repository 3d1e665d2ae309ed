/*
 * Holds an edit text, a container and a label for one list item layout. It also offers static bind
 * methods that attach a binding to a view of that layout that has already been inflated.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

public abstract class FakeDropdownBinding extends ViewDataBinding {

   @NonNull
   public final AppCompatEditText dropdownInput;

   @NonNull
   public final LinearLayout dropdownContainer;

   @NonNull
   public final AppCompatTextView dropdownLabel;

   protected FakeDropdownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText dropdownInput, LinearLayout dropdownContainer,
      AppCompatTextView dropdownLabel) {
      super(_bindingComponent, _root, _localFieldCount);
      this.dropdownInput = dropdownInput;
      this.dropdownContainer = dropdownContainer;
      this.dropdownLabel = dropdownLabel;
   }

   /**
    * Uses the process-wide default component from DataBindingUtil, which is null unless one was
    * set.
    */
   public static FakeDropdownBinding bind(@NonNull View view) {
      return FakeDropdownBinding.bindWithComponent(view, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Looks up the binding for the view against the list_item_fake_dropdown layout id and casts the
    * result. A binding of any other class would throw ClassCastException here.
    */
   @Deprecated
   public static FakeDropdownBinding bindWithComponent(@NonNull View view,
      Object component) {
      return (FakeDropdownBinding)bind(component, view, R.layout.list_item_fake_dropdown);
   }

}
