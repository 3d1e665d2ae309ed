/*
 * Shows a Gigya screen-set chosen by an id taken from the fragment arguments, prefilled with the
 * signed-in user's details. onCreate reads the id, onCreateView inflates a plain container layout,
 * and onViewCreated calls loadScreenSet. loadScreenSet builds the parameter map from
 * SessionManager and asks the host activity's Gigya instance to show the screen-set. Each plugin
 * callback in the listener only passes the event on to the base GigyaPluginCallback.
 */
package com.garsalio.mpay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.gigya.android.sdk.GigyaPluginCallback;
import com.gigya.android.sdk.ui.plugin.GigyaPluginEvent;

import app.gigya.GigyaAccount;
import app.session.SessionManager;

import app.databinding.BaseViewBinding;

import java.util.HashMap;
import java.util.Map;

/**
 * Base class for displaying Gigya screensets. Screenset must be stored in Fragment argument
 * using key 'com.garsalio.mpay.SCREENSET_ID'.
 *
 */
public class BaseScreensetFragment extends BaseFragment {
  private BaseViewBinding binding;
  private String screensetId;

  /**
   * params pass the registration start screen and a context map of the session user's email, nome
   * and cognome to the screen set.
   */
  private void loadScreenSet() {

    final Map<String, Object> params = new HashMap<>();
    final Map<String, Object> context = new HashMap<>();
    UserData userData = SessionManager.getInstance().getUserData();
    // The email is always sent, and the two name keys are added only when UserData exists, so
    // without it the map holds just the email.
    context.put("email", SessionManager.getInstance().getUsername());
    if (userData != null) {
      context.put("nome", userData.getFirstName());
      context.put("cognome", userData.getLastName());
    }
    params.put("startScreen", "gigya-leo-std-reg");
    params.put("context", context);

    // This needs a BaseEmporiumActivity host, and screensetId is null when no argument was given.
    getHostActivity().getGigya().showScreenSet(screensetId, true, params,
        new GigyaPluginCallback<GigyaAccount>() {

          // Each override only calls super, so every event gets the SDK's default handling, and
          // any reaction belongs inside these bodies.
          @Override
          public void onAfterScreenLoad(@NonNull GigyaPluginEvent event) {
            super.onAfterScreenLoad(event);
          }

          @Override
          public void onAfterSubmit(@NonNull GigyaPluginEvent event) {
            super.onAfterSubmit(event);
          }

          @Override
          public void onAfterValidation(@NonNull GigyaPluginEvent event) {
            super.onAfterValidation(event);
          }

          @Override
          public void onBeforeScreenLoad(@NonNull GigyaPluginEvent event) {
            super.onBeforeScreenLoad(event);
          }

          @Override
          public void onBeforeSubmit(@NonNull GigyaPluginEvent event) {
            super.onBeforeSubmit(event);
          }

          @Override
          public void onBeforeValidation(@NonNull GigyaPluginEvent event) {
            super.onBeforeValidation(event);
          }

          @Override
          public void onCanceled() {
            super.onCanceled();
          }

          @Override
          public void onConnectionAdded() {
            super.onConnectionAdded();
          }

          @Override
          public void onConnectionRemoved() {
            super.onConnectionRemoved();
          }

          @Override
          public void onError(GigyaPluginEvent event) {
            super.onError(event);
          }

          @Override
          public void onFieldChanged(@NonNull GigyaPluginEvent event) {
            super.onFieldChanged(event);
          }

          @Override
          public void onHide(@NonNull GigyaPluginEvent event, String reason) {
            super.onHide(event, reason);
          }

          @Override
          public void onLogout() {
            super.onLogout();
          }

          @Override
          public void onSubmit(@NonNull GigyaPluginEvent event) {
            super.onSubmit(event);
          }

        });
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      // The key must match the one named in the class comment, and a missing key leaves
      // screensetId null.
      screensetId = getArguments().getString("com.garsalio.mpay.SCREENSET_ID");
    }
  }

  @Override public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_base_screenset, container, false);
    return binding.getRoot();
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Loading here means the layout is in place and the host activity is attached.
    loadScreenSet();
  }
}
