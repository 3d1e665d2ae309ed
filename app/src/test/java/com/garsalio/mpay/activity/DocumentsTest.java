package com.garsalio.mpay.activity;

import static com.garsalio.mpay.activity.RegistrationTestSupport.awaitStarted;
import static com.garsalio.mpay.activity.RegistrationTestSupport.start;
import static com.garsalio.mpay.activity.RegistrationTestSupport.waitFor;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.garsalio.enilive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Documents and privacy: from the menu to the legal documents, whose terms screen lists the
 * documents of the group it asks the backend for.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentsTest extends AccountTestSupport {

    /** The texts the documents list shows, row by row. */
    static List<String> texts(TermsActivity terms) {
        ListView list = terms.findViewById(R.id.fragment_communications_listview);
        List<String> texts = new ArrayList<>();
        if (list.getAdapter() == null) return texts;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            collect(list.getAdapter().getView(i, null, list), texts);
        }
        return texts;
    }

    static void collect(View view, List<String> texts) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    @Test
    public void legalDocumentsShowTheLegalGroup() {
        DocumentsAndPrivacyMainActivity menu = Robolectric.buildActivity(DocumentsAndPrivacyMainActivity.class).setup().get();
        menu.findViewById(R.id.primary_action).performClick();
        DocumentsLegalMainActivity legal = start(DocumentsLegalMainActivity.class, awaitStarted(menu, DocumentsLegalMainActivity.class.getName()));

        waitFor("the legal menu's actions", () -> legal.findViewById(R.id.action_primary).hasOnClickListeners());
        legal.findViewById(R.id.action_primary).performClick();
        Intent termsIntent = awaitStarted(legal, TermsActivity.class.getName());
        TermsActivity terms = start(TermsActivity.class, termsIntent);

        waitFor("the documents", () -> !texts(terms).isEmpty());
        List<String> shown = texts(terms);
        assertTrue(shown.toString(), shown.contains("Informativa privacy") && shown.contains("Condizioni generali del servizio"));
        assertTrue(shown.toString(), shown.contains("Ho letto l'informativa privacy"));
    }
}
