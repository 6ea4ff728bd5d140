/*
 * A bottom sheet base that owns a view binding and a loading dialog, both tied to the view
 * lifecycle. The binding exists from onCreateView to onDestroyView. The dialog and the error
 * delegate are created in onViewCreated, and the dialog is dismissed and released in
 * onDestroyView, so setLoadingVisible does nothing outside that window.
 */
package com.cymero.mobile.presentation.common.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cymero.mobile.extension.createLoadingDialog

abstract class BaseBottomSheetFragment<VB : androidx.viewbinding.ViewBinding> : BottomSheetDialogFragment() {
    private var viewBinding: VB? = null
    private lateinit var errorHandlerDelegate: ErrorHandlerDelegate
    private var loadingDialog: Dialog? = null

    protected abstract fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): VB

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    protected val binding: VB
        get() = this.viewBinding!!

    protected fun setLoadingVisible(isVisible: Boolean) {
        if(isVisible) {
            // Both branches use null-safe calls, so they do nothing before onViewCreated or after
            // onDestroyView.
            loadingDialog?.dismiss()
            loadingDialog?.show()
        } else {
            loadingDialog?.dismiss()
        }
    }

    /**
     * Each onViewCreated creates fresh instances, replacing any left from an earlier view.
     */
    private fun initDependencies() {
        errorHandlerDelegate = ErrorHandlerDelegate(requireActivity())
        loadingDialog = requireActivity().createLoadingDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDependencies()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissing before dropping the reference keeps a showing dialog from outliving the view.
        loadingDialog?.dismiss()
        loadingDialog = null
        viewBinding = null
    }
}
