/*
 * Shows a station's pumps or cash desks as a two-column grid under a header, and reports the one
 * the user picks. The host calls showSources with the station, a source type of FUEL or SHOP and,
 * for fuel, a refuel mode. showSources builds the source list, pads it with disabled placeholders,
 * installs the grid and adapter, and sets the header texts. Selections come back through
 * onItemSelected, which sends the chosen pump or cash ID with mode QR-CODE to the Callback;
 * onAttach requires the host activity to implement Callback. showSources relies on the adapter and
 * header views that onCreateView creates, so it must run after it.
 */
package com.garsalio.mpay.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.message.model.Cash;
import com.garsalio.mpay.library.network.message.model.Pump;
import com.garsalio.mpay.library.network.message.model.Station;

import app.adapters.HeaderFooterAdapter;
import app.adapters.StationSourceAdapter;
import app.databinding.TransactionSourceListBinding;
import format.Formatters;

import java.util.ArrayList;
import java.util.List;

public class TransactionSourceListFragment extends HomePaymentFragment implements HeaderFooterAdapter.OnPositionSelectedListener,
        View.OnClickListener {
    private TransactionSourceListBinding binding;
    private TransactionDataCollector collector;
    private Callback callback;
    private GridLayoutManager gridManager;
    private StationSourceAdapter adapter;
    private Station station;
    private String sourceType;
    private List<Pump> pumps;
    private List<Cash> cashes;
    /**
     * Both views live inside the header built in setupHeader and are rewritten by
     * updateHeaderText.
     */
    private TextView headerText;
    private TextView infoText;
    private String refuelMode;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TransactionSourceListBinding.inflate(inflater, container, false);
        setupHeader();

        return binding.getRoot();
    }

    private void setupHeader() {
        setHasOptionsMenu(true);
        binding.cancelButton.setOnClickListener( this );

        adapter = new StationSourceAdapter();
        // The header is inflated without a parent, so its RecyclerView layout params are set by
        // hand to make it fill the row width.
        ViewGroup headerView = (ViewGroup)LayoutInflater.from(getContext()).inflate(R.layout.list_item_source_block_header, null);
        headerText = headerView.findViewById(R.id.list_item_source_header_block_text);
        infoText = headerView.findViewById(R.id.list_item_source_header_block_info_text);
        headerView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        adapter.setHeaderView(headerView);
    }

    private void updateHeaderText() {
        if( station != null && sourceType != null && sourceType.equals("FUEL") ) {
            // Only Servito and Self set text; any other refuel mode leaves the header as it was.
            if( refuelMode.equals("Servito")) {
                headerText.setText(R.string.pump_header_text);
                infoText.setText(getString(R.string.servito_info_text));
            } else if( refuelMode.equals("Self")) {
                headerText.setText(R.string.pump_header_text);
                infoText.setText(getString(R.string.iperself_info_text));
            }
        }
        else if( station != null && sourceType != null && sourceType.equals("SHOP") ) {
            headerText.setText(R.string.cash_header_text);
            if(collector != null) {
                // For a source number of 3, the cash text is formatted with "3", and that term is
                // highlighted in the default grey.
                Spannable boldContent = Formatters.highlightTerms(getString(R.string.cash_info_text, String.valueOf( collector.getSourceNumber()) ),
                        ContextCompat.getColor(getHostActivity(), R.color.ds_default_grey),  String.valueOf( collector.getSourceNumber() ) );
                infoText.setText(boldContent);
            } else {
                infoText.setText(R.string.cash_info_generic_text);
            }
        }
    }

    /**
     * Static accessor for the grid manager, used by the span lookup to read the span count.
     */
    static GridLayoutManager getGridLayoutManager(TransactionSourceListFragment fragment) {
        return fragment.gridManager;
    }

    public void setCallback(final Callback callback) {
        this.callback = callback;
    }

    public void showSources(Station station, String sourceType, String refuelMode, TransactionDataCollector dataCollector) {
        // The four values are stored first because updateHeaderText and onItemSelected read them
        // later. A source type other than FUEL or SHOP builds no list, but the grid and adapter
        // are still installed.
        this.station = station;
        this.sourceType = sourceType;
        this.refuelMode = refuelMode;
        this.collector = dataCollector;

        if( station != null && sourceType != null && sourceType.equals("FUEL") ) {
            pumps = new ArrayList<>();
            // With no pump list, pumps stays empty and no placeholders are added.
            if(this.station.getPumpList() != null) {
                for (Pump pump : this.station.getPumpList()) {
                    // Only pumps whose refuel mode equals the requested one are kept.
                    if (pump.getRefuelMode().equals(refuelMode)) {
                        pumps.add(pump);
                    }
                }

                int count = pumps.size();
                // Fill with dummy
                for(int i=0; i<(8-count); i++) {
                    Pump pump = new Pump();
                    pump.setEnabled(false);
                    pump.setNumber(1000+i);
                    pumps.add(pump);
                }
            }

            adapter.showPumpList(pumps);
        } else if( station != null && sourceType != null && sourceType.equals("SHOP") ) {
            cashes = new ArrayList<>();
            if(this.station.getCashList() != null) {
                // Cash desks are not filtered; all of them are copied and then padded to 8 in the
                // same way as the pumps.
                cashes.addAll(this.station.getCashList());

                int count = cashes.size();
                // Fill with dummy
                for(int i=0; i<(8-count); i++) {
                    Cash cash = new Cash();
                    cash.setEnabled(false);
                    cash.setNumber(1000+i);
                    cashes.add(cash);
                }
            }

            adapter.showCashList(cashes);
        }

        // A new two-column grid manager is built on every call, and the adapter is set on the list
        // again.
        gridManager = new GridLayoutManager(getHostActivity(), 2);
        gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The header spans the whole row
                if (position == 0) {
                    return getGridLayoutManager(TransactionSourceListFragment.this).getSpanCount();
                }
                // Every position after the header takes one column, so 8 sources fill four rows
                // below it.
                return 1;
            }
        });

        binding.sourceList.setLayoutManager(gridManager);
        binding.sourceList.setAdapter(adapter);
        adapter.setOnPositionListener(this);

        updateHeaderText();
    }

    @Override
    public void onItemSelected(int index) {
        if( station != null && sourceType != null && sourceType.equals("FUEL") ) {
            if( pumps != null ) {
                // index goes straight into the list that was handed to the adapter, placeholders
                // included.
                Pump pump = pumps.get(index);
                if(callback != null) {
                    callback.onSourceSelected("QR-CODE", pump.getPumpID());
                }
            }
        } else if( station != null && sourceType != null && sourceType.equals("SHOP") ) {
            if( cashes != null ) {
                Cash cash = cashes.get(index);
                if(callback != null) {
                    callback.onSourceSelected("QR-CODE", cash.getCashID());
                }
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws unless the host context implements Callback, then uses the context as the
        // callback; a later setCallback replaces it.
        if (!(context instanceof Callback)) {
            throw new RuntimeException(context.toString() +
                    " must implement Callback");
        }

        this.callback = (Callback)context;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.fragment_transaction_source_cancel_button) {
            // The cancel button hands over to the host activity's back handling.
            this.getHostActivity().onBackPressed();
        }
    }

    public interface Callback {
        void onSourceSelected(String mode, String sourceID);
    }
}
