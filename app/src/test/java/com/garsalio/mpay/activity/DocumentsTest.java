/*
 * Robolectric tests that, with the account signed in against the backend before each test, go from
 * the documents-and-privacy menu into the terms screens and check what they list and what the
 * backend keeps. Backend replies arrive on other threads, so each test polls with waitFor or
 * rowShowing before asserting. The text helpers read views in two ways: texts builds every adapter
 * row afresh, while textsOf and collect walk views already laid out. openLegalDocuments and
 * tapEntry drive the menus the way a user would, checking each entry's label before tapping it.
 */
package com.garsalio.mpay.activity;

import static com.garsalio.mpay.activity.RegistrationTestSupport.awaitStarted;
import static com.garsalio.mpay.activity.RegistrationTestSupport.start;
import static com.garsalio.mpay.activity.RegistrationTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Documents and privacy: from the menu to the legal documents, whose terms screen lists the
 * documents of the group it asks the backend for, and to a document's past versions.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentsTest extends AccountTestSupport {

    /** The texts the documents list shows, row by row. */
    static List<String> texts(TermsActivity terms) {
        // With no adapter yet, the screen's reply has not arrived; the empty result lets waitFor
        // keep polling instead of failing.
        ListView list = terms.findViewById(R.id.fragment_communications_listview);
        List<String> texts = new ArrayList<>();
        if (list.getAdapter() == null) return texts;
        // getView with a null convertView builds a new row for each position, so rows not laid out
        // on screen count too; each row adds its texts in tree order, so a row with a title and a
        // check adds both.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            collect(list.getAdapter().getView(i, null, list), texts);
        }
        return texts;
    }

    /** The bytes of the document the intent hands to the viewer. */
    static byte[] readAll(android.content.Context context, Intent document) {
        // The document is read through the content resolver from the intent's data URI, and
        // try-with-resources closes the stream; an IOException becomes an AssertionError so that
        // callers need no throws clause.
        try (java.io.InputStream in = context.getContentResolver().openInputStream(document.getData())) {
            return in.readAllBytes();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts shown under the view. */
    static List<String> textsOf(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /**
     * Depth-first walk: a TextView is a leaf and counts only if its own visibility is VISIBLE and
     * its text is not empty; a ViewGroup is searched whatever its visibility, so a visible text
     * under a hidden parent is still collected.
     */
    static void collect(View view, List<String> texts) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    @Test
    public void legalDocumentsShowTheLegalGroup() {
        TermsActivity terms = openLegalDocuments();

        // Waits for the first rows, then reads the list again for the assertions; the failure
        // message prints every text that was found.
        waitFor("the documents", () -> !texts(terms).isEmpty());
        List<String> shown = texts(terms);
        assertTrue(shown.toString(), shown.contains("Informativa privacy") && shown.contains("Condizioni generali del servizio"));
        assertTrue(shown.toString(), shown.contains("Ho letto l'informativa privacy"));
    }

    @Test
    public void pastVersionsOfADocumentFilteredByPeriod() {
        TermsActivity terms = openLegalDocuments();
        // The row must be a laid-out child of the list, not one the adapter builds, because the
        // history link is tapped and needs a size on screen.
        ListView list = terms.findViewById(R.id.fragment_communications_listview);
        // the row's link, laid out in the list, reads what it opens
        View link = rowShowing(list, "Informativa privacy").findViewById(R.id.list_item_terms_of_service_history_container);
        assertTrue(textsOf(link).toString(), textsOf(link).contains("Versioni precedenti"));
        // awaitStarted returns the intent the terms screen started, and start launches
        // TermsHistoryActivity from it, the way the system would.
        com.garsalio.mpay.StartTest.tap(link);
        TermsHistoryActivity history = start(TermsHistoryActivity.class, awaitStarted(terms, TermsHistoryActivity.class.getName()));

        RecyclerView versions = history.findViewById(R.id.activity_terms_history_recycler_view);
        // the year, then the one version of the privacy notice, valid from 01/01/2024
        waitFor("the versions", () -> versions.getAdapter() != null && versions.getAdapter().getItemCount() == 2);
        assertTrue(textsOf(history.findViewById(android.R.id.content)).contains("Informativa privacy"));
        // the version's "File PDF" opens its document, and opened again it is the same one document
        waitFor("the version laid out", () -> versions.findViewHolderForAdapterPosition(1) != null);
        byte[] first = null;
        // Two rounds: the first keeps the bytes, the second must match them, so reopening the
        // version yields the same document.
        for (int i = 0; i < 2; i++) {
            com.garsalio.mpay.ShopTest.tapLabelled(versions.findViewHolderForAdapterPosition(1).itemView, history.getString(R.string.file_pdf));
            // peek leaves the intent queued; getNextStartedActivity then removes it, so the second
            // round waits for a new intent rather than reading the first one again.
            waitFor("the document", () -> shadowOf(history).peekNextStartedActivity() != null);
            Intent document = shadowOf(history).getNextStartedActivity();
            assertEquals("application/pdf", document.getType());
            byte[] pdf = readAll(history, document);
            if (first == null) first = pdf;
            else org.junit.Assert.assertArrayEquals(first, pdf);
        }

        // Idling the main looper lets the filter dialog fragment be committed, so the lookup by
        // its tag finds it.
        com.garsalio.mpay.StartTest.tap(com.garsalio.mpay.AppHost.toolbarItem(history, R.id.menu_filters));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog filter = ((DialogFragment) history.getSupportFragmentManager().findFragmentByTag("FilterPeriodDialog")).getDialog();
        // Picks the last-3-months period and confirms; after idling, the list is expected to be
        // empty, with neither the year header nor the version left.
        com.garsalio.mpay.ShopTest.tapLabelled(filter.getWindow().getDecorView(), history.getString(R.string.last_3_months));
        com.garsalio.mpay.ShopTest.tapLabelled(filter.getWindow().getDecorView(), history.getString(R.string.confirm));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, versions.getAdapter().getItemCount());
    }

    @Test
    public void pastVersionsShowWithNoProgressLeftOverThem() {
        TermsActivity terms = openLegalDocuments();
        View link = rowShowing(terms.findViewById(R.id.fragment_communications_listview), "Informativa privacy").findViewById(R.id.list_item_terms_of_service_history_container);
        assertTrue(textsOf(link).contains("Versioni precedenti"));
        com.garsalio.mpay.StartTest.tap(link);
        TermsHistoryActivity history = start(TermsHistoryActivity.class, awaitStarted(terms, TermsHistoryActivity.class.getName()));

        RecyclerView versions = history.findViewById(R.id.activity_terms_history_recycler_view);
        // The progress check comes only once both items are listed, so it runs after the request
        // has finished.
        waitFor("the versions", () -> versions.getAdapter() != null && versions.getAdapter().getItemCount() == 2);
        // the request is over: no progress dialog stays over the list
        assertTrue(history.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof com.garsalio.mpay.fragment.ProgressDialog));
    }

    @Test
    public void privacyPreferencesShowTheConsentsGroup() {
        // setup() takes the menu through create, start and resume, as if the app had opened it.
        DocumentsAndPrivacyMainActivity menu = Robolectric.buildActivity(DocumentsAndPrivacyMainActivity.class).setup().get();
        tapEntry(menu, R.id.secondary_action, R.string.preferenze_privacy);
        PrivacyMainActivity privacy = start(PrivacyMainActivity.class, awaitStarted(menu, PrivacyMainActivity.class.getName()));
        View appConsents = privacy.findViewById(R.id.activity_privacy_main_app_cta);
        // Waits until the privacy actions have click listeners, because tapping earlier would
        // start nothing.
        waitFor("the privacy actions", appConsents::hasOnClickListeners);
        assertTrue(textsOf(appConsents).contains(privacy.getString(R.string.preferenze_privacy_app)));
        com.garsalio.mpay.StartTest.tap(appConsents);
        TermsActivity terms = start(TermsActivity.class, awaitStarted(privacy, TermsActivity.class.getName()));

        // back on the menu, its back arrow at the top leaves it
        com.garsalio.mpay.StartTest.tap(com.garsalio.mpay.AppHost.backArrow(menu));
        assertTrue(menu.isFinishing());

        // Reached through privacy, the terms screen lists the consents group: its marketing
        // entries are present and the legal group's privacy notice is absent.
        waitFor("the consents", () -> texts(terms).contains("Comunicazioni commerciali"));
        assertTrue(texts(terms).toString(), texts(terms).contains("Acconsento alle comunicazioni commerciali"));
        assertFalse(texts(terms).contains("Informativa privacy"));

        // the consent switched on is kept by the backend, though the group holds no mandatory check
        ListView list = terms.findViewById(R.id.fragment_communications_listview);
        // rowShowing waits for the laid-out row, and tapLabelled taps the view inside it that
        // bears the consent's label.
        com.garsalio.mpay.ShopTest.tapLabelled(rowShowing(list, "Acconsento alle comunicazioni commerciali"), "Acconsento alle comunicazioni commerciali");
        // Reads the account under its lock because the backend changes it on its own thread; false
        // when termsOfService or the MARKETING entry is missing keeps waitFor polling, otherwise
        // the entry's accepted flag decides.
        waitFor("the consent kept", () -> {
            synchronized (account) {
                if (!account.userData.has("termsOfService")) return false;
                for (com.google.gson.JsonElement check : account.userData.getAsJsonArray("termsOfService")) {
                    if (check.getAsJsonObject().get("id").getAsString().equals("MARKETING")) return check.getAsJsonObject().get("accepted").getAsBoolean();
                }
                return false;
            }
        });
    }

    /** Taps the menu's entry, which shows its name. */
    static void tapEntry(DocumentsAndPrivacyMainActivity menu, int entry, int name) {
        // Checks that the entry shows its name before tapping, so a swapped entry fails here and
        // not on a later screen.
        assertTrue(textsOf(menu.findViewById(entry)).contains(menu.getString(name)));
        com.garsalio.mpay.MulticardTest.tap(menu.findViewById(entry));
    }

    /** From the documents menu to the legal documents' terms screen. */
    static TermsActivity openLegalDocuments() {
        // Each screen in the chain is started from the intent its predecessor started; the loyalty
        // entry's intent is only checked for its flag and is never started.
        DocumentsAndPrivacyMainActivity menu = Robolectric.buildActivity(DocumentsAndPrivacyMainActivity.class).setup().get();
        tapEntry(menu, R.id.primary_action, R.string.menu_document);
        DocumentsLegalMainActivity legal = start(DocumentsLegalMainActivity.class, awaitStarted(menu, DocumentsLegalMainActivity.class.getName()));

        // The entries get their listeners only after the screen is set up, so the wait comes
        // before the taps.
        waitFor("the legal menu's actions", () -> legal.findViewById(R.id.action_primary).hasOnClickListeners());
        // each entry reads what it opens: the programme's documents, the app's
        View loyalty = legal.findViewById(R.id.action_secondary);
        assertTrue(textsOf(loyalty).contains(legal.getString(R.string.legal_documents_loyalty)));
        com.garsalio.mpay.StartTest.tap(loyalty);
        assertTrue(awaitStarted(legal, TermsActivity.class.getName()).getBooleanExtra("IS_LOYALTY_TERMS_FLOW", false));
        View app = legal.findViewById(R.id.action_primary);
        assertTrue(textsOf(app).contains(legal.getString(R.string.legal_app_documents)));
        com.garsalio.mpay.StartTest.tap(app);
        // The app entry's intent is kept; the legal menu is finished first, and only then is the
        // terms screen started from it.
        Intent termsIntent = awaitStarted(legal, TermsActivity.class.getName());
        // back from the documents, the legal menu is left by its back arrow at the top
        com.garsalio.mpay.StartTest.tap(com.garsalio.mpay.AppHost.backArrow(legal));
        assertTrue(legal.isFinishing());
        return start(TermsActivity.class, termsIntent);
    }
}
