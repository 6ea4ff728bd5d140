/*
 * Shows outlets in a RecyclerView, one row per OutletEntity. Each row has a logo, name, distance
 * and address, plus opening hours and a closed label for closed outlets. ListAdapter diffs each
 * submitted list with OutletEntity.DIFF_UTIL, so only changed rows rebind. Row taps go to the
 * onOutletClick lambda supplied by the owner, which receives the tapped entity.
 */
package com.cymero.mobile.presentation.delivery

import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemDeliveryOutletBinding
import app.preferences.AppPreferences
import com.cymero.mobile.R
import com.cymero.mobile.domain.store.entity.OutletEntity
import com.cymero.mobile.extension.loadTypeface
import com.cymero.mobile.type.OperationalHour
import com.cymero.mobile.utils.CustomTypefaceSpan
import util.codec.Language

class OutletAdapter(
    private val onOutletClick: (OutletEntity) -> Unit
) : ListAdapter<OutletEntity, OutletAdapter.OutletViewHolder>(OutletEntity.DIFF_UTIL) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OutletViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemDeliveryOutletBinding.inflate(inflater, parent, false)
        return OutletViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OutletViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Declared inner so rows can reach the adapter's onOutletClick.
     */
    inner class OutletViewHolder(
        private val binding: ItemDeliveryOutletBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Returns a label line, a newline and the time range, with only the range in bold.
         */
        private fun buildHoursText(entity: OutletEntity): SpannedString {
            // Reads the language again on every bind, so a language change shows up the next time
            // a row binds.
            val lang = AppPreferences(itemView.context).language
            // Only Language.English uses 12-hour times with AM/PM. Other
            // languages use 24-hour times, and trim() removes the space left before the empty
            // suffix.
            val isEnglish = lang is Language.English

            // Build "09:00 AM - 10:00 PM"
            val openTime = OperationalHour(entity.rawBeginHour).let { hour ->
                "${if (isEnglish) hour.hour12String else hour.hour24String}:${hour.minuteString} ${if (isEnglish) hour.amPm else ""}".trim()
            }
            // Formatted exactly like openTime, but from the end hour.
            val closeTime = OperationalHour(entity.rawEndHour).let { hour ->
                "${if (isEnglish) hour.hour12String else hour.hour24String}:${hour.minuteString} ${if (isEnglish) hour.amPm else ""}".trim()
            }
            val timeRange = "$openTime - $closeTime"

            // Title line followed by the time range in bold
            return SpannableStringBuilder().apply {
                append(itemView.context.getString(R.string.title_open_at))
                append("\n")

                val typeface = itemView.context.loadTypeface(R.font.roboto_bold)
                val boldSpan = CustomTypefaceSpan(typeface)
                // Captured before the range is appended, so the span starts at the range rather
                // than at the label.
                val start = length

                append(timeRange)
                // INCLUSIVE_EXCLUSIVE means text inserted at the range start would turn bold,
                // while text appended after it would not.
                setSpan(boldSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }.let { SpannedString(it) }
        }

        fun bind(outlet: OutletEntity) {
            // Decides the logo, the visibility of the hours and closed labels, and whether the row
            // is enabled.
            val isOpen = outlet.openStatus

            binding.storeImage.setImageResource(
                if (isOpen) R.drawable.ic_logo_kfc
                else R.drawable.ic_logo_kfc_grey
            )

            binding.nameText.text = outlet.name
            binding.distanceText.text = outlet.distance
            binding.addressText.text = outlet.address

            // The hours and the closed label appear only for closed outlets.
            binding.openAtText.visibility = if (isOpen) View.GONE else View.VISIBLE
            binding.closedText.visibility = if (isOpen) View.GONE else View.VISIBLE

            // Built for every row, open ones included, though only closed rows show it.
            binding.openAtText.text = buildHoursText(outlet)
            // A disabled root does not react to taps, so closed outlets ignore touches even though
            // the listener below is still set.
            binding.root.isEnabled = isOpen
            binding.dividerView.visibility = View.VISIBLE

            binding.root.setOnClickListener { onOutletClick(outlet) }
        }
    }
}
