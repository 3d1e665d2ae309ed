/*
 * Shows a landing screen for one service, chosen by the "SERVICE_TYPE" intent extra, and routes
 * its buttons to other screens or to the home map. onCreate and onNewIntent both read the extra
 * into serviceType and then call setupContent, which wires the click listeners and, for a
 * non-empty type, runs the setters that size the header image and pick the title, description,
 * buttons and privacy text. Every setter and click handler switches on the upper-cased type, so
 * lookups ignore case: "parking" behaves like "PARKING". The binding and serviceType fields are
 * the only state shared between the setup path and the click path.
 */
package com.garsalio.mpay.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.databinding.AbstractServiceIntermediaryBinding;
import app.session2.AppSession;
import app.widget.StyledTypefaceSpan;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.Filter;
import com.garsalio.mpay.library.util.Log;
import com.garsalio.mpay.utility.AppUtils;
import com.garsalio.mpay.utility.ExternalAppLauncher;

import java.util.ArrayList;

/**
 * Landing activity whose whole layout is chosen at runtime from one service-type string. The same
 * instance can be re-rendered for a different type through onNewIntent. Its three clickable areas
 * share this class as their single listener.
 */
public class ServiceIntermediaryActivity extends BaseEmporiumActivity implements View.OnClickListener {

    /**
     * View binding inflated once in onCreate through the base activity. Every setter and handler
     * reads it, so nothing may run before onCreate assigns it.
     */
    private AbstractServiceIntermediaryBinding binding;

    /**
     * Raw service key from the intent, kept with its original case. Each switch upper-cases it
     * before matching. It stays null when no intent has carried the extra.
     */
    private String serviceType;

    /**
     * Overwrites serviceType only when the extra is present. A later intent without the extra
     * leaves the previous type in place, so onNewIntent then re-renders the old service.
     */
    private void readServiceType(Intent intent) {
        if (intent.hasExtra("SERVICE_TYPE")) {
            serviceType = intent.getStringExtra("SERVICE_TYPE");
        }
    }

    /**
     * Safe to call more than once: onNewIntent re-runs it, the listeners are simply re-set, and
     * the inset margins are assigned rather than added.
     */
    private void setupContent() {
        View root = getWindow().getDecorView();

        // Insets are read inside a post on the decor view, because root insets are normally
        // unavailable until the view is attached. Read earlier, applyWindowInsets would find null
        // and only log.
        root.post(() ->
                applyWindowInsets(root));

        binding.firstCtaContainer.setOnClickListener(this);
        binding.transparentButton.setOnClickListener(this);
        binding.yellowButton.setOnClickListener(this);

        // A null or empty type skips all content setters, so the layout keeps its inflated
        // defaults. The click listeners above are attached regardless.
        if (serviceType != null && !serviceType.isEmpty()) {
            // Order only matters where two setters touch the same view. Here each setter owns
            // distinct views, apart from the toolbar logo hidden in setHeaderImage.
            setHeaderImage();
            setParkingSubscriptionVisibility();
            setTitleText();
            setDescriptionText();
            setFirstCtaVisibility();
            setYellowButtonContent();
            setPrivacyText();
        }
    }

    /**
     * Pushes the toolbar and the floating logo below the status bar so they are not drawn
     * underneath it.
     */
    private void applyWindowInsets(View root) {
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(root);

        if (insets != null) {
            // Only the top status-bar inset is used. With a 24 dp status bar on a density-3
            // screen, this is 72 px.
            int statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;

            ViewGroup.LayoutParams headerParams = binding.toolbar.getRoot().getLayoutParams();
            // Margins are applied only when the parent supplies MarginLayoutParams. Any other
            // params type leaves the view where the layout put it.
            if (headerParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params =
                        (ViewGroup.MarginLayoutParams) headerParams;
                params.topMargin = statusBarHeight;
                binding.toolbar.getRoot().setLayoutParams(params);
            }

            ViewGroup.LayoutParams toolbarParams = binding.logoImage.getLayoutParams();
            if (toolbarParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params =
                        (ViewGroup.MarginLayoutParams) toolbarParams;
                // The logo sits 8 dp further down than the toolbar. That 8 dp is converted with
                // AppUtils.dipToPx and added to the pixel inset, so both operands are pixels.
                params.topMargin = statusBarHeight + AppUtils.dipToPx(this, 8.0F);
                binding.logoImage.setLayoutParams(params);
            }

            // Light status-bar icons are requested only when insets were available. In the else
            // branch the bar appearance is left unchanged.
            setLightStatusBars(true);
        } else {
            Log.logDebugTagged("StatusBarHeight", "WindowInsets non disponibili.");
        }
    }

