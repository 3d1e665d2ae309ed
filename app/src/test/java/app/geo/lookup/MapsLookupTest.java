/*
 * Runs the app's place autocomplete, place details and directions fetchers against a MapsServer
 * started once for the class on MapsServer.DEFAULT_PORT. Each fetcher reports through a listener.
 * The tests store the outcome, or the string "failed", in an AtomicReference and poll it with
 * await, which also runs the main looper so callbacks posted there are delivered. search and
 * directionsFetcher wrap the listener setup for reuse. The last test stops the server and starts
 * it again in finally, so the shared server is up for the tests after it and for stopServer.
 */
package app.geo.lookup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.garsalio.mpay.api.model.AddressPrediction;
import com.garsalio.mpay.api.model.Directions;
import com.garsalio.mpay.api.model.Legs;
import com.garsalio.mpay.api.model.Prediction;
import com.garsalio.mpay.api.model.ReferenceDetail;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.adapters.AddressPredictionAdapter;
import app.geo.GeoPoint;
import stubs.maps.MapsServer;

/**
 * Address search and directions through app/geo against the maps stand-in at the maps_base_url
 * setting: autocomplete predictions, the place details of the
 * chosen one, an empty answer, and a driving route between two points.
 */
@RunWith(RobolectricTestRunner.class)
public class MapsLookupTest {
    private static MapsServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MapsServer().start(MapsServer.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static <T> T await(AtomicReference<T> result) {
        // Waits at most 10 seconds and returns null if nothing came, leaving the caller's
        // assertion to fail.
        long end = System.currentTimeMillis() + 10000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            // Idling the main looper runs callbacks the fetchers post there; yield gives the
            // request threads a chance to run between rounds.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        return result.get();
    }

    private static AddressPrediction search(String text) {
        // Typed as Object so the success payload and the "failed" marker share one slot. Either
        // one is non-null, so await stops on both.
        AtomicReference<Object> result = new AtomicReference<>();
        PlaceAutocompleteFetcher fetcher = new PlaceAutocompleteFetcher();
        fetcher.setListener(new PlaceAutocompleteFetcher.PredictionListener() {
            @Override
            public void onPredictionsLoaded(AddressPrediction prediction) {
                result.set(prediction);
            }

            @Override
            public void onPredictionsFailed() {
                result.set("failed");
            }
        });
        fetcher.requestPredictions(text, "it");
        Object outcome = await(result);
        // The message shows the outcome, so a timeout prints null and a failure prints failed.
        assertTrue("no predictions answer: " + outcome, outcome instanceof AddressPrediction);
        return (AddressPrediction) outcome;
    }

    @Test
    public void addressSearchListsPredictionsAndTheChosenRowGivesItsAddress() {
        List<Prediction> predictions = search("corso milano").getPredictions();
        // The server answers "corso milano" with exactly one prediction.
        assertEquals(1, predictions.size());

        // The list rows (AddressPredictionAdapter) bind through DataBindingUtil, whose mapper the
        // data binding part is finishing: the first prediction stands for the tapped row here.
        AtomicReference<Prediction> chosen = new AtomicReference<>(predictions.get(0));
        assertEquals("Corso Buenos Aires, 33, Milano, MI, Italia", chosen.get().getDescription());

        AtomicReference<Object> details = new AtomicReference<>();
        PlaceDetailsFetcher fetcher = new PlaceDetailsFetcher();
        fetcher.setListener(new PlaceDetailsFetcher.PlaceDetailsListener() {
            @Override
            public void onDetailsLoaded(ReferenceDetail detail) {
                details.set(detail);
            }

            @Override
            public void onDetailsFailed() {
                details.set("failed");
            }
        });
        fetcher.requestDetails(chosen.get().getReference());
        ReferenceDetail detail = (ReferenceDetail) await(details);
        assertEquals("Corso Buenos Aires", detail.getAddressComponent(ReferenceDetail.TYPE_STREET_NAME, false));
        assertEquals("33", detail.getAddressComponent(ReferenceDetail.TYPE_STREET_NUMBER, false));
        assertEquals("20124", detail.getAddressComponent(ReferenceDetail.TYPE_POSTAL_CODE, false));
        // Only the province is asked for with true as the second argument.
        assertEquals("MI", detail.getAddressComponent(ReferenceDetail.TYPE_PROVINCE, true));
    }

    @Test
    public void anUnknownAddressGivesAnEmptyList() {
        Context context = ApplicationProvider.getApplicationContext();
        List<Prediction> predictions = search("via inesistente atlantide").getPredictions();
        // The adapter is built from the empty answer with a click listener that does nothing.
        // Replacing its list with another empty one keeps the count at 0.
        AddressPredictionAdapter adapter = new AddressPredictionAdapter(context, predictions, p -> { });
        assertEquals(0, adapter.getItemCount());
        adapter.setPredictions(new ArrayList<>());
        assertEquals(0, adapter.getItemCount());
    }

    /** A directions fetcher whose outcome, the directions or "failed", goes to outcome. */
    private static DirectionsFetcher directionsFetcher(java.util.function.Consumer<Object> outcome) {
        DirectionsFetcher fetcher = new DirectionsFetcher();
        fetcher.setListener(new DirectionsFetcher.DirectionsListener() {
            // onStarted records nothing; only the final outcome reaches the consumer.
            @Override
            public void onStarted() {
            }

            @Override
            public void onFailed() {
                outcome.accept("failed");
            }

            @Override
            public void onDirectionsReady(Directions directions) {
                outcome.accept(directions);
            }
        });
        return fetcher;
    }

    @Test
    public void directionsGiveADrivingRouteBetweenTwoPoints() {
        AtomicReference<Object> result = new AtomicReference<>();
        // result::set stores whichever outcome arrives into result.
        DirectionsFetcher fetcher = directionsFetcher(result::set);
        // Piazza del Duomo to Corso Buenos Aires, Milano: about 1.6 km north and 1.5 km east
        fetcher.requestDirections(new GeoPoint(45.4641, 9.1919), new GeoPoint(45.4781, 9.2107));
        Object outcome = await(result);
        assertTrue("no route: " + outcome, outcome instanceof Directions);
        Legs leg = ((Directions) outcome).getRoutes().get(0).getLegs().get(0);
        // The distance text uses a decimal comma, and the first leg of the first route must have
        // two steps.
        assertEquals("3,0 km", leg.getDistance().getText());
        assertEquals(2, leg.getSteps().size());
    }

    @Test
    public void directionsThatCannotBeFetchedFailOnceOnTheMainThread() throws Exception {
        // With the server stopped the request cannot connect, so only onFailed can arrive.
        server.stop();
        try {
            // A CopyOnWriteArrayList is used because the callback's thread is not known in
            // advance. It records the thread of each outcome, success or failure.
            List<Thread> failures = new java.util.concurrent.CopyOnWriteArrayList<>();
            DirectionsFetcher fetcher = directionsFetcher(outcome -> failures.add(Thread.currentThread()));
            fetcher.requestDirections(new GeoPoint(45.4641, 9.1919), new GeoPoint(45.4781, 9.2107));
            // The loop runs the full 3 seconds instead of stopping at the first outcome. So a
            // second callback would also be recorded and would fail the single-element assertion.
            long end = System.currentTimeMillis() + 3000;
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            // a list row's text is set in onFailed, which only the main thread may do
            assertEquals(List.of(Looper.getMainLooper().getThread()), failures);
        } finally {
            // Restarted on the same port whether the assertion passed or not.
            server = new MapsServer().start(MapsServer.DEFAULT_PORT);
        }
    }
}
