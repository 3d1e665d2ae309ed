package com.garsalio.mpay.activity.loyalty;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.BaseEmporiumActivity;
import com.garsalio.mpay.library.network.message.model.TierPrize;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import app.databinding.SimpleItemBinding;

import app.session2.AppSession;

/**
 * Activity che mostra i dettagli di un premio Instant Win (EniLive Play).
 * <p>
 * Riceve l'oggetto {@link TierPrize} via extra e si occupa di:
 * <ul>
 *   <li>impostare toolbar e titolo</li>
 *   <li>collegare il click su "privacy" al recupero documento tramite {@code downloadDocument}</li>
 *   <li>mostrare titolo dettaglio e descrizione del premio</li>
 *   <li>caricare l'immagine del premio con Picasso</li>
 * </ul>
 * <b>Note</b>
 * <ul>
 *   <li>Nel {@code setupPrize()} utilizzo {@code MemoryPolicy.NO_CACHE} per forzare l'aggiornamento dell'immagine.</li>
 *   <li>L'object {@link TierPrize} deve essere Serializable per passare via extra.</li>
 * </ul>
 *
 * @see SimpleItemBinding
 * @see BaseEmporiumActivity
 * @see TierPrize
 */

public class LoyaltyInstantWinPrizeDetailActivity extends BaseEmporiumActivity {

    private SimpleItemBinding binding;
    private TierPrize tierPrize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = (SimpleItemBinding) inflateWithBase(R.layout.activity_eni_live_play_prize_detail);

        // Without this extra, tierPrize stays null and setupPrize leaves the prize views as the
        // layout defines them.
        if (getIntent().hasExtra("com.garsalio.mpay.ENI_LIVE_PLAY_PRIZE")) {
            tierPrize = (TierPrize) getIntent().getSerializableExtra("com.garsalio.mpay.ENI_LIVE_PLAY_PRIZE");
        }
        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.instant_win);

        setupPrize();
    }

    /** Popola le view con i dati del premio: dettaglio titolo, descrizione e immagine. */
    private void setupPrize() {
        // The document key is read from application settings at click time, not when the screen
        // opens. The link is wired even when there is no prize.
        binding.itemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadDocument(AppSession.getInstance().getApplicationSettings().getInstantWinInfo().getPrivacy().getDocumentKey());
            }
        });

        if (tierPrize != null) {

            // The title detail is hidden when it is null or empty.
            if (tierPrize.getTitleDetail() != null && !tierPrize.getTitleDetail().isEmpty()) {
                binding.secondaryText.setVisibility(View.VISIBLE);
                binding.secondaryText.setText(tierPrize.getTitleDetail());
            } else {
                binding.secondaryText.setVisibility(View.GONE);
            }
            binding.primaryText.setText(tierPrize.getText());
            Picasso.get().load(tierPrize.getUrlImg()).memoryPolicy(MemoryPolicy.NO_CACHE).into(binding.leadingImage);

        }
    }

    @Override
    protected String getScreenTitle() {
        return null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, not just the up button, performs back navigation before the base class
        // handles it.
        super.onBackPressed();
        return super.onOptionsItemSelected(item);
    }

}
