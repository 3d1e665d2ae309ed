/*
 * Lists the multicard cards held in the session, split into two sections: active cards and cards
 * that are not active. Each section gets its own adapter inside a sectioned recycler adapter, and
 * a text view takes their place when the session holds no cards.
 */
package com.garsalio.mpay.activity.multicard;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.BaseEmporiumActivity;
import com.garsalio.mpay.library.network.message.model.Card;

import app.adapters.CardLockAdapter;
import app.adapters.LockedCardAdapter;
import app.databinding.RecyclerTextBinding;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import app.session.SessionManager;
import app.widget.VerticalSpacingItemDecoration;

import java.util.ArrayList;

public class MulticardLockedCardListActivity extends BaseEmporiumActivity {

    private RecyclerTextBinding binding;

    @Override
    protected String getScreenTitle() {
        return getLocalClassName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (RecyclerTextBinding) inflateWithBase(R.layout.activity_multicard_locked_card_list);
        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.multicard_locked_cards);
        populateCardList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void populateCardList() {
        ArrayList<Card> lockedCards = new ArrayList<>();
        ArrayList<Card> activeCards = new ArrayList<>();
        // Cards come from the session singleton and are split by isActive. Each list keeps the
        // session's order.
        for (Card card : SessionManager.getInstance().getMulticardData().getCards()) {
            if (card.isActive()) {
                activeCards.add(card);
            } else {
                lockedCards.add(card);
            }
        }
        // The empty message is visible only when the session holds no cards at all.
        binding.textView.setVisibility(SessionManager.getInstance().getMulticardData().getCards().isEmpty() ? View.VISIBLE : View.GONE);
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Tells the RecyclerView that content changes won't alter its size, letting it skip
        // relayouts.
        binding.recyclerList.setHasFixedSize(true);
        binding.recyclerList.addItemDecoration(new VerticalSpacingItemDecoration(this));
        // Sections are added active first, then locked, which fixes their on-screen order. An
        // empty group adds no section, so no header appears without rows.
        SectionedRecyclerViewAdapter sectionAdapter = new SectionedRecyclerViewAdapter();
        binding.recyclerList.setAdapter(sectionAdapter);
        if (SessionManager.getInstance().getMulticardData().getCards().isEmpty()) {
            binding.textView.setVisibility(View.VISIBLE);
        } else {
            if (!activeCards.isEmpty()) {
                CardLockAdapter activeCardAdapter = new CardLockAdapter(this, getString(R.string.cards_list_title), activeCards);
                sectionAdapter.addSection(activeCardAdapter);
            }
            if (!lockedCards.isEmpty()) {
                LockedCardAdapter lockedCardAdapter = new LockedCardAdapter(this, getString(R.string.locked_cards_title), lockedCards);
                sectionAdapter.addSection(lockedCardAdapter);
            }
        }
    }
}
