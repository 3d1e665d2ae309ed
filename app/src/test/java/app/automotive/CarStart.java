/*
 * Brings up the app's car session by hand, outside the CarHost rule, and prints what its screens
 * show. start prepares the storage provider, both sessions, the location permission and a fixed
 * position. It then creates EniService's session in a TestCarContext, resumes it and prints the
 * top screen's template. When an email property is given and that template is a SignInTemplate,
 * enter submits the email and then the password, and the new top screen's template is printed once
 * loaded. print picks fields by template type and hands them to items, rows, actions and line,
 * which append indented label lines.
 */
package app.automotive;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import androidx.car.app.Screen;
import androidx.car.app.model.Action;
import androidx.car.app.model.Item;
import androidx.car.app.model.ItemList;
import androidx.car.app.model.ListTemplate;
import androidx.car.app.model.LongMessageTemplate;
import androidx.car.app.model.MessageTemplate;
import androidx.car.app.model.PaneTemplate;
import androidx.car.app.model.PlaceListMapTemplate;
import androidx.car.app.model.Row;
import androidx.car.app.model.SectionedItemList;
import androidx.car.app.model.Template;
import androidx.car.app.model.signin.InputSignInMethod;
import androidx.car.app.model.signin.SignInTemplate;
import androidx.car.app.testing.SessionController;
import androidx.car.app.testing.TestCarContext;
import androidx.car.app.testing.TestScreenManager;
import androidx.lifecycle.Lifecycle;
import androidx.test.core.app.ApplicationProvider;

import com.garsalio.enilive.R;
import com.garsalio.mpay.automotive.session.EniService;
import com.garsalio.mpay.library.security.SecureStorageProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import app.session.SessionManager;
import app.session2.AppSession;

