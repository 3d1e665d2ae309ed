package com.garsalio.mpay.activity;

import static com.garsalio.mpay.activity.RegistrationTestSupport.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.garsalio.mpay.library.network.message.AuthenticationRequest;
import com.garsalio.mpay.library.network.message.AuthenticationResponse;
import com.garsalio.mpay.library.security.SecureStorageProvider;
import com.garsalio.mpay.library.util.CryptoUtil;

import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;


import app.network.NetworkApiClient;
import app.network.ResponseListener;
import app.session.SessionManager;
import stubs.backend.Account;
import stubs.backend.BackendServer;

/**
 * The account part's tests: the backend stand-in on a free port, the app's session pointed at it
 * and signed in through the app's own authentication call; screens are started as the app starts
 * them and driven through their views.
 */
abstract class AccountTestSupport {

    static final String EMAIL = "marco.rossi@example.com";
    static final String PASSWORD = "Segreta-2024!";

    BackendServer backend;
    Account account;

    @Before
    public void signIn() throws Exception {
        backend = new BackendServer().start(0);
        account = backend.state().addAccount(EMAIL, PASSWORD);
        // the personal data registration leaves
        account.userData.addProperty("firstName", "marco");
        account.userData.addProperty("lastName", "rossi");
        account.userData.addProperty("fiscalCode", "RSSMRC80A01H501U");
        account.userData.addProperty("sex", "M");
        account.userData.add("dateOfBirth", JsonParser.parseString("{\"year\":1980,\"month\":1,\"day\":1}"));
        account.userData.addProperty("birthMunicipality", "Roma");
        account.userData.addProperty("birthProvince", "RM");
        Robolectric.setupContentProvider(SecureStorageProvider.class);
        Context context = ApplicationProvider.getApplicationContext();
        // the phone's id, which the app sends as its device
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "phone-1");
        SessionManager session = SessionManager.getInstance();
        session.init(context, 0, backend.baseUrl(), null, false, null, null, backend.baseUrl(), false, false);
        AuthenticationRequest request = new AuthenticationRequest();
        request.getBody().setUsername(EMAIL);
        request.getBody().setPassword(CryptoUtil.deriveKeyPbkdf2(PASSWORD));
        AuthenticationResponse[] reply = new AuthenticationResponse[1];
        new NetworkApiClient(context).authenticate(request, new ResponseListener<AuthenticationResponse>() {
            @Override public void onSuccess(AuthenticationResponse response) { reply[0] = response; }
            @Override public void deliverResult(AuthenticationResponse payload, String code) { }
            @Override public void hideProgress() { }
            @Override public void onRequestQueued() { }
        });
        waitFor("sign-in", () -> reply[0] != null);
        session.setCredentials(EMAIL, CryptoUtil.deriveKeyPbkdf2(PASSWORD));
        session.setUserSession(reply[0].getBody().getUserData(), reply[0].getBody().getTicketID(), reply[0].getBody().getLoyaltySessionID());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Like waitFor, with the main thread's clock running too (delayed steps, animations). */
    static void waitWithClock(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("waited in vain for " + what, condition.getAsBoolean());
    }

    /** The dialog the screen shows under this tag, once its view stands. */
    @SuppressWarnings("unchecked")
    static <D extends DialogFragment> D shown(FragmentActivity screen, String tag) {
        waitFor(tag, () -> screen.getSupportFragmentManager().findFragmentByTag(tag) instanceof DialogFragment
                && screen.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        return (D) screen.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The profile menu as the Account tab opens it, and the screen that its item with this text opens when tapped. */
    static <T extends android.app.Activity> T openFromTheMenu(int item, Class<T> screen) {
        ProfileSubMenuActivity menu = Robolectric.buildActivity(ProfileSubMenuActivity.class).setup().get();
        tapRow(find(menu.findViewById(com.garsalio.enilive.R.id.activity_single_fragment_container), ListView.class), menu.getString(item));
        return RegistrationTestSupport.start(screen, RegistrationTestSupport.awaitStarted(menu, screen.getName()));
    }

    /** The row the list has laid out that shows the text (the list's own child, not one the adapter builds). */
    static View rowShowing(ViewGroup list, String text) {
        View[] row = new View[1];
        waitWithClock("a row showing " + text, () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (DocumentsTest.textsOf(list.getChildAt(i)).toString().contains(text)) {
                    row[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return row[0];
    }

    /** Taps the list's row that shows the text, as a finger would: laid out, shown, with a size. */
    static void tapRow(ListView list, String text) {
        View row = rowShowing(list, text);
        assertTrue(text + " is not shown", row.isShown() && row.getWidth() > 0 && row.getHeight() > 0);
        int position = list.getPositionForView(row);
        assertTrue(list.performItemClick(row, position, list.getItemIdAtPosition(position)));
    }

    /** Taps the item of the popup menu on screen, as a finger would. */
    static void tapMenuItem(int itemId) {
        ListView[] menu = new ListView[1];
        waitWithClock("the menu", () -> {
            // the windows on screen, the popup's among them
            List<View> windows = ReflectionHelpers.getField(ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(
                    AccountTestSupport.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance"), "mViews");
            for (View window : new ArrayList<>(windows)) {
                ListView list = find(window, ListView.class);
                if (list != null && list.getAdapter() != null && list.getChildCount() > 0
                        && list.getAdapter().getItem(0) instanceof MenuItem) menu[0] = list;
            }
            return menu[0] != null;
        });
        for (int i = 0; i < menu[0].getChildCount(); i++) {
            int position = menu[0].getFirstVisiblePosition() + i;
            if (((MenuItem) menu[0].getAdapter().getItem(position)).getItemId() == itemId) {
                tapRow(menu[0], ((MenuItem) menu[0].getAdapter().getItem(position)).getTitle().toString());
                return;
            }
        }
        throw new AssertionError("the menu shows no item " + itemId);
    }

    /** The first view of the type under root, or null. */
    static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
