/*
 * Shows one multicard card in two tabs beneath a header. onCreate reads the card index from the
 * launching intent, sets up the toolbar, and then calls setupViews. setupViews passes that index
 * to both tab fragments and uses it again to read the card from the session's multicard data. That
 * card fills the header title, the status lines and the category icon. Tapping the toolbar's home
 * arrow finishes the activity.
 */
package com.garsalio.mpay.activity.multicard;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garsalio.mpay.activity.BaseEmporiumActivity;
import com.garsalio.mpay.fragment.MulticardCardDetailInfoFragment;
import com.garsalio.mpay.fragment.MulticardCardDetailServicesFragment;
import com.garsalio.mpay.library.network.message.model.Card;
import com.garsalio.mpay.utility.FragmentListAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.databinding.TabbedPagerBinding;
import app.session.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class MulticardCardDetailActivity extends BaseEmporiumActivity {
    private TabbedPagerBinding binding;
    /**
     * Index into the session's multicard card list. onCreate sets it before setupViews reads it,
     * and it also indexes the card used for the header.
     */
    private int selectedCard;
    @Override
    protected String getScreenTitle() {
        return this.getLocalClassName();
    }

    @Override
    protected void onCreate (@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (TabbedPagerBinding) inflateWithBase(com.garsalio.enilive.R.layout.activity_multicard_card_detail);

        // The key must match the extra that the list screen puts on its intent. If the extra is
        // missing, the default of 0 selects the first card.
        selectedCard = getIntent().getIntExtra("selectedMulticard", 0);

        setToolbarIcon(com.garsalio.enilive.R.drawable.ic_ab_up);
        setToolbarTitleRes(com.garsalio.enilive.R.string.card_detail);

        setupViews();
    }

    private void setupViews() {
        List<Fragment> fragments = new ArrayList<>();
        // A single bundle is shared by both fragments, so each of them receives the same card
        // index.
        Bundle args = new Bundle();

        args.putInt("selectedMulticard", selectedCard);

        Fragment card = new MulticardCardDetailServicesFragment();
        Fragment transactions = new MulticardCardDetailInfoFragment();

        card.setArguments(args);
        transactions.setArguments(args);

        fragments.add(card);
        fragments.add(transactions);

        // Page order follows list order: position 0 is the services fragment and position 1 is the
        // info fragment. configureTab labels the tabs on that assumption.
        FragmentListAdapter adapter = new FragmentListAdapter(this, fragments);
        binding.viewPager.setAdapter(adapter);

        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> configureTab(tab, position)).attach();

        Card card1 = SessionManager.getInstance().getMulticardData().getCards().get(selectedCard);
        binding.titleText.setText(card1.getPan());
        binding.subtitleText.setText(getString(com.garsalio.enilive.R.string.card_status, card1.getStatus()));
        binding.badgeText.setText(getString(com.garsalio.enilive.R.string.user_status, SessionManager.getInstance().getMulticardData().getPersonalInfo().getStatus()));

        // The category code picks the header image. "E", "M" and any unlisted code share the
        // medium image, "T" uses the truck image and "P" uses the people image. A null category
        // makes the String switch throw a NullPointerException.
        switch(card1.getCardCategory()){
            case("E"):
            case("M"):
                binding.iconImage.setImageResource(com.garsalio.enilive.R.drawable.img_multicard_medium);
                break;
            case("T"):
                binding.iconImage.setImageResource(com.garsalio.enilive.R.drawable.img_multicard_truck_medium);
                break;
            case("P"):
                binding.iconImage.setImageResource(com.garsalio.enilive.R.drawable.multicard_people);
                break;
            default:
                binding.iconImage.setImageResource(com.garsalio.enilive.R.drawable.img_multicard_medium);
                break;
        }

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar up arrow closes this screen and returns to the activity that started it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Position 0 gets the services label and every other position gets the info label. This
     * matches the two fragments added in setupViews.
     */
    private void configureTab(TabLayout.Tab tab, int position) {
        switch(position){
            case 0:
                tab.setText(getString(com.garsalio.enilive.R.string.fragment_multicard_card_detail_services_tag));
                break;
            default:
                tab.setText(getString(com.garsalio.enilive.R.string.fragment_multicard_card_detail_info_tag));
                break;
        }
    }
}
