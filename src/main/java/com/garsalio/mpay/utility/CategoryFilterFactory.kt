/*
 * Turns a transaction origin code into a history category filter, or null if the code is unknown
 * or empty. Matching ignores case. Several raw spellings, both plain and HISTORY_FILTER_-prefixed,
 * lead to one canonical filter name, each with its own icon and a label read from the given
 * context. Every filter built here shares the HISTORY_FILTER_TYPE_CATEGORY category and carries
 * isFiscalDocAvailable as its value.
 */
package com.garsalio.mpay.utility

import android.content.Context
import com.garsalio.enilive.R
import com.garsalio.mpay.library.network.message.model.Filter
import java.util.Locale

object CategoryFilterFactory {

    /**
     * Exposes createFilter as a static method, so Java callers can call
     * CategoryFilterFactory.createFilter(...) without going through INSTANCE.
     */
    @JvmStatic
    fun createFilter(origin: String?, isFiscalDocAvailable: Boolean, context: Context): Filter? {
        // A null or empty origin returns null before any uppercasing or string-resource lookup, so
        // the context is never touched for it.
        if (origin.isNullOrEmpty()) return null

        // The origin is uppercased with the default locale before matching, so "refuel" becomes
        // "REFUEL" and yields the refuel filter. Note the crossed names: "parking" becomes
        // "PARKING", which maps to HISTORY_FILTER_ENI_PARKING. But "history_filter_parking"
        // becomes "HISTORY_FILTER_PARKING", which hits the SOSTA branch instead. "ALT" is matched
        // only by that exact code.
        return when (origin.uppercase(Locale.getDefault())) {
            "PAGOPA", "HISTORY_FILTER_PAGOPA", "BOLLETTINIPOSTALI" -> Filter(
                icon = R.drawable.ds_pagopa_blue_icon_32,
                name = "HISTORY_FILTER_PAGOPA",
                label = context.getString(R.string.pagopa_and_car_tax),
                category = "HISTORY_FILTER_TYPE_CATEGORY",
                value = isFiscalDocAvailable
            )

            "REFUEL", "HISTORY_FILTER_REFUEL" -> Filter(
                icon = R.drawable.ds_refuel_blue_icon_32,
                name = "HISTORY_FILTER_REFUEL",
                label = context.getString(R.string.fuel_service),
                category = "HISTORY_FILTER_TYPE_CATEGORY",
                value = isFiscalDocAvailable
            )

            "HISTORY_FILTER_EMPORIUM", "ENICAFE", "EMPORIUM" -> Filter(
                icon = R.drawable.ds_shop_blue_icon_32,
                name = "HISTORY_FILTER_EMPORIUM",
                label = context.getString(R.string.enilive_cafe_and_shop),
                category = "HISTORY_FILTER_TYPE_CATEGORY",
                value = isFiscalDocAvailable
            )

            "PARKING", "HISTORY_FILTER_ENI_PARKING" -> Filter(
                icon = R.drawable.ds_parking_blue_icon_32,
                name = "HISTORY_FILTER_ENI_PARKING",
                label = context.getString(R.string.parking_service),
                category = "HISTORY_FILTER_TYPE_CATEGORY",
                value = isFiscalDocAvailable
            )

            "RECHARGE", "HISTORY_FILTER_RECHARGE" -> Filter(
                icon = R.drawable.ds_charge_blue_icon_32,
                name = "HISTORY_FILTER_RECHARGE",
                label = context.getString(R.string.charge),
                category = "HISTORY_FILTER_TYPE_CATEGORY",
                value = isFiscalDocAvailable
            )

            "ALT" -> Filter(
                icon = R.drawable.ds_alt_blue_icon,
                name = "ALT",
                label = context.getString(R.string.alt_taste_station),
                category = "HISTORY_FILTER_TYPE_CATEGORY",
                value = isFiscalDocAvailable
            )

            "SOSTA", "HISTORY_FILTER_PARKING" -> Filter(
                icon = R.drawable.ds_sosta_blue_icon_32,
                name = "HISTORY_FILTER_PARKING",
                label = context.getString(R.string.park),
                category = "HISTORY_FILTER_TYPE_CATEGORY",
                value = isFiscalDocAvailable
            )
            "HISTORY_FILTER_GARAGE", "GARAGE" -> Filter(
                icon = R.drawable.ds_garage_icon_black_32,
                name = "HISTORY_FILTER_GARAGE",
                label = context.getString(R.string.garage),
                category = "HISTORY_FILTER_TYPE_CATEGORY",
                value = isFiscalDocAvailable
            )

            else -> null
        }
    }
}
