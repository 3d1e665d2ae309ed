/*
 * Splits the promotions from the fragment arguments into an oil group and an "other" group and
 * shows each in its own vertical list. Only the containers that have content are shown, and the
 * header container is shown alone when there are no promotions. The list is read in onCreate and
 * laid out by setupLists from onCreateView, with this fragment passed to both adapters as their
 * PromoListener.
 */
package com.garsalio.mpay.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.Promo;

import app.adapters.PromoAdapter;
import app.databinding.AbstractEniLivePlayPromoListBinding;
import app.widget.DpSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class EniLivePlayPromoListFragment extends BaseFragment implements PromoAdapter.PromoListener
{

    public interface Callback
    {
    }

    private List<Promo> promos;
    private Callback callback;
    private AbstractEniLivePlayPromoListBinding binding;
    private DpSpacingItemDecoration otherItemDecoration, oilItemDecoration;
    private void setupLists()
    {
        // Both list containers are hidden here, so only the header remains.
        if(promos == null || promos.isEmpty())
        {
            //layout di errore
            binding.headerContainer.setVisibility(View.VISIBLE);
            binding.bodyContainer.setVisibility(View.GONE);
            binding.footerContainer.setVisibility(View.GONE);
        }
        else
        {
            binding.headerContainer.setVisibility(View.GONE);

            List<Promo> oilPromos = new ArrayList<>();
            List<Promo> otherPromos = new ArrayList<>();

            // promotions whose type starts with "OIL_" go to the first list, all others to the second
            for(Promo promo : promos)
            {
                // The test ignores case and needs the underscore: "oil_wash" goes to the first
                // list, while "OIL" or a null or empty type goes to the second.
                if(promo.getPromotionType() != null && !promo.getPromotionType().isEmpty() && promo.getPromotionType().toUpperCase().startsWith("OIL_"))
                {
                    oilPromos.add(promo);
                }
                else
                {
                    otherPromos.add(promo);
                }
            }

            //Setup your list
            if(!oilPromos.isEmpty())
            {
                binding.bodyContainer.setVisibility(View.VISIBLE);
                // Each list gets its own layout manager and adapter, built on the application
                // context rather than the host activity.
                LinearLayoutManager layoutManager = new LinearLayoutManager(getAppContext());
                binding.primaryList.setLayoutManager(layoutManager);
                PromoAdapter promoAdapter = new PromoAdapter(oilPromos, getAppContext(), this);
                binding.primaryList.setAdapter(promoAdapter);

                // The decoration field outlives the view, so an instance from an earlier pass is
                // removed from the list before it is replaced.
                if(oilItemDecoration != null)
                {
                    binding.primaryList.removeItemDecoration(oilItemDecoration);
                }
                oilItemDecoration = new DpSpacingItemDecoration(getAppContext(), 16, 0);
                binding.primaryList.addItemDecoration(oilItemDecoration);
            }
            else
            {
                binding.bodyContainer.setVisibility(View.GONE);
                // The scroll container is hidden only in this branch and is never made visible
                // again anywhere in this code.
                binding.scrollContainer.setVisibility(View.GONE);
            }

            if(!otherPromos.isEmpty())
            {
                binding.footerContainer.setVisibility(View.VISIBLE);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getAppContext());
                binding.secondaryList.setLayoutManager(layoutManager);
                PromoAdapter promoAdapter = new PromoAdapter(otherPromos, getAppContext(), this);
                binding.secondaryList.setAdapter(promoAdapter);
                // The same remove-before-add step as for the first list keeps a rebuilt view from
                // stacking two spacing decorations.
                if(otherItemDecoration != null)
                {
                    binding.secondaryList.removeItemDecoration(otherItemDecoration);
                }
                otherItemDecoration = new DpSpacingItemDecoration(getAppContext(), 16, 0);
                binding.secondaryList.addItemDecoration(otherItemDecoration);
            }
            else
            {
                binding.footerContainer.setVisibility(View.GONE);
            }
        }
    }
    public void setCallback(Callback callback)
    {
        this.callback = callback;
    }
    public static EniLivePlayPromoListFragment newInstance(List<Promo> promos)
    {
        EniLivePlayPromoListFragment fragment = new EniLivePlayPromoListFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("com.garsalio.mpay.ENI_LIVE_PLAY_PROMOS", (ArrayList<? extends Parcelable>) promos);
        fragment.setArguments(args);
        return fragment;
    }
    //<editor-fold desc="LifeCycle Methods">
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Default used when there are no arguments; with arguments the stored list replaces it,
        // and that list may be null.
        promos = new ArrayList<>();

        if(getArguments() != null)
        {
            promos = getArguments().getParcelableArrayList("com.garsalio.mpay.ENI_LIVE_PLAY_PROMOS");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_eni_live_play_promo_list, container, false);
        setupLists();
        return binding.getRoot();
    }
    //</editor-fold>

}
