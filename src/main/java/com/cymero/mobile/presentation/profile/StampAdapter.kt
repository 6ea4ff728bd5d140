/*
 * Draws a row of numbered stamps, with the first ones marked active. populateStamps builds the
 * list from two counts and swaps it in through setStamps, which rebinds all rows. Each holder sets
 * its image state, a label numbered from 1, and the colour and visibility of its dash view from
 * the stamp and its position.
 */
package com.cymero.mobile.presentation.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.StampRowBinding
import com.cymero.mobile.R
import com.cymero.mobile.domain.account.entity.CustomerTransactionStampEntity
import com.cymero.mobile.extension.isFirstIndex

internal class StampAdapter : RecyclerView.Adapter<StampAdapter.StampViewHolder>() {
    private var stamps: List<CustomerTransactionStampEntity> = listOf()

    /**
     * Private, so populateStamps is the only way to change the list.
     */
    private fun setStamps(newStamps: List<CustomerTransactionStampEntity>) {
        this.stamps = newStamps
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StampViewHolder {
        return StampViewHolder(
            StampRowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Builds totalCount stamps, where index i is active while i < occupiedCount. For example, 3 of
     * 5 gives active, active, active, inactive, inactive. An occupiedCount above totalCount makes
     * all stamps active, and a totalCount of zero or less gives an empty list.
     */
    open fun populateStamps(occupiedCount: Int, totalCount: Int) {
        val newStamps = mutableListOf<CustomerTransactionStampEntity>()

        for (i in 0 until totalCount) {
            newStamps.add(
                CustomerTransactionStampEntity(
                    isActive = (i < occupiedCount)
                )
            )
        }

        setStamps(newStamps)
    }

    override fun onBindViewHolder(holder: StampViewHolder, position: Int) {
        holder.bindStamp(position, stamps[position])
    }

    override fun getItemCount(): Int {
        return stamps.size
    }

    internal inner class StampViewHolder(private val binding: StampRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindStamp(position: Int, stamp: CustomerTransactionStampEntity) {
            // Passing false applies this one-attribute state instead of merging it with the view's
            // own drawable state.
            binding.stampsImage.setImageState(
                intArrayOf(
                    if (stamp.isActive) {
                        R.attr.state_active
                    } else {
                        R.attr.state_inactive
                    }
                ),
                false
            )
            // position + 1 numbers stamps from 1, so the row at position 0 shows 1.
            binding.stampsText.text =
                itemView.resources.getString(
                    R.string.customer_transaction_stamp_placeholder,
                    position + 1
                )
            // The dash is red for an active stamp and gray otherwise, matching the image state
            // above.
            binding.dashView.setBackgroundResource(
                if (stamp.isActive) {
                    R.color.red_e4002b
                } else {
                    R.color.gray_a6a6a6
                }
            )
            // Hidden for the stamp that isFirstIndex matches in the list and shown for the rest.
            binding.dashView.visibility =
                if (stamps.isFirstIndex(stamp)) View.GONE else View.VISIBLE
        }
    }
}
