/*
 * Bottom sheet that shows terms text fetched through its ViewModel, with a skeleton placeholder
 * while loading and an OK button that closes it. Instances come from create(), which stores the
 * type before the fragment is shown. onViewCreated wires the button, subscribes to the ViewModel's
 * loading and text streams, and then asks for data according to that type.
 */
package com.cymero.mobile.presentation.common.bottomdialog

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.faltenreich.skeletonlayout.createSkeleton
import com.cymero.mobile.extension.createSkeleton
import com.cymero.mobile.presentation.common.base.NonNullObserver
import app.binding.DialogTermsAndConditionsBinding

/**
 * Dialog to display Terms and Conditions
 *
 * Features:
 * - Factory method for creating instances
 * - ViewModel integration for data fetching
 * - Skeleton loading support
 * - Debounced OK button
 */
class TermsAndConditionsDialog : HiltBottomDialogBase<DialogTermsAndConditionsBinding>() {

    /**
     * Dialog type sealed class for different configurations
     */
    sealed class DialogType {
        object Standard : DialogType()
    }

    /**
     * Set only by create() and kept only in this field, so a dialog the system recreates has null
     * here and loadIfNeeded requests nothing.
     */
    private var state: DialogType? = null

    private val termsViewModel: TermsAndConditionsViewModel by viewModels()

    /**
     * Built on first use, which is the first isLoading emission, because it needs the binding that
     * exists only after the view is inflated.
     */
    private val skeletonLayout by lazy {
        binding.skeletonTextViewContent.createSkeleton(requireContext().createSkeleton())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupOkButton()
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again with each new view.
        observeViewModel()
        loadIfNeeded()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogTermsAndConditionsBinding {
        return DialogTermsAndConditionsBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun loadIfNeeded() {
        when (state) {
            is DialogType.Standard -> termsViewModel.getCateringTermsAndConditions()
            else -> { }
        }
    }

    private fun observeViewModel() {
        termsViewModel.apply {
            isLoading.observe(viewLifecycleOwner, NonNullObserver { loading ->
                // Show skeleton while loading
                if (loading) skeletonLayout.showSkeleton() else skeletonLayout.showOriginal()
                // Toggle skeleton visibility vs actual text
                binding.skeletonTextViewContent.isVisible = loading
                // Exactly one of the skeleton and the real text is visible at a time.
                binding.textViewContent.isVisible = !loading
            })

            terms.observe(viewLifecycleOwner, NonNullObserver { termsText ->
                // Display terms text
                binding.textViewContent.text = termsText
            })
        }
    }

    private fun setupOkButton() {
        binding.buttonOk.setOnClickListener(DebouncedClickListener(1000L) { dismiss() })
    }

    /**
     * Debounced click listener to prevent rapid clicks
     */
    private class DebouncedClickListener(
        private val intervalMillis: Long,
        private val onClick: () -> Unit
    ) : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(v: View) {
            val currentTime = SystemClock.elapsedRealtime()
            // lastClickTime starts at 0, so the first click passes; with 1000 ms, clicks at 5000
            // and 5600 ms give 600 < 1000 and the second is dropped, while one at 6100 ms passes.
            if (currentTime - lastClickTime < intervalMillis) return
            onClick.invoke()
            // Stamped after the action runs, so the interval counts from when onClick finished.
            lastClickTime = SystemClock.elapsedRealtime()
        }
    }

    companion object {
        /**
         * Creates a dialog instance for the given type
         */
        fun create(type: DialogType): TermsAndConditionsDialog {
            return TermsAndConditionsDialog().apply {
                state = type
            }
        }
    }
}