    /**
     * Reacts only to PARKING, the single type for which setParkingSubscriptionVisibility shows
     * this container. Other types fall through silently.
     */
    private void onFirstCtaClick() {
        switch (serviceType.toUpperCase()) {
            case "PARKING":
                openParkingSubscriptionsList();
                break;

            default:
                break;
        }
    }

    /**
     * Handles the secondary button, which setFirstCtaVisibility shows only for REFUEL, PARKING and
     * RECHARGE. Any other type matches no case and does nothing.
     */
    private void onTransparentButtonClick() {

        switch (serviceType.toUpperCase()) {


            case "REFUEL":
                Bundle extras = new Bundle();
                // The page event is sent before the refuel screen is opened, with the extra naming
                // "FUEL" as the source type.
                onPageTracked("RFN_001_A_ENILIVE_STATION");
                extras.putString("com.garsalio.mpay.source_type", "FUEL");
                openRefuel(extras);
                // REFUEL and PARKING finish this landing after opening the next screen, so back
                // skips it. RECHARGE does not, so back returns here.
                finish();
                break;

            case "PARKING":
                openEniParking(null);
                finish();
                break;

            case "RECHARGE":
                openSmartchargeActivity(null);
                break;
        }
    }

    private void onYellowButtonClick() {
        // Filter of the chosen service, also passed to the map as its initial filter
        Filter selectedFilter = null;
        Filter amazonFilter = null;



        ArrayList<Filter> filters = new ArrayList<>();

        // All map filter values are cleared first, so earlier selections never combine with the
        // one chosen below. This also happens for the three types that return early without
        // opening the map.
        AppSession.getInstance().getApplicationSettings().getCentricMapFilters().resetFiltersValue();

        // The initializer value matters in one case only. REFUEL whose filter lookup returns null
        // skips its assignment and still sends "REFUEL". Every other branch, including default,
        // overwrites it.
        String mandatoryService = "REFUEL";

        // Each known type marks its map filter as selected and uncheckable, then adds it to the
        // list sent to the map. Only REFUEL, PARKING, RECHARGE and HVO also set a mandatory
        // service. Types without a filter case, such as the three handled after the switch, go
        // through default.
        switch (serviceType.toUpperCase()) {
            default:
                mandatoryService = null;
                break;

            case "REFUEL":
                onPageTracked("RFN_002_B_SHOW_STATION_NEAR");
                // REFUEL uses a dedicated getter instead of a lookup by name. Like BOMBOLEGPL and
                // the AMAZON case, it adds the filter only when the session returns one.
                selectedFilter = AppSession.getInstance().getApplicationSettings().getCentricMapFilters().getRefuelFilter();
                if (selectedFilter != null) {
                    selectedFilter.setValue(true);
                    selectedFilter.setUncheckable(true);
                    filters.add(selectedFilter);
                    mandatoryService = "REFUEL";
                }
                break;

            case "ENICAFE":
                selectedFilter = new Filter();
                selectedFilter = AppSession.getInstance().getApplicationSettings().getCentricMapFilters().getFilterByName("ENICAFE");
                selectedFilter.setValue(true);
                selectedFilter.setUncheckable(true);
                filters.add(selectedFilter);

                mandatoryService = null;
                break;

            case "TELEPASS":
                selectedFilter = new Filter();
                selectedFilter = AppSession.getInstance().getApplicationSettings().getCentricMapFilters().getFilterByName("TELEPASS");
                selectedFilter.setValue(true);
                selectedFilter.setUncheckable(true);
                filters.add(selectedFilter);

                mandatoryService = null;
                break;

            case "PARKING":
                selectedFilter = new Filter();
                selectedFilter = AppSession.getInstance().getApplicationSettings().getCentricMapFilters().getFilterByName("PARKING");
                selectedFilter.setValue(true);
                selectedFilter.setUncheckable(true);
                filters.add(selectedFilter);

                mandatoryService = "PARKING";
                break;

            case "RECHARGE":
                selectedFilter = new Filter();
                selectedFilter = AppSession.getInstance().getApplicationSettings().getCentricMapFilters().getFilterByName("RECHARGE");
                selectedFilter.setValue(true);
                selectedFilter.setUncheckable(true);
                filters.add(selectedFilter);

                mandatoryService = "RECHARGE";
                break;

            case "HVO":
                selectedFilter = new Filter();
                selectedFilter = AppSession.getInstance().getApplicationSettings().getCentricMapFilters().getFilterByName("HVO");
                selectedFilter.setValue(true);
                selectedFilter.setUncheckable(true);
                filters.add(selectedFilter);

                mandatoryService = "HVO";
                break;

            case "BOMBOLEGPL":
                selectedFilter = AppSession.getInstance().getApplicationSettings().getCentricMapFilters().getFilterByName("BOMBOLEGPL");
                if (selectedFilter != null) {
                    selectedFilter.setValue(true);
                    selectedFilter.setUncheckable(true);
                    filters.add(selectedFilter);
                }

                mandatoryService = null;
                break;

            case "BOLLETTINIPOSTALI":
                selectedFilter = new Filter();
                selectedFilter = AppSession.getInstance().getApplicationSettings().getCentricMapFilters().getFilterByName("BOLLETTINIPOSTALI");
                selectedFilter.setValue(true);
                selectedFilter.setUncheckable(true);
                filters.add(selectedFilter);

                mandatoryService = null;
                break;

            case "AMAZON":

                // This case looks up "AMAZONALL" into a separate variable. The filter reaches the
                // list, but selectedFilter stays null, so no INITIAL_FILTER extra is sent for this
                // type.
                amazonFilter = AppSession.getInstance().getApplicationSettings().getCentricMapFilters().getFilterByName("AMAZONALL");
                if (amazonFilter != null) {
                    amazonFilter.setValue(true);
                    amazonFilter.setUncheckable(true);
                    filters.add(amazonFilter);
                }

                mandatoryService = null;
                break;

            case "EMPORIUM":
                selectedFilter = new Filter();
                selectedFilter = AppSession.getInstance().getApplicationSettings().getCentricMapFilters().getFilterByName("EMPORIUM");
                selectedFilter.setValue(true);
                selectedFilter.setUncheckable(true);
                filters.add(selectedFilter);

                mandatoryService = null;
                break;

           
        }

        // These three types open their own screens instead of the map, after the filter reset
        // above. The first finishes this screen, the second leaves it with onBackPressed, and the
        // third keeps it on the back stack.
        if (serviceType.toUpperCase().equals("SOSTA_MYCICERO")) {
            openParkingActivity(null);
            finish();
            return;
        }

        if (serviceType.toUpperCase().equals("ENJOYPOINT")) {
            ExternalAppLauncher.openEniEnjoy(this);
            onBackPressed();
            return;
        }

        if (serviceType.toUpperCase().equals("ENI_LIVE_FIDELITY_SERVICE")){
            openEniLiveFidelity(null);
            return;
        }


        Bundle extras = new Bundle();
        // The list travels as a Parcelable array list, and the chosen filter is sent separately as
        // a Serializable. This only compiles because Filter supports both forms.
        extras.putParcelableArrayList("com.garsalio.mpay.FILTER_LIST", filters);
        // The mandatory key is omitted entirely when null, so the map sees no key rather than a
        // null value.
        if (mandatoryService != null)
            extras.putString("SERVICE_MAP_MANDATORY", mandatoryService);

        if(selectedFilter != null)
            extras.putSerializable("INITIAL_FILTER", selectedFilter);

        // Always true, so the map opens filtered to the nearest points of interest for every type
        // that reaches this line.
        extras.putBoolean("IS_FILTER_NEAREST_POI", true);
        openHomeMap(extras);
    }

