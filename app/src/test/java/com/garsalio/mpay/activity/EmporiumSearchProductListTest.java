/*
 * Checks the search results screen against the session-wide catalogue. The test puts P1 in the
 * catalogue with 2 in the cart, then passes a search result for P1 with 0 as a parcelable list
 * extra together with the query. The screen must show the query in its title, the result count and
 * one row, and the result must end up carrying the catalogue's quantity. The catalogue lives in
 * the AppSession singleton, so it is cleared after each test.
 */
package com.garsalio.mpay.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.test.core.app.ApplicationProvider;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.EmporiumProduct;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

import app.session2.AppSession;

/**
 * The shop's search results: the products handed on by the search are listed under the query,
 * with the cart quantities that the session's catalogue holds for them.
 */
@RunWith(RobolectricTestRunner.class)
public class EmporiumSearchProductListTest {

    /**
     * Builds a product whose description is made from its id, for example product("P1", 2) gives
     * "Panino P1" with 2 in the cart.
     */
    static EmporiumProduct product(String id, int inCart) {
        EmporiumProduct p = new EmporiumProduct();
        p.setId(id);
        p.setDescription("Panino " + id);
        p.setQuantityInCart(inCart);
        return p;
    }

    @After
    public void clearCatalogue() {
        // AppSession is a singleton that outlives the test, so the catalogue is reset to null to
        // keep P1 out of later tests.
        AppSession.getInstance().setCatalogProducts(null);
    }

    @Test
    public void listsTheResultsWithTheCartQuantities() {
        AppSession.getInstance().setCatalogProducts(new ArrayList<>(Collections.singletonList(product("P1", 2))));
        ArrayList<EmporiumProduct> found = new ArrayList<>(Collections.singletonList(product("P1", 0)));
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), EmporiumSearchProductListActivity.class)
                .putParcelableArrayListExtra("com.garsalio.mpay.EMPORIUM_PRODUCT_LIST", found)
                .putExtra("com.garsalio.mpay.SEARCH_STRING", "panino");

        // The manifest's image loader provider, as the app has it when it starts.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        // The PicassoProvider has to be set up before the activity, because the screen loads
        // images on creation.
        EmporiumSearchProductListActivity screen = Robolectric.buildActivity(EmporiumSearchProductListActivity.class, intent).setup().get();

        TextView title = screen.findViewById(R.id.title_text);
        assertEquals("Risultati per \"panino\"", title.getText().toString());
        assertEquals("1 prodotti", ((TextView) screen.findViewById(R.id.subtitle_text)).getText().toString());
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.list_view)).getAdapter().getItemCount());
        // The result was passed in with 0 in the cart; after setup it is expected to hold the
        // catalogue's 2 for the same id.
        assertEquals(2, found.get(0).getQuantityInCart());
    }
}
