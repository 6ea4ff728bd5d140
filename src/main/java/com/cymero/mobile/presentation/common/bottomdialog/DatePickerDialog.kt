/*
 * Shows a bottom sheet with a date picker that opens on the given date or, without one, on a date
 * 18 years before today, and allows no date later than now. On save, the picker's year, month and
 * day are formatted as day, full month name and four-digit year in the device locale. That string
 * goes to the callback, and then the sheet closes. Cancel only closes the sheet. Both buttons use
 * listeners that ignore a click arriving within one second of the last click they acted on.
 */
package com.cymero.mobile.presentation.common.bottomdialog

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.SelectDateDialogBinding
import com.cymero.mobile.presentation.common.base.BaseBottomSheetFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DatePickerDialog(
    private val selectedDate: Date? = null,
    private val onDateSelected: (String) -> Unit = { }
) : BaseBottomSheetFragment<SelectDateDialogBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindButtons()
    }

    private fun bindButtons() = binding.apply {
        initDatePicker()
        saveButton.setOnClickListener(SafeSaveClickListener(interval = 1000L, this@DatePickerDialog))
        cancelButton.setOnClickListener(
            SafeCancelClickListener(
                interval = 1000L,
                this@DatePickerDialog
            )
        )
    }

    private fun initDatePicker() = binding.datePicker.apply {
        val calendar = Calendar.getInstance()
        // Without a selected date, start 18 years back from today
        selectedDate?.let { calendar.time = it } ?: calendar.add(Calendar.YEAR, -18)
        // The current time in epoch milliseconds is the upper bound, so no future day can be
        // picked.
        maxDate = Date().time
        updateDate(
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )
    }

    private fun emitFormattedDate() {
        val datePicker = binding.datePicker
        val calendar = Calendar.getInstance()
        // DatePicker.month is zero-based like Calendar.MONTH, so the values copy across unchanged.
        // The time-of-day fields keep the current time, which the format below drops.
        calendar.set(Calendar.YEAR, datePicker.year)
        calendar.set(Calendar.MONTH, datePicker.month)
        calendar.set(Calendar.DAY_OF_MONTH, datePicker.dayOfMonth)
        // Example: year 2000, month index 0, day 5 gives "05 January 2000" in an English locale.
        // Month names follow Locale.getDefault().
        val formatter = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
        val formattedDate = formatter.format(calendar.time)
        onDateSelected(formattedDate)
    }

    class SafeSaveClickListener(
        private val interval: Long,
        private val dialog: DatePickerDialog
    ) : View.OnClickListener {

        /**
         * Starts at zero, so the first click passes once more than one second has gone by since
         * boot.
         */
        private var lastClickTime = 0L

        override fun onClick(v: View) {
            if (SystemClock.elapsedRealtime() - lastClickTime >= interval) {
                // The date is emitted before dismissing because emitFormattedDate reads the picker
                // through binding.
                dialog.emitFormattedDate()
                dialog.dismiss()
                // The time is recorded only for an accepted click, so any click within 1000 ms of
                // it is dropped.
                lastClickTime = SystemClock.elapsedRealtime()
            }
        }
    }

    class SafeCancelClickListener(
        private val interval: Long,
        private val dialog: DatePickerDialog
    ) : View.OnClickListener {

        private var lastClickTime = 0L

        override fun onClick(v: View) {
            if (SystemClock.elapsedRealtime() - lastClickTime >= interval) {
                dialog.dismiss()
                lastClickTime = SystemClock.elapsedRealtime()
            }
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = SelectDateDialogBinding.inflate(inflater, container, false)
}
