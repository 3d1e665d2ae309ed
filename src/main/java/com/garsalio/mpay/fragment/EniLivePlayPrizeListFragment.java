/*
 * Shows a list of prizes in a two-column grid and passes each tapped prize to the host through an
 * optional callback. The list arrives in the fragment arguments and is read in onCreate. The
 * adapter is then built in onCreateView, after the binding is inflated.
 */
package com.garsalio.mpay.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.Prize;

import app.adapters.PrizeAdapter;
import app.databinding.ScrollableListBinding;

import java.util.ArrayList;
import java.util.List;

public class EniLivePlayPrizeListFragment extends BaseFragment implements PrizeAdapter.PrizeClickListener
{

    public interface Callback
    {
        void onPrizeSelected(Prize prize);
    }

    private ScrollableListBinding binding;
    private Callback callback;
    private List<Prize> prizes;
    private PrizeAdapter adapter;

    public void setCallback(Callback callback)
    {
        this.callback = callback;
    }


    /**
     * Must run after inflation because it writes to binding; a new adapter is made for each view,
     * with this fragment registered as its click listener.
     */
    private void setupPrizeList()
    {
        adapter = new PrizeAdapter(prizes, getHostActivity());
        adapter.setListener(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getHostActivity(), 2);
        binding.itemList.setLayoutManager(gridLayoutManager);
        binding.itemList.setAdapter(adapter);
    }

    public static EniLivePlayPrizeListFragment newInstance(List<Prize> prizes)
    {
        EniLivePlayPrizeListFragment fragment = new EniLivePlayPrizeListFragment();
        Bundle args = new Bundle();
        // The cast requires the caller to pass an ArrayList, and any other List implementation
        // throws ClassCastException here.
        args.putParcelableArrayList("com.garsalio.mpay.ENI_LIVE_PLAY_PRIZES", (ArrayList<? extends Parcelable>) prizes);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrizeClick(Prize prize)
    {
        // Taps are dropped while no callback is set.
        if(callback != null)
        {
            callback.onPrizeSelected(prize);
        }
    }

    //<editor-fold desc="LifeCycle Methods">
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The empty list is kept only when there are no arguments; if the key is missing,
        // getParcelableArrayList returns null, and that null replaces it.
        prizes = new ArrayList<>();
        if(getArguments() != null)
        {
            prizes = getArguments().getParcelableArrayList("com.garsalio.mpay.ENI_LIVE_PLAY_PRIZES");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_eni_live_play_prize_list, container, false);
        setupPrizeList();
        return binding.getRoot();
    }
    //</editor-fold>
}
