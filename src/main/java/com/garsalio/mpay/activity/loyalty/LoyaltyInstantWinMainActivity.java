package com.garsalio.mpay.activity.loyalty;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.BaseEmporiumActivity;
import com.garsalio.mpay.library.network.message.GetUserPromosRequest;
import com.garsalio.mpay.library.network.message.GetUserPromosResponse;
import com.garsalio.mpay.library.network.message.model.InstantWin;
import com.garsalio.mpay.library.network.message.model.LandingPageV2;
import com.garsalio.mpay.library.network.message.model.Promo;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.GetDynamicUrlResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty.GetLoyaltyMondayGoalRequest;
import com.garsalio.mpay.utility.AppUtils;

import app.databinding.RecyclerFormBinding;

import java.util.ArrayList;
import java.util.List;

import app.widget.DpSpacingItemDecoration;

import app.adapters.LandingPageAdapter;
import app.adapters.PointedLabelAdapter;

import app.network.ResponseListener;

import androidx.core.text.HtmlCompat;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

/**
 * Activity di landing per la sezione Instant Win.
 * <p>
 * Mostra:
 * - il dettaglio/header dell'instant win (immagine, titolo, sottotitolo, giocate disponibili);
 * - elenchi di landing page e righe informative (body list);
 * - call-to-action principali (es. "Come partecipare");
 * - informazioni aggiuntive (infoText).
 * <p>
 * Inoltre stabilisce:
 * - click sul dettaglio per aprire la lista di promo (openPromoList)
 * - click su "Come partecipare" che richiede un Monday Goal (loadMondayGoal)
 * - click su landing per richiedere il Monday Goal collegato (onPageSelected)
 */
public class LoyaltyInstantWinMainActivity extends BaseEmporiumActivity implements LandingPageAdapter.LandingPageListener {

    // Binding per la gestione delle view
    private RecyclerFormBinding binding;
    // Lista di promo recuperate da backend
    private List<Promo> promos;
    // Oggetto contenente i dati dell'instant win ricevuti come extra
    private InstantWin instantWin;
    // Item decoration usata per spaziare le righe
    private DpSpacingItemDecoration itemDecoration;
    // Flag che evita di aggiungere la decorazione più volte
    private boolean decorationAdded;

    /**
     * Inizializza il binding, imposta toolbar e legge eventuali dati passati come extra.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = (RecyclerFormBinding) inflateWithBase(R.layout.activity_loyalty_instant_win_main);
        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.instant_win_enilive_insieme);
        readIntentExtras(getIntent());
    }

    @Override
    protected String getScreenTitle() {
        return null;
    }

    /**
     * Gestisce il click del pulsante "back" della toolbar.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Aggiorna le promo in onResume.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including the first, so populateViews runs again each time the
        // screen comes back. The view setup below must tolerate repeated calls.
        loadUserPromos(true);
    }

    private void readIntentExtras(Intent intent) {
        if (intent.hasExtra("com.garsalio.mpay.INSTANTWIN_DATA")) {
            instantWin = intent.getParcelableExtra("com.garsalio.mpay.INSTANTWIN_DATA");
        }
    }

    /** Callback per la chiamata di recupero promo utente. */
    public class UserPromosCallback extends ResponseListener<GetUserPromosResponse> {
        private final boolean showLoading;

        public UserPromosCallback(boolean showLoading) {
            this.showLoading = showLoading;
        }

        @Override
        public void hideProgress() {
            LoyaltyInstantWinMainActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            // Only the progress indicator is optional. hideProgress always runs.
            if (showLoading) showProgressIndicator();
        }

        @Override
        public void deliverResult(GetUserPromosResponse response, String errorCode) {
            // On error the promo list is reset to empty instead of keeping stale data, and the
            // views are still populated, showing zero available plays.
            handleErrorResponse(response, errorCode);
            promos = new ArrayList<>();
            populateViews();
        }

        @Override
        public void onSuccess(GetUserPromosResponse response) {
            // Starts from an empty list so a missing body still leads to a populated screen.
            promos = new ArrayList<>();
            if (response != null && response.getBody() != null) {
                promos = ((GetUserPromosResponse.ResonseBody) response.getBody()).getPromos();
            }
            populateViews();
        }
    }

    private void loadUserPromos(boolean showLoading) {
        GetUserPromosRequest request = new GetUserPromosRequest();
        getHelper().getUserPromos(request, new UserPromosCallback(showLoading));
    }

