/*
 * Row holder with an add button, which calls FilterItemListener.onFilterToggled with forward false
 * to follow the item. The button's tint is read from SDKParams colors when the holder is built.
 */
package com.android.sdk.agiprima.adapters

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.android.sdk.agiprima.databinding.PlusFilterItemBinding
import com.android.sdk.agiprima.sdk.SDKParams

class PlusFilterViewHolder(view: PlusFilterItemBinding, listener: FilterItemListener) :
    BaseFilterViewHolder(view.root) {

    init {
        val btnAdd = view.button
        btnAdd.setOnClickListener {
            // Taps on a row without an adapter position, such as one being removed, are ignored.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                listener.onFilterToggled(adapterPosition, false)
            }
        }
        val colors = SDKParams.colors
        btnAdd.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor(colors?.plusFilterBackground))
    }

}
