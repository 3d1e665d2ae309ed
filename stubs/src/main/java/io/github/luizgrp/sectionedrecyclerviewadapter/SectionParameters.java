/*
 * Stand-in for the SectionedRecyclerViewAdapter library (io.github.luizgrp, not served): the layouts
 * of a section's header and items.
 */
package io.github.luizgrp.sectionedrecyclerviewadapter;

import androidx.annotation.LayoutRes;

public final class SectionParameters {
    final Integer itemResourceId;
    final Integer headerResourceId;

    private SectionParameters(Builder b) {
        itemResourceId = b.itemResourceId;
        headerResourceId = b.headerResourceId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Integer itemResourceId;
        private Integer headerResourceId;

        public Builder itemResourceId(@LayoutRes int id) {
            itemResourceId = id;
            return this;
        }

        public Builder headerResourceId(@LayoutRes int id) {
            headerResourceId = id;
            return this;
        }

        /**
         * Takes only item and header layouts, while the library's builder also takes footer,
         * loading, failed and empty ones.
         */
        public SectionParameters build() {
            return new SectionParameters(this);
        }
    }
}
