package helper

import android.content.Context
import com.garsalio.enilive.R
import com.garsalio.mpay.library.network.message.model.Station

/**
 * The icon and the name a station is listed under: a station with the alt service and no refuel
 * service as an alt-taste station, any other as a refuel station, followed by its code.
 */
object StationIconHelper {

    fun getIcon(station: Station, context: Context): Int =
        if (isAltOnly(station)) R.drawable.ds_alt_blue_icon else R.drawable.ds_refuel_blue_icon_32

    fun getText(station: Station, context: Context): String {
        val label = context.getString(if (isAltOnly(station)) R.string.alt_taste_station else R.string.eni_live_station)
        return "$label ${station.stationID}"
    }

    private fun isAltOnly(station: Station) = station.hasAltService() && !station.hasRefuelService()
}
