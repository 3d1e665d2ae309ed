/*
 * Shared base for the filter rows: it looks up the container and title once, so FilterAdapter can
 * bind either row type the same way.
 */
package com.android.sdk.agiprima.adapters

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.android.sdk.agiprima.R
import com.google.android.material.textview.MaterialTextView

abstract class BaseFilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * The !! makes construction fail at once if the inflated layout lacks this view.
     */
    val container: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.filter_item_container)!!
    val titleView = itemView.findViewById<MaterialTextView>(R.id.title_view)!!
}
