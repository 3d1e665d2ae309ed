/*
 * The single Light style maps each of the five bubble colours to a resource id, matched by
 * constructor order.
 */
package com.garsalio.mpay.designsystem.ui.composable.tooltip

import androidx.annotation.ColorRes
import resources.R

/** Colours (resource ids) of a [DsTooltip] bubble. */
enum class DsTooltipStyle(
    @ColorRes val containerColor: Int,
    @ColorRes val contentColor: Int,
    @ColorRes val titleContentColor: Int,
    @ColorRes val actionContentColor: Int,
    @ColorRes val actionLinkColor: Int,
) {
    /**
     * The action text and its link share primary blue.
     */
    Light(R.color.ds_white, R.color.ds_default_grey, R.color.ds_default_grey, R.color.ds_primary_blue, R.color.ds_primary_blue),
}
