/*
 * Shows a bottom sheet when no driver was found for an order and lets the user continue or cancel.
 * When the view is created, it subscribes to four view-model LiveData streams, wires both buttons
 * to this fragment's click handler and loads the order detail. The countdown starts once a
 * retry-visibility value arrives, and its text is shown on the continue button. A timeout
 * continues automatically. The constructor callbacks pass the outcome to the caller, and
 * onDestroyView stops the countdown and removes the observers.
 */
package com.cymero.mobile.presentation.order.finddriver

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.cymero.mobile.R
import com.cymero.mobile.extension.debounceClick
import com.cymero.mobile.extension.getOrderId
import com.cymero.mobile.presentation.common.base.NonNullObserver
import kotlinx.android.synthetic.main.dialog_driver_not_found.*

class DriverNotFoundDialogFragment(
    private val onContinue: (() -> Unit)? = null,
    private val onCancel: (() -> Unit)? = null,
    private val onResult: ((Boolean) -> Unit)? = null
) : FindingDriverBottomSheet(), View.OnClickListener {

    // Once the countdown runs out, continue and close the dialog
    private val dismissObserver = NonNullObserver<Boolean> {
        // Only a true value continues and dismisses; false leaves the sheet open.
        if (it) {
            onContinue?.invoke()
            dismiss()
        }
    }

    private val viewModel: DriverNotFoundViewModel by viewModels({ this })

    private val countdownObserver = NonNullObserver<String> {
        // The resource string is a format pattern, and the emitted text fills its placeholder.
        val countdownText = getString(R.string.generic_dialogbutton_continuecountdown).format(it)
        btnContinue.text = countdownText
    }

    // Only the cancel button follows the value; continue is always shown, and each emission calls
    // startCountdown again.
    private val buttonVisibilityObserver = NonNullObserver<Boolean> {
        btnCancelOrder.isVisible = it
        btnContinue.isVisible = true
        viewModel.startCountdown()
    }

    private val resultObserver = NonNullObserver<Boolean> {
        onResult?.invoke(it)
    }

    private fun observeViewModel() {
        viewModel.timedOut.observe(viewLifecycleOwner, dismissObserver)
        viewModel.countdownText.observe(viewLifecycleOwner, countdownObserver)
        viewModel.retryVisible.observe(viewLifecycleOwner, buttonVisibilityObserver)
        viewModel.progress.observe(viewLifecycleOwner, resultObserver)
    }

    override fun onClick(view: View?) {
        view.debounceClick()

        // Each branch runs its callback before dismiss, so the caller learns the choice as the
        // sheet closes.
        when (view?.id) {
            R.id.btnCancelOrder -> {
                onCancel?.invoke()
                dismiss()
            }
            R.id.btnContinue -> {
                onContinue?.invoke()
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The countdown is stopped before the observers are detached, so no tick or timeout
        // reaches destroyed views.
        viewModel.cancelCountdown()
        viewModel.timedOut.removeObserver(dismissObserver)
        viewModel.countdownText.removeObserver(countdownObserver)
        viewModel.retryVisible.removeObserver(buttonVisibilityObserver)
        viewModel.progress.removeObserver(resultObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        btnCancelOrder.setOnClickListener(this)
        btnContinue.setOnClickListener(this)
        // The order detail loads only when arguments exist, and getOrderId reads from that Bundle.
        arguments?.run {
            viewModel.loadOrderDetail(getOrderId())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_driver_not_found, container, false)
    }

    companion object {
        val logTag: String = DriverNotFoundDialogFragment::class.java.simpleName
    }

}