/**
 * The car app without a car (README): Android Auto's part is played by app-testing. The app's
 * session is set up as the application does (backend at backend_base_url), EniService creates its
 * session, and the first screen's template is printed. With -Dcar.email and -Dcar.password (and the
 * backend stand-in running) the login is typed into it and the next template is printed too. The
 * car is placed in Milan's centre (Play services' location is not here).
 * Not a test of its own: surefire runs it only when asked for by name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CarHost.FixedLocation.class, instrumentedPackages = "com.google.android.gms.location")
public class CarStart {

    @Test
    public void start() {
        // The secure storage provider is registered before the session singletons below are
        // initialised.
        Robolectric.setupContentProvider(SecureStorageProvider.class);
        Application app = ApplicationProvider.getApplicationContext();
        AppSession.getInstance().init(app);
        String backend = app.getString(R.string.backend_base_url);
        // The backend_base_url value goes into both URL positions of init.
        SessionManager.getInstance().init(app, 0, backend, null, true, null, null, backend, false, true);
        // The car's position (Play services' fused location is not here): Milan's centre.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        CarHost.FixedLocation.at(45.4642, 9.19);

        TestCarContext carContext = TestCarContext.createCarContext(app);
        SessionController session = new SessionController(Robolectric.setupService(EniService.class).onCreateSession(), carContext, new Intent());
        // The car context's own lifecycle is resumed before the session controller moves the
        // session to RESUMED. Only after both is the top screen of TestScreenManager read.
        carContext.getLifecycleOwner().getRegistry().setCurrentState(Lifecycle.State.RESUMED);
        session.moveToState(Lifecycle.State.RESUMED);
        Screen screen = carContext.getCarService(TestScreenManager.class).getTop();
        Template template = screen.onGetTemplate();
        print(screen, template);

        String email = System.getProperty("car.email");
        // Without the car.email property, or when the first screen asks for no sign-in, only the
        // first template is printed.
        if (email != null && template instanceof SignInTemplate) {
            enter(carContext, email);
            // A missing car.password property is submitted as an empty input.
            enter(carContext, System.getProperty("car.password", ""));
            // Polls until the top screen is a different object from the first one; null means it
            // has not changed yet.
            Screen next = CarHost.until(() -> {
                Screen top = carContext.getCarService(TestScreenManager.class).getTop();
                return top != screen ? top : null;
            });
            print(next, CarHost.until(() -> {
                Template t = next.onGetTemplate();
                // A ListTemplate that is still loading is held back; any other template, or a
                // loaded list, is printed as it is.
                return t instanceof ListTemplate && ((ListTemplate) t).isLoading() ? null : t;
            }));
        }
        carContext.getLifecycleOwner().getRegistry().setCurrentState(Lifecycle.State.DESTROYED);
    }

    private static void enter(TestCarContext carContext, String text) {
        // The template is read anew from the current top screen each time, so the password goes
        // into whatever sign-in template follows the email. The casts throw if that screen shows
        // no input sign-in.
        SignInTemplate signIn = (SignInTemplate) carContext.getCarService(TestScreenManager.class).getTop().onGetTemplate();
        ((InputSignInMethod) signIn.getSignInMethod()).getInputCallbackDelegate().sendInputSubmitted(text, CarHost.DONE);
        // CarHost.idle runs after each submission, before the next template is read.
        CarHost.idle();
    }

    static void print(Screen screen, Template template) {
        StringBuilder out = new StringBuilder();
        // The header line holds the screen's full class name, a colon and the template's simple
        // name, such as SignInTemplate.
        out.append(screen.getClass().getName()).append(": ").append(template.getClass().getSimpleName()).append('\n');
        // Templates of any type not handled below print only the header.
        if (template instanceof SignInTemplate) {
            SignInTemplate t = (SignInTemplate) template;
            line(out, "title", t.getTitle());
            line(out, "instructions", t.getInstructions());
            line(out, "input", ((InputSignInMethod) t.getSignInMethod()).getHint());
        } else if (template instanceof ListTemplate) {
            ListTemplate t = (ListTemplate) template;
            line(out, "title", t.getTitle());
            // The single list is printed first, then each section header with its rows; items
            // skips a null list.
            items(out, t.getSingleList());
            for (SectionedItemList section : t.getSectionedLists()) {
                line(out, "section", section.getHeader());
                items(out, section.getItemList());
            }
        } else if (template instanceof PlaceListMapTemplate) {
            line(out, "title", ((PlaceListMapTemplate) template).getTitle());
            items(out, ((PlaceListMapTemplate) template).getItemList());
        } else if (template instanceof PaneTemplate) {
            line(out, "title", ((PaneTemplate) template).getTitle());
            rows(out, ((PaneTemplate) template).getPane().getRows());
            actions(out, ((PaneTemplate) template).getPane().getActions());
        } else if (template instanceof MessageTemplate) {
            line(out, "title", ((MessageTemplate) template).getTitle());
            line(out, "message", ((MessageTemplate) template).getMessage());
            actions(out, ((MessageTemplate) template).getActions());
        } else if (template instanceof LongMessageTemplate) {
            line(out, "title", ((LongMessageTemplate) template).getTitle());
            line(out, "message", ((LongMessageTemplate) template).getMessage());
            actions(out, ((LongMessageTemplate) template).getActions());
        }
        System.out.print(out);
    }

    private static void items(StringBuilder out, ItemList list) {
        // A ListTemplate built from sections has no single list, so null must be tolerated here.
        if (list != null) rows(out, list.getItems());
    }

    private static void rows(StringBuilder out, List<? extends Item> items) {
        for (Item item : items) {
            // Items that are not Rows print nothing.
            if (item instanceof Row) {
                Row row = (Row) item;
                line(out, "row", row.getTitle());
                // Each extra text uses four spaces as its label, so it prints as six spaces, a
                // colon and the text, under its row.
                row.getTexts().forEach(text -> line(out, "    ", text));
            }
        }
    }

    private static void actions(StringBuilder out, List<Action> actions) {
        for (Action action : actions) line(out, "action", action.getTitle());
    }

    private static void line(StringBuilder out, String what, Object text) {
        // Null values, such as an absent title or hint, print no line. Others print as two spaces,
        // the label, a colon, a space and the text.
        if (text != null) out.append("  ").append(what).append(": ").append(text).append('\n');
    }
}
