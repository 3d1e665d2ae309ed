package com.garsalio.mpay;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import androidx.test.core.app.ApplicationProvider;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import com.garsalio.mpay.activity.BasePollingActivity;
import com.garsalio.mpay.library.network.message.AuthenticationRequest;
import com.garsalio.mpay.library.network.message.AuthenticationResponse;
import com.garsalio.mpay.library.util.CryptoUtil;

import com.google.gson.JsonParser;

import app.network.NetworkApiClient;
import app.network.ResponseListener;
import app.session.SessionManager;
import stubs.backend.Account;
import stubs.backend.BackendServer;

/**
 * Plays the host's part for the app under Robolectric: the backend stand-in on a local port, the
 * manifest's provider, and the screens started one after the other as the system would start them.
 */
public final class AppHost {

    private AppHost() {
    }

    /**
     * The backend stand-in on a free port, with the application's session pointed at it.
     */
    static BackendServer startBackend() throws Exception {
        BackendServer backend = new BackendServer().start(0);
        MobilePaymentApplication app = ApplicationProvider.getApplicationContext();
        SessionManager.getInstance().init(app, 0, backend.baseUrl(), null, true, null, null, backend.baseUrl(),
                app.getResources().getBoolean(com.garsalio.enilive.R.bool.backend_sandbox), true);
        return backend;
    }

    /**
     * The backend stand-in with one account signed in, and the backend's application settings in
     * the session, as the splash leaves them.
     */
    static BackendServer startSignedIn(String email, String password) throws Exception {
        BackendServer backend = startBackend();
        backend.state().addAccount(email, password);
        signIn(email, password);
        app.session2.AppSession.getInstance().setApplicationSettings(format.GsonProvider.createGson()
                .fromJson(backend.state().settings, com.garsalio.mpay.library.network.message.model.ApplicationSettings.class));
        return backend;
    }

    /** Gives the account one default Visa card, as a user who has added a card has. */
    static void addDefaultCard(Account account) {
        account.userData.add("paymentData", JsonParser.parseString("{\"paymentMethodList\":[{\"id\":7,\"type\":\"credit_card\","
                + "\"brand\":\"Visa\",\"identifier\":\"4111\",\"status\":2,\"defaultMethod\":true}]}"));
    }

