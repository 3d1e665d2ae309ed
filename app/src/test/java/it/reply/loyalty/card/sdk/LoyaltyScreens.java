package it.reply.loyalty.card.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.garsalio.mpay.StartTest;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import it.reply.loyalty.card.sdk.manager.ui.KeyboardKey;

/** Walks the SDK's screens the way a user does: opens what a screen starts, types, hands results back. */
public final class LoyaltyScreens {

    private static final Map<Activity, Intent> OPENED_WITH = new HashMap<>();

    private LoyaltyScreens() {
    }

    /** Opens the screen that the given one started last. */
    public static <A extends Activity> A open(Activity from, Class<A> type) {
        ShadowActivity.IntentForResult started = LoyaltyTestServer.until(() -> shadowOf(from).getNextStartedActivityForResult());
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        A screen = Robolectric.buildActivity(type, started.intent).setup().get();
        OPENED_WITH.put(screen, started.intent);
        idle(300);
        return screen;
    }

    /** Waits for the screen to finish, then hands its result to the one that opened it. */
    public static Intent finish(Activity screen, Activity opener) {
        LoyaltyTestServer.until(() -> screen.isFinishing() ? Boolean.TRUE : null);
        Intent result = shadowOf(screen).getResultIntent();
        shadowOf(opener).receiveResult(OPENED_WITH.remove(screen), shadowOf(screen).getResultCode(), result);
        idle(100);
        return result;
    }

    /** Taps the PIN's digits on the shuffled keypad as shown, then its confirm key. */
    public static void enterPin(Activity pinScreen, String pin) {
        View root = pinScreen.getWindow().getDecorView();
        for (char digit : pin.toCharArray()) {
            StartTest.tap(key(root, String.valueOf(digit)));
        }
        StartTest.tap(root.findViewById(it.reply.loyalty.card.sdk.R.id.key_confirm));
        idle(200);
        // the keypad slides away before the PIN is handed on; views are not drawn here, so the
        // slide is run to its end
        Animation slide = root.findViewById(it.reply.loyalty.card.sdk.R.id.keyboard_container).getAnimation();
        if (slide != null && !pinScreen.isFinishing()) {
            slide.getTransformation(slide.getStartTime() + slide.getDuration() + 1, new Transformation());
        }
        idle(100);
    }

    private static View key(View view, String label) {
        if (view instanceof KeyboardKey && label.equals(((KeyboardKey) view).getLabel())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = key(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static <T> T notNull(T value) {
        assertNotNull(value);
        return value;
    }
}
