/*
 * Shows a bottom sheet with a 24-hour time picker and hands the chosen time to a caller-supplied
 * callback on confirm. Factory.newInstance stores the title, start time, minimum time and callback
 * in plain fields (not arguments), and onViewCreated wires the views. Each picker change rebuilds
 * a Date, checks it against now and minimumTime, and then enables or disables confirm and sets or
 * clears selectedTime. DebouncedConfirmListener reads selectedTime back.
 */
package com.cymero.mobile.presentation.common.bottomdialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TimePicker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cymero.mobile.R
import com.cymero.mobile.extension.getHourCompat
import com.cymero.mobile.extension.getHourOfDay
import com.cymero.mobile.extension.getMinute
import com.cymero.mobile.extension.getMinuteCompat
import com.cymero.mobile.extension.setHourCompat
import com.cymero.mobile.extension.setHourOfDay
import com.cymero.mobile.extension.setMinute
import com.cymero.mobile.extension.setMinuteCompat
import com.cymero.mobile.presentation.common.base.BaseBottomSheetFragment
import app.binding.SelectTimeDialogBinding
import java.util.Date

class DeliveryTimeDialog : BaseBottomSheetFragment<SelectTimeDialogBinding>() {

    private var title: String? = null
    /**
     * Holds the last accepted time; updateSelectedTime sets it to null while the picked time is
     * rejected.
     */
    private var selectedTime: Date? = null
    private var minimumTime: Date? = null
    private var onTimeSelected: ((Date) -> Unit)? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): SelectTimeDialogBinding {
        return SelectTimeDialogBinding.inflate(inflater, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { expandBottomSheet(it) }

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun expandBottomSheet(dialog: DialogInterface) {
        val bottomSheetDialog = dialog as BottomSheetDialog
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        // The container is looked up by the Material design_bottom_sheet id; if it is absent, the
        // sheet keeps its default state.
        bottomSheet?.let { BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED }
    }

    private fun setupViews() = with(binding) {
        applyTitle()
        setupTimePicker()
        setupButtons()
    }

    private fun SelectTimeDialogBinding.setupButtons() {
        buttonCancel.setOnClickListener(DebouncedCancelListener(1000L, this@DeliveryTimeDialog))
        buttonConfirm.setOnClickListener(DebouncedConfirmListener(1000L, this@DeliveryTimeDialog))
    }

    private fun setupTimePicker() = with(binding.timePicker) {
        selectedTime?.let {
            setMinuteCompat(it.getMinute())
            setHourCompat(it.getHourOfDay())
        }

        // The change listener is attached after the initial hour and minute are set, so loading
        // selectedTime runs no validation and confirm stays enabled until the user moves the
        // picker.
        setIs24HourView(true)
        setOnTimeChangedListener { _, hour, minute ->
            onTimeChanged(this, hour, minute)
        }
    }

    private fun onTimeChanged(picker: TimePicker, hour: Int, minute: Int) {
        updateSelectedTime(hour, minute)
    }

    private fun updateSelectedTime(hour: Int, minute: Int) = with(binding) {
        val now = Date()
        // Working on a copy leaves the stored Date untouched and keeps its calendar day, replacing
        // only hour and minute; with no selectedTime, today's date is used.
        val currentTime = selectedTime?.let { Date(it.time) } ?: Date()
        currentTime.setHourOfDay(hour)
        currentTime.setMinute(minute)


        // The elapsed check wins over the minimum check; at 13:00 with minimumTime 15:00 today,
        // picking 12:30 gives the elapsed message, 14:30 the minimum message, and 15:30 gives 0,
        // meaning no warning.
        val warningRes = when {
            currentTime.before(now) -> R.string.message_error_delivery_elapsed_time
            minimumTime?.let { currentTime.before(it) } == true -> R.string.message_error_delivery_minimum_time
            else -> 0
        }

        buttonConfirm.isEnabled = warningRes == 0
        groupWarning.visibility = if (warningRes != 0) View.VISIBLE else View.INVISIBLE
        textViewWarning.text = if (warningRes != 0) getString(warningRes) else null
        // A rejected time clears selectedTime, so the next change starts again from today's date.
        selectedTime = if (warningRes == 0) currentTime else null
    }


    private fun applyTitle() = with(binding) {
        title?.let { textViewTitle.text = it }
    }
    companion object Factory {
        fun newInstance(
            title: String?,
            selectedTime: Date?,
            minimumTime: Date?,
            onTimeSelected: ((Date) -> Unit)?
        ): DeliveryTimeDialog {
            return DeliveryTimeDialog().apply {
                this.title = title
                this.selectedTime = selectedTime
                this.minimumTime = minimumTime
                this.onTimeSelected = onTimeSelected
            }
        }
    }

    // Ignores taps that arrive within debounceTime of the last handled one.
    class DebouncedCancelListener(private val debounceTime: Long, val dialog: DeliveryTimeDialog) : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            // lastClickTime starts at 0 against elapsedRealtime, so the first tap passes once the
            // device has been up longer than debounceTime.
            if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) return
            else dialog.dismiss()

            lastClickTime = SystemClock.elapsedRealtime()
        }
    }

    class DebouncedConfirmListener(private val debounceTime: Long, val dialog: DeliveryTimeDialog) : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) return

            // Null when no start time was given and no accepted change has happened; the value is
            // then today's date at the picker's current hour and minute.
            val selectedTime = dialog.selectedTime ?: Date().apply {
                setHourOfDay(dialog.binding.timePicker.getHourCompat())
                setMinute(dialog.binding.timePicker.getMinuteCompat())
            }
            dialog.onTimeSelected?.invoke(selectedTime)
            dialog.dismiss()

            lastClickTime = SystemClock.elapsedRealtime()
        }
    }
}