    /**
     * Runs the main thread (its clock too) until the activity starts another one; null when none is
     * started within the time.
     */
    static Intent nextStarted(Activity activity, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(10);
        }
        return null;
    }

    /**
     * The activity class the intent names, or null when that class is not in this build.
     */
    @SuppressWarnings("unchecked")
    static Class<? extends Activity> target(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** The polling screens started, closed by closePollers when their test ends. */
    static final List<ActivityController<? extends Activity>> pollers = new ArrayList<>();

    static Activity start(Intent intent) {
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(target(intent), intent).setup();
        if (screen.get() instanceof BasePollingActivity) pollers.add(screen);
        return screen.get();
    }

    /** Closes the polling screens started, as the system does, so that none polls on into the next test. */
    static void closePollers() {
        for (ActivityController<? extends Activity> screen : pollers) screen.pause().stop().destroy();
        pollers.clear();
    }

    /**
     * The view the screen's toolbar shows for the menu item (android.R.id.home: its navigation
     * button, the back arrow); null when the toolbar shows none.
     */
    public static View toolbarItem(Activity activity, int itemId) {
        shadowOf(Looper.getMainLooper()).idle();
        androidx.appcompat.widget.Toolbar toolbar = find(activity.getWindow().getDecorView(), androidx.appcompat.widget.Toolbar.class);
        for (int i = 0; toolbar != null && itemId == android.R.id.home && i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof android.widget.ImageButton && toolbar.getNavigationIcon() != null
                    && ((android.widget.ImageButton) child).getDrawable() == toolbar.getNavigationIcon()) return child;
        }
        androidx.appcompat.widget.ActionMenuView menu = toolbar == null ? null : find(toolbar, androidx.appcompat.widget.ActionMenuView.class);
        for (int i = 0; menu != null && i < menu.getChildCount(); i++) {
            View child = menu.getChildAt(i);
            if (child instanceof androidx.appcompat.view.menu.ActionMenuItemView
                    && ((androidx.appcompat.view.menu.ActionMenuItemView) child).getItemData().getItemId() == itemId) return child;
        }
        return null;
    }

    /** The screen's back arrow, its toolbar at the top of the screen with nothing above it. */
    public static View backArrow(Activity activity) {
        View arrow = toolbarItem(activity, android.R.id.home);
        assertNotNull("no back arrow", arrow);
        int[] bar = new int[2];
        int[] top = new int[2];
        ((View) arrow.getParent()).getLocationInWindow(bar);
        activity.findViewById(android.R.id.content).getLocationInWindow(top);
        org.junit.Assert.assertEquals("the toolbar is not at the top of the screen", top[1], bar[1]);
        return arrow;
    }

    /** The first shown view of the type under the view. */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** Logs in as the login screen does and keeps the session. */
    public static void signIn(String email, String password) throws InterruptedException {
        AuthenticationRequest request = new AuthenticationRequest();
        request.getBody().setUsername(email);
        request.getBody().setPassword(CryptoUtil.deriveKeyPbkdf2(password));
        AuthenticationResponse[] reply = new AuthenticationResponse[1];
        new NetworkApiClient(ApplicationProvider.getApplicationContext()).authenticate(request,
                new ResponseListener<AuthenticationResponse>() {
                    @Override public void onSuccess(AuthenticationResponse response) { reply[0] = response; }
                    @Override public void deliverResult(AuthenticationResponse payload, String code) { }
                    @Override public void hideProgress() { }
                    @Override public void onRequestQueued() { }
                });
        long end = System.currentTimeMillis() + 15000;
        while (reply[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no login", reply[0]);
        SessionManager session = SessionManager.getInstance();
        session.setCredentials(email, CryptoUtil.deriveKeyPbkdf2(password));
        session.setUserSession(reply[0].getBody().getUserData(), reply[0].getBody().getTicketID(), reply[0].getBody().getLoyaltySessionID());
    }

    /**
     * The nodes of the screen's composables, one for each text, icon and element that reacts to
     * taps, in the order they are drawn.
     */
    static List<SemanticsNode> composeNodes(View view, List<SemanticsNode> nodes) {
        if (view instanceof ViewRootForTest) {
            collect(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), nodes);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                composeNodes(((ViewGroup) view).getChildAt(i), nodes);
            }
        }
        return nodes;
    }

    private static void collect(SemanticsNode node, List<SemanticsNode> nodes) {
        nodes.add(node);
        for (SemanticsNode child : node.getChildren()) {
            collect(child, nodes);
        }
    }

    /** The texts of a node, or null when it shows none. */
    static String text(SemanticsNode node) {
        SemanticsConfiguration config = node.getConfig();
        if (!config.contains(SemanticsProperties.INSTANCE.getText())) {
            return null;
        }
        StringBuilder text = new StringBuilder();
        for (AnnotatedString part : config.get(SemanticsProperties.INSTANCE.getText())) {
            text.append(text.length() > 0 ? " " : "").append(part.getText());
        }
        return text.toString();
    }

    /** The texts the activity's composables show. */
    static List<String> composeTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        for (SemanticsNode node : composeNodes(activity.getWindow().getDecorView(), new ArrayList<>())) {
            String text = text(node);
            if (text != null) {
                texts.add(text);
            }
        }
        return texts;
    }

    /** Taps the composable that shows the text, or the element around it that takes the tap. */
    static void clickComposeText(Activity activity, String text) {
        clickComposeText(activity.getWindow().getDecorView(), text);
    }

    /** Taps the composable under the root (a popup's window) that shows the text, as clickComposeText(Activity, …). */
    static void clickComposeText(View root, String text) {
        clickCompose(root, node -> text.equals(text(node)), "nothing to tap shows \"" + text + "\"");
    }

    /** Taps the composable whose content description is the text (an icon button). */
    static void clickComposeDescription(Activity activity, String description) {
        clickCompose(activity.getWindow().getDecorView(), node -> node.getConfig().contains(SemanticsProperties.INSTANCE.getContentDescription())
                && node.getConfig().get(SemanticsProperties.INSTANCE.getContentDescription()).contains(description),
                "nothing to tap is described \"" + description + "\"");
    }

    /** Runs the click action of the first matching node, or of its nearest clickable parent. */
    private static void clickCompose(View root, java.util.function.Predicate<SemanticsNode> matches, String failure) {
        for (SemanticsNode node : composeNodes(root, new ArrayList<>())) {
            if (!matches.test(node)) {
                continue;
            }
            for (SemanticsNode target = node; target != null; target = target.getParent()) {
                if (target.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                    AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>> click =
                            target.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
                    click.getAction().invoke();
                    return;
                }
            }
        }
        fail(failure);
    }
}
