package com.garsalio.mpay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FiltersKt;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;

import com.garsalio.enilive.R;
import com.garsalio.mpay.StartTest;
import com.gigya.android.sdk.ui.plugin.GigyaPluginBaseFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.session.SessionManager;
import stubs.backend.Account;

/**
 * Logging in from the login screen: with the single customer account on the sign-in service's
 * screen-set, and with the backend's password when settings turn that account off.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends RegistrationTestSupport {

    @Rule
    public ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule(kotlin.coroutines.EmptyCoroutineContext.INSTANCE);

    private SingleCustomerLoginActivity openLogin() {
        return Robolectric.buildActivity(SingleCustomerLoginActivity.class).setup().get();
    }

    /** The e-mail step: its field found under its title by its hint, the address typed, "Continua" tapped. */
    private void continueWith(SingleCustomerLoginActivity login, String email) {
        View step = login.getWindow().getDecorView();
        assertTrue(com.garsalio.mpay.LoyaltyScreensTest.withText(step, login.getString(R.string.login_with_email)).isShown());
        com.garsalio.mpay.RefuelCheckoutTest.withHint(step, login.getString(R.string.login_email_hint)).setText(email);
        StartTest.tap(button(login, R.string.continue_));
    }

    @Test
    public void logsInOnTheSignInServiceAndReachesHome() {
        gigya.addAccount(EMAIL, PASSWORD);
        backend.state().addAccount(EMAIL, "not-the-sign-in-password");

        awaitStarted(signInServiceLogin(), BaseFlowActivity.HOME);
        assertNotNull(SessionManager.getInstance().getUserTicket());
        assertEquals(EMAIL, SessionManager.getInstance().getUserData().getSecurityData().getEmail());
    }

    /**
     * The user signs in through the sign-in service on one phone, then on a second one (another
     * device id, the app started anew there): the second phone is to be verified by SMS.
     */
    @Test
    public void signInServiceLoginFromASecondPhoneOpensItsSmsCheck() throws Exception {
        gigya.addAccount(EMAIL, PASSWORD);
        backend.state().addAccount(EMAIL, "not-the-sign-in-password");
        android.content.ContentResolver settings = androidx.test.core.app.ApplicationProvider.getApplicationContext().getContentResolver();
        android.provider.Settings.Secure.putString(settings, android.provider.Settings.Secure.ANDROID_ID, "first-phone");
        startBackendAgain();
        awaitStarted(signInServiceLogin(), BaseFlowActivity.HOME);

        android.provider.Settings.Secure.putString(settings, android.provider.Settings.Secure.ANDROID_ID, "second-phone");
        startBackendAgain();
        awaitStarted(signInServiceLogin(), NewDeviceActivity.class.getName());
        assertNotNull(backend.state().sent.get("device:second-phone"));
    }

    /** The app's session started anew (it reads the device id), on the same backend. */
    private void startBackendAgain() {
        SessionManager.getInstance().init(androidx.test.core.app.ApplicationProvider.getApplicationContext(), 0, backend.baseUrl(), null, true,
                "client", null, backend.baseUrl(), false, false);
    }

    /** Continues from the login screen to the sign-in service's login and sends the password there by its "Invia". */
    private BaseGigyaScreensetActivity signInServiceLogin() {
        SingleCustomerLoginActivity login = openLogin();
        continueWith(login, EMAIL);
        BaseGigyaScreensetActivity screenSet = start(BaseGigyaScreensetActivity.class, awaitStarted(login, BaseGigyaScreensetActivity.class.getName()));
        GigyaPluginBaseFragment<?> form = (GigyaPluginBaseFragment<?>) screenSet.getSupportFragmentManager()
                .findFragmentById(R.id.activity_base_screenset_fragment_container);
        assertEquals("gigya-leo-std-login-v2", form.getScreen());
        com.garsalio.mpay.RefuelCheckoutTest.withHint(form.getView(), "Password").setText(PASSWORD);
        com.garsalio.mpay.ShopTest.tapLabelled(form.getView(), "Invia");
        return screenSet;
    }

    @Test
    public void logsInWithTheBackendPasswordAfterAWrongOne() {
        backend.state().settings.addProperty("disableClienteUnico", true);
        loadSettings();
        backend.state().addAccount(EMAIL, PASSWORD);

        SingleCustomerLoginActivity login = openLogin();
        continueWith(login, EMAIL);
        waitFor("the password step", () -> login.findViewById(R.id.input_field) != null);
        EditText password = login.findViewById(R.id.input_field);
        password.setText("wrong-password");
        StartTest.tap(login.findViewById(R.id.fragment_single_customer_password_login_button));

        awaitDialog(login);
        assertEquals("", password.getText().toString());
        assertNull(shadowOf(login).peekNextStartedActivity());

        password.setText(PASSWORD);
        StartTest.tap(login.findViewById(R.id.fragment_single_customer_password_login_button));

        awaitStarted(login, BaseFlowActivity.HOME);
        assertTrue(SessionManager.getInstance().hasSession());
    }

    /**
     * The login's "Hai un account My Multicard?" opens the Multicard sign-in, whose "Accedi" checks
     * the e-mail, then the account's code with the backend: a wrong code is refused with its error;
     * the right one hands the holder, not yet a user of the app, on to the registration with the
     * account's e-mail.
     */
    @Test
    public void theMyMulticardSignInChecksTheAccountAndGoesOnToTheRegistration() {
        String fleet = "flotta@example.com";
        backend.multicard().addFleet(fleet, "MC-4242", "Mario", "Rossi");
        SingleCustomerLoginActivity login = openLogin();
        Intent opened = myMulticard(login);
        UserRegistrationMulticardActivity multicard = start(UserRegistrationMulticardActivity.class, opened);
        EditText email = multicard.findViewById(R.id.registration_multicard_email_text);
        EditText code = multicard.findViewById(R.id.registration_multicard_code_text);
        assertEquals(multicard.getString(R.string.login_email_hint), email.getHint().toString());
        email.setText("not-an-email");
        code.setText("MC-4242");
        StartTest.tap(button(multicard, R.string.login));
        assertTrue(String.valueOf(DocumentsTest.textsOf(awaitDialog(multicard).getDialog().getWindow().getDecorView()))
                .contains(multicard.getString(R.string.mail_not_valid)));
        closeDialog(multicard);

        email.setText(fleet);
        code.setText("MC-0000");
        StartTest.tap(button(multicard, R.string.login));
        assertTrue(String.valueOf(DocumentsTest.textsOf(awaitDialog(multicard).getDialog().getWindow().getDecorView()))
                .contains("Account Multicard sconosciuto o codice errato"));
        closeDialog(multicard);
        assertFalse(multicard.isFinishing());

        code.setText("MC-4242");
        StartTest.tap(button(multicard, R.string.login));
        waitFor("the sign-in closed", multicard::isFinishing);
        // the system hands the screen's result back to the login that waits for it
        shadowOf(login).receiveResult(opened, shadowOf(multicard).getResultCode(), shadowOf(multicard).getResultIntent());
        BaseGigyaScreensetActivity registration = start(BaseGigyaScreensetActivity.class, awaitStarted(login, BaseGigyaScreensetActivity.class.getName()));
        GigyaPluginBaseFragment<?> form = (GigyaPluginBaseFragment<?>) registration.getSupportFragmentManager()
                .findFragmentById(R.id.activity_base_screenset_fragment_container);
        assertEquals("gigya-leo-std-reg", form.getScreen());
        assertTrue(DocumentsTest.textsOf(form.getView()).contains(fleet));
    }

    /** The login's "Hai un account My Multicard?" tapped: the Multicard sign-in it opens. */
    static Intent myMulticard(SingleCustomerLoginActivity login) {
        String entryText = android.text.Html.fromHtml(login.getString(R.string.do_you_have_my_multicad_account_text)).toString();
        StartTest.tap((View) com.garsalio.mpay.LoyaltyScreensTest.withText(login.getWindow().getDecorView(), entryText).getParent());
        return awaitStarted(login, UserRegistrationMulticardActivity.class.getName());
    }

    /**
     * A holder whose fleet account is linked to an app account, on a fresh install: the My Multicard
     * sign-in takes the branch of a user of the app, which hands nothing on to the registration and
     * opens the home signed in. The app opened again from the launcher greets him by the name of
     * the app account (not the fleet account's); once the backend's tickets have run out, the
     * Account tab's Garage signs him in again with what he signed in with and lists his car.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theMyMulticardSignInOfALinkedHolderGoesOnAsAUser() throws Exception {
        backend.multicard().addFleet("flotta@example.com", "MC-4242", "Mario", "Rossi");
        // the app account's name, as its profile holds it, and its car
        Account user = backend.state().addAccount(EMAIL, PASSWORD);
        user.userData.addProperty("firstName", "Giulia");
        user.vehicles.add(com.google.gson.JsonParser.parseString("{\"id\":\"7\",\"plate_number\":\"AB123CD\",\"type\":\"CAR\"}").getAsJsonObject());
        // the user links it with the app's request (MulticardTest links it by touch), then signs out
        com.garsalio.mpay.AppHost.signIn(EMAIL, PASSWORD);
        com.garsalio.mpay.library.network.message.MatchMulticardAccountRequest match = new com.garsalio.mpay.library.network.message.MatchMulticardAccountRequest();
        match.getBody().setUsername("flotta@example.com");
        match.getBody().setCode("MC-4242");
        assertTrue(com.garsalio.mpay.EniParkingTest.call((app.network.NetworkApiClient c, app.network.ResponseListener<com.garsalio.mpay.library.network.message.MatchMulticardAccountResponse> l)
                -> c.matchMulticardAccount(match, l)) instanceof com.garsalio.mpay.library.network.message.MatchMulticardAccountResponse);
        SessionManager.getInstance().logout("USER");
        launch(OnboardingActivity.class.getName());

        UserRegistrationMulticardActivity multicard = start(UserRegistrationMulticardActivity.class, myMulticard(openLogin()));
        ((EditText) multicard.findViewById(R.id.registration_multicard_email_text)).setText("flotta@example.com");
        ((EditText) multicard.findViewById(R.id.registration_multicard_code_text)).setText("MC-4242");
        StartTest.tap(button(multicard, R.string.login));
        awaitStarted(multicard, BaseFlowActivity.HOME);
        assertTrue(multicard.isFinishing());
        assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(multicard).getResultCode());

        android.app.Activity home = start(com.garsalio.mpay.activity.home.HomeMainComposeActivity.class, launch(BaseFlowActivity.HOME));
        compose.waitUntilAtLeastOneExists(FiltersKt.hasText(home.getString(R.string.hi_name, "Giulia"), false, false), 15000);
        backend.state().expireTickets();
        com.garsalio.mpay.ServicesHubTest.tap(compose, home.getString(R.string.bottom_bar_account));
        android.app.Activity account = com.garsalio.mpay.ServicesHubTest.open(home, "com.garsalio.mpay.activity.account.AccountActivity");
        String garage = account.getString(R.string.account_garage);
        compose.waitUntilAtLeastOneExists(FiltersKt.hasScrollToIndexAction(), 15000);
        ActionsKt.performScrollToNode(compose.onNode(FiltersKt.hasScrollToIndexAction(), false), FiltersKt.hasText(garage, false, false));
        com.garsalio.mpay.ServicesHubTest.tap(compose, garage);
        HomeGarageActivity cars = start(HomeGarageActivity.class, awaitStarted(account, HomeGarageActivity.class.getName()));
        androidx.recyclerview.widget.RecyclerView list = cars.findViewById(R.id.items_list);
        // the clock runs while the reply comes, as on a phone; two seconds on, no progress dialog covers the list
        AccountTestSupport.waitWithClock("the car or an error", () -> dialog(cars) != null || list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertNull(dialog(cars));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue(cars.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof com.garsalio.mpay.fragment.ProgressDialog));
    }

    /** The app opened from the launcher: the screen its splash goes on to, which must be this one. */
    private static Intent launch(String screen) {
        SplashscreenActivity splash = Robolectric.buildActivity(SplashscreenActivity.class).setup().get();
        AccountTestSupport.waitWithClock("the splash's next screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(screen, next.getComponent().getClassName());
        return next;
    }

    /** Closes the screen's message dialog by its "Chiudi", which leaves the screen as it was. */
    private static void closeDialog(androidx.fragment.app.FragmentActivity screen) {
        StartTest.tap(com.garsalio.mpay.LoyaltyScreensTest.withText(awaitDialog(screen).getDialog().getWindow().getDecorView(),
                screen.getString(R.string.close)));
        waitFor("the dialog closed", () -> dialog(screen) == null);
    }

    /** Logs in with the backend's password an account whose terms changed: the privacy update opens. */
    private UpdatePrivacyActivity loginWithTermsToAccept(Account account) {
        backend.state().settings.addProperty("disableClienteUnico", true);
        loadSettings();
        synchronized (account) {
            account.userData.getAsJsonObject("userStatus").addProperty("status", 2);
            account.userData.getAsJsonObject("userStatus").addProperty("termsOfServiceAccepted", false);
        }
        SingleCustomerLoginActivity login = openLogin();
        continueWith(login, EMAIL);
        waitFor("the password step", () -> login.findViewById(R.id.input_field) != null);
        ((EditText) login.findViewById(R.id.input_field)).setText(PASSWORD);
        StartTest.tap(login.findViewById(R.id.fragment_single_customer_password_login_button));
        return start(UpdatePrivacyActivity.class, awaitStarted(login, UpdatePrivacyActivity.class.getName()));
    }

    @Test
    public void termsToAcceptAreAskedAfterTheLoginAndAcceptedReachHome() {
        Account account = backend.state().addAccount(EMAIL, PASSWORD);
        UpdatePrivacyActivity privacy = loginWithTermsToAccept(account);

        ViewGroup terms = privacy.findViewById(R.id.links_list);
        waitFor("the terms", () -> terms.getChildCount() == 2);
        View accept = com.garsalio.mpay.LoyaltyScreensTest.withText(privacy.getWindow().getDecorView(), privacy.getString(R.string.confirm));
        assertFalse(accept.isEnabled());
        // the privacy notice, the mandatory one, first
        ((CompoundButton) terms.getChildAt(0).findViewById(R.id.layout_terms_of_service_check)).setChecked(true);
        assertTrue(accept.isEnabled());
        StartTest.tap(accept);

        awaitStarted(privacy, BaseFlowActivity.HOME);
        synchronized (account) {
            assertTrue(account.userData.getAsJsonObject("userStatus").get("termsOfServiceAccepted").getAsBoolean());
        }
        assertFalse(SessionManager.getInstance().needsTermsAcceptance());
    }

    @Test
    public void termsToAcceptShowWithNoProgressLeftOverThem() {
        UpdatePrivacyActivity privacy = loginWithTermsToAccept(backend.state().addAccount(EMAIL, PASSWORD));

        ViewGroup terms = privacy.findViewById(R.id.links_list);
        waitFor("the terms", () -> terms.getChildCount() == 2);
        // the request is over: no progress dialog stays over the terms
        assertTrue(privacy.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof com.garsalio.mpay.fragment.ProgressDialog));
    }

    /**
     * With the group's social sign-in off, the app's own social icons show, each read by its name;
     * Facebook's starts the Facebook SDK's sign-in screen, Apple's opens its sign-in page.
     */
    @Test
    public void theSocialIconsShowAndFacebookAndAppleOpenTheirSignIn() {
        backend.state().settings.addProperty("disableClienteUnicoSocial", true);
        loadSettings();
        SingleCustomerLoginActivity login = openLogin();
        java.util.ArrayList<View> icons = new java.util.ArrayList<>();
        for (int name : new int[] {R.string.go_on_with_facebook, R.string.go_on_with_google, R.string.go_on_with_apple}) {
            login.getWindow().getDecorView().findViewsWithText(icons, login.getString(name), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            assertTrue(login.getString(name), icons.get(icons.size() - 1).isShown() && icons.get(icons.size() - 1).getHeight() > 0);
        }
        assertFalse(login.findViewById(R.id.fragment_single_customer_email_login_facebook_hidden_button).isShown());
        StartTest.tap(icons.get(0));
        awaitStarted(login, "com.facebook.FacebookActivity");
        StartTest.tap(icons.get(2));
        waitFor("Apple's sign-in", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        android.webkit.WebView page = (android.webkit.WebView) ((ViewGroup) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("https://appleid.apple.com/auth/authorize"));
    }

    /** "Continua con i social" opens the social sign-in; Google's sign-in, which can't reach its server here, shows its error. */
    @Test
    public void aFailedSocialSignInShowsItsError() {
        SingleCustomerLoginActivity login = openLogin();
        StartTest.tap(button(login, R.string.go_on_with_social));
        GigyaSocialLoginActivity social = start(GigyaSocialLoginActivity.class, awaitStarted(login, GigyaSocialLoginActivity.class.getName()));

        StartTest.tap(button(social, R.string.go_on_with_google));
        awaitDialog(social);
    }

    @Test
    public void leavingTheTermsUnacceptedLogsOut() {
        Account account = backend.state().addAccount(EMAIL, PASSWORD);
        UpdatePrivacyActivity privacy = loginWithTermsToAccept(account);

        StartTest.tap(com.garsalio.mpay.AppHost.toolbarItem(privacy, android.R.id.home));

        awaitStarted(privacy, BaseFlowActivity.LOGIN);
        assertNull(SessionManager.getInstance().getUserTicket());
        synchronized (account) {
            assertFalse(account.userData.getAsJsonObject("userStatus").get("termsOfServiceAccepted").getAsBoolean());
        }
    }
}
