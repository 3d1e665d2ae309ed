/*
 * Gives screen fragments shared access to the host activity, its API client and its response
 * handling, plus helpers for the toolbar, button styling, the keyboard and child dialogs. The
 * Context is stored in onAttach and cleared in onDetach, so the string helpers return an empty
 * string while detached. A BaseFragmentListener, if set, is told in onViewCreated that the view
 * exists, which is also the earliest point at which setupToolbar can find its views.
 */
package com.garsalio.mpay.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.BaseEmporiumActivity;
import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.util.Log;

import app.network.NetworkApiClient;

import java.util.Calendar;

/**
 * Base class defines the upper level fragment.
 *
 */
public class BaseFragment extends Fragment {
  private BaseFragmentListener listener;
  private Context context;
  private TextView toolbarTitle;
  private Toolbar toolbar;

  public static void hideKeyboard(@NonNull Activity activity) {
    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
    //Find the currently focused view, so we can grab the correct window token from it.
    View view = activity.getCurrentFocus();
    //If no view currently has focus, create a new one, just so we can grab a window token from it.
    if (view == null) {
      view = new View(activity);
    }
    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
  }

  public BaseEmporiumActivity getHostActivity() {
    // This returns null for hosts of any other type and when the fragment is not attached.
    if (getActivity() instanceof BaseEmporiumActivity) {
      return (BaseEmporiumActivity) getActivity();
    }
    return null;
  }

  public Context getAppContext() {
    return context;
  }

  public String getLocalizedString(int res) {
    return (context != null) ? context.getString(res) : "";
  }

  public String getFormattedString(int res, Object... args) {
    return (context != null) ? context.getString(res, args) : "";
  }

  public NetworkApiClient getService() {
    // This needs a BaseEmporiumActivity host, because getHostActivity returns null otherwise.
    return (getHostActivity().getApiClient());
  }

  public void handleResponse(GenericResponse gr, String extra) {
    getHostActivity().handleResponse(gr, extra);
  }

  public void setupToolbar() {
    // This needs the fragment's view, so call it from onViewCreated or later, and both lookups may
    // return null for layouts without these ids.
    toolbar = getView().findViewById(R.id.toolbar);
    toolbarTitle = getView().findViewById(R.id.layout_toolbar_title);
    if (toolbar != null) {
      getHostActivity().setSupportActionBar(toolbar);
      // Both titles are blanked so that text shows only in the separate title TextView.
      getHostActivity().getSupportActionBar().setTitle("");
			toolbar.setTitle("");
    }
  }

  public void setupBackToolbar(int res) {
    setupToolbar();
    if (toolbar != null) {
      // Up navigation and the icon res are applied only when the layout has a toolbar.
      getHostActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      toolbar.setNavigationIcon(res);
    }
  }

  public void setListener(BaseFragmentListener listener) {
    this.listener = listener;
  }

  void styleYellowButton(Button button, boolean enabled) {
    if (button != null) {
      // Disabled buttons are drawn at half alpha on the faded background.
      button.setAlpha((enabled) ? 1.f : 0.5f);
      button.setEnabled(enabled);

      if (!enabled) {
        button.setBackground(getResources().getDrawable(R.drawable.yellow_opacity_button_shape));
      } else {
        button.setBackground(getResources().getDrawable(R.drawable.yellow_button_shape));
      }
    }
  }

  void styleRoundedButton(Button button, boolean enabled) {
    if (button != null) {
      button.setAlpha((enabled) ? 1.f : 0.5f);
      button.setEnabled(enabled);

      if (!enabled) {
        button.setBackground(getResources().getDrawable(R.drawable.grey_bg_rounded_25));
      } else {
        button.setBackground(getResources().getDrawable(R.drawable.yellow_bg_rounded_25));
      }
    }
  }

  void styleGreyButton(Button button, boolean enabled) {
    if (button != null) {
      button.setAlpha((enabled) ? 1.f : 0.5f);
      button.setEnabled(enabled);

      if (!enabled) {
        button.setBackground(getResources().getDrawable(R.drawable.grey_primary_button_shape));
      } else {
        // Both states use the same drawable, so only alpha and the enabled state show the
        // difference.
        button.setBackground(getResources().getDrawable(R.drawable.grey_primary_button_shape));
      }
    }
  }

  public void setToolbarTitle(int titleRes) {
    setToolbarTitle(getString(titleRes));
  }

  public void setToolbarTitle(String title) {
    // Null becomes an empty string, so the title view is cleared.
    if (title == null) {
      title = "";
    }
    if (toolbar != null) {
      toolbar.setTitle("");
    }
    if (toolbarTitle != null) {
      toolbarTitle.setText(title);
    }
  }

  public void showChildDialog(BaseDialogFragment dialog) {
    FragmentTransaction ft = getChildFragmentManager().beginTransaction();
    // The tag is the current time as text, which has second precision, so two dialogs added in the
    // same second share a tag.
    ft.add(dialog, String.valueOf(Calendar.getInstance().getTime()));
    ft.commit();
  }

  protected void refreshHostActivity() {
    if (getHostActivity() != null) {
      getHostActivity().refresh();
    }
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Clearing the context makes getLocalizedString and getFormattedString return an empty string
    // after detach.
    this.context = null;
  }

  @Override
  public void onStart() {
    super.onStart();
    Log.logDebug("onStart:" + this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (listener != null) {
      // The call comes after the view exists, so the listener can reach the fragment's views.
      listener.onFragmentReady(this);
    }
  }

  protected void notifyHostActivity() {
    if (getHostActivity() != null) {
      getHostActivity().notifyUpdate();
    }
  }

  public interface BaseFragmentListener {
    void onFragmentReady(Fragment fragment);
  }
}
