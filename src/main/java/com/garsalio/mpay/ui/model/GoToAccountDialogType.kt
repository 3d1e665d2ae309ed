/*
 * Maps each account or partner destination to the icon, title and description string resources a
 * go-to-account dialog shows, so a caller picks one constant and reads its three resource IDs.
 */
package com.garsalio.mpay.ui.model

import com.garsalio.enilive.R

/**
 * The description is go_to_web_site for ENI_LIVE and ALT_STAZIONE_DEL_GUSTO, and go_to_app for
 * every other constant.
 */
enum class GoToAccountDialogType(val iconResId: Int, val titleId: Int, val descriptionId: Int) {
    ENI_LIVE(R.drawable.enilive_website, R.string.go_to_eni_live_title, R.string.go_to_web_site),
    ENJOY(R.drawable.app_enjoy, R.string.go_to_enjoy_title, R.string.go_to_app),
    PLENITUDE(R.drawable.app_plenitude, R.string.go_to_plenitude_title, R.string.go_to_app),
    PLENITUDE_ON_THE_ROAD(R.drawable.app_plenitude_otr, R.string.go_to_plenitude_on_the_road_title, R.string.go_to_app),
    JUST_EAT(R.drawable.ds_just_eat_app, R.string.alt3_goto_just_eat, R.string.go_to_app),
    DELIVEROO(R.drawable.ds_deliveroo_app, R.string.alt3_goto_deliveroo, R.string.go_to_app),
    GLOVO(R.drawable.ds_glovo_app, R.string.alt3_goto_glovo, R.string.go_to_app),
    ALT_STAZIONE_DEL_GUSTO(R.drawable.ds_alt_stazione_del_gusto_app, R.string.alt3_goto_alt_station, R.string.go_to_web_site)

}
