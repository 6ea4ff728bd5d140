/*
 * Lets the user pick a delivery day and then a time of day, and returns both as one Date to the
 * caller's callback. The view model holds the day and the time as separate values. Observers show
 * them as text and enable the time row only once a day is set. Picking a day clears the time and
 * opens the time picker at once. Picking a time merges its hour and minute into the chosen day,
 * calls onDateSelected and dismisses the dialog.
 */
package com.cymero.mobile.presentation.order.deliverydatetime

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.children
import androidx.fragment.app.viewModels

import app.binding.DialogSelectDeliveryDateTimeBinding

import com.cymero.mobile.R
import com.cymero.mobile.extension.formatDate
import com.cymero.mobile.extension.getHourOfDay
import com.cymero.mobile.extension.getMinute
import com.cymero.mobile.extension.requireAppCompatActivity
import com.cymero.mobile.extension.setHourOfDay
import com.cymero.mobile.extension.setMinute
import com.cymero.mobile.extension.showDateFilterBottomSheet
import com.cymero.mobile.extension.showDateRangeBottomSheet

import java.util.Date

class SelectDeliveryDateTimeFragment :
    HiltSelectDeliveryDateTimeFragment<DialogSelectDeliveryDateTimeBinding>() {

    companion object {
        fun newInstance(
            initialSelectedDate: Date?,
            minDate: Date?,
            onDateTimeSelected: ((Date) -> Unit)?,
        ): SelectDeliveryDateTimeFragment {
            // The fields are set on the new instance directly, before the view exists, and
            // onViewCreated reads them through resetDates.
            return SelectDeliveryDateTimeFragment().apply {
                this.minDate = minDate
                this.initialDate = initialSelectedDate
                this.onDateSelected = onDateTimeSelected
            }
        }
    }

    private val viewModel: SelectDeliveryDateTimeViewModel by viewModels()
    private var initialDate: Date? = null
    private var minDate: Date? = null
    private var onDateSelected: ((date: Date) -> Unit)? = null

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): DialogSelectDeliveryDateTimeBinding {
        return DialogSelectDeliveryDateTimeBinding.inflate(inflater, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setClickListeners()
        // The observers are attached before resetDates, so the first values they show are the
        // initial date.
        observeSelection()
        resetDates()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setClickListeners() = with(binding) {
        containerSelectDate.setOnClickListener(DateClickListener(delay = 1_000L, fragment = this@SelectDeliveryDateTimeFragment))
        containerSelectTime.setOnClickListener(TimeClickListener(delay = 1_000L, fragment = this@SelectDeliveryDateTimeFragment))
    }

    private fun observeSelection() = with(viewModel) {
        selectedDate.observe(viewLifecycleOwner) { date ->
            binding.containerSelectTime.isEnabled = date != null
            binding.containerSelectTime.children.forEach { it.isEnabled = date != null }
            binding.textViewSelectedDate.text = date?.formatDate("EEEE, d MMM yyyy")
                ?: getString(R.string.title_select_date)
        }
        selectedTime.observe(viewLifecycleOwner) { date ->
            binding.textViewSelectedTime.text = date?.formatDate("HH.mm")
                ?: getString(R.string.title_select_time)
        }
    }

    private fun resetDates() {
        viewModel.selectedDate.value = initialDate
        viewModel.selectedTime.value = initialDate
    }

    private fun applyDateTime() {
        // Nothing happens unless both a day and a time are set.
        val date = viewModel.selectedDate.value ?: return
        val time = viewModel.selectedTime.value ?: return
        // This changes the Date object held by selectedDate. For example, a day of 5 March with a
        // time of 14.30 becomes 5 March at 14.30.
        date.setHourOfDay(time.getHourOfDay())
        date.setMinute(time.getMinute())
        onDateSelected?.invoke(date)
        dismiss()
    }

    private fun postApply() {
        // The apply runs later on the UI thread, after the picker callback that triggered it has
        // returned.
        binding.root.post {
            applyDateTime()
        }
    }

    private fun showDatePicker() {
        // This is three calendar months from now. Date normalises month overflow, so November (10)
        // plus 3 gives February of the next year.
        val maxDate = Date().apply { setMonth(getMonth() + 3) }
        requireAppCompatActivity().showDateRangeBottomSheet(selectedDate = viewModel.selectedDate.value, minDate = minDate, maxDate = maxDate) {
            viewModel.selectedDate.value = it
            viewModel.selectedTime.value = null
            showTimePicker()
        }
    }

    private fun showTimePicker() {
        // When no time has been picked yet, the picker opens on the chosen day instead.
        requireAppCompatActivity().showDateFilterBottomSheet(selectedDate = viewModel.selectedTime.value ?: viewModel.selectedDate.value, minDate = minDate) {
            viewModel.selectedTime.value = it
            postApply()
        }
    }

    /**
     * Clicks less than delay milliseconds after the last accepted click are dropped. This stops a
     * double tap from opening two pickers.
     */
    private class DateClickListener(private val delay: Long, private val fragment: SelectDeliveryDateTimeFragment) : View.OnClickListener {

        private var lastClickTime = 0L

        override fun onClick(v: View) {
            if (SystemClock.elapsedRealtime() - lastClickTime < delay) return
            fragment.showDatePicker()
            // The time is recorded only after an accepted click, so dropped clicks do not extend
            // the wait.
            lastClickTime = SystemClock.elapsedRealtime()
        }
    }

    private class TimeClickListener(private val delay: Long, private val fragment: SelectDeliveryDateTimeFragment) : View.OnClickListener {

        private var lastClickTime = 0L

        override fun onClick(v: View) {
            if (SystemClock.elapsedRealtime() - lastClickTime < delay) return
            fragment.showTimePicker()
            lastClickTime = SystemClock.elapsedRealtime()
        }
    }
}
