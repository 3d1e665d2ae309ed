/*
 * Gives a subclass binding its two text inputs, submit button and scroll root as final, non-null
 * fields. It also offers an inflate helper that builds the binding for fragment_pagopa_insert_data
 * through the data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsalio.enilive.R;

/**
 * Base of the binding that PagopaInsertDataBinding implements: its views as fields (written from PagopaInsertDataBinding and its
 * users; the generated base was missing).
 */
public abstract class FragmentPagopaInsertDataBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText amountInput;

  @NonNull
  public final android.widget.Button submitButton;

  @NonNull
  public final android.widget.ScrollView scrollRoot;

  @NonNull
  public final android.widget.EditText noteInput;

  protected FragmentPagopaInsertDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText amountInput,
      android.widget.Button submitButton,
      android.widget.ScrollView scrollRoot,
      android.widget.EditText noteInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountInput = amountInput;
    this.submitButton = submitButton;
    this.scrollRoot = scrollRoot;
    this.noteInput = noteInput;
  }

  @NonNull
  public static FragmentPagopaInsertDataBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The library inflates the layout and builds the binding class registered for it, and the
    // generic result is inferred as this type. A registered class outside this hierarchy fails
    // with ClassCastException. With a null root, the view is not attached and attachToRoot has no
    // effect.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_pagopa_insert_data, root, attachToRoot);
  }
}
