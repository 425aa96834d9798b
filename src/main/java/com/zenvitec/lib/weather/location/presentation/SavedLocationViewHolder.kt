/*
 * Shows one saved location row and reports taps as adapter positions: row taps go to the selection
 * subject, and remove-button taps go to the deletion subject. Listeners are attached once in init,
 * and bind only refreshes the texts and the checkbox.
 */
package com.zenvitec.lib.weather.location.presentation

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.lib.weather.location.presentation.model.LocationModel
import com.zenvitec.weather.R
import io.reactivex.subjects.PublishSubject

class SavedLocationViewHolder(
    view: View,
    private val selectedItem: PublishSubject<Int>?,
    private val deletedPosition: PublishSubject<Int>?
) : RecyclerView.ViewHolder(view) {
    /**
     * Views may be absent from the layout, and each use is null-safe, so missing ones are skipped.
     */
    private val title: TextView? = view.findViewById(R.id.title)
    private val subtitle: TextView? = view.findViewById(R.id.description)
    private val checkbox: ImageView? = view.findViewById(R.id.checkbox)
    private val removeButton: ImageView? =
        view.findViewById(R.id.remove_button)

    init {
        view.setOnClickListener {
            selectedItem?.onNext(adapterPosition)
        }

        removeButton?.setOnClickListener {
            deletedPosition?.onNext(adapterPosition)
        }
    }

    fun bind(item: LocationModel) {
        title?.text = item.name
        subtitle?.text = item.region
        if (item.selected) {
            checkbox?.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the checkbox's space, so the row layout stays the same when
            // unselected.
            checkbox?.visibility = View.INVISIBLE
        }
    }
}
