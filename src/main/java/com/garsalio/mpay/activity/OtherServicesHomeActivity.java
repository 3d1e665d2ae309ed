/*
 * Lists extra services for the user and opens the one tapped, after logging an analytics event for
 * it. populateServiceList builds a fixed, ordered list of service keys and binds it to a vertical
 * RecyclerView, with this activity as the click listener. One entry depends on a flag in the
 * session's user data. Both pagopa handlers treat their lang argument as a destination selector:
 * "PAGOPA" opens the pagopa home and "GARAGE" opens the garage.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.pagopa.HomePagopaActivity;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetPagopaPendingTransactionResponse;
import com.garsalio.mpay.model.ServiceHomeModel;

import app.databinding.RecyclerFrameBinding;

import java.util.ArrayList;
import java.util.List;

import app.adapters.ServicesAdapter;
import app.adapters.ServicesAdapter.ServiceClickListener;
import app.session.SessionManager;

public class OtherServicesHomeActivity extends BaseEmporiumActivity implements ServiceClickListener {


    /**
     * Assigned in onCreate before loadServices, which reads its recyclerView.
     */
    private RecyclerFrameBinding binding;

    @Override
    protected String getScreenTitle() {
        return null;
    }

    /**
     * Any lang value other than "PAGOPA" or "GARAGE" leads to no navigation.
     */
    @Override
    public void handlePagopaPending(GetPagopaPendingTransactionResponse response, String transactionId, String lang) {
        if(lang.equals("PAGOPA")) launchActivity(HomePagopaActivity.class, null);
        else if(lang.equals("GARAGE")) openGarage(null);
    }

    /**
     * When the response lists transactions, only the first one's detail is fetched. A null
     * response, a null body or an empty list falls back to the same lang-based routing as
     * handlePagopaPending.
     */
    @Override
    public void handlePagopaReceipt(GetPagopaPendingTransactionResponse response, String lang) {
        if(response!=null && response.getBody()!=null && !response.getBody().getTransactions().isEmpty()){
            fetchReceiptTransactionDetail(response.getBody().getTransactions().get(0).getTransactionId(), lang);
        }else{
            if(lang.equals("PAGOPA")) launchActivity(HomePagopaActivity.class, null);
            else if(lang.equals("GARAGE")) openGarage(null);
        }
    }

    /**
     * The order of adds is the display order. There are six fixed entries, plus SOSTA_MYCICERO
     * before AMAZON only when a session user exists and has the flag set. With no user, the list
     * has six entries.
     */
    public void populateServiceList() {
        UserData user = SessionManager.getInstance().getUserData();
        List<ServiceHomeModel> services = new ArrayList<>();
        services.add(new ServiceHomeModel("ENICAFE"));
        services.add(new ServiceHomeModel("ENJOYPOINT"));
        services.add(new ServiceHomeModel("BOMBOLEGPL"));
        services.add(new ServiceHomeModel("TELEPASS"));
        services.add(new ServiceHomeModel("HVO"));
        if (user != null && user.isMooneygoEnabled()) {
            services.add(new ServiceHomeModel("SOSTA_MYCICERO"));
        }
        services.add(new ServiceHomeModel("AMAZON"));
        ServicesAdapter adapter = new ServicesAdapter(services, this, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Thin wrapper so onCreate builds the list through a single entry point.
     */
    private void loadServices() {
        populateServiceList();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (RecyclerFrameBinding) inflateWithBase(R.layout.activity_other_services_home);
        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.altri_servizi);
        loadServices();
        // The page-enter event is logged on every onCreate, so a recreated activity logs it again.
        Bundle bundle = new Bundle();
        bundle.putString("cta_enter", "NVHM_003_ENTER");
        logAnalyticsEvent("page_enter", bundle);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up closes this activity instead of starting a parent screen.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each known key logs tap_cta with its own cta_key. A key with no case logs nothing, but every
     * key, matched or not, is still passed to openService afterwards, with root_container cast to
     * FrameLayout.
     */
    @Override
    public void onServiceSelected(String service) {
        Bundle bundleTrack = new Bundle();
        switch (service) {
            case "EMPORIUM":
                bundleTrack.putString("cta_key", "NVHM_003_D_ENI_EMPORIUM");
                logAnalyticsEvent("tap_cta", bundleTrack);
                break;
            case "BOLLETTINIPOSTALI":
                bundleTrack.putString("cta_key", "NVHM_003_G_PA_PAYMENTS");
                logAnalyticsEvent("tap_cta", bundleTrack);
                break;
            case "SOSTA_MYCICERO":
                bundleTrack.putString("cta_key", "NVHM_002_I_STOP");
                logAnalyticsEvent("tap_cta", bundleTrack);
                break;
            case "ENICAFE":
                bundleTrack.putString("cta_key", "NVHM_003_A_ENI_CAFE");
                logAnalyticsEvent("tap_cta", bundleTrack);
                break;
            case "TELEPASS":
                bundleTrack.putString("cta_key", "NVHM_003_B_TELEPASS");
                logAnalyticsEvent("tap_cta", bundleTrack);
                break;
            case "ENJOYPOINT":
                bundleTrack.putString("cta_key", "NVHM_003_E_ENJOY");
                logAnalyticsEvent("tap_cta", bundleTrack);
                break;
            case "HVO":
                bundleTrack.putString("cta_key", "NVHM_003_C_HVO");
                logAnalyticsEvent("tap_cta", bundleTrack);
                break;
            case "AMAZON":
                bundleTrack.putString("cta_key", "NVHM_003_F_AMAZON");
                logAnalyticsEvent("tap_cta", bundleTrack);
                break;

        }
        openService(this, (FrameLayout) findViewById(R.id.root_container), service);
    }
}
