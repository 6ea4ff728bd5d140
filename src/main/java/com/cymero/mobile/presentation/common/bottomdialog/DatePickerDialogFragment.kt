/*
 * Shows a bottom sheet with a calendar so the user can pick a date and hand it back through a
 * callback. The title, initial date, bounds and callback are set on fields in newInstance, and
 * setupCalendar applies them to the calendar view once it exists. Each day tap overwrites
 * selectedDate. Confirm passes selectedDate to the callback, or the calendar's current date if
 * none is set, and then dismisses. Cancel only dismisses.
 */
package com.cymero.mobile.presentation.common.bottomdialog

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cymero.mobile.R
import com.cymero.mobile.presentation.common.base.BaseBottomSheetFragment
import app.binding.SelectDateBinding
import java.util.Calendar
import java.util.Date

class DatePickerDialogFragment : BaseBottomSheetFragment<SelectDateBinding>() {

    /**
     * These fields are set only through newInstance and are read after the view is created.
     */
    private var titleText: String? = null
    private var selectedDate: Date? = null
    private var minDate: Date? = null
    private var maxDate: Date? = null
    private var onDateSelected: ((Date) -> Unit)? = null

    // Falls back to the calendar's current date when the user picked none.
    private class DebouncedConfirmClickListener(
        private val delay: Long,
        private val fragment: DatePickerDialogFragment
    ) : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            if (SystemClock.elapsedRealtime() - lastClickTime < delay) return
            // If no initial date was given and no day was tapped, the calendar's own date in
            // milliseconds is used.
            val calendarDate = fragment.selectedDate ?: Date().apply {
                time = fragment.binding.calendar.date
            }
            // The sheet is dismissed even when no callback was supplied.
            fragment.onDateSelected?.invoke(calendarDate)
            fragment.dismiss()
            lastClickTime = SystemClock.elapsedRealtime()
        }
    }

    private class DebouncedCancelClickListener(
        private val delay: Long,
        private val fragment: DatePickerDialogFragment
    ) : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            if (SystemClock.elapsedRealtime() - lastClickTime < delay) return
            fragment.dismiss()
            lastClickTime = SystemClock.elapsedRealtime()
        }
    }

    private fun setupViews() {
        updateTitle()
        setupCalendar()
        setupButtons()
    }

    private fun setupButtons() {
        binding.buttonCancel.setOnClickListener(DebouncedCancelClickListener(1000L, this))
        binding.buttonConfirm.setOnClickListener(DebouncedConfirmClickListener(1000L, this))
    }

    private fun setupCalendar() {
        binding.calendar.apply {
            // Each value is applied only when it is non-null; otherwise the calendar keeps its own
            // default.
            selectedDate?.let { date = it.time }
            // The qualifier is needed because, inside apply, a bare minDate refers to the
            // calendar's long property and not to the fragment's Date.
            this@DatePickerDialogFragment.minDate?.let { minDate = it.time }
            this@DatePickerDialogFragment.maxDate?.let { maxDate = it.time }
            // The month arrives zero-based, for example 0 for January, which matches what
            // Calendar.MONTH expects.
            setOnDateChangeListener { _, year, month, dayOfMonth ->
                val calendar = Calendar.getInstance().apply {
                    set(Calendar.YEAR, year)
                    set(Calendar.MONTH, month)
                    set(Calendar.DAY_OF_MONTH, dayOfMonth)
                }
                // The time of day is carried over from the moment of the tap, because only year,
                // month and day are set on the new Calendar.
                selectedDate = calendar.time
            }
        }
    }

    private fun updateTitle() {
        // Falls back to the default title string when no title was given.
        binding.textViewTitle.text = titleText ?: getString(R.string.title_select_date)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): SelectDateBinding {
        return SelectDateBinding.inflate(inflater, container, false)
    }

    companion object {
        /**
         * Any argument may be null. A null date or bound leaves the calendar's default in place,
         * and a null callback makes confirm just close the sheet.
         */
        fun newInstance(
            title: String?,
            selectedDate: Date?,
            minDate: Date?,
            maxDate: Date?,
            onDateSelected: ((Date) -> Unit)?
        ): DatePickerDialogFragment {
            return DatePickerDialogFragment().apply {
                this.titleText = title
                this.selectedDate = selectedDate
                this.minDate = minDate
                this.maxDate = maxDate
                this.onDateSelected = onDateSelected
            }
        }
    }
}
