/*
 * Builds the PagoPA home screen, which sends the user to one of four places: the PagoPA notice
 * entry flow, the vehicle stamp flow, a filtered transaction history or a map. onCreate inflates
 * the layout through the base activity and then calls setupCards. setupCards fills the two service
 * cards and wires the history card and the map button to this activity's onClick. The history and
 * map paths both pass their target a Bundle that holds a list of Filter objects under the same
 * "com.garsalio.mpay.FILTER_LIST" key.
 */
package com.garsalio.mpay.activity.pagopa;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.garsalio.mpay.activity.BaseEmporiumActivity;
import com.garsalio.mpay.library.network.message.model.Filter;
import com.garsalio.mpay.utility.CategoryFilterFactory;

import app.databinding.AbstractHomePagopaActivityBinding;
import app.session2.AppSession;

import java.util.ArrayList;

public class HomePagopaActivity extends BaseEmporiumActivity implements View.OnClickListener {
  private AbstractHomePagopaActivityBinding binding;

  /**
   * Must run after onCreate assigns binding, since every line dereferences it. The history card
   * and the map button share this activity as listener, while each service card gets its own
   * anonymous listener that launches its flow with no extras.
   */
  private void setupCards() {
    binding.actionCard.setOnClickListener(this);
    binding.actionButton.setOnClickListener(this);
    binding.secondCard.imageView.setImageResource(com.garsalio.enilive.R.drawable.ic_pagopa);
    binding.secondCard.titleText.setText(com.garsalio.enilive.R.string.pagopa);
    binding.secondCard.subtitleText.setText(com.garsalio.enilive.R.string.public_administration_notices);
    binding.secondCard.cardView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        launchActivity(PagoPaEntryActivity.class, null);
      }
    });
    binding.firstCard.imageView.setImageResource(com.garsalio.enilive.R.drawable.ic_bollo);
    binding.firstCard.titleText.setText(com.garsalio.enilive.R.string.aci_stamp);
    binding.firstCard.subtitleText.setText(com.garsalio.enilive.R.string.car_motorcycle_stamp);
    binding.firstCard.cardView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        launchActivity(PagopaBolloSelectVehicleActivity.class, null);
      }
    });

  }

  @Override
  protected String getScreenTitle() {
    // Returns null; onCreate sets the toolbar title to an empty string instead.
    return null;
  }

  /**
   * Opens the transaction history filtered on PagoPA payments
   */
  public void openHistory() {
    // History opens with a single category filter, passed in a one-element list under
    // "com.garsalio.mpay.FILTER_LIST".
    Filter categoryFilter = CategoryFilterFactory.createFilter("HISTORY_FILTER_PAGOPA", true, this);
    ArrayList<Filter> filters = new ArrayList<>();
    filters.add(categoryFilter);
    Bundle options = new Bundle();
    options.putParcelableArrayList("com.garsalio.mpay.FILTER_LIST", filters);
    openHistoryList(options);
  }

  @Override
  public void onClick(View view) {
    // Views are matched by resource id, so a click from a view with neither of these two ids does
    // nothing.
    if (view.getId() == com.garsalio.enilive.R.id.activity_home_pagopa_history_card_container) {
      openHistory();
    } else if (view.getId() == com.garsalio.enilive.R.id.activity_home_pagopa_go_to_map_button) {
      Filter initialFilter;
      ArrayList<Filter> filters = new ArrayList<>();
      // The shared map filters are reset before "BOLLETTINIPOSTALI" is fetched and set to true, so
      // that filter reaches the map with its value on.
      AppSession.getInstance().getApplicationSettings().getCentricMapFilters().resetFiltersValue();
      initialFilter = new Filter();
      initialFilter =
          AppSession.getInstance().getApplicationSettings().getCentricMapFilters().getFilterByName("BOLLETTINIPOSTALI");
      initialFilter.setValue(true);
      filters.add(initialFilter);
      Bundle options = new Bundle();
      options.putParcelableArrayList("com.garsalio.mpay.FILTER_LIST", filters);
      // The same filter object goes in twice, once inside the list and once on its own as the
      // initial filter, alongside the nearest-point flag.
      options.putSerializable("INITIAL_FILTER", initialFilter);
      options.putBoolean("IS_FILTER_NEAREST_POI", true);
      openHomeMap(options);
    }

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The base class inflates the layout and the result is cast to this screen's binding;
    // setupCards relies on it being assigned here first.
    binding = (AbstractHomePagopaActivityBinding) inflateWithBase(com.garsalio.enilive.R.layout.activity_home_pagopa);
    setToolbarIcon(com.garsalio.enilive.R.drawable.ic_back_black);
    setToolbarTitle("");
    setupCards();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar up icon closes this screen, and every other item goes to the base class.
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onResume() {
    super.onResume();
  }
}
