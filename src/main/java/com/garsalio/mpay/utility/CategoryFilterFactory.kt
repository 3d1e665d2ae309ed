package com.garsalio.mpay.utility

import android.content.Context
import com.garsalio.enilive.R
import com.garsalio.mpay.library.network.message.model.Filter
import java.util.Locale

/**
 * Maps raw origin codes to history category filters.
 */
object CategoryFilterFactory {

    /**
     * Each returned id is also accepted as an origin, so a filter's own id maps back to the same
     * filter. Null, empty or unrecognised origins give null.
     */
    @JvmStatic
    fun createFilter(origin: String?, isFiscalDocAvailable: Boolean, context: Context): Filter? {
        if (origin.isNullOrEmpty()) return null

        // Input is upper-cased first, so "refuel" and "Refuel" both match REFUEL. PARKING yields
        // HISTORY_FILTER_ENI_PARKING, while SOSTA yields HISTORY_FILTER_PARKING; these are
        // distinct filters.
        return when (origin.uppercase(Locale.getDefault())) {
            "PAGOPA", "HISTORY_FILTER_PAGOPA", "BOLLETTINIPOSTALI" -> Filter(
                image = R.drawable.ds_pagopa_blue_icon_32,
                id = "HISTORY_FILTER_PAGOPA",
                description = context.getString(R.string.pagopa_and_car_tax),
                type = "HISTORY_FILTER_TYPE_CATEGORY",
                isFiscalDocumentAvailable = isFiscalDocAvailable
            )

            "REFUEL", "HISTORY_FILTER_REFUEL" -> Filter(
                image = R.drawable.ds_refuel_blue_icon_32,
                id = "HISTORY_FILTER_REFUEL",
                description = context.getString(R.string.fuel_service),
                type = "HISTORY_FILTER_TYPE_CATEGORY",
                isFiscalDocumentAvailable = isFiscalDocAvailable
            )

            "HISTORY_FILTER_EMPORIUM", "ENICAFE", "EMPORIUM" -> Filter(
                image = R.drawable.ds_shop_blue_icon_32,
                id = "HISTORY_FILTER_EMPORIUM",
                description = context.getString(R.string.enilive_cafe_and_shop),
                type = "HISTORY_FILTER_TYPE_CATEGORY",
                isFiscalDocumentAvailable = isFiscalDocAvailable
            )

            "PARKING", "HISTORY_FILTER_ENI_PARKING" -> Filter(
                image = R.drawable.ds_parking_blue_icon_32,
                id = "HISTORY_FILTER_ENI_PARKING",
                description = context.getString(R.string.parking_service),
                type = "HISTORY_FILTER_TYPE_CATEGORY",
                isFiscalDocumentAvailable = isFiscalDocAvailable
            )

            "RECHARGE", "HISTORY_FILTER_RECHARGE" -> Filter(
                image = R.drawable.ds_charge_blue_icon_32,
                id = "HISTORY_FILTER_RECHARGE",
                description = context.getString(R.string.charge),
                type = "HISTORY_FILTER_TYPE_CATEGORY",
                isFiscalDocumentAvailable = isFiscalDocAvailable
            )

            "ALT" -> Filter(
                image = R.drawable.ds_alt_blue_icon,
                id = "ALT",
                description = context.getString(R.string.alt_taste_station),
                type = "HISTORY_FILTER_TYPE_CATEGORY",
                isFiscalDocumentAvailable = isFiscalDocAvailable
            )

            "SOSTA", "HISTORY_FILTER_PARKING" -> Filter(
                image = R.drawable.ds_sosta_blue_icon_32,
                id = "HISTORY_FILTER_PARKING",
                description = context.getString(R.string.park),
                type = "HISTORY_FILTER_TYPE_CATEGORY",
                isFiscalDocumentAvailable = isFiscalDocAvailable
            )
            "HISTORY_FILTER_GARAGE", "GARAGE" -> Filter(
                image = R.drawable.ds_garage_icon_black_32,
                id = "HISTORY_FILTER_GARAGE",
                description = context.getString(R.string.garage),
                type = "HISTORY_FILTER_TYPE_CATEGORY",
                isFiscalDocumentAvailable = isFiscalDocAvailable
            )

            else -> null
        }
    }
}
