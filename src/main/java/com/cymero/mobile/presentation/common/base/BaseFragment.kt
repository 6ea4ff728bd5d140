/*
 * A fragment base that holds a view binding for the lifetime of the view, plus an error handler
 * delegate built from the host activity. onCreateView inflates through inflateBinding,
 * onViewCreated creates the delegate, and onDestroyView clears the binding.
 */
package com.cymero.mobile.presentation.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import io.reactivex.disposables.CompositeDisposable

abstract class BaseFragment<VB : androidx.viewbinding.ViewBinding> : Fragment() {

    private var viewBinding: VB? = null
    private lateinit var errorHandler: ErrorHandlerDelegate
    private val disposables = CompositeDisposable()

    protected abstract fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): VB

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    protected val binding: VB
        get() = viewBinding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initErrorHandler()
    }

    private fun initErrorHandler() {
        errorHandler = ErrorHandlerDelegate(requireActivity())
    }

    /**
     * Throws UninitializedPropertyAccessException if called before the first onViewCreated.
     */
    protected fun getErrorHandler() = errorHandler

    override fun onDestroyView() {
        super.onDestroyView()
        // A subclass that overrides onDestroyView must finish using binding before calling super,
        // because this line nulls it.
        viewBinding = null
    }
}
