/*
 * Gives dialogs a shared base that keeps the instance across configuration changes and adds it to
 * a manager through a plain fragment transaction.
 */
package com.garsalio.mpay.fragment;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garsalio.mpay.activity.BaseEmporiumActivity;
import com.garsalio.mpay.library.util.Log;

/**
 * Base class for convenience, improving initialization and showing dialogs.
 *
 */
public class BaseDialogFragment extends DialogFragment {

  public void showDialog(FragmentManager manager, String tag) {
    try {
      FragmentTransaction ft = manager.beginTransaction();
      ft.add(this, tag);
      ft.commit();
    } catch (IllegalStateException e) {
      Log.logDebugException("Exception showDialog", e);
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Retaining the instance keeps fields set through builder methods when the activity is
    // recreated.
    setRetainInstance(true);
  }

  public BaseEmporiumActivity getHostActivity() {
    return (BaseEmporiumActivity) getActivity();
  }

}
