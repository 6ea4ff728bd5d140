/*
 * Shows addresses in a RecyclerView and compares lists with SearchAddressEntity.DIFF_UTIL. Each
 * entity's viewType picks the row: 1 gives a static reminder row and any other value gives an
 * address row. An address row shows the name, the address and an icon. It reports row taps through
 * itemClicked and favourite taps through saveClicked with the wanted state, and it ignores any tap
 * that comes within a second of the last accepted one.
 */
package com.cymero.mobile.presentation.address

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemAddressBinding
import app.binding.ItemSaveRemindBinding
import com.cymero.mobile.R
import com.cymero.mobile.domain.address.entity.SearchAddressEntity

class SearchAddressAdapter constructor(
    val itemClicked: (SearchAddressEntity) -> Unit,
    val saveClicked: (SearchAddressEntity, Boolean) -> Unit,
) : ListAdapter<SearchAddressEntity, RecyclerView.ViewHolder>(SearchAddressEntity.DIFF_UTIL) {

    inner class AddressViewHolder(private val binding: ItemAddressBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(address: SearchAddressEntity) {
            // The flags are Longs, and only the value 1 counts as set.
            val favorite = address.isFavourite == 1L
            val recent = address.isRecent == 1L

            binding.apply {
                textAddressName.text = address.name
                textAddress.text = address.address
                // Any entry not marked favourite gets the recent icon.
                iconAddressType.setImageResource(if (favorite) R.drawable.ic_pin else R.drawable.ic_recent_address)
                buttonFavorite.isSelected = favorite
                // Both listeners ignore repeated clicks within one second.
                buttonFavorite.setOnClickListener(object : View.OnClickListener {
                    // A fresh listener with its own time is made on every bind, so rebinding
                    // restarts the one-second window.
                    private var lastClickTime: Long = 0

                    override fun onClick(v: View) {
                        // Example: after a tap accepted at 5000 ms, a tap at 5600 gives 600 < 1000
                        // and is dropped, while one at 6100 gives 1100 and goes through.
                        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                            return
                        }
                        // The inverse of the bound state is sent. That state stays fixed until the
                        // item is bound again, so repeated taps before a new list is bound send
                        // the same value.
                        saveClicked(address, !favorite)
                        lastClickTime = SystemClock.elapsedRealtime()
                    }
                })
                root.setOnClickListener(object : View.OnClickListener {
                    private var lastClickTime: Long = 0

                    override fun onClick(v: View) {
                        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                            return
                        }
                        itemClicked(address)
                        lastClickTime = SystemClock.elapsedRealtime()
                    }
                })
            }
        }

    }

    inner class EmptyViewHolder(binding: ItemSaveRemindBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            EmptyViewHolder(ItemSaveRemindBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            AddressViewHolder(ItemAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Reminder rows have no data to bind.
        if(holder is AddressViewHolder) {
            holder.bind(getItem(position))
        }
    }
}
