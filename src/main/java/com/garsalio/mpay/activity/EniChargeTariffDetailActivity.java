/*
 * Shows the charging tariff as a single image, whose URL is read from the application settings in
 * AppSession and loaded by Picasso into the layout's image view.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.view.MenuItem;

import app.databinding.ImageWithHeaderBinding;
import app.session2.AppSession;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.ElectricStation;
import com.garsalio.mpay.library.network.message.model.PriceImgSection;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

public class EniChargeTariffDetailActivity extends BaseEmporiumActivity {

    private ImageWithHeaderBinding binding;
    private ElectricStation station;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ImageWithHeaderBinding) inflateWithBase(R.layout.activity_eni_charge_tariff_detail);

        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.enicharge_tariff);

        if (getIntent().hasExtra("ENI_CHARGE_STATION")) {
            station = (ElectricStation) getIntent().getSerializableExtra("ENI_CHARGE_STATION");
        }

        loadPriceImage();
    }

    @Override
    protected String getScreenTitle() {
        return null;
    }

    private void loadPriceImage() {

        // The image section sits under the recharge part of the application settings.
        PriceImgSection priceImg = AppSession.getInstance().getApplicationSettings().getRecharge().getPriceImgSection();
        if(priceImg != null) {
            // A null or empty URL leaves the image view with its layout default.
            if (priceImg.getUrl() != null && !priceImg.getUrl().isEmpty()) {
                // NO_CACHE skips the memory cache lookup, so the image is not taken from Picasso's
                // memory cache and a changed image at the same URL is loaded again.
                Picasso.get()
                        .load(priceImg.getUrl())
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .into(binding.imageIcon);
            }

        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