    /**
     * Recupera la "Monday Goal" dalla backend in base a una selezione (es. "howTo").
     *
     * @param selection stringa che identifica la variante di goal richiesta
     */
    private void loadMondayGoal(String selection) {
        GetLoyaltyMondayGoalRequest request = new GetLoyaltyMondayGoalRequest();
        request.setSelection(selection);
        getHelper().getLoyaltyMondayGoal(request, new ResponseListener<GetDynamicUrlResponse>() {
            @Override
            public void hideProgress() {
                LoyaltyInstantWinMainActivity.this.hideProgress();
            }

            @Override
            public void onRequestQueued() {
                showProgressIndicator();
            }

            @Override
            public void deliverResult(GetDynamicUrlResponse response, String errorCode) {
                // A case-insensitive match on this code shows a popup with the title and message
                // from the response body. Every other error code goes to the generic handling.
                if (errorCode.equalsIgnoreCase("NO_IW_AVAILABLE_400")) {
                    createDetailedDialog(R.drawable.alert_info,
                            response.getBody().getPopupTitle(),
                            response.getBody().getPopupMessage(),
                            getString(R.string.close), null, null);
                } else handleErrorResponse(response, errorCode);
            }

            @Override
            public void onSuccess(GetDynamicUrlResponse response) {
                if (response != null) {
                    // The web page opens only with a non-empty URL. A null response, body or URL
                    // falls back to the system error.
                    if (response.getBody() != null && response.getBody().getUrl() != null && !response.getBody().getUrl().isEmpty()) {
                        openWebPage(response.getBody().getUrl(), getString(R.string.instant_win_enilive_insieme), false, true, false, false);
                    } else {
                        showSystemErrorWithRetry(false);
                    }
                } else
                    showSystemErrorWithRetry(false);
            }
        });
    }

