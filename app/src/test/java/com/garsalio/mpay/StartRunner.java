package com.garsalio.mpay;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;

import com.garsalio.mpay.activity.SplashscreenActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.session2.AppSession;
import stubs.backend.BackendServer;

/**
 * The README's start command: starts the app's launcher (SplashscreenActivity) under Robolectric
 * against the backend stand-in, follows the screens it starts to the first one a user sees, prints
 * that screen's texts and saves it as app/target/start-screen.png.
 *
 *   mvn -B -o -pl stubs,app verify -Dtest=StartRunner -Dsurefire.failIfNoSpecifiedTests=false
 *   (add -Dstart.email=mario.rossi@example.com to start as a signed-in user)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner {

    /** Holds the composables' frames to the test's clock, so screens that animate without end settle. */
    @Rule
    public ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule(kotlin.coroutines.EmptyCoroutineContext.INSTANCE);

    @Test
    public void run() throws Exception {
        BackendServer backend = AppHost.startBackend();
        try {
            // -Dstart.email=... -Dstart.password=...: a user of the backend stand-in, signed in as
            // the login screen leaves it, so the start routes to the home.
            String email = System.getProperty("start.email");
            if (email != null) {
                String password = System.getProperty("start.password", "Secret-123");
                backend.state().addAccount(email, password);
                AppHost.signIn(email, password);
                AppSession.getInstance().setAutologin(true);
                AppSession.getInstance().setSessionVersion("clienteUnico");
            }
            Activity screen = Robolectric.buildActivity(SplashscreenActivity.class).setup().get();
            System.out.println("[start] " + screen.getClass().getName());
            Intent next;
            // The splash waits for the settings; a screen reached after it either starts the
            // next one at once or is the one the user sees.
            long wait = 20000;
            while ((next = AppHost.nextStarted(screen, wait)) != null) {
                wait = 3000;
                String name = next.getComponent().getClassName();
                if (AppHost.target(next) == null) {
                    System.out.println("[start] " + name + " (not in this build)");
                    break;
                }
                screen = AppHost.start(next);
                System.out.println("[start] " + name);
            }
            compose.waitForIdle();
            View root = screen.getWindow().getDecorView();
            List<String> texts = new ArrayList<>();
            collectTexts(root, texts);
            texts.addAll(AppHost.composeTexts(screen));
            System.out.println("[start] screen " + screen.getClass().getSimpleName() + ": " + texts);
            File png = new File("target/start-screen.png");
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("[start] saved " + png.getAbsolutePath());
        } finally {
            backend.stop();
        }
    }

    static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
