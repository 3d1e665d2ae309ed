/*
 * Checks that NoDefaultSpinner starts with nothing selected, that its adapter renders the prompt
 * for position -1, and that ordinary positions still show their items.
 */
package com.garsalio.mpay.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.garsalio.enilive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NoDefaultSpinnerTest {

    @Test
    public void startsWithNoSelectionAndShowsThePromptFromResources() {
        Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(),
                androidx.appcompat.R.style.Theme_AppCompat_Light);
        NoDefaultSpinner spinner = new NoDefaultSpinner(context, null);
        // The prompt comes from the app_name string resource.
        spinner.setPrompt(context.getString(R.string.app_name));
        spinner.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, new String[]{"A", "B"}));

        assertEquals(-1, spinner.getSelectedItemPosition());
        // Position -1 goes to the adapter the spinner exposes, which answers with a view showing
        // the prompt.
        TextView prompt = (TextView) spinner.getAdapter().getView(-1, null, new FrameLayout(context));
        assertEquals("Enilive", prompt.getText().toString());
        // Real positions still render the items from the ArrayAdapter that was set.
        assertEquals("B", ((TextView) spinner.getAdapter().getView(1, null, new FrameLayout(context))).getText().toString());
    }
}
