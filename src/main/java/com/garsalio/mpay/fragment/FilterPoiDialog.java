/*
 * Shows a full-screen dialog for choosing map point filters. It keeps two linked views in sync: a
 * grid of icon toggles and a list of category filters loaded from the session's application
 * settings. newInstance passes in the current selection. setupViews builds both adapters and marks
 * entries whose names match that selection. Icon taps and category changes mirror each other
 * through onFilterClick and onFilterChanged, matching names case-insensitively. Confirm collects
 * the checked category filters and the selected icons and hands both lists to
 * FilterDialogCallback.
 */
package com.garsalio.mpay.fragment;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.Filter;
import com.garsalio.mpay.model.IconTextFilter;

import app.adapters.IconFilterAdapter;
import app.adapters.CategoryFilterAdapter;
import app.databinding.AbstractDialogFilterPoiBinding;
import app.session2.AppSession;

import java.util.ArrayList;
import java.util.List;

public class FilterPoiDialog extends BaseDialogFragment implements
    View.OnClickListener, IconFilterAdapter.Listener, CategoryFilterAdapter.FilterChangeListener
{
    private AbstractDialogFilterPoiBinding binding;

    private FilterDialogCallback callback;

    /**
     * Icon toggles shown in the grid. It is rebuilt on every setupIconFilters call, so selection
     * state lasts only as long as this view.
     */
    private List<IconTextFilter> iconFilters;

    /**
     * Category filters after collapseByCategory. The list holds the same Filter objects returned
     * by the session settings, so setValue calls change those shared objects.
     */
    private List<Filter> centricFilters;

    /**
     * Selection passed in through the arguments. On confirm it is cleared and refilled in place
     * with the filters checked at that moment.
     */
    private List<Filter> selectedFilters;

    private IconFilterAdapter iconAdapter;

    private CategoryFilterAdapter centricAdapter;

    private List<Filter> collapseByCategory(List<Filter> elements)
    {
        List<Filter> result = new ArrayList<Filter>();

        if (!elements.isEmpty())
        {
            result.add(elements.get(0));

            if (elements.size() == 1)
            {
                result.add(elements.get(0));

                return result;
            }

            for (int i = 1; i < elements.size(); i++)
            {
                Filter previous = elements.get(i - 1);
                result.add(previous);

                previous = elements.get(i - 1);
                Filter next = elements.get(i);

                if (i == elements.size() - 1)
                    result.add(elements.get(i));
                if (!next.getCategory().equalsIgnoreCase(previous.getCategory()))
                    result.add(next);
            }
        }

        return result;
    }

    /**
     * Category filters are set up before icon filters. Both adapters must exist before any
     * listener callback, because each callback refreshes both lists.
     */
    private void setupViews()
    {
        setupCentricFilters();
        setupIconFilters();

        binding.imageView.setOnClickListener(this);
        binding.confirmButton.setOnClickListener(this);
        binding.actionButton.setOnClickListener(this);
    }

    private void setupIconFilters()
    {
        iconFilters = new ArrayList<>();
        IconTextFilter all = new IconTextFilter("EMPORIUM", getString(R.string.emporium), R.drawable.ic_emporium_filter, R.drawable.ic_emporium_filter_off);
        IconTextFilter enjoyFilter = new IconTextFilter("ALT", getString(R.string.alt_stazione_del_gusto), R.drawable.ic_alt_filter, R.drawable.ic_alt_filter_off);
        IconTextFilter bollettini = new IconTextFilter("BOLLETTINIPOSTALI", getString(R.string.premarcati_pagopa), R.drawable.ic_bollettini_filter, R.drawable.ic_bollettini_filter_off);
        IconTextFilter enjoy = new IconTextFilter("ENJOYPOINT", getString(R.string.enjoy), R.drawable.ic_enjoy_filter, R.drawable.ic_enjoy_filter_off);
        IconTextFilter hvo = new IconTextFilter("HVO", getString(R.string.hvolution), R.drawable.ic_hvo_filter, R.drawable.ic_hvo_filter_off);
        IconTextFilter cafe = new IconTextFilter("ENICAFE", getString(R.string.enilive_cafe), R.drawable.ic_cafe_filter, R.drawable.ic_cafe_filter_off);
        IconTextFilter charge = new IconTextFilter("RECHARGE", getString(R.string.smartcharge), R.drawable.ic_eni_charge_map, R.drawable.ic_ricarica_filter_off);
        IconTextFilter amazon = new IconTextFilter("AMAZONALL", getString(R.string.amazon), R.drawable.ic_amazon_filter, R.drawable.ic_amazon_filter_off);
        IconTextFilter wash = new IconTextFilter("ENIWASH24", getString(R.string.wash), R.drawable.ic_wash_filter, R.drawable.ic_wash_filter_off);
        IconTextFilter parking = new IconTextFilter("PARKING", getString(R.string.parking), R.drawable.ic_parcheggio_filter, R.drawable.ic_parcheggio_filter_off);
        IconTextFilter solrabex = new IconTextFilter("SOLRABEX", getString(R.string.solrabex), R.drawable.ic_solrabex_filter, R.drawable.ic_solrabex_filter_off);
        IconTextFilter telepass = new IconTextFilter("TELEPASS", getString(R.string.telepass), R.drawable.ic_telepass_filter, R.drawable.ic_telepass_filter_off);

        // Only these eight entries reach the grid, in this order. The grid shows four per row, so
        // they fill two rows.
        iconFilters.add(enjoy);
        iconFilters.add(enjoyFilter);
        iconFilters.add(hvo);
        iconFilters.add(cafe);
        iconFilters.add(amazon);
        iconFilters.add(telepass);
        iconFilters.add(wash);
        iconFilters.add(parking);

        // An icon takes its selected state from the incoming filter with the same name, ignoring
        // case. Incoming names that no icon matches are ignored.
        if (selectedFilters != null && !selectedFilters.isEmpty())
        {
            for (Filter selectedFilter : selectedFilters)
            {
                for (IconTextFilter iconTextFilter : iconFilters)
                {
                    if (selectedFilter.getName().equalsIgnoreCase(iconTextFilter.getName()))
                        iconTextFilter.setSelected(selectedFilter.isValue());
                }
            }

        }

        iconAdapter = new IconFilterAdapter(iconFilters);
        iconAdapter.setListener(this);
        GridLayoutManager layoutManager = new GridLayoutManager(getHostActivity(), 4);
        binding.predictionList.setLayoutManager(layoutManager);
        binding.predictionList.setAdapter(iconAdapter);
        iconAdapter.notifyDataSetChanged();
    }

    private void setupCentricFilters()
    {
        // The raw list comes from the session settings on each setup. Any preselection first
        // resets the settings' filters, then turns on each item whose name matches a selected
        // filter.
        centricFilters = AppSession.getInstance().getApplicationSettings().getCentricMapFilters().getFilters();
        centricFilters = collapseByCategory(centricFilters);

        if (selectedFilters != null && !selectedFilters.isEmpty())
        {
            AppSession.getInstance().getApplicationSettings().resetFilters();
            for (Filter item : centricFilters)
            {
                for (Filter selected : selectedFilters)
                {
                    if (item.getName().equalsIgnoreCase(selected.getName()))
                    {
                        item.setValue(true);
                    }
                }
            }
        }

        centricAdapter = new CategoryFilterAdapter(centricFilters, getHostActivity());
        centricAdapter.setListener(this);
        binding.recyclerView.setAdapter(centricAdapter);
    }

    public static FilterPoiDialog newInstance(List<Filter> filters)
    {
        FilterPoiDialog fragment = new FilterPoiDialog();
        Bundle args = new Bundle();
        // The raw ArrayList cast requires the caller to pass an ArrayList of parcelable Filter
        // objects. Any other List type throws ClassCastException here.
        args.putParcelableArrayList("com.garsalio.mpay.FILTER_LIST", (ArrayList) filters);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Clears every icon except those matching an uncheckable filter in the incoming selection. For
     * that match, the incoming name is uppercased and compared exactly to the icon name. Category
     * filters are cleared too, except uncheckable ones, so fixed filters survive a reset.
     */
    private void resetSelections()
    {
        for (IconTextFilter filter : iconFilters)
        {
            filter.setSelected(false);
            if (selectedFilters == null)
                continue;
            for (Filter unch : selectedFilters)
            {
                if (unch.isUncheckable() && unch.getName().toUpperCase().equals(filter.getName()))
                    filter.setSelected(true);
            }
        }
        for (Filter item : centricFilters)
        {
            if (!item.isUncheckable())
            {
                item.setValue(false);
            }
        }
        iconAdapter.notifyDataSetChanged();
        centricAdapter.notifyDataSetChanged();
    }

    public void setCallback(FilterDialogCallback callback)
    {
        this.callback = callback;
    }

    /**
     * Copies an icon tap onto the category filter with the same name. If that filter is
     * uncheckable, the icon is forced back to selected instead, so it cannot be turned off from
     * the grid.
     */
    @Override
    public void onFilterClick(IconTextFilter item)
    {
        if (centricFilters != null && !centricFilters.isEmpty())
        {
            for (Filter filter : centricFilters)
            {
                if (item.getName().equalsIgnoreCase(filter.getName()))
                {
                    if (!filter.isUncheckable())
                    {
                        filter.setValue(item.isSelected());
                        centricAdapter.notifyDataSetChanged();
                    }
                    else
                    {
                        item.setSelected(true);
                        iconAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
        iconAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v)
    {
        // When the dialog opened with no preselection, closing it first clears any toggles made on
        // the shared filter objects.
        if (v.getId() == R.id.dialog_filter_poi_close_icon)
        {
            if (selectedFilters == null || selectedFilters.isEmpty())
                resetSelections();

            dismiss();
        }
        if (v.getId() == R.id.dialog_filter_poi_confirm_button)
        {
            if (selectedFilters != null)
                selectedFilters.clear();
            else
                selectedFilters = new ArrayList<>();

            // Only category filters whose value is true are reported. Icon selections are gathered
            // separately, so a caller receives both views of the choice.
            for (Filter filter : centricFilters)
            {
                if (filter.isValue())
                    selectedFilters.add(filter);
            }

            List<IconTextFilter> poiTextFilter = new ArrayList<>();

            for (IconTextFilter poiFilter : iconFilters)
            {
                if (poiFilter.isSelected())
                    poiTextFilter.add(poiFilter);
            }

            if (callback != null)
                callback.onFilterApplied(selectedFilters, poiTextFilter);

            dismiss();
        }
        if (v.getId() == R.id.dialog_filter_poi_reset_button)
        {
            resetSelections();
        }
    }

    /**
     * The list read here is the same object newInstance stored. Without arguments, selectedFilters
     * stays null, and setup then skips preselection.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if (getArguments() != null)
        {
            selectedFilters = getArguments().getParcelableArrayList("com.garsalio.mpay.FILTER_LIST");
        }
    }

    /**
     * Creates a title-less dialog filled with an empty placeholder layout. The window is stretched
     * only when it exists.
     */
    @Override
    public @NonNull Dialog onCreateDialog(Bundle savedInstanceState)
    {
        RelativeLayout layout = new RelativeLayout(getActivity());
        ViewGroup.LayoutParams rl = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(rl);
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);

        if (dialog.getWindow() != null)
        {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        return dialog;
    }

    /**
     * Makes the window full screen, dimmed behind and transparent, then inflates the real layout
     * and builds both filter lists before returning the root view.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        if (getDialog() != null && getDialog().getWindow() != null)
        {
            WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();

            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;

            getDialog().getWindow().setAttributes(lp);
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_filter_poi, container, false);

        setCancelable(true);

        setupViews();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Mirrors a category change onto the first icon whose name matches. It uses the filter's own
     * value rather than the selected argument, and stops after that icon.
     */
    @Override
    public void onFilterChanged(Filter item, boolean selected)
    {
        for (IconTextFilter filter : iconFilters)
        {
            if (item.getName().equalsIgnoreCase(filter.getName()))
            {
                filter.setSelected(item.isValue());
                iconAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Implemented by the host to receive the confirmed category filters and selected icons. Either
     * list may be empty.
     */
    public interface FilterDialogCallback
    {
        void onFilterApplied(List<Filter> elements, List<IconTextFilter> iconTextFilters);
    }
}
