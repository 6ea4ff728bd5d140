/*
 * Binds a list of nearby outlets into rows that show the name, address, distance, opening hours
 * and offered services. Each row shows one of three things: a select button, an order-in-store
 * note or a closed note. The ListAdapter diffs submitted lists with OutletEntity.DIFF_UTIL, and
 * each view holder binds one entity. The order type given at construction, together with the
 * outlet's flags, decides which action a row offers. Tapping select logs an analytics event with
 * the row position and outlet code, then hands the outlet to onOutletClick.
 */
package com.cymero.mobile.presentation.paypick

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cymero.mobile.R
import com.cymero.mobile.domain.store.entity.OutletEntity
import com.cymero.mobile.extension.loadTypeface
import com.cymero.mobile.presentation.ordertype.OrderType
import com.cymero.mobile.type.OperationalHour
import com.cymero.mobile.utils.AnalyticsTracker
import com.cymero.mobile.utils.CustomTypefaceSpan
import app.binding.NearbyOutletItemBinding
import util.codec.Language
import app.preferences.AppPreferences

/**
 * orderType is a private val fixed for the adapter's life, so rows only reflect a different order
 * type through a new adapter. onOutletClick runs only from the select button, which is visible
 * only on open rows that are not treated as table service.
 */
class OutletAdapter(
        private val orderType: OrderType,
        private val onOutletClick: (OutletEntity) -> Unit
) : ListAdapter<OutletEntity, OutletAdapter.OutletViewHolder>(OutletEntity.DIFF_UTIL) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OutletViewHolder =
            OutletViewHolder(NearbyOutletItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: OutletViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class OutletViewHolder(private val binding: NearbyOutletItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Every visibility is set on each bind, both on and off, because a recycled holder still
         * carries the state of the outlet it showed before.
         */
        fun bind(outlet: OutletEntity) {
            val openStatus: Boolean = outlet.openStatus
            // Table-service outlets take these orders in store instead of through the select button
            val isTableService: Boolean = outlet.isTableService &&
                (orderType is OrderType.PickUpOrderType.DriveThruOrderType && !outlet.driveThru
                    || orderType is OrderType.PickUpOrderType.DineInOrderType || orderType is OrderType.PickUpOrderType.TakeAwayOrderType)
            // Example: a table-service outlet under a drive-thru order type with driveThru true
            // gives isTableService false, so when open it shows the select button. Under a dine-in
            // or take-away order type the same outlet shows the order-in-store text instead.
            with(binding) {
                // Hidden when outletDistance is 0 or below, while the text shown comes from the
                // separate distance string.
                distanceText.isVisible = outlet.outletDistance > 0
                outletNameText.text = outlet.name
                distanceText.text = outlet.distance
                outletAddressText.text = outlet.address
                openAtText.text = formatOpeningHours(outlet)
                dineInText.isVisible = outlet.dineIn
                takeAwayText.isVisible = outlet.takeAway
                driveThruText.isVisible = outlet.driveThru
                // Exactly one of the three action views is visible. An open outlet shows either
                // select or order-in-store depending on isTableService, and a closed outlet shows
                // only the closed note.
                selectOutletButton.isVisible = openStatus && !isTableService
                orderInStoreText.isVisible = openStatus && isTableService
                outletClosedText.isVisible = !openStatus
            }

            // The listener is replaced on every bind so it captures the current outlet. The logged
            // position is the holder's position read when the click happens.
            binding.selectOutletButton.setOnClickListener {
                val analyticsTracker = AnalyticsTracker()
                val positionText = "click outlet - $position"
                analyticsTracker.logEvent("clickpnp", "PNP - Nearby Outlet", positionText, outlet.outletCode)
                onOutletClick(outlet)
            }
        }

        /**
         * Builds a two-line text: the localized open-at title, then the begin and end hours taken
         * from rawBeginHour and rawEndHour, with only the hours range in bold.
         */
        private fun formatOpeningHours(entity: OutletEntity): SpannedString {
            val context = binding.root.context
            val language = AppPreferences(context).language
            // This language shows a 12-hour clock with AM/PM, others a 24-hour clock
            val isEnglish = language is Language.English

            // For a non-English language the AM/PM part is empty, so the template ends in a space
            // that trim removes. English keeps its suffix after the minutes.
            val firstOpen = OperationalHour(entity.rawBeginHour)
            val firstOpenAMPMStr = if (isEnglish) firstOpen.amPm else ""
            val openAtString = "${if (isEnglish) firstOpen.hour12String else firstOpen.hour24String}:${firstOpen.minuteString} $firstOpenAMPMStr"
            val openAt = openAtString.trim()

            val lastOpen = OperationalHour(entity.rawEndHour)
            val lastOpenAMPMStr = if (isEnglish) lastOpen.amPm else ""
            val closeAtString = "${if (isEnglish) lastOpen.hour12String else lastOpen.hour24String}:${lastOpen.minuteString} $lastOpenAMPMStr"
            val closedAt = closeAtString.trim()

            return SpannedString(SpannableStringBuilder().apply {
                append(context.getString(R.string.title_open_at))
                append('\n')
                val typeface = context.loadTypeface(R.font.roboto_bold)
                CustomTypefaceSpan(typeface).apply {
                    // from is the length after the title and newline, so the span covers just the
                    // appended hours range. SPAN_INCLUSIVE_EXCLUSIVE means text inserted at the
                    // range's start would also take the bold face.
                    val from = length
                    append("$openAt - $closedAt")
                    setSpan(this, from, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            })
        }

    }

}
