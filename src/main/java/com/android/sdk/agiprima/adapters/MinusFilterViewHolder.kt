/*
 * Row holder with a remove button, which calls FilterItemListener.onFilterToggled with forward
 * true. The button's tint is read from SDKParams colors when the holder is built.
 */
package com.android.sdk.agiprima.adapters

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.android.sdk.agiprima.databinding.MinusFilterItemBinding
import com.android.sdk.agiprima.sdk.SDKParams

class MinusFilterViewHolder(view: MinusFilterItemBinding, listener: FilterItemListener) :
    BaseFilterViewHolder(view.root) {
    val binding = view

    init {
        val btnRemove = binding.button
        btnRemove.setOnClickListener {
            // Skips taps on a row that is being removed or not yet laid out, since such a row has
            // no adapter position.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                listener.onFilterToggled(adapterPosition, true)
            }
        }
        val colors = SDKParams.colors
        btnRemove.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor(colors?.minusFilterBackground))
    }
}
