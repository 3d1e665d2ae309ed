/*
 * Collects the login email and starts one of several sign-in routes: email continue or register,
 * Facebook, Google Sign-In, an AppAuth authorization-code flow and an OAuth page in a WebView.
 * Each social or web route ends by passing a code or token and a provider constant to the host
 * through onLoginSuccess. The host must implement Callback, which onAttach enforces and onDetach
 * clears, so most handlers test it for null. Facebook and Google launches come back through
 * onActivityResult, matched by request codes 1002 and 1003, while the WebView page reports through
 * onWebLoginRedirect, and the AuthorizationService made for a flow is kept until the next flow or
 * onDestroy disposes it.
 */
package com.garsalio.mpay.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.util.LibConstants;
import com.garsalio.mpay.library.util.Log;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import app.databinding.AbstractSingleCustomerEmailBinding;
import app.session.SessionManager;
import app.session2.AppSession;

import validation.EmailValidator;
import validation.InputValidator;

import weblogin.LoginWebListener;
import weblogin.OAuthConfig;
import weblogin.OAuthWebViewClient;

import oauth.GoogleOAuthCredentials;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;

import org.jetbrains.annotations.NotNull;

public class SingleCustomerEmailLoginFragment extends BaseFragment
        implements InputValidator.ValidationListener, View.OnClickListener, FacebookCallback<LoginResult>, LoginWebListener {

    private AbstractSingleCustomerEmailBinding binding;
    /**
     * Email from the newInstance arguments, read in onCreate.
     */
    private String initialEmail;
    /**
     * Set through setPrefilledEmail and applied after initialEmail in setUpLoginViews, so it wins
     * when both exist; it takes effect only when the view is next created.
     */
    private String prefilledEmail;
    private Callback callback;
    /**
     * Created anew for each view; onActivityResult forwards every result to it, so it must exist
     * before any result arrives.
     */
    private CallbackManager facebookCallbackManager;
    private GoogleSignInClient googleSignInClient;
    /**
     * Kept so onWebLoginRedirect can dismiss the page; it is only created by
     * showAppleLoginWebView.
     */
    private Dialog webLoginDialog;
    private AuthorizationService authorizationService;

    private void setUpLoginViews() {
        binding.button.setOnClickListener(this);
        binding.firstButton.setOnClickListener(this);
        binding.fourthLinearLayout.setOnClickListener(this);
        binding.secondButton.setOnClickListener(this);
        // Validation results go to onValidationChanged, which does nothing; the buttons that need
        // a valid email run InputValidator.validate themselves.
        InputValidator.attachValidator(binding.editText, new EmailValidator(), this);
        if (initialEmail != null && !initialEmail.isEmpty()) {
            binding.editText.setText(initialEmail);
        }
        // Facebook Login
        facebookCallbackManager = CallbackManager.Factory.create();
        // Asks for the email permission, and setFragment sends the login result to this fragment's
        // onActivityResult, where the callback manager picks it up.
        binding.loginButton.setPermissions("email");
        binding.loginButton.setFragment(this);
        binding.loginButton.registerCallback(facebookCallbackManager, this);

        // requestIdToken with the session's client id makes the returned account carry the ID
        // token that onActivityResult passes to the host.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail().requestIdToken(SessionManager.getInstance().clientId).build();
        googleSignInClient = GoogleSignIn.getClient(getActivity(), gso);
        binding.thirdImageView.setOnClickListener(this);

        binding.secondImageView.setOnClickListener(this);

        binding.imageView.setOnClickListener(this);

        // Applied after initialEmail, so the prefilled email overrides the argument email.
        if (prefilledEmail != null) {
            binding.editText.setText(prefilledEmail);
        }

        binding.fontTextView.setText(Html.fromHtml(getString(R.string.do_you_have_my_multicad_account_text)));

        // Sets the path for the social idp flow if set true.
        if (AppSession.getInstance().getApplicationSettings().isExcludeSocialIdpFlow()) {
            binding.fifthLinearLayout.setVisibility(View.VISIBLE);
            binding.secondButton.setVisibility(View.GONE);
            binding.firstButton.setVisibility(View.VISIBLE);
        } else {
            binding.fifthLinearLayout.setVisibility(View.GONE);
            binding.secondButton.setVisibility(View.VISIBLE);
            binding.firstButton.setVisibility(View.GONE);
        }
    }

    /**
     * Same check the registration button runs, with a new EmailValidator each time.
     */
    private boolean isEmailValid() {
        return InputValidator.validate(binding.editText, new EmailValidator());
    }

    /**
     * Codes from the WebView page are reported with the LibConstants.loginApple provider constant.
     */
    private void notifyEmailLogin(String authorizationCode) {
        callback.onLoginSuccess(authorizationCode, LibConstants.loginApple);
    }

    /**
     * AppAuth codes are reported with the LibConstants.loginGoogle provider constant.
     */
    private void notifyOpenIdLogin(AuthorizationResponse authResponse) {
        callback.onLoginSuccess(authResponse.authorizationCode, LibConstants.loginGoogle);
    }

    public static SingleCustomerEmailLoginFragment newInstance(String email) {
        SingleCustomerEmailLoginFragment fragment = new SingleCustomerEmailLoginFragment();
        Bundle args = new Bundle();
        args.putString("EMAIL", email);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * The lint warning is suppressed because the WebView below enables JavaScript.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void showAppleLoginWebView() {

        // A new random state value is made for each request and sent in the URL.
        String state = UUID.randomUUID().toString();

        OAuthConfig oAuthConfig = OAuthConfig.INSTANCE;
        // The query string is built by plain concatenation with no URL encoding, so the configured
        // values must already be URL-safe; response_mode=form_post asks for the result to be
        // POSTed to the redirect URI.
        String authorizationUrl = oAuthConfig.getAuthorizationEndpoint()
                + "?response_type=code"
                + "&v=1.1.6"
                + "&response_mode=form_post"
                + "&client_id=" + oAuthConfig.getClientId()
                + "&scope=" + oAuthConfig.getScope()
                + "&state=" + state
                + "&redirect_uri=" + oAuthConfig.getRedirectUri();

        webLoginDialog = new Dialog(requireContext());
        WebView webView = new WebView(requireContext());
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        // The client gets this fragment as its LoginWebListener, so the code it extracts arrives
        // in onWebLoginRedirect.
        webView.setWebViewClient(new OAuthWebViewClient(getHostActivity(), this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(authorizationUrl);

        webLoginDialog.setContentView(webView);
        // Each call builds a new dialog and replaces the stored one.
        webLoginDialog.show();
    }

    private void startAuthorizationFlow() {

        GoogleOAuthCredentials googleOAuthCredentials = GoogleOAuthCredentials.INSTANCE;

        // Resolves the url's where the OAuth will communicate
        AuthorizationServiceConfiguration serviceConfiguration =
                new AuthorizationServiceConfiguration(
                        Uri.parse(googleOAuthCredentials.getAuthorizationEndpoint()),
                        Uri.parse("https://www.googleapis.com/oauth2/v4/token")
                );

        // builds the intent that will start the login page
        if (AppSession.getInstance().getApplicationSettings().getStaticPage().getHuaweiGoogleSignInRedirectUrl() == null)
            return;
        AuthorizationRequest.Builder builder =
                new AuthorizationRequest.Builder(
                        serviceConfiguration,
                        googleOAuthCredentials.getClientId(),
                        "code",
                        Uri.parse(AppSession.getInstance().getApplicationSettings().getStaticPage().getHuaweiGoogleSignInRedirectUrl())
                );

        Map<String, String> additionalParameters = new HashMap<>();
        // access_type=offline asks Google for a refresh token along with the code, and
        // prompt=consent shows the consent screen every time.
        additionalParameters.put("access_type", "offline");
        builder.setAdditionalParameters(additionalParameters);
        builder.setScope(googleOAuthCredentials.getScope());

        builder.setCodeVerifier(null);
        builder.setPrompt("consent");
        AuthorizationRequest request = builder.build();
        // The previous service is disposed before it is replaced, so only one is held at a time.
        if (authorizationService != null) {
            authorizationService.dispose();
        }
        authorizationService = new AuthorizationService(getActivity());
        Intent intent = authorizationService.getAuthorizationRequestIntent(request);
        // Request code 1003 sends the result to the AppAuth branch of onActivityResult.
        startActivityForResult(intent, 1003);
    }

    @Override
    public void onValidationChanged(View fieldView, String email, boolean focused) {
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        // The Facebook access token is passed as the code, with the loginFacebook provider
        // constant.
        callback.onLoginSuccess(loginResult.getAccessToken().getToken(), LibConstants.loginFacebook);
        Log.logDebug("Login success: " + loginResult.toString());
    }

    @Override
    public void onWebLoginRedirect(@NotNull String authorizationCode) {
        // The page is dismissed first, so it closes even when no callback is attached.
        webLoginDialog.dismiss();

        // Posted to the UI thread so the host's callback runs there whatever thread the redirect
        // came from.
        if (callback != null)
            getHostActivity().runOnUiThread(() -> notifyEmailLogin(authorizationCode));
    }

    public void setPrefilledEmail(String email) {
        this.prefilledEmail = email;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the Facebook manager first; results with other request codes are
        // left alone there.
        facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1002) {
            Task<GoogleSignInAccount> task =
                    GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when sign-in failed or was cancelled; the catch
                // below only logs it.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                if (account != null) {
                    callback.onLoginSuccess(account.getIdToken(), LibConstants.loginGoogle);
                } else {
                    getHostActivity().hideProgress();
                }
            } catch (Exception e) {
                Log.logException(e);
            }
        } else if (requestCode == 1003) {
            // The error and the response are checked separately: an error is logged and hides
            // progress, and a usable code is still reported if one is present.
            AuthorizationResponse authResponse = AuthorizationResponse.fromIntent(data);
            AuthorizationException authException = AuthorizationException.fromIntent(data);
            if (authException != null) {
                Log.logException(authException);
                getHostActivity().hideProgress();
            }
            // A null or empty code is dropped without telling the host.
            if (authResponse != null && authResponse.authorizationCode != null && !authResponse.authorizationCode.isEmpty()) {
                Log.logDebug("Authorization code received");
                if (callback != null) {
                    getHostActivity().runOnUiThread(() -> notifyOpenIdLogin(authResponse));
                }
            }
        }
        // super runs last so the base implementation sees the result as well.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement Callback fails here at attach time rather than at the
        // first callback.
        if (context instanceof Callback) {
            callback = (Callback)context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement Callback");
        }
    }

    @Override
    public void onCancel() {
        Log.logDebug("Login cancel");
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Continue logs a tap event, then passes the trimmed email on if valid; an invalid email
        // logs an error event and shows a warning dialog instead.
        if (i == R.id.fragment_single_customer_email_continue_button) {
            if (getHostActivity() != null) {
                Bundle data = new Bundle();
                data.putString("cta_key", "LGN_001_B_CONTINUE");
                getHostActivity().logEvent("tap_cta", data);
            }
            if (isEmailValid()) {
                if (callback != null) {
                    callback.onContinueRequested(binding.editText.getText().toString().trim());
                }
            } else {
                if (getHostActivity() != null) {
                    Bundle data = new Bundle();
                    data.putString("cta_error", "LGN_001_B_LOGIN_ERROR");
                    getHostActivity().logEvent("tap_cta", data);
                    getHostActivity().showWarningDialog(R.drawable.ic_circular_warning_yellow,
                            null,
                            getString(R.string.mail_not_valid),
                            getString(R.string.close).toUpperCase(),
                            null,
                            null);
                    return;
                }
            }
        } else if (i == R.id.fragment_single_customer_email_registration_button) {
            // Registration is blocked only when the email is invalid and isExcludeIdpFlow is
            // false; with that flag true even an empty field is passed on, trimmed, to
            // onRegisterRequested.
            if (!InputValidator.validate(binding.editText, new EmailValidator()) && !AppSession.getInstance().getApplicationSettings().isExcludeIdpFlow()) {
                getHostActivity().showWarningDialog(R.drawable.ic_circular_warning_yellow,
                        null,
                        getString(R.string.mail_not_valid),
                        getString(R.string.close).toUpperCase(),
                        null,
                        null);
                return;
            } else if (callback != null) {
                callback.onRegisterRequested(binding.editText.getText().toString().trim());
            }
        } else if (i == R.id.fragment_single_customer_email_login_google_button) {
            // A verified session uses Google Sign-In with request code 1002, otherwise a
            // payment-verified one uses the AppAuth flow; with neither, the tap does nothing.
            if (AppSession.getInstance().isVerified()) {
                startActivityForResult(googleSignInClient.getSignInIntent(), 1002);
            } else if (AppSession.getInstance().isPaymentVerified()) {
                startAuthorizationFlow();
            }
        } else if (i == R.id.fragment_single_customer_email_login_facebook_button) {
            // Logs out an existing Facebook session first, so performClick starts a new login
            // rather than reusing the current token.
            if (AccessToken.getCurrentAccessToken() != null && AccessToken.getCurrentAccessToken().getUserId() != null) {
                LoginManager.getInstance().logOut();
            }
            binding.loginButton.performClick();
        } else if (i == R.id.fragment_single_customer_email_login_apple_button) {
            showAppleLoginWebView();
        } else if (i == R.id.fragment_single_customer_mymulticard_cta) {
            if (callback != null)
                callback.onMyMulticardRequested();
        } else if (i == R.id.fragment_single_customer_email_social_login_button) {
            if (getHostActivity() != null) {
                Bundle data = new Bundle();
                data.putString("cta_key", "LGN_001_C_CONTINUE_WITH_SOCIAL");
                getHostActivity().logEvent("tap_cta", data);
            }
            if (callback != null) {
                callback.onSocialLoginRequested();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.initialEmail = getArguments().getString("EMAIL");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_single_customer_email_login,
                container,
                false);
        setUpLoginViews();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Disposes the AppAuth service and clears the field so a later flow builds a new one.
        if (authorizationService != null) {
            authorizationService.dispose();
            authorizationService = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the callback stops a detached host from being notified; the handlers that check
        // for null then skip it.
        callback = null;
    }

    @Override
    public void onError(FacebookException error) {
        // Facebook errors only hide progress and are logged; the host gets no callback for them.
        getHostActivity().hideProgress();
        Log.logDebug("Login error: " + error.getLocalizedMessage());
    }

    /**
     * onLoginSuccess receives a code or token with a provider constant; the others hand the
     * trimmed email, or nothing, to the host's own navigation.
     */
    public interface Callback {
        void onLoginSuccess(String code, String provider);
        void onContinueRequested(String email);
        void onRegisterRequested(String email);
        void onMyMulticardRequested();
        void onSocialLoginRequested();
    }
}
