package com.gigya.android.sdk.ui.plugin;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gigya.android.sdk.Gigya;
import com.gigya.android.sdk.GigyaPluginCallback;
import com.gigya.android.sdk.account.models.GigyaAccount;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Gigya SDK's screen-set fragment (see com.gigya.android.sdk.Gigya): the screen
 * named by the "startScreen" parameter as a plain form (email from the "context" parameter).
 * Login screens sign in with email and password; the registration screen also asks first name and
 * surname (filled from the context's "nome" and "cognome"), creates the account with them and
 * goes on to the email-code screen, which mails a code (Gigya.sentCode) and signs in with it;
 * password screens set a new password. Each step is told to the callback as the screen-set's
 * events.
 */
public class GigyaPluginBaseFragment<T extends GigyaAccount> extends Fragment {

    private Gigya<T> gigya;
    private GigyaPluginCallback<T> callback;
    private String screen;
    private String email;
    private String firstName;
    private String lastName;
    private EditText emailField;
    private EditText firstNameField;
    private EditText lastNameField;
    private EditText secretField;

    public static <T extends GigyaAccount> GigyaPluginBaseFragment<T> newInstance(Gigya<T> gigya, String screenSet,
                                                                              Map<String, Object> params, GigyaPluginCallback<T> callback) {
        GigyaPluginBaseFragment<T> fragment = new GigyaPluginBaseFragment<>();
        fragment.gigya = gigya;
        fragment.callback = callback;
        Object start = params == null ? null : params.get("startScreen");
        fragment.screen = start != null ? start.toString() : screenSet;
        Object context = params == null ? null : params.get("context");
        if (context instanceof Map && ((Map<?, ?>) context).get("email") != null) {
            fragment.email = ((Map<?, ?>) context).get("email").toString();
        }
        if (context instanceof Map) {
            fragment.firstName = (String) ((Map<?, ?>) context).get("nome");
            fragment.lastName = (String) ((Map<?, ?>) context).get("cognome");
        }
        return fragment;
    }

    /** The screen shown, e.g. gigya-leo-std-login-v2. */
    public String getScreen() {
        return screen;
    }

    private boolean isRegistration() {
        return screen != null && screen.contains("-reg");
    }

    private boolean isCodeScreen() {
        return screen != null && screen.contains("code-verification");
    }

    /**
     * In this stub the screen is a native form built here, unlike the Gigya SDK, whose screen-sets
     * show the site's configured web screens in a WebView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout form = new LinearLayout(inflater.getContext());
        form.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(inflater.getContext());
        title.setText(screen);
        emailField = new EditText(inflater.getContext());
        emailField.setHint("Email");
        emailField.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        emailField.setText(email);
        firstNameField = new EditText(inflater.getContext());
        firstNameField.setHint("Nome");
        firstNameField.setText(firstName);
        lastNameField = new EditText(inflater.getContext());
        lastNameField.setHint("Cognome");
        lastNameField.setText(lastName);
        secretField = new EditText(inflater.getContext());
        secretField.setHint(isCodeScreen() ? "Codice" : "Password");
        secretField.setInputType(isCodeScreen() ? InputType.TYPE_CLASS_NUMBER
                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        Button submit = new Button(inflater.getContext());
        submit.setText("Invia");
        submit.setOnClickListener(v -> submit());
        form.addView(title);
        form.addView(emailField);
        form.addView(firstNameField);
        form.addView(lastNameField);
        form.addView(secretField);
        form.addView(submit);
        return form;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (callback != null) {
            load(screen);
        }
    }

    private void load(String next) {
        callback.onBeforeScreenLoad(event("nextScreen", next));
        screen = next;
        firstNameField.setVisibility(isRegistration() ? View.VISIBLE : View.GONE);
        lastNameField.setVisibility(isRegistration() ? View.VISIBLE : View.GONE);
        secretField.setText("");
        secretField.setHint(isCodeScreen() ? "Codice" : "Password");
        if (isCodeScreen() && email != null) {
            gigya.sendCode(email);
        }
        callback.onAfterScreenLoad(event("screen", screen));
    }

    private void submit() {
        String mail = emailField.getText().toString().trim();
        String secret = secretField.getText().toString();
        callback.onBeforeSubmit(event("screen", screen));
        callback.onSubmit(event("screen", screen));
        T account = null;
        int errorCode = 0;
        if (isCodeScreen()) {
            account = gigya.signInWithCode(mail, secret);
            errorCode = account == null ? Gigya.ERROR_INVALID_CODE : 0;
        } else if (isRegistration()) {
            errorCode = gigya.register(mail, secret, firstNameField.getText().toString().trim(),
                    lastNameField.getText().toString().trim()) ? 0 : Gigya.ERROR_LOGIN_EXISTS;
        } else if (screen != null && (screen.contains("pwd") || screen.contains("password"))) {
            errorCode = gigya.setPassword(mail, secret) ? 0 : Gigya.ERROR_INVALID_LOGIN;
        } else {
            account = gigya.signIn(mail, secret);
            errorCode = account == null ? Gigya.ERROR_INVALID_LOGIN : 0;
        }
        if (errorCode != 0) {
            Map<String, Object> error = event("response", "{\"errorCode\":" + errorCode + "}").getEventMap();
            error.put("errorCode", errorCode);
            callback.onError(new GigyaPluginEvent(error));
        }
        boolean registered = errorCode == 0 && screen != null && screen.contains("-reg");
        callback.onAfterSubmit(event("response", "{\"errorCode\":" + errorCode + "}"));
        if (account != null) {
            callback.onLogin(account);
        } else if (registered) {
            email = mail;
            // The stub always goes on to this fixed email-code screen after a successful
            // registration; in the Gigya SDK the next screen follows the screen-set's own
            // configured flow.
            load("gigya-email-code-verification-screen");
        }
    }

    private static GigyaPluginEvent event(String key, Object value) {
        Map<String, Object> map = new HashMap<>();
        map.put(key, value);
        return new GigyaPluginEvent(map);
    }
}
