/*
 * Shows a fixed number of rows that all share one binding type. onCreateViewHolder inflates each
 * row through the supplied factory, and binding runs the same callback for every position. With
 * itemCount 3, RecyclerView requests three rows, and each row's own binding is passed to the
 * callback.
 */
package com.cymero.mobile.presentation.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * [RecyclerView] adapter that inflates and binds the same view binding for each of
 * its items, a single item by default.
 */
class ViewBindingAdapter<VB : androidx.viewbinding.ViewBinding>(
    private val onInflateViewBinding: (layoutInflater: LayoutInflater, parent: ViewGroup) -> VB,
    private val onBindViewHolder: (VB) -> Unit = {},
    private val itemCount: Int = 1,
) : RecyclerView.Adapter<ViewBindingAdapter<VB>.ViewBindingHolder>() {

    // viewType is ignored, so every holder is built the same way.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewBinding = onInflateViewBinding(inflater, parent)
        return ViewBindingHolder(viewBinding)
    }

    // Position is not passed on, so the callback cannot tell rows apart.
    override fun onBindViewHolder(holder: ViewBindingHolder, position: Int) {
        holder.bind()
    }

    override fun getItemCount(): Int = itemCount

    inner class ViewBindingHolder(private val viewBinding: VB) :
        RecyclerView.ViewHolder(viewBinding.root) {

        fun bind() {
            // With a single VB argument, this resolves to the constructor lambda, not the
            // adapter's two-argument override.
            onBindViewHolder(viewBinding)
        }
    }
}