    /** Configura la recyclerview delle landing page. */
    private void setupLandingPages() {
        // The list is hidden when there is no instant win or it has no landing pages.
        if (instantWin == null || instantWin.getLandingPages() == null || instantWin.getLandingPages().isEmpty()) {
            binding.landingPagesList.setVisibility(View.GONE);
        } else {
            binding.landingPagesList.setVisibility(View.VISIBLE);
            LandingPageAdapter adapter = new LandingPageAdapter(instantWin.getLandingPages(), this, this, this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            binding.landingPagesList.setLayoutManager(layoutManager);
            binding.landingPagesList.setAdapter(adapter);
            // This runs on every populateViews, so the old decoration is removed first to keep
            // spacing from stacking.
            if (itemDecoration != null) {
                binding.landingPagesList.removeItemDecoration(itemDecoration);
            }
            itemDecoration = new DpSpacingItemDecoration(this, 16, 16);
            binding.landingPagesList.addItemDecoration(itemDecoration);
        }
    }

    /** Popola title/text del body con i valori configurati. */
    private void bindBodyText() {
        binding.bodyTitle.setText(instantWin != null && instantWin.getBodyTitle() != null ? instantWin.getBodyTitle() : "");
        binding.bodyText.setText(instantWin != null && instantWin.getBodyText() != null ? HtmlCompat.fromHtml(instantWin.getBodyText(), HtmlCompat.FROM_HTML_MODE_COMPACT) : "");
        binding.promosLink.setOnClickListener(v -> openPromoList(v));
    }

    /** Imposta l'adapter per le righe del body list e mostra/nasconde sezioni. */
    private void setupBodyList() {
        List<String> bodyList = new ArrayList<>();
        if (instantWin != null && instantWin.getBodyList() != null && !instantWin.getBodyList().isEmpty()) {
            bodyList.clear();
            bodyList.addAll(instantWin.getBodyList());
        }
        binding.bodyListTitle.setText(instantWin != null && instantWin.getBodyListTitle() != null ? instantWin.getBodyListTitle() : "");
        PointedLabelAdapter adapter = new PointedLabelAdapter(this, bodyList, null);
        binding.bodyList.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.bodyList.setLayoutManager(linearLayoutManager);
        // The body list keeps its decoration across calls, so the flag ensures it is added only
        // once per activity instance.
        if (!decorationAdded) {
            binding.bodyList.addItemDecoration(new DpSpacingItemDecoration(this, 12));
            decorationAdded = true;
        }
        // Container and title are hidden together when there are no rows. The adapter is still
        // set, with an empty list.
        binding.bodyListContainer.setVisibility(bodyList.isEmpty() ? View.GONE : View.VISIBLE);
        binding.bodyListTitle.setVisibility(bodyList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** Gestisce label del CTA, click e testo informativo, nasconde se necessario. */
    private void bindCtaAndInfo() {
        binding.ctaButton.setText(instantWin != null && instantWin.getCtaLabel() != null ? instantWin.getCtaLabel() : "");
        binding.ctaButton.setOnClickListener(v -> onHowToClick(v));
        binding.infoText.setText(instantWin != null && instantWin.getInfoText() != null ? HtmlCompat.fromHtml(instantWin.getInfoText(), HtmlCompat.FROM_HTML_MODE_COMPACT) : "");
        // The CTA stays visible when instantWin is missing, with an empty label.
        if (instantWin != null && instantWin.isCtaHidden()) {
            binding.ctaContainer.setVisibility(View.GONE);
        } else {
            binding.ctaContainer.setVisibility(View.VISIBLE);
        }
    }

    /** Carica l'immagine principale nel binding.detailImage usando Glide. */
    private void loadDetailImage() {
        // Glide rejects loads for a destroyed activity, and this runs from a network callback that
        // can arrive after the screen has closed.
        if (!isFinishing() && !isDestroyed()) {
            Glide.with(this).load(instantWin != null ? instantWin.getDetailImg() : "")
                    .apply(new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                    .transition(DrawableTransitionOptions.withCrossFade()).into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> transition) {
                            binding.detailImage.setBackground(null);
                            binding.detailImage.setImageDrawable(resource);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            // Failure and clearing both leave the same grey background in place of
                            // the image.
                            binding.detailImage.setImageDrawable(null);
                            binding.detailImage.setBackgroundColor(getResources().getColor(R.color.grey_disabled, null));
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                            binding.detailImage.setImageDrawable(null);
                            binding.detailImage.setBackgroundColor(getResources().getColor(R.color.grey_disabled, null));
                        }
                    });
        }
    }

    /**
     * Popola le view con i dati dell'instant win e la lista promo.
     * - Imposta il margine superiore del contenuto e carica l'immagine di dettaglio;
     * - Configura il dettaglio promo, landing list, body e CTA.
     */
    private void populateViews() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // The header height in dp keeps a 159:375 ratio with the screen width. A 360 dp wide
        // screen gives 159 * 360 / 375 = 152 dp after truncation. It becomes the top margin of the
        // content, so the content starts below the image.
        int imgHeight = (int) ((159f * (displayMetrics.widthPixels / displayMetrics.density)) / 375f);
        binding.contentContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the margin is applied once per registration. Otherwise
                // setLayoutParams, which requests a new layout, would fire this again on every
                // pass.
                binding.contentContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.contentContainer.getLayoutParams();
                layoutParams.setMargins(layoutParams.leftMargin, AppUtils.dipToPx(LoyaltyInstantWinMainActivity.this, imgHeight), layoutParams.rightMargin, layoutParams.bottomMargin);

                binding.contentContainer.setLayoutParams(layoutParams);
            }
        });

        loadDetailImage();
        // Uses the promo list just set by the callback. A null or empty list gives zero plays.
        bindDetailCard(promos);

        setupLandingPages();
        bindBodyText();
        setupBodyList();
        bindCtaAndInfo();
    }

    /** Apre la lista delle promo (callback su click del dettaglio). */
    private void openPromoList(View v) {
        Bundle bundle = new Bundle();
        // The current promos are handed over as they are. After an error this is an empty list.
        bundle.putParcelableArrayList("com.garsalio.mpay.ENI_LIVE_PLAY_PROMOS", (ArrayList) promos);
        openEniLivePlayInstantWinList(bundle);
    }

    /** Avvia la richiesta del Monday Goal con "howTo". */
    private void onHowToClick(View v) {
        loadMondayGoal("howTo");
    }

    /** Collega il click su una landing page al recupero del suo Monday Goal specifico. */
    @Override
    public void onPageSelected(LandingPageV2 landingPage) {
        // The landing page tag is sent as the selection, the same way the CTA sends "howTo".
        loadMondayGoal(landingPage.getTag());
    }

    /**
     * Calcola il numero totale di play disponibili e li mostra sotto il dettaglio.
     * Inoltre collega i campi title/subtitle/countdown passati nel model InstantWin.
     */
    private void bindDetailCard(List<Promo> promos) {
        // Only positive per-promo counts are summed, so a negative value never lowers the total.
        // For example, counts 2, 0, -1 and 3 give 5.
        int availablePlays = 0;
        if (promos != null && !promos.isEmpty()) {
            for (Promo promo : promos) {
                if (promo.getAvailableInstantWin() > 0) {
                    availablePlays = availablePlays + promo.getAvailableInstantWin();
                }
            }
        }
        binding.detailCard.title.setText(instantWin != null && instantWin.getDetailTitle() != null ? instantWin.getDetailTitle() : "");
        binding.detailCard.subtitle.setText(instantWin != null && instantWin.getDetailSubtitle() != null ? HtmlCompat.fromHtml(instantWin.getDetailSubtitle(), HtmlCompat.FROM_HTML_MODE_COMPACT) : "");
        // On this screen the status label is always hidden and the countdown always shown, even
        // when its text is empty.
        binding.detailCard.statusLabel.setVisibility(View.GONE);
        binding.detailCard.availablePlays.setText(HtmlCompat.fromHtml(getString(R.string.iw_play_availbale_label, availablePlays), HtmlCompat.FROM_HTML_MODE_COMPACT));
        binding.detailCard.countdown.setVisibility(View.VISIBLE);
        binding.detailCard.countdown.setText(instantWin != null && instantWin.getDetailCountdown() != null ? HtmlCompat.fromHtml(instantWin.getDetailCountdown(), HtmlCompat.FROM_HTML_MODE_COMPACT) : "");
    }

}
