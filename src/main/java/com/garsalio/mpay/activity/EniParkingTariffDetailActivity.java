/*
 * Shows the tariffs of one parking passed in the intent. It displays the parking's HTML info and,
 * when a URL is configured in app settings, a regulation link. Pricing is drawn either as one
 * table per pricing section or, when there are no sections, as a single HTML text block.
 * bindParking builds all of this once from onCreate by adding views to the start layout. onClick
 * handles the arrow that folds the end layout and the tap on the regulation link.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.PricingAdapter;
import app.databinding.ImageTextsBinding;
import app.session2.AppSession;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.EniParking;
import com.garsalio.mpay.library.network.message.model.EniParkingPricingDetail;
import com.garsalio.mpay.library.network.message.model.EniParkingPricingSection;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail about tariffs for the Parking area
 */
public class EniParkingTariffDetailActivity extends BaseEmporiumActivity implements View.OnClickListener {

    ImageTextsBinding binding;

    private EniParking parking;

    @Override
    protected String getScreenTitle() {
        return null;
    }

    private void addPricingSections(List<EniParkingPricingSection> pricingSections) {
        // For each section a title view is added, followed by a RecyclerView for its rows, so
        // sections appear in list order as title and table pairs.
        for (EniParkingPricingSection section : pricingSections) {

            String sectionTitle = section.getTitle();

            // Info is appended in brackets only when it is non-empty: a title of Weekdays with
            // info Mon-Fri becomes Weekdays (Mon-Fri).
            if (!section.getInfo().equals("")) {
                sectionTitle += " (" + section.getInfo() + ")";
            }

            AppCompatTextView textView = new AppCompatTextView(new ContextThemeWrapper(this, R.style.FontRegular), null, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // The margins are raw pixels, since setMargins takes pixel values.
            params.setMargins(0, 50, 0, 0);
            textView.setLayoutParams(params);
            // getDimension already returns pixels, so the size is applied in pixel units to avoid
            // scaling it a second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_medium));
            textView.setText(sectionTitle);

            binding.layoutStart.addView(textView);

            RecyclerView recyclerView = new RecyclerView(this);
            params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            params.setMargins(0, 20, 0, 0);
            recyclerView.setLayoutParams(params);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));

            // A synthetic first row carrying the column labels, so the adapter draws the header
            // the same way as any other row of the table.
            EniParkingPricingDetail detailHeader = new EniParkingPricingDetail();
            detailHeader.setTimeSlot(getString(R.string.time_slot));
            detailHeader.setParkingRate(getString(R.string.tariff));
            detailHeader.setPrice(getString(R.string.price));

            List<EniParkingPricingDetail> pricingDetails = new ArrayList<>();
            pricingDetails.add(detailHeader);
            pricingDetails.addAll(section.getPricingDetails());

            recyclerView.setAdapter(new PricingAdapter(pricingDetails, this));

            binding.layoutStart.addView(recyclerView);
        }
    }

    private void bindParking() {

        binding.imageIcon.setOnClickListener(this);

        // With no parking, only the arrow listener is set and no content is added.
        if (parking != null) {

            binding.textTitle.setText(Html.fromHtml(parking.getInfo()));

            // onClick reads the same setting when the link is tapped, so the link is shown only
            // while a URL exists.
            if(AppSession.getInstance().getApplicationSettings().getDynamicPage().getEniParkingRegulationUrl() != null) {
                binding.textSubtitle.setVisibility(View.VISIBLE);
                binding.textSubtitle.setText(Html.fromHtml(getString(R.string.regulation_underlined)));
                binding.textSubtitle.setOnClickListener(this);
            } else {
                binding.textSubtitle.setVisibility(View.GONE);
            }

            // Pricing sections take precedence, and the return skips the plain-text pricing; that
            // text is used only when there are no sections and it is non-empty.
            if (parking.getPricingSections() != null && parking.getPricingSections().size() > 0) {
                addPricingSections(parking.getPricingSections());
                return;
            }

            if (parking.getPricing() != null && !parking.getPricing().equals("")) {

                AppCompatTextView textView = new AppCompatTextView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                textView.setLayoutParams(params);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_receipt));
                textView.setText(Html.fromHtml(parking.getPricing()));
                binding.layoutStart.addView(textView);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.activity_eni_parking_tariff_detail_more_details_arrow) {
            // Only VISIBLE and GONE are toggled, so an INVISIBLE end layout is left as it is; the
            // icon shows the drop shape while folded and the drop-up shape while open.
            if (binding.layoutEnd.getVisibility() == View.VISIBLE) {
                binding.layoutEnd.setVisibility(View.GONE);
                binding.imageIcon.setImageResource(R.drawable.ic_drop);
            } else if (binding.layoutEnd.getVisibility() == View.GONE){
                binding.layoutEnd.setVisibility(View.VISIBLE);
                binding.imageIcon.setImageResource(R.drawable.ic_drop_up);
            }
        } else if(v.getId() == R.id.activity_eni_parking_tariff_detail_regulation_text) {
            openAppLink(getString(R.string.eni_parking_regulation),
                    AppSession.getInstance().getApplicationSettings().getDynamicPage().getEniParkingRegulationUrl());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ImageTextsBinding) inflateWithBase(R.layout.activity_eni_parking_tariff_detail);

        setToolbarIcon(com.garsalio.enilive.R.drawable.ic_ab_up);
        setTitleRes(R.string.parking_tariff);

        // Get Parking data
        if (getIntent().hasExtra("com.garsalio.mpay.ENI_PARKING")) {
            parking = (EniParking) getIntent().getSerializableExtra("com.garsalio.mpay.ENI_PARKING");
        }

        bindParking();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up navigation behaves like the back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
