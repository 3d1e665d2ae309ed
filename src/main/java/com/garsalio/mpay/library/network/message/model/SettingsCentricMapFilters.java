/*
 * Holds the map filter list plus a separate refuel filter. It offers lookups by name and a reset
 * that clears the value and uncheckable flags of every filter.
 */
package com.garsalio.mpay.library.network.message.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SettingsCentricMapFilters implements Serializable {
    @SerializedName("filters")
    private List<Filter> filters;
    @SerializedName("refuelFilter")
    private Filter refuelFilter;

    /**
     * Upper-cases each filter's name but not the argument, so callers must pass upper case. A
     * filter named "Wash" matches "WASH" but not "Wash". Returns null when nothing matches.
     * filters must be non-null.
     */
    public Filter getFilterByName(String name) {
        for (Filter filter : filters) {
            if (filter.getName().toUpperCase().equals(name))
                return filter;
        }
        return null;
    }

    public Filter getFilterByNameCaseSensitive(String name) {
        for (Filter filter : filters) {
            if (filter.getName().equals(name))
                return filter;
        }
        return null;
    }

    public List<Filter> getFilters() {
        return filters;
    }

    public Filter getRefuelFilter() {
        return refuelFilter;
    }

    public void resetFiltersValue() {
        for(Filter f : filters) {
            f.setValue(false);
            f.setUncheckable(false);
        }
        // The refuel filter may be absent and is skipped when null.
        if(refuelFilter != null) {
            refuelFilter.setValue(false);
            refuelFilter.setUncheckable(false);
        }

    }

    public void setFilters(List<Filter> filters) {
        this.filters = filters;
    }

    public SettingsCentricMapFilters setRefuelFilter(Filter refuelFilter) {
        this.refuelFilter = refuelFilter;
        return this;
    }

}