    /**
     * The first three lines reset visibility to the plain-description layout. On re-render, a
     * container shown for the previous type is hidden again before the new type chooses its own.
     */
    private void setDescriptionText() {
        binding.fidelityContainer.setVisibility(View.GONE);
        binding.hvoContainer.setVisibility(View.GONE);
        binding.descriptionText.setVisibility(View.VISIBLE);

        switch (serviceType.toUpperCase()) {


            case "REFUEL":
                binding.descriptionText.setText(Html.fromHtml(getString(R.string.refuel_content_landing)));
                break;

            case "ENICAFE":
                binding.descriptionText.setText(Html.fromHtml(getString(R.string.eni_cafe_content_landing)));
                break;

            case "TELEPASS":
                binding.descriptionText.setText(Html.fromHtml(getString(R.string.telepass_content_landing)));
                break;

            case "ENJOYPOINT":
                binding.descriptionText.setText(Html.fromHtml(getString(R.string.enjoy_content_landing)));
                break;

            case "PARKING":
                binding.descriptionText.setText(Html.fromHtml(getString(R.string.eniparking_content_landing)));
                break;

            case "RECHARGE":
                binding.descriptionText.setText(Html.fromHtml(getString(R.string.eni_charge_content_landing)));
                break;

            // HVO swaps the plain description for its own container and fills that container's
            // text instead.
            case "HVO":
                binding.descriptionText.setVisibility(View.GONE);
                binding.hvoContainer.setVisibility(View.VISIBLE);

                binding.hvoDescriptionText.setText(Html.fromHtml(getString(R.string.hvo_first_content_landing)));
                break;

            case "BOMBOLEGPL":
                binding.descriptionText.setText(Html.fromHtml(getString(R.string.plenitude_landing_subtitle)));
                break;

            case "SOSTA_MYCICERO":
                binding.descriptionText.setText(Html.fromHtml(getString(R.string.mooneygo_content_landing)));
                break;

            case "BOLLETTINIPOSTALI":
                binding.descriptionText.setText(Html.fromHtml(getString(R.string.bollettini_content_landing)));
                break;

            case "AMAZON":
                binding.descriptionText.setText(Html.fromHtml(getString(R.string.amazon_content_landing)));
                break;

            case "EMPORIUM":
                binding.descriptionText.setText(Html.fromHtml(getString(R.string.emporium_content_landing)));
                break;

            // The fidelity case builds three styled texts, each with a bold font from assets over
            // two fixed character ranges. The three resource strings must therefore stay long
            // enough: at least 49, 50 and 51 characters. Otherwise setSpan throws.
            case "ENI_LIVE_FIDELITY_SERVICE":
                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/EniTabBol.otf");
                SpannableStringBuilder span = new SpannableStringBuilder(getString(R.string.fidelity_pointed_3_refuel));
                // Offsets are half-open: [0,16) styles the first 16 characters and [47,49) styles
                // two characters. The third string shifts its ranges by one, to [0,17) and
                // [48,51).
                span.setSpan(new StyledTypefaceSpan("", typeface), 0, 16, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                span.setSpan(new StyledTypefaceSpan("", typeface), 47, 49, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                binding.fidelityPointed3Text.setText(span);

                SpannableStringBuilder span8 = new SpannableStringBuilder(getString(R.string.fidelity_pointed_8_refuel));
                span8.setSpan(new StyledTypefaceSpan("", typeface), 0, 16, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                span8.setSpan(new StyledTypefaceSpan("", typeface), 47, 50, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                binding.fidelityPointed8Text.setText(span8);

                SpannableStringBuilder span16 = new SpannableStringBuilder(getString(R.string.fidelity_pointed_16_refuel));
                span16.setSpan(new StyledTypefaceSpan("", typeface), 0, 17, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                span16.setSpan(new StyledTypefaceSpan("", typeface), 48, 51, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                binding.fidelityPointed16Text.setText(span16);

                // Only this case replaces the description with the fidelity container, the
                // counterpart of the reset at the top of the method.
                binding.fidelityContainer.setVisibility(View.VISIBLE);
                binding.descriptionText.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    /**
     * Shows the subscription entry with its icon and label only for PARKING; every other type
     * hides it. This is the only entry whose click onFirstCtaClick handles.
     */
    private void setParkingSubscriptionVisibility() {
        switch (serviceType.toUpperCase()) {
            default:
                binding.firstCtaContainer.setVisibility(View.GONE);
                break;

            case "PARKING":
                binding.firstCtaContainer.setVisibility(View.VISIBLE);
                binding.firstCtaIcon.setImageResource(R.drawable.ic_sosta_yellow_mini);
                binding.firstCtaText.setText(getString(R.string.manage_or_buy_subscription));
                break;
        }
    }

    private void setHeaderImage() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float screenWidthDp = metrics.widthPixels / metrics.density;

        int originalWidth = 375;
        int originalHeight = 299;


        // Keeps a 375:299 proportion relative to the screen width in dp. For example, a 411 dp
        // wide screen gives 411 * 299 / 375 = 327.7, truncated to 327. The result is written to
        // the image's height.
        int newHeightDp = (int) (screenWidthDp * originalHeight / originalWidth);
        // The existing params object is changed in place and not passed back with setLayoutParams.
        // requestLayout is what makes the new height take effect.
        ViewGroup.LayoutParams params = binding.headerImage.getLayoutParams();
        // The computed height is in dp and is converted to pixels, because LayoutParams.height is
        // in pixels.
        params.height = AppUtils.dipToPx(this, newHeightDp);
        binding.headerImage.requestLayout();

        switch (serviceType.toUpperCase()) {
            default:
                break;

            case "REFUEL":
                // The REFUEL entry event is sent while the screen is being set up. Because
                // setupContent also runs from onNewIntent, a new intent for REFUEL sends it again.
                onPageTracked("RFN_001_ENTER");
                binding.headerImage.setImageResource(R.drawable.img_rifornimento_landing);
                break;

            case "ENICAFE":
                binding.headerImage.setImageResource(R.drawable.img_eni_cafe_landing);
                // The toolbar logo is found through the window, not the binding, and may be
                // absent, hence the null check. The larger logoImage replaces it, and
                // applyWindowInsets positions it below the status bar.
                ImageView logo;
                if ((logo = findViewById(R.id.toolbar_enilive_logo)) != null) {
                    logo.setVisibility(View.GONE);
                }
                binding.logoImage.setVisibility(View.VISIBLE);
                binding.logoImage.setImageResource(R.drawable.enilive_cafe_logo_big);
                break;

            case "TELEPASS":
                binding.headerImage.setImageResource(R.drawable.img_telepass_landing_blue);
                break;

            case "ENJOYPOINT":
                binding.headerImage.setImageResource(R.drawable.img_enjoy_service_landing);
                break;

            case "PARKING":
                binding.headerImage.setImageResource(R.drawable.img_eni_parking_landing);
                break;

            case "RECHARGE":
                binding.headerImage.setImageResource(R.drawable.img_eni_charge_landing);
                break;

            case "HVO":
                binding.headerImage.setImageResource(R.drawable.img_hvo_landing);
                break;

            case "BOMBOLEGPL":
                binding.headerImage.setImageResource(R.drawable.img_plenitude_landing);
                break;

            case "SOSTA_MYCICERO":
                binding.headerImage.setImageResource(R.drawable.img_mooneygo_landing);
                break;

            case "BOLLETTINIPOSTALI":
                binding.headerImage.setImageResource(R.drawable.img_pagopa_landing);
                break;

            case "AMAZON":
                binding.headerImage.setImageResource(R.drawable.img_amazon_landing);
                break;

            case "EMPORIUM":
                binding.headerImage.setImageResource(R.drawable.img_emporium_landing);
                break;

            case "ENI_LIVE_FIDELITY_SERVICE":
                binding.headerImage.setImageResource(R.drawable.img_enilive_fidelity_3xte_landing);
                break;


        }
    }

    /**
     * Unmatched types leave the title as inflated or as set by an earlier type. RECHARGE reuses a
     * general string resource instead of a landing-specific one.
     */
    private void setTitleText() {
        switch (serviceType.toUpperCase()) {
            default:
                break;

            case "REFUEL":
                binding.titleText.setText(getString(R.string.refuel_title_landing));
                break;

            case "ENICAFE":
                binding.titleText.setText(getString(R.string.eni_cafe_title_landing));
                break;

            case "TELEPASS":
                binding.titleText.setText(getString(R.string.telepass_title_landing));
                break;

            case "ENJOYPOINT":
                binding.titleText.setText(getString(R.string.enjoy_title_landing));
                break;

            case "PARKING":
                binding.titleText.setText(getString(R.string.eniparking_title_landing));
                break;

            case "RECHARGE":
                binding.titleText.setText(getString(R.string.smartcharge));
                break;

            case "HVO":
                binding.titleText.setText(getString(R.string.hvo_title_landing));
                break;

            case "BOMBOLEGPL":
                binding.titleText.setText(getString(R.string.plenitude_landing_title));
                break;

            case "SOSTA_MYCICERO":
                binding.titleText.setText(getString(R.string.mooneygo_title_landing));
                break;

            case "BOLLETTINIPOSTALI":
                binding.titleText.setText(getString(R.string.bollettini_title_landing));
                break;

            case "AMAZON":
                binding.titleText.setText(getString(R.string.amazon_title_landing));
                break;

            case "EMPORIUM":
                binding.titleText.setText(getString(R.string.emporium_title_landing));
                break;

            case "ENI_LIVE_FIDELITY_SERVICE":
                binding.titleText.setText(getString(R.string.enilive_fidelity_3xte_title_landing));
                break;


        }
    }

    /**
     * Keeps the secondary button's visibility in step with onTransparentButtonClick. The three
     * types shown here are exactly the three that handler acts on.
     */
    private void setFirstCtaVisibility() {
        switch (serviceType.toUpperCase()) {
            default:
                binding.transparentButton.setVisibility(View.GONE);
                break;

            case "REFUEL":
                binding.transparentButton.setVisibility(View.VISIBLE);
                binding.transparentButtonText.setText(getString(R.string.into_eni_station_already));
                break;

            case "PARKING":
                binding.transparentButton.setVisibility(View.VISIBLE);
                binding.transparentButtonText.setText(getString(R.string.into_eni_parking_already));
                break;

            case "RECHARGE":
                binding.transparentButton.setVisibility(View.VISIBLE);
                binding.transparentButtonText.setText(getString(R.string.into_evse_already));
                break;


        }
    }

    /**
     * All thirteen service keys used by this class show the main button, each with its own label.
     * The button is hidden only for an unrecognised type, which onYellowButtonClick would send to
     * the map with an empty filter list.
     */
    private void setYellowButtonContent() {
        switch (serviceType.toUpperCase()) {
            default:
                binding.yellowButton.setVisibility(View.GONE);
                break;

            case "AMAZON":
            case "BOLLETTINIPOSTALI":
            case "REFUEL":
            case "TELEPASS":
                binding.yellowButton.setVisibility(View.VISIBLE);
                binding.yellowButton.setText(getString(R.string.show_me_near_eni_station));
                break;

            case "EMPORIUM":
                binding.yellowButton.setVisibility(View.VISIBLE);
                binding.yellowButton.setText(getString(R.string.show_near_emporium));
                break;

            case "ENICAFE":
                binding.yellowButton.setVisibility(View.VISIBLE);
                binding.yellowButton.setText(getString(R.string.show_near_cafe));
                break;

            case "ENJOYPOINT":
                binding.yellowButton.setVisibility(View.VISIBLE);
                binding.yellowButton.setText(getString(R.string.sign_on_enjoy));
                break;

            case "PARKING":
                binding.yellowButton.setVisibility(View.VISIBLE);
                binding.yellowButton.setText(getString(R.string.show_me_near_eni_parking));
                break;

            case "RECHARGE":
                binding.yellowButton.setVisibility(View.VISIBLE);
                binding.yellowButton.setText(getString(R.string.show_me_near_eni_charge));
                break;

            case "HVO":
                binding.yellowButton.setVisibility(View.VISIBLE);
                binding.yellowButton.setText(getString(R.string.show_me_enabled_eni_station));
                break;

            case "BOMBOLEGPL":
                binding.yellowButton.setVisibility(View.VISIBLE);
                binding.yellowButton.setText(getString(R.string.see_enabled_enilive_station));
                break;

            case "SOSTA_MYCICERO":
                binding.yellowButton.setVisibility(View.VISIBLE);
                binding.yellowButton.setText(getString(R.string.go_on));
                break;

            case "ENI_LIVE_FIDELITY_SERVICE":
                binding.yellowButton.setVisibility(View.VISIBLE);
                binding.yellowButton.setText(getString(R.string.proceed));
                break;


        }
    }

    /**
     * Returns no title, in line with the empty title set in onCreate.
     */
    @Override
    protected String getScreenTitle() {
        return null;
    }


    /**
     * Sets the bottom privacy text for the MooneyGo landing page, with a clickable privacy policy link.
     * For any other service the privacy text is hidden.
     */
    public void setPrivacyText() {
        switch (serviceType.toUpperCase()) {
            default:
                binding.privacyText.setVisibility(View.GONE);
                break;

            case "SOSTA_MYCICERO":
                // If the placeholder text is not found in the full privacy string, the span stays
                // plain and is still shown, just without a link.
                String privacyText = getString(R.string.privacy_policy_bottom_text);

                final SpannableStringBuilder span = new SpannableStringBuilder(privacyText);

                int startHolderSpan = privacyText.indexOf(getString(R.string.privacy_policy_holder));


                if (startHolderSpan != -1) {

                    // The styled range is the placeholder's own extent. A 14-character placeholder
                    // found at index 9 gives the range [9, 23), and all four spans share that
                    // range.
                    int endHolderSpan = startHolderSpan + getString(R.string.privacy_policy_holder).length();

                    StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                    UnderlineSpan underlineSpan = new UnderlineSpan();
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.ds_default_grey, null));
                    span.setSpan(boldSpan, startHolderSpan, endHolderSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    span.setSpan(underlineSpan, startHolderSpan, endHolderSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    final ClickableSpan ctaSpanHolder = new ClickableSpan() {
                        @Override
                        public void onClick(View textView) {
                            // The document key is read from the session settings at tap time, not
                            // when the text is built, so it reflects the settings current when the
                            // user taps.
                            downloadDocument(AppSession.getInstance().getApplicationSettings().getPrivacyDocumentInfo().getPrivacy().getDocumentKey());
                        }
                    };

                    span.setSpan(ctaSpanHolder, startHolderSpan, endHolderSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    span.setSpan(colorSpan, startHolderSpan, endHolderSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                binding.privacyText.setText(span);
                // Without LinkMovementMethod, the TextView would not deliver taps to the
                // ClickableSpan.
                binding.privacyText.setMovementMethod(LinkMovementMethod.getInstance());
                binding.privacyText.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatch is by view id, so any other view registered with this listener is ignored.
        if (view.getId() == R.id.activity_service_intermediary_first_cta_container) {
            onFirstCtaClick();
        } else if (view.getId() == R.id.activity_service_intermediary_transparent_button) {
            onTransparentButtonClick();
        } else if (view.getId() == R.id.activity_service_intermediary_yellow_button) {
            onYellowButtonClick();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The base activity inflates the layout into its frame. The cast holds only while
        // R.layout.activity_service_intermediary produces this binding type.
        binding = (AbstractServiceIntermediaryBinding)
                inflateWithBase(R.layout.activity_service_intermediary);

        setToolbarIcon(R.drawable.ic_back_black);
        setTitle("");

        // The type must be read before setupContent, because every setter switches on it.
        readServiceType(getIntent());
        setupContent();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Works from the intent passed in, so a reused instance re-renders for the new service.
        // getIntent() still returns the intent the activity was first started with.
        readServiceType(intent);
        setupContent();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow, set to a back icon in onCreate, simply closes this screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
