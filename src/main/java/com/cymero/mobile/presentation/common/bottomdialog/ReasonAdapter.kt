/*
 * Shows a list of reason strings in a RecyclerView, one row per string, and passes the tapped
 * row's text to the constructor callback. Callers replace the whole list by assigning `reasons`,
 * which redraws every row.
 */
package com.cymero.mobile.presentation.common.bottomdialog

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cymero.mobile.extension.clickWithDebounce
import app.binding.ItemCancelReasonBinding

class ReasonAdapter(
    private val onReasonClick: (String) -> Unit
) : RecyclerView.Adapter<ReasonAdapter.ReasonViewHolder>() {

    var reasons: List<String> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            // The list is stored before notifying, so the count and bind calls that follow already
            // read the new list.
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemCancelReasonBinding.inflate(inflater, parent, false)
        return ReasonViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
        holder.bind(reasons[position])
    }

    override fun getItemCount(): Int = reasons.size

    inner class ReasonViewHolder(private val binding: ItemCancelReasonBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(reason: String) {
            binding.textLabel.text = reason
            // Set again on every bind, so a recycled row's click reports the reason it now shows,
            // not the one it showed before.
            binding.root.clickWithDebounce {
                onReasonClick(reason)
            }
        }
    }
}
